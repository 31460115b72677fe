/*
 * Guest entry screen with two tappable rows. The gallery row opens AppnoDataActivity and the
 * achievements row opens AppSchoolAchievemnetsListActivity. Both rows share this activity's single
 * onClick, which picks the target by comparing the clicked view. The Up button finishes the
 * screen.
 */
package com.minofen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;

public class AppGuestLoginActivity extends AppCompatActivity implements View.OnClickListener {


    Activity act;
    Intent intent;
    Toolbar mToolbar;
    LinearLayout linerGallery,linerAchievement;
    TextView txtGallery,txtAchievement,txticonGallery,txticonAchievement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_guest_login);
        act = this;
        mToolbar = (Toolbar)findViewById(R.id.toolbar);
        if(mToolbar!=null)
        {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        };

        linerGallery = (LinearLayout)findViewById(R.id.liner_gallery);
        linerAchievement = (LinearLayout)findViewById(R.id.liner_achievement);
        txtGallery = (TextView)findViewById(R.id.txt_gallery);
        txtAchievement = (TextView)findViewById(R.id.txt_achievement);
        txticonGallery = (TextView)findViewById(R.id.txt_icon_gallery);
        txticonAchievement = (TextView)findViewById(R.id.txt_icon_achievement);
        // Only the two icon text views get the shared AppController.tazRegular typeface. The label
        // views keep their layout font.
        txticonGallery.setTypeface(AppController.tazRegular);
        txticonAchievement.setTypeface(AppController.tazRegular);;
        // Both rows register this activity as their listener, so onClick must tell them apart by
        // view identity.
        linerAchievement.setOnClickListener(this);
        linerGallery.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The gallery and achievements labels and icons have no listeners. Taps on them reach only
        // their parent row if the row handles them, which this code does not set up.
        if(v == linerGallery){
            intent = new Intent(act, AppnoDataActivity.class);
            startActivity(intent);
        }else if (v==linerAchievement){
            intent = new Intent(act,AppSchoolAchievemnetsListActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Finishing returns to whichever activity launched this guest screen.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
