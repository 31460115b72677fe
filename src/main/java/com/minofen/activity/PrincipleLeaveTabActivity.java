/*
 * Hosts the leave lists as three swipeable pages under a fixed tab bar (pending, approved,
 * rejected) and offers a help dialog from the menu. The tabs are built first, and their count then
 * sizes the pager adapter. Two listeners keep tab and page selection in step: swiping moves the
 * tab indicator, and tapping a tab moves the pager. The help item opens a small dialog that
 * describes the three states.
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
import com.minofen.adapter.PrinciplePagerForLeave;
import com.minofen.connection.AppController;

public class PrincipleLeaveTabActivity extends AppCompatActivity {
    Toolbar mToolbar;
    TextView txtactionTitale;
    TabLayout leavetab;
    Activity act;
    ViewPager reamrkPager;
    Intent intent;
    String teacher_id,loginSchoolid;     @Override
     protected void onCreate(Bundle savedInstanceState) {
                                 super.onCreate(savedInstanceState);
                                 setContentView(R.layout.activity_principle_leave_tab);
                                  act=this;
                                 mToolbar = (Toolbar) findViewById(R.id.toolbar);
                                 if (mToolbar != null) {
                                     setSupportActionBar(mToolbar);
                                     getSupportActionBar().setDisplayShowTitleEnabled(false);
                                     getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                 }
                                 txtactionTitale = (TextView) findViewById(R.id.module_name);
                                 txtactionTitale.setTypeface(AppController.tazRegular);
                                 // Tabs are added in this order, and the pager is sized from
                                 // getTabCount afterwards. A tab's position is therefore the page
                                 // index it switches to, so adding or reordering tabs here changes
                                 // which page each label opens.
                                 leavetab=(TabLayout)findViewById(R.id.tab_te_leave);
                                 leavetab.addTab(leavetab.newTab().setText(getResources().getString(R.string.str_peanding_leave_tab)));
                                 leavetab.addTab(leavetab.newTab().setText(getResources().getString(R.string.str_approve_leave_tab)));
                                 leavetab.addTab(leavetab.newTab().setText(getResources().getString(R.string.str_reject_leave_tab)));
                                 // Text colors come from a color state list so that selected and
                                 // unselected tabs can differ. MODE_FIXED with GRAVITY_FILL
                                 // spreads the three tabs evenly across the bar with no scrolling.
                                 leavetab.setTabTextColors(ContextCompat.getColorStateList(this, R.color.app_font_color));
                                 leavetab.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.appbg));
                                 leavetab.setBackgroundColor(Color.WHITE);
                                 leavetab.setTabGravity(TabLayout.GRAVITY_FILL);
                                 leavetab.setTabMode(TabLayout.MODE_FIXED);


                                 reamrkPager = (ViewPager) findViewById(R.id.pager_te_leave);
                                 // The adapter is given the tab count, 3 here, alongside the
                                 // fragment manager.
                                 PrinciplePagerForLeave pager = new PrinciplePagerForLeave
                                         (getSupportFragmentManager(), leavetab.getTabCount());
                                 reamrkPager.setAdapter(pager);
                                 // This listener moves the tab indicator when the user swipes
                                 // between pages. The tab listener below handles the opposite
                                 // direction, and together they keep tab and page in step.
                                 reamrkPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(leavetab));
                                 leavetab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                     @Override
                                     public void onTabSelected(TabLayout.Tab tab) {

                                         // Selecting tab 2 (rejected) moves the pager to page 2.
                                         // Reselecting the current tab does nothing, because
                                         // onTabReselected is empty.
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
                                 // Returning true lets the inflated menu, including the help item,
                                 // appear.
                                 return true;
                             }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();

                return true;
            case R.id.ic_help:

                // A new dialog is built on each help tap, without a title bar, from the
                // leave-state help layout. Its labels get the app typeface to match the rest of
                // the screen.
                final Dialog dialog=new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alterdialog_teacher_leave);
                TextView txtpending=(TextView)dialog.findViewById(R.id.txt_pending);
                txtpending.setTypeface(AppController.tazRegular);
                TextView txtapprove=(TextView)dialog.findViewById(R.id.txt_approve);
                txtapprove.setTypeface(AppController.tazRegular);
                TextView txtreject=(TextView)dialog.findViewById(R.id.txt_reject);
                txtreject.setTypeface(AppController.tazRegular);
                TextView txtclose=(TextView)dialog.findViewById(R.id.txt_dialog_cancle);
                txtclose.setTypeface(AppController.tazRegular);
                // The close label dismisses the dialog. A back press cancels it through Dialog's
                // default behaviour.
                txtclose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                    }
                });

                dialog.show();
                return true;
        }
        // Other items go to the default handling.
        return super.onOptionsItemSelected(item);
    }

}
