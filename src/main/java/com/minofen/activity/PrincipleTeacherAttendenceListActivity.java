/*
 * Shows a fixed set of two teachers in a vertical RecyclerView. The rows come from constructor
 * values here, not from the server. The activity sets no tap listener of its own.
 */
package com.minofen.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.adapter.PrincipleTeacherDirListAdapter;
import com.minofen.connection.AppController;
import com.minofen.objects.SchoolListOfDiirectroyObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the teachers; tapping one opens PrincipleTeaherAttendenceshowActivity for that teacher.
 */
public class PrincipleTeacherAttendenceListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principle_teacher_attendence_list);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        TextView txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        // Fixed sample teachers. The adapter's filter casts to ArrayList, so this must be one.
        List<SchoolListOfDiirectroyObject> teacherArrList = new ArrayList<>();
        teacherArrList.add(new SchoolListOfDiirectroyObject("Arun Shah", "Maths Teacher", "", "1", "male"));
        teacherArrList.add(new SchoolListOfDiirectroyObject("Meena Joshi", "Science Teacher", "", "2", "female"));

        RecyclerView lstTeacher = (RecyclerView) findViewById(R.id.lst_teacher);
        // A RecyclerView lays out no rows until a layout manager is set.
        lstTeacher.setLayoutManager(new LinearLayoutManager(this));
        // The list is complete before the adapter is built and is not changed afterwards, so no
        // notify call is needed.
        lstTeacher.setAdapter(new PrincipleTeacherDirListAdapter(this, teacherArrList));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes this screen; other menu items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
