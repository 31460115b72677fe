/*
 * Shows the result rows for one test, keeping a local table in step with a server list. onCreate
 * takes the test from the intent's Testlstobj extra and starts getTestExamDetailslist, which posts
 * the exam id with Volley. Its success handler writes each returned exam into
 * student_test_details_list and calls SaveTestExamlist to rebuild testDetailsItems from that
 * table; the error paths reload from the table alone. The swipe gesture repeats the fetch, and
 * onActivityResult merges a result returned from a started screen. A failed request shows a dialog
 * when a network is up or connecting, and a Snackbar when one is down.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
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
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.StudentListTestDetailAdapter;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.StudentListDetailTestObject;
import com.minofen.objects.StudentListTestObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentViewTestDetailActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener  {
    Activity act;
    Toolbar mToolbar;
    TextView txtactionTitale,txttestHeader;
    TextView txtDataAlret,txtTestteachername;
    TextView txtTestDate,txtTestclassname;
    Intent intent;
    ContentValues contentValues;
    Cursor cursor;
    /**
     * The adapter is given this same list, so each clear-and-refill in SaveTestExamlist is what
     * the list view shows after notifyDataSetChanged.
     */
    private List<StudentListDetailTestObject> testDetailsItems = new ArrayList<>();
    public StudentListDetailTestObject testDeatilsObject;
    MyDbSource myDbSource;
    int TestStudentId,TestSchoolId;
    String loginSchoolid,StudentId;
    /**
     * TestExamId is the id sent to the server and the filter for local rows. isGivenExam is
     * written into each stored row's test_status column.
     */
    int TestExamId,isGivenExam;
    StudentListTestDetailAdapter studentTestDeatilslstAdapter;
    SwipeRefreshLayout mSwipeRefreshTestDetails;
    ListView  lstTestDeatils;
    CoordinatorLayout coordinatorLayout;
    /**
     * Compared in onActivityResult, so only results returned for a start made with request code 1
     * are merged.
     */
    private static final int ENTER_DATA_REQUEST_CODE = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_test_deatils);
        act = this;
        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null)
        {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        txtactionTitale =(TextView)findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        coordinatorLayout  = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        mSwipeRefreshTestDetails = (SwipeRefreshLayout)findViewById( R.id.swipe_refresh_testdetails);

        intent=getIntent();
        // The test object from the launching screen supplies the student, school and exam ids and
        // the given-exam flag read below.
        StudentListTestObject testlstObjt =  (StudentListTestObject)getIntent().getSerializableExtra("Testlstobj");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        StudentId = intent.getExtras().getString("student_id");
        isGivenExam  = testlstObjt.getIsGiveExam();
        TestStudentId = testlstObjt.getTestStudentId();
        TestSchoolId = testlstObjt.getTestSchoolId();

        txtDataAlret =(TextView)findViewById(R.id.txt_test_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);

        txtTestteachername= (TextView)findViewById(R.id.txt_test_teachername);
        txtTestteachername.setTypeface(AppController.tazRegular);

        TestExamId = testlstObjt.getTestId();
        // Volley delivers the response on the main thread after onCreate returns, so the adapter
        // built below exists when the handler notifies it. txtDataAlret, which the handler may
        // change, is already looked up by this point.
        getTestExamDetailslist();

        lstTestDeatils = (ListView) findViewById(R.id.lst_st_test_data);
        lstTestDeatils.setOverscrollFooter(new ColorDrawable(0));

        studentTestDeatilslstAdapter = new StudentListTestDetailAdapter(StudentViewTestDetailActivity.this, testDetailsItems,loginSchoolid,StudentId);
        lstTestDeatils.setAdapter(studentTestDeatilslstAdapter);

        mSwipeRefreshTestDetails.setOnRefreshListener(this);
        // The runnable runs from the view's message queue after onCreate has finished, starting a
        // second fetch with the spinner shown.
        mSwipeRefreshTestDetails.post(new Runnable()
                                      {@Override
                                      public void run() {
                                          mSwipeRefreshTestDetails.setRefreshing(true);
                                          // Fetching data from server
                                          getTestExamDetailslist();
                                      }
                                      }
        );
        lstTestDeatils.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // With no rows there is no first child, and the swipe's enabled state is left as
                // it was.
                if(lstTestDeatils.getChildAt(0)!=null)
                {
                    // Pull-to-refresh is allowed only when the first row is visible and its top
                    // sits at the list's top edge, so a downward swipe mid-list scrolls instead of
                    // refreshing.
                    mSwipeRefreshTestDetails.setEnabled(lstTestDeatils.getFirstVisiblePosition() == 0 &&
                            lstTestDeatils.getChildAt(0).getTop() == 0);
                }
            }
        });
    }


    /**
     * Posts the exam id and, on success, writes the server rows into the table and rebuilds the
     * list from it. On a top-level JSONException or a Volley error it rebuilds the list from the
     * table as it stands.
     */
    private void getTestExamDetailslist() {

        mSwipeRefreshTestDetails.setRefreshing(true);
        JSONObject params = new JSONObject();
        try
        {
            params.put(AppConfigApi.strExamid, TestExamId);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,AppConfigApi.strGetTestExamDeatilsList, params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        JSONArray jArray = new JSONArray();
                        try {

                            // getString turns a non-string value into text, so an array passes
                            // this test, while a missing key throws into the outer catch. When the
                            // value is the text false, the alert shows and the getJSONArray call
                            // below throws. The outer catch then reloads local rows, which resets
                            // the alert's visibility from their count.
                            if (response.getString("response").equalsIgnoreCase("false")) {
                                txtDataAlret.setVisibility(View.VISIBLE);
                            }
                            if (response.has("response")) {
                                jArray = response.getJSONArray("response");
                            }

                            // Called with only the table name, before the loop writes the server's
                            // rows. When the array is empty, the else branch rebuilds the list
                            // from the table right after this call.
                            myDbSource.delete("student_test_details_list");

                            if (jArray.length() > 0)
                                {
                                for (int i = 0; i < jArray.length(); i++)
                                {
                                // A JSONException here skips just this element. For example, an
                                // element without an integer subject_id is left out while the rest
                                // are still stored.
                                try {

                                JSONObject jObject = jArray.getJSONObject(i);
                                Integer testExamsId = jObject.getInt("online_exams_id");
                                String testSubname = jObject.getString("subject_name");
                                Integer testquestioncount = jObject.getInt("question_count");
                                String testName = jObject.getString("online_exams_title");
                                // The value is discarded; the call only requires the field to be
                                // present and numeric.
                                jObject.getInt("subject_id");

                                // contentValues is a shared field, which is why it is cleared
                                // after each write so one element's values never reach the next.
                                contentValues.put("student_id", TestStudentId);
                                contentValues.put("exams_id", testExamsId);
                                // A new or updated row gets a zero time and zero counts and
                                // percentage, so an update resets those stored results to these
                                // starting values.
                                contentValues.put("total_time_spent", "00:00:00");
                                contentValues.put("total_exams_question", testquestioncount);
                                contentValues.put("total_correct_ans",0);
                                contentValues.put("total_wrong_ans",0);
                                contentValues.put("result_percentage",0);
                                contentValues.put("online_exams_title", testName);
                                contentValues.put("subject_name",testSubname);
                                contentValues.put("test_status",isGivenExam);
                                // A row is looked up by exams_id and inserted when none exists,
                                // otherwise updated in place. So the same online_exams_id sent
                                // twice leaves one row.
                                Cursor cursorCount = myDbSource.getQueryResult("select * from student_test_details_list WHERE  exams_id = '" + testExamsId + "'");
                                if (cursorCount.getCount() <= 0)
                                {
                                    myDbSource.insert("student_test_details_list", null, contentValues);
                                    contentValues.clear();
                                } else
                                    {
                                    myDbSource.update("student_test_details_list", contentValues, "exams_id = '" + testExamsId + "'");
                                    contentValues.clear();
                                    }
                                cursorCount.close();

                                // The list is rebuilt and the spinner stopped once per element, so
                                // three elements mean three rebuilds. Each rebuild filters by
                                // TestExamId, not by this element's id.
                                SaveTestExamlist();
                                }
                                    catch (JSONException e)
                                {
                                e.printStackTrace();
                                }

                                mSwipeRefreshTestDetails.setRefreshing(false);
                                }
                                // One notify after the loop covers all the rebuilds made inside
                                // it.
                                studentTestDeatilslstAdapter.notifyDataSetChanged();
                            } else {
                                SaveTestExamlist();
                                studentTestDeatilslstAdapter.notifyDataSetChanged();
                                mSwipeRefreshTestDetails.setRefreshing(false);
                            }
                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                            SaveTestExamlist();
                            studentTestDeatilslstAdapter.notifyDataSetChanged();
                            mSwipeRefreshTestDetails.setRefreshing(false);
                        }

                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        // The screen falls back to stored rows, then isInternetOn picks a dialog
                        // or Snackbar from the network state.
                        SaveTestExamlist();
                        studentTestDeatilslstAdapter.notifyDataSetChanged();
                        isInternetOn();
                        mSwipeRefreshTestDetails.setRefreshing(false);
                    }
                })
        {
            // Volley calls this to get the headers for the request; a new map is built on each
            // call.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        // The cancel and add share the tag RequestQueue.addStudentTestExamDeatils. The cancel runs
        // first, so it targets requests this method queued earlier, such as the onCreate fetch
        // when the posted runnable fires.
        AppController.getInstance().cancelPendingRequests(RequestQueue.addStudentTestExamDeatils);
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.addStudentTestExamDeatils);
    }


    /**
     * Chooses a message for a failed request from the connection states. Mobile or Wi-Fi connected
     * or connecting means a network is up, so a retry dialog shows and true is returned.
     * Otherwise, if either is disconnected, a Snackbar shows and false is returned; for example,
     * mobile UNKNOWN with Wi-Fi DISCONNECTED gives the Snackbar. States matching neither branch
     * return false with no message.
     */
    public final boolean isInternetOn()
    {
        boolean isOnline;
        Context context = getBaseContext();
        ConnectivityManager connec = (ConnectivityManager) getSystemService(context.CONNECTIVITY_SERVICE);

        if (mobileState(connec) == NetworkInfo.State.CONNECTED ||
                mobileState(connec) == NetworkInfo.State.CONNECTING ||
                connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING ||
                connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)
        {

            // Showing a dialog on a finishing activity can fail as its window goes away, so the
            // dialog is skipped then.
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }

            isOnline = true;
        } else if (mobileState(connec) == NetworkInfo.State.DISCONNECTED ||
                connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED )
        {
            isOnline = false;
            Snackbar();
        } else {
            isOnline = false;
        }

        return isOnline;

    }

    /**
     * A device with no mobile network returns null here, which maps to UNKNOWN so the comparisons
     * in isInternetOn never see null.
     */
    private NetworkInfo.State mobileState(ConnectivityManager connec) {
        NetworkInfo info = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return info != null ? info.getState() : NetworkInfo.State.UNKNOWN;
    }

    /**
     * The OK listener does nothing, so tapping OK only closes the dialog.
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

    /**
     * A long Snackbar anchored to coordinatorLayout whose retry action has an empty listener, so
     * tapping it just dismisses the bar; the message and action colors are set by hand.
     */
    private void Snackbar() {
        Snackbar snack = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet),Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener(){
                    @Override
                    public void onClick(View v){

                    }});

        snack.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave))
        ;
        View view = snack.getView();
        // snackbar_text is the id of the Snackbar's message view, fetched so its text color can be
        // changed.
        TextView tv = (TextView)view.findViewById(R.id.snackbar_text);
        tv.setTextColor(getResources().getColor(R.color.edt_color));
        snack.show();
    }

    /**
     * Reads the stored rows of this screen's test, newest online_result_id first. The list is
     * cleared before refilling, and the alert text shows only when there are none.
     */
    public void SaveTestExamlist()
    {

        String strQuery="SELECT * FROM student_test_details_list WHERE exams_id = ? ORDER BY online_result_id DESC";
        // The exam id is bound through the ? placeholder as a string.
        cursor = myDbSource.getQueryResult(strQuery, String.valueOf(TestExamId));
        testDetailsItems.clear();
        if(cursor.moveToFirst())
        {

            do {
                StudentListDetailTestObject lstObjttest = new StudentListDetailTestObject();
                lstObjttest.setTestDeatilsId(cursor.getInt(cursor.getColumnIndex("online_result_id")));
                lstObjttest.setTestStudentId(cursor.getInt(cursor.getColumnIndex("student_id")));
                lstObjttest.setTestExamId(cursor.getInt(cursor.getColumnIndex("exams_id")));
                lstObjttest.setTestname(cursor.getString(cursor.getColumnIndex("online_exams_title")));
                lstObjttest.setTesttotaltimeSpent(cursor.getString(cursor.getColumnIndex("total_time_spent")));
                lstObjttest.setTotalCorrectAnswer(cursor.getInt(cursor.getColumnIndex("total_correct_ans")));
                lstObjttest.setTotalWronganswer(cursor.getInt(cursor.getColumnIndex("total_wrong_ans")));
                lstObjttest.setPercentage(cursor.getInt(cursor.getColumnIndex("result_percentage")));
                lstObjttest.setTotalWords(cursor.getInt(cursor.getColumnIndex("total_exams_question")));
                lstObjttest.setTestSubjectname(cursor.getString(cursor.getColumnIndex("subject_name")));
                // teacher_name and create_date are not among the values the network handler
                // writes, so rows it inserts hold whatever the table gives those columns.
                lstObjttest.setTestTeacherName(cursor.getString(cursor.getColumnIndex("teacher_name")));
                lstObjttest.setTestExamcreateDate(cursor.getString(cursor.getColumnIndex("create_date")));
                lstObjttest.setTestStatus(cursor.getInt(cursor.getColumnIndex("test_status")));
                testDetailsItems.add(lstObjttest);

            } while (cursor.moveToNext());
        }
        cursor.close();

        txtDataAlret.setVisibility(testDetailsItems.size() > 0? View.GONE:View.VISIBLE);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Check which request we're responding to
        if (requestCode == ENTER_DATA_REQUEST_CODE) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {

                // The returned object goes to the head of the list and the adapter is notified.
                // SaveTestExamlist then clears the list and rebuilds it from the table.
                if (data.hasExtra("objTest")) {

                    StudentListDetailTestObject objTest = (StudentListDetailTestObject) data.getSerializableExtra("objTest");
                    testDetailsItems.add(0, objTest);
                    studentTestDeatilslstAdapter.notifyDataSetChanged();
                    SaveTestExamlist();
                }
            }
        }

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate reports this id and closes the screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called by the swipe gesture. The fetch sets the spinner itself, and its handlers clear it
     * when a response or error arrives.
     */
    @Override
    public void onRefresh() {
        // Fetching Test List
        getTestExamDetailslist();
    }
}
