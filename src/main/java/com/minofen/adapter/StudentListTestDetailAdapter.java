/*
 * Binds each test in a student's list to a row that shows its counts, time and subject, plus
 * either a start button or the scored percentage, and connects both row actions to network
 * fetches. Tapping start posts the exam id, rewrites the local student_start_test table from the
 * reply, reloads it into memory and opens the test screen for a result. Tapping the answer sheet
 * posts exam, student and school ids, rewrites student_test_history_details and opens the history
 * screen. Both reply callbacks read the database helper and ContentValues fields that getView
 * replaces on every bind. A failed start fetch falls back to stored rows and shows a dialog chosen
 * by network state.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.activity.StudentTestHistoryExamwiseActivity;
import com.minofen.activity.StudentTestStartActivity;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.StudentListDetailTestObject;
import com.minofen.objects.StudentListStartTestObject;
import com.minofen.objects.StudentTestHistoryDetailsObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter over a list owned by the caller; it never copies or edits that list, so after changing
 * it the caller must call notifyDataSetChanged.
 */
public class StudentListTestDetailAdapter extends BaseAdapter {

    /**
     * Read directly by getCount, getItem and getView, so its size and order are exactly what the
     * list view shows.
     */
    List<StudentListDetailTestObject> testDetailsItems;
    private Activity activity;
    /**
     * Both this helper and contentValues are replaced at the start of every getView call. The
     * network callbacks read the fields when the reply arrives, so they use whichever instances
     * the latest bind created.
     */
    MyDbSource myDbSource;
    Intent intent;
    /**
     * Shared by SetHistoryTestOverall and SaveTestQuestionlist; each call opens, walks and closes
     * it before returning.
     */
    Cursor cursor;
    /**
     * Overwritten by every getView bind and again by the start click, so it holds the last row
     * touched; the start reply sends it to the test screen as Testtobj.
     */
    StudentListDetailTestObject studentListDetailTestObject;
    /**
     * Rebuilt from the whole student_start_test table by SaveTestQuestionlist.
     */
    private List<StudentListStartTestObject> arrTestObject = new ArrayList<>();
    /**
     * Rebuilt by SetHistoryTestOverall from the stored rows of one exam.
     */
    private List<StudentTestHistoryDetailsObject> arrTestHistory = new ArrayList<>();
    /**
     * Reused for every row write; each insert or update is followed by clear, so the next question
     * starts with no leftover columns.
     */
    ContentValues contentValues;
    /**
     * Request code sent with the test-screen launch; the result goes to the hosting activity's
     * onActivityResult, because an adapter receives none.
     */
    private static final int ENTER_DATA_REQUEST_CODE = 1;
    /**
     * Both go into the answer-sheet request; the school id is also stored with every started-test
     * question.
     */
    String testStudentId,testSchoolId;

    public StudentListTestDetailAdapter(Activity activity, List<StudentListDetailTestObject> testDetailsItems, String testSchoolId, String testStudentId) {
        this.activity = activity;
        this.testDetailsItems = testDetailsItems;
        this.testSchoolId = testSchoolId;
        this.testStudentId = testStudentId;
    }

    @Override
    public int getCount() {
        return testDetailsItems.size();
    }

