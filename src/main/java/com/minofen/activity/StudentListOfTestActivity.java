/*
 * Shows one student's online tests for a school, fetched from a server and cached in a local
 * SQLite table. On create and on each pull-to-refresh, getTestExamlist posts the school and
 * student ids with Volley. On success it wipes the table, stores every test that has an exam date,
 * and rebuilds the list from the table through SaveTestExamlist. On failure it shows the cached
 * rows and checks connectivity to pick a retry dialog or a no-internet snackbar. The adapter is
 * given the same testlistItems list that SaveTestExamlist refills, so each refill must be followed
 * by notifyDataSetChanged.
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
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.StudentListTestAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.StudentListTestObject;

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

public class StudentListOfTestActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener
{
    MyDbSource myDbSource;
    /**
     * Reused for every row written in onResponse and cleared after each insert or update, so
     * values from one test never leak into the next.
     */
    ContentValues contentValues;

    Activity act;
    /**
     * Holds the cursor of the latest SaveTestExamlist query, which closes it before returning.
     */
    Cursor cursor;
    Toolbar mToolbar;
    Intent intent;

    /**
     * Holds the last tapped row, which is passed on to the detail screen.
     */
    public StudentListTestObject testObject;

    /**
     * Both come from the launching intent and are used as request parameters, as the filter in
     * SaveTestExamlist, and as extras for the detail screen.
     */
    String loginSchoolid,StudentId;

    TextView txtactionTitale,txtDataAlret;
    SwipeRefreshLayout mSwipeRefreshTestlst;
    ListView lstTest;
    private StudentListTestAdapter testlstAdapter;
    /**
     * The adapter holds this exact instance, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<StudentListTestObject> testlistItems = new ArrayList<>();
    CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_test_list);

        act = this;

        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();
        // toolbar custom
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null)
        {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        txtactionTitale = (TextView)findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        intent = getIntent();
        // The launching intent must carry extras, since getExtras() is dereferenced directly; a
        // missing key just leaves the id null.
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        StudentId     = intent.getExtras().getString("student_id");

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        mSwipeRefreshTestlst = (SwipeRefreshLayout)findViewById(R.id.swipe_refresh_testlist);
        mSwipeRefreshTestlst.setOnRefreshListener(this);

        txtDataAlret = (TextView)findViewById(R.id.txt_test_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);

        // This first fetch runs before lstTest and testlstAdapter are assigned, which works only
        // because the response arrives later through a Volley callback.
        getTestExamlist();

        lstTest = (ListView)findViewById(R.id.lst_test);
        lstTest.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));

        // The adapter shares testlistItems, so SaveTestExamlist's changes show up once
        // notifyDataSetChanged is called.
        testlstAdapter = new StudentListTestAdapter(act, testlistItems);
        lstTest.setAdapter(testlstAdapter);


        // Posting defers the spinner until the layout is attached, since setRefreshing on an
        // unlaid SwipeRefreshLayout may not show it. The second fetch cancels the first through
        // the shared request tag.
        mSwipeRefreshTestlst.post(new Runnable()
        {
            @Override
            public void run()
            {
                mSwipeRefreshTestlst.setRefreshing(true);
                getTestExamlist();
            }
        });

        lstTest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                testObject = (StudentListTestObject) lstTest.getItemAtPosition(position);

                intent = new Intent(act, StudentViewTestDetailActivity.class);
                // putExtra with an object accepts it only if StudentListTestObject is Serializable
                // or Parcelable, so the detail screen receives a copy.
                intent.putExtra("Testlstobj", testObject);
                intent.putExtra("loginSchoolid",loginSchoolid);
                intent.putExtra("student_id",StudentId);
                act.startActivity(intent);
            }
        });

        lstTest.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                // With an empty list there is no first child, and the refresh layout keeps
                // whatever enabled state it had.
                if (lstTest.getChildAt(0) != null)
                {
                    // allow pull-to-refresh only when the list is scrolled to the very top
                    mSwipeRefreshTestlst.setEnabled((lstTest.getFirstVisiblePosition() == 0) && (lstTest.getChildAt(0).getTop() == 0));
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        switch (id)
        {
            // The toolbar's up arrow simply closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getTestExamlist()
    {

        // The spinner is switched on here too, so pull-to-refresh and the posted runnable both
        // show progress until a listener turns it off.
        mSwipeRefreshTestlst.setRefreshing(true);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strUserSchoolid, loginSchoolid);
            jsonObject.put(AppConfigApi.strStudentId, StudentId);
        }catch (JSONException e1) {
            // If either put fails, the request still goes out with whatever fields were added.
            e1.printStackTrace();
        }

        JsonObjectRequest jsObjRequestSignUp = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetTestExamList, jsonObject, new Response.Listener<JSONObject>()
        {

            @Override
            public void onResponse(JSONObject jsonObject)
            {

                JSONArray jsonArray = new JSONArray();
                Utils.Log("jsonObject,,,*************,,," + jsonObject);

                try {
                    // getString throws if the key is absent, which sends control to the outer
                    // catch before anything is shown or deleted.
                    if(jsonObject.getString("response").equalsIgnoreCase("false"))
                    {
                        txtDataAlret.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        txtDataAlret.setVisibility(View.GONE);
                    }

                    // When response is the string false, getJSONArray throws here. The outer catch
                    // then leaves the cached table and the list untouched, and only the alert text
                    // and the spinner change.
                    if (jsonObject.has("response")) {
                        jsonArray = jsonObject.getJSONArray("response");
                    }

                    // Clearing the table first makes the cache mirror the latest server answer,
                    // including tests the server no longer returns.
                    myDbSource.delete("student_test_examlist");

                    if (jsonArray.length() > 0)
                    {
                        String strTestId, strSchoolId, strTestTitle, strTeacherName, strNote, strExamDate, strSubjectName;
                        int isGiven, strTeacherId, strSubjectId;

                        for (int i = 0; i < jsonArray.length(); i++)
                        {

                            // Each item has its own try, so one malformed test, such as a
                            // non-numeric teacher_id, is skipped and the rest are still stored.
                            try {
                                JSONObject jsonOb = jsonArray.getJSONObject(i);
                                isGiven = jsonOb.getInt("is_given");
                                JSONObject obExamsdata = jsonOb.getJSONObject("exams_data");
                                strTestId = obExamsdata.getString("online_exams_id");
                                strSchoolId = obExamsdata.getString("school_id");
                                strTestTitle = obExamsdata.getString("online_exams_title");
                                strTeacherName = obExamsdata.getString("teacher_name");
                                strTeacherId = obExamsdata.getInt("teacher_id");
                                strNote = obExamsdata.getString("exams_note");
                                strExamDate = obExamsdata.getString("exams_date");
                                strSubjectName = obExamsdata.getString("subject_name");
                                strSubjectId = obExamsdata.getInt("subject_id");

                                // tests without an exam date are not stored
                                if(strExamDate != null && !strExamDate.isEmpty())
                                {
                                    String date, mou;
                                    // Exam dates are expected as yyyy-MM-dd. A parsed value gives
                                    // the month as its short name in the device locale and the day
                                    // as two digits, which fill the exams_date_mounth and
                                    // exams_date_num columns.
                                    final SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    Date parsed = null;
                                    try {
                                        parsed = sourceFormat.parse(strExamDate);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    SimpleDateFormat dff = new SimpleDateFormat("MMM");
                                    SimpleDateFormat dffd = new SimpleDateFormat("dd");

                                    // If parsing fails, the month column stays empty and the day
                                    // column falls back to the raw exam date string.
                                    mou = parsed == null ? "" : dff.format(parsed);
                                    date = parsed == null ? strExamDate : dffd.format(parsed);

                                    contentValues.put("online_exams_id", strTestId);
                                    contentValues.put("school_id", strSchoolId);
                                    contentValues.put("online_exams_title", strTestTitle);
                                    contentValues.put("exams_note", strNote);
                                    contentValues.put("exams_date", strExamDate);
                                    contentValues.put("exams_date_num", date);
                                    contentValues.put("exams_date_mounth", mou);
                                    contentValues.put("teacher_name", strTeacherName);
                                    contentValues.put("teacher_id", strTeacherId);
                                    contentValues.put("subject_name", strSubjectName);
                                    contentValues.put("subject_id", strSubjectId);
                                    contentValues.put("studentId", StudentId);
                                    contentValues.put("is_active", isGiven);

                                    // The table was just emptied, so a match here means the same
                                    // online_exams_id appeared earlier in this response. For
                                    // example, two items with the same id give one insert and then
                                    // one update, leaving a single row with the later values.
                                    String query = "select * from student_test_examlist WHERE  online_exams_id = " + DatabaseUtils.sqlEscapeString(strTestId);
                                    Cursor cur = MyDbSource.getQueryResult(query);
                                    if (cur.getCount() <= 0) {
                                        MyDbSource.insert("student_test_examlist", null, contentValues);
                                        contentValues.clear();
                                    } else {
                                        MyDbSource.update("student_test_examlist", contentValues, "online_exams_id = " + DatabaseUtils.sqlEscapeString(strTestId));
                                        contentValues.clear();
                                    }
                                    cur.close();

                                    // The list is rebuilt from the table after every stored item,
                                    // so after the loop it reflects all rows saved for this
                                    // student and school.
                                    SaveTestExamlist();
                                }
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }


                        }
                        // The adapter is notified once after the loop rather than after each
                        // rebuild.
                        testlstAdapter.notifyDataSetChanged();
                    }
                    else
                    {
                        // The table is already empty at this point, so this reload clears the
                        // visible list before the no-data text is shown.
                        SaveTestExamlist();
                        testlstAdapter.notifyDataSetChanged();
                        txtDataAlret.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // This runs after both the success path and the JSON failure path, so the spinner
                // always stops once a response arrives.
                mSwipeRefreshTestlst.setRefreshing(false);
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                mSwipeRefreshTestlst.setRefreshing(false);

                // On a network or server error the table is not deleted, so the list falls back to
                // the rows cached by the last successful fetch.
                SaveTestExamlist();
                testlstAdapter.notifyDataSetChanged();
                isInternetOn();
            }
        }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError
            {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");

                return headers;
            }
        };
        // Pending requests under the same tag are cancelled before this one is queued, so
        // overlapping calls from onCreate, the posted runnable and pull-to-refresh leave a single
        // outstanding request.
        AppController.getInstance().cancelPendingRequests(RequestQueue.addStudentTestExamList);
        AppController.getInstance().addToRequestQueue(jsObjRequestSignUp, RequestQueue.addStudentTestExamList);
    }
    /**
     * Builds list entries only from cached rows matching the current student and school, newest id
     * first. It clears testlistItems even when no row matches, so the caller must notify the
     * adapter to show the result.
     */
    public void SaveTestExamlist()
    {
        String query = "SELECT * FROM student_test_examlist WHERE studentId = " + DatabaseUtils.sqlEscapeString(String.valueOf(StudentId)) + "  AND school_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(loginSchoolid)) + " ORDER BY online_exams_id DESC";
        cursor = MyDbSource.getQueryResult(query);

        testlistItems.clear();
        // moveToFirst returns false on an empty result, which leaves the list empty.
        if (cursor.moveToFirst()) {
            do {
                StudentListTestObject testObject = new StudentListTestObject();
                testObject.setTestId(cursor.getInt(cursor.getColumnIndex("online_exams_id")));
                testObject.setTestSchoolId(cursor.getInt(cursor.getColumnIndex("school_id")));
                testObject.setTestname(cursor.getString(cursor.getColumnIndex("online_exams_title")));
                testObject.setTestTeacherId(cursor.getInt(cursor.getColumnIndex("teacher_id")));
                testObject.setTestTeachername(cursor.getString(cursor.getColumnIndex("teacher_name")));
                testObject.setTestNote(cursor.getString(cursor.getColumnIndex("exams_note")));
                testObject.setTestExamDate(cursor.getString(cursor.getColumnIndex("exams_date")));
                testObject.setTestsubject(cursor.getString(cursor.getColumnIndex("subject_name")));
                testObject.setTeSubjectId(cursor.getInt(cursor.getColumnIndex("subject_id")));
                testObject.setTestDate(cursor.getString(cursor.getColumnIndex("exams_date_num")));
                testObject.setTestMounth(cursor.getString(cursor.getColumnIndex("exams_date_mounth")));
                testObject.setTestStudentId(cursor.getInt(cursor.getColumnIndex("studentId")));
                testObject.setIsGiveExam(cursor.getInt(cursor.getColumnIndex("is_active")));

                testlistItems.add(testObject);

            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Types 0 and 1 are ConnectivityManager.TYPE_MOBILE and TYPE_WIFI. If either is connected or
     * connecting, the failure is put down to the request and a try-again dialog appears; otherwise
     * a no-internet snackbar is shown. For example, wifi connected with no mobile radio still
     * takes the first branch.
     */
    public final boolean isInternetOn() {

        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check for network connections
        if (networkState(connec, 0) == NetworkInfo.State.CONNECTED ||
                networkState(connec, 0) == NetworkInfo.State.CONNECTING ||
                networkState(connec, 1) == NetworkInfo.State.CONNECTING ||
                networkState(connec, 1) == NetworkInfo.State.CONNECTED) {
            // connected, so the request itself failed: ask the user to try again
            if (!act.isFinishing()) {
                // The check above skips the dialog while the activity is finishing, since a dialog
                // on a window that is going away cannot be shown.
                UploadFaiedalterDailogMsg();
            }
            return true;

        } else if (networkState(connec, 0) == NetworkInfo.State.DISCONNECTED ||
                networkState(connec, 1) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        return false;
    }

    private NetworkInfo.State networkState(ConnectivityManager connec, int type) {
        // getNetworkInfo returns null for a type the device lacks, and that is treated as
        // disconnected.
        NetworkInfo info = connec.getNetworkInfo(type);
        return info != null ? info.getState() : NetworkInfo.State.DISCONNECTED;
    }

    private void UploadFaiedalterDailogMsg() {
        AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_sorry_try_again));
        // The button's listener is empty, so pressing OK only dismisses the dialog through
        // AlertDialog's default behaviour.
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }
    private void Snackbar() {
        Snackbar mSnack = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG).setAction(getResources().getString(R.string.str_retry),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        mSnack.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View mView = mSnack.getView();
        // snackbar_text is the design library's id for the snackbar message, found here so its
        // colour can be changed before showing.
        TextView textView = (TextView) mView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        mSnack.show();
    }

    @Override
    public void onRefresh() {
        // The pull gesture has already turned the spinner on, and getTestExamlist sets it again
        // before sending a fresh request.
        getTestExamlist();
    }
}
