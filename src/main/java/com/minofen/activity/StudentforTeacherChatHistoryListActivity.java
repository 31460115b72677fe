/*
 * Shows one student's chat with one teacher, keeping the conversation in a local st_chat_history
 * table and syncing it with the server. onCreate reads the teacher from one of two intent objects
 * and starts a repeating timer. Each cycle looks up the highest stored message id for this teacher
 * and school and posts it to the server, whose reply is inserted or updated in the table. After
 * each sync the list is reloaded from the table in id order and shown in the ListView. Sending
 * posts the typed text and appends it locally, and pull-to-refresh and request failures use the
 * same fetch and network-check path.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.DataSetObserver;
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
import com.minofen.adapter.StudentforTecherHistoryChatAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.StudentForTeachersNameChatListObject;
import com.minofen.objects.StudentLastChatHistoryList;
import com.minofen.objects.StudentListChatObject;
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
 * Implements the send-button click and pull-to-refresh callbacks itself; Chatcheck, taken from the
 * "Personalchat" extra, decides both where the teacher data comes from and where Up and Back lead.
 */
public class StudentforTeacherChatHistoryListActivity extends AppCompatActivity implements View.OnClickListener,SwipeRefreshLayout.OnRefreshListener {

    Toolbar mToolbar;
    RelativeLayout layoutToolbar;
    LinearLayout linerName;
    public CountDownTimer countDownTimer;
    TextView txtactionTitale, txtTename, txtTeLastseen;
    CircleImageView imgTeProfile;
    ImageView btnBack, buttonSend;
    SwipeRefreshLayout mSwipeRefreshlst;
    private ListView listView;
    /**
     * Chatcheck is "1" or "2" for the two launch paths; teId and loginSchoolid are the keys every
     * local query and server request uses, so they have to be set before CallMsgApiCounter runs.
     */
    String Chatcheck, studentId, teId, loginSchoolid, teImg, teName, teGender;
    private boolean side = false;
    private StudentforTecherHistoryChatAdapter chatArrayAdapter;
    Activity act;
    /**
     * Backing list shared with the adapter; saveChatPerticular clears and refills it in place, so
     * the adapter sees the new rows once notifyDataSetChanged is called.
     */
    private List<StudentListChatObject> chatArr = new ArrayList<>();
    private EditText edtchatText;
    Intent intent;
    Calendar calendar;
    SimpleDateFormat df;
    StudentLastChatHistoryList object;
    /**
     * Highest st_chat_history_id stored for this teacher and school, sent to the server as the
     * last known message; it stays 0 until a row exists and keeps its old value when a lookup
     * finds no row.
     */
    int LstMsgId;
    MyDbSource myDbSource;
    /**
     * Reused for every message of a fetch; it is cleared after each insert or update so one
     * message's values never carry into the next.
     */
    ContentValues contentValues;
    /**
     * Shared by saveChatPerticular and LastChatObject, each of which opens and closes it within a
     * single call.
     */
    Cursor cursor;
    LinearLayout linerProfilepic;
    StudentForTeachersNameChatListObject objectAlllst;
    CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studentfor_teacher_chat_history_list);
        act = this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        myDbSource = new MyDbSource(act);
        contentValues = new ContentValues();
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        mSwipeRefreshlst = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_lst);
        mSwipeRefreshlst.setOnRefreshListener(this);
        // The name, last-seen text and profile picture sit inside the toolbar's own layout, so
        // they are looked up through mToolbar rather than the activity.
        layoutToolbar = (RelativeLayout) mToolbar.findViewById(R.id.layout_toolbar);
        linerProfilepic = (LinearLayout) mToolbar.findViewById(R.id.conversation_image);
        linerName = (LinearLayout) mToolbar.findViewById(R.id.liner_data);
        txtTename = (TextView) mToolbar.findViewById(R.id.txt_te_name);
        txtTename.setTypeface(AppController.tazRegular);
        txtTeLastseen = (TextView) mToolbar.findViewById(R.id.txt_te_lastseen);
        txtTeLastseen.setTypeface(AppController.tazRegular);
        imgTeProfile = (CircleImageView) mToolbar.findViewById(R.id.img_te_profile);
        buttonSend = (ImageView) findViewById(R.id.send);
        buttonSend.setOnClickListener(StudentforTeacherChatHistoryListActivity.this);
        listView = (ListView) findViewById(R.id.msgview);

        intent = getIntent();
        // Mode "1" takes the teacher from a StudentLastChatHistoryList and mode "2" from a
        // StudentForTeachersNameChatListObject, both stored under the "Teobj" key; any other value
        // leaves teId, teName and the other teacher fields null.
        Chatcheck = intent.getExtras().getString("Personalchat");
        if (Chatcheck.equals("1")) {
            object = (StudentLastChatHistoryList) getIntent().getSerializableExtra("Teobj");
            studentId = intent.getExtras().getString("student_id");
            loginSchoolid = intent.getExtras().getString("loginSchoolid");
            teId = object.getLastTeId().toString().trim();
            teName = object.getLastTeName().toString().trim();
            teImg = object.getLastTeImg().toString().trim();
            teGender = object.getLastTeGender().toString().trim();
        } else if (Chatcheck.equals("2")) {
            objectAlllst = (StudentForTeachersNameChatListObject) getIntent().getSerializableExtra("Teobj");
            studentId = intent.getExtras().getString("student_id");
            loginSchoolid = intent.getExtras().getString("loginSchoolid");
            teId = String.valueOf(objectAlllst.getTeacherId());
            teName = objectAlllst.getTeacherName().toString().trim();
            teImg = objectAlllst.getTeacherProfilepic().toString().trim();
            teGender = objectAlllst.getTeacherGender().toString().trim();

        }
        // Starts the first lookup-and-fetch and the repeating poll right away, before the profile
        // picture and the list are set up.
        CallMsgApiCounter();
        txtTename.setText(teName);
        // A non-empty image URL is loaded through Picasso and cropped to a circle, with the gender
        // drawable shown while loading and on failure; an empty URL sets the gender drawable
        // directly. A gender other than "female" or "male" leaves the image view as it is.
        if (teImg != null && teImg.length() > 0) {
            if (teGender.equals("female")) {
                Picasso.get().load(teImg).error(R.drawable.ic_te_female).transform(new CircleTransform()).placeholder(R.drawable.ic_te_female).into(imgTeProfile);
            } else if (teGender.equals("male")) {
                Picasso.get().load(teImg).error(R.drawable.ic_te_male).transform(new CircleTransform()).placeholder(R.drawable.ic_te_male).into(imgTeProfile);
            }
        } else if (teImg.equals("")) {
            if (teGender.equals("female")) {
                imgTeProfile.setImageResource(R.drawable.ic_te_female);
            } else if (teGender.equals("male")) {
                imgTeProfile.setImageResource(R.drawable.ic_te_male);
            }
        } else {
            if (teGender.equals("female")) {
                imgTeProfile.setImageResource(R.drawable.ic_te_female);
            } else if (teGender.equals("male")) {
                imgTeProfile.setImageResource(R.drawable.ic_te_male);
            }
        }

        // The adapter wraps chatArr itself, so refilling that list and notifying is enough to
        // redraw the messages.
        chatArrayAdapter = new StudentforTecherHistoryChatAdapter(act, chatArr);
        listView.setAdapter(chatArrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Tapping any message closes the soft keyboard.
                hideKeyboard(v);
            }
        });
        edtchatText = (EditText) findViewById(R.id.msg);
        edtchatText.setTypeface(AppController.tazRegular);

        edtchatText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter sends only when the trimmed text is non-empty, so whitespace-only input is
                // logged and dropped; returning false lets the EditText still handle the key as
                // usual.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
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
                return false;
            }
        });

        // Together with the observer below this keeps the newest message in view: transcript mode
        // scrolls as rows arrive and every notifyDataSetChanged selects the last row.
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        listView.setAdapter(chatArrayAdapter);


        chatArrayAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                // Rows are in ascending id order, so the last index is the newest message; with 12
                // rows this selects index 11.
                listView.setSelection(chatArrayAdapter.getCount() - 1);
            }
        });
        // The stored history shows at once, even when the server has nothing newer to send.
        saveChatPerticular();
        chatArrayAdapter.notifyDataSetChanged();
        edtchatText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any change, including the setText("") after a send, makes the button visible;
                // nothing in this listener hides it again.
                buttonSend.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        mSwipeRefreshlst.post(new Runnable() {
                                  @Override public void run(){
            }
             });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Pull-to-refresh is enabled only while the first row is both the first visible
                // one and flush with the top, so dragging down mid-list scrolls the list instead
                // of starting a fetch; with no rows on screen the previous state stays.
                if (listView.getChildAt(0) != null) {
                    mSwipeRefreshlst.setEnabled(listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() == 0);
                }
            }


        });

    }

    @Override

    public void onRefresh() {
        // A manual pull reuses the LstMsgId found by the last timer lookup instead of reading the
        // table again; rows the server sends again are updated in place by message id.
        getMsgChatList();
    }

    /**
     * Runs one lookup-and-fetch at once, then polls: the timer counts 10 seconds, waits another
     * 500 ms, fetches again and restarts itself, so one cycle lasts about 10.5 seconds. Any
     * earlier timer is cancelled first so two cycles do not run side by side.
     */
    public void CallMsgApiCounter() {
        LastChatObject();
        Utils.Log("LstMsgId  ...***********......." + LstMsgId);

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(10000, 1000) {

            public void onTick(long millisUntilFinished) {
                Utils.Log("seconds remaining: " + millisUntilFinished / 1000);
            }

            public void onFinish() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This null check ends the loop: onDestroy cancels the timer and clears
                        // the field, and a runnable that was already posted then returns instead
                        // of restarting it.
                        if (countDownTimer == null) {
                            return;
                        }
                        Utils.Log("Run  ...*****^^^^^******.......");
                        LastChatObject();
                        // start() runs the same timer object again from the full 10 seconds.
                        countDownTimer.start();
                    }
                }, 500);
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling alone would not stop a delayed runnable already queued by onFinish; clearing
        // the field is what that runnable checks.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Posts the trimmed text from the student to the teacher; the message is added to the screen
     * only after a successful response, and a failure shows the network feedback while the text
     * stays in the box.
     */
    public void SendMsgToStudent() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject json = new JSONObject();
        try {
            json.put(AppConfigApi.strMsgFrom, studentId);
            json.put(AppConfigApi.strMsgTo, teId);
            json.put(AppConfigApi.strMsgType, getResources().getString(R.string.str_user_type_st));
            json.put(AppConfigApi.strMsg, edtchatText.getText().toString().trim());
            json.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("obj Chat Sent  ............................" + json);

        JsonObjectRequest jsonObject = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strSendMsgtoOther, json, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();
                String message_from_id = String.valueOf(teId);
                // The text is read again here, when the reply arrives, and cleared right after, so
                // what is shown is whatever the box holds at response time.
                String txtSideMsg = edtchatText.getText().toString().trim();
                String MsgTo = String.valueOf(teId);
                String MsgType = getResources().getString(R.string.str_user_type_st);
                calendar = Calendar.getInstance();

                System.out.println("Current time =&gt; " + calendar.getTime());
                // Times look like "2:05 PM" and dates like "7 Mar", the same formats the fetch
                // stores, so sent rows and synced rows read alike.
                df = new SimpleDateFormat("h:mm a");
                String formattedTime = df.format(calendar.getTime());
                df = new SimpleDateFormat("d MMM");
                String formattedDate = df.format(calendar.getTime());

                // This row has no message id and is not written to the table; the next reload of
                // chatArr from the table drops it, and the message shows again when a fetch brings
                // the server's copy.
                chatArr.add(addObject(txtSideMsg, studentId, MsgTo, message_from_id, loginSchoolid, MsgType, formattedTime, formattedDate));
                edtchatText.setText("");
                // A new adapter is built over the same chatArr; the DataSetObserver registered in
                // onCreate belongs to the previous adapter instance.
                chatArrayAdapter = new StudentforTecherHistoryChatAdapter(act, chatArr);
                listView.setAdapter(chatArrayAdapter);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                isInternetOn();

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        AppController.getInstance().cancelPendingRequests(RequestQueue.addSentMsgforChat);
        AppController.getInstance().addToRequestQueue(jsonObject, RequestQueue.addSentMsgforChat);

    }

    /**
     * Asks the server for messages in this student-teacher chat, passing LstMsgId as the last
     * known id, and mirrors each returned message into st_chat_history. The spinner is switched on
     * here and off in both the success and the error path.
     */
    private void getMsgChatList() {
        Utils.Log("Call api");
        mSwipeRefreshlst.setRefreshing(true);
        JSONObject json = new JSONObject();
        try {
            // On a first visit with an empty table LstMsgId is still 0, and 0 is what this request
            // carries.
            json.put(AppConfigApi.strLstMsgid, LstMsgId);
            json.put(AppConfigApi.strMsgFrom, studentId);
            json.put(AppConfigApi.strMsgTo, teId);
            json.put(AppConfigApi.strMsgType, getResources().getString(R.string.str_user_type_st));
            json.put(AppConfigApi.strUserSchoolid, loginSchoolid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObject = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetMsgChat, json, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONArray jsonArray_336 = new JSONArray();

                try {

                    // A "response" of "false" is only logged; getJSONArray below then throws, the
                    // outer catch takes it and the method goes on to stop the spinner. A missing
                    // "response" key throws already here, with the same outcome.
                    if (response.getString("response").equalsIgnoreCase("false")) {
                        Utils.Log("mbmb");
                    }

                    if (response.has("response")) {
                        jsonArray_336 = response.getJSONArray("response");
                    }
                    if (jsonArray_336.length() > 0) {

                        for (int i = 0; i < jsonArray_336.length(); i++) {
                            try {
                                JSONObject jsonobjMsg = jsonArray_336.getJSONObject(i);
                                int message_id = jsonobjMsg.getInt("message_id");
                                String message_from = jsonobjMsg.getString("message_from");
                                String message_to = jsonobjMsg.getString("message_to");
                                String msg = jsonobjMsg.getString("message");
                                String msgType = jsonobjMsg.getString("messenger_type");
                                String Date = jsonobjMsg.getString("message_date");
                                String Time = jsonobjMsg.getString("message_time");
                                String jsonmesgStatus = jsonobjMsg.getString("is_active");
                                String SchoolId = jsonobjMsg.getString("school_id");

                                // An entry whose time or date is empty is neither stored nor
                                // shown.
                                if (Time != null && !Time.isEmpty()) {
                                    // Server times in 24-hour "HH:mm:ss" become "h:mm a", so
                                    // "14:05:00" turns into "2:05 PM"; a value that does not parse
                                    // is kept as sent.
                                    SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
                                    Date d = null;
                                    try {
                                        d = df.parse(Time);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    String formattedTime = d == null ? Time : new SimpleDateFormat("h:mm a").format(d);

                                    if (!Date.isEmpty()) {
                                        // Dates in "yyyy-MM-dd" become "d MMM", dropping the year
                                        // and the leading zero, so day 07 of month 03 shows as "7
                                        // Mar"; a date that does not parse is kept unchanged.
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                        Date dd = null;
                                        try {
                                            dd = sdf.parse(Date);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        String formattedDate = dd == null ? Date : new SimpleDateFormat("d MMM").format(dd);

                                        contentValues.put("st_chat_history_id", message_id);
                                        contentValues.put("st_chat_msg_schooid", SchoolId);
                                        contentValues.put("st_chat_msg_from", message_from);
                                        contentValues.put("st_chat_msg_to", message_to);
                                        contentValues.put("st_chat_msg_type", msgType);
                                        contentValues.put("st_chat_msg", msg);
                                        contentValues.put("st_chat_msg_date", formattedDate);
                                        contentValues.put("st_chat_msg_time", formattedTime);
                                        // Rows are filed under this screen's teId, not under
                                        // message_from or message_to, so both directions of the
                                        // chat share the key that saveChatPerticular and
                                        // LastChatObject query.
                                        contentValues.put("st_chat_user_te_id", teId);
                                        // message_id acts as the row key: a new id is inserted and
                                        // an id already present is overwritten, so a message the
                                        // server sends twice leaves one row.
                                        Cursor mCursor = myDbSource.getQueryResult("select * from st_chat_history WHERE  st_chat_history_id = '" + message_id + "'");
                                        if (!(mCursor.getCount() > 0)) {

                                            myDbSource.insert("st_chat_history", null, contentValues);
                                            contentValues.clear();
                                        } else {
                                            myDbSource.update("st_chat_history", contentValues, "st_chat_history_id = '" + message_id + "'");
                                            contentValues.clear();

                                        }
                                        mCursor.close();

                                        // The whole list is reread from the table after each
                                        // stored entry, so 20 new messages mean 20 reads; the
                                        // adapter is notified only once, after the loop.
                                        saveChatPerticular();
                                    }
                                }
                            } catch (JSONException e) {
                                // an entry that cannot be read is skipped
                            }

                        }

                        // Runs only when the reply held at least one entry; the observer then
                        // jumps to the last row.
                        chatArrayAdapter.notifyDataSetChanged();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Reached after either catch as well, so the spinner also stops for replies that
                // cannot be read.
                mSwipeRefreshlst.setRefreshing(false);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // After the network feedback the screen reloads what the table holds, so stored
                // history stays visible when a request fails.
                isInternetOn();
                Utils.Log("eroor..." + error);

                mSwipeRefreshlst.setRefreshing(false);
                saveChatPerticular();
                chatArrayAdapter.notifyDataSetChanged();


            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        AppController.getInstance().cancelPendingRequests(RequestQueue.getMsgChatListPrticularuser);
        AppController.getInstance().addToRequestQueue(jsonObject, RequestQueue.getMsgChatListPrticularuser);
    }

    /**
     * Rebuilds chatArr from all stored rows for this teacher and school in ascending id order. The
     * list is cleared before reading, so anything not in the table, such as a just-sent local row,
     * disappears. sqlEscapeString quotes both ids as SQL string literals.
     */
    private void saveChatPerticular() {

        String userSelectQuery = "SELECT * FROM st_chat_history WHERE st_chat_user_te_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(teId)) + " " + " AND st_chat_msg_schooid = " + DatabaseUtils.sqlEscapeString(String.valueOf(loginSchoolid)) + " ORDER BY st_chat_history_id ASC";
        cursor = myDbSource.getQueryResult(userSelectQuery);
        chatArr.clear();
        if (cursor.moveToFirst()) {
            do {
                StudentListChatObject objectLst = new StudentListChatObject();
                objectLst.setMsgId(cursor.getInt(cursor.getColumnIndex("st_chat_history_id")));
                objectLst.setMsgSchoolId(cursor.getString(cursor.getColumnIndex("st_chat_msg_schooid")));
                objectLst.setMsgFrom(cursor.getString(cursor.getColumnIndex("st_chat_msg_from")));
                objectLst.setMsgTo(cursor.getString(cursor.getColumnIndex("st_chat_msg_to")));
                objectLst.setMsgType(cursor.getString(cursor.getColumnIndex("st_chat_msg_type")));
                objectLst.setMsg(cursor.getString(cursor.getColumnIndex("st_chat_msg")));
                objectLst.setMsgDate(cursor.getString(cursor.getColumnIndex("st_chat_msg_date")));
                objectLst.setMsgTime(cursor.getString(cursor.getColumnIndex("st_chat_msg_time")));
                objectLst.setUserStId(cursor.getString(cursor.getColumnIndex("st_chat_user_st_id")));
                objectLst.setUserTeId(cursor.getString(cursor.getColumnIndex("st_chat_user_te_id")));

                chatArr.add(objectLst);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Reads the single highest-id row for this teacher and school and keeps its id in LstMsgId,
     * then always calls getMsgChatList, so every timer cycle is one table lookup followed by one
     * request.
     */
    private void LastChatObject() {
        String userSelectQuery = "SELECT * FROM st_chat_history WHERE st_chat_user_te_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(teId)) + " " + " AND st_chat_msg_schooid = " + DatabaseUtils.sqlEscapeString(String.valueOf(loginSchoolid)) + " ORDER BY st_chat_history_id DESC " + " LIMIT 1";
        cursor = myDbSource.getQueryResult(userSelectQuery);
        if (cursor.moveToFirst()) {
            do {
                LstMsgId = cursor.getInt(cursor.getColumnIndex("st_chat_history_id"));
                cursor.getString(cursor.getColumnIndex("st_chat_msg_schooid"));
                cursor.getString(cursor.getColumnIndex("st_chat_msg_from"));
                cursor.getString(cursor.getColumnIndex("st_chat_msg_to"));
                cursor.getString(cursor.getColumnIndex("st_chat_msg_type"));
                cursor.getString(cursor.getColumnIndex("st_chat_msg"));
                cursor.getString(cursor.getColumnIndex("st_chat_msg_date"));
                cursor.getString(cursor.getColumnIndex("st_chat_msg_time"));
                cursor.getString(cursor.getColumnIndex("st_chat_user_st_id"));
                cursor.getString(cursor.getColumnIndex("st_chat_user_te_id"));

            } while (cursor.moveToNext());
        }
        cursor.close();

        getMsgChatList();
    }


    /**
     * Picks the feedback after a failed request. If mobile or Wi-Fi is connected or connecting,
     * the failure is treated as a server problem: the try-again dialog appears unless the activity
     * is finishing, and true is returned. Otherwise, if either network reports disconnected, a
     * no-internet snackbar shows; any other state returns false with no message.
     */
    public final boolean isInternetOn() {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo mobileInfo = connec.getNetworkInfo(0);
        NetworkInfo wifiInfo = connec.getNetworkInfo(1);
        // Check for network connections
        if (hasState(mobileInfo, NetworkInfo.State.CONNECTED) || hasState(mobileInfo, NetworkInfo.State.CONNECTING) || hasState(wifiInfo, NetworkInfo.State.CONNECTING) || hasState(wifiInfo, NetworkInfo.State.CONNECTED)) {

            // if connected with internet
            if (!act.isFinishing())
                UploadFaiedalterDailogMsg();

            return true;

        } else if (hasState(mobileInfo, NetworkInfo.State.DISCONNECTED) || hasState(wifiInfo, NetworkInfo.State.DISCONNECTED)) {

            Snackbar();
        }
        return false;

    }

    /**
     * A missing NetworkInfo counts as not being in the given state, so a device lacking one of the
     * two network types falls through to the other checks.
     */
    private boolean hasState(NetworkInfo info, NetworkInfo.State state) {
        return info != null && info.getState() == state;
    }

    /**
     * Shows the str_sorry_try_again message with a single OK button; the button has no action of
     * its own, and an AlertDialog button dismisses the dialog when clicked.
     */
    private void UploadFaiedalterDailogMsg() {
        AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_sorry_try_again));
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    /**
     * A long snackbar with the str_no_internet text, anchored to the coordinator layout; its
     * message text is recoloured through the snackbar's own view, found by R.id.snackbar_text.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();

        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    /**
     * Same styling as Snackbar(), but showing str_add_cirular_sucess with an empty action label.
     */
    private void Addmsg() {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_add_cirular_sucess), Snackbar.LENGTH_LONG)
                .setAction("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();

        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }


    /**
     * Up behaves like Back: mode "1" closes this screen, and mode "2" opens
     * StudentTeacherChatListActivity with the student and school ids. With
     * FLAG_ACTIVITY_CLEAR_TOP, an existing instance of that screen in the task comes back with the
     * activities above it, this one included, closed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (Chatcheck.equals("1")) {
                    act.finish();
                } else if (Chatcheck.equals("2")) {
                    Intent intent = new Intent(StudentforTeacherChatHistoryListActivity.this, StudentTeacherChatListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("student_id", studentId);
                    intent.putExtra("loginSchoolid", loginSchoolid);
                    startActivity(intent);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() already finishes this activity by default; in mode "2" the list
        // screen is then started with the same extras as the Up path.
        super.onBackPressed();
        if (Chatcheck.equals("1")) {
            finish();
        } else if (Chatcheck.equals("2")) {
            Intent intent = new Intent(StudentforTeacherChatHistoryListActivity.this, StudentTeacherChatListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("student_id", studentId);
            intent.putExtra("loginSchoolid", loginSchoolid);
            startActivity(intent);
        }

    }

    /**
     * Builds a row for a just-sent message, with no message id. The argument order is easy to
     * misread: the second argument becomes the sender and the fourth the student id, so
     * SendMsgToStudent passes studentId second and teId fourth.
     */
    private StudentListChatObject addObject(String message, String Img, String tId, String stId, String loginSchoolid, String type, String time, String date) {
        StudentListChatObject objectLst = new StudentListChatObject();
        objectLst.setMsgSchoolId(loginSchoolid);
        objectLst.setMsg(message);
        objectLst.setUserStId(stId);
        objectLst.setMsgFrom(Img);
        objectLst.setMsgType(type);
        objectLst.setMsgTo(tId);
        objectLst.setMsgDate(date);
        objectLst.setMsgTime(time);

        return objectLst;
    }

    @Override
    public void onClick(View v) {
        // Same blank check as the Enter key: text that is empty or only whitespace is not sent.
        if (v == buttonSend) {
            if (!edtchatText.getText().toString().isEmpty()) {
                if (edtchatText.getText().toString().trim().length() == 0) {
                    Utils.Log("editText is length");
                } else if (edtchatText.getText().toString().trim().equals("")) {
                    Utils.Log("editText is equals");
                } else {
                    SendMsgToStudent();
                }
            }
        }else if(v==edtchatText)
        {
            // Closes the keyboard when the text field itself is the clicked view.
            InputMethodManager imm = (InputMethodManager) act.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
    /**
     * HIDE_NOT_ALWAYS hides the keyboard unless it was opened with SHOW_FORCED.
     */
    protected void hideKeyboard( View view ) {
        InputMethodManager in = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        in.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
