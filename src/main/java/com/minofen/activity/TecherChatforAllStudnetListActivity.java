/*
 * Lets a teacher pick one section of a class and then browse, search and open that section's
 * students for chat. A tap on the section row fetches the teacher's sections with a POST request,
 * caches them in the local section table and shows them in a dialog. Choosing one stores its id
 * and triggers a second POST for that section's students. Student rows are upserted into the
 * te_chat_student_list table, and the on-screen list is rebuilt from that table, so a failed
 * request still shows what was cached earlier. The search box filters the adapter, and a tap on a
 * row opens the chat history screen with the chosen student.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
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
import com.minofen.adapter.TeachergetChatStudentAllListAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.SchoolListOfSectionObject;
import com.minofen.objects.TeacherGetStudentListforChatObject;
import com.minofen.views.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the three section-picker views wired in onCreate share one
 * onClick handler.
 */
public class TecherChatforAllStudnetListActivity extends AppCompatActivity implements View.OnClickListener {
    TextView txtactionTitale, txtSectionselection, txtSectionTitale, txtDataAlret;
    Toolbar mToolbar;
    SwipeRefreshLayout mSwipeRefreshlst;
    CoordinatorLayout coordinatorLayout;
    RecyclerView lstofStudent;
    RelativeLayout layoutSection;
    TeachergetChatStudentAllListAdapter stulistAdapter;
    /**
     * Backing list handed to the student adapter in onCreate. It is cleared and refilled in place,
     * never replaced, so notifyDataSetChanged on that adapter shows the new rows.
     */
    private List<TeacherGetStudentListforChatObject> stuDetailsList = new ArrayList<>();
    TeacherGetStudentListforChatObject StDetailsobject;
    /**
     * Shared by getStudentlist and Savesectionlist. Each of them opens it, reads every row and
     * closes it before returning.
     */
    Cursor cursor;
    /**
     * One ContentValues object is reused for every insert and update. Each write is followed by
     * clear(), so the next row starts empty and no column of a section row carries into a student
     * row, or the reverse.
     */
    ContentValues contentValues;
    MyDbSource myDbSource;
    public SchoolListOfSectionObject schoolListOfSectionObject;
    /**
     * teSectionid stays 0 until a section is chosen in the dialog. It is sent in the student
     * request and used to filter the cached rows.
     */
    int teSectionid, teClassid;
    String teacher_id, loginSchoolid, testrClassname, testrSectionName, teachernname;
    Activity act;
    Intent intent;
    /**
     * Backing list for the section dialog's adapter, filled only by Savesectionlist from the
     * section table.
     */
    List<SchoolListOfSectionObject> sectionlist = new ArrayList<>();
    LinearLayoutManager mLayoutManager;
    /**
     * Created anew each time the section dialog is built; getSectionList relies on the dialog
     * being built before it calls notifyDataSetChanged on this adapter.
     */
    SchoolListSectionAdapter schoolListSectionAdapter;
    /**
     * Forward icon placed on the right of the section label once a section is picked.
     */
    Drawable icForwrd;

