/*
 * Shows homework and classwork in two tabs, backed by a ViewPager. The pager adapter receives the
 * tab count plus the class, section and school ids taken from the intent extras. A page-change
 * listener moves the tab indicator on swipes, and the tab listener moves the pager on taps, which
 * keeps the two in step. The toolbar's home arrow finishes the activity.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.adapter.StudentPagerForHomeClasswork;
import com.minofen.connection.AppController;

public class StudentTabHomeClassworkActivity extends AppCompatActivity {
    TextView txtactionTitale;
    Toolbar mToolbar;
    ImageView btnBack;

    Intent intent;

    String stClassid, stSectionid,loginSchoolid;
    LinearLayout linerBack;

    private TabLayout tabLayout;
    private ViewPager viewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_student_home_classwork);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);


        tabLayout = (TabLayout) findViewById(R.id.tab_reamrk);
        // Tabs must exist before the adapter is built, because tabLayout.getTabCount(), here 2, is
        // passed in as its page count; tab position 0 is homework and 1 is classwork.
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.module_homework_tab)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.module_classwork_tab)));
        tabLayout.setTabTextColors(ContextCompat.getColorStateList(this, R.color.app_font_color));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.appbg));
        tabLayout.setBackgroundColor(Color.WHITE);

        // With GRAVITY_FILL and MODE_FIXED, the two tabs split the full width instead of
        // scrolling.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        viewPager = (ViewPager) findViewById(R.id.pager_reamrk);
        intent = getIntent();
        // These extras are required: getExtras() must be non-null, and the three ids are handed
        // unchanged to the adapter.
        stClassid = intent.getExtras().getString("stClassid");
        stSectionid = intent.getExtras().getString("stSectionid");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        StudentPagerForHomeClasswork adapter = new StudentPagerForHomeClasswork(getSupportFragmentManager(), tabLayout.getTabCount(),stClassid,stSectionid,loginSchoolid);
        viewPager.setAdapter(adapter);
        // The page-change listener syncs tabs from swipes and the tab listener below syncs the
        // pager from taps; without both, the tab and the page could drift apart.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as the page index, so tab order must match the
                // adapter's page order.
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
        switch (item.getItemId()) {

            // The home arrow finishes the activity rather than navigating up to a parent.
            case android.R.id.home:

                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
