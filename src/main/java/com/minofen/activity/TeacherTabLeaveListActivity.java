/*
 * Shows a teacher's leave requests on three swipeable pages (pending, approved and rejected) and
 * jumps to a page when the app-wide observable reports a leave decision. onCreate reads the
 * teacher and school ids from the launching intent, builds the three tabs, and passes the tab
 * count and the ids to the pager adapter. Tab taps and page swipes are then kept in step in both
 * directions. The activity registers on the application's observable in onCreate and removes
 * itself in onDestroy, so update only runs between those two calls. The action bar offers
 * up-navigation, which finishes the screen, and a help item that opens a legend dialog.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.TextView;

import com.minofen.R;
import com.minofen.adapter.TeacherPagerForLeaveRequest;
import com.minofen.common.ObserverID;
import com.minofen.connection.AppController;

import java.util.Observable;
import java.util.Observer;

public class TeacherTabLeaveListActivity extends AppCompatActivity implements Observer {

    TabLayout leavetab;
    ViewPager reamrkPager;
    TextView txtactionTitale;
    Activity act;
    Intent intent;
    String teacher_id, loginSchoolid;
    Toolbar mToolbar;
    AppController appController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_leavelist_tab);
        act = TeacherTabLeaveListActivity.this;

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        appController = (AppController) act.getApplication();
        // Registering here pairs with the removal in onDestroy; without that removal the
        // application-held observable would keep calling update on a destroyed activity.
        appController.getObserver().addObserver(this);

        intent = getIntent();
        // Both ids are only forwarded to the pager adapter below; nothing else in this class reads
        // them.
        teacher_id = intent.getExtras().getString("teacher_id");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");

        leavetab = (TabLayout) findViewById(R.id.tab_te_leave);
        // The order of these calls fixes the page indexes: pending is 0, approved 1 and rejected
        // 2, and update relies on those numbers.
        leavetab.addTab(leavetab.newTab().setText(getResources().getString(R.string.str_peanding_leave_tab)));
        leavetab.addTab(leavetab.newTab().setText(getResources().getString(R.string.str_approve_leave_tab)));
        leavetab.addTab(leavetab.newTab().setText(getResources().getString(R.string.str_reject_leave_tab)));
        leavetab.setTabTextColors(ContextCompat.getColorStateList(this, R.color.app_font_color));
        leavetab.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.appbg));
        leavetab.setBackgroundColor(Color.WHITE);
        leavetab.setTabGravity(TabLayout.GRAVITY_FILL);
        // MODE_FIXED together with GRAVITY_FILL spreads the three tabs evenly across the width
        // instead of letting them scroll.
        leavetab.setTabMode(TabLayout.MODE_FIXED);

        reamrkPager = (ViewPager) findViewById(R.id.pager_te_leave);

        TeacherPagerForLeaveRequest adapter = new
                TeacherPagerForLeaveRequest(getSupportFragmentManager(), leavetab.getTabCount(), teacher_id, loginSchoolid);
        reamrkPager.setAdapter(adapter);
        // This listener moves the tab indicator when the user swipes, and the tab listener below
        // moves the pager when a tab is tapped; both are needed to keep the two widgets matched.
        reamrkPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(leavetab));
        leavetab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                reamrkPager.setCurrentItem(tab.getPosition());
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
        int id = item.getItemId();
        switch (id) {
            // The up arrow enabled in onCreate arrives with this id, and finishing returns to the
            // previous screen.
            case android.R.id.home:
                finish();
                return true;
            case R.id.ic_help:
                final Dialog dialog = new Dialog(TeacherTabLeaveListActivity.this);
                // This call must come before setContentView, because Android rejects window
                // features that are requested after the content is set.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alterdialog_teacher_leave);

                TextView txt_pending = (TextView) dialog.findViewById(R.id.txt_pending);
                txt_pending.setTypeface(AppController.tazRegular);
                TextView txt_approve = (TextView) dialog.findViewById(R.id.txt_approve);
                txt_approve.setTypeface(AppController.tazRegular);
                TextView txt_reject = (TextView) dialog.findViewById(R.id.txt_reject);
                txt_reject.setTypeface(AppController.tazRegular);
                TextView txt_dialog_cancle = (TextView) dialog.findViewById(R.id.txt_dialog_cancle);
                txt_dialog_cancle.setTypeface(AppController.tazRegular);
                // The cancel label is the only view in the dialog with a handler, so it is the
                // only control inside the dialog that closes it.
                txt_dialog_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        appController.getObserver().deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public void update(Observable o, Object arg) {
        // Observable.notifyObservers calls update on whatever thread notifies, so each page switch
        // is posted to the UI thread. Approved selects page 1 and rejected selects page 2,
        // matching the tab order; any other value leaves the pager where it is. The value is read
        // through AppController.getInstance() rather than from the o argument.
        if (AppController.getInstance().getObserver().getValue() == ObserverID.LeaveApproved) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    reamrkPager.setCurrentItem(1);
                }
            });
        } else if (AppController.getInstance().getObserver().getValue() == ObserverID.LeaveReject) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    reamrkPager.setCurrentItem(2);
                }
            });
        }
    }
}