    @Override
    public Object getItem(int i) {
        return testDetailsItems.get(i);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id points to a different test once the list is reordered
        // or changed.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // New instances on every bind; see the field comments for why the reply callbacks depend
        // on this.
        myDbSource = new MyDbSource(activity);
        contentValues = new ContentValues();
        ViewHolderItem viewHolderItem = null;
        // Views are inflated and looked up only for a new row. Recycled rows reuse the holder kept
        // in the tag, which is why every state below must be set again on each bind.
        if (convertView == null) {
            viewHolderItem = new ViewHolderItem();
            // attachToRoot is false, so the row gets its layout params from the parent while the
            // list view itself adds the row.
            convertView = activity.getLayoutInflater().inflate(R.layout.row_student_test_deatils_list, parent, false);
            viewHolderItem.txtTestSatus = (TextView) convertView.findViewById(R.id.txt_test_status);
            viewHolderItem.txttestTotalNotattend = (TextView) convertView.findViewById(R.id.txt_total_not_attend);
            viewHolderItem.txttestTotalattend = (TextView) convertView.findViewById(R.id.txt_total_attend);
            viewHolderItem.txttestTotaltime = (TextView) convertView.findViewById(R.id.txt_total_time);
            viewHolderItem.txttestTotalQues = (TextView) convertView.findViewById(R.id.txt_total_ques);
            viewHolderItem.txtSubjectname = (TextView) convertView.findViewById(R.id.txt_test_sub_name);
            viewHolderItem.txtTestname = (TextView) convertView.findViewById(R.id.txt_test_name);
            viewHolderItem.txtLineTextview = (TextView) convertView.findViewById(R.id.txt_line_test_view);
            viewHolderItem.txtTestViewSheet = (TextView) convertView.findViewById(R.id.txt_test_view_anssheet);
            convertView.setTag(viewHolderItem);
        } else {
            viewHolderItem = (ViewHolderItem) convertView.getTag();
        }

        studentListDetailTestObject = testDetailsItems.get(position);


        // Numbers are wrapped in String.valueOf; an int passed straight to setText would be looked
        // up as a string resource id.
        viewHolderItem.txttestTotalNotattend.setText(String.valueOf(studentListDetailTestObject.getTotalWronganswer()));
        viewHolderItem.txttestTotalattend.setText(String.valueOf(studentListDetailTestObject.getTotalCorrectAnswer()));
        viewHolderItem.txttestTotalQues.setText(String.valueOf(studentListDetailTestObject.getTotalWords()));
        viewHolderItem.txttestTotaltime.setText(String.valueOf(studentListDetailTestObject.getTesttotaltimeSpent()));
        viewHolderItem.txtSubjectname.setText(studentListDetailTestObject.getTestSubjectname());
        viewHolderItem.txtTestname.setText(studentListDetailTestObject.getTestname());

        studentListDetailTestObject.getTestStatus();

        // Font is applied on every bind to each text view except the line view.
        viewHolderItem.txtTestSatus.setTypeface(AppController.tazRegular);
        viewHolderItem.txttestTotalNotattend.setTypeface(AppController.tazRegular);
        viewHolderItem.txttestTotalattend.setTypeface(AppController.tazRegular);
        viewHolderItem.txttestTotaltime.setTypeface(AppController.tazRegular);
        viewHolderItem.txttestTotalQues.setTypeface(AppController.tazRegular);
        viewHolderItem.txtSubjectname.setTypeface(AppController.tazRegular);
        viewHolderItem.txtTestname.setTypeface(AppController.tazRegular);
        viewHolderItem.txtTestViewSheet.setTypeface(AppController.tazRegular);

        // Status 0 shows the tappable start button; status 1 shows the score and the answer-sheet
        // link. Any other status sets none of these views, so the row keeps whatever the recycled
        // view last showed.
        if (studentListDetailTestObject.getTestStatus() == 0) {
            viewHolderItem.txtTestSatus.setText("Start Test");
            viewHolderItem.txtTestSatus.setTextColor(activity.getResources().getColor(R.color.white));
            viewHolderItem.txtTestSatus.setBackground(activity.getResources().getDrawable(R.drawable.rounded_corner_appcolor));
            // Enabled explicitly because a recycled row may have been disabled by an earlier
            // status-1 bind.
            viewHolderItem.txtTestSatus.setEnabled(true);
            viewHolderItem.txtTestViewSheet.setVisibility(View.GONE);
            viewHolderItem.txtLineTextview.setVisibility(View.GONE);
        } else if (studentListDetailTestObject.getTestStatus() == 1) {

            // Label in the app font colour, followed by the percentage in bold green. For a
            // percentage of 75 the appended text is " 75 %"; the leading space keeps it from
            // running into the label.
            Spannable spannable = new SpannableString(activity.getResources().getString(R.string.str_you_got));
            spannable.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.app_font_color)), 0, spannable.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolderItem.txtTestSatus.setText(spannable);

