/*
 * Draws one student's percentage in each exam as labelled horizontal bars, fetched once when the
 * screen opens. getAllExamResult posts the student, school, class and roll number. On success it
 * replaces the student's rows in result_all_exam_persentage. Both the success and the error
 * handler end in SaveChartList, which empties linerChart and rebuilds it from that table. A
 * progress dialog covers the request and each handler dismisses it; the request carries tag 81,
 * and a pending one with that tag is cancelled before it is queued.
 */
package com.minofen.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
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
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.helper.MyDbSource;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one student's percentage in every exam as a row of horizontal bars. The exams are fetched
 * from get_all_exams_result.php and cached in result_all_exam_persentage, and the bars are always
 * drawn from that table, so the last fetch still shows offline.
 */
public class StudentListOverallResultChartActivity extends AppCompatActivity {

    Activity act;
    Toolbar mToolbar;
    TextView txtactionTitale, txtDataAlret;
    CoordinatorLayout coordinatorLayout;
    /**
     * Container for the chart; SaveChartList removes its children and adds a label and a bar track
     * for each cached exam.
     */
    LinearLayout linerChart;
    MyDbSource myDbSource;
    /**
     * Reused for every inserted row and cleared after each entry, so a skipped entry leaves
     * nothing behind for the next one.
     */
    ContentValues contentValues;
    String StuId, StuClassId, StuRollno, loginSchoolid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_overall_result_chart);
        act = this;
        myDbSource = new MyDbSource(act);
        contentValues = new ContentValues();
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        txtDataAlret = (TextView) findViewById(R.id.txt_result_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);
        linerChart = (LinearLayout) findViewById(R.id.liner_chart);

        // Extras put by StudentListDetailForResultActivity.
        StuId = getIntent().getExtras().getString("student_id");
        loginSchoolid = getIntent().getExtras().getString("loginSchoolid");
        StuClassId = getIntent().getExtras().getString("student_class_id");
        StuRollno = getIntent().getExtras().getString("student_roll_number");

        // There is no refresh gesture here, so the data is fetched once each time the activity is
        // created.
        getAllExamResult();
    }

    private void getAllExamResult() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject param = new JSONObject();
        try {
            param.put(AppConfigApi.strStudentId, StuId);
            param.put(AppConfigApi.strUserSchoolid, loginSchoolid);
            param.put(AppConfigApi.strClssId, StuClassId);
            param.put(AppConfigApi.strStRollno, StuRollno);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("All exam result param " + param);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetallresultPesentge, param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.Log("All exam result " + response);
                Utils.dismissProgress();
                // "response" holds the exam array, or the string "false" when the student has
                // no result yet; then this student's cached rows are dropped.
                if (!response.has("response")) {
                    // an unexpected reply leaves the cache as it is
                    SaveChartList();
                    return;
                }
                // For the string "false" optJSONArray returns null, so the delete still runs and
                // the loop is skipped.
                JSONArray arr = response.optJSONArray("response");
                // Deleting before inserting makes each successful fetch replace this student's
                // rows instead of adding to them; other students' rows are kept.
                MyDbSource.dbHelper.getWritableDatabase().delete("result_all_exam_persentage", "student_id = ?",
                        new String[]{String.valueOf(StuId)});
                if (arr != null) {
                    for (int i = 0; i < arr.length(); i++) {
                        try {
                            JSONObject obj = arr.getJSONObject(i);
                            contentValues.put("student_id", StuId);
                            contentValues.put("exam_id", obj.getString("exam_id"));
                            contentValues.put("exam_name", obj.getString("exam_name"));
                            // The percentage is stored as text and is only parsed when its bar is
                            // drawn.
                            contentValues.put("percentage", obj.getString("percentage"));
                            // A missing total or obtained mark is stored as an empty string, so
                            // the label then reads "( / )".
                            contentValues.put("total_marks", obj.optString("total_marks"));
                            contentValues.put("obtain_marks", obj.optString("obtain_marks"));
                            MyDbSource.insert("result_all_exam_persentage", null, contentValues);
                        } catch (JSONException e) {
                            // an entry without id, name or percentage is skipped
                            Utils.Log("All exam result entry skipped " + e.getMessage());
                        }
                        contentValues.clear();
                    }
                }
                SaveChartList();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                // Whatever is cached is drawn before the snackbar asks the user to try again.
                SaveChartList();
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
        AppController.getInstance().cancelPendingRequests(81);
        AppController.getInstance().addToRequestQueue(request, 81);
    }

    /**
     * Redraws one bar per cached exam of this student, in exam id order: a label with the exam
     * name, marks and percentage, and under it a bar whose length is the percentage of the row
     * width.
     */
    private void SaveChartList() {
        // Emptied first, so each redraw replaces the bars instead of appending to them.
        linerChart.removeAllViews();
        Cursor cursor = MyDbSource.db.rawQuery("SELECT * FROM result_all_exam_persentage WHERE student_id = ? ORDER BY exam_id",
                new String[]{String.valueOf(StuId)});
        // Sizes are given in dp and converted to pixels: at density 2.0 the bar is 28 px high and
        // the gap is 24 px.
        int barHeight = (int) (14 * getResources().getDisplayMetrics().density);
        int gap = (int) (12 * getResources().getDisplayMetrics().density);
        while (cursor.moveToNext()) {
            String percentage = cursor.getString(cursor.getColumnIndex("percentage"));
            float value;
            try {
                // A value such as "72.5%" loses its sign and spaces and parses to 72.5; text that
                // does not parse is drawn as 0.
                value = Float.parseFloat(percentage.replace("%", "").trim());
            } catch (NumberFormatException e) {
                value = 0;
            }
            // Clamped to 0..100 so the weight fits the track: 120 becomes 100 and -5 becomes 0.
            value = Math.max(0, Math.min(100, value));

            TextView txtLabel = new TextView(act);
            txtLabel.setTypeface(AppController.tazRegular);
            txtLabel.setTextColor(getResources().getColor(R.color.app_font_color));
            // The label shows the stored text, not the clamped value. For example, exam "Term 1"
            // with 45 of 60 marks and "75%" reads "Term 1  (45 / 60)  75 %".
            txtLabel.setText(cursor.getString(cursor.getColumnIndex("exam_name")) + "  ("
                    + cursor.getString(cursor.getColumnIndex("obtain_marks")) + " / "
                    + cursor.getString(cursor.getColumnIndex("total_marks")) + ")  "
                    + percentage.replace("%", "").trim() + " %");
            LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The top margin separates each label from the bar above it.
            labelParams.topMargin = gap;
            linerChart.addView(txtLabel, labelParams);

            // The track holds the bar and the rest of the width in the ratio value : 100 - value.
            LinearLayout track = new LinearLayout(act);
            track.setOrientation(LinearLayout.HORIZONTAL);
            track.setWeightSum(100);
            track.setBackgroundColor(Color.LTGRAY);
            View bar = new View(act);
            bar.setBackgroundColor(getResources().getColor(R.color.app_green));
            // With zero width and a weight of value against a sum of 100, a value of 75 fills 75
            // percent of the track width. The remaining 25 percent shows the light grey
            // background.
            track.addView(bar, new LinearLayout.LayoutParams(0, barHeight, value));
            linerChart.addView(track, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, barHeight));
        }
        // The count is read before the cursor is closed; the empty-state text shows only when no
        // exam is cached for this student.
        txtDataAlret.setVisibility(cursor.getCount() > 0 ? View.GONE : View.VISIBLE);
        cursor.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the chart.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
