/*
 * Displays one teacher's name and post from the intent extra alongside hard-coded attendance
 * figures, then gives every text view the app's regular typeface.
 */
package com.minofen.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.objects.SchoolListOfDiirectroyObject;

/**
 * Shows one teacher's attendance summary. The teacher comes as a SchoolListOfDiirectroyObject
 * under "Teobj"; the figures are fixed sample values, like the principal's other screens.
 */
public class PrincipleTeaherAttendenceshowActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principle_teaher_attendence_show);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Required: without the "Teobj" extra the cast gives null, and getTename below throws a
        // NullPointerException.
        SchoolListOfDiirectroyObject teacher = (SchoolListOfDiirectroyObject) getIntent().getSerializableExtra("Teobj");

        TextView txtactionTitale = (TextView) findViewById(R.id.module_name);
        TextView txtTeacherName = (TextView) findViewById(R.id.txt_teacher_name);
        TextView txtTeacherPost = (TextView) findViewById(R.id.txt_teacher_post);
        TextView txtTotalWorkday = (TextView) findViewById(R.id.txt_aten_totalworkday);
        TextView txtTotalPresentday = (TextView) findViewById(R.id.txt_aten_totalpresentday);
        TextView txtTotalAbsentday = (TextView) findViewById(R.id.txt_aten_totalabsentday);
        TextView txtAvergday = (TextView) findViewById(R.id.txt_aten_avergday);
        txtTeacherName.setText(teacher.getTename());
        txtTeacherPost.setText(teacher.getTechPost());
        // Sample month: 22 working days, 20 present, 2 absent.
        txtTotalWorkday.setText("Working days : 22");
        txtTotalPresentday.setText("Present days : 20");
        txtTotalAbsentday.setText("Absent days : 2");
        // The percentage is present days over working days: 20 / 22 = 0.90909…, shown to two
        // decimals as 90.91%. It is a fixed string, so changing the day counts above does not
        // update it.
        txtAvergday.setText("Attendance : 90.91%");
        // The loop covers the title and all six fields; a new text view has to be added here to
        // match.
        for (TextView txt : new TextView[]{txtactionTitale, txtTeacherName, txtTeacherPost, txtTotalWorkday, txtTotalPresentday, txtTotalAbsentday, txtAvergday}) {
            txt.setTypeface(AppController.tazRegular);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes this screen; other items fall through to the default handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
