/*
 * Presents the stored questions of one test one at a time and scores each answer as the next
 * button is tapped. onCreate needs the test under "Testtobj" and at least one row in
 * student_start_test, and closes the screen otherwise. onClick advances position and updates
 * correctAnswers and attemptedQuestions. Each answered question goes through saveAnswer, which
 * updates its local row and posts it without waiting for a reply. Once position reaches the list
 * size, putTestResult derives the totals and posts them under tag 82; on success it updates the
 * local test row and returns the test to the caller.
 */
package com.minofen.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.StudentListDetailTestObject;
import com.minofen.objects.StudentListStartTestObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one online test. StudentListTestDetailAdapter stores the questions of get_exams_question.php
 * in student_start_test and starts this screen for a result with the tapped test under "Testtobj".
 * The questions are shown one at a time; each given answer is sent to add_student_exams_track.php,
 * and after the last one the totals go to store_online_result.php. The test's row in
 * student_test_details_list is then marked as given, and the updated test is returned to the
 * caller under "objTest".
 */
public class StudentTestStartActivity extends AppCompatActivity implements View.OnClickListener {

    Activity act;
    Toolbar mToolbar;
    CoordinatorLayout coordinatorLayout;
    TextView txtactionTitale, txtQuestionCount, txtQuestion, txtNext;
    RadioGroup rgOptions;
    RadioButton rbOptOne, rbOptTwo, rbOptThree, rbOptFour;
    MyDbSource myDbSource;
    /**
     * The test being taken; putTestResult writes the totals into it before it is returned.
     */
    StudentListDetailTestObject testObject;
    /**
     * The questions in question id order; position indexes into this list.
     */
    private List<StudentListStartTestObject> arrTestObject = new ArrayList<>();
    /**
     * Index of the question on screen. It equals the list size once every question is answered,
     * while the result waits to be stored.
     */
    int position = 0;
    /**
     * Only onClick raises these, each by at most one per question. Wrong answers are derived as
     * attempted minus correct.
     */
    int correctAnswers = 0, attemptedQuestions = 0;
    /**
     * studentId comes from the test object and schoolId from the first stored question.
     */
    String studentId, schoolId;
    /**
     * Taken from elapsedRealtime, which counts since boot and is not moved by changes to the wall
     * clock.
     */
    long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_test_start);
        act = this;
        myDbSource = new MyDbSource(act);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        txtQuestionCount = (TextView) findViewById(R.id.txt_test_question_count);
        txtQuestion = (TextView) findViewById(R.id.txt_test_question);
        rgOptions = (RadioGroup) findViewById(R.id.rg_test_options);
        rbOptOne = (RadioButton) findViewById(R.id.rb_test_opt_one);
        rbOptTwo = (RadioButton) findViewById(R.id.rb_test_opt_two);
        rbOptThree = (RadioButton) findViewById(R.id.rb_test_opt_three);
        rbOptFour = (RadioButton) findViewById(R.id.rb_test_opt_four);
        txtNext = (TextView) findViewById(R.id.txt_test_next);
        txtQuestionCount.setTypeface(AppController.tazRegular);
        txtQuestion.setTypeface(AppController.tazRegular);
        rbOptOne.setTypeface(AppController.tazRegular);
        rbOptTwo.setTypeface(AppController.tazRegular);
        rbOptThree.setTypeface(AppController.tazRegular);
        rbOptFour.setTypeface(AppController.tazRegular);
        txtNext.setTypeface(AppController.tazRegular);
        txtNext.setOnClickListener(this);

        // The caller must put the test under "Testtobj", because the next line uses it right away.
        testObject = (StudentListDetailTestObject) getIntent().getSerializableExtra("Testtobj");
        txtactionTitale.setText(testObject.getTestname());
        studentId = String.valueOf(testObject.getTestStudentId());

        SaveTestQuestionlist();
        // With no stored question the screen closes without setResult, so the caller receives
        // RESULT_CANCELED. This also keeps the percentage division from dividing by zero.
        if (arrTestObject.isEmpty()) {
            finish();
            return;
        }
        // The first question's school id is used for every request of this test.
        schoolId = arrTestObject.get(0).getTestSchoolId();
        // Timing starts just before the first question is shown.
        startTime = SystemClock.elapsedRealtime();
        showQuestion();
    }

    /**
     * Loads the stored questions of the test in question id order.
     */
    private void SaveTestQuestionlist() {
        // The query has no filter, so every row in student_start_test is taken as a question of
        // this test.
        Cursor cursor = MyDbSource.getQueryResult("SELECT * FROM student_start_test ORDER BY test_question_id");
        arrTestObject.clear();
        while (cursor.moveToNext()) {
            StudentListStartTestObject obj = new StudentListStartTestObject();
            obj.setTestId(cursor.getInt(cursor.getColumnIndex("test_question_id")));
            obj.setTestQuesion(cursor.getString(cursor.getColumnIndex("test_question")));
            obj.setTestOptOne(cursor.getString(cursor.getColumnIndex("test_opt_one")));
            obj.setTestOptTwo(cursor.getString(cursor.getColumnIndex("test_opt_two")));
            obj.setTestOptThree(cursor.getString(cursor.getColumnIndex("test_opt_three")));
            obj.setTestOptFour(cursor.getString(cursor.getColumnIndex("test_opt_four")));
            obj.setTestOptOneId(cursor.getInt(cursor.getColumnIndex("test_opt_one_num")));
            obj.setTestOptTwoId(cursor.getInt(cursor.getColumnIndex("test_opt_two_num")));
            obj.setTestOptThreeId(cursor.getInt(cursor.getColumnIndex("test_opt_three_num")));
            obj.setTestOptFourId(cursor.getInt(cursor.getColumnIndex("test_opt_for_num")));
            // test_answer holds the id of the correct option; onClick compares it with the chosen
            // option's id.
            obj.setTestAnswer(cursor.getInt(cursor.getColumnIndex("test_answer")));
            obj.setExamId(cursor.getInt(cursor.getColumnIndex("exam_id")));
            obj.setTestSchoolId(cursor.getString(cursor.getColumnIndex("test_school_id")));
            arrTestObject.add(obj);
        }
        cursor.close();
    }

    private void showQuestion() {
        StudentListStartTestObject question = arrTestObject.get(position);
        // The count is 1-based: position 0 of 10 questions reads "1 / 10".
        txtQuestionCount.setText((position + 1) + " / " + arrTestObject.size());
        txtQuestion.setText(question.getTestQuesion());
        setOption(rbOptOne, question.getTestOptOne());
        setOption(rbOptTwo, question.getTestOptTwo());
        setOption(rbOptThree, question.getTestOptThree());
        setOption(rbOptFour, question.getTestOptFour());
        // The same four buttons serve every question, so the previous choice is cleared.
        rgOptions.clearCheck();
        // The last question gets the finish label and earlier ones get next.
        txtNext.setText(getResources().getString(position == arrTestObject.size() - 1
                ? R.string.str_test_finish : R.string.str_test_next));
    }

    /**
     * An empty option is hidden, so a question may offer fewer than four answers.
     */
    private void setOption(RadioButton option, String text) {
        option.setText(text);
        option.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v == txtNext) {
            // True while a question is on screen. Once the last one is passed, position equals the
            // size, so a repeated tap skips scoring and no answer is counted twice.
            if (position < arrTestObject.size()) {
                StudentListStartTestObject question = arrTestObject.get(position);
                int checked = rgOptions.getCheckedRadioButtonId();
                // answerId stays 0 when nothing is checked, because getCheckedRadioButtonId then
                // returns -1 and matches no branch.
                int answerId = 0;
                if (checked == R.id.rb_test_opt_one) {
                    answerId = question.getTestOptOneId();
                } else if (checked == R.id.rb_test_opt_two) {
                    answerId = question.getTestOptTwoId();
                } else if (checked == R.id.rb_test_opt_three) {
                    answerId = question.getTestOptThreeId();
                } else if (checked == R.id.rb_test_opt_four) {
                    answerId = question.getTestOptFourId();
                }
                // A question left without an answer counts as not attempted and is not tracked.
                if (answerId != 0) {
                    attemptedQuestions++;
                    // The answer is correct when the chosen option's id equals the stored answer
                    // id.
                    if (answerId == question.getTestAnswer()) {
                        correctAnswers++;
                    }
                    saveAnswer(question, answerId);
                }
                // The index advances whether or not the question was answered.
                position++;
            }
            if (position < arrTestObject.size()) {
                showQuestion();
            } else {
                // Also reached again by tapping after a failed store, with the same totals.
                putTestResult();
            }
        }
    }

    /**
     * Keeps the answer in student_start_test and sends it to the exam track.
     */
    private void saveAnswer(StudentListStartTestObject question, int answerId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("test_user_anwser", answerId);
        // The chosen option id is written into the question's local row, found by its question id.
        MyDbSource.update("student_start_test", contentValues, "test_question_id = ?", String.valueOf(question.getTestId()));

        JSONObject param = new JSONObject();
        try {
            // The exam id here comes from the question row, while putTestResult takes it from the
            // test object.
            param.put(AppConfigApi.strExamid, question.getExamId());
            param.put(AppConfigApi.strStudentId, studentId);
            param.put(AppConfigApi.strUserSchoolid, schoolId);
            param.put(AppConfigApi.strTestExamQuestId, question.getTestId());
            param.put(AppConfigApi.strTestExamAnsweId, answerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("Test track param " + param);
        // Not cancelled by tag: every answer of the test must reach the server.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strputTestExamTrack, param, new Response.Listener<JSONObject>() {
            // The reply is only logged; a failed send is not retried and does not stop the test.
            @Override
            public void onResponse(JSONObject response) {
                Utils.Log("Test track " + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.Log("Test track failed " + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        AppController.getInstance().addToRequestQueue(request);
    }

    private void putTestResult() {
        // onCreate finishes on an empty list, so totalQuestion is at least 1 here.
        final int totalQuestion = arrTestObject.size();
        // Unanswered questions are neither right nor wrong: with 10 questions, 8 answered and 6
        // correct, wrongAnswers is 2.
        final int wrongAnswers = attemptedQuestions - correctAnswers;
        // Integer division truncates: 7 correct of 9 gives 700 / 9 = 77, and 6 of 10 gives 60.
        final int percentage = correctAnswers * 100 / totalQuestion;
        long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000;
        // 3725 seconds is formatted as "01:02:05". Hours are not wrapped, so 100 hours show as
        // "100".
        final String timeSpent = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);

        JSONObject param = new JSONObject();
        try {
            param.put(AppConfigApi.strExamid, testObject.getTestExamId());
            param.put(AppConfigApi.strStudentId, studentId);
            param.put(AppConfigApi.strUserSchoolid, schoolId);
            param.put(AppConfigApi.strTotalTestTimespent, timeSpent);
            param.put(AppConfigApi.strTotalTestQuestion, totalQuestion);
            param.put(AppConfigApi.strTotalTestCorrectAns, correctAnswers);
            param.put(AppConfigApi.strTotalTestWrongAns, wrongAnswers);
            param.put(AppConfigApi.strTotalTestAttemotedQues, attemptedQuestions);
            param.put(AppConfigApi.strTotalTestPersentage, percentage);
            // Today's date in the device's default time zone; Locale.US keeps the digits ASCII.
            param.put(AppConfigApi.strTestExamDate, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
            // Status 1 marks the test as given; the same value is written to the local row on
            // success.
            param.put(AppConfigApi.strTestSataus, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("Test result param " + param);
        // The progress dialog stays until one of the handlers dismisses it.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strputTestResult, param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.Log("Test result " + response);
                Utils.dismissProgress();
                // Only the text "false" counts as a refusal. Any other reply is taken as stored,
                // including one without a "response" key, which optString turns into an empty
                // string.
                if (response.optString("response").equalsIgnoreCase("false")) {
                    showRetry();
                    return;
                }
                ContentValues contentValues = new ContentValues();
                contentValues.put("total_time_spent", timeSpent);
                contentValues.put("total_exams_question", totalQuestion);
                contentValues.put("total_correct_ans", correctAnswers);
                contentValues.put("total_wrong_ans", wrongAnswers);
                contentValues.put("attempted_question", attemptedQuestions);
                contentValues.put("result_percentage", percentage);
                contentValues.put("test_status", 1);
                // The test's row in student_test_details_list is found by its exam id.
                MyDbSource.update("student_test_details_list", contentValues, "exams_id = ?", String.valueOf(testObject.getTestExamId()));

                // The same totals are copied into the test object, so the caller receives them
                // with it.
                testObject.setTesttotaltimeSpent(timeSpent);
                testObject.setTotalWords(totalQuestion);
                testObject.setTotalCorrectAnswer(correctAnswers);
                testObject.setTotalWronganswer(wrongAnswers);
                testObject.setPercentage(percentage);
                testObject.setTestStatus(1);
                Intent data = new Intent();
                data.putExtra("objTest", testObject);
                // The caller reads the updated test from the "objTest" extra.
                setResult(RESULT_OK, data);
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                showRetry();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Cancelling tag 82 first means a second tap while the result is still queued replaces
        // that request instead of adding another.
        AppController.getInstance().cancelPendingRequests(82);
        AppController.getInstance().addToRequestQueue(request, 82);
    }

    /**
     * The result is not stored yet; tapping the finish button again sends it once more.
     */
    private void showRetry() {
        // position stays at the list size, so the next tap goes straight back to putTestResult.
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_sorry_try_again), Snackbar.LENGTH_LONG);
        TextView textView = (TextView) snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Leaving with the up arrow sets no result, so the caller gets RESULT_CANCELED.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
