/*
 * Shows a teacher's profile from the intent extras and mirrors it into the local login table.
 * onCreate reads the extras, binds and styles the views, fills them and picks a profile image. It
 * then upserts one row keyed by teacher_id through MyDbSource, where a count query decides between
 * insert and update. SaveProfile reads the same rows back and repaints the views, so what the
 * screen finally shows is the stored row. The two steps share the contentValues and cursor fields
 * and must run in that order, because SaveProfile queries by the id text already set on txtuserId.
 */
package com.minofen.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.helper.MyDbSource;
import com.minofen.views.CircleTransform;
import com.squareup.picasso.Picasso;

public class TeacherProfileActivity extends AppCompatActivity {
    public static final String TAG = TeacherProfileActivity.class.getSimpleName();
    Intent intent;
    ImageView imgUser;
    Toolbar mToolbar;
    Activity act;
    ContentValues contentValues;
    String teacher_id, teacher_name, teacher_gender, teacher_birthdate, imagurl, teacherProfilepic,
            teacherSectionname, teacherCalssname, user_type;
    TextView txtactionTitale, txtUserId, txtClasname, txtName, txtGender, txtSectionionname, txtDob,
            txtuserId, txtuserClass, txtuserSection, txtuserName, txtuserGender, txtuserDob;
    MyDbSource myDbSource;
    Cursor cursor;
    /**
     * Sentinel birthdate: when the displayed date equals exactly this text the date view is
     * hidden, and any other text, including an empty one, keeps it visible.
     */
    String teDOBdefualt="00-00-0000";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        act = TeacherProfileActivity.this;
        myDbSource = new MyDbSource(act);
        contentValues = new ContentValues();
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        // Every extra is read through getExtras(), so the starting intent is expected to carry a
        // bundle; keys absent from it yield null strings.
        intent = getIntent();
        user_type = intent.getExtras().getString("user_type");
        teacher_id = intent.getExtras().getString("teacher_id");
        teacher_name = intent.getExtras().getString("teacher_name");
        teacher_birthdate = intent.getExtras().getString("teacher_birthdate");
        teacher_gender = intent.getExtras().getString("teacher_gender");
        teacherProfilepic = intent.getExtras().getString("teacher_profile_pic");

        teacherSectionname = intent.getExtras().getString("teacher_section_name");
        teacherCalssname = intent.getExtras().getString("teacher_class_name");


        txtUserId = (TextView) findViewById(R.id.txtUserId);
        txtClasname = (TextView) findViewById(R.id.txtuserClass);
        txtuserSection = (TextView) findViewById(R.id.txtuserSection);

        txtSectionionname = (TextView) findViewById(R.id.txt_profile_section_name);
        txtGender = (TextView) findViewById(R.id.txt_te_gender);
        txtDob = (TextView) findViewById(R.id.txt_te_dob);
        txtName = (TextView) findViewById(R.id.txt_tename);
        imgUser = (ImageView) findViewById(R.id.imgUser);


        txtuserId = (TextView) findViewById(R.id.txt_profile_user_id);
        txtuserClass = (TextView) findViewById(R.id.txt_profile_clss_name);

        txtuserName = (TextView) findViewById(R.id.txt_profile_user_name);
        txtuserGender = (TextView) findViewById(R.id.txt_profile_user_gender);
        txtuserDob = (TextView) findViewById(R.id.txt_profile_user_dob);

        txtUserId.setTypeface(AppController.tazRegular);
        txtClasname.setTypeface(AppController.tazRegular);

        txtName.setTypeface(AppController.tazRegular);

        txtDob.setTypeface(AppController.tazRegular);
        txtGender.setTypeface(AppController.tazRegular);
        txtSectionionname.setTypeface(AppController.tazRegular);


        txtuserSection.setTypeface(AppController.tazRegular);

        txtuserDob.setTypeface(AppController.tazRegular);
        txtuserGender.setTypeface(AppController.tazRegular);
        txtuserName.setTypeface(AppController.tazRegular);

        txtuserClass.setTypeface(AppController.tazRegular);

        txtuserId.setTypeface(AppController.tazRegular);

        // The section name goes to txtSectionionname; txtuserSection only receives a typeface in
        // this class.
        txtuserId.setText(teacher_id);
        txtuserName.setText(teacher_name);
        txtuserGender.setText(teacher_gender);
        txtuserDob.setText(teacher_birthdate);
        txtuserClass.setText(teacherCalssname);
        txtSectionionname.setText(teacherSectionname);

        // A non-empty URL is loaded by Picasso, cropped to a circle, with the gender icon as both
        // placeholder and error image; no URL shows the icon directly. Gender is compared
        // case-sensitively with "female" and "male", so any other value leaves imgUser as the
        // layout defines it.
        if (teacherProfilepic != null && teacherProfilepic.length() > 0) {
            if (teacher_gender.equals("female")) {
                Picasso.get()
                        .load(teacherProfilepic)
                        .error(R.drawable.ic_te_female)
                        .transform(new CircleTransform())
                        .placeholder(R.drawable.ic_te_female)
                        .into(imgUser);
            } else if (teacher_gender.equals("male")) {
                Picasso.get()
                        .load(teacherProfilepic)
                        .error(R.drawable.ic_te_male)
                        .transform(new CircleTransform())
                        .placeholder(R.drawable.ic_te_male)
                        .into(imgUser);
            }

        } else {
            if (teacher_gender.equals("female")) {
                imgUser.setImageResource(R.drawable.ic_te_female);
            } else if (teacher_gender.equals("male")) {
                imgUser.setImageResource(R.drawable.ic_te_male);
            }
        }
        // Compares the text the view now holds rather than the raw extra, so the check follows
        // what setText stored.
        if(txtuserDob.getText().toString().equals(teDOBdefualt)){
            txtuserDob.setVisibility(View.GONE);
        } else {
            txtuserDob.setVisibility(View.VISIBLE);
        }

