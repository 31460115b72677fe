/*
 * Shows one timetable entry read-only. The "Timtableobj" extra supplies the class, date, start and
 * end times, place, subject and teacher, and each value is copied into its text view. Every
 * looked-up text view gets the app's regular typeface. Nothing is fetched or stored, and the
 * toolbar's up arrow closes the screen.
 */
package com.minofen.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.StudentListTimtableObject;

public class ViewTimetableDetailActivity extends AppCompatActivity {

    /**
     * txtSubj, txtStart, txtEnd, txtMsg and txtBy only receive the typeface; their text comes from
     * the layout as fixed labels.
     */
    TextView txtactionTitale,txtTeachername, txtSubjectname, txtSubj, txtEnd, txtEndtime, txtSectionname,txtStart,txtStarttime,txtBy, txtDate, txtClassname, txtDesc,txtMsg,txtDayname;
    Activity act;

    MyDbSource myDbSource;
    ContentValues contentValues;
    Toolbar mToolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_timetable_detail);
        act = this;
        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        myDbSource = new MyDbSource(act);
        contentValues = new ContentValues();
        // The "Timtableobj" extra must be present and of this type, since every field below is
        // read from it.
        StudentListTimtableObject object = (StudentListTimtableObject) this.getIntent().getSerializableExtra("Timtableobj");

        String ClassName = object.getClassname();
        String getDate = object.getDate();
        String getEndTime = object.getEndTime();
        String getStartTime = object.getStartTime();
        String getPlace = object.getPlace();
        String getSubjectname = object.getSubjectname();
        String getTeacherName = object.getTeacherName();

        txtTeachername = findViewById(R.id.txt_timetable_teachername);
        txtSubjectname = findViewById(R.id.txt_timetable_subject);
        txtSubj = findViewById(R.id.txt_timetable_sub);
        txtStart = findViewById(R.id.txt_timtable_start);
        txtStarttime = findViewById(R.id.txt_time_start);
        txtEnd = findViewById(R.id.txt_timetable_end);
        txtEndtime = findViewById(R.id.txt_time_end);
        txtDate = findViewById(R.id.txt_timetable_date);
        txtClassname = findViewById(R.id.txt_timetable_classname);
        txtMsg = findViewById(R.id.txt_timetable_msg);
        txtBy = findViewById(R.id.txt_by);
        // The description view shows the entry's place, not a separate description field.
        txtDesc = findViewById(R.id.txt_stud_timetable_detail);

        // The typeface is set one view at a time. Any view added to the layout needs its own line
        // here to match the others.
        txtTeachername.setTypeface(AppController.tazRegular);
        txtSubjectname.setTypeface(AppController.tazRegular);
        txtSubj.setTypeface(AppController.tazRegular);
        txtStart.setTypeface(AppController.tazRegular);
        txtStarttime.setTypeface(AppController.tazRegular);
        txtEnd.setTypeface(AppController.tazRegular);
        txtEndtime.setTypeface(AppController.tazRegular);
        txtDate.setTypeface(AppController.tazRegular);
        txtClassname.setTypeface(AppController.tazRegular);
        txtMsg.setTypeface(AppController.tazRegular);
        txtBy.setTypeface(AppController.tazRegular);
        txtDesc.setTypeface(AppController.tazRegular);

        // Values go in unchanged, with no formatting of the date or times, so they appear exactly
        // as the object holds them.
        txtTeachername.setText(getTeacherName);
        txtSubjectname.setText(getSubjectname);
        txtStarttime.setText(getStartTime);
        txtEndtime.setText(getEndTime);
        txtDate.setText(getDate);
        txtClassname.setText(ClassName);
        txtDesc.setText(getPlace);
    }

    /**
     * The toolbar's home arrow finishes the activity; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
