/*
 * Shows one student's profile from the launching intent's extras, stores it in the local "login"
 * table, then fills the views again from that table. onCreate reads the extras, binds and styles
 * the views, fills them, and picks the avatar by gender. It hides the birth date when it equals a
 * placeholder. It then inserts or updates the row keyed by student_id and calls SaveProfile, which
 * queries that row and overwrites the same views. As a result, the class name, section name and
 * picture stored for an existing student replace the values that came from the intent. The
 * toolbar's home arrow closes the screen.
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
import com.minofen.common.Utils;
import com.minofen.connection.AppController;
import com.minofen.helper.MyDbSource;
import com.minofen.views.CircleTransform;
import com.squareup.picasso.Picasso;

public class StudentProfileActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG = StudentProfileActivity.class.getSimpleName();
    TextView txtGender, txtName, txtDob,txtUserId,txtClasId,txtRollno,txtSectionnum,txtSectionname;
    TextView txtuserId, txtuserName, txtuserGender, txtuserDob, txtuserRollno, txtuserClass,txtactionTitale;
ImageView imgUser;
    Activity act;
  Toolbar mToolbar;
 Intent intent;
    /*-------------DB------------*/
    ContentValues contentValues;
    MyDbSource myDbSource;
    Cursor cursor;
    String imagurl;


    /*-------------value----------------------*/
    String user_type, student_class_id, student_id, student_name, student_gender, student_birthdate, student_roll_number, student_email,
            studentProfilepic, studentClassname,studentSectionname,studentCalssnamenum,studentSectionnamenum,teacher_id;

    String stDOB;
    /**
     * Exact string match only: a birth date equal to this text hides the date view in both
     * onCreate and SaveProfile, while a variant such as "0-0-0000" stays visible.
     */
    String  teDOBdefualt="00-00-0000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_profile);
        act = this;
        myDbSource=new MyDbSource(this);
        contentValues=new ContentValues();

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar is installed as the action bar only when the layout has one; its home-as-up
        // arrow is what onOptionsItemSelected answers with finish().
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        txtactionTitale=(TextView)findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        intent = getIntent();
        // Each extra is read through getExtras(), so the intent must carry a bundle; a missing key
        // yields null, and setText(null) then shows empty text.
        user_type = intent.getExtras().getString("user_type");
        student_class_id = intent.getExtras().getString("student_class_id");
        student_id = intent.getExtras().getString("student_id");
        student_name = intent.getExtras().getString("student_name");
        student_birthdate = intent.getExtras().getString("student_birthdate");
        student_gender = intent.getExtras().getString("student_gender");
        student_roll_number = intent.getExtras().getString("student_roll_number");
        student_email = intent.getExtras().getString("student_email");
        studentProfilepic = intent.getExtras().getString("student_profile_pic");
        studentClassname = intent.getExtras().getString("student_class_name");
         studentSectionname=intent.getExtras().getString("student_section_name");
         studentCalssnamenum=intent.getExtras().getString("student_class_numeric");
         studentSectionnamenum=intent.getExtras().getString("student_section_alies");

        Utils.Log("pro........."+studentProfilepic);
        txtUserId=(TextView)findViewById(R.id.txtUserId);
        // Field names and view ids do not pair up by name: txtClasId is bound to txtuserClass and
        // txtRollno to txt_userRoll, while the txtuser* fields receive the student values.
        txtClasId=(TextView)findViewById(R.id.txtuserClass);
        txtRollno=(TextView)findViewById(R.id.txt_userRoll);

        imgUser=(ImageView)findViewById(R.id.imgUser);
        imgUser.setOnClickListener(this);

        txtGender=(TextView)findViewById(R.id.txt_st_gender);
        txtName=(TextView)findViewById(R.id.txt_stname);
        txtDob=(TextView)findViewById(R.id.txt_st_dob);

        txtuserId=(TextView)findViewById(R.id.txt_profile_user_id);
        txtuserClass=(TextView)findViewById(R.id.txt_profile_clss_name);
        txtuserRollno=(TextView)findViewById(R.id.txt_profile_roll_no);
        txtuserName=(TextView)findViewById(R.id.txt_profile_user_name);
        txtuserGender=(TextView)findViewById(R.id.txt_profile_user_gender);
        txtuserDob=(TextView)findViewById(R.id.txt_profile_user_dob);
        txtSectionname=(TextView)findViewById(R.id.txtuserSection);
        txtSectionnum=(TextView)findViewById(R.id.txt_profile_section_name);

        //---------set typeface---------------
        txtuserDob.setTypeface(AppController.tazRegular);
        txtuserId.setTypeface(AppController.tazRegular);
        txtuserClass.setTypeface(AppController.tazRegular);
        txtuserRollno.setTypeface(AppController.tazRegular);
        txtuserName.setTypeface(AppController.tazRegular);
        txtuserGender.setTypeface(AppController.tazRegular);
        txtDob.setTypeface(AppController.tazRegular);
        txtName.setTypeface(AppController.tazRegular);
        txtGender.setTypeface(AppController.tazRegular);
        txtRollno.setTypeface(AppController.tazRegular);
        txtClasId.setTypeface(AppController.tazRegular);
        txtUserId.setTypeface(AppController.tazRegular);
        txtSectionname.setTypeface(AppController.tazRegular);
        txtSectionnum.setTypeface(AppController.tazRegular);



        //-----------------set text---------------------------

        txtuserId.setText(student_id);
        txtuserName.setText(student_name);
        txtuserGender.setText(student_gender);
        txtuserDob.setText(student_birthdate);
        txtuserRollno.setText(student_roll_number);
        txtuserClass.setText(studentClassname);
        txtSectionnum.setText(studentSectionname);

        // Both roll-number views are forced visible whatever their initial visibility in the
        // layout.
        txtRollno.setVisibility(View.VISIBLE);
        txtuserRollno.setVisibility(View.VISIBLE);


        // With a non-empty URL, Picasso loads the picture circle-cropped and shows the gender
        // drawable while loading and on error; without a URL the drawable is set directly. Gender
        // is compared case-sensitively, so a value like "Female" leaves the image unchanged.
        if (studentProfilepic != null && studentProfilepic.length() > 0) {

            if (student_gender.equals("female")) {
                Utils.Log("female :...."+student_gender);
                Picasso.get().load(studentProfilepic).error(R.drawable.ic_st_female).transform(new CircleTransform()).placeholder(R.drawable.ic_st_female).into(imgUser);
            } else if (student_gender.equals("male")) {
                Utils.Log("male :...."+student_gender);
                Picasso.get().load(studentProfilepic).error(R.drawable.ic_st_male).transform(new CircleTransform()).placeholder(R.drawable.ic_st_male).into(imgUser);
            }

        } else {

        if (student_gender.equals("female")) {
            Utils.Log("female :....");
            imgUser.setImageResource(R.drawable.ic_st_female);
        } else if (student_gender.equals("male")) {
            Utils.Log("male :....");
            imgUser.setImageResource(R.drawable.ic_st_male);
        }
        }
        // This check runs after the text is set, so it tests the extra's value; SaveProfile
        // repeats it for the stored value.
        if(txtuserDob.getText().toString().equals(teDOBdefualt)){
            txtuserDob.setVisibility(View.GONE);

        }else{
            txtuserDob.setVisibility(View.VISIBLE);
        }

        // These six columns are written here. An existing row keeps its class name, section name
        // and picture columns; a new row takes them from the intent. SaveProfile reads them back.
        contentValues.put("student_id", student_id);
        contentValues.put("student_name", student_name);
        contentValues.put("student_gender", student_gender);
        contentValues.put("student_birthdate", student_birthdate);
        contentValues.put("student_class_id", student_class_id);
        contentValues.put("student_roll_number", student_roll_number);

        // sqlEscapeString quotes the id and doubles inner quotes, so a'b becomes 'a''b'. The
        // cursor is closed before the write so it is not held open across the insert or update.
        Cursor existing = myDbSource.getQueryResult("select * from login WHERE student_id = " + DatabaseUtils.sqlEscapeString(txtuserId.getText().toString()));
        // A count of zero means no row exists yet, so the insert path also adds the class, section
        // and picture columns.
        boolean noRow = existing.getCount() <= 0;
        existing.close();
        if (noRow) {
            contentValues.put("student_class_name", studentClassname);
            contentValues.put("student_section_name", studentSectionname);
            contentValues.put("student_profile_pic", studentProfilepic);
            myDbSource.insert("login", null, contentValues);
            // The shared contentValues is cleared after either write, so a later put starts from
            // an empty set.
            contentValues.clear();
        } else {
            myDbSource.update("login", contentValues, "student_id =? ", txtuserId.getText().toString());
            contentValues.clear();
        }
        // Must run after the write, because it displays what the table now holds rather than the
        // raw extras.
        SaveProfile();

    }
    /**
     * Reloads the views from the login row whose student_id matches the id text that onCreate put
     * into txtuserId. Each matching row overwrites the same views, so with several rows the last
     * one wins. With no row the views keep their onCreate values and the cursor is simply closed.
     */
    public void SaveProfile(){
        String selectQuery = "SELECT * FROM login WHERE student_id = " + DatabaseUtils.sqlEscapeString(txtuserId.getText().toString());
        cursor = myDbSource.getQueryResult(selectQuery);

        // clearComposingText only removes any input-method composing span; the current text stays
        // until the row values replace it.
        this.txtuserId.clearComposingText();
        this.txtuserName.clearComposingText();
        this.txtuserGender.clearComposingText();
        this.txtuserDob.clearComposingText();
        this.txtuserRollno.clearComposingText();
        this.txtuserClass.clearComposingText();
        this.txtSectionnum.clearComposingText();


        if (cursor.moveToFirst()) {
            do {
                txtuserId.setText(cursor.getString(cursor.getColumnIndex("student_id")));
                txtuserName.setText(cursor.getString(cursor.getColumnIndex("student_name")));
                txtuserGender.setText(cursor.getString(cursor.getColumnIndex("student_gender")));
                txtuserDob.setText(cursor.getString(cursor.getColumnIndex("student_birthdate")));
                txtuserRollno.setText(cursor.getString(cursor.getColumnIndex("student_roll_number")));
                txtuserClass.setText(cursor.getString(cursor.getColumnIndex("student_class_name")));
                txtSectionnum.setText(cursor.getString(cursor.getColumnIndex("student_section_name")));
                // The stored picture column only chooses between the Picasso path and the plain
                // drawable; gender is now read from the view that this row just filled.
                imagurl=cursor.getString(cursor.getColumnIndex("student_profile_pic"));

                if (imagurl!=null && imagurl.length() > 0) {

                    if (txtuserGender.getText().toString().equals("female")) {
                        Utils.Log("female :...."+student_gender);
                        Picasso.get().load(studentProfilepic).error(R.drawable.ic_st_female).transform(new CircleTransform()).placeholder(R.drawable.ic_st_female).into(imgUser);
                    } else if (txtuserGender.getText().toString().equals("male")) {
                        Utils.Log("male :...."+student_gender);
                        Picasso.get().load(studentProfilepic).error(R.drawable.ic_st_male).transform(new CircleTransform()).placeholder(R.drawable.ic_st_male).into(imgUser);
                    }


                } else {
                    if (txtuserGender.getText().toString().equals("female")) {
                        Utils.Log("female :....");
                        imgUser.setImageResource(R.drawable.ic_st_female);
                    } else if (txtuserGender.getText().toString().equals("male")) {
                        Utils.Log("male :....");
                        imgUser.setImageResource(R.drawable.ic_st_male);
                    }
                }

                // The birth-date visibility is decided again because the stored date may differ
                // from the one in the intent.
                if(txtuserDob.getText().toString().equals(teDOBdefualt)){
                    txtuserDob.setVisibility(View.GONE);

                }else{
                    txtuserDob.setVisibility(View.VISIBLE);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The home-as-up arrow closes this screen and returns to the caller.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }




    @Override
    public void onClick(View v) {

    }
}