    /**
     * Reads the teacher, class and school details from the launching intent. The extras must be
     * present, since getExtras() is dereferenced directly. No student request is made here, so the
     * list starts empty until a section is chosen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_techer_chatfor_all_studnet_list);
        act = this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale= (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        // The database helper is created once here and reused by every cache read and write on
        // this screen.
        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();
        intent = getIntent();
        teacher_id = intent.getExtras().getString("teacher_id");
        teClassid = intent.getExtras().getInt("Calssid");
        testrClassname = intent.getExtras().getString("CalssName");
        teachernname = intent.getExtras().getString("teacher_name");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        Utils.Log("Classid,," + teClassid + "teId.." + teacher_id + "Clasnmae.." + testrClassname + "schoolId.." + loginSchoolid + "teName.." + teachernname);

        icForwrd = act.getResources().getDrawable(R.drawable.ic_cir_spinner);
        mSwipeRefreshlst = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_lst);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        txtSectionselection = (TextView) findViewById(R.id.txt_section_selection);
        txtSectionselection.setOnClickListener(this);
        txtSectionselection.setTypeface(AppController.tazRegular);
        txtSectionTitale = (TextView) findViewById(R.id.txt_section_selct);
        txtSectionTitale.setTypeface(AppController.tazRegular);
        txtSectionTitale.setOnClickListener(this);
        layoutSection = (RelativeLayout) findViewById(R.id.layout_seaction);
        layoutSection.setOnClickListener(this);
        txtDataAlret = (TextView) findViewById(R.id.txt_st_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);
        lstofStudent = (RecyclerView) findViewById(R.id.lst_st_name);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lstofStudent.setLayoutManager(mLayoutManager);
        lstofStudent.setNestedScrollingEnabled(false);
        lstofStudent.setHasFixedSize(true);
        // The adapter wraps stuDetailsList itself, so later in-place changes to that list are what
        // it displays.
        stulistAdapter = new TeachergetChatStudentAllListAdapter(act, stuDetailsList);
        lstofStudent.setAdapter(stulistAdapter);

        // Item taps are caught by a touch listener on the RecyclerView rather than inside the
        // adapter's view holders.
        lstofStudent.addOnItemTouchListener(new RecyclerItemClickListener(this, lstofStudent, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the rows shown, which a search narrows, and the selected
                // object is passed on as the "Stobj" extra.
                StDetailsobject = stulistAdapter.mFilteredarrDirList.get(position);
                // Opens the history screen for this one student. "Personalchat" is sent as "2".
                // The class and teacher-name extras are forwarded under the same keys this screen
                // received, but the teacher id goes out as "teId".
                Intent intent = new Intent(act, TeacherforStudentChatHistoryListActivity.class);
                intent.putExtra("Personalchat", "2");
                intent.putExtra("Stobj",StDetailsobject);
                intent.putExtra("teId",teacher_id);
                intent.putExtra("Calssid",teClassid);
                intent.putExtra("CalssName",testrClassname);
                intent.putExtra("teacher_name",teachernname);
                act.startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

    }

    /**
     * Any of the three section views opens the section picker. Each path first makes the other two
     * views non-clickable and then starts the same section request.
     */
    @Override
    public void onClick(View v) {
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
        }

    }

    /**
     * Fetches and caches the students of the chosen class and section, sending class id, section
     * id and school id. The refresh spinner shows while the request runs and is hidden on both the
     * success and the error path.
     */
    private void getStuDeatilslist() {
        mSwipeRefreshlst.setRefreshing(true);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strClssId, teClassid);
            jsonObject.put(AppConfigApi.strSectionId, teSectionid);
            jsonObject.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On success the server's "response" field is expected to hold either the string "false"
        // or an array of student objects.
        JsonObjectRequest getchattestudentlist = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetChatStudentalllist, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.Log("St,,,,,,,,,,,,,,,,," + response);
                JSONArray jsonArray = new JSONArray();
                try {
                    // If "response" is missing, getString throws and the outer catch ends parsing
                    // with the table untouched. The string "false" shows the empty-data alert, and
                    // the getJSONArray call below then throws for the same value, so the earlier
                    // cached rows are not deleted.
                    if (response.getString("response").equalsIgnoreCase("false")) {
                        txtDataAlret.setVisibility(View.VISIBLE);
                    }
                    if (response.has("response")) {
                        jsonArray = response.getJSONArray("response");
                        // Delete Table
                        myDbSource.delete("te_chat_student_list");
                    }
                    if (jsonArray.length() > 0) {

                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {
                                // All four fields are read before any put. A row missing one of
                                // them throws here and is skipped by the inner catch without
                                // leaving partial values in contentValues.
                                JSONObject jsonObjectst = jsonArray.getJSONObject(i);
                                String student_id = jsonObjectst.getString("student_id");
                                String student_name = jsonObjectst.getString("student_name");
                                String student_gender = jsonObjectst.getString("student_gender");
                                String student_profile_pic = jsonObjectst.getString("student_profile_pic");
                                Utils.Log("getStuDetailslist,,,,,,,,,,,,,,,,," + jsonObjectst);
                                contentValues.put("te_chat_studentid", student_id);
                                contentValues.put("te_chat_student_name", student_name);
                                contentValues.put("te_chat_student_gender", student_gender);
                                contentValues.put("te_chat_student_profilepic", student_profile_pic);
                                contentValues.put("te_chat_student_classid", teClassid);
                                contentValues.put("te_chat_student_sectionid", teSectionid);
                                contentValues.put("te_chat_student_schoolid", loginSchoolid);
                                contentValues.put("te_chat_student_teacherid", teacher_id);
                                //Student Data
                                String getStduentdata = "select * from te_chat_student_list WHERE  te_chat_studentid = " + DatabaseUtils.sqlEscapeString(student_id);
                                Cursor cursorClassandSection = myDbSource.getQueryResult(getStduentdata);
                                if (cursorClassandSection.getCount() <= 0) {
                                    myDbSource.insert("te_chat_student_list", null, contentValues);
                                    contentValues.clear();
                                } else {
                                    myDbSource.update("te_chat_student_list", contentValues, "te_chat_studentid = " + DatabaseUtils.sqlEscapeString(student_id));
                                    contentValues.clear();
                                }
                                cursorClassandSection.close();
                                // The visible list is rebuilt from the table after every stored
                                // row. After the loop it holds all stored students of the current
                                // class and section, and the adapter is notified once.
                                getStudentlist();


                            } catch (JSONException e) {

                            }
                        }

                        stulistAdapter.notifyDataSetChanged();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSwipeRefreshlst.setRefreshing(false);


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the list is filled from whatever the table already holds for this
                // class and section. isInternetOn then decides between a try-again dialog and a
                // no-internet snackbar.
                getStudentlist();
                stulistAdapter.notifyDataSetChanged();
                isInternetOn();
                mSwipeRefreshlst.setRefreshing(false);

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        // Any request still pending under this tag is cancelled before the new one is queued under
        // it, so a quick second section choice supersedes the first.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getTeChatallStudentlist);
        AppController.getInstance().addToRequestQueue(getchattestudentlist, RequestQueue.getTeChatallStudentlist);

    }

    /**
     * Reloads stuDetailsList from the cache for the current class and section, in ascending
     * student id order. Both ids are compared as quoted literals, so before a section is picked
     * teSectionid is 0 and only rows stored with section 0 match. The empty-data alert is shown
     * exactly when no row matched.
     */
    private void getStudentlist() {
        String getAllTeacherChatList = "SELECT * FROM te_chat_student_list WHERE te_chat_student_classid = '" + teClassid + "' " + " AND te_chat_student_sectionid = '" + teSectionid + "' " + "ORDER BY te_chat_studentid ASC";
        cursor = myDbSource.getQueryResult(getAllTeacherChatList);
        // The list is cleared in place after the query runs, because the adapter holds this same
        // list.
        stuDetailsList.clear();
        if (cursor.moveToFirst()) {
            do {
                TeacherGetStudentListforChatObject StuobjectList = new TeacherGetStudentListforChatObject();
                StuobjectList.setTegetStuId(cursor.getString(cursor.getColumnIndex("te_chat_studentid")));
                StuobjectList.setTegetStName(cursor.getString(cursor.getColumnIndex("te_chat_student_name")));
                StuobjectList.setTegetStGender(cursor.getString(cursor.getColumnIndex("te_chat_student_gender")));
                StuobjectList.setTegetStClassid(cursor.getString(cursor.getColumnIndex("te_chat_student_classid")));
                StuobjectList.setTegetStSectionid(cursor.getString(cursor.getColumnIndex("te_chat_student_sectionid")));
                StuobjectList.setTegetStSchoolid(cursor.getString(cursor.getColumnIndex("te_chat_student_schoolid")));
                StuobjectList.setTegetStProfilepic(cursor.getString(cursor.getColumnIndex("te_chat_student_profilepic")));
                StuobjectList.setTegetStTeacherid(cursor.getString(cursor.getColumnIndex("te_chat_student_teacherid")));
                stuDetailsList.add(StuobjectList);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        txtDataAlret.setVisibility(stuDetailsList.size() > 0 ? View.GONE : View.VISIBLE);

    }

    /**
     * Fetches the teacher's sections for this class and shows them in a picker dialog. The dialog
     * appears on both success and error, so the teacher can still choose from sections cached by
     * an earlier reply when the request fails.
     */
    private void getSectionList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strClssId, teClassid);
            jsonObject.put(AppConfigApi.strTeacherId, teacher_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest sectionListrequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetSatnderdList, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();
                // The dialog is built before parsing because building it creates
                // schoolListSectionAdapter, which the loop below notifies. The dialog first shows
                // the current sectionlist and updates once rows are stored.
                showDialogSectionlist();
                JSONArray jsonArray = new JSONArray();
                try {
                    // Only an array reply clears and refills the section table. The string "false"
                    // leaves the table as it is, and a missing field throws and is logged.
                    if (!response.getString("response").equalsIgnoreCase("false")) {
                        jsonArray = response.getJSONArray("response");
                        // Delete Table
                        myDbSource.delete("section");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            JSONObject jsonObjectSubCondtition = jsonArray.getJSONObject(i);
                            // section_id and class_id are read as ints. A row where either is
                            // missing or not numeric is skipped by the inner catch before anything
                            // is put.
                            int section_id = jsonObjectSubCondtition.getInt("section_id");
                            int class_id = jsonObjectSubCondtition.getInt("class_id");
                            String section_alies = jsonObjectSubCondtition.getString("section_alies");
                            String section_name = jsonObjectSubCondtition.getString("section_name");
                            contentValues.put("section_id", section_id);
                            contentValues.put("section_name", section_name);
                            contentValues.put("section_alies", section_alies);
                            contentValues.put("class_id", class_id);
                            contentValues.put("section_teacher_id", teacher_id);
                            // Upsert keyed on section_id: a new id is inserted and an existing one
                            // is overwritten, with the teacher id stored alongside it.
                            String getachNum = "select * from section WHERE  section_id = '" + section_id + "'";
                            Cursor cursorCheck = myDbSource.getQueryResult(getachNum);
                            if (cursorCheck.getCount() <= 0) {
                                myDbSource.insert("section", null, contentValues);
                                contentValues.clear();
                            } else {
                                myDbSource.update("section", contentValues, "section_id = '" + section_id + "'");
                                contentValues.clear();
                            }
                            cursorCheck.close();

                            // Savesectionlist reloads the table into sectionlist after each row,
                            // so after the loop the dialog's list matches the table.
                            Savesectionlist();


                        } catch (JSONException e) {

                        }


                    }


                    schoolListSectionAdapter.notifyDataSetChanged();


                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                isInternetOn();
                // On error the dialog is shown first, and then sectionlist is refilled from
                // sections cached by an earlier successful reply.
                showDialogSectionlist();
                Savesectionlist();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        AppController.getInstance().cancelPendingRequests(RequestQueue.getSectionList);
        AppController.getInstance().addToRequestQueue(sectionListrequest, RequestQueue.getSectionList);
    }

    /**
     * Builds a fresh title-less dialog with a new adapter over sectionlist each time it is called.
     * Choosing a section records its id and name, shows the name on the picker label with the
     * forward icon, empties the visible students and starts the student request for that section.
     */
    private void showDialogSectionlist() {
        final Dialog dialog = new Dialog(TecherChatforAllStudnetListActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.alterdialog_sectionlist, null);
        final ListView listSection = (ListView) convertView.findViewById(R.id.lst_sectionlist_data);
        schoolListSectionAdapter = new SchoolListSectionAdapter(act, sectionlist);
        listSection.setAdapter(schoolListSectionAdapter);
        listSection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns the adapter's item, so the section id comes from the
                // object shown in that row.
                schoolListOfSectionObject = (SchoolListOfSectionObject) listSection.getItemAtPosition(position);
                TextView sectionname = (TextView) view.findViewById(R.id.txt_section_name);
                teSectionid = schoolListOfSectionObject.getSectionId();
                testrSectionName = schoolListOfSectionObject.getSectionName();
                sectionname.setTextColor(getResources().getColor(R.color.app_green));
                dialog.dismiss();
                txtSectionselection.setTextColor(getResources().getColor(R.color.black));
                txtSectionselection.setText(testrSectionName);
                txtSectionselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);
                // The student list is emptied and the adapter notified before the request, so the
                // previous section's students do not stay on screen while the new ones load.
                stuDetailsList.clear();
                stulistAdapter.notifyDataSetChanged();
                getStuDeatilslist();


            }
        });
        TextView textClose = (TextView) convertView.findViewById(R.id.txt_dialog_close);
        textClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(convertView);

        dialog.show();

    }

    /**
     * Loads every row of the section table into sectionlist in descending id order, without
     * filtering by class or teacher. For example, stored ids 3, 7 and 5 are listed as 7, 5, 3.
     */
    private void Savesectionlist() {
        String getAllTeacherChatList = "SELECT * FROM section ORDER BY section_id DESC";
        cursor = myDbSource.getQueryResult(getAllTeacherChatList);
        sectionlist.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfSectionObject SectionlistObject = new SchoolListOfSectionObject();
                SectionlistObject.setSectionId(cursor.getInt(cursor.getColumnIndex("section_id")));
                SectionlistObject.setSectionName(cursor.getString(cursor.getColumnIndex("section_name")));
                SectionlistObject.setClassId(cursor.getInt(cursor.getColumnIndex("class_id")));
                SectionlistObject.setSectionAlies(cursor.getString(cursor.getColumnIndex("section_alies")));
                SectionlistObject.setSectionTeacherId(cursor.getInt(cursor.getColumnIndex("section_teacher_id")));
                sectionlist.add(SectionlistObject);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Called after a failed request to tell the user why. Types 0 and 1 are
     * ConnectivityManager.TYPE_MOBILE and TYPE_WIFI. If either is connected or connecting, the
     * failure is reported with a try-again dialog and true is returned; otherwise, if either is
     * disconnected, a no-internet snackbar is shown and false is returned. Because the first test
     * is checked first, mobile disconnected with Wi-Fi connected still takes the dialog branch. If
     * no state matches, nothing is shown and false is returned.
     */
    public final boolean isInternetOn() {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getBaseContext().getSystemService(TecherChatforAllStudnetListActivity.this.CONNECTIVITY_SERVICE);
        // Check for network connections
        if (isNetworkState(connec, 0, NetworkInfo.State.CONNECTED) ||
                isNetworkState(connec, 0, NetworkInfo.State.CONNECTING) ||
                isNetworkState(connec, 1, NetworkInfo.State.CONNECTING) ||
                isNetworkState(connec, 1, NetworkInfo.State.CONNECTED)) {
            // The dialog is skipped while the activity is finishing, because a window cannot be
            // shown for an activity that is going away.
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }

            return true;

        } else if (isNetworkState(connec, 0, NetworkInfo.State.DISCONNECTED) ||
                isNetworkState(connec, 1, NetworkInfo.State.DISCONNECTED)) {

            Snackbar();
            return false;
        }
        return false;
    }

    /**
     * getNetworkInfo returns null for a network type the device does not support, and that counts
     * as not being in the given state.
     */
    private boolean isNetworkState(ConnectivityManager connec, int type, NetworkInfo.State state) {
        NetworkInfo info = connec.getNetworkInfo(type);
        return info != null && info.getState() == state;
    }

    /**
     * Notice that the request failed even though a network is present; tapping OK only closes the
     * dialog.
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
     * Long no-internet snackbar anchored to the coordinator layout, with a retry action and
     * recoloured action and message text. The message view is found by the support library's
     * snackbar_text id.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

        // Changing action button text color
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        // Changing message text color
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }
    /**
     * Up navigation finishes this screen. The search item is consumed here because its action view
     * handles the input.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_search:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Inflates the search menu and wires its SearchView to the student adapter's filter.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actionbar_with_searchview, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);

        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean queryTextFocused) {

            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextChange(String newText) {
                // Each text change filters the adapter with the trimmed query. The row click reads
                // the same filtered list, so tapped positions match the rows shown.
                stulistAdapter.getFilter().filter(newText.toString().trim());
                lstofStudent.invalidate();
                return true;
            }

            // Returning false leaves submit to the SearchView's default handling, since filtering
            // already happened as the text changed.
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
        // Both callbacks return true, so the search view is allowed to expand and to collapse.
        MenuItemCompat.setOnActionExpandListener(searchItem,
                new MenuItemCompat.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        return true;  // Return true to collapse action view
                    }

                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        return true;  // Return true to expand action view
                    }
                });
        return true;
    }

}
