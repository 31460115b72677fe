/*
 * Hosts homework and classwork as two tabs over a ViewPager for a teacher. onCreate swaps the
 * action bar content for the custom action_bar layout, which carries the title and a back control.
 * It builds the tabs, reads ids from the intent and passes them, with the tab count, to
 * TeacherPagerForHomeClassWork. Paired listeners keep the pager and tabs in step. Touching or
 * clicking either the back image or its enclosing layout finishes the activity.
 */
package com.minofen.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.adapter.TeacherPagerForHomeClassWork;
import com.minofen.connection.AppController;

public class TeacherTabHomeClassworkActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    TextView txtactionTitale;
    ImageView btnBack;
    LinearLayout linerBack;
    Intent intent;
    String teacher_id, teacheName, stClassid, stSectionid, teClassid, teSectionid, loginSchoolid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_home_classwork);

        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // setDisplayOptions with only DISPLAY_SHOW_CUSTOM replaces every display flag, so the
        // title flag set just before is cleared and only the custom view is shown.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_bar);
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setText(getResources().getString(R.string.module_classwork));
        txtactionTitale.setTypeface(AppController.tazRegular);

        btnBack = (ImageView) findViewById(R.id.btn_back);
        // Both back views get the same click and touch listeners, so either one closes the screen.
        btnBack.setOnClickListener(this);
        btnBack.setOnTouchListener(this);
        linerBack = (LinearLayout) findViewById(R.id.liner_back);
        linerBack.setOnTouchListener(this);
        linerBack.setOnClickListener(this);

        tabLayout = (TabLayout) findViewById(R.id.tab_reamrk);
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.module_homework_tab)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.module_classwork_tab)));
        tabLayout.setTabTextColors(ContextCompat.getColorStateList(this, R.color.app_font_color));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.appbg));
        tabLayout.setBackgroundColor(Color.WHITE);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager = (ViewPager) findViewById(R.id.pager_reamrk);

        intent = getIntent();
        teacher_id = intent.getExtras().getString("teacher_id");
        teacheName = intent.getExtras().getString("teacher_name");
        // The class id is an int extra turned into text; a missing key gives 0 and so "0".
        teClassid = String.valueOf(intent.getExtras().getInt("teClassid"));
        // The section id is read as a string; if the caller stored it under another type,
        // Bundle.getString returns null.
        teSectionid = intent.getExtras().getString("teSectionid");
        stClassid = intent.getExtras().getString("stClassid");
        stSectionid = intent.getExtras().getString("stSectionid");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");

        TeacherPagerForHomeClassWork adapter = new TeacherPagerForHomeClassWork
                (getSupportFragmentManager(), tabLayout.getTabCount(), teacheName, loginSchoolid, teacher_id, teClassid, teSectionid);
        viewPager.setAdapter(adapter);
        // Swipes move the tab indicator, and selecting a tab moves the pager to the same index.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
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
    public boolean onTouch(View v, MotionEvent event) {
        if (v == btnBack) {
            finish();
        } else if (v.getId() == R.id.liner_back) {
            finish();
        }
        return true;

    }

    @Override
    public void onClick(View v) {
        if (v == btnBack) {
            finish();
        } else if (v == linerBack) {
            finish();
        }

    }
}
