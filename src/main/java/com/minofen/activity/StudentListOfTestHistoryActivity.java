/*
 * Loads one student's finished online tests into a list, fetching them when the screen opens and
 * again on each pull-to-refresh. getTestHistoryList posts the school and student ids. On success
 * it replaces the student's rows in student_test_history_list. The success handler and the error
 * handler both end in SaveTestHistoryList, which rebuilds testHistoryItems from that table and
 * notifies the adapter. The activity and StudentTestHistoryListAdapter share that one list
 * instance. Each request carries tag 83, and a still-pending one is cancelled first, so only the
 * latest of several quick refreshes delivers its reply.
 */
package com.minofen.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.StudentTestHistoryListAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.StudentTestHistoryListObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the online tests a student has finished, with the score of each. The results of
 * get_online_exams_result.php are cached per student in student_test_history_list and the list is
 * always read back from there, so the last fetch still shows offline. Each row's answer sheet is
 * opened by StudentTestHistoryListAdapter.
 */
public class StudentListOfTestHistoryActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    Activity act;
    Toolbar mToolbar;
    TextView txtactionTitale, txtDataAlret;
    CoordinatorLayout coordinatorLayout;
    SwipeRefreshLayout mSwipeRefreshTestHistory;
    ListView lstTestHistory;
    StudentTestHistoryListAdapter testHistoryAdapter;
    /**
     * The adapter holds this instance, so it is only cleared and refilled.
     */
    private List<StudentTestHistoryListObject> testHistoryItems = new ArrayList<>();
    MyDbSource myDbSource;
    /**
     * Reused for every inserted row and cleared after each entry, even a skipped one, so values
     * from one entry never carry into the next row.
     */
    ContentValues contentValues;
    /**
     * Both come from the intent extras; StudentId is also the key that selects and deletes this
     * student's cached rows.
     */
    String loginSchoolid, StudentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_test_history_list);
        act = this;
        // The queries and writes below go through MyDbSource's static db, dbHelper and insert, not
        // through this instance.
        myDbSource = new MyDbSource(act);
        contentValues = new ContentValues();
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // Without a toolbar in the layout no action bar is set, and the up arrow handled in
        // onOptionsItemSelected does not appear.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        txtDataAlret = (TextView) findViewById(R.id.txt_test_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);

        // Extras put by SchoolOnlineTestActivity.
        loginSchoolid = getIntent().getExtras().getString("loginSchoolid");
        StudentId = getIntent().getExtras().getString("student_id");

        lstTestHistory = (ListView) findViewById(R.id.lst_test_history);
        // A transparent drawable hides the footer the ListView draws when it is overscrolled past
        // its end.
        lstTestHistory.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));
        // The adapter gets the same list object that SaveTestHistoryList clears and refills, along
        // with the school and student ids.
        testHistoryAdapter = new StudentTestHistoryListAdapter(act, testHistoryItems, loginSchoolid, StudentId);
        lstTestHistory.setAdapter(testHistoryAdapter);

        mSwipeRefreshTestHistory = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_testhistory);
        // A pull on the list calls onRefresh, which runs the same fetch as the first load.
        mSwipeRefreshTestHistory.setOnRefreshListener(this);
        // Posted so the spinner shows once the layout is attached.
        mSwipeRefreshTestHistory.post(new Runnable() {
            @Override
            public void run() {
                getTestHistoryList();
            }
        });
    }

    @Override
    public void onRefresh() {
        getTestHistoryList();
    }

    /**
     * Posts the ids to the history endpoint. Whatever the outcome, it ends by redrawing the list
     * from the local table, so a failed fetch still shows the last cached results.
     */
    private void getTestHistoryList() {
        // The spinner is set here as well as by the gesture, so the first load also shows it; both
        // handlers turn it off.
        mSwipeRefreshTestHistory.setRefreshing(true);
        JSONObject param = new JSONObject();
        try {
            // A failed put is only printed, and the request is still sent without that key.
            param.put(AppConfigApi.strUserSchoolid, loginSchoolid);
            param.put(AppConfigApi.strStudentId, StudentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("Test history param " + param);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetTestExamHistoryList, param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.Log("Test history " + response);
                mSwipeRefreshTestHistory.setRefreshing(false);
                // "response" holds the finished tests, or the string "false" when there are none;
                // either way it replaces what is cached for this student.
                if (!response.has("response")) {
                    // an unexpected reply leaves the cache as it is
                    SaveTestHistoryList();
                    return;
                }
                // optJSONArray returns null when "response" is the string "false". The delete
                // below still runs and the loop is skipped, so the student ends with no cached
                // rows and the empty-state text shows.
                JSONArray arr = response.optJSONArray("response");
                // Deleting before inserting makes each successful fetch replace this student's
                // rows instead of adding duplicates; rows of other students are kept.
                MyDbSource.dbHelper.getWritableDatabase().delete("student_test_history_list", "test_student_id = ?",
                        new String[]{String.valueOf(StudentId)});
                if (arr != null) {
                    for (int i = 0; i < arr.length(); i++) {
                        try {
                            JSONObject obj = arr.getJSONObject(i);
                            contentValues.put("test_student_id", StudentId);
                            contentValues.put("test_online_result_id", obj.getInt("online_result_id"));
                            contentValues.put("test_exams_id", obj.getInt("exams_id"));
                            contentValues.put("test_online_exams_title", obj.getString("online_exams_title"));
                            // A percentage such as "66.67" is kept as its whole part.
                            contentValues.put("test_result_percentage", (int) obj.getDouble("result_percentage"));
                            // The remaining fields use opt getters, so a missing one is stored as
                            // an empty string or 0 and the entry is still kept.
                            contentValues.put("test_subject_name", obj.optString("subject_name"));
                            contentValues.put("test_teacher_name", obj.optString("teacher_name"));
                            contentValues.put("test_total_exams_question", obj.optInt("total_exams_question"));
                            contentValues.put("test_attempted_question", obj.optInt("attempted_question"));
                            contentValues.put("test_total_correct_ans", obj.optInt("total_correct_ans"));
                            contentValues.put("test_total_wrong_ans", obj.optInt("total_wrong_ans"));
                            contentValues.put("test_total_time_spent", obj.optString("total_time_spent"));
                            // The server's is_attempted_exams value is stored in the test_status
                            // column.
                            contentValues.put("test_status", obj.optString("is_attempted_exams"));
                            contentValues.put("test_create_date", obj.optString("create_date"));
                            MyDbSource.insert("student_test_history_list", null, contentValues);
                        } catch (JSONException e) {
                            // an entry without ids, title or percentage is skipped
                            Utils.Log("Test history entry skipped " + e.getMessage());
                        }
                        contentValues.clear();
                    }
                }
                // The list is read back from the rows just written, so it shows the table, not the
                // raw reply.
                SaveTestHistoryList();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mSwipeRefreshTestHistory.setRefreshing(false);
                // On failure the cached rows are shown before the snackbar asks the user to try
                // again.
                SaveTestHistoryList();
                Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_sorry_try_again), Snackbar.LENGTH_LONG);
                TextView textView = (TextView) snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
                textView.setTextColor(getResources().getColor(R.color.edt_color));
                snackbar.show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Cancelling tag 83 first drops an earlier history request that is still pending, so its
        // reply never reaches these handlers to redraw the list out of order.
        AppController.getInstance().cancelPendingRequests(83);
        AppController.getInstance().addToRequestQueue(request, 83);
    }

    /**
     * Refills the list with this student's cached results, newest result first.
     */
    private void SaveTestHistoryList() {
        // Only this student's rows are read; rows cached for other students stay in the table but
        // are not shown.
        Cursor cursor = MyDbSource.db.rawQuery("SELECT * FROM student_test_history_list WHERE test_student_id = ? ORDER BY test_online_result_id DESC",
                new String[]{String.valueOf(StudentId)});
        testHistoryItems.clear();
        while (cursor.moveToNext()) {
            StudentTestHistoryListObject obj = new StudentTestHistoryListObject();
            // Columns are looked up by name, so their order in the table does not matter;
            // test_online_result_id goes into setTestDeatilsId.
            obj.setTestDeatilsId(cursor.getInt(cursor.getColumnIndex("test_online_result_id")));
            obj.setTestExamId(cursor.getInt(cursor.getColumnIndex("test_exams_id")));
            obj.setTestname(cursor.getString(cursor.getColumnIndex("test_online_exams_title")));
            obj.setTestSubjectname(cursor.getString(cursor.getColumnIndex("test_subject_name")));
            obj.setTestTeacherName(cursor.getString(cursor.getColumnIndex("test_teacher_name")));
            obj.setPercentage(cursor.getInt(cursor.getColumnIndex("test_result_percentage")));
            // setTotalWords receives the total question count, and setTestotalAttend the attempted
            // count read as a string.
            obj.setTotalWords(cursor.getInt(cursor.getColumnIndex("test_total_exams_question")));
            obj.setTestotalAttend(cursor.getString(cursor.getColumnIndex("test_attempted_question")));
            obj.setTotalCorrectAnswer(cursor.getInt(cursor.getColumnIndex("test_total_correct_ans")));
            obj.setTotalWronganswer(cursor.getInt(cursor.getColumnIndex("test_total_wrong_ans")));
            obj.setTesttotaltimeSpent(cursor.getString(cursor.getColumnIndex("test_total_time_spent")));
            obj.setTestStatus(cursor.getString(cursor.getColumnIndex("test_status")));
            obj.setTestExamcreateDate(cursor.getString(cursor.getColumnIndex("test_create_date")));
            testHistoryItems.add(obj);
        }
        // The cursor is closed before the adapter redraws, since the list now holds every value.
        cursor.close();
        testHistoryAdapter.notifyDataSetChanged();
        // The empty-state text shows only when no row was read, for example after the server
        // answered "false".
        txtDataAlret.setVisibility(testHistoryItems.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen and returns to the one that opened it.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
