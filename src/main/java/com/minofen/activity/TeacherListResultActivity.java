/*
 * Lists uploaded results read from the local teacheraddresult table. It loads them once in
 * onCreate into a list shared with TeacherListResultAdapter. The add button opens
 * TeacherAddResultActivity for a result, and a returned "object" is put at the top of the list
 * without re-reading the table. The back arrow and its container close the screen on touch or
 * click.
 */
package com.minofen.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.adapter.TeacherListResultAdapter;
import com.minofen.connection.AppController;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.TeacherListResultObject;

import java.util.ArrayList;
import java.util.List;

public class TeacherListResultActivity extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {
    /**
     * Matched in onActivityResult so that only results from TeacherAddResultActivity are handled.
     */
    private static final int ENTER_DATA_REQUEST_CODE = 4;
    Activity act;
    TextView modulename,txtAddnewresult,txtDataAlret;
    ContentValues contentValues;
    MyDbSource myDbSource;
    Cursor cursor;
    ListView lstaddresult;
    LinearLayout linerBack;
    ImageView btnBack;
    Intent iResultadd;
    TeacherListResultAdapter addresultadpter;
    /**
     * Shared with the adapter by reference, so changes here show up after notifyDataSetChanged.
     */
    private List<TeacherListResultObject> arrTeresult = new ArrayList<TeacherListResultObject>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_result_upload);
        act = this;
        myDbSource = new MyDbSource(act);
        contentValues = new ContentValues();
        getSupportActionBar();
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_bar);

        modulename = (TextView) findViewById(R.id.module_name);
        modulename.setText("Result");
        modulename.setTypeface(AppController.tazRegular);
        btnBack = (ImageView) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        // The touch listener finishes on the first touch event, before a click would fire. The
        // click listener covers non-touch activation.
        btnBack.setOnTouchListener(this);
        linerBack = (LinearLayout) findViewById(R.id.liner_back);
        linerBack.setOnTouchListener(this);
        linerBack.setOnClickListener(this);

        txtAddnewresult = (TextView) findViewById(R.id.txt_result_add);
        txtAddnewresult.setOnClickListener(this);

        txtDataAlret = (TextView) findViewById(R.id.txt_result_Alret);

        lstaddresult = (ListView) findViewById(R.id.lst_result_teacher);
        addresultadpter = new TeacherListResultAdapter(act, arrTeresult);
        lstaddresult.setAdapter(addresultadpter);
        // Fills the list right after the adapter is attached, within onCreate and before the list
        // is first laid out.
        saveResultlist();
    }
    @Override
    public void onClick(View v) {
        if (v == txtAddnewresult) {
            iResultadd = new Intent(act, TeacherAddResultActivity.class);
            startActivityForResult(iResultadd, ENTER_DATA_REQUEST_CODE);

        } else if (v == btnBack) {
            finish();
        } else if (v == linerBack) {
            finish();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == btnBack) {
            finish();
        } else if (v == linerBack) {
            finish();
        }
        // Returning false lets the touch pass on, so onClick may also run and call finish again on
        // an activity that is already finishing.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == ENTER_DATA_REQUEST_CODE) {
                // Data is non-null on RESULT_OK only if the child set one; the extra check skips
                // results without an object. Index 0 puts the new result first.
                if (data.hasExtra("object")) {
                    TeacherListResultObject obj = (TeacherListResultObject) data.getSerializableExtra("object");
                    arrTeresult.add(0, obj);
                    addresultadpter.notifyDataSetChanged();
                }
            }
        }
    }
    /**
     * Reads every teacheraddresult row into arrTeresult, replacing earlier contents. Without ORDER
     * BY, rows come back in whatever order SQLite returns them.
     */
    private void saveResultlist() {
        String query = "SELECT * FROM teacheraddresult";
        cursor = MyDbSource.getQueryResult(query);
        arrTeresult.clear();
        // An empty table makes moveToFirst return false and leaves the list empty.
        if (cursor.moveToFirst()) {
            do {
                TeacherListResultObject o = new TeacherListResultObject();
                o.setAddresultId(cursor.getInt(cursor.getColumnIndex("add_result_id")));
                o.setResultSatnderd(cursor.getString(cursor.getColumnIndex("add_result_standerd")));
                o.setResultClass(cursor.getString(cursor.getColumnIndex("add_result_class")));
                o.setImagePath(cursor.getString(cursor.getColumnIndex("result_filepath")));
                o.setFiletype(cursor.getString(cursor.getColumnIndex("result_filetype")));
                arrTeresult.add(o);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }
}