        // These keys match the login column names that SaveProfile reads back, which keeps the
        // upsert and the read-back in step.
        contentValues.put("teacher_name", teacher_name);
        contentValues.put("teacher_id", teacher_id);
        contentValues.put("teacher_gender", teacher_gender);
        contentValues.put("teacher_birthdate", teacher_birthdate);
        contentValues.put("teacher_profile_pic", teacherProfilepic);
        contentValues.put("teacher_class_name", teacherCalssname);
        contentValues.put("teacher_section_name", teacherSectionname);

        // sqlEscapeString wraps the id in single quotes and doubles any inner quote, so an id ab'c
        // becomes 'ab''c' in the query.
        String aLoginQuery = "select * from login WHERE teacher_id = "
                + DatabaseUtils.sqlEscapeString(txtuserId.getText().toString());

        // Only the row count is needed, so the cursor is closed as soon as it is read; a count of
        // zero means no row is stored yet for this id.
        Cursor aLoginCursor = myDbSource.getQueryResult(aLoginQuery);
        int aLoginCount = aLoginCursor.getCount();
        aLoginCursor.close();
        if (aLoginCount <= 0) {
            // Clearing after each write leaves the shared contentValues empty for any later use.
            myDbSource.insert("login",
                    null, contentValues);
            contentValues.clear();
        } else {
            // The id text is bound to the ? placeholder, so every row with that teacher_id is
            // rewritten.
            myDbSource.update("login", contentValues,
                    "teacher_id =? ", txtuserId.getText().toString());
            contentValues.clear();
        }
        // Runs after the write so the views show what the login table now holds.
        SaveProfile();

    }

    /**
     * Reloads the profile for the id in txtuserId from the login table and repaints the views.
     * Each matching row overwrites the same views, so with several rows the last one wins; with
     * none, the views keep the intent values. The image and date rules match onCreate, but the
     * icon choice still uses the intent's teacher_gender field rather than the row's gender
     * column.
     */
    public void SaveProfile() {
        String aSsStudentQuery = "SELECT * FROM login WHERE teacher_id = "
                + DatabaseUtils.sqlEscapeString(txtuserId.getText().toString());
        cursor = myDbSource.getQueryResult(aSsStudentQuery);

        // clearComposingText drops only input-method composing spans; the text itself is replaced
        // below.
        txtuserId.clearComposingText();
        txtuserName.clearComposingText();
        txtuserGender.clearComposingText();
        txtuserDob.clearComposingText();
        txtSectionionname.clearComposingText();
        txtuserClass.clearComposingText();

        if (cursor.moveToFirst()) {
            do {
                txtuserId.setText(cursor.getString(cursor.getColumnIndex("teacher_id")));
                txtuserName.setText(cursor.getString(cursor.getColumnIndex("teacher_name")));
                txtuserGender.setText(cursor.getString(cursor.getColumnIndex("teacher_gender")));
                txtuserDob.setText(cursor.getString(cursor.getColumnIndex("teacher_birthdate")));
                txtuserClass.setText(cursor.getString(cursor.getColumnIndex("teacher_class_name")));
                txtSectionionname.setText(cursor.getString(cursor.getColumnIndex("teacher_section_name")));
                // Kept in a field, so after the loop it holds the last row's picture URL.
                imagurl = cursor.getString(cursor.getColumnIndex("teacher_profile_pic"));

                if (imagurl != null && imagurl.length() > 0) {
                    if (teacher_gender.equals("female")) {
                        Picasso.get()
                                .load(imagurl)
                                .error(R.drawable.ic_te_female)
                                .transform(new CircleTransform())
                                .placeholder(R.drawable.ic_te_female)
                                .into(imgUser);
                    } else if (teacher_gender.equals("male")) {
                        Picasso.get()
                                .load(imagurl)
                                .error(R.drawable.ic_te_male)
                                .transform(new CircleTransform())
                                .placeholder(R.drawable.ic_te_male)
                                .into(imgUser);
                    }

                } else {
                    if (teacher_gender.equals("female")) {
                        imgUser.setImageResource(R.drawable.ic_te_female);
                    } else if (teacher_gender.equals("male")) {
                        imgUser.setImageResource(R.drawable.ic_te_male);
                    }
                }
                if(txtuserDob.getText().toString().equals(teDOBdefualt)){
                    txtuserDob.setVisibility(View.GONE);
                } else {
                    txtuserDob.setVisibility(View.VISIBLE);
                }

            } while (cursor.moveToNext());
        }
        // The cursor lives in a field and is closed here once every row has been read.
        cursor.close();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
