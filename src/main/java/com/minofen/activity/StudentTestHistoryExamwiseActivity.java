/*
 * Shows one saved test's question history from the local database only, with nothing fetched from
 * a server. onCreate reads the exam id from the launching intent. SaveTestQuestionlist queries
 * student_test_history_details for that id and fills arrtTestList, and the list view's adapter is
 * then built over that same list. The toolbar's up arrow closes the screen.
 */
package com.minofen.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.adapter.StudentTestHistorylstAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppController;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.StudentTestHistoryDetailsObject;

import java.util.ArrayList;
import java.util.List;

public class StudentTestHistoryExamwiseActivity extends AppCompatActivity {

    Activity act;
    /**
     * Matched against test_history_id in the query, and set in onCreate from the examId extra
     * before SaveTestQuestionlist runs.
     */
    int ExamId;
    Toolbar mToolbar;
    TextView txtactionTitale;
    Intent intent;
    ListView listTestHistory;
    StudentTestHistorylstAdapter testAdapter;
    /**
     * Handed by reference to the adapter in onCreate, so SaveTestQuestionlist's clear-and-refill
     * is what the list view shows.
     */
    private List<StudentTestHistoryDetailsObject> arrtTestList = new ArrayList<>();
    CoordinatorLayout coordinatorLayout;
    TextView txtDataAlret;
    MyDbSource myDbSource;
    ContentValues contentValues;
    Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_test_history_examwise);
        act=this;
        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null)
        {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        intent=getIntent();

        // Bundle.getInt returns 0 when the examId key is absent, so the query would then look for
        // test_history_id 0.
        ExamId = intent.getExtras().getInt("examId");
        Utils.Log("Eamiffff...." + ExamId);

        coordinatorLayout  = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        // Must be looked up before SaveTestQuestionlist runs, because that method sets this view's
        // visibility from the row count.
        txtDataAlret = (TextView) findViewById(R.id.txt_test_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);

        SaveTestQuestionlist();

        listTestHistory    = (ListView) findViewById(R.id.lst_test_history);
        // ColorDrawable(0) is fully transparent, so no footer color appears when the list is
        // pulled past its end.
        listTestHistory.setOverscrollFooter(new ColorDrawable(0));

        // The adapter is created after the query has filled arrtTestList, so it starts with every
        // matching row.
        testAdapter = new StudentTestHistorylstAdapter(StudentTestHistoryExamwiseActivity.this, arrtTestList);
        listTestHistory.setAdapter(testAdapter);
    }


    /**
     * Runs one query with the newest question id first and turns each row into a
     * StudentTestHistoryDetailsObject. For example, rows with question ids 3, 7 and 5 come out as
     * 7, 5, 3. The empty-data alert shows only when no row matched.
     */
    private void SaveTestQuestionlist() {

        String strQuery="SELECT * FROM student_test_history_details WHERE test_history_id = '"+ExamId+"' ORDER BY test_history_question_id DESC";
        cursor = myDbSource.getQueryResult(strQuery);
        // Clearing first stops rows from an earlier call piling up if the method runs again.
        arrtTestList.clear();
        // moveToFirst is false on an empty result, which skips the loop and leaves the list empty.
        if(cursor.moveToFirst()){

            do {

                StudentTestHistoryDetailsObject testActivityobj = new StudentTestHistoryDetailsObject();
                testActivityobj.setExamId(cursor.getInt(cursor.getColumnIndex("test_history_id")));
                testActivityobj.setTestId(cursor.getInt(cursor.getColumnIndex("test_history_question_id")));
                testActivityobj.setTestQuesion(cursor.getString(cursor.getColumnIndex("test_history_question")));
                testActivityobj.setTestOptOne(cursor.getString(cursor.getColumnIndex("test_history_opt_one")));
                testActivityobj.setTestOptTwo(cursor.getString(cursor.getColumnIndex("test_history_opt_two")));
                testActivityobj.setTestOptThree(cursor.getString(cursor.getColumnIndex("test_history_opt_three")));
                testActivityobj.setTestOptFour(cursor.getString(cursor.getColumnIndex("test_history_opt_four")));
                testActivityobj.setTestOptOneId(cursor.getInt(cursor.getColumnIndex("test_history_opt_one_num")));
                testActivityobj.setTestOptTwoId(cursor.getInt(cursor.getColumnIndex("test_history_opt_two_num")));
                testActivityobj.setTestOptThreeId(cursor.getInt(cursor.getColumnIndex("test_history_opt_three_num")));
                testActivityobj.setTestOptFourId(cursor.getInt(cursor.getColumnIndex("test_history_opt_for_num")));
                testActivityobj.setTestAnswer(cursor.getInt(cursor.getColumnIndex("test_history_answer")));
                testActivityobj.setTotalQuestion(cursor.getInt(cursor.getColumnIndex("test_history_total_question")));
                testActivityobj.setUserAnswer(cursor.getInt(cursor.getColumnIndex("test_history_user_anwser")));
                arrtTestList.add(testActivityobj);

            } while (cursor.moveToNext());
        }

        cursor.close();
        txtDataAlret.setVisibility(arrtTestList.size() > 0? View.GONE:View.VISIBLE);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate reports this id, and finishing returns to the
            // previous screen; other items go to the superclass.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
