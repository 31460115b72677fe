/*
 * Shows leave requests and a form to apply for leave in two tabs over a ViewPager. The pager
 * adapter receives the tab count plus the class id, student id and school id from the intent
 * extras. Swipes and tab taps are kept in step through paired listeners. The action-bar menu adds
 * a help item that opens a small dialog, and the home arrow finishes the activity.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.adapter.StudentPagerForLeave;
import com.minofen.connection.AppController;
import com.minofen.helper.MyDbSource;
import com.minofen.helper.SqliteHelper;

public class StudentTabLeaveRequestActivity extends AppCompatActivity {
    public static final String TAG = StudentTabLeaveRequestActivity.class.getSimpleName();
    TextView txtactionTitale;
    Toolbar mToolbar;
    ImageView btnBack;
    Activity act;
    LinearLayout linerBack;
    String StudentClassId,StudentID,loginSchoolid;

    MyDbSource myDbSource;
    Cursor cursor;
    ContentValues contentValues;
 public    SqliteHelper dbHelper;
    public    SQLiteDatabase db;


    Intent intent;
    private TabLayout tabLayout;

    ViewPager leavePager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave);
        act = this;

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        intent = getIntent();
        // The class id arrives under the key "class_id", not "student_class_id"; a missing key
        // passes null to the adapter.
        StudentClassId = intent.getExtras().getString("class_id");
        StudentID = intent.getExtras().getString("student_id");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        TabLayout.Tab tab1 = tabLayout.newTab();
        TabLayout.Tab tab2 = tabLayout.newTab();
        tab1.setText(getResources().getString(R.string.module_leave_request));
        tab2.setText(getResources().getString(R.string.str_applyleave_tab));
        // Explicit indices fix the leave-request tab at position 0 and the apply-leave tab at
        // position 1, which is the order the pager pages follow.
        tabLayout.addTab(tab1, 0);
        tabLayout.addTab(tab2, 1);
        tabLayout.setTabTextColors(ContextCompat.getColorStateList(this, R.color.app_font_color));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.appbg));

        leavePager = (ViewPager) findViewById(R.id.pager_reamrk);
        // The tab count, 2 at this point, becomes the adapter's page count, so the tabs must be
        // added before this line.
        StudentPagerForLeave adapter2 = new StudentPagerForLeave(getSupportFragmentManager(), tabLayout.getTabCount(), StudentClassId, StudentID,loginSchoolid);
        leavePager.setAdapter(adapter2);
        leavePager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Each tap selects the page with the same index as the tab; the page-change listener above
        // does the reverse for swipes.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                leavePager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_leave, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {


            case android.R.id.home:

                finish();
                return true;
            case R.id.ic_help:

                // A new dialog is built on every tap of help, using the activity as its context.
                final Dialog dialog = new Dialog(act);
                // The title feature must be requested before setContentView, otherwise Android
                // rejects the request.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alterdialog_teacher_leave);
                // The pending, approve and reject labels only receive the app typeface; the dialog
                // sets no listeners on them.
                TextView txtpending = (TextView) dialog.findViewById(R.id.txt_pending);
                txtpending.setTypeface(AppController.tazRegular);

                TextView txtaccept = (TextView) dialog.findViewById(R.id.txt_approve);
                txtaccept.setTypeface(AppController.tazRegular);

                TextView txtreject = (TextView) dialog.findViewById(R.id.txt_reject);
                txtreject.setTypeface(AppController.tazRegular);

                TextView txtDialogCanle = (TextView) dialog.findViewById(R.id.txt_dialog_cancle);
                txtDialogCanle.setTypeface(AppController.tazRegular);
                // Only the cancel label dismisses the dialog.
                txtDialogCanle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
                // Returning true marks the help item as handled, so the superclass does not
                // process it.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
