/*
 * Menu screen for teacher polls with two tappable rows: one opens TeacherAddPollActivity and the
 * other opens TeacherPollListActivity. It reads loginSchoolid, teacher_id and teacher_name from
 * its own extras and forwards them; the list screen gets only the school and teacher ids. The
 * extras must be present, or onCreate throws.
 */
package com.minofen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;

/**
 * Handles clicks for both rows itself, and onClick tells them apart by view identity.
 */
public class TeacherPollModuleActivity extends AppCompatActivity implements View.OnClickListener {
    Activity act;
    Intent intent;
    RelativeLayout layoutCreatepoll;
    RelativeLayout layoutPoll;
    String loginSchoolid;
    Toolbar mToolbar;
    Intent pollIntent;
    String teacher_id;
    String teachernname;
    TextView txtCreatepoll;
    TextView txtPoll;
    TextView txtactionTitale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_poll_module);
        this.act = this;
        this.mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (this.mToolbar != null) {
            setSupportActionBar(this.mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        this.txtactionTitale = (TextView) findViewById(R.id.module_name);
        this.txtactionTitale.setTypeface(AppController.tazRegular);
        this.intent = getIntent();
        this.loginSchoolid = this.intent.getExtras().getString("loginSchoolid");
        this.teacher_id = this.intent.getExtras().getString("teacher_id");
        this.teachernname = this.intent.getExtras().getString("teacher_name");
        this.txtCreatepoll = (TextView) findViewById(R.id.txt_create_poll);
        this.txtCreatepoll.setTypeface(AppController.tazRegular);
        this.txtPoll = (TextView) findViewById(R.id.txt_poll);
        this.txtPoll.setTypeface(AppController.tazRegular);
        this.layoutCreatepoll = (RelativeLayout) findViewById(R.id.relative_createpoll);
        // Both rows share this activity as their listener, so onClick compares references to know
        // which one was tapped.
        this.layoutCreatepoll.setOnClickListener(this);
        this.layoutPoll = (RelativeLayout) findViewById(R.id.relative_poll);
        this.layoutPoll.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // One item id finishes the activity; all others go to the superclass.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        // Compares v by reference with the stored layouts; a click from any other view does
        // nothing.
        if (v == this.layoutCreatepoll) {
            this.pollIntent = new Intent(this.act, TeacherAddPollActivity.class);
            this.pollIntent.putExtra("loginSchoolid", this.loginSchoolid);
            this.pollIntent.putExtra("teacher_id", this.teacher_id);
            this.pollIntent.putExtra("teacher_name", this.teachernname);
            startActivity(this.pollIntent);
        } else if (v == this.layoutPoll) {
            // Unlike the add screen, the list screen is not given teacher_name.
            this.pollIntent = new Intent(this.act, TeacherPollListActivity.class);
            this.pollIntent.putExtra("loginSchoolid", this.loginSchoolid);
            this.pollIntent.putExtra("teacher_id", this.teacher_id);
            startActivity(this.pollIntent);
        }
    }
}
