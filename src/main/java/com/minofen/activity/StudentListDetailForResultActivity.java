/*
 * Shows one student's marks for a single exam: a list of subjects with total and obtained marks,
 * plus a footer with overall total, obtained marks and percentage. The student and exam come from
 * the launching Intent. getresultviewList posts them to the server with Volley and writes the
 * reply into the local SQLite tables resultview and resulttotal. SaveResultView and SaveTotalList
 * then rebuild the screen from those tables. Because the screen is always drawn from the tables,
 * the same two readers also serve the offline fallback when the request fails. Pull-to-refresh
 * reruns the fetch, the info menu item opens a small dialog with the obtained and highest values,
 * and the performance button opens the overall chart screen for the same student.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.StudentListDetailResultAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.StudentListDetailsResultObject;
import com.minofen.objects.StudentListResultObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentListDetailForResultActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = StudentListDetailForResultActivity.class.getSimpleName();

    /**
     * Kept so the anonymous listeners can build Intents and dialogs against this activity and
     * check whether it is finishing.
     */
    Activity act;
    Animation animFadein;

    TextView txtObtainedresult, txtDataAlret, btnViewPrefomnce, txtsubjname, txtobtain, txtTotal, txtObtained, txtAvreage, textOurPersent, textHighestPersent, txtOurPersent, txtHighestPersent;
    TextView txtactionTitale, txtTotalresult, txtno, txttotal, txtLine, txtLineOne, txtAvergePersentagresult;
    /**
     * Highest value shown in the info dialog; set from the server's highest_mark field or from the
     * cached highest_percentage column, whichever ran last.
     */
    String strHighestPersent;
    LinearLayout linerheader, linerFooter;
    String StuId, StuClassId, loginSchoolid, StuRollno, StuSectionId;
    TextView txtExamName, txtExamDate, txtExamId;
    String reExamname, reExamDate, reExamId;
    String reTeacherId, reExamNote, reSubjectName, reSubjectTotalmark, reSubjectObatinedMark, reCreateDate;

    String reStudnetId, reSubjectId, reViewStudentId, reClassid;
    String resulttotalMarks, resulthighestPersentage, resultObtainedMarks, AvergaddPersentage, resultPersentage;

    public SQLiteDatabase db;
    MyDbSource myDbSource;
    /**
     * Shared by SaveResultView and SaveTotalList; each assigns it, reads it and closes it before
     * returning, so it never stays open between calls.
     */
    Cursor cursor;
    /**
     * Reused insert/update buffer; it is cleared after every insert or update so columns from one
     * row, such as subject fields, don't carry into the next write.
     */
    ContentValues contentValues;
    Toolbar mToolbar;
    SwipeRefreshLayout mSwipeRefreshResult;
    StudentListDetailResultAdapter resultViewAdapter;
    CoordinatorLayout coordinatorLayout;
    ListView listView;

    Intent intent;
    MenuItem infoItem;

    /**
     * Orientation at creation time, which picks between the portrait and landscape layouts.
     */
    private int intOrientation;
    String examId;

    /**
     * Backing list handed to the adapter once; it is cleared and refilled in place, so the
     * adapter's reference stays valid, but notifyDataSetChanged must follow every refill.
     */
    private List<StudentListDetailsResultObject> resultviewItems = new ArrayList<StudentListDetailsResultObject>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is chosen only here, so a rotation handled without recreating the activity
        // keeps the original layout and only gets the size tweaks in onConfigurationChanged.
        intOrientation = getResources().getConfiguration().orientation;
        if (intOrientation == Configuration.ORIENTATION_PORTRAIT) {

            setContentView(R.layout.activity_result_view);
        } else {
            setContentView(R.layout.activity_result_view_landscape);
        }
        act = this;
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        intent = getIntent();
        // The launching Intent must carry extras; getExtras() returning null would throw here.
        // Missing keys just leave the fields null, which then go into the request body as absent
        // values.
        StuId = intent.getExtras().getString("student_id");
        StuClassId = intent.getExtras().getString("student_class_id");
        StuRollno = intent.getExtras().getString("student_roll_number");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        StuSectionId = intent.getExtras().getString("stSectionid");

        // The Intent must also carry a serialized StudentListResultObject under Resultobj, or the
        // next line throws on null.
        StudentListResultObject obj = (StudentListResultObject) getIntent().getSerializableExtra("Resultobj");
        txtactionTitale.setText(obj.getExamName());

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        mSwipeRefreshResult = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_result);

        linerheader = (LinearLayout) findViewById(R.id.liner_header);
        linerFooter = (LinearLayout) findViewById(R.id.liner_footer);
        txtLine = (TextView) findViewById(R.id.txt_line);
        txtLineOne = (TextView) findViewById(R.id.txt_line_one);
        txtExamName = (TextView) findViewById(R.id.txt_exan_name);
        txtExamName.setTypeface(AppController.tazRegular);
        txtExamDate = (TextView) findViewById(R.id.txt_exam_date);
        txtExamDate.setTypeface(AppController.tazRegular);
        txtExamId = (TextView) findViewById(R.id.examId);

        txtExamDate.setText(obj.getExamDate());
        txtExamName.setText(obj.getExamName());
        // The exam id is kept in a TextView, and every query and request below reads it back from
        // there rather than from a field, so this view's text must stay equal to the exam id.
        txtExamId.setText(obj.getExamId());
        examId = txtExamId.getText().toString();
        txtsubjname = (TextView) findViewById(R.id.txt_rv_subject);
        txtno = (TextView) findViewById(R.id.txt_rv_exmid);
        txtobtain = (TextView) findViewById(R.id.txt_rv_obtainmark);
        txttotal = (TextView) findViewById(R.id.txt_rv_totalmark);
        txtDataAlret = (TextView) findViewById(R.id.txt_result_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);
        txtsubjname.setTypeface(AppController.tazRegular);
        txtno.setTypeface(AppController.tazRegular);
        txtobtain.setTypeface(AppController.tazRegular);
        txttotal.setTypeface(AppController.tazRegular);
        listView = (ListView) findViewById(R.id.listView);

        // A ColorDrawable with color 0 is fully transparent, so the list shows no overscroll
        // footer glow.
        listView.setOverscrollFooter(new ColorDrawable(0));
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent so it can be attached as a list footer; the footer must be
        // added before setAdapter for older Android versions to accept it.
        View footerView = inflater.inflate(R.layout.row_result_footer, null, false);

