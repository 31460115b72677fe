/*
 * Lets a teacher choose students for a new fee and send that fee to the server, using the fee
 * details and the class, section, teacher and school ids from the launching intent. On start it
 * requests the class roll count. Only when that reply parses does it fetch the students of the
 * class and section, upsert them into the local teattenstudentlist table and rebuild the adapter's
 * list from that table, sorted by roll number. If the student request fails, whatever the table
 * already holds is shown instead. The save action posts the fee with the roll list shared with the
 * adapter; on success it prepends a pending entry to the fees history fragment's static list,
 * signals the shared observer and closes.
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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.TeacherFeesStudentSelctionlistAdapter;
import com.minofen.common.ObserverID;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.fragment.TeacherFeesHistoryListOnlyFragment;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.FeesListStudentDetailsListObject;
import com.minofen.objects.TeacherFeesHistoryListObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherAddFeesSelectStudentActivity extends AppCompatActivity {
    Toolbar mToolbar ;
    TextView txtactionTitale,txtApsent,txtPresent,txtDataAlret;
    Activity act;
    CoordinatorLayout coordinatorLayout;
    LinearLayout linerRecycle;
    Intent intent;
    String teacher_id,loginSchoolid;
    RecyclerView lstofStudent;
    /**
     * teClassid and teSectionid come from the intent, are sent with every request and filter the
     * local table; TotalCount holds the count from the roll count reply and is only written to the
     * log afterwards.
     */
    int teClassid,teSectionid,TotalCount,i;
    private LinearLayoutManager mLayoutManager;
    TeacherFeesStudentSelctionlistAdapter stulistAdapter;
    String strFeesTitle,strFeesReason,strFeesAmount,strFeesStartdate,strFeesDuedate;
    MenuItem item;
    TextView Saveattendence;
    public TeacherFeesHistoryListObject teacherFeesHistoryListObject;
    private List<TeacherFeesHistoryListObject> adminFeeshistory = new ArrayList<>();
    /**
     * Backs the adapter created in onCreate, so it is cleared and refilled in place rather than
     * replaced, and each change must be followed by notifyDataSetChanged for the list to redraw.
     */
    private List<FeesListStudentDetailsListObject> stuDetailsList = new ArrayList<FeesListStudentDetailsListObject>();
    /**
     * Handed to the adapter in onCreate and sent as the fee's student list in AddFeesinlist;
     * nothing in this activity adds to it, so any entries arrive through that shared reference.
     */
    private List<String> rollnoList = new ArrayList<String>();
    private static final int ENTER_DATA_REQUEST_CODE = 1 ;
    MyDbSource myDbSource;
    /**
     * Reused by every getStudentlist call, which opens and closes it each time.
     */
    Cursor cursor;
    /**
     * Reused for every student row in the download loop; it is cleared after each insert or update
     * so one student's values never carry into the next.
     */
    ContentValues contentValues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_add_fees_select_student);
        act = this;
        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale= (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        linerRecycle = (LinearLayout) findViewById(R.id.liner_recycle);
        intent = act.getIntent();
        // The intent must carry an extras bundle, since getExtras() is used without a null check;
        // an absent int extra reads as 0, which matters for the class and section check after
        // saving.
        teacher_id = intent.getExtras().getString("teacher_id");
        teClassid = intent.getExtras().getInt("teClassid");
        teSectionid = intent.getExtras().getInt("teSectionid");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        strFeesTitle = intent.getExtras().getString("feesTitle");
        strFeesReason = intent.getExtras().getString("feesReason");
        strFeesAmount = intent.getExtras().getString("feesAmount");
        strFeesStartdate = intent.getExtras().getString("feesStartdate");
        strFeesDuedate = intent.getExtras().getString("feesDuedate");
        txtApsent = (TextView) findViewById(R.id.txt_apsent);
        txtApsent.setTypeface(AppController.tazRegular);
        txtPresent = (TextView) findViewById(R.id.txt_present);
        txtPresent.setTypeface(AppController.tazRegular);
        // Called before txtDataAlret and the adapter are assigned; this works because Volley
        // delivers the reply on the main thread after onCreate has returned, by which time both
        // exist.
        getCountClassroll();
        txtDataAlret = (TextView) findViewById(R.id.txt_atten_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);
        lstofStudent= (RecyclerView) findViewById(R.id.lst_student);
        mLayoutManager = new LinearLayoutManager(act);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lstofStudent.setLayoutManager(mLayoutManager);
        lstofStudent.setNestedScrollingEnabled(false);
        lstofStudent.setHasFixedSize(true);
        stulistAdapter = new TeacherFeesStudentSelctionlistAdapter(act,stuDetailsList,rollnoList);
        lstofStudent.setAdapter(stulistAdapter);
    }

    //Count class roll, then load the student list
    public void getCountClassroll(){
        JSONObject parms = new JSONObject();
        // A JSONException while building the body is only printed, and the request is still sent
        // with whatever keys were added.
        try {
            parms.put(AppConfigApi.strClssId, teClassid);
            parms.put(AppConfigApi.strSectionId, teSectionid);
            parms.put(AppConfigApi.strUserSchoolid,loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Any successful reply first empties teattendence; the visible list is cleared and the
        // student download started only if count parses, so a reply without count leaves no fetch
        // running.
        JsonObjectRequest getcountclassroll = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strgeClassRollno, parms, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject responseobj) {
                myDbSource.delete("teattendence");
                    try {
                        TotalCount = responseobj.getInt("count");
                        stuDetailsList.clear();
                        stulistAdapter.notifyDataSetChanged();
                        getStuDeatilslist();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Utils.Log("'''''''''''''''''''");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed count request is only logged, and the student list is then never
                // requested.
                Log.e("", "Add attendence Error: " + error.getMessage());
            }
        }) {
            /** Passing some request headers* */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Cancelling by tag before adding drops any still-pending count request, so only the
        // latest call reports back.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getClassRollnoattendence);
        AppController.getInstance().addToRequestQueue(getcountclassroll, RequestQueue.getClassRollnoattendence);
    }

    //Get Student List by Class,Section Wise ..
    private void getStuDeatilslist() {
        // The progress dialog shown here is dismissed in both the response and error callbacks.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject parms = new JSONObject();
        try {
            parms.put(AppConfigApi.strClssId,teClassid);
            parms.put(AppConfigApi.strSectionId, teSectionid);
            parms.put(AppConfigApi.strUserSchoolid,loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("Parm,," + parms);
        JsonObjectRequest getStudentList = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strgetStudentListforAttendnce, parms, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject responseobj) {
                Utils.dismissProgress();
                JSONArray detailArray = new JSONArray();
                try {
                    // getString throws when students is absent, jumping to the outer catch and
                    // skipping the rest; a literal false shows the no-data alert, and getJSONArray
                    // then throws for the same value, so the local table is left untouched.
                    if(responseobj.getString("students").equalsIgnoreCase("false")){
                        txtDataAlret.setVisibility(View.VISIBLE);
                    }
                    if (responseobj.has("students")) {
                        detailArray = responseobj.getJSONArray("students");
                    }
                    // The table is wiped before the loop, so each parsed reply fully replaces the
                    // cached students, even an empty array.
                    myDbSource.delete("teattenstudentlist");
                    Utils.Log("?????????////" + detailArray.length());
                    if (detailArray.length() > 0) {
                        for (int i = 0; i < detailArray.length(); i++) {
                            try {
                                // A missing key throws before contentValues is filled, so only
                                // that student is skipped by the inner catch and the loop moves
                                // on; gcm_id and isActive are read only to require them, and their
                                // values are not stored.
                                JSONObject studentObject = detailArray.getJSONObject(i);
                                Utils.Log("?????????,,,,,,," + i);
                                final String student_id = studentObject.getString("student_id");
                                final String student_name = studentObject.getString("student_name");
                                final String student_roll_number = studentObject.getString("student_roll_number");
                                final String student_father_name = studentObject.getString("student_father_name");
                                final String student_mother_name = studentObject.getString("student_mother_name");
                                final String student_birthdate = studentObject.getString("student_birthdate");
                                final String student_gender = studentObject.getString("student_gender");
                                final String student_phone = studentObject.getString("student_phone");
                                final String student_address = studentObject.getString("student_address");
                                final String student_email = studentObject.getString("student_email");
                                final String student_pwd = studentObject.getString("student_pwd");
                                final String student_profile_pic = studentObject.getString("student_profile_pic");
                                studentObject.getString("gcm_id");
                                final String student_class_id = studentObject.getString("student_class_id");
                                final String student_section_id = studentObject.getString("student_section_id");
                                studentObject.getString("isActive");
                                final String school_id = studentObject.getString("school_id");
                                final String teacher_id = studentObject.getString("teacher_id");
                                contentValues.put("student_id", student_id);
                                contentValues.put("student_name", student_name);
                                contentValues.put("student_roll_number", student_roll_number);
                                contentValues.put("student_father_name", student_father_name);
                                contentValues.put("student_mother_name", student_mother_name);
                                contentValues.put("student_birthdate", student_birthdate);
                                contentValues.put("student_gender", student_gender);
                                contentValues.put("student_profile_pic", student_profile_pic);
                                contentValues.put("student_address", student_address);
                                contentValues.put("student_phone", student_phone);
                                contentValues.put("student_email", student_email);
                                contentValues.put("student_pwd", student_pwd);
                                contentValues.put("student_class_id", student_class_id);
                                contentValues.put("student_section_id", student_section_id);
                                contentValues.put("school_id", school_id);
                                contentValues.put("teacher_id", teacher_id);
                                Utils.Log("?????????,,,,,,,,...");
                                // sqlEscapeString quotes the id and doubles any inner quote, e.g.
                                // 12 becomes '12', so it can be placed straight into the WHERE
                                // text.
                                final String studentIdLiteral = DatabaseUtils.sqlEscapeString(student_id);
                                final String sel_query_circular = "select * from teattenstudentlist WHERE  student_id = " + studentIdLiteral;
                                Cursor cursorfav = myDbSource.getQueryResult(sel_query_circular);
                                // Since the table was emptied above, the update branch runs only
                                // when the same student_id appears more than once in this reply,
                                // and the later entry wins.
                                if (cursorfav.getCount() <= 0) {
                                    myDbSource.insert("teattenstudentlist", null, contentValues);
                                    contentValues.clear();
                                } else {
                                    myDbSource.update("teattenstudentlist", contentValues, "student_id = " + studentIdLiteral);
                                    contentValues.clear();
                                }
                                cursorfav.close();
                                // The list is rebuilt from the table after every student, so for n
                                // students the query runs n times, and the last run, after the
                                // final student, is what the adapter shows.
                                getStudentlist();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached only for a non-empty array; an empty one leaves the list as the
                        // count reply cleared it and does not change the alert's visibility.
                        stulistAdapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                // On network failure the rows still in teattenstudentlist from an earlier load are
                // shown, then isInternetOn chooses between the retry dialog and the no-internet
                // snackbar.
                getStudentlist();
                stulistAdapter.notifyDataSetChanged();
                isInternetOn();
            }
        }) {
            /** Passing some request headers* */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        AppController.getInstance().cancelPendingRequests(RequestQueue.getAStudentDeatilsforAttendence);
        AppController.getInstance().addToRequestQueue(getStudentList, RequestQueue.getAStudentDeatilsforAttendence);
    }

    private void getStudentlist() {
        // Class and section are compared as quoted text, e.g. teClassid 3 and teSectionid 2 give
        // student_class_id = '3' AND student_section_id = '2', matching the string values stored
        // from the JSON reply.
        String getsection = "SELECT * FROM teattenstudentlist WHERE student_class_id = '" + String.valueOf(teClassid) + "' " +
                " AND student_section_id = '" + String.valueOf(teSectionid) + "' ORDER BY student_roll_number ASC";
        cursor = myDbSource.getQueryResult(getsection);
        stuDetailsList.clear();
        // moveToFirst returns false on an empty result, leaving the list empty.
        if (cursor.moveToFirst()) {
            do {
                FeesListStudentDetailsListObject stulistObject = new FeesListStudentDetailsListObject();
                stulistObject.setStudentId(cursor.getString(cursor.getColumnIndex("student_id")));
                stulistObject.setStudentName(cursor.getString(cursor.getColumnIndex("student_name")));
                stulistObject.setStudentRollno(cursor.getString(cursor.getColumnIndex("student_roll_number")));
                stulistObject.setStudentGender(cursor.getString(cursor.getColumnIndex("student_gender")));
                stulistObject.setStudentClassid(cursor.getString(cursor.getColumnIndex("student_class_id")));
                stulistObject.setStudentSectionid(cursor.getString(cursor.getColumnIndex("student_section_id")));
                stulistObject.setStudentProfilepic(cursor.getString(cursor.getColumnIndex("student_profile_pic")));
                stulistObject.setStudentSchoolid(cursor.getString(cursor.getColumnIndex("teacher_id")));
                stulistObject.setStudentFathername(cursor.getString(cursor.getColumnIndex("student_father_name")));
                stulistObject.setStudentMothername(cursor.getString(cursor.getColumnIndex("student_mother_name")));
                stulistObject.setStudentAdsress(cursor.getString(cursor.getColumnIndex("student_address")));
                stulistObject.setStudentPwd(cursor.getString(cursor.getColumnIndex("student_pwd")));
                stulistObject.setStudentEmail(cursor.getString(cursor.getColumnIndex("student_email")));
                stulistObject.setStudentTeacherid(cursor.getString(cursor.getColumnIndex("teacher_id")));
                stulistObject.setStudentSchoolid(cursor.getString(cursor.getColumnIndex("school_id")));
                stuDetailsList.add(stulistObject);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Shows the no-data alert exactly when no row matched and hides it otherwise, so it also
        // clears an alert shown by an earlier reply.
        txtDataAlret.setVisibility(stuDetailsList.size() > 0 ? View.GONE : View.VISIBLE);
    }


    /**
     * Sends the fee with the current roll selection and is reached from both the save text view
     * and the menu item; the progress dialog shown next is dismissed in both callbacks.
     */
    private void AddFeesinlist() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        Utils.Log("Roll,,,," + rollnoList+"Count.."+TotalCount);
        JSONObject parms = new JSONObject();
        try {
            parms.put(AppConfigApi.strClssId, teClassid);
            parms.put(AppConfigApi.strSectionId, teSectionid);
            parms.put(AppConfigApi.strUserSchoolid,loginSchoolid);
            parms.put(AppConfigApi.strFeesTitle,strFeesTitle);
            parms.put(AppConfigApi.strFeesReason,strFeesReason);
            parms.put(AppConfigApi.strFeesAmount,strFeesAmount);
            parms.put(AppConfigApi.strFeesStartdate,strFeesStartdate);
            parms.put(AppConfigApi.strFeesDuedate,strFeesDuedate);
            // new JSONArray copies the current entries into the body, e.g. rolls 4 and 7 go out as
            // ["4","7"]; an empty selection is still sent, as [].
            parms.put(AppConfigApi.strFeesStudentlist, new JSONArray(rollnoList));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Utils.Log("Pam Fess.." + parms);
        JsonObjectRequest teAddFees = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strTeAddFees, parms, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject responseobj) {
                Utils.dismissProgress();
                Utils.Log("feeAddobject..." + responseobj);
                // optString yields an empty string when status is missing, so anything other than
                // the exact text true counts as failure and the activity stays open for another
                // try.
                if (!responseobj.optString("status").equals("true")) {
                    UploadFaiedalterDailogMsg();
                    return;
                }
                // Class and section both 0, which is what getInt returns when the intent lacks
                // them, show the failure dialog even though the server replied with status true.
                if(teClassid==0&&teSectionid==0) {
                    UploadFaiedalterDailogMsg();
                }else{
                    Addmsg();
                    Utils.dismissProgress();
                    String teStatus = getResources().getString(R.string.str_peanding_leave_tab);
                    final String strClassId = String.valueOf(teClassid);
                    final String strSectionId=String.valueOf(teSectionid);
                    // The history entry is built from the values that were sent, with the pending
                    // status text from resources and empty strings for the remaining fields;
                    // nothing else from the reply is read.
                    TeacherFeesHistoryListObject feesHistoryObject = new TeacherFeesHistoryListObject(strFeesStartdate,strFeesDuedate,strFeesTitle,strFeesReason,strFeesAmount,strClassId,strSectionId,teacher_id,loginSchoolid,"",teStatus,"");
                    // Prepending puts the new fee at the top of the fragment's static list; the
                    // observer value then tells listeners to refresh their adapter, and finish
                    // returns to the previous screen.
                    TeacherFeesHistoryListOnlyFragment.adminFeeshistory.add(0,feesHistoryObject);
                    AppController.getInstance().getObserver().setValue(ObserverID.getTeFeesrefeshadpter);
                    finish();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.Log("VolleyError..." + error);
                Utils.dismissProgress();
                // The failure dialog is shown here, and isInternetOn then adds a second one when a
                // network is up, or the no-internet snackbar when none is.
                UploadFaiedalterDailogMsg();
                isInternetOn();
            }
        }) {
            /** Passing some request headers* */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        AppController.getInstance().cancelPendingRequests(RequestQueue.addTeacherFeeslist);
        AppController.getInstance().addToRequestQueue(teAddFees, RequestQueue.addTeacherFeeslist);

    }

    /**
     * Only informs the user; the OK listener is empty, so pressing it just closes the dialog and
     * nothing is retried.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes straight to the superclass; no result is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void Addmsg() {
        // Confirms the fee was added; the action has empty text and an empty listener, so only the
        // message is shown.
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_add_fees), Snackbar.LENGTH_LONG)
                .setAction("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));

        View sbView = snackbar.getView();
        // snackbar_text is the support library's id for the message view, so the message colour
        // can be set directly.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();

    }

    /*Network Connection Check*/
    public final boolean isInternetOn() {
        // get Connectivity Manager object to check connection
        if (act == null) {
            // With no activity reference it reports connected and shows nothing.
            return true;
        }
        ConnectivityManager connec = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Types 0 and 1 are ConnectivityManager's TYPE_MOBILE and TYPE_WIFI; either lookup can
        // return null on a device without that network, which isState treats as no match.
        NetworkInfo mobileInfo = connec.getNetworkInfo(0);
        NetworkInfo wifiInfo = connec.getNetworkInfo(1);
        // Connected or connecting on either network counts as online, e.g. mobile DISCONNECTED
        // with wifi CONNECTED still returns true and shows the retry dialog unless the activity is
        // finishing.
        if (isState(mobileInfo, NetworkInfo.State.CONNECTED) || isState(mobileInfo, NetworkInfo.State.CONNECTING) ||
                isState(wifiInfo, NetworkInfo.State.CONNECTING) || isState(wifiInfo, NetworkInfo.State.CONNECTED)) {
            // connected, so the request failed for another reason
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            // if connected with internet
            return true;
        } else if (isState(mobileInfo, NetworkInfo.State.DISCONNECTED) || isState(wifiInfo, NetworkInfo.State.DISCONNECTED)) {
            Snackbar();
            return false;

        }
        return false;
    }

    private static boolean isState(NetworkInfo info, NetworkInfo.State state) {
        // Null-safe comparison, so a missing NetworkInfo never matches any state.
        return info != null && info.getState() == state;
    }

    private void Snackbar() {
        // The retry action's listener is empty, so pressing it starts no new request.
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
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
    public boolean onCreateOptionsMenu(Menu menu) {
        //Going to inflate the menu.This adds item to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_calender, menu);
        // The save item uses a custom action view, so taps land on the inner txt_save view rather
        // than on onOptionsItemSelected; this listener is what starts the upload from the toolbar.
        item =  menu.findItem(R.id.attedenceSave);
        Saveattendence = (TextView) item.getActionView().findViewById(R.id.txt_save);
        Saveattendence.setTypeface(AppController.tazRegular);
        Utils.Log("show");
        item.setVisible(true);
        Saveattendence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddFeesinlist();

            }
        });
        // Return true to display menu
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar on click
        int id = item.getItemId();
        switch (id) {
            // The up arrow enabled in onCreate closes the screen without saving.
            case android.R.id.home:
                finish();
                return true;
            // Also routes the save item to the upload for selections that arrive through the menu
            // rather than through its action view.
            case R.id.attedenceSave:
                AddFeesinlist();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
