/*
 * Shows and keeps up to date one teacher-to-student chat thread. onCreate reads the student from
 * the launching intent and starts a polling loop. Each cycle of the loop reads the newest stored
 * message id from the local teacher_chat_history table, posts it with the teacher, student and
 * school ids to the chat endpoint, and upserts every returned message. It then rebuilds the shared
 * chatArr list from that table for the adapter. Sending posts the typed text to a separate
 * endpoint and appends a local entry on success, and onDestroy nulls the timer to end polling.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.TeacherListChatAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.TeacherGetStudentListforChatObject;
import com.minofen.objects.TeacherLastChatHistoryList;
import com.minofen.objects.TeacherListChatObject;
import com.minofen.views.CircleTransform;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the click and swipe-refresh callbacks directly, so buttonSend and linerChat route to
 * onClick below and a pull gesture routes to onRefresh.
 */
public class TeacherforStudentChatHistoryListActivity extends AppCompatActivity implements View.OnClickListener,SwipeRefreshLayout.OnRefreshListener {

    Toolbar mToolbar;
    TextView txtactionTitale, txtStname, txtStLastseen;
    RelativeLayout layoutToolbar;
    ImageView btnBack;
    /**
     * Reused for every message in a server response, so it is cleared after each insert or update
     * to keep one message's columns from leaking into the next.
     */
    ContentValues contentValues;
    /**
     * Shared by saveChatPerticular and LastChatObject, which each reassign it and close it before
     * returning.
     */
    Cursor cursor;
    LinearLayout linerChat, linerProfilepic, linerName;
    Activity act;
    public CountDownTimer countDownTimer;
    /**
     * Filled only when Chatcheck is "1"; objectAlllst below is filled only when it is "2".
     */
    TeacherLastChatHistoryList object;
    TeacherGetStudentListforChatObject objectAlllst;
    /**
     * stId and stSchoolId are the keys every local query and every request filters on, so both
     * must be set before CallMsgApiCounter runs.
     */
    String teacherId, stId, stName, stSchoolId, stGender, stImg,teachernname;
    int teClassid;
    String testrClassname;
    /**
     * "1" or "2" from the "Personalchat" extra; it selects both which serialized object onCreate
     * reads and where back navigation goes.
     */
    String Chatcheck;
    CircleImageView imgStProfile;
    CoordinatorLayout coordinatorLayout;
    MyDbSource myDbSource;
    SwipeRefreshLayout mSwipeRefreshlst;
    ImageView buttonSend;
    private EditText edtchatText;
    private ListView listView;
    private TeacherListChatAdapter chatArrayAdapter;
    /**
     * Single list shared by the adapter, the send callback and saveChatPerticular; the latter
     * clears and refills it in place from the database.
     */
    private List<TeacherListChatObject> chatArr = new ArrayList<>();
    private boolean side = false;
    /**
     * Highest chat_history_id stored locally for this student and school, as last read by
     * LastChatObject; it stays 0 until a row exists and keeps its old value when a query finds
     * none.
     */
    int LstMsgId;
    Calendar calendar;
    SimpleDateFormat df;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_techaer_chat);
        act = this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // Hides the default title because the custom toolbar layout shows the student's name
            // and picture instead.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Opened before the intent is read because CallMsgApiCounter queries it immediately.
        myDbSource = new MyDbSource(TeacherforStudentChatHistoryListActivity.this);
        contentValues = new ContentValues();
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        mSwipeRefreshlst = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_lst);
        mSwipeRefreshlst.setOnRefreshListener(this);
        //Toolbar
        layoutToolbar = (RelativeLayout) mToolbar.findViewById(R.id.layout_toolbar);
        linerProfilepic = (LinearLayout) mToolbar.findViewById(R.id.conversation_image);
        linerName = (LinearLayout) mToolbar.findViewById(R.id.liner_data);
        txtStname = (TextView) mToolbar.findViewById(R.id.txt_st_name);
        txtStname.setTypeface(AppController.tazRegular);
        txtStLastseen = (TextView) mToolbar.findViewById(R.id.txt_st_lastseen);
        imgStProfile = (CircleImageView) mToolbar.findViewById(R.id.img_stu_profile);
        linerChat = (LinearLayout) findViewById(R.id.liner_chat);
        linerChat.setOnClickListener(this);
        // Returns false so the touch still reaches the click listener after the keyboard is
        // hidden.
        linerChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard(v);
                return false;
            }
        });

        buttonSend = (ImageView) findViewById(R.id.send);
        listView = (ListView) findViewById(R.id.msgview);

        //Intent Data =========
        intent = getIntent();
        // Both branches read the same class id, class name and teacher name extras; only the
        // student fields come from different serialized types.
        Chatcheck = intent.getExtras().getString("Personalchat");
        if (Chatcheck.equals("1")) {
            object = (TeacherLastChatHistoryList) getIntent().getSerializableExtra("Stobj");

            // Each field is trimmed because the values are later compared and concatenated into
            // queries and request bodies.
            stId = object.getLastStId().toString().trim();
            stName = object.getLastStName().toString().trim();
            stImg = object.getLstStImg().toString().trim();
            stSchoolId = object.getLastSchoolId().toString().trim();
            stGender = object.getLastStGender().toString().trim();
            teacherId = intent.getExtras().getString("teId");
            teClassid = intent.getExtras().getInt("Calssid");
            testrClassname = intent.getExtras().getString("CalssName");
            teachernname = intent.getExtras().getString("teacher_name");
        } else if (Chatcheck.equals("2")) {
            objectAlllst = (TeacherGetStudentListforChatObject) getIntent().getSerializableExtra("Stobj");
            teacherId = intent.getExtras().getString("teId");
            stSchoolId = objectAlllst.getTegetStSchoolid().toString().trim();
            stId = objectAlllst.getTegetStuId().toString().trim();
            stGender = objectAlllst.getTegetStGender().toString().trim();
            stName = objectAlllst.getTegetStName().toString().trim();
            stImg = objectAlllst.getTegetStProfilepic().toString().trim();
            teClassid = intent.getExtras().getInt("Calssid");
            testrClassname = intent.getExtras().getString("CalssName");
            teachernname = intent.getExtras().getString("teacher_name");
        }


        // Starts polling before the adapter exists; the first fetch is asynchronous, so its
        // callback runs after onCreate has created chatArrayAdapter.
        CallMsgApiCounter();
        txtStname.setText(stName);

        // A non-empty URL is loaded with a gender-specific placeholder and error image, cropped to
        // a circle. An empty URL shows the matching drawable directly. A gender other than
        // "female" or "male" leaves the view unchanged.
        if (stImg != null && stImg.length() > 0) {
            if (stGender.equals("female")) {
                Picasso.get().load(stImg).error(R.drawable.ic_st_female).transform(new CircleTransform()).placeholder(R.drawable.ic_st_female).into(imgStProfile);
            } else if (stGender.equals("male")) {
                Picasso.get().load(stImg).error(R.drawable.ic_st_male).transform(new CircleTransform()).placeholder(R.drawable.ic_st_male).into(imgStProfile);
            }
        } else if (stImg.equals("")) {
            if (stGender.equals("female")) {
                imgStProfile.setImageResource(R.drawable.ic_st_female);
            } else if (stGender.equals("male")) {
                imgStProfile.setImageResource(R.drawable.ic_st_male);
            }
        } else {
            if (stGender.equals("female")) {
                imgStProfile.setImageResource(R.drawable.ic_st_female);
            } else if (stGender.equals("male")) {
                imgStProfile.setImageResource(R.drawable.ic_st_male);
            }
        }
        //Adapter =======================
        chatArrayAdapter = new TeacherListChatAdapter(act, chatArr);
        listView.setAdapter(chatArrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideKeyboard(view);
                Utils.Log("Clickkkkkkkkkkkkkkkkkk");

            }
        });
        edtchatText = (EditText) findViewById(R.id.msg);
        edtchatText.setTypeface(AppController.tazRegular);
        // Together with the observer below, this keeps the newest message in view: each data
        // change selects the last row, for example row 19 when the adapter holds 20 items.
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        listView.setAdapter(chatArrayAdapter);
        chatArrayAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                listView.setSelection(chatArrayAdapter.getCount() - 1);
            }
        });
        // Sends on the Enter key-down event only when the trimmed text is non-blank; the three
        // checks together reject empty and whitespace-only input.
        edtchatText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    if (edtchatText.getText().toString().isEmpty()) {
                        Utils.Log("editText is empty");
                    } else if (edtchatText.getText().toString().trim().length() == 0) {
                        Utils.Log("editText is length");
                    } else if (edtchatText.getText().toString().trim().equals("")) {
                        Utils.Log("editText is equals");
                    } else {
                        SendMsgToStudent();
                        Utils.Log(" editText is not empty");
                    }
                }
                // Returning false leaves the key event unconsumed, so the edit text still handles
                // Enter itself.
                return false;
            }
        });
        //===========================

        buttonSend.setOnClickListener(this);

        // Shows the send button on any text change, including a change that clears the field; the
        // button's own click handler rejects blank text.
        edtchatText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                buttonSend.setVisibility(View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mSwipeRefreshlst.post(new Runnable() {
            @Override
            public void run() {
            }
        });
        // Lets a pull gesture in the middle of the list scroll the list instead of starting a
        // refresh.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // Pull-to-refresh only when the list is scrolled to its very top
                if (listView.getChildAt(0) != null) {
                    // Enabled only when row 0 is first and its top edge is at 0 px; with row 0
                    // visible but scrolled 12 px up, getTop is -12 and refresh stays disabled.
                    mSwipeRefreshlst.setEnabled((listView.getFirstVisiblePosition() == 0) && (listView.getChildAt(0).getTop() == 0));
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A manual pull fetches with the current LstMsgId without re-reading it from the database
        // first, unlike a polling cycle.
        getMsgChatList();
    }

    //Time Delay Method=========
    public void CallMsgApiCounter() {
        // The first fetch runs at once; the timer only schedules the later ones.
        LastChatObject();
        // Cancels any earlier timer so repeated calls never leave two polling loops running.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ten seconds with one-second ticks; only onFinish does work, so each cycle is roughly 10
        // s plus the 500 ms delay below, about 10.5 s.
        countDownTimer = new CountDownTimer(1000 * 10, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // onDestroy sets the field to null, so a delayed runnable that was already
                        // posted stops here instead of restarting polling on a destroyed activity.
                        if (countDownTimer == null) {
                            return;
                        }
                        LastChatObject();
                        // Restarts the same timer object, which keeps the loop going until
                        // onDestroy.
                        countDownTimer.start();
                    }
                }, 500);
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    //Api Start Method===================
    //Send Msg to Students=========================================
    public void SendMsgToStudent() {
        // The progress dialog is dismissed in both the success and the error listener.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strMsgFrom, teacherId);
            jsonObject.put(AppConfigApi.strMsgTo, stId);
            // Marks the sender as a teacher; the same string resource tags the local entry added
            // on success.
            jsonObject.put(AppConfigApi.strMsgType, getResources().getString(R.string.str_user_type_te));
            // The text is read here for the request and read again in onResponse, so the field
            // keeps its text until the server replies.
            jsonObject.put(AppConfigApi.strMsg, edtchatText.getText().toString().trim());
            jsonObject.put(AppConfigApi.strUserSchoolid, stSchoolId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Utils.Log("obj Chat Sent  ............................" + jsonObject);

        // The body is JSON while the header below declares form encoding; the request is queued
        // under its own tag, so a new send cancels an unfinished one.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.strSendMsgtoOther,
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        // Appends the sent message locally with the device's current time as "h:mm
                        // a", for example 2:05 PM, and its date as day plus short month, the same
                        // display formats used for stored messages. The entry has no message id;
                        // the next poll's rebuild of chatArr from the database replaces it.
                        String mes = edtchatText.getText().toString().trim();
                        String Type = getResources().getString(R.string.str_user_type_te);
                        calendar = Calendar.getInstance();
                        System.out.println("Current time =&gt; " + calendar.getTime());
                        df = new SimpleDateFormat("h:mm a");
                        String timer = df.format(calendar.getTime());
                        df = new SimpleDateFormat("d MMM");
                        String date = df.format(calendar.getTime());
                        Utils.Log("Time..." + timer + "Date******" + date);
                        // stId fills both the recipient and the student-owner fields, matching how
                        // fetched rows are keyed by student.
                        chatArr.add(addObject(mes, teacherId, stId, stId, stSchoolId, Type, timer, date));
                        edtchatText.setText("");
                        // A new adapter is attached over the same chatArr so the list redraws with
                        // the appended entry.
                        chatArrayAdapter = new TeacherListChatAdapter(act, chatArr);
                        listView.setAdapter(chatArrayAdapter);

                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Utils.dismissProgress();
                        isInternetOn();
                    }
                }) {
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The same single header is used by the fetch request below.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        // Cancelling request
        AppController.getInstance().cancelPendingRequests(RequestQueue.addSentMsgforChat);
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.addSentMsgforChat);
    }

    //To get the localSt chat msg
    private void getMsgChatList() {
        // Shows the spinner for polled fetches as well as manual pulls; both response listeners
        // turn it off.
        mSwipeRefreshlst.setRefreshing(true);
        JSONObject jsonObject = new JSONObject();
        try {
            // Sends the newest locally stored message id alongside the teacher, student and school
            // ids.
            jsonObject.put(AppConfigApi.strLstMsgid, LstMsgId);
            jsonObject.put(AppConfigApi.strMsgFrom, teacherId);
            jsonObject.put(AppConfigApi.strMsgTo, stId);
            jsonObject.put(AppConfigApi.strMsgType, getResources().getString(R.string.str_user_type_te));
            jsonObject.put(AppConfigApi.strUserSchoolid, stSchoolId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("get Chat St,,,,,,,,,,,,,,,,," + jsonObject);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.strGetMsgChat,
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        JSONArray responseArray = new JSONArray();
                        try {
                            // Throws when the "response" key is absent, and the outer catch then
                            // skips straight to turning off the spinner.
                            response.getString("response").equalsIgnoreCase("false");
                            // A non-array value such as a false flag makes getJSONArray throw,
                            // which is caught the same way, so nothing is stored for that reply.
                            if (response.has("response")) {
                                responseArray = response.getJSONArray("response");
                            }
                            // For an empty array neither the database nor the list is touched.
                            if (responseArray.length() > 0) {
                                for (int i = 0; i < responseArray.length(); i++) {
                                    try {
                                        JSONObject responseObject = responseArray.getJSONObject(i);
                                        // Any missing field throws inside the inner try, so only
                                        // that one message is dropped.
                                        int msgId = responseObject.getInt("message_id");
                                        String msgFrom = responseObject.getString("message_from");
                                        String msgTo = responseObject.getString("message_to");
                                        String msg = responseObject.getString("message");
                                        String msgType = responseObject.getString("messenger_type");
                                        String msgdate = responseObject.getString("message_date");
                                        String msgtime = responseObject.getString("message_time");
                                        responseObject.getString("is_active");
                                        String school_id = responseObject.getString("school_id");
                                        // A message with an empty time or empty date is not
                                        // stored.
                                        if (msgtime != null) {
                                            if (!msgtime.isEmpty()) {
                                                // Converts a 24-hour server time to the display
                                                // form: "14:05:00" parses and prints as "2:05 PM". A
                                                // value that does not parse is kept as sent.
                                                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                                                Date date1 = null;
                                                try {
                                                    date1 = sdf.parse(msgtime);
                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                }
                                                SimpleDateFormat sdfs = new SimpleDateFormat("h:mm a");
                                                String dateString = date1 == null ? msgtime : sdfs.format(date1);
                                                Utils.Log("Msg,,,,t..." + dateString);
                                                if (msgdate != null) {
                                                    if (!msgdate.isEmpty()) {
                                                        // Converts a year-month-day date to day and short
                                                        // month name; a date that does not parse is stored
                                                        // unchanged.
                                                        String INPUT_DATE_FORMAT = "yyyy-MM-dd";
                                                        String OUTPUT_DATE_FORMAT = "d MMM";
                                                        SimpleDateFormat inputFormat = new SimpleDateFormat(INPUT_DATE_FORMAT);
                                                        Date date = null;
                                                        try {
                                                            date = inputFormat.parse(msgdate);
                                                        } catch (ParseException e) {
                                                            e.printStackTrace();
                                                        }
                                                        SimpleDateFormat outputFormat = new SimpleDateFormat(OUTPUT_DATE_FORMAT);
                                                        String outputText = date == null ? msgdate : outputFormat.format(date);
                                                        contentValues.put("chat_history_id", msgId);
                                                        contentValues.put("chat_msg_schooid", school_id);
                                                        contentValues.put("chat_msg_from", msgFrom);
                                                        contentValues.put("chat_msg_to", msgTo);
                                                        contentValues.put("chat_msg_type", msgType);
                                                        contentValues.put("chat_msg", msg);
                                                        contentValues.put("chat_msg_date", outputText);
                                                        contentValues.put("chat_msg_time", dateString);
                                                        // Every stored row is keyed by the open student's
                                                        // id, whichever side sent it, so saveChatPerticular
                                                        // can load both directions of the conversation with
                                                        // one filter.
                                                        contentValues.put("chat_user_st_id", stId);
                                                        // Counts existing rows with this server id to choose
                                                        // between insert and update, so fetching the same
                                                        // message twice updates it instead of duplicating
                                                        // it.
                                                        String sql = "select * from teacher_chat_history WHERE  chat_history_id = '" + msgId + "'";
                                                        Cursor query = MyDbSource.getQueryResult(sql);
                                                        int NoOfCount = query.getCount();
                                                        query.close();
                                                        if (NoOfCount <= 0) {//For Insert
                                                            MyDbSource.insert("teacher_chat_history", null, contentValues);
                                                            contentValues.clear();
                                                        } else {//for Update
                                                            String where = "chat_history_id = '" + msgId + "'";
                                                            MyDbSource.update("teacher_chat_history", contentValues, where);
                                                            contentValues.clear();
                                                        }
                                                        // Runs once per stored message, so after a reply
                                                        // with several messages chatArr has been rebuilt
                                                        // several times; only the last rebuild is shown.
                                                        saveChatPerticular();
                                                    }
                                                }
                                            }
                                        }
                                    } catch (JSONException e) {
                                        // a malformed message is skipped, the rest are still stored
                                    }
                                }
                                // One notification after the loop redraws the list, and the
                                // registered observer scrolls it to the last row.
                                chatArrayAdapter.notifyDataSetChanged();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                        // Reached after a success or after either parse failure, so the spinner
                        // never stays on after a reply.
                        mSwipeRefreshlst.setRefreshing(false);
                    }
                },

                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a failed request the list is still rebuilt from the local table, so
                        // stored history shows without a network.
                        saveChatPerticular();
                        chatArrayAdapter.notifyDataSetChanged();
                        isInternetOn();
                        Utils.Log("eroor..." + error);
                        mSwipeRefreshlst.setRefreshing(false);

                    }
                }) {

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Cancelling request
        AppController.getInstance().cancelPendingRequests(RequestQueue.getMsgChatListPrticularuser);
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.getMsgChatListPrticularuser);
    }

    //Common Method==========================
    private void saveChatPerticular() {
        // Both ids are escaped as SQL string literals, and ascending chat_history_id puts the
        // oldest message first, matching the list's bottom-anchored scrolling.
        String sql = "SELECT * FROM teacher_chat_history WHERE chat_user_st_id = " + DatabaseUtils.sqlEscapeString(stId) + "  AND chat_msg_schooid = " + DatabaseUtils.sqlEscapeString(stSchoolId) + " ORDER BY chat_history_id ASC";
        cursor = myDbSource.getQueryResult(sql);
        // Clearing before the loop means an empty result leaves an empty list rather than the
        // previous contents.
        chatArr.clear();
        if (cursor.moveToFirst()) {
            do {
                TeacherListChatObject object1 = new TeacherListChatObject();
                object1.setMsgId(cursor.getInt(cursor.getColumnIndex("chat_history_id")));
                object1.setMsgSchoolId(cursor.getString(cursor.getColumnIndex("chat_msg_schooid")));
                object1.setMsgFrom(cursor.getString(cursor.getColumnIndex("chat_msg_from")));
                object1.setMsgTo(cursor.getString(cursor.getColumnIndex("chat_msg_to")));
                object1.setMsgType(cursor.getString(cursor.getColumnIndex("chat_msg_type")));
                object1.setMsg(cursor.getString(cursor.getColumnIndex("chat_msg")));
                object1.setMsgDate(cursor.getString(cursor.getColumnIndex("chat_msg_date")));
                object1.setMsgTime(cursor.getString(cursor.getColumnIndex("chat_msg_time")));
                object1.setUserStId(cursor.getString(cursor.getColumnIndex("chat_user_st_id")));
                // chat_user_te_id is read from the table, but the fetch code above never sets that
                // column.
                object1.setUserTeId(cursor.getString(cursor.getColumnIndex("chat_user_te_id")));
                chatArr.add(object1);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    //To get the  last msgId
    private void LastChatObject() {
        // Descending order with LIMIT 1 returns at most the single newest row, so the loop runs at
        // most once.
        String sql = "SELECT * FROM teacher_chat_history WHERE chat_user_st_id = " + DatabaseUtils.sqlEscapeString(stId) + "  AND chat_msg_schooid = " + DatabaseUtils.sqlEscapeString(stSchoolId) + " ORDER BY chat_history_id DESC  LIMIT 1";
        cursor = myDbSource.getQueryResult(sql);
        if (cursor.moveToFirst()) {
            do {
                // Only the id is kept; the other reads below discard their results.
                LstMsgId = cursor.getInt(cursor.getColumnIndex("chat_history_id"));
                cursor.getInt(cursor.getColumnIndex("chat_history_id"));
                cursor.getString(cursor.getColumnIndex("chat_msg_schooid"));
                cursor.getString(cursor.getColumnIndex("chat_msg_from"));
                cursor.getString(cursor.getColumnIndex("chat_msg_to"));
                cursor.getString(cursor.getColumnIndex("chat_msg_type"));
                cursor.getString(cursor.getColumnIndex("chat_msg"));
                cursor.getString(cursor.getColumnIndex("chat_msg_date"));
                cursor.getString(cursor.getColumnIndex("chat_msg_time"));
                cursor.getString(cursor.getColumnIndex("chat_user_st_id"));
                cursor.getString(cursor.getColumnIndex("chat_user_te_id"));
            } while (cursor.moveToNext());

        }
        cursor.close();
        // Fetching after the read means each request carries the newest id known at that moment.
        getMsgChatList();
    }

    /**
     * Decides which error to show after a failed request. Type 0 is mobile and type 1 is Wi-Fi in
     * ConnectivityManager; a connected or connecting state on either wins over a disconnected
     * state on the other.
     */
    public final boolean isInternetOn() {
        getBaseContext();
        // get Connectivity Manager object to check connection
        ConnectivityManager connec =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Check for network connections
        if (networkState(connec, 0) == NetworkInfo.State.CONNECTED ||
                networkState(connec, 0) == NetworkInfo.State.CONNECTING ||
                networkState(connec, 1) == NetworkInfo.State.CONNECTING ||
                networkState(connec, 1) == NetworkInfo.State.CONNECTED) {
            // Showing a dialog on a finishing activity would fail, so the dialog is skipped then,
            // but the method still reports the network as up.
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;
        } else if (
                networkState(connec, 0) == NetworkInfo.State.DISCONNECTED ||
                        networkState(connec, 1) == NetworkInfo.State.DISCONNECTED) {
            // if there no network connection
            Snackbar();
            // Reached when neither type is up and at least one is disconnected, which includes a
            // type with no NetworkInfo because networkState maps that to DISCONNECTED.
            return false;
        }
        // Reached only for other states, such as both types suspended; then no message is shown.
        return false;
    }

    private NetworkInfo.State networkState(ConnectivityManager connec, int type) {
        NetworkInfo info = connec.getNetworkInfo(type);
        // Maps a missing NetworkInfo to DISCONNECTED so the callers never have to check for null.
        return info != null ? info.getState() : NetworkInfo.State.DISCONNECTED;
    }

    private void UploadFaiedalterDailogMsg() {
        // The OK button has an empty handler, so tapping it only closes the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        String msg = "" + getResources().getString(R.string.str_sorry_try_again);
        alertDialog.setMessage(msg);
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    private void Snackbar() {
        // Long-duration snackbar inside the coordinator layout, with its text and action recolored
        // from app resources.
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout,
                        getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        // Looks up the snackbar's inner text view by the support library id to change its color.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    private void Addmsg() {
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout,
                        getResources().getString(R.string.str_add_cirular_sucess), Snackbar.LENGTH_LONG)
                .setAction("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // A thread opened from the last-chat list finishes back to it. A thread opened
                // from the student list instead starts that list again with CLEAR_TOP and the
                // teacher, class and school extras it needs.
                if (Chatcheck.equals("1")) {
                    finish();
                } else if (Chatcheck.equals("2")) {
                    // CLEAR_TOP brings back an existing TeacherCahtStudentNameListActivity
                    // instance in the task instead of stacking a new one.
                    Intent intent = new Intent(TeacherforStudentChatHistoryListActivity.this, TeacherCahtStudentNameListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("teacher_id", teacherId);
                    intent.putExtra("Calssid", teClassid);
                    intent.putExtra("CalssName", testrClassname);
                    intent.putExtra("teacher_name", teachernname);
                    intent.putExtra("loginSchoolid", stSchoolId);
                    startActivity(intent);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, and the same two Chatcheck branches as the toolbar Up
        // button follow.
        super.onBackPressed();
        if (Chatcheck.equals("1")) {
            finish();
        } else if (Chatcheck.equals("2")) {
            Intent intent = new Intent(TeacherforStudentChatHistoryListActivity.this, TeacherCahtStudentNameListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("teacher_id", teacherId);
            intent.putExtra("Calssid", teClassid);
            intent.putExtra("CalssName", testrClassname);
            intent.putExtra("teacher_name", teachernname);
            intent.putExtra("loginSchoolid", stSchoolId);
            startActivity(intent);
        }
    }

    /**
     * Builds an unsaved chat entry for display only; it has no message id or teacher-user id,
     * unlike entries loaded from the table.
     */
    private TeacherListChatObject addObject(String msg, String from, String ToId, String UserstId, String schoolid, String type, String time, String date) {
        TeacherListChatObject object1 = new TeacherListChatObject();
        object1.setMsgSchoolId(schoolid);
        object1.setMsg(msg);
        object1.setUserStId(UserstId);
        object1.setMsgFrom(from);
        object1.setMsgType(type);
        object1.setMsgTo(ToId);
        object1.setMsgTime(time);
        object1.setMsgDate(date);

        return object1;
    }

    @Override
    public void onClick(View v) {
        if (v == buttonSend) {
            // Only the send button is handled by this branch; whitespace-only text passes the
            // isEmpty test but is stopped by the trim check.
            if (!edtchatText.getText().toString().isEmpty()) {
                if (edtchatText.getText().toString().trim().length() == 0) {
                    Utils.Log("editText is length");
                } else if (edtchatText.getText().toString().trim().equals("")) {
                    Utils.Log("editText is equals");
                } else {
                    SendMsgToStudent();
                }

            }
        } else if (v == edtchatText) {
            InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
     */
    protected void hideKeyboard(View view) {
        InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        in.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
