/*
 * Screen where a teacher picks a date, a class and a section, sees that section's students and
 * submits the absent roll numbers for today. Data comes from JSON POST requests sent through the
 * app's Volley queue. Each reply is cached in SQLite tables through MyDbSource, then read back
 * into in-memory lists that back the dialogs and the student RecyclerView. Picking a section
 * starts a chain: roll count, then students, then saved absences, ending in PassAttendence
 * rebuilding the adapter from the cached row. A SharedPreferences file named TeAttendence carries
 * a save flag, read on back press, and a past-date flag.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.SchoolListOfClassAdapter;
import com.minofen.adapter.SchoolListSectionAdapter;
import com.minofen.adapter.TeacherAttendenceListOnlineAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.helper.TeacherAttendencePreferences;
import com.minofen.objects.SchoolListOfClassObject;
import com.minofen.objects.SchoolListOfSectionObject;
import com.minofen.objects.StudentDetailsListObject;
import com.minofen.objects.TeacherAddAttendenceObject;
import com.minofen.views.AutofitRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for taps on the date title and on the class and section fields, and filters the student
 * list by the search text as the teacher types.
 */
public class TeacherAddAttendenceListActivity extends AppCompatActivity implements View.OnClickListener, SearchView.OnQueryTextListener {
    Toolbar mToolbar;
    TextView txtDataAlret,txtactionTitale,Saveattendence;
    private int mYear;
    private int mMonth;
    /**
     * TotalCount is the roll count from the server, or from the cached attendance row in
     * PassAttendence, and is sent back with each save. ClassId and SectionId hold the picked class
     * and section; they stay 0 until a dialog row is tapped and key every request and SQLite query
     * below.
     */
    int TotalCount,SectionId,ClassId;
    private int mDay;
    public SQLiteDatabase db;
    LinearLayout linerRecycle,linerBack;
    Drawable icForwrd;
    RecyclerView lstofStudent;
    Calendar c;
    CoordinatorLayout coordinatorLayout;
    AutofitRecyclerView recyclerView;
    String strSectionName,teacher_id,loginSchoolid,teachernname,strClassName,Attencount;
    TextView txtClassselection,txtStanderdselection;
    private LinearLayoutManager mLayoutManager;
    TeacherAttendencePreferences notiprefernce;
    SchoolListSectionAdapter schoolListSectionAdapter;
    SchoolListOfClassAdapter schoolListOfClassAdapter;
    MyDbSource myDbSource;
    public SchoolListOfClassObject schoolListOfClassObject;
    public SchoolListOfSectionObject schoolListOfSectionObject;
    ContentValues contentValues;
    static final int DATE_DIALOG_ID  = 0;
    /**
     * Rows shown in the student RecyclerView. Every adapter instance gets this same list object,
     * so it is cleared and refilled in place rather than replaced.
     */
    private List<StudentDetailsListObject> stuDetailsList = new ArrayList<>();
    List<SchoolListOfClassObject> classlist = new ArrayList<SchoolListOfClassObject>();
    List<SchoolListOfSectionObject> sectionlist = new ArrayList<SchoolListOfSectionObject>();
    /**
     * Absent roll numbers for the shown date. The adapter holds this same object; PassAttendence
     * refills it from the cached teattendence row, and addAttendence sends it.
     */
    private List<String> rollnoList = new ArrayList<>();
    /**
     * Only ever assigned false in this class. Its value is written to the tesave preference, so
     * after onCreate or a save attempt onBackPressed finds no pending change.
     */
    private boolean handledClick=false;
    SearchView stNameSearch;
    /**
     * True when the picked date differs from today; it is mirrored into the tedate preference each
     * time it is set.
     */
    private boolean dateCheck;