//      add footers to the list
        listView.addFooterView(footerView);

        // The footer's text views live inside the inflated row, so they are looked up on
        // footerView rather than on the activity.
        txtTotalresult = (TextView) footerView.findViewById(R.id.txt_reToatal);
        txtTotalresult.setTypeface(AppController.tazRegular);
        txtObtainedresult = (TextView) footerView.findViewById(R.id.txt_re_obatined);
        txtObtainedresult.setTypeface(AppController.tazRegular);
        txtAvergePersentagresult = (TextView) footerView.findViewById(R.id.txt_re_average);
        txtAvergePersentagresult.setTypeface(AppController.tazRegular);

        txtTotal = (TextView) footerView.findViewById(R.id.txt_aten_totalwork);
        txtTotal.setTypeface(AppController.tazRegular);

        txtObtained = (TextView) footerView.findViewById(R.id.txt_aten_totalpresent);
        txtObtained.setTypeface(AppController.tazRegular);

        txtAvreage = (TextView) footerView.findViewById(R.id.txt_aten_averg);
        txtAvreage.setTypeface(AppController.tazRegular);

        // Creates the adapter over the shared list before any data exists; it shows rows only
        // after SaveResultView fills resultviewItems.
        resultViewAdapter = new StudentListDetailResultAdapter(this, resultviewItems, Utils.num);
        listView.setAdapter(resultViewAdapter);
        // First fetch. The Runnable posted below runs it again once the layout is attached, so the
        // refresh spinner can be shown. That second call cancels this request if it is still
        // pending.
        getresultviewList();

        btnViewPrefomnce = (TextView) findViewById(R.id.btn_perfprmance);
        btnViewPrefomnce.setTypeface(AppController.tazRegular);
        // Opens the overall performance chart for the same student and class; the exam id is not
        // passed, so that screen is not tied to this exam.
        btnViewPrefomnce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animFadein = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.fade_in);
                btnViewPrefomnce.startAnimation(animFadein);
                Intent intent = new Intent(act, StudentListOverallResultChartActivity.class);
                intent.putExtra("student_id", StuId);
                intent.putExtra("loginSchoolid", loginSchoolid);
                intent.putExtra("student_class_id", StuClassId);
                intent.putExtra("student_roll_number", StuRollno);
                startActivity(intent);

            }
        });

        mSwipeRefreshResult.setOnRefreshListener(this);

        // post() defers the call until the view is laid out, since setRefreshing on a
        // SwipeRefreshLayout that has not been measured may not draw the spinner.
        mSwipeRefreshResult.post(new Runnable() {
                                     @Override
                                     public void run() {

                                         mSwipeRefreshResult.setRefreshing(true);
                                         getresultviewList();

                                     }
                                 }
        );
        // Swipe-to-refresh is enabled only when the list is scrolled fully to the top. For
        // example, first visible position 0 with its top at 0 enables it, while position 3, or
        // position 0 with a top of -40, disables it. Pulling down mid-list therefore scrolls
        // instead of refreshing. While the list has no children, the enabled state is left
        // unchanged.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (listView.getChildAt(0) != null) {
                    mSwipeRefreshResult.setEnabled(listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() == 0);

                }
            }
        });

    }

    /**
     * Pull-to-refresh reruns the same fetch; getresultviewList turns the spinner on itself and
     * every reply path turns it off again.
     */
    @Override
    public void onRefresh() {

        // We make sure that the SwipeRefreshLayout is displaying it's refreshing indicator
        getresultviewList();

    }

    /**
     * Posts the student, school, class, roll number and exam id as a JSON body. On success it
     * caches the totals and subject rows into SQLite and redraws from there. On failure it redraws
     * from whatever is already cached and then reports the network state.
     */
    private void getresultviewList() {
        mSwipeRefreshResult.setRefreshing(true);

        JSONObject parmmeter = new JSONObject();
        try {

            parmmeter.put(AppConfigApi.strStudentId, StuId);
            parmmeter.put(AppConfigApi.strUserSchoolid, loginSchoolid);
            parmmeter.put(AppConfigApi.strClssId, StuClassId);
            parmmeter.put(AppConfigApi.strStRollno, StuRollno);
            // The exam id is read from txtExamId, which onCreate filled from the Resultobj extra.
            parmmeter.put(AppConfigApi.getStrParamGetResultviewLisExamsId, txtExamId.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("Pamm...." + parmmeter);
        // Volley delivers both listeners on the main thread, so the views can be updated directly
        // inside them.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetresultViewList, parmmeter, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONArray arr = new JSONArray();
                Utils.Log("Data..." + response);
                try {
                    // A reply whose response field is the string false shows the no-data alert.
                    // The getJSONObject call below then throws because the value is not an object,
                    // so the outer catch skips all caching and the list views hidden just below
                    // stay hidden.
                    if (response.getString("response").equalsIgnoreCase("false")) {
                        txtDataAlret.setVisibility(View.VISIBLE);

                    }
                    // Everything except the alert is hidden first; SaveResultView turns these
                    // views back on only if the cached table holds rows for this exam and student.
                    txtExamDate.setVisibility(View.GONE);
                    linerheader.setVisibility(View.GONE);
                    linerFooter.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    txtLine.setVisibility(View.GONE);
                    txtLineOne.setVisibility(View.GONE);


                    JSONObject jsonObject = response.getJSONObject("response");

                    resulttotalMarks = jsonObject.getString("total_marks");
                    resulthighestPersentage = jsonObject.getString("highest_mark");
                    resultObtainedMarks = jsonObject.getString("obtain_marks");
                    AvergaddPersentage = jsonObject.getString("percentage");
                    // The percent sign is appended before caching, so the stored percentage column
                    // already reads like 72.5 % and SaveTotalList can show it unchanged.
                    resultPersentage = AvergaddPersentage + " %";

                    txtTotalresult.setText(resulttotalMarks);
                    txtObtainedresult.setText(resultObtainedMarks);
                    txtAvergePersentagresult.setText(resultPersentage);
                    strHighestPersent = resulthighestPersentage;

                    // save total result for local DB
                    contentValues.put("total_marks", resulttotalMarks);
                    contentValues.put("obtain_marks", resultObtainedMarks);
                    contentValues.put("percentage", resultPersentage);
                    contentValues.put("exam_id", txtExamId.getText().toString());
                    contentValues.put("highest_percentage", resulthighestPersentage);
                    contentValues.put("student_id", StuId);

                    String totalExamId = txtExamId.getText().toString();
                    // Upsert keyed on exam_id: the row is inserted if no row for this exam exists,
                    // otherwise updated. sqlEscapeString wraps the id in quotes and escapes
                    // embedded quotes, so the value is safe to concatenate into the WHERE clause.
                    Cursor totalCursor = MyDbSource.getQueryResult("select * from resulttotal WHERE  exam_id = " + DatabaseUtils.sqlEscapeString(totalExamId));
                    boolean totalExists = totalCursor.getCount() > 0;
                    totalCursor.close();
                    if (!totalExists) {
                        MyDbSource.insert("resulttotal", null, contentValues);
                        contentValues.clear();
                    } else {
                        MyDbSource.update("resulttotal", contentValues, "exam_id = " + DatabaseUtils.sqlEscapeString(totalExamId));
                        contentValues.clear();
                    }

                    // The footer is redrawn from the table rather than from the parsed values, so
                    // it shows exactly what was stored.
                    SaveTotalList();
                    // save total result for local DB end


                    if (jsonObject.has("subject_marks") && !jsonObject.isNull("subject_marks")) {
                        arr = jsonObject.getJSONArray("subject_marks");
                    }
                    // The cached subject rows are wiped before the new ones are written, so
                    // subjects missing from this reply don't linger. If the array is empty,
                    // SaveResultView still runs and shows the no-data alert.
                    myDbSource.delete("resultview");
                    // A reply with two subjects runs the loop twice. Each row is upserted by
                    // student_result_id and the list is rebuilt after each write, so the adapter
                    // ends with both subjects.
                    final int studentListTotalSize = arr.length();
                    if (studentListTotalSize > 0) {
                        for (int i = 0; i < studentListTotalSize; i++) {
                            try {
                                JSONObject obj = arr.getJSONObject(i);

                                reViewStudentId = obj.getString("student_result_id");
                                reStudnetId = obj.getString("student_id");
                                reSubjectId = obj.getString("subject_id");
                                reClassid = obj.getString("class_id");
                                reExamId = obj.getString("exam_id");
                                reSubjectTotalmark = obj.getString("total_mark");
                                reSubjectObatinedMark = obj.getString("obtained_mark");
                                reCreateDate = obj.getString("created_date");
                                reExamDate = obj.getString("exams_date");
                                reExamname = obj.getString("exam_name");
                                reSubjectName = obj.getString("subject_name");
                                reExamNote = obj.getString("exams_note");
                                reTeacherId = obj.getString("teacher_id");

                                // save contentValues for result
                                contentValues.put("subject_name", reSubjectName);
                                contentValues.put("subject_total_mark", reSubjectTotalmark);
                                contentValues.put("subject_obtained_mark", reSubjectObatinedMark);
                                contentValues.put("exam_id", reExamId);
                                contentValues.put("subject_id", reSubjectId);
                                contentValues.put("student_result_id", reViewStudentId);
                                contentValues.put("student_id", StuId);


                                // Because the table was just wiped, this normally inserts. Only a
                                // student_result_id repeated within the same reply hits the update
                                // branch, where the later element overwrites the earlier one.
                                Cursor viewCursor = MyDbSource.getQueryResult("select * from resultview WHERE  student_result_id = " + DatabaseUtils.sqlEscapeString(reViewStudentId));
                                boolean viewExists = viewCursor.getCount() > 0;
                                viewCursor.close();
                                if (!viewExists) {
                                    MyDbSource.insert("resultview", null, contentValues);
                                    contentValues.clear();
                                } else {
                                    MyDbSource.update("resultview", contentValues, "student_result_id = " + DatabaseUtils.sqlEscapeString(reViewStudentId));
                                    contentValues.clear();
                                }

                                // Rebuilding the list after each row keeps the visibility of the
                                // header, footer and alert consistent even if a later element
                                // fails to parse.
                                SaveResultView();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        resultViewAdapter.notifyDataSetChanged();
                    } else {
                        SaveResultView();
                        resultViewAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Reached after both a normal parse and a caught JSONException, so the spinner
                // always stops once a reply arrives.
                mSwipeRefreshResult.setRefreshing(false);
            }
        }, new Response.ErrorListener() {
            // On failure the screen falls back to the cached rows and totals from earlier
            // successful fetches. After that, isInternetOn shows either a try-again dialog or the
            // no-connection snackbar.
            @Override
            public void onErrorResponse(VolleyError error) {

                SaveResultView();
                SaveTotalList();
                resultViewAdapter.notifyDataSetChanged();
                isInternetOn();
                mSwipeRefreshResult.setRefreshing(false);
            }
        }) {
            // Sends a form-encoded Content-Type header alongside the JSON body.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Any request still pending under the same tag is cancelled before this one is queued, so
        // repeated refreshes or the double call at startup do not stack up replies.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getPerticularResult);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.getPerticularResult);

    }

    /**
     * Reads every cached subject row for the current exam and student into resultviewItems. The
     * table section is shown only when at least one row exists; otherwise the no-data alert is
     * shown. It does not notify the adapter, so callers must do that.
     */
    private void SaveResultView() {
        String checkRes = "SELECT * FROM resultview WHERE exam_id"
                + " = " + DatabaseUtils.sqlEscapeString(txtExamId.getText().toString()) + "  AND student_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(StuId));

        cursor = myDbSource.getQueryResult(checkRes);
        // Cleared before refilling, so calling this once per saved row, as the fetch loop does,
        // never duplicates entries.
        resultviewItems.clear();

        // moveToFirst returns false on an empty result, which skips the loop and leaves the list
        // empty.
        if (cursor.moveToFirst()) {
            do {

                StudentListDetailsResultObject studentListResultObject = new StudentListDetailsResultObject();

                studentListResultObject.setExamId(cursor.getString(cursor.getColumnIndex("exam_id")));
                studentListResultObject.setExmSubject(cursor.getString(cursor.getColumnIndex("subject_name")));
                studentListResultObject.setExmTotalMark(cursor.getString(cursor.getColumnIndex("subject_total_mark")));
                studentListResultObject.setExmObtainMarks(cursor.getString(cursor.getColumnIndex("subject_obtained_mark")));
                studentListResultObject.setExamSubjectId(cursor.getString(cursor.getColumnIndex("subject_id")));
                studentListResultObject.setStudentresultid(cursor.getString(cursor.getColumnIndex("student_result_id")));

                resultviewItems.add(studentListResultObject);
            } while (cursor.moveToNext());
        }
        cursor.close();


        // One size test drives every view: a non-empty list shows the header, footer, list, date
        // and divider lines and hides the alert, and an empty list does the reverse.
        txtDataAlret.setVisibility(resultviewItems.size() > 0 ? View.GONE : View.VISIBLE);
        linerFooter.setVisibility(resultviewItems.size() > 0 ? View.VISIBLE : View.GONE);
        linerheader.setVisibility(resultviewItems.size() > 0 ? View.VISIBLE : View.GONE);
        listView.setVisibility(resultviewItems.size() > 0 ? View.VISIBLE : View.GONE);
        txtExamDate.setVisibility(resultviewItems.size() > 0 ? View.VISIBLE : View.GONE);

        txtLine.setVisibility(resultviewItems.size() > 0 ? View.VISIBLE : View.GONE);
        txtLineOne.setVisibility(resultviewItems.size() > 0 ? View.VISIBLE : View.GONE);

    }

    /**
     * Copies the cached totals for the current exam and student into the footer and
     * strHighestPersent. If several rows match, the last one read wins. If none match, the footer
     * keeps whatever text it already had.
     */
    private void SaveTotalList() {

        String checkRes = "SELECT * FROM resulttotal WHERE exam_id"
                + " = " + DatabaseUtils.sqlEscapeString(txtExamId.getText().toString()) + "  AND student_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(StuId));

        cursor = myDbSource.getQueryResult(checkRes);

        // clearComposingText only removes input-method composing spans; it does not empty the
        // text, so earlier values stay when no row is found.
        txtObtainedresult.clearComposingText();
        txtTotalresult.clearComposingText();
        txtAvergePersentagresult.clearComposingText();

        if (cursor.moveToFirst()) {
            do {


                txtObtainedresult.setText(cursor.getString(cursor.getColumnIndex("obtain_marks")));
                txtTotalresult.setText(cursor.getString(cursor.getColumnIndex("total_marks")));
                txtAvergePersentagresult.setText(cursor.getString(cursor.getColumnIndex("percentage")));
                strHighestPersent = cursor.getString(cursor.getColumnIndex("highest_percentage"));

            } while (cursor.moveToNext());
        }
        cursor.close();


    }

    /**
     * The Up arrow closes the screen. The info item builds a fresh dialog on every tap and fills
     * it from the footer's obtained text and strHighestPersent, so it shows whatever the last
     * fetch or cache read left there.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.ic_info:

                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alterdialog_student_result);

                txtOurPersent = (TextView) dialog.findViewById(R.id.txt_my_persent);
                txtOurPersent.setTypeface(AppController.tazRegular);
                txtHighestPersent = (TextView) dialog.findViewById(R.id.txt_highest_persent);
                txtHighestPersent.setTypeface(AppController.tazRegular);
                textOurPersent = (TextView) dialog.findViewById(R.id.text_my_persent);
                textOurPersent.setTypeface(AppController.tazRegular);
                textHighestPersent = (TextView) dialog.findViewById(R.id.text_highest_persent);
                textHighestPersent.setTypeface(AppController.tazRegular);

                // Before the first fetch or cache read has set them, these show the footer's
                // layout text and a null highest value.
                txtOurPersent.setText(txtObtainedresult.getText().toString().trim());
                txtHighestPersent.clearComposingText();
                txtHighestPersent.setText(strHighestPersent);
                TextView btnOK = (TextView) dialog.findViewById(R.id.dialogButtonOK);
                btnOK.setTypeface(AppController.tazRegular);
                btnOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Called after a failed request to decide which message to show. An active or connecting
     * mobile or Wi-Fi network means the server call itself failed, so it offers a try-again dialog
     * and returns true. A disconnected network shows the no-connection snackbar and returns false.
     * Any other state returns false without a message.
     */
    public final boolean isInternetOn() {

        ConnectivityManager connec = (ConnectivityManager) getBaseContext().
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // Network types 0 and 1 are ConnectivityManager.TYPE_MOBILE and TYPE_WIFI.
        NetworkInfo mobileInfo = connec.getNetworkInfo(0);
        NetworkInfo wifiInfo = connec.getNetworkInfo(1);
        if (isState(mobileInfo, NetworkInfo.State.CONNECTED)
                || isState(mobileInfo, NetworkInfo.State.CONNECTING)
                || isState(wifiInfo, NetworkInfo.State.CONNECTING)
                || isState(wifiInfo, NetworkInfo.State.CONNECTED)) {
            // Showing a dialog on an activity that is finishing fails because its window is going
            // away, so the dialog is skipped then.
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;
        } else if (isState(mobileInfo, NetworkInfo.State.DISCONNECTED)
                || isState(wifiInfo, NetworkInfo.State.DISCONNECTED)) {
            Snackbar();
            return false;
        }
        return false;
    }

    /**
     * getNetworkInfo returns null for a network type the device lacks, such as mobile on a
     * Wi-Fi-only tablet, so null counts as not being in the given state.
     */
    private static boolean isState(NetworkInfo info, NetworkInfo.State state) {
        return info != null && info.getState() == state;
    }

    /**
     * Plain message dialog whose OK button only closes it; retrying is left to pull-to-refresh.
     */
    private void UploadFaiedalterDailogMsg() {
        AlertDialog alertDialog = new AlertDialog.Builder(
                act).create();
        alertDialog
                .setMessage(getResources().getString(R.string.str_sorry_try_again));
        alertDialog.setButton(getResources().getString(R.string.str_ok),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        alertDialog.show();
    }

    /**
     * Inflates the menu that provides the info item handled in onOptionsItemSelected and keeps a
     * reference to that item.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_result, menu);
        infoItem = menu.findItem(R.id.ic_info);
        return true;
    }

    /**
     * Long snackbar anchored to the coordinator layout. Its Retry action has an empty handler, so
     * tapping it only dismisses the bar and does not refetch.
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
        // The message view is reached through the support library's snackbar_text id so its text
        // color can be set separately from the action color.
        TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();

    }

    /**
     * On a switch to landscape, text sizes (in sp) are reduced and the header and footer get pixel
     * margins of 2 on top and 5 above and below. A switch back to portrait changes nothing here,
     * so these landscape values remain.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            txtExamDate.setTextSize(12);
            txtExamName.setTextSize(10);
            txtobtain.setTextSize(17);
            txttotal.setTextSize(17);
            txtsubjname.setTextSize(17);
            txtno.setTextSize(17);

            LinearLayout.LayoutParams heaRowlp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            heaRowlp.setMargins(0, 2, 0, 0);
            linerheader.setLayoutParams(heaRowlp);

            LinearLayout.LayoutParams footerRowlp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            footerRowlp.setMargins(0, 5, 0, 5);
            linerFooter.setLayoutParams(footerRowlp);

            Utils.Log("landscape");
        }
    }


}
