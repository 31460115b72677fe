/*
 * Hosts a teacher's fees module as two tabs, create and history, above a ViewPager. onCreate
 * builds the tabs and reads the teacher id, name, class id and school id from the intent. It hands
 * them, with the tab count, to TeacherPagerForFees, which supplies the pages. Two listeners keep
 * the tab strip and the pager in step in both directions, and the toolbar's up arrow closes the
 * screen.
 */
package com.minofen.activity;

import android.app.Activity;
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
import com.minofen.adapter.TeacherPagerForFees;
import com.minofen.common.Utils;
import com.minofen.connection.AppController;

public class TeacherTabFeesModuleActivity extends AppCompatActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;

    TextView txtactionTitale;
    Activity act;
    Intent intent;
    /**
     * Only teacher_id, teacheName, teClassid and loginSchoolid are filled in this class.
     */
    String teacher_id, teacheName, stClassid, stSectionid, teClassid, teSectionid, loginSchoolid;
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_fees_module);
        act = TeacherTabFeesModuleActivity.this;

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        txtactionTitale.setText(getResources().getString(R.string.module_fees_principle));

        tabLayout = (TabLayout) findViewById(R.id.tab_fees);
        // Tabs must be added before the adapter is built, because the adapter receives
        // tabLayout.getTabCount(); built earlier, it would be given a count of 0.
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.str_tab_create_fees)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.str_tab_history_fees)));
        tabLayout.setTabTextColors(ContextCompat.getColorStateList(this, R.color.app_font_color));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.appbg));
        tabLayout.setBackgroundColor(Color.WHITE);
        // Fixed mode with fill gravity splits the width evenly between the two tabs.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager = (ViewPager) findViewById(R.id.pager_fees);

        intent = getIntent();
        teacher_id = intent.getExtras().getString("teacher_id");
        teacheName = intent.getExtras().getString("teacher_name");
        // The class id arrives as an int and is turned into text; Bundle.getInt returns 0 for a
        // missing key, so teClassid is then "0".
        teClassid = String.valueOf(intent.getExtras().getInt("teClassid"));
        Utils.Log( "ccccc"+teClassid);
        loginSchoolid = intent.getExtras().getString("loginSchoolid");



        TeacherPagerForFees adapter = new TeacherPagerForFees
                (getSupportFragmentManager(), tabLayout.getTabCount(), teacheName, loginSchoolid, teacher_id,teClassid);
        viewPager.setAdapter(adapter);
        // Swiping pages moves the tab indicator, and the tab listener below does the reverse by
        // moving the pager to the selected tab's position.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions match page indexes, 0 for create and 1 for history, in the order
                // the tabs were added.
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

        int id = item.getItemId();
        switch (id) {
            // Up arrow: finish and return to the previous screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