    Cursor cursor;
    MenuItem item;
    TeacherAttendenceListOnlineAdapter stulistAdapter;
    SimpleDateFormat df;
    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;
    ImageView btnBack;
    Activity act;
    Date adddate,currentdate;
    /**
     * Today's date as text in the df pattern. The title is compared with it by string equality to
     * decide whether the picked date is today.
     */
    String formattedDate;
    Intent intent;
    int i ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_add_attendence_list);
        act=this;
        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();
        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        txtactionTitale=(TextView)findViewById(R.id.txt_atten_date);
        txtactionTitale.setTypeface(AppController.tazRegular);

        // getExtras() must be non-null: the caller has to pass teacher_id, teacher_name and
        // loginSchoolid, and these key every request.
        intent = getIntent();
        teacher_id = intent.getExtras().getString("teacher_id");
        teachernname = intent.getExtras().getString("teacher_name");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        txtactionTitale.setOnClickListener(this);

        coordinatorLayout=(CoordinatorLayout)findViewById(R.id.coordinatorLayout);
        linerRecycle=(LinearLayout)findViewById(R.id.liner_recycle);
        txtDataAlret=(TextView)findViewById(R.id.txt_atten_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);

        // Search stays expanded with a submit button. It starts unfocusable so it does not take
        // focus when the screen opens.
        stNameSearch=(SearchView)findViewById(R.id.st_name_search);
        stNameSearch.setIconifiedByDefault(false);
        stNameSearch.setOnQueryTextListener(this);
        stNameSearch.setSubmitButtonEnabled(true);
        stNameSearch.setQueryHint("search here");
        stNameSearch.setFocusable(false);

        icForwrd = act.getResources().getDrawable( R.drawable.ic_cir_spinner);

        txtClassselection = (TextView) findViewById(R.id.txt_class_selection);
        txtClassselection.setOnClickListener(this);
        txtClassselection.setTypeface(AppController.tazRegular);

        txtStanderdselection = (TextView) findViewById(R.id.txt_section_selection);
        txtStanderdselection.setOnClickListener(this);
        txtStanderdselection.setTypeface(AppController.tazRegular);

        // Both flags are reset on entry, so a tesave value left from an earlier visit cannot
        // trigger the leave confirmation.
        sharedPreferences=getSharedPreferences("TeAttendence", Context.MODE_PRIVATE);
        editor=sharedPreferences.edit();

        editor.putBoolean("tesave",handledClick);
        editor.putBoolean("tedate",false);
        editor.commit();


        c = Calendar.getInstance();

        // currentdate caps the date picker. adddate is formatted once into formattedDate, the
        // reference value for every is-today check.
        currentdate=getDate();
        adddate=getDate();
        // Day, short month name and four-digit year in the default locale. formattedDate and every
        // date set from the picker go through this one formatter, so the same day always gives the
        // same string.
        df= new SimpleDateFormat("dd-MMM-yyyy");
        formattedDate = df.format(adddate);

        txtactionTitale.setText(formattedDate);

        lstofStudent=(RecyclerView)findViewById(R.id.lst_student);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lstofStudent.setLayoutManager(mLayoutManager);
        lstofStudent.setNestedScrollingEnabled(false);
        lstofStudent.setHasFixedSize(true);

        // The adapter starts over the empty lists; PassAttendence replaces it with a new instance
        // once attendance data arrives.
        stulistAdapter=new TeacherAttendenceListOnlineAdapter(act,stuDetailsList,rollnoList);
        lstofStudent.setAdapter(stulistAdapter);

    }

    /**
     * Returns the current moment cut to midnight in the default time zone. The date is formatted
     * without a time and parsed back, so hours, minutes and seconds become zero. If parsing
     * failed, the untruncated current time would be returned.
     */
    public static Date getDate() {
        Date mToday = new Date();

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            String strCurrentdate = dateFormat.format(new Date());
            mToday = dateFormat.parse(strCurrentdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mToday;

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_calender, menu);
        item= menu.findItem(R.id.attedenceSave);

        Saveattendence=(TextView)item.getActionView().findViewById(R.id.txt_save);
        Saveattendence.setTypeface(AppController.tazRegular);
        Utils.Log("show");
        item.setVisible(false);

        // Taps on the custom action view arrive here. The listener clears tesave, then checks in
        // order: today's date, a chosen class, a chosen section. A missing choice only turns that
        // field's text to the alert colour; addAttendence runs only when all three pass.
        Saveattendence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handledClick=false;
                sharedPreferences=act.getSharedPreferences("TeAttendence", Context.MODE_PRIVATE);
                editor=sharedPreferences.edit();
                editor.putBoolean("tesave", handledClick);
                editor.commit();

                if (txtactionTitale.getText().toString().equals(formattedDate)) {
                    if (txtClassselection.getText().toString().equals(getString(R.string.class_spinner_hint))) {
                        txtClassselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                    } else if (txtStanderdselection.getText().toString().equals(getString(R.string.section_spinner_hint))) {
                        txtStanderdselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));

                    } else {
                        Toast.makeText(act, "Current Date.....", Toast.LENGTH_SHORT);
                        addAttendence();
                    }
                } else {
                    // A past date leaves stored attendance untouched and only shows a toast.
                    Toast.makeText(act, "Old Date.....", Toast.LENGTH_SHORT).show();
                }


            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;

        }else if (id == R.id.attedenceSave) {
            handledClick=false;
            sharedPreferences=act.getSharedPreferences("TeAttendence", Context.MODE_PRIVATE);
            editor=sharedPreferences.edit();
            editor.putBoolean("tesave", handledClick);
            editor.commit();
            if (txtactionTitale.getText().toString().equals(formattedDate)) {
                if (txtClassselection.getText().toString().equals(getString(R.string.class_spinner_hint))) {
                    txtClassselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                } else if (txtStanderdselection.getText().toString().equals(getString(R.string.section_spinner_hint))) {
                    txtStanderdselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));

                } else {
                    Toast.makeText(act, "Current Date.....", Toast.LENGTH_SHORT);
                    addAttendence();
                }
            } else {
                Toast.makeText(act, "Old Date.....", Toast.LENGTH_SHORT);
            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Only records the chosen day in mYear, mMonth and mDay; the picker opened in onClick uses its
     * own listener.
     */
    public DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;

                }

            };

    /**
     * Routes taps on the date title, the class field and the section field. The section picker
     * does not open until a class has been chosen; until then the tap only marks the class field.
     */
    @Override
    public void onClick(View view) {

        if(view==txtactionTitale){
            // Seeds the picker with today each time, not with the last picked date.
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog mDate= new DatePickerDialog(TeacherAddAttendenceListActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    Calendar cal = Calendar.getInstance();
                    cal.set(year, monthOfYear, dayOfMonth);
                    // Calendar.set keeps the current time of day, but df drops it, so the title
                    // holds only the picked day.
                    txtactionTitale.setText(df.format(cal.getTime()));
                    // The visible list is emptied before any reload, so rows from the previous
                    // date are not shown while the requests run.
                    stulistAdapter.refreshrecyclerview();
                    stuDetailsList.clear();
                    // Save is offered only for today with both class and section set. Any past
                    // date hides it and sets tedate to true.
                    if(txtactionTitale.getText().toString().equals(formattedDate)) {
                        dateCheck = false;
                        sharedPreferences=act.getSharedPreferences("TeAttendence", Context.MODE_PRIVATE);
                        editor=sharedPreferences.edit();
                        editor.putBoolean("tedate", dateCheck);
                        editor.commit();


                        if (txtClassselection.getText().toString().equals(getString(R.string.class_spinner_hint))){
                            txtClassselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                        } else if (txtStanderdselection.getText().toString().equals(getString(R.string.section_spinner_hint))) {
                            txtStanderdselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));

                        }else {
                            item.setVisible(true);
                            Saveattendence.setVisibility(View.VISIBLE);
                        }
                    }else{
                        dateCheck = true;
                        sharedPreferences=act.getSharedPreferences("TeAttendence", Context.MODE_PRIVATE);
                        editor=sharedPreferences.edit();
                        editor.putBoolean("tedate", dateCheck);
                        editor.commit();
                        item.setVisible(false);
                        Saveattendence.setVisibility(View.GONE);
                    }

                    // Reloading needs both ids, so the request chain starts only when neither
                    // field still shows its hint text.
                    if (txtClassselection.getText().toString().equals(getString(R.string.class_spinner_hint))) {
                        txtClassselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                    } else if (txtStanderdselection.getText().toString().equals(getString(R.string.section_spinner_hint))) {
                        txtStanderdselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                    } else {
                        getCountClassroll();
                    }
                }
            }, mYear, mMonth, mDay);
            // currentdate is today at midnight, so every later day is disabled in the picker.
            mDate.getDatePicker().setMaxDate(currentdate.getTime());
            mDate.show();

        } else if (view ==txtClassselection){
            getClasseList();

        }else if (view ==txtStanderdselection){
            if (txtClassselection.getText().toString().equals(getString(R.string.class_spinner_hint))) {
                txtClassselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
            } else {
                getSectionList();
            }
        }
    }

    /**
     * Builds a dialog without a title over sectionlist. Picking a row stores its id and name,
     * closes the dialog, writes the name into the section field and starts getCountClassroll,
     * which loads the roll count, students and saved absences for the class and section.
     */
    private void showDialogSectionlist() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater li = getLayoutInflater();
        View v= li.inflate(R.layout.alterdialog_sectionlist, null);

        final ListView listSection=(ListView)v.findViewById(R.id.lst_sectionlist_data);
        schoolListSectionAdapter=new SchoolListSectionAdapter(act,sectionlist);
        listSection.setAdapter(schoolListSectionAdapter);

        listSection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // getItemAtPosition reads through the adapter, so the tapped index maps to the
                // same index in sectionlist.
                schoolListOfSectionObject = (SchoolListOfSectionObject) listSection.getItemAtPosition(i);
                TextView txtSecName = (TextView) view.findViewById(R.id.txt_section_name);
                SectionId = schoolListOfSectionObject.getSectionId();
                strSectionName = schoolListOfSectionObject.getSectionName();
                txtSecName.setTextColor(getResources().getColor(R.color.app_green));
                dialog.dismiss();

                txtStanderdselection.setTextColor(getResources().getColor(R.color.appbg));
                txtStanderdselection.setText(strSectionName);
                txtStanderdselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);

                getCountClassroll();

            }
        });
        TextView txtDialogclose = (TextView) v.findViewById(R.id.txt_dialog_close);
        txtDialogclose.setTypeface(AppController.tazRegular);
        txtDialogclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });


        dialog.setContentView(v);
        dialog.show();

    }
    /**
     * Same dialog pattern as for sections, over classlist. Choosing a class resets the section
     * field to its hint. Sections are fetched per class, so a new section must be picked before
     * anything loads.
     */
    private void showDialogClasslist() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater li = getLayoutInflater();
        View v= li.inflate(R.layout.alterdialog_classlist, null);

        final ListView listClass=(ListView)v.findViewById(R.id.lst_calsslist_data);
        schoolListOfClassAdapter=new SchoolListOfClassAdapter(act,classlist);
        listClass.setAdapter(schoolListOfClassAdapter);

        listClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                schoolListOfClassObject = (SchoolListOfClassObject) listClass.getItemAtPosition(i);
                TextView txtClasName = (TextView) view.findViewById(R.id.txt_class_name);
                ClassId = schoolListOfClassObject.getClassid();
                strClassName = schoolListOfClassObject.getClassName();
                txtClasName.setTextColor(getResources().getColor(R.color.app_green));
                dialog.dismiss();

                txtClassselection.setTextColor(getResources().getColor(R.color.appbg));
                txtClassselection.setText(strClassName);
                txtClassselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);
                txtStanderdselection.setText(getString(R.string.section_spinner_hint));
            }
        });
        TextView txtDialogclose = (TextView) v.findViewById(R.id.txt_dialog_close);
        txtDialogclose.setTypeface(AppController.tazRegular);
        txtDialogclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });


        dialog.setContentView(v);
        dialog.show();


    }

    /**
     * Runs after each read of the cached student list. It sets tedate, shows the save item and its
     * text only for today with both fields chosen, and hides both for any other date. It uses item
     * and Saveattendence, which this class assigns only in onCreateOptionsMenu.
     */
    private void btnSaveShow() {

        if (txtactionTitale.getText().toString().equals(formattedDate)) {
            dateCheck = false;
            sharedPreferences=act.getSharedPreferences("TeAttendence", Context.MODE_PRIVATE);
            editor=sharedPreferences.edit();
            editor.putBoolean("tedate", dateCheck);
            editor.commit();

            if (txtClassselection.getText().toString().equals(getString(R.string.class_spinner_hint))) {
                txtClassselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
            } else if (txtStanderdselection.getText().toString().equals(getString(R.string.section_spinner_hint))) {
                txtStanderdselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));

            } else {
                item.setVisible(true);
                Saveattendence.setVisibility(View.VISIBLE);
                Utils.Log("show");
            }
        } else {

            dateCheck = true;

            sharedPreferences=act.getSharedPreferences("TeAttendence", Context.MODE_PRIVATE);
            editor=sharedPreferences.edit();
            editor.putBoolean("tedate", dateCheck);
            editor.commit();
            item.setVisible(false);
            Saveattendence.setVisibility(View.GONE);
            Utils.Log("noshow");
        }
    }

    /**
     * Fetches the teacher's classes, with the teacher id in the request body. The reply is
     * mirrored into the class table and then into classlist. On failure the dialog still opens
     * over whatever the class table already holds, and isInternetOn picks the message.
     */
    private void getClasseList() {
        Utils.showProgress(act,getResources().getString(R.string.str_loader));
        JSONObject object = new JSONObject();
        try {
            object.put(AppConfigApi.strTeacherId, teacher_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST,AppConfigApi.strGetClassList, object,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        // The dialog is created before parsing, so schoolListOfClassAdapter exists
                        // when notifyDataSetChanged runs after the loop; the open dialog then
                        // shows the refreshed list.
                        showDialogClasslist();
                        JSONArray tabula = new JSONArray();
                        try {


                                // getString turns any value into text, so an array reply reads as
                                // its bracketed text and falls to the else branch. Only the
                                // literal false, in any case, skips the update. A missing key
                                // throws and leaves tabula empty.
                                if (response.getString("response").equalsIgnoreCase("false")) {


                                } else {
                                    tabula = response.getJSONArray("response");
                                    // The whole class table is cleared before rows are written
                                    // back, so classes dropped on the server disappear locally. On
                                    // a false reply the old rows stay.
                                    myDbSource.delete("class");
                                }

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }

                        if (tabula.length() > 0) {

                            for (int i = 0; i < tabula.length(); i++) {

                                JSONObject Objectlist = null;
                                try {
                                    Objectlist = tabula.getJSONObject(i);
                                    String ClassId = Objectlist
                                            .getString("class_id");
                                    String ClassName = Objectlist
                                            .getString("class_name");

                                    // contentValues is a shared field. It is cleared after each
                                    // insert or update so one row's values cannot carry into the
                                    // next.
                                    contentValues.put("class_id", ClassId);
                                    contentValues.put("class_teacher_id", teacher_id);
                                    contentValues.put("class_name", ClassName);

                                  // Insert or update by class_id: countRows runs the lookup and
                                  // closes its cursor, then the row is inserted when none exists
                                  // and updated otherwise.
                                  if(countRows(myDbSource.getQueryResult("select * from class WHERE  class_id = " + DatabaseUtils.sqlEscapeString(ClassId))) <= 0){
                                        myDbSource.insert("class", null, contentValues);
                                        contentValues.clear();
                                    }else {
                                        myDbSource.update("class", contentValues, "class_id = " + DatabaseUtils.sqlEscapeString(ClassId));
                                        contentValues.clear();
                                    }
                                    // Reloading after every row rebuilds classlist once per row,
                                    // for example three times for three rows; only the last
                                    // rebuild holds all of them.
                                    Saveclasslist();
                                } catch (JSONException e) {
                                }
                            }
                            schoolListOfClassAdapter.notifyDataSetChanged();

                        }


                    }
                }, new Response.ErrorListener() {
            // Falls back to the cached table so the dialog can still offer classes without a
            // reply.
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley", "Error");
                Utils.dismissProgress();
                showDialogClasslist();
                Saveclasslist();
                isInternetOn();
            }
        }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Adding request to request queue
        AppController.getInstance().cancelPendingRequests(RequestQueue.getClasslist);
        AppController.getInstance().addToRequestQueue(stringRequest, RequestQueue.getClasslist);
    }
    /**
     * Rebuilds classlist from the class table for the current teacher only. Casting class_name to
     * INTEGER sorts numerically, so 9 comes before 10. In SQLite a name with no leading number
     * casts to 0 and sorts first.
     */
    private void Saveclasslist() {

        String table_CLASS = "SELECT * FROM class WHERE class_teacher_id = " + DatabaseUtils.sqlEscapeString(teacher_id) + " ORDER BY CAST(class_name AS INTEGER) ASC";
        cursor = myDbSource.getQueryResult(table_CLASS);

        classlist.clear();

        if (cursor.moveToFirst()) {


            do {
                SchoolListOfClassObject schoolListOfClassObject = new SchoolListOfClassObject();

                schoolListOfClassObject.setClassid(cursor.getInt(cursor.getColumnIndex("class_id")));
                schoolListOfClassObject.setClassName(cursor.getString(cursor.getColumnIndex("class_name")));
                schoolListOfClassObject.setClassTeacherId(cursor.getInt(cursor.getColumnIndex("class_teacher_id")));

                classlist.add(schoolListOfClassObject);

            } while (cursor.moveToNext());

        }
        cursor.close();
    }

    /**
     * Returns the row count and closes the cursor, so callers can pass a fresh query result
     * inline.
     */
    private static int countRows(Cursor result) {
        int rows = result.getCount();
        result.close();
        return rows;
    }
    /**
     * Fetches the sections of the chosen ClassId for this teacher. They are mirrored into the
     * section table the same way getClasseList handles classes.
     */
    private void getSectionList() {

        Utils.showProgress(act,getResources().getString(R.string.str_loader));

        JSONObject object = new JSONObject();
        try {
            object.put(AppConfigApi.strClssId, ClassId);
            object.put(AppConfigApi.strTeacherId, teacher_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.strGetSatnderdList, object,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        // The dialog opens first so schoolListSectionAdapter exists when it is
                        // notified after the loop.
                        showDialogSectionlist();
                        JSONArray tabula = new JSONArray();
                        try {


                            if (response.getString("response").equalsIgnoreCase("false")) {


                            } else {
                                tabula = response.getJSONArray("response");
                                myDbSource.delete("section");
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }

                        if (tabula.length() > 0) {

                            for (int i = 0; i < tabula.length(); i++) {

                                JSONObject Objectlist = null;
                                try {
                                    Objectlist = tabula.getJSONObject(i);
                                    int SectionId = Objectlist
                                            .getInt("section_id");
                                    int ClassId = Objectlist
                                            .getInt("class_id");
                                    String SectionAlies = Objectlist
                                            .getString("section_alies");
                                    String SectionName = Objectlist
                                            .getString("section_name");

                                    contentValues.put("section_id", SectionId);
                                    contentValues.put("section_name", SectionName);
                                    contentValues.put("section_alies", SectionAlies);
                                    contentValues.put("class_id", ClassId);
                                    contentValues.put("section_teacher_id", teacher_id);

                                   // Insert or update keyed on section_id, using the same pattern
                                   // as for classes.
                                   if(countRows(myDbSource.getQueryResult("select * from section WHERE  section_id = '" + SectionId + "'")) <= 0){
                                        myDbSource.insert("section", null, contentValues);
                                        contentValues.clear();
                                    }else {
                                        myDbSource.update("section", contentValues, "section_id = '" + SectionId + "'");
                                        contentValues.clear();
                                    }
                                    Savesectionlist();
                                } catch (JSONException e) {
                                }
                            }
                            schoolListSectionAdapter.notifyDataSetChanged();
                        }

                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                isInternetOn();
                showDialogSectionlist();
                Savesectionlist();
            }
        }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }


        };
        // Adding request to request queue
        AppController.getInstance().cancelPendingRequests(RequestQueue.getSectionList);
        AppController.getInstance().addToRequestQueue(jsObjRequest, RequestQueue.getSectionList);
    }

    /**
     * Reads every row of the section table, highest id first. It is not filtered by class or
     * teacher, so the list reflects the table as the last successful section request left it.
     */
    private void Savesectionlist() {

        String table_SECTION = "SELECT * FROM section ORDER BY section_id DESC";
        cursor = myDbSource.getQueryResult(table_SECTION);

        sectionlist.clear();

        if (cursor.moveToFirst()) {

            do {
                SchoolListOfSectionObject schoolListOfSectionObject = new SchoolListOfSectionObject();

                schoolListOfSectionObject.setSectionId(cursor.getInt(cursor.getColumnIndex("section_id")));
                schoolListOfSectionObject.setSectionName(cursor.getString(cursor.getColumnIndex("section_name")));
                schoolListOfSectionObject.setClassId(cursor.getInt(cursor.getColumnIndex("class_id")));
                schoolListOfSectionObject.setSectionAlies(cursor.getString(cursor.getColumnIndex("section_alies")));
                schoolListOfSectionObject.setSectionTeacherId(cursor.getInt(cursor.getColumnIndex("section_teacher_id")));

                sectionlist.add(schoolListOfSectionObject);
            } while (cursor.moveToNext());

        }
        cursor.close();
    }
    /**
     * Asks for confirmation only when tesave is true. Yes finishes the screen and No keeps it;
     * with the flag false the screen finishes at once. This class only ever writes false to the
     * flag.
     */
    @Override
    public void onBackPressed() {
        sharedPreferences=getSharedPreferences("TeAttendence", Context.MODE_PRIVATE);
        Boolean isSave=sharedPreferences.getBoolean("tesave",false);
        if(isSave){

            final Dialog dialog = new Dialog(act);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setContentView(R.layout.alterdialogbox_comon_for_app);

            TextView txt_title = (TextView) dialog.findViewById(R.id.txt_alter_title);
            txt_title.setTypeface(AppController.tazRegular);
            txt_title.setText(getResources().getString(R.string.str_alter_save_witout_click));


            TextView txt_No = (TextView) dialog.findViewById(R.id.txt_nagative);
            txt_No.setTypeface(AppController.tazRegular);
            txt_No.setText(getResources().getString(R.string.str_no));
            TextView txt_yes = (TextView) dialog.findViewById(R.id.txt_positive);
            txt_yes.setTypeface(AppController.tazRegular);
            txt_yes.setText(getResources().getString(R.string.str_yes));

            txt_No.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
            txt_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
               }
            });

            dialog.show();

        }else{
            finish();
        }

    }


    /**
     * Returns no dialog for any id; the date picker is built directly in onClick instead.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        return null;
    }


    /**
     * Loads the students of the chosen class and section into teattenstudentlist and then into
     * stuDetailsList. A reply whose students value is the text false shows the no-data label and
     * hides the search box.
     */
    private void getStuDeatilslist() {
        JSONObject object = new JSONObject();
        try {
            object.put(AppConfigApi.strClssId, ClassId);
            object.put(AppConfigApi.strSectionId, SectionId);
            object.put(AppConfigApi.strUserSchoolid, loginSchoolid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.strgetStudentListforAttendnce, object,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        JSONArray tabula = new JSONArray();
                        JSONObject Objectlist = null;
                        try {
                            // When students is an array, its text form does not equal false, so
                            // the label is left alone here; getStudentlist sets it later from the
                            // list size.
                            if (response.getString("students").equalsIgnoreCase("false")) {
                                txtDataAlret.setVisibility(View.VISIBLE);
                                stNameSearch.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {


                           // If students is not an array, getJSONArray throws before the delete,
                           // so the cached students survive and tabula stays empty.
                           if (response.has("students")) {
                                tabula = response.getJSONArray("students");
                                myDbSource.delete("teattenstudentlist");
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }

                        if (tabula.length() > 0) {

                            for (int i = 0; i < tabula.length(); i++) {
                                try {
                                    Objectlist = tabula.getJSONObject(i);
                                    Utils.Log("StudnetList"+Objectlist.optString("student_id"));

                                    String StuId = Objectlist.getString("student_id");
                                    String StuName = Objectlist
                                            .getString("student_name");

                                    String StuRollNo = Objectlist
                                            .getString("student_roll_number");
                                    String FatherName = Objectlist
                                            .getString("student_father_name");
                                    String MotherName = Objectlist
                                            .getString("student_mother_name");
                                    String DOB = Objectlist
                                            .getString("student_birthdate");

                                    String StuGender = Objectlist
                                            .getString("student_gender");
                                    String Mobile = Objectlist
                                            .getString("student_phone");
                                    String  Address = Objectlist
                                            .getString("student_address");
                                    String Email = Objectlist
                                            .getString("student_email");
                                    String Pwd = Objectlist
                                            .getString("student_pwd");
                                    String ImageUrl = Objectlist
                                            .getString("student_profile_pic");

                                    // These two values are read but not stored. The calls still
                                    // throw if a key is absent, and the catch then skips that
                                    // student.
                                    Objectlist
                                            .getString("gcm_id");
                                    String StuClassId = Objectlist
                                            .getString("student_class_id");
                                    String StuSectionId = Objectlist
                                            .getString("student_section_id");
                                    Objectlist
                                            .getString("isActive");
                                    String StusSchoolId = Objectlist
                                            .getString("school_id");
                                    String StuTchrId = Objectlist
                                            .getString("teacher_id");

                                    contentValues.put("student_id", StuId);
                                    contentValues.put("student_name", StuName);
                                    contentValues.put("student_roll_number", StuRollNo);
                                    contentValues.put("student_father_name", FatherName);
                                    contentValues.put("student_mother_name", MotherName);
                                    contentValues.put("student_birthdate", DOB);
                                    contentValues.put("student_gender", StuGender);
                                    contentValues.put("student_profile_pic", ImageUrl);
                                    contentValues.put("student_address", Address);
                                    contentValues.put("student_phone", Mobile);
                                    contentValues.put("student_email", Email);
                                    contentValues.put("student_pwd", Pwd);
                                    contentValues.put("student_class_id", StuClassId);
                                    contentValues.put("student_section_id", StuSectionId);
                                    contentValues.put("school_id", StusSchoolId);
                                    contentValues.put("teacher_id", StuTchrId);

                                    Utils.Log("?????????,,,,,,,,...");


                                   // Insert or update keyed on student_id, escaped as an SQL
                                   // string literal.
                                   if(countRows(myDbSource.getQueryResult("select * from teattenstudentlist WHERE  student_id = " + DatabaseUtils.sqlEscapeString(StuId))) <= 0){
                                       myDbSource.insert("teattenstudentlist", null, contentValues);
                                        contentValues.clear();
                                    }else {
                                       myDbSource.update("teattenstudentlist", contentValues, "student_id = " + DatabaseUtils.sqlEscapeString(StuId));
                                        contentValues.clear();
                                    }
                                    // Re-reading after every student rebuilds stuDetailsList from
                                    // the table each time, filtered to the chosen class and
                                    // section.
                                    getStudentlist();
                                } catch (JSONException e) {
                                    e.printStackTrace();

                                }

                            }

                            stulistAdapter.notifyDataSetChanged();

                            // Runs only when at least one student arrived. It fetches the saved
                            // absences for the shown date and ends in PassAttendence, which
                            // installs an adapter over the filled lists.
                            SaveAtten();

                        }



                    }
                }, new Response.ErrorListener() {
            // Falls back to the cached students for the chosen class and section.
            @Override
            public void onErrorResponse(VolleyError error) {
                getStudentlist();
                stulistAdapter.notifyDataSetChanged();

            }
        }
        ) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }


        };
        // Adding request to request queue
        AppController.getInstance().cancelPendingRequests(RequestQueue.getAStudentDeatilsforAttendence);
        AppController.getInstance().addToRequestQueue(stringRequest, RequestQueue.getAStudentDeatilsforAttendence);
    }

    /**
     * Reads the cached students whose class and section ids match the chosen pair, ordered by
     * student id, into stuDetailsList. It then updates the save button and shows the no-data label
     * or the search box depending on whether any row was found.
     */
    private void getStudentlist(){

        String query = "SELECT * FROM teattenstudentlist WHERE student_class_id = '" + String.valueOf(ClassId)+"'" + " " +
                " AND student_section_id = '" + String.valueOf(SectionId) + "' ORDER BY student_id ASC";
        cursor = myDbSource.getQueryResult(query);

        stuDetailsList.clear();

        if (cursor.moveToFirst()) {

            do {
                StudentDetailsListObject studentDetailsListObject = new StudentDetailsListObject();

                studentDetailsListObject.setStudentId(cursor.getInt(cursor.getColumnIndex("student_id")));
                studentDetailsListObject.setStudentName(cursor.getString(cursor.getColumnIndex("student_name")));
                studentDetailsListObject.setStudentRollno(cursor.getString(cursor.getColumnIndex("student_roll_number")));
                studentDetailsListObject.setStudentGender(cursor.getString(cursor.getColumnIndex("student_gender")));

                studentDetailsListObject.setStudentClassid(cursor.getString(cursor.getColumnIndex("student_class_id")));
                studentDetailsListObject.setStudentSectionid(cursor.getString(cursor.getColumnIndex("student_section_id")));
                studentDetailsListObject.setStudentProfilepic(cursor.getString(cursor.getColumnIndex("student_profile_pic")));


                studentDetailsListObject.setStudentSchoolid(cursor.getString(cursor.getColumnIndex("teacher_id")));

                studentDetailsListObject.setStudentFathername(cursor.getString(cursor.getColumnIndex("student_father_name")));
                studentDetailsListObject.setStudentMothername(cursor.getString(cursor.getColumnIndex("student_mother_name")));
                studentDetailsListObject.setStudentAdsress(cursor.getString(cursor.getColumnIndex("student_address")));
                studentDetailsListObject.setStudentPwd(cursor.getString(cursor.getColumnIndex("student_pwd")));
                studentDetailsListObject.setStudentEmail(cursor.getString(cursor.getColumnIndex("student_email")));

                studentDetailsListObject.setStudentTeacherid(cursor.getString(cursor.getColumnIndex("teacher_id")));
                studentDetailsListObject.setStudentSchoolid(cursor.getString(cursor.getColumnIndex("school_id")));

                stuDetailsList.add(studentDetailsListObject);
            } while (cursor.moveToNext());

        }

        cursor.close();
        btnSaveShow();
        // Zero rows show the no-data label and hide search; one or more rows do the reverse.
        txtDataAlret.setVisibility((stuDetailsList.size()>0)?View.GONE:View.VISIBLE);
        stNameSearch.setVisibility((stuDetailsList.size()>0)?View.VISIBLE:View.GONE);
    }


    /**
     * Starts the reload chain for the chosen class and section. The roll count reply sets
     * TotalCount, clears the cached teattendence table and the visible list, then requests
     * students and saved absences. On failure PassAttendence works from whatever the teattendence
     * table still holds.
     */
    public void getCountClassroll() {

        JSONObject object = new JSONObject();
        try {
            object.put(AppConfigApi.strClssId, ClassId);
            object.put(AppConfigApi.strSectionId, SectionId);
            object.put(AppConfigApi.strUserSchoolid, loginSchoolid);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Utils.Log("Pr ;;;"+object);
        JsonObjectRequest strReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strgeClassRollno, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The whole attendance cache is dropped before the fresh fetch, so SaveAttendence
                // can only find rows that SaveAtten writes afterwards.
                myDbSource.delete("teattendence");
                try {
                    // If count is missing, TotalCount keeps its previous value.
                    TotalCount=response.getInt("count");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Utils.Log("Count"+TotalCount);
                stuDetailsList.clear();
                stulistAdapter.refreshrecyclerview();
                getStuDeatilslist();
                // SaveAtten is called again after a non-empty student reply, so absences are
                // applied again once the rows exist. Both calls queue under the same tag.
                SaveAtten();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("", "Add attendence Error: " + error.getMessage());
                PassAttendence();
            }
        }) {


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };
        // Adding request to request queue
        AppController.getInstance().cancelPendingRequests(RequestQueue.getClassRollnoattendence);
        AppController.getInstance().addToRequestQueue(strReq, RequestQueue.getClassRollnoattendence);
    }

    /**
     * Sends today's attendance: teacher, class and section ids, the absent roll numbers from
     * rollnoList, TotalCount and the school id. No date is sent; callers reach this method only
     * when the shown date is today. Any reply counts as success and shows the confirmation
     * snackbar; a failure goes to isInternetOn.
     */
    private void addAttendence() {
        Utils.showProgress(act,getResources().getString(R.string.str_loader));
        JSONObject JSONobj = new JSONObject();
        try {
            JSONobj.put(AppConfigApi.strTeacherId, teacher_id);
            JSONobj.put(AppConfigApi.strClssId, ClassId);
            JSONobj.put(AppConfigApi.strSectionId, SectionId);
            JSONobj.put(AppConfigApi.strGetPartAttenAbsentnum, rollnoList);
            JSONobj.put(AppConfigApi.strGetParmAttendenceCount, TotalCount);
            JSONobj.put(AppConfigApi.strUserSchoolid, loginSchoolid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("add Attend.........." + JSONobj);

        JsonObjectRequest strReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strgetTeacherAddAttendence, JSONobj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();
                Addmsg();
                Utils.Log("add Attend.........." + response);
            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                isInternetOn();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };
        // Adding request to request queue
        AppController.getInstance().cancelPendingRequests(RequestQueue.addTeacherAttendence);
        AppController.getInstance().addToRequestQueue(strReq,RequestQueue.addTeacherAttendence);
    }

    /**
     * Fetches the absent list already stored on the server for the shown date and mirrors it into
     * teattendence, keyed by teacher and date, then calls PassAttendence to apply it. A present,
     * non-null response takes the list branch; a missing or JSON null response stores 0 as the
     * absent list instead.
     */
    private void SaveAtten(){

        Utils.showProgress(act,getResources().getString(R.string.str_loader));
        JSONObject object = new JSONObject();
        try {
            object.put(AppConfigApi.strUserSchoolid, loginSchoolid);
            object.put(AppConfigApi.strTeacherId, teacher_id);
            object.put(AppConfigApi.strClssId, ClassId);
            object.put(AppConfigApi.strSectionId, SectionId);
            object.put(AppConfigApi.strGetParmAttendenceCount, TotalCount);
            // The date is sent as the title text, in the df pattern.
            object.put(AppConfigApi.strGetParmAttendenceDate, txtactionTitale.getText().toString());


        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("put Attendence no....." + object);

        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.strSaveTeAttendence, object,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.Log("get Attendence no....." + response);
                        Utils.dismissProgress();
                        try {
                            if (response.has("response") && !response.isNull("response")) {
                                Utils.Log("not nulll****************************************");

                               String strAttencount = response.getString("response");

                                Utils.Log("listroll"+strAttencount);
                               // The response is read as a bracketed list, and dropping the first
                               // and last characters leaves the comma-separated items. For example
                               // [3, 7] becomes 3, 7, which PassAttendence splits into 3 and 7
                               // after removing spaces. An empty [] becomes empty text, which
                               // leaves rollnoList empty.
                               String listT = strAttencount.toString();
                                // strip the enclosing brackets of the returned list
                                listT = listT.substring(1, listT.length() - 1);

                                // This local ContentValues shadows the shared field, so the field
                                // is untouched in this branch.
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("teacher_id", teacher_id);
                                contentValues.put("class_id", ClassId);
                                contentValues.put("student_roll_no", TotalCount);
                                contentValues.put("section_id", SectionId);
                                contentValues.put("date", txtactionTitale.getText().toString());
                                contentValues.put("count", TotalCount);
                                contentValues.put("absentlist", listT);

                                // If a row for this teacher and date already exists, only its
                                // absent list is rewritten; otherwise a full row is inserted.
                                if (countRows(myDbSource.getQueryResult("select * from teattendence WHERE teacher_id = " + DatabaseUtils.sqlEscapeString(teacher_id) + " AND date =" + DatabaseUtils.sqlEscapeString(txtactionTitale.getText().toString()))) <= 0) {
                                    myDbSource.insert("teattendence", null, contentValues);
                                    contentValues.clear();
                                } else {
                                   myDbSource.executeSQL("UPDATE teattendence SET absentlist="
                                            +DatabaseUtils.sqlEscapeString(listT)+" WHERE teacher_id="
                                            +DatabaseUtils.sqlEscapeString(teacher_id)+"  AND  date="
                                            +DatabaseUtils.sqlEscapeString(txtactionTitale.getText().toString()));
                                   contentValues.clear();
                                }
                                PassAttendence();
                            } else {
                                Utils.Log("nulll****************************************");
                                // This branch writes into the shared contentValues field and
                                // clears it after use.
                                contentValues.put("teacher_id", teacher_id);
                                contentValues.put("class_id", ClassId);
                                contentValues.put("student_roll_no", TotalCount);
                                contentValues.put("section_id", SectionId);
                                contentValues.put("date", txtactionTitale.getText().toString());
                                contentValues.put("count", TotalCount);
                                contentValues.put("absentlist", 0);

                                if (countRows(myDbSource.getQueryResult("select * from teattendence WHERE teacher_id = " + DatabaseUtils.sqlEscapeString(teacher_id) + " AND date =" + DatabaseUtils.sqlEscapeString(txtactionTitale.getText().toString()))) <= 0) {
                                    myDbSource.insert("teattendence", null, contentValues);
                                    contentValues.clear();
                                } else {
                                    // Here the update matches on date alone and rewrites every
                                    // column.
                                    myDbSource.update("teattendence", contentValues, "date = " + DatabaseUtils.sqlEscapeString(txtactionTitale.getText().toString()));
                                    contentValues.clear();
                                }
                                PassAttendence();

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                }, new Response.ErrorListener() {
            // Even without a reply, PassAttendence applies the cached row for the shown date, if
            // there is one.
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                PassAttendence();
                stulistAdapter.refreshrecyclerview();
                isInternetOn();
            }
        }
        ) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }


        };
        // Adding request to request queue
        AppController.getInstance().cancelPendingRequests(RequestQueue.getTeachersaveAttendence);
        AppController.getInstance().addToRequestQueue(stringRequest, RequestQueue.getTeachersaveAttendence);
    }
    /**
     * Reads the cached attendance row for the current teacher, class, section and shown date. Each
     * matching row overwrites the previous object, so the last one wins. It returns null when
     * nothing matches or the cursor is null, and closes the cursor otherwise.
     */
    public TeacherAddAttendenceObject SaveAttendence() {

            String tables_STUDENT_ATTENDENCE_LIST_NAME = "SELECT * FROM teattendence"
                    + " WHERE teacher_id = " + DatabaseUtils.sqlEscapeString(teacher_id) + "  AND "
                    + "class_id = " + ClassId + "  AND "
                    + "section_id = " + SectionId + "  AND "
                    + "date =" + DatabaseUtils.sqlEscapeString(txtactionTitale.getText().toString()) + " ";


            Cursor queryResult = myDbSource.getQueryResult(tables_STUDENT_ATTENDENCE_LIST_NAME);
            TeacherAddAttendenceObject teacherAddAttendenceObject = null;
            if (queryResult != null && queryResult.getCount() > 0) {
                while (queryResult.moveToNext()) {

                    teacherAddAttendenceObject = new TeacherAddAttendenceObject();
                    teacherAddAttendenceObject.setTeacherId(queryResult.getInt(queryResult.getColumnIndex("teacher_id")));
                    teacherAddAttendenceObject.setClassId(queryResult.getInt(queryResult.getColumnIndex("class_id")));
                    teacherAddAttendenceObject.setSectionId(queryResult.getInt(queryResult.getColumnIndex("section_id")));
                    teacherAddAttendenceObject.setStudentRollno(queryResult.getInt(queryResult.getColumnIndex("student_roll_no")));
                    teacherAddAttendenceObject.setCount(queryResult.getInt(queryResult.getColumnIndex("count")));
                    teacherAddAttendenceObject.setAbsentList(queryResult.getString(queryResult.getColumnIndex("absentlist")));
                    teacherAddAttendenceObject.setDate(queryResult.getString(queryResult.getColumnIndex("date")));

                }

            }
        if (queryResult != null) queryResult.close();
        return teacherAddAttendenceObject;
    }

    /**
     * Turns the cached absent list into rollnoList and TotalCount, then installs a new adapter
     * over stuDetailsList and rollnoList so the rows redraw with the absences. With no cached row,
     * TotalCount is left as it was and rollnoList ends empty.
     */
    public void PassAttendence(){
        TeacherAddAttendenceObject teacherAddAttendenceObject1 = null;
        ArrayList<String> rollnoList1 = null;
        try {
            teacherAddAttendenceObject1 =SaveAttendence();
            if (teacherAddAttendenceObject1!=null) {
                TotalCount=teacherAddAttendenceObject1.getCount();
                // Spaces are removed before splitting on commas, so 3, 7 yields 3 and 7. Empty
                // text skips the split and leaves rollnoList1 null.
                if (teacherAddAttendenceObject1.getAbsentList().length() > 0) {
                    rollnoList1 = new ArrayList<>(Arrays.asList(teacherAddAttendenceObject1.getAbsentList().replace(" ", "").split(",")));
                }
            }
            rollnoList.clear();
            if (rollnoList1 != null) {
                rollnoList.addAll(rollnoList1);

            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }

        // A fresh adapter replaces the one set in onCreate or by an earlier call, and
        // onQueryTextChange filters through whichever adapter is current.
        stulistAdapter=new TeacherAttendenceListOnlineAdapter(act,stuDetailsList,rollnoList);
        lstofStudent.setAdapter(stulistAdapter);
    }

    /**
     * Returning false leaves submit handling to the SearchView; filtering already happens as the
     * text changes.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {



        return false;
    }

    /**
     * Each change filters the current adapter by the typed text; returning true marks the change
     * as handled.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        stulistAdapter.filter(newText);
        return true;
    }
    /**
     * Picks the failure message after a request error. If either fetched network is connected or
     * connecting, the try-again dialog opens and true is returned. Otherwise, if either is missing
     * or disconnected, a no-internet snackbar shows and false is returned. The first test wins:
     * connected wifi with disconnected mobile gives the dialog. States matching neither test
     * return false with no message.
     */
    public final boolean isInternetOn() {
        ConnectivityManager connec =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        // The two networks are fetched by numeric type index. Either result may be null on a
        // device without that network, and the tests below allow for that.
        android.net.NetworkInfo mobileInfo = connec.getNetworkInfo(0);
        android.net.NetworkInfo wifiInfo = connec.getNetworkInfo(1);

        if ( (mobileInfo != null && mobileInfo.getState() == android.net.NetworkInfo.State.CONNECTED) ||
                (mobileInfo != null && mobileInfo.getState() == android.net.NetworkInfo.State.CONNECTING) ||
                (wifiInfo != null && wifiInfo.getState() == android.net.NetworkInfo.State.CONNECTING) ||
                (wifiInfo != null && wifiInfo.getState() == android.net.NetworkInfo.State.CONNECTED) ) {

            // No dialog is shown once the activity is finishing.
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;

        } else if (
                mobileInfo == null || mobileInfo.getState() == android.net.NetworkInfo.State.DISCONNECTED ||
                        wifiInfo == null || wifiInfo.getState() == android.net.NetworkInfo.State.DISCONNECTED ) {

            Snackbar();

            return false;


        }
        return false;
    }


    /**
     * Plain alert with a single OK button whose handler does nothing; pressing the button just
     * closes the alert.
     */
    private void UploadFaiedalterDailogMsg() {
        AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_sorry_try_again));
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.show();
    }

    /**
     * Long no-internet snackbar anchored to coordinatorLayout with a retry action. The message
     * view is looked up by the support library's snackbar_text id so its text colour can be
     * changed.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));

        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));

        snackbar.show();
    }

    /**
     * Success snackbar shown after addAttendence. The action label is empty, so the snackbar hides
     * its action button and shows only the message.
     */
    private void Addmsg() {
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_add_attendence_sccuse), Snackbar.LENGTH_LONG)
                .setAction("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));

        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));

        snackbar.show();
    }

}
