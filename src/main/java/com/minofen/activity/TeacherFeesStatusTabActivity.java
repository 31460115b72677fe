/*
 * Shows one fee's title in the toolbar and pairs a two-tab TabLayout with a ViewPager. The pager's
 * adapter receives the fee's id, class, section, school, title, reason, amount, dates and comment
 * as strings taken from the intent extras. Swiping a page moves the tab indicator through
 * TabLayoutOnPageChangeListener, and tapping a tab moves the pager through the listener added at
 * the end of onCreate. Together the two listeners keep tab and page in step.
 */
package com.minofen.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.adapter.TeacherPagerFeesHistorySataus;
import com.minofen.connection.AppController;

/**
 * One generated fee from the fee history: its pending and received students in two tabs. The
 * tab fragments read the fee's fields from this screen's intent.
 */
public class TeacherFeesStatusTabActivity extends AppCompatActivity {

    Toolbar mToolbar;
    TextView txtactionTitale;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_fees_status_tab);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Every value is read through getExtras, so the screen must be started with a bundle
        // carrying these string keys.
        Intent intent = getIntent();
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        // The toolbar title is the fee title, the same "feesTitle" value handed to the adapter.
        txtactionTitale.setText(intent.getExtras().getString("feesTitle"));

        tabLayout = (TabLayout) findViewById(R.id.tab_fees_status);
        // Tab order matches the pager: pending at 0, received at 1.
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.str_tab_pending_fees)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.str_tab_received_fees)));
        tabLayout.setTabTextColors(ContextCompat.getColorStateList(this, R.color.app_font_color));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.appbg));
        // Fixed mode with fill gravity splits the width evenly between the two tabs.
        tabLayout.setBackgroundColor(Color.WHITE);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager = (ViewPager) findViewById(R.id.pager_fees_status);

        // The page count is the tab count, 2, so the pager has exactly one page per tab.
        TeacherPagerFeesHistorySataus adapter = new TeacherPagerFeesHistorySataus(getSupportFragmentManager(), tabLayout.getTabCount(),
                intent.getExtras().getString("feesId"),
                intent.getExtras().getString("feesClassid"),
                intent.getExtras().getString("feesSectionId"),
                intent.getExtras().getString("feesSchoolid"),
                intent.getExtras().getString("feesTitle"),
                intent.getExtras().getString("feesReason"),
                intent.getExtras().getString("feesAmount"),
                intent.getExtras().getString("feesStartdate"),
                intent.getExtras().getString("feesDuedate"),
                intent.getExtras().getString("feesComment"));
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // A tap sets the pager to the tapped tab's position. Unselecting or reselecting a tab does
        // nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
