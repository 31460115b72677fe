/*
 * Menu screen for one student's online tests, with a button to start a test and a button to see
 * past tests. onCreate reads loginSchoolid and student_id from the launching intent. Each button
 * then opens its own activity and passes both values on under the same keys. The toolbar's up
 * arrow closes the screen.
 */
package com.minofen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;

public class SchoolOnlineTestActivity extends AppCompatActivity implements View.OnClickListener {

    TextView txtactionTitale, txtStartTest, txtTestHistory;
    Toolbar mToolbar;
    Activity act;
    String loginSchoolid, StudentId;
    CoordinatorLayout coordinatorLayout;


    Intent intent;
    Intent iTest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_test);

        act = SchoolOnlineTestActivity.this;
        // Toolbar
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // Without a toolbar view in the layout no support action bar is set, so no up arrow
        // appears and onOptionsItemSelected never receives the home item.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        intent = getIntent();
        // getExtras() must be non-null here, so the activity has to be started with extras; a
        // missing key only yields null, which is forwarded as it is.
        loginSchoolid = (intent.getExtras().getString("loginSchoolid"));
        StudentId = (intent.getExtras().getString("student_id"));

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        txtStartTest = (TextView) findViewById(R.id.txt_start_test);
        txtStartTest.setTypeface(AppController.tazRegular);
        txtTestHistory = (TextView) findViewById(R.id.txt_test_history);
        txtTestHistory.setTypeface(AppController.tazRegular);

        txtStartTest.setOnClickListener(this);
        txtTestHistory.setOnClickListener(this);

    }

    /**
     * iTest is rebuilt on every click, so each tap opens one screen carrying the same two extras.
     */
    @Override
    public void onClick(View v) {
        if (v == txtStartTest) {
            iTest = new Intent(act, StudentListOfTestActivity.class);
            iTest.putExtra("loginSchoolid", loginSchoolid);
            iTest.putExtra("student_id", StudentId);
            startActivity(iTest);

        } else if (v == txtTestHistory) {
            iTest = new Intent(act, StudentListOfTestHistoryActivity.class);
            iTest.putExtra("loginSchoolid", loginSchoolid);
            iTest.putExtra("student_id", StudentId);

            startActivity(iTest);

        }
    }

    /**
     * android.R.id.home is the up arrow enabled in onCreate; any other item goes to the default
     * handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