            Spannable spannableOverAll = new SpannableString(" " + String.valueOf(studentListDetailTestObject.getPercentage()) + " %");
            spannableOverAll.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, spannableOverAll.length(), 0);
            spannableOverAll.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.app_green)), 0, spannableOverAll.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolderItem.txtTestSatus.append(spannableOverAll);
            // A disabled view does not fire its click listener, so tapping the score does not
            // start a fetch; the white background replaces the rounded button drawable.
            viewHolderItem.txtTestSatus.setEnabled(false);
            viewHolderItem.txtTestSatus.setBackgroundColor(activity.getResources().getColor(R.color.white));
            viewHolderItem.txtTestViewSheet.setVisibility(View.VISIBLE);
            viewHolderItem.txtLineTextview.setVisibility(View.VISIBLE);
        }

        // An empty subject hides the cell so it takes no space; any non-empty text shows it.
        if (!(studentListDetailTestObject.getTestSubjectname().equals(""))) {
            viewHolderItem.txtSubjectname.setVisibility(View.VISIBLE);
        } else {
            viewHolderItem.txtSubjectname.setVisibility(View.GONE);
        }
        studentListDetailTestObject.getTestExamId();
        // Set on every bind so a recycled view never keeps a click listener tied to an earlier
        // row's position.
        viewHolderItem.txtTestSatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read again by position, because later binds overwrite the shared field before
                // the tap happens.
                studentListDetailTestObject = testDetailsItems.get(position);
                getTestQuestionAnswerList(studentListDetailTestObject.getTestExamId());
            }
        });


        viewHolderItem.txtTestViewSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int getExamId = testDetailsItems.get(position).getTestExamId();
                // The history screen opens from getTestViewAnsSheet once the fetch below returns
                // or fails.
                getTestViewAnsSheet(getExamId);
            }
        });


        return convertView;
    }

    /**
     * Posts exam, student and school ids for one exam's answer sheet. It then opens the history
     * screen with the exam id whether the reply succeeds, fails or can't be parsed.
     */
    private void getTestViewAnsSheet(final int ExamId) {
        JSONObject param = new JSONObject();
        try {
            // Keys come from AppConfigApi; if a put threw, the exception would only be printed and
            // the request would go out with the keys added so far.
            param.put(AppConfigApi.strExamid, ExamId);
            param.put(AppConfigApi.strStudentId, testStudentId);
            param.put(AppConfigApi.strUserSchoolid, testSchoolId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Shown before the request is queued; the reply path dismisses it inside the try, and the
        // error path dismisses it before opening the screen.
        Utils.showProgress(activity, "Loading.......");
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetTestExamViewSheet, param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONArray studenttestviewAnswersheetJsonArray = new JSONArray();

                try {
                    // Only logs. A reply whose response is the text false then throws at
                    // getJSONArray, which skips the delete and the row loop but still reaches the
                    // screen launch below.
                    if (response.getString("response").equalsIgnoreCase("false")) {
                        Utils.Log("No data availble");
                    }
                    Utils.dismissProgress();
                    if (response.has("response")) {
                        studenttestviewAnswersheetJsonArray = response.getJSONArray("response");
                    }
                    // The table is emptied before any row is stored, so it only ever holds the
                    // answer sheet of the most recent successful fetch. This runs even when the
                    // array is empty; that case stores nothing.
                    myDbSource.delete("student_test_history_details");
                    if (studenttestviewAnswersheetJsonArray.length() > 0) {
                        for (int i = 0; i < studenttestviewAnswersheetJsonArray.length(); i++) {
                            // a malformed question is skipped, the rest are still stored
                            try {
                                JSONObject questionAnsjsonobject = studenttestviewAnswersheetJsonArray.getJSONObject(i);
                                // Every read comes before the first put, so a malformed question
                                // throws before contentValues is touched and leaves no partial
                                // values for the next question.
                                int testAnsViewQuestionId = questionAnsjsonobject.getInt("question_id");
                                String testAnsViewQuestionName = questionAnsjsonobject.getString("question");
                                int testAnsViewrightAns = questionAnsjsonobject.getInt("right_ans");
                                int testAnsViewgivenAns = questionAnsjsonobject.getInt("given_ans");
                                int testAnsViewTotalQuestion = questionAnsjsonobject.getInt("total_que");
                                // Result discarded; it throws only when the key is missing, which
                                // the next getJSONObject would also do. The option object must
                                // hold keys 1 to 4, each with an option text and an option_id.
                                questionAnsjsonobject.getString("option");
                                JSONObject optionjsonobject = questionAnsjsonobject.getJSONObject("option");
                                optionjsonobject.getString("1");
                                JSONObject optionOne = optionjsonobject.getJSONObject("1");
                                String testAnsViewquesOptOne = optionOne.getString("option");
                                Integer OPTIONONE = optionOne.getInt("option_id");
                                JSONObject optionTwo = optionjsonobject.getJSONObject("2");
                                String testAnsViewquesOptTwo = optionTwo.getString("option");
                                Integer OPTIONTWO = optionTwo.getInt("option_id");
                                JSONObject optionThree = optionjsonobject.getJSONObject("3");
                                String testAnsViewquesOptThree = optionThree.getString("option");
                                Integer OPTIONTHREE = optionThree.getInt("option_id");
                                JSONObject optionfour = optionjsonobject.getJSONObject("4");
                                String testAnsViewquesOptfour = optionfour.getString("option");
                                Integer OPTIONFOUR = optionfour.getInt("option_id");
                                contentValues.put("test_history_question_id", testAnsViewQuestionId);
                                contentValues.put("test_history_question", testAnsViewQuestionName);
                                contentValues.put("test_history_opt_one", testAnsViewquesOptOne);
                                contentValues.put("test_history_opt_two", testAnsViewquesOptTwo);
                                contentValues.put("test_history_opt_three", testAnsViewquesOptThree);
                                contentValues.put("test_history_opt_four", testAnsViewquesOptfour);
                                contentValues.put("test_history_opt_one_num", OPTIONONE);
                                contentValues.put("test_history_opt_two_num", OPTIONTWO);
                                contentValues.put("test_history_opt_three_num", OPTIONTHREE);
                                contentValues.put("test_history_opt_for_num", OPTIONFOUR);
                                contentValues.put("test_history_answer", testAnsViewrightAns);
                                contentValues.put("test_history_total_question", testAnsViewTotalQuestion);
                                contentValues.put("test_history_user_anwser", testAnsViewgivenAns);
                                // Tags each row with the requested exam so SetHistoryTestOverall
                                // can select it.
                                contentValues.put("test_history_id", ExamId);


                                // Upsert by question id. The table was just emptied, so the update
                                // branch runs only when the reply repeats an id. If question 7
                                // appears twice, the first copy is inserted and the second
                                // overwrites it, leaving one row with the second copy's values.
                                String selectQuery = "select * from student_test_history_details WHERE  "
                                        + "test_history_question_id = '" + testAnsViewQuestionId + "'";

                                Cursor c = myDbSource.getQueryResult(selectQuery);
                                if (c.getCount() <= 0) {
                                    myDbSource.insert("student_test_history_details", null, contentValues);
                                    contentValues.clear();
                                } else {
                                    myDbSource.update("student_test_history_details", contentValues,
                                            "test_history_question_id = '" + testAnsViewQuestionId + "'");
                                    contentValues.clear();
                                }
                                c.close();

                                Utils.Log("sv,,v0" + ExamId);
                                // Reloads arrTestHistory after every stored question, so once the
                                // loop ends it holds all rows stored for this exam.
                                SetHistoryTestOverall(ExamId);
                                Utils.dismissProgress();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
                // Opens the history screen after every reply, once any rows are stored.
                intent = new Intent(activity, StudentTestHistoryExamwiseActivity.class);
                intent.putExtra("examId", ExamId);
                // Launched with startActivity, so no result comes back, unlike the test screen.
                activity.startActivity(intent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On failure nothing is deleted, so the reload sees rows left by the last
                // successful fetch. That fetch emptied the table first, so rows are found here
                // only if it was for this same exam.
                SetHistoryTestOverall(ExamId);
                Utils.dismissProgress();
                intent = new Intent(activity, StudentTestHistoryExamwiseActivity.class);
                intent.putExtra("examId", ExamId);
                activity.startActivity(intent);
            }

        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Returns a new map on each call holding just a Content-Type entry; the body is
                // still the JSON built from param.
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

        };
        // Canceling request
        AppController.getInstance().cancelPendingRequests(RequestQueue.getTestExamViewSheet);
        // Uses the same tag as the cancel call above, which is what lets that call reach a request
        // queued by an earlier tap.
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.getTestExamViewSheet);
    }

    /**
     * Fills arrTestHistory with every stored row whose test_history_id equals ExamId, in the order
     * the query returns them. Clearing first keeps repeated calls from stacking copies; no
     * matching rows leaves the list empty.
     */
    public void SetHistoryTestOverall(int ExamId) {
        String query = "SELECT * FROM student_test_history_details WHERE test_history_id = '" + ExamId + "'";
        cursor = myDbSource.getQueryResult(query);
        arrTestHistory.clear();
        // moveToFirst is false on an empty result, so the do-while body runs only when at least
        // one row exists.
        if (cursor.moveToFirst()) {
            do {
                StudentTestHistoryDetailsObject studentTestHistoryDetailsObject = new StudentTestHistoryDetailsObject();
                // getColumnIndex returns -1 for an unknown column name, so these names must match
                // the table's columns exactly.
                studentTestHistoryDetailsObject.setExamId(cursor.getInt(cursor.getColumnIndex("test_history_id")));
                studentTestHistoryDetailsObject.setTestId(cursor.getInt(cursor.getColumnIndex("test_history_question_id")));
                studentTestHistoryDetailsObject.setTestQuesion(cursor.getString(cursor.getColumnIndex("test_history_question")));
                studentTestHistoryDetailsObject.setTestOptOne(cursor.getString(cursor.getColumnIndex("test_history_opt_one")));
                studentTestHistoryDetailsObject.setTestOptTwo(cursor.getString(cursor.getColumnIndex("test_history_opt_two")));
                studentTestHistoryDetailsObject.setTestOptThree(cursor.getString(cursor.getColumnIndex("test_history_opt_three")));
                studentTestHistoryDetailsObject.setTestOptFour(cursor.getString(cursor.getColumnIndex("test_history_opt_four")));
                studentTestHistoryDetailsObject.setTestOptOneId(cursor.getInt(cursor.getColumnIndex("test_history_opt_one_num")));
                studentTestHistoryDetailsObject.setTestOptTwoId(cursor.getInt(cursor.getColumnIndex("test_history_opt_two_num")));
                studentTestHistoryDetailsObject.setTestOptThreeId(cursor.getInt(cursor.getColumnIndex("test_history_opt_three_num")));
                studentTestHistoryDetailsObject.setTestOptFourId(cursor.getInt(cursor.getColumnIndex("test_history_opt_for_num")));
                studentTestHistoryDetailsObject.setTestAnswer(cursor.getInt(cursor.getColumnIndex("test_history_answer")));
                studentTestHistoryDetailsObject.setTotalQuestion(cursor.getInt(cursor.getColumnIndex("test_history_total_question")));
                studentTestHistoryDetailsObject.setUserAnswer(cursor.getInt(cursor.getColumnIndex("test_history_user_anwser")));
                arrTestHistory.add(studentTestHistoryDetailsObject);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Fetches the questions for one exam, rewrites student_start_test with them, loads them into
     * arrTestObject and opens the test screen; only the exam id is posted.
     */
    private void getTestQuestionAnswerList(final int ExamId) {
        Utils.showProgress(activity, "Loading.......");
        JSONObject param = new JSONObject();
        try {
            param.put(AppConfigApi.strExamid, ExamId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("Parm Test ,,,,,,,,,,,,,,,,,"+ param);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strgetTestQuestionAnswerList, param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Utils.Log("jsonObject ,,,,,,,,,,,,,,,,,,,"+ jsonObject);
                JSONArray getjQuestionAnswerList = new JSONArray();
                JSONObject optionjsonobject,questionAnsjsonobject;




                try {
                    // Only logs. A text response such as this then throws at getJSONArray and
                    // lands in the outer catch, so the table is not cleared, no rows are stored
                    // and the test screen does not open.
                    if (jsonObject.getString("response").equalsIgnoreCase("Data not available")) {
                        Utils.Log("No data availble");
                    }
                    Utils.dismissProgress();
                    if (jsonObject.has("response")) {
                        getjQuestionAnswerList = jsonObject.getJSONArray("response");
                    }
                    // Cleared before the array length is checked, so an empty array leaves the
                    // table empty and opens nothing.
                    myDbSource.delete("student_start_test");
                    if (getjQuestionAnswerList.length() > 0) {
                        for (int i = 0; i < getjQuestionAnswerList.length(); i++) {
                            // a malformed question is skipped, the rest are still stored
                            try {
                                questionAnsjsonobject = getjQuestionAnswerList.getJSONObject(i);
                                Utils.Log("Question List :" + questionAnsjsonobject);
                                int testQuestionId = questionAnsjsonobject.getInt("question_id");
                                String testQuestionName = questionAnsjsonobject.getString("question");
                                int testAnswer = questionAnsjsonobject.getInt("right_ans");
                                int testTotalQuestion = questionAnsjsonobject.getInt("total_que");
                                Utils.Log("Arryopt::::" + questionAnsjsonobject.getString("option"));
                                Utils.Log("testTotalQuestion::::" + testTotalQuestion);
                                Utils.Log("Anser::::" + testAnswer);
                                optionjsonobject = questionAnsjsonobject.getJSONObject("option");
                                optionjsonobject.getString("1");
                                JSONObject optionOne = optionjsonobject.getJSONObject("1");
                                String quesOptOne = optionOne.getString("option");
                                Integer OPTIONONE = optionOne.getInt("option_id");
                                JSONObject optionTwo = optionjsonobject.getJSONObject("2");
                                String quesOptTwo = optionTwo.getString("option");
                                Integer OPTIONTWO = optionTwo.getInt("option_id");
                                JSONObject optionThree = optionjsonobject.getJSONObject("3");
                                String quesOptThree = optionThree.getString("option");
                                Integer OPTIONTHREE = optionThree.getInt("option_id");
                                JSONObject optionfour = optionjsonobject.getJSONObject("4");
                                String quesOptfour = optionfour.getString("option");
                                Integer OPTIONFOUR = optionfour.getInt("option_id");
                                Utils.Log("getTestlist ,,,,,,,,,,,,,,,,,,,"+ questionAnsjsonobject);
                                contentValues.put("test_question_id", testQuestionId);
                                contentValues.put("test_question", testQuestionName);
                                contentValues.put("test_opt_one", quesOptOne);
                                contentValues.put("test_opt_two", quesOptTwo);
                                contentValues.put("test_opt_three", quesOptThree);
                                contentValues.put("test_opt_four", quesOptfour);
                                contentValues.put("test_opt_one_num", OPTIONONE);
                                contentValues.put("test_opt_two_num", OPTIONTWO);
                                contentValues.put("test_opt_three_num", OPTIONTHREE);
                                contentValues.put("test_opt_for_num", OPTIONFOUR);
                                contentValues.put("test_answer", testAnswer);
                                contentValues.put("test_total_question", testTotalQuestion);
                                // Every question is stored with user answer 0; with the delete
                                // above, no earlier answer survives a new fetch.
                                contentValues.put("test_user_anwser", 0);
                                contentValues.put("exam_id", ExamId);
                                contentValues.put("test_school_id", testSchoolId);

                                Utils.Log("sv,,v0" + testSchoolId);

                                // Same upsert as the answer sheet: after the delete, the update
                                // runs only for a question id repeated in the reply, and the later
                                // copy wins.
                                String selectQuery = "select * from student_start_test WHERE  "
                                        + "test_question_id = '" + testQuestionId + "'";

                                Cursor c = myDbSource.getQueryResult(selectQuery);
                                if (c.getCount() <= 0) {
                                    myDbSource.insert("student_start_test", null, contentValues);
                                    contentValues.clear();
                                } else {
                                    myDbSource.update("student_start_test", contentValues,
                                            "test_question_id = '" + testQuestionId + "'");
                                    contentValues.clear();
                                }
                                c.close();


                                // Reloads arrTestObject from the whole table after each question,
                                // so after the last one it holds every stored question.
                                SaveTestQuestionlist();

                                Utils.dismissProgress();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Launched once after the loop, even if some questions were skipped as
                        // malformed, and only when the array was non-empty.
                        intent = new Intent(activity, StudentTestStartActivity.class);
                        // Sends whatever row the shared field holds when the reply arrives.
                        intent.putExtra("Testtobj", studentListDetailTestObject);
                        activity.startActivityForResult(intent,ENTER_DATA_REQUEST_CODE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Utils.dismissProgress();
                // arrTestObject is rebuilt from rows left by an earlier fetch, and isInternetOn
                // chooses which dialog to show; the test screen is not opened on this path.
                SaveTestQuestionlist();
                isInternetOn();
            }

        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

        };
        // Canceling request
        AppController.getInstance().cancelPendingRequests(RequestQueue.getStudentTestQuestionList);
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.getStudentTestQuestionList);
    }

    /**
     * Loads every row of student_start_test, with no exam filter, into arrTestObject ordered by
     * question id descending: stored ids 3, 5 and 9 come back as 9, 5, 3.
     */
    private void SaveTestQuestionlist() {
        cursor = myDbSource.getQueryResult("SELECT * FROM student_start_test ORDER BY " +
                "test_question_id" +
                " " +"DESC");
        arrTestObject.clear();
        if (cursor.moveToFirst()) {
            do {
                StudentListStartTestObject removeSpaceSyllabusObject = new StudentListStartTestObject();
                removeSpaceSyllabusObject.setTestId(cursor.getInt(cursor.getColumnIndex("test_question_id")));
                removeSpaceSyllabusObject.setTestQuesion(cursor.getString(cursor.getColumnIndex("test_question")));
                removeSpaceSyllabusObject.setTestOptOne(cursor.getString(cursor.getColumnIndex("test_opt_one")));
                removeSpaceSyllabusObject.setTestOptTwo(cursor.getString(cursor.getColumnIndex("test_opt_two")));
                removeSpaceSyllabusObject.setTestOptThree(cursor.getString(cursor.getColumnIndex("test_opt_three")));
                removeSpaceSyllabusObject.setTestOptFour(cursor.getString(cursor.getColumnIndex("test_opt_four")));
                removeSpaceSyllabusObject.setTestOptOneId(cursor.getInt(cursor.getColumnIndex("test_opt_one_num")));
                removeSpaceSyllabusObject.setTestOptTwoId(cursor.getInt(cursor.getColumnIndex("test_opt_two_num")));
                removeSpaceSyllabusObject.setTestOptThreeId(cursor.getInt(cursor.getColumnIndex("test_opt_three_num")));
                removeSpaceSyllabusObject.setTestOptFourId(cursor.getInt(cursor.getColumnIndex("test_opt_for_num")));
                removeSpaceSyllabusObject.setTestAnswer(cursor.getInt(cursor.getColumnIndex("test_answer")));
                removeSpaceSyllabusObject.setTotalQuestion(cursor.getInt(cursor.getColumnIndex("test_total_question")));
                removeSpaceSyllabusObject.setUserAnswer(cursor.getInt(cursor.getColumnIndex("test_user_anwser")));
                removeSpaceSyllabusObject.setExamId(cursor.getInt(cursor.getColumnIndex("exam_id")));
                removeSpaceSyllabusObject.setTestSchoolId(cursor.getString(cursor.getColumnIndex("test_school_id")));
                arrTestObject.add(removeSpaceSyllabusObject);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }


    /**
     * In ConnectivityManager's numbering, type 0 is mobile and type 1 is Wi-Fi. Either one
     * connected or connecting counts as online, so the failure is shown as a try-again dialog and
     * true is returned. Otherwise, if either is disconnected, the check-connection dialog shows
     * and false is returned.
     */
    public final boolean isInternetOn() {
        // get Connectivity Manager object to check
        // connection
        Activity activity1 = activity;
        activity1.getBaseContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) activity1
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Check for network connections
        if (stateOf(connectivityManager.getNetworkInfo(0)) == NetworkInfo.State.CONNECTED
                || stateOf(connectivityManager.getNetworkInfo(0)) == NetworkInfo.State.CONNECTING
                || stateOf(connectivityManager.getNetworkInfo(1)) == NetworkInfo.State.CONNECTING
                || stateOf(connectivityManager.getNetworkInfo(1)) == NetworkInfo.State.CONNECTED) {
            // Set Dialog and Show it
            if (!activity.isFinishing()) {
                // Skipped while the activity is finishing, since a dialog cannot be shown on a
                // window that is going away; true is still returned.
                UploadFaiedalterDailogMsg();
            }
            // The online branch is tested first, so with mobile disconnected and Wi-Fi connected
            // the result is true and the try-again dialog shows.
            return true;
        } else if (stateOf(connectivityManager.getNetworkInfo(0)) == NetworkInfo.State.DISCONNECTED
                || stateOf(connectivityManager.getNetworkInfo(1)) == NetworkInfo.State.DISCONNECTED) {
            // Set Dialog and Show it
            AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
            alertDialog.setMessage(activity.getResources().getString(R.string.str_please_check_connection));
            // The OK listener does nothing; AlertDialog buttons dismiss the dialog by default, so
            // pressing OK just closes it.
            alertDialog.setButton(activity.getResources().getString(R.string.str_ok), new
                    DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            alertDialog.show();
            // Reached, for example, with Wi-Fi disconnected and no mobile network info, which
            // stateOf turns into UNKNOWN.
            return false;
        }
        // Reached when neither type is in a tested state, for example both UNKNOWN because the
        // device has neither network type; it returns false with no dialog.
        return false;
    }

    /**
     * Shown when the request failed although a network is up, telling the user to try again.
     */
    private void UploadFaiedalterDailogMsg() {
        // Set Dialog and Show it
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .create();
        alertDialog.setMessage(activity.getResources().getString(R.string.str_sorry_try_again));
        alertDialog.setButton(activity.getResources().getString(R.string.str_ok), new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        alertDialog.show();
    }

    /**
     * Maps a missing NetworkInfo, which getNetworkInfo returns for a type the device lacks, to
     * UNKNOWN so the comparisons never dereference null.
     */
    private static NetworkInfo.State stateOf(NetworkInfo info) {
        return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
    }




    /**
     * Caches one row's view lookups; getView stores it as the row's tag so recycled rows skip
     * findViewById.
     */
    static class ViewHolderItem {

        TextView txtTestSatus;
        TextView txttestTotalNotattend;
        TextView txttestTotalattend;
        TextView txttestTotaltime;
        TextView txttestTotalQues;
        TextView txtSubjectname;
        TextView txtTestname;
        TextView txtLineTextview;
        TextView txtTestViewSheet;
    }

}
