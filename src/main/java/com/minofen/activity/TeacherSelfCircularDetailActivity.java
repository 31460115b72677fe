/*
 * Shows the details of one circular, passed in as a serialized TeacherSelfCircularListObject under
 * the "Cirobj" extra. onCreate sets up the toolbar with an up arrow, binds the subject, date,
 * content and sender views in the shared typeface, and copies the object's fields into them. No
 * database lookup is made. onOptionsItemSelected closes the screen when up is pressed.
 */
package com.minofen.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.helper.MyDbSource;
import com.minofen.helper.SqliteHelper;
import com.minofen.objects.TeacherSelfCircularListObject;

public class TeacherSelfCircularDetailActivity extends AppCompatActivity implements View.OnClickListener {
    public SqliteHelper dbHelper;
    public SQLiteDatabase db;
    Intent iCir;
    String result, uripdf, Filetype;
    /**
     * Circular id, copied from the passed object in onCreate.
     */
    int CirId;
    Toolbar mToolbar;
    Activity act;
    Cursor cursor;
    MyDbSource myDbSource;
    ContentValues contentValues;

    TextView txtactionTitale, txtDetitale, txtDedate, txtDecontent;
    TextView  txtTecahername, txtcirClassName, txtpdfDownload, txtBy;
    TextView txtDownloadtrach, txtDailog, txtline;

    ImageView imgCir;
    CoordinatorLayout coordinatorLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_self_circular_detail);
        act = TeacherSelfCircularDetailActivity.this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar replaces the action bar only if the layout contains one. Its built-in title
        // is hidden because module_name acts as the title view, and the up arrow is routed to
        // onOptionsItemSelected.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        myDbSource = new MyDbSource(act);
        contentValues = new ContentValues();
        Intent intent = getIntent();
        // The cast expects the caller to have put a TeacherSelfCircularListObject under this exact
        // key.
        TeacherSelfCircularListObject cirObj = (TeacherSelfCircularListObject) intent.getSerializableExtra("Cirobj");

        txtDetitale = (TextView) findViewById(R.id.txt_cirdetail_subject);
        txtDetitale.setTypeface(AppController.tazRegular);
        txtDedate = (TextView) findViewById(R.id.txt_cirdetail_date);
        txtDedate.setTypeface(AppController.tazRegular);
        txtDecontent = (TextView) findViewById(R.id.txt_cirdetail_content);
        txtDecontent.setTypeface(AppController.tazRegular);
        txtTecahername = (TextView) findViewById(R.id.txt_cir_teacher_name);
        txtTecahername.setTypeface(AppController.tazRegular);
        txtBy = (TextView) findViewById(R.id.txt_by);
        txtBy.setTypeface(AppController.tazRegular);
        // Every field shown comes straight from the object's getters.
        CirId = cirObj.getCirid();
        txtDetitale.setText(cirObj.getCirTitale());
        txtDedate.setText(cirObj.getCirDate());
        txtDecontent.setText(cirObj.getCirDesc());
        txtTecahername.setText(cirObj.getCirByName());
    }
    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Up arrow: close this screen and return to the previous one.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
