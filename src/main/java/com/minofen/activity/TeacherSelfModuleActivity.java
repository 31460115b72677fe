/*
 * Reads the module name from the launching intent and shows it as the toolbar title, then sets up
 * exactly one of two content areas. For the leave module, the tab strip is bound to a pager of
 * leave pages and the frame is hidden. For any other value, the tabs and pager are hidden and a
 * list fragment is placed in the frame. The up arrow simply closes the screen.
 */
package com.minofen.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.adapter.TeacherSelfLeaveTabPageAdapter;
import com.minofen.connection.AppController;
import com.minofen.fragment.TeacherSelfCircularListFragment;
import com.minofen.fragment.TeacherSelfClassReportListFragment;
import com.minofen.fragment.TeacherSelfFeesListFragment;
import com.minofen.fragment.TeacherSelfInstructionListFragment;

/**
 * Hosts the teacher's own screens, picked by the "selfModule" extra (the dashboard tile name):
 * "My leave" shows the request/apply pager under the tabs, the others one fragment in the frame.
 */
public class TeacherSelfModuleActivity extends AppCompatActivity {

    Toolbar mToolbar;
    TextView txtactionTitale;
    TabLayout tabLayout;
    ViewPager viewPager;
    FrameLayout frameSelf;
    String selfModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_self_module);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // May be null when the extra is missing; the comparisons below call equals on the literal,
        // so null does not throw, falls through to the fees list, and leaves the title empty.
        selfModule = getIntent().getStringExtra("selfModule");
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        txtactionTitale.setText(selfModule);

        // TeacherApplyLeaveFragment selects the first tab of R.id.tabs after a leave is applied.
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.pager_teacher_self);
        frameSelf = (FrameLayout) findViewById(R.id.frame_teacher_self);

        // Matching is exact and case-sensitive, so a tile name that differs in any character goes
        // to the frame branch instead.
        if ("My leave".equals(selfModule)) {
            frameSelf.setVisibility(View.GONE);
            viewPager.setAdapter(new TeacherSelfLeaveTabPageAdapter(getSupportFragmentManager()));
            tabLayout.setupWithViewPager(viewPager);
            // Returning here keeps the tabs and pager visible and skips the fragment transaction
            // below.
            return;
        }
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        // After a recreation the fragment manager puts back the fragment that was in the frame, so
        // a new one is only added on first creation.
        if (savedInstanceState == null) {
            Fragment fragment;
            if ("My circulars".equals(selfModule)) {
                fragment = new TeacherSelfCircularListFragment();
            } else if ("My instructions".equals(selfModule)) {
                fragment = new TeacherSelfInstructionListFragment();
            } else if ("Class reports".equals(selfModule)) {
                fragment = new TeacherSelfClassReportListFragment();
            } else {
                // Every unmatched name, null included, ends up on the fees list.
                fragment = new TeacherSelfFeesListFragment();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_teacher_self, fragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
