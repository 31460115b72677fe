/*
 * Shows a teacher the latest chat message for each student, fetched with a Volley POST, cached in
 * the local teacher_chat_last_history table and read back into a RecyclerView. Each successful
 * fetch deletes the cached rows, re-inserts the parsed ones with their time and date reformatted
 * for display, and rebuilds the list from the table. On a network error the list is rebuilt from
 * whatever the table already holds. A section picker works the same way against the section table
 * and opens a dialog backed by the shared sectionlist. Tapping a row opens the chat history for
 * that student, and the floating button opens the full student list; both pass on the teacher and
 * class extras this screen was started with.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.SchoolListSectionAdapter;
import com.minofen.adapter.TeacherStudentChatNameListAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.SchoolListOfSectionObject;
import com.minofen.objects.TeacherLastChatHistoryList;
import com.minofen.views.RecyclerItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click, touch and swipe-refresh listener: onClick tells the clicked view
 * apart by comparing references, and onRefresh reloads the chat history.
 */
public class TeacherCahtStudentNameListActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener, SwipeRefreshLayout.OnRefreshListener {
    Activity act;
    public SchoolListOfSectionObject schoolListOfSectionObject;
    String loginSchoolid;
    private LinearLayoutManager mLayoutManager;
    String teacher_id, testrClassname, testrSectionName, teachernname;
    Toolbar mToolbar;
    int teClassid;
    TextView txtSectionselection, txtSectionTitale, txtDataAlret;
    Drawable icForwrd;
    Intent intent;
    RecyclerView lstofStudent;
    /**
     * Backs SchoolListSectionAdapter and so the section dialog; Savesectionlist clears and refills
     * this same object in place, which lets a notify on the adapter show the new rows.
     */
    List<SchoolListOfSectionObject> sectionlist = new ArrayList<>();
    /**
     * Set, together with testrSectionName, from the row picked in the section dialog.
     */
    int teSectionid;
    RelativeLayout layoutSection;
    SwipeRefreshLayout mSwipeRefreshlst;
    MyDbSource myDbSource;
    /**
     * One buffer reused for every insert and update in both fetches; it is cleared after each
     * write so one row's values never carry into the next.
     */
    ContentValues contentValues;
    /**
     * Shared by Savesectionlist and getStudentlist; each of them closes it once every row has been
     * read.
     */
    Cursor cursor;
    CoordinatorLayout coordinatorLayout;
    SchoolListSectionAdapter schoolListSectionAdapter;
    /**
     * The row last tapped in the list, sent on as the Stobj extra.
     */
    TeacherLastChatHistoryList StDetailsobject;
    TextView txtactionTitale;
    TeacherStudentChatNameListAdapter stulistAdapter;
    /**
     * The same list object is handed to stulistAdapter, so it is only cleared and refilled in
     * place; the adapter then shows new rows on notifyDataSetChanged.
     */
    private List<TeacherLastChatHistoryList> stuDetailsList = new ArrayList<>();
    FloatingActionButton fabAllUserlst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_caht_student_name_list);
        act = this;

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        myDbSource = new MyDbSource(TeacherCahtStudentNameListActivity.this);
        contentValues = new ContentValues();
        intent = getIntent();
        // Every extra is read without a null check, so the launching intent must carry a Bundle;
        // getInt returns 0 when Calssid is absent.
        teacher_id = intent.getExtras().getString("teacher_id");
        teClassid = intent.getExtras().getInt("Calssid");
        testrClassname = intent.getExtras().getString("CalssName");
        teachernname = intent.getExtras().getString("teacher_name");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        // Drawn at the right end of the section label once a section has been chosen.
        icForwrd = act.getResources().getDrawable(R.drawable.ic_cir_spinner);

        mSwipeRefreshlst = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_lst);
        mSwipeRefreshlst.setOnRefreshListener(this);
        txtSectionselection = (TextView) findViewById(R.id.txt_section_selection);
        txtSectionselection.setOnClickListener(this);
        txtSectionselection.setTypeface(AppController.tazRegular);
        txtSectionTitale = (TextView) findViewById(R.id.txt_section_selct);
        txtSectionTitale.setTypeface(AppController.tazRegular);

        txtSectionTitale.setOnClickListener(this);
        layoutSection = (RelativeLayout) findViewById(R.id.layout_seaction);
        layoutSection.setOnClickListener(this);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        txtDataAlret = (TextView) findViewById(R.id.txt_st_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);
        lstofStudent = (RecyclerView) findViewById(R.id.lst_st_name);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lstofStudent.setLayoutManager(mLayoutManager);
        lstofStudent.setNestedScrollingEnabled(false);
        lstofStudent.setHasFixedSize(true);

        fabAllUserlst = (FloatingActionButton) findViewById(R.id.fab_all_userlist);
        fabAllUserlst.setOnClickListener(this);

        stulistAdapter = new TeacherStudentChatNameListAdapter(act, stuDetailsList);
        lstofStudent.setAdapter(stulistAdapter);

        lstofStudent.addOnItemTouchListener(
                new RecyclerItemClickListener(TeacherCahtStudentNameListActivity.this, lstofStudent, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // A tap copies the tapped row's student object and this screen's teacher
                        // and class extras into a chat-history intent; Personalchat is sent as the
                        // string "1".
                        StDetailsobject = stuDetailsList.get(position);
                        final Intent intent = new Intent(act, TeacherforStudentChatHistoryListActivity.class);
                        intent.putExtra("Personalchat", "1");
                        intent.putExtra("Stobj", StDetailsobject);
                        intent.putExtra("teId", teacher_id);
                        intent.putExtra("Calssid", teClassid);
                        intent.putExtra("CalssName", testrClassname);
                        intent.putExtra("teacher_name", teachernname);
                        act.startActivity(intent);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                })
        );



        // Runs after the current layout pass to show the spinner and start the first fetch.
        // onStart also calls getChatLatestHistory, and each call first cancels pending requests
        // under the same tag.
        mSwipeRefreshlst.post(
                new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshlst.setRefreshing(true);
                        getChatLatestHistory();

                    }
                }
        );
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh re-runs the same fetch; the spinner is switched off again in both Volley
        // callbacks.
        getChatLatestHistory();
    }

    /**
     * Builds a dialog with no title whose ListView is backed by sectionlist through a new
     * SchoolListSectionAdapter. getSectionList notifies that adapter after refilling the list, and
     * because the adapter is created here, this method must run before that notify.
     */
    private void showDialogSectionlist() {
        final Dialog dialog = new Dialog(TeacherCahtStudentNameListActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.alterdialog_sectionlist, null);
        final ListView listSection = (ListView) convertView.findViewById(R.id.lst_sectionlist_data);
        schoolListSectionAdapter = new SchoolListSectionAdapter(act, sectionlist);
        listSection.setAdapter(schoolListSectionAdapter);
        listSection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Picking a section stores its id and name, tints the tapped row green, shows the
                // name on the selector with the forward icon, then empties the chat list and
                // fetches it again.
                schoolListOfSectionObject = (SchoolListOfSectionObject) listSection.getItemAtPosition(position);

                TextView secName = (TextView) view.findViewById(R.id.txt_section_name);
                teSectionid = schoolListOfSectionObject.getSectionId();
                testrSectionName = schoolListOfSectionObject.getSectionName();
                secName.setTextColor(getResources().getColor(R.color.app_green));
                dialog.dismiss();
                txtSectionselection.setTextColor(getResources().getColor(R.color.black));
                txtSectionselection.setText(testrSectionName);
                txtSectionselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);
                // Clearing the list and notifying the adapter before the fetch makes the old rows
                // disappear at once rather than when the response arrives.
                stuDetailsList.clear();
                stulistAdapter.notifyDataSetChanged();
                getChatLatestHistory();
            }
        });
        TextView txtdailog_close = (TextView) convertView.findViewById(R.id.txt_dialog_close);
        txtdailog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.setContentView(convertView);
        dialog.show();
    }

    /**
     * Posts the class and teacher ids to fetch sections, caches them in the section table and
     * fills the dialog; the progress loader stays up until one of the two callbacks dismisses it.
     */
    private void getSectionList() {

        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject parm = new JSONObject();
        try {
            parm.put(AppConfigApi.strClssId, teClassid);
            parm.put(AppConfigApi.strTeacherId, teacher_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.strGetSatnderdList, parm, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject jsonObject) {

                Utils.dismissProgress();
                // The dialog opens before parsing because schoolListSectionAdapter is created
                // inside it and is notified after the loop; until then it shows sectionlist as
                // last loaded.
                showDialogSectionlist();
                JSONArray response = new JSONArray();
                try {
                    // Throws when the "response" key is missing
                    jsonObject.getString("response");
                    // A response value that is not an array makes getJSONArray throw before the
                    // delete, so the cached table is kept, response stays empty and nothing is
                    // refilled.
                    if (jsonObject.has("response")) {
                        response = jsonObject.getJSONArray("response");
                        myDbSource.delete("section");


                    }
                } catch (JSONException j) {
                    j.printStackTrace();
                }
                // Every JSON read comes before the first put, so a row missing a field throws, is
                // skipped by the empty catch, and leaves contentValues empty for the next row.
                if (response.length() > 0) {
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            JSONObject jsonobj = response.getJSONObject(i);
                            int section_id = jsonobj.getInt("section_id");
                            int class_id = jsonobj.getInt("class_id");
                            String section_alies = jsonobj.getString("section_alies");
                            String section_name = jsonobj.getString("section_name");
                            contentValues.put("section_id", section_id);
                            contentValues.put("section_name", section_name);
                            contentValues.put("section_alies", section_alies);
                            contentValues.put("class_id", class_id);
                            contentValues.put("section_teacher_id", teacher_id);
                            // Inserts a new section or overwrites the row with the same
                            // section_id, so repeats within one response collapse to one row;
                            // section_id is an int, so the SQL literal holds only its digits.
                            Cursor existing = myDbSource.getQueryResult("select * from section WHERE  section_id = '" + section_id + "'");
                            int existingCount = existing.getCount();
                            existing.close();
                            if (existingCount <= 0) {
                                myDbSource.insert("section", null, contentValues);
                                contentValues.clear();
                            } else {
                                myDbSource.update("section", contentValues, "section_id = '" + section_id + "'");
                                contentValues.clear();

                            }
                            // Reloads sectionlist from the table after each row, so once the loop
                            // ends it holds every stored section, highest id first.
                            Savesectionlist();

                        } catch (JSONException e) {

                        }

                    }
                    schoolListSectionAdapter.notifyDataSetChanged();

                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On failure the dialog still opens, filled from the cached section table, and
                // isInternetOn shows either the try-again dialog or the no-internet snackbar.
                Utils.dismissProgress();
                isInternetOn();
                showDialogSectionlist();
                Savesectionlist();
                schoolListSectionAdapter.notifyDataSetChanged();

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

        };

        // Each call first asks AppController to cancel pending requests under the getSectionList
        // tag, then queues this request under that tag.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getSectionList);
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.getSectionList);

    }

    /**
     * Reads every row of the section table into sectionlist, highest section_id first; the list is
     * cleared before the cursor is checked, so an empty table leaves it empty.
     */
    private void Savesectionlist() {
        cursor = myDbSource.getQueryResult("SELECT * FROM section ORDER BY section_id DESC");
        sectionlist.clear();
        if (cursor.moveToFirst()) {

            do {
                SchoolListOfSectionObject section = new SchoolListOfSectionObject();
                section.setSectionId((cursor.getInt(cursor.getColumnIndex("section_id"))));
                section.setSectionName((cursor.getString(cursor.getColumnIndex("section_name"))));
                section.setClassId(cursor.getInt(cursor.getColumnIndex("class_id")));
                section.setSectionAlies((cursor.getString(cursor.getColumnIndex("section_alies"))));
                section.setSectionTeacherId(cursor.getInt(cursor.getColumnIndex("section_teacher_id")));
                sectionlist.add(section);

            } while (cursor.moveToNext());
        }
        cursor.close();

    }


    @Override
    public void onClick(View v) {
        // Each of the three section views starts the section fetch and makes the other two
        // unclickable.
        if (v == layoutSection) {
            txtSectionTitale.setClickable(false);
            txtSectionselection.setClickable(false);
            getSectionList();
        } else if (v == txtSectionselection) {
            layoutSection.setClickable(false);
            txtSectionTitale.setClickable(false);
            getSectionList();
        } else if (v == txtSectionTitale) {
            layoutSection.setClickable(false);
            txtSectionselection.setClickable(false);
            getSectionList();
        } else if (v == fabAllUserlst) {
            intent = new Intent(act, TecherChatforAllStudnetListActivity.class);
            intent.putExtra("teacher_id", teacher_id);
            intent.putExtra("loginSchoolid", loginSchoolid);
            intent.putExtra("Calssid", teClassid);
            intent.putExtra("CalssName", testrClassname);
            intent.putExtra("teacher_name", teachernname);
            act.startActivity(intent);
        }
    }

    /**
     * Posts the teacher id, the teacher user-type string and the school id, and on success
     * replaces the cached latest-chat rows; the spinner is switched on here and off at the end of
     * both callbacks.
     */
    private void getChatLatestHistory() {
        mSwipeRefreshlst.setRefreshing(true);
        JSONObject parm = new JSONObject();
        try {
            parm.put(AppConfigApi.strMsgFrom,teacher_id);
            parm.put(AppConfigApi.strMsgType,getResources().getString(R.string.str_user_type_te));
            parm.put(AppConfigApi.strUserSchoolid,loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("Parm.." + parm);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.strGetLatestHistoryChat, parm, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject jsonObject) {
                Utils.Log("jsonObject.." + jsonObject);
                JSONArray response = new JSONArray();
                try {
                    String responseValue = jsonObject.getString("response");
                    // When response is the string false, the empty-state text is shown, and the
                    // cached table and the current list are left as they are.
                    if (responseValue.equalsIgnoreCase("false")) {
                    txtDataAlret.setVisibility(View.VISIBLE);
                    } else {
                            // Cached rows are deleted only after the response has parsed as an
                            // array, so a malformed reply keeps the old cache.
                            response = jsonObject.getJSONArray("response");
                            myDbSource.delete("teacher_chat_last_history");
                            }
                } catch (JSONException j) {
                    j.printStackTrace();
                }
                if (response.length() > 0) {
                    for (int i = 0; i < response.length(); i++) {
                        try {
                        JSONObject jsonobj = response.getJSONObject(i);
                        String st_id= jsonobj.getString("student_id");
                        String st_name = jsonobj.getString("student_name");
                        String st_profile_pic = jsonobj.getString("student_profile_pic");
                        String msg = jsonobj.getString("message");
                        String msg_date = jsonobj.getString("message_date");
                        String msg_time = jsonobj.getString("message_time");
                        String stgender = jsonobj.getString("student_gender");
                        String resumedTime;
                        String datestr;
                        // A row with an empty or unparseable time or date is skipped by continue
                        // before anything is written. Example: a time of 14:05:00 parses with
                        // HH:mm:ss and comes out of h:mm a as 2:05 PM in an English locale.
                        if(msg_time!=null && !msg_time.isEmpty()){
                        SimpleDateFormat input=new SimpleDateFormat("HH:mm:ss");
                            Date mDateTime = null;
                            try {
                                mDateTime = input.parse(msg_time);
                            } catch (ParseException e) {
                                e.printStackTrace();
                                continue;
                            }
                            SimpleDateFormat resumeTime = new SimpleDateFormat("h:mm a");
                            resumedTime = resumeTime.format(mDateTime);
                            Utils.Log("Msg,,,,t..."+resumedTime);
                        } else {
                            continue;
                        }
                            if(msg_date!=null && !msg_date.isEmpty()){
                                SimpleDateFormat input=new SimpleDateFormat("yyyy-MM-dd");
                                Date mDate = null;
                                try {
                                    mDate = input.parse(msg_date);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    continue;
                                }
                                // The date is reduced to the day number and the short month name,
                                // so the year is not stored.
                                SimpleDateFormat resumeDate = new SimpleDateFormat("d MMM");
                                datestr = resumeDate.format(mDate);

                            } else {
                                continue;
                            }
                         // The stored time and date are the reformatted strings rather than the
                         // server's, so the lookup below compares against those same formats.
                         contentValues.put("chat_last_student_id",st_id);
                            contentValues.put("chat_last_student_name",st_name);
                            contentValues.put("chat_last_student_profile_pic",st_profile_pic);
                            contentValues.put("chat_last_message",msg);
                            contentValues.put("chat_last_message_date",datestr);//Date
                            contentValues.put("chat_last_message_time",resumedTime);// Time
                            contentValues.put("chat_last_school_id",loginSchoolid);
                            contentValues.put("chat_last_student_gender",stgender);
                            // Quotes doubled so apostrophes in the values don't break the SQL literals
                            String stIdSql = st_id.replace("'", "''");
                            String msgSql = msg.replace("'", "''");
                            // Finds a row with the same student, time, message and date; the time
                            // and date come from SimpleDateFormat output, so only the id and the
                            // message need their quotes doubled.
                            Cursor existing = myDbSource.getQueryResult("select * from teacher_chat_last_history WHERE chat_last_student_id = '" + stIdSql + "'" + " AND " + "chat_last_message_time" + " ='" + resumedTime + "'"+ "  AND " + "chat_last_message" + " = '" + msgSql + "'" + "  AND " + "chat_last_message_date" + " = '" + datestr + "'");
                            int existingCount = existing.getCount();
                            existing.close();
                            // A matching row is rewritten with the same values instead of being
                            // inserted again, so an entry repeated within one response leaves a
                            // single cached row.
                            if (existingCount <= 0) {
                                myDbSource.insert("teacher_chat_last_history", null, contentValues);
                                contentValues.clear();
                            } else {
                                myDbSource.update("teacher_chat_last_history", contentValues, "chat_last_student_id = '" + stIdSql + "'" + " AND " + "chat_last_message_time" + " ='" + resumedTime + "'"+ "  AND " + "chat_last_message" + " = '" + msgSql + "'" + "  AND " + "chat_last_message_date" + " = '" + datestr + "'");
                                contentValues.clear();
                         }

                            // Rebuilds stuDetailsList from the whole table after each stored row;
                            // the adapter is notified once, after the loop.
                            getStudentlist();
                        } catch (JSONException e) {
                        }
                    }

                    stulistAdapter.notifyDataSetChanged();

                }
                // Reached on every success path, including the false and malformed-response cases,
                // so the spinner stops even when nothing was stored.
                mSwipeRefreshlst.setRefreshing(false);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Utils.Log("er......"+volleyError);
                // On failure the list is rebuilt from the cached rows, so the last successful
                // fetch stays visible; isInternetOn then explains the failure.
                getStudentlist();
                stulistAdapter.notifyDataSetChanged();
                isInternetOn();
                mSwipeRefreshlst.setRefreshing(false);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

        };

        // Each fetch asks AppController to cancel pending requests under this tag before queuing
        // itself under it; onCreate, onStart, pull-to-refresh and the section dialog all come
        // through here.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getLatestChatHistorylist);

        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.getLatestChatHistorylist);

    }

    /**
     * Reads every cached latest-chat row into stuDetailsList and shows the empty-state text only
     * when no row was read. It does not notify the adapter, so each caller does.
     */
    private void getStudentlist() {
        cursor = myDbSource.getQueryResult("select *  from teacher_chat_last_history order  by datetime(chat_last_message_date) DESC");
        stuDetailsList.clear();
        if (cursor.moveToFirst()) {
            do {
                TeacherLastChatHistoryList tHistoryobj = new TeacherLastChatHistoryList();
                tHistoryobj.setLastStId((cursor.getString(cursor.getColumnIndex("chat_last_student_id"))));
                tHistoryobj.setLastStName((cursor.getString(cursor.getColumnIndex("chat_last_student_name"))));
                tHistoryobj.setLstStImg((cursor.getString(cursor.getColumnIndex("chat_last_student_profile_pic"))));
                tHistoryobj.setLastMsg((cursor.getString(cursor.getColumnIndex("chat_last_message"))));
                tHistoryobj.setLastMsgDate((cursor.getString(cursor.getColumnIndex("chat_last_message_date"))));
                tHistoryobj.setLastMsgTime((cursor.getString(cursor.getColumnIndex("chat_last_message_time"))));
                tHistoryobj.setLastSchoolId((cursor.getString(cursor.getColumnIndex("chat_last_school_id"))));
                tHistoryobj.setLastStGender((cursor.getString(cursor.getColumnIndex("chat_last_student_gender"))));
                stuDetailsList.add(tHistoryobj);

            } while (cursor.moveToNext());
        }
        cursor.close();
        txtDataAlret.setVisibility(stuDetailsList.size()>0? View.GONE:View.VISIBLE);
    }

    /**
     * Called only from the failure callbacks. If network type 0 or 1 is connected or connecting, a
     * try-again alert is shown unless the activity is finishing, and true is returned. Otherwise,
     * if either type is disconnected, the no-internet snackbar is shown. When neither check
     * matches, for example when both states are null, nothing is shown and false is returned; the
     * callers here ignore the return value.
     */
    public final boolean isInternetOn() {

        ConnectivityManager connec =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (stateOf(connec, 0) ==
                NetworkInfo.State.CONNECTED ||
                stateOf(connec, 0) ==
                        NetworkInfo.State.CONNECTING ||
                stateOf(connec, 1) ==
                        NetworkInfo.State.CONNECTING ||
                stateOf(connec, 1) ==
                        NetworkInfo.State.CONNECTED) {
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;
        } else if (
                stateOf(connec, 0) ==
                        NetworkInfo.State.DISCONNECTED ||
                        stateOf(connec, 1) ==
                                NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }

        return false;
    }

    /**
     * Returns null when the device reports no network of that type, so the comparisons above treat
     * a missing type as neither connected nor disconnected.
     */
    private NetworkInfo.State stateOf(ConnectivityManager connec, int type) {
        NetworkInfo info = connec.getNetworkInfo(type);
        return info == null ? null : info.getState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen instead of navigating to a parent activity.
        if (id == android.R.id.home) {
            act.finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        act.finish();

    }
    /**
     * A generic try-again alert; the OK listener is empty, and the dialog closes because
     * AlertDialog dismisses itself when one of its buttons is pressed.
     */
    private void UploadFaiedalterDailogMsg() {
        AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_sorry_try_again));
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.show();
    }

    @Override
    protected void onStart() {
        // Fetches before super.onStart, so every return to this screen, such as coming back from a
        // chat, reloads the latest messages.
        getChatLatestHistory();
        super.onStart();
        Utils.Log("INSIDE: onStart");
    }

    /**
     * Shows a long no-internet snackbar on the coordinator layout with a colored Retry action and
     * recolored message text; Retry has an empty listener, so tapping it only dismisses the
     * snackbar.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        // The message view is found by the design library's snackbar_text id so that its text
        // color can be changed.
        TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

}
