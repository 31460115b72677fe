/*
 * Lets a teacher pick a date, a class and a section, then shows that section's attendance as a
 * numbered grid and submits it. Picking a class or a section posts to the server, caches the
 * returned rows in the local class or section table, and lists them in a dialog. Choosing a
 * section starts a chain of calls in a fixed order: getCountClassroll fetches the roll count,
 * SaveAtten fetches the absent roll numbers for the shown date and stores them in the teattendence
 * table, and PassAttendence rebuilds the grid adapter from that row. The save action posts
 * rollnoList and TotalCount through addAttendence, and only when the shown date is the day the
 * screen was opened. The fields ClassId, SectionId, TotalCount and rollnoList carry the current
 * selection between these asynchronous callbacks, and the "TeAttendence" preferences hold the
 * tesave and tedate flags.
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
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.minofen.adapter.TeacherAttendenceOnlineAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.helper.TeacherAttendencePreferences;
import com.minofen.objects.SchoolListOfClassObject;
import com.minofen.objects.SchoolListOfSectionObject;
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
 * Acts as the click listener for three views: the date title, the class picker and the section
 * picker, all handled in onClick.
 */
public class TeacherAddAttendenaceActivity extends AppCompatActivity implements View.OnClickListener  {
    Toolbar mToolbar;
    ImageView btnBack;
    /**
     * Saveattendence is assigned only in onCreateOptionsMenu, so it stays null until the options
     * menu has been built.
     */
    TextView txtactionTitale,Saveattendence,txtApsent,txtPresent,txtClassselection,txtStanderdselection;
    /**
     * Start date for the date picker; onClick resets these to today each time before opening it.
     */
    private int mYear, mMonth, mDay;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    LinearLayout linerBack,linerRecycle;
    Calendar c;
    CoordinatorLayout coordinatorLayout;
    Activity act;
    Intent intent;
    public SQLiteDatabase db;
    Cursor cursor;
    /**
     * One buffer shared by the class loop, the section loop and the fallback branch of SaveAtten;
     * each write clears it afterwards so that columns from one row never reach the next.
     */
    ContentValues contentValues;
    MyDbSource myDbSource;
    public SchoolListOfClassObject schoolListOfClassObject;
    public SchoolListOfSectionObject schoolListOfSectionObject;
    List<SchoolListOfClassObject> classlist = new ArrayList<>();
    List<SchoolListOfSectionObject> sectionlist = new ArrayList<>();
    /**
     * Set only by the class and section dialogs and sent in every request; both stay 0, the int
     * default, until a pick is made. The hint-text checks keep requests from running before both
     * have been chosen.
     */
    int ClassId,SectionId;
    String teacher_id,strClassName,strSectionName,teachernname,loginSchoolid;
    Drawable icForwrd;
    /**
     * Absent roll numbers for the shown selection. The same list object is handed to every
     * TeacherAttendenceOnlineAdapter built here and is posted by addAttendence, so it is cleared
     * and refilled in place, never replaced.
     */
    private List<String> rollnoList;
    /**
     * Stored under "tesave"; this class only ever writes false to it, in onCreate and on each save
     * press.
     */
    private boolean handledClick = false;
    TeacherAttendencePreferences notiprefernce;
    /**
     * Stored under "tedate": true when the picked date differs from the day the screen opened,
     * false otherwise.
     */
    private boolean dateCheck = false;
    /**
     * Roll count of the selected section, taken from the server or from the cached row; the grid
     * adapter is always built with TotalCount + 1.
     */
    int i,TotalCount;
    AutofitRecyclerView recyclerView;
    TeacherAttendenceOnlineAdapter numberedAdapter;
    /**
     * Both are set once in onCreate from getDate(); currentdate also caps the date picker so later
     * days cannot be chosen.
     */
    Date currentdate,adddate;
    SchoolListSectionAdapter schoolListSectionAdapter;
    SchoolListOfClassAdapter schoolListOfClassAdapter;
    /**
     * The opening day's text in the df format. The title is compared with it to decide whether
     * saving is allowed, so "today" means the day the screen was opened, even if it stays open
     * past midnight.
     */
    String formattedDate;
    /**
     * Picked dates and formattedDate go through this same formatter, which keeps the string
     * comparisons consistent.
     */
    SimpleDateFormat df;
    static final int DATE_DIALOG_ID = 0;
    String Attencount;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teahcer_add_attendenace);
        act = TeacherAddAttendenaceActivity.this;
        // Must exist before the adapter is built at the end of onCreate, because the adapter
        // receives this list.
        rollnoList = new ArrayList<String>();

        /* Database initializations*/
        myDbSource = new MyDbSource(this);
        // Reused for every row write; see the field note on contentValues.
        contentValues = new ContentValues();

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar is optional in the layout; when it is present, the up arrow reaches
        // onOptionsItemSelected as android.R.id.home.
        if (mToolbar != null)
        {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale= (TextView) findViewById(R.id.txt_atten_date);
        txtactionTitale.setTypeface(AppController.tazRegular);


     /*Get Data from Bundle....*/
        intent = getIntent();
        // The launching intent must carry an extras bundle, because getExtras() returns null when
        // there is none.
        teacher_id=intent.getExtras().getString("teacher_id");
        teachernname=intent.getExtras().getString("teacher_name");
        loginSchoolid=intent.getExtras().getString("loginSchoolid");

        // The date title doubles as the button that opens the date picker.
        txtactionTitale.setOnClickListener(TeacherAddAttendenaceActivity.this);

        coordinatorLayout= (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        linerRecycle= (LinearLayout) findViewById(R.id.liner_recycle);

        txtApsent = (TextView) findViewById(R.id.txt_apsent);
        txtApsent.setTypeface(AppController.tazRegular);

        txtPresent = (TextView) findViewById(R.id.txt_present);
        txtPresent.setTypeface(AppController.tazRegular);
        // Right-end icon that is set on the class and section fields once a value has been picked.
        icForwrd= act.getResources().getDrawable(R.drawable.ic_cir_spinner);

        txtClassselection= (TextView) findViewById(R.id.txt_class_selection);
        txtClassselection.setOnClickListener(this);
        txtClassselection.setTypeface(AppController.tazRegular);

        txtStanderdselection= (TextView) findViewById(R.id.txt_section_selection);
        txtStanderdselection.setOnClickListener(this);
        txtStanderdselection.setTypeface(AppController.tazRegular);
        // Both flags are reset to false on every creation, so values left by an earlier visit do
        // not carry over; commit() writes synchronously.
        sharedPreferences = getSharedPreferences("TeAttendence", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.putBoolean("tesave", handledClick);
        editor.putBoolean("tedate",dateCheck);
        editor.commit();

        c= Calendar.getInstance();
        // Current date
        currentdate = getDate();
        // Current date shown as the activity title
        adddate=getDate();
        // Gives two-digit day, short month name and four-digit year in the default locale.
        df = new SimpleDateFormat( "dd-MMM-yyyy");
        formattedDate = df.format(adddate);
        txtactionTitale.setText(formattedDate);
        recyclerView = (AutofitRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // TotalCount is still 0 here, so the first grid gets 1 and an empty absent list.
        numberedAdapter = new TeacherAttendenceOnlineAdapter(TotalCount+1,rollnoList,act);
        recyclerView.setAdapter(numberedAdapter);
    }
    @Override
    public void onClick(View v)
    {
        // Date title: lets the user pick a past date, then reloads the grid for it if a class and
        // a section are already chosen.
        if (v == txtactionTitale)
         {
            // The picker always opens on today, not on the date currently shown.
            Calendar calendar = Calendar.getInstance();
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog exposeDatePicker = new DatePickerDialog(this,
                                    new DatePickerDialog.OnDateSetListener() {
                                        @Override
                                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                            // This local Calendar shadows the field c.
                                            Calendar c = Calendar.getInstance();
                                            c.set(year, month, dayOfMonth);
                                            txtactionTitale.setText(df.format(c.getTime()));
                                            // The old grid and the absent list are cleared first,
                                            // so the previous date's absentees never show under
                                            // the new date.
                                            numberedAdapter.refreshrecyclerview();
                                            rollnoList.clear();
                                            // The same text as the opening day means today: save
                                            // is shown and tedate is false. Any other date hides
                                            // save and sets tedate, so past dates can only be
                                            // viewed.
                                            if (txtactionTitale.getText().toString() .equals(formattedDate))// Check current Date....
                                            {
                                                dateCheck = false;
                                                sharedPreferences = act.getSharedPreferences("TeAttendence", Context.MODE_PRIVATE);
                                                editor = sharedPreferences.edit();
                                                editor.putBoolean("tedate",dateCheck);
                                                editor.commit();
                                                // This relies on onCreateOptionsMenu having already
                                                // run and set Saveattendence.
                                                Saveattendence.setVisibility(View.VISIBLE);
                                            }
                                            else// Check Old Date...
                                            {
                                                dateCheck = true;
                                                sharedPreferences = act.getSharedPreferences("TeAttendence", Context.MODE_PRIVATE);
                                                editor = sharedPreferences.edit();
                                                editor.putBoolean("tedate",dateCheck);
                                                editor.commit();
                                                Saveattendence.setVisibility(View.GONE);
                                            }
                                            // Class is checked before section, and only the first
                                            // missing one is highlighted in bg_apsent_leave; the
                                            // grid is reloaded only when both are set.
                                            if(txtClassselection.getText().toString().equals(getString(R.string.class_spinner_hint)))// Check class
                                            {
                                                txtClassselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                                            }
                                            else if (txtStanderdselection.getText().toString().equals(getString(R.string.section_spinner_hint)))// Check section....
                                            {
                                                txtStanderdselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                                            }
                                            else
                                            {
                                                getCountClassroll();
                                            }
                                        }
                                    }, mYear, mMonth, mDay
                            );

                            // currentdate is today at midnight, so days after today cannot be
                            // picked.
                            exposeDatePicker.getDatePicker().setMaxDate(currentdate.getTime());
                            exposeDatePicker.show();
        }
        else if(v==txtClassselection)// Class.....
        {
            // Fetches classes; the dialog is opened from the request's callbacks.
            getClasseList();
        }
        else if(v==txtStanderdselection)// Section......
        {
            // Check class selection.....
                if (txtClassselection.getText().toString().equals(getString(R.string.class_spinner_hint)))
                {
                    txtClassselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                }
                // Get section data....
                else
                {
                    getSectionList();
                }

        }
    }

        /* Current Date....*/
    public static Date getDate()
    {
        // Formatting now and parsing it back drops the time of day, which gives midnight of today
        // in the default time zone. On ParseException the full current time is returned instead.
        Date today = new Date();
        try
        {
            // The same Locale.US is used for both format and parse, so the month name always
            // parses back.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy",Locale.US);
            String date = sdf.format(new Date());
            today=sdf.parse(date);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return today;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_calender, menu);
        // The save item uses a custom action view. That view takes its own clicks, so this
        // listener repeats the checks of the attedenceSave case in onOptionsItemSelected.
        Saveattendence = (TextView) menu.findItem(R.id.attedenceSave).getActionView().findViewById(R.id.txt_save);
        Saveattendence.setTypeface(AppController.tazRegular);
        Saveattendence.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // Each save press stores tesave as false, which lets onBackPressed leave without
                // asking.
                handledClick= false;
                sharedPreferences = act.getSharedPreferences("TeAttendence", Context.MODE_PRIVATE);
                editor = sharedPreferences.edit();
                editor.putBoolean("tesave", handledClick);
                editor.commit();
                // Check date
                if (txtactionTitale.getText().toString().equals(formattedDate))
                {
                    // Check class selection...
                    if(txtClassselection.getText().toString().equals(getString(R.string.class_spinner_hint)))// Check class
                    {
                        txtClassselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                    }
                    // Check section selection......
                    else if (txtStanderdselection.getText().toString().equals(getString(R.string.section_spinner_hint)))// Check section....
                    {
                        txtStanderdselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                    }
                    // Add attendence
                    else
                        {
                        Toast.makeText(act,"Current Date.....", Toast.LENGTH_SHORT);
                        // Reached only when the title is the opening day and both class and
                        // section have been picked.
                        addAttendence();
                    }
                    }
                else
                {
                        Toast.makeText(act,"Old Date.....", Toast.LENGTH_SHORT);
                }
            }
        });
        // Returning true shows the inflated menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        switch (id)
        {
            // Same rules as the action view's listener: only today may be saved, and only with a
            // class and a section chosen.
            case R.id.attedenceSave:
                handledClick= false;
                sharedPreferences = act.getSharedPreferences("TeAttendence", Context.MODE_PRIVATE);
                editor = sharedPreferences.edit();
                editor.putBoolean("tesave", handledClick);
                editor.commit();
                // Check date
                if (txtactionTitale.getText().toString().equals(formattedDate))
                {
                    // Check class selection...
                    if(txtClassselection.getText().toString().equals(getString(R.string.class_spinner_hint)))// Check class
                    {
                        txtClassselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                    }
                    // Check section selection......
                    else if (txtStanderdselection.getText().toString().equals(getString(R.string.section_spinner_hint)))// Check section....
                    {
                        txtStanderdselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                    }
                    // Add attendence
                    else
                    {
                        Toast.makeText(act,"Current Date.....", Toast.LENGTH_SHORT);
                        addAttendence();
                    }
                }
                else
                {
                    Toast.makeText(act,"Old Date.....", Toast.LENGTH_SHORT);
                }
                return true;
            // The up arrow goes through onBackPressed, so the tesave check applies to it too.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds a new dialog on every call, over the shared sectionlist. Because the adapter field is
     * replaced each time, getSectionList's later notifyDataSetChanged reaches the adapter of the
     * dialog just opened.
     */
    private void showDialogSectionlist()
    {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.alterdialog_sectionlist, null);
        final ListView listSection = (ListView) convertView.findViewById(R.id.lst_sectionlist_data);
        schoolListSectionAdapter = new SchoolListSectionAdapter(act,sectionlist);
        listSection.setAdapter(schoolListSectionAdapter);
        listSection.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                schoolListOfSectionObject = (SchoolListOfSectionObject)listSection.getItemAtPosition(position);
                TextView txtsectionname = (TextView) view.findViewById(R.id.txt_section_name);
                // Keeps the chosen id for the count, save and cache-lookup calls.
                SectionId = schoolListOfSectionObject.getSectionId();
                strSectionName = schoolListOfSectionObject.getSectionName();
                txtsectionname.setTextColor(getResources().getColor(R.color.app_green));
                dialog.dismiss();
                // Restores the normal color after an earlier hint highlight.
                txtStanderdselection.setTextColor(getResources().getColor(R.color.appbg));
                txtStanderdselection.setText(strSectionName);
                txtStanderdselection.setCompoundDrawablesWithIntrinsicBounds( null, null, icForwrd, null);
                // With both class and section now known, the grid is loaded for the shown date.
                getCountClassroll();
            }
        });
        // Close dismisses the dialog and leaves the current selection unchanged.
        TextView btnClose = (TextView) convertView.findViewById(R.id.txt_dialog_close);// close
        btnClose.setTypeface(AppController.tazRegular);
        btnClose.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });

        dialog.setContentView(convertView);
        dialog.show();
    }
    /**
     * Same pattern as showDialogSectionlist: a new dialog over the shared classlist, with the
     * adapter field replaced so later notifications reach it.
     */
    private void showDialogClasslist()
    {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.alterdialog_classlist, null);
        final ListView listClass = (ListView) convertView.findViewById(R.id.lst_calsslist_data);
        schoolListOfClassAdapter = new SchoolListOfClassAdapter(act,classlist);
        listClass.setAdapter(schoolListOfClassAdapter);
        listClass.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                schoolListOfClassObject = (SchoolListOfClassObject)listClass.getItemAtPosition(position);
                TextView txtClssname = (TextView) view.findViewById(R.id.txt_class_name);
                // ClassId is read later by getSectionList and by every attendance call.
                ClassId = schoolListOfClassObject.getClassid();
                strClassName = schoolListOfClassObject.getClassName();
                txtClssname.setTextColor(getResources().getColor(R.color.app_green));
                dialog.dismiss();

                // Picking a class puts the section back to its hint, so a section must be chosen
                // again for the new class. This also restores the normal color after a hint
                // highlight.
                txtClassselection.setTextColor(getResources().getColor(R.color.appbg));
                txtClassselection.setText(strClassName);
                txtClassselection.setCompoundDrawablesWithIntrinsicBounds( null, null, icForwrd, null);
                txtStanderdselection.setText(getString(R.string.section_spinner_hint));

            }
        });
        TextView btnClose = (TextView) convertView.findViewById(R.id.txt_dialog_close);// close
        btnClose.setTypeface(AppController.tazRegular);
        btnClose.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        dialog.setContentView(convertView);
        dialog.show();
    }
    // Get class list volley method
    private void getClasseList()
    {
        // The progress indicator is dismissed in both the success and the error callbacks.
        Utils.showProgress(act,getResources().getString(R.string.str_loader));
        final JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put(AppConfigApi.strTeacherId,teacher_id);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,AppConfigApi.strGetClassList,jsonObject,
                new Response.Listener<JSONObject>()
                {
                    @Override
                    public void onResponse(JSONObject response)
                    {

                        // The dialog opens before parsing, showing classlist as the last load left
                        // it; rows parsed below reach it through notifyDataSetChanged.
                        Utils.dismissProgress();
                        JSONArray classAry = new JSONArray();
                        showDialogClasslist();
                        try
                        {
                            // A "response" value of "false", or a missing key (which throws and is
                            // caught), leaves classAry empty. The cached table is then kept, and
                            // the dialog shows the earlier list.
                            if(!response.getString("response").equalsIgnoreCase("false"))
                            {
                                classAry = response.getJSONArray("response");
                                // getJSONArray runs before this delete, so a value that is not an
                                // array throws first and the cache survives. Otherwise the whole
                                // class table is emptied, which drops classes the server no longer
                                // returns.
                                myDbSource.delete("class");
                            }
                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                        if(classAry.length()>0)
                        {
                            for(int i=0;i<classAry.length();i++)
                            {

                                JSONObject jsonObject1 = null;
                                try
                                {
                                    jsonObject1 = classAry.getJSONObject(i);
                                    // class_id is read as a string and escaped with
                                    // sqlEscapeString in both the lookup and the update.
                                    String Classid = jsonObject1.getString("class_id");
                                    String ClassName = jsonObject1.getString("class_name");
                                    contentValues.put("class_id",Classid);
                                    contentValues.put("class_teacher_id",teacher_id);
                                    contentValues.put("class_name",ClassName);

                                    // The table was emptied above, so a row is found only when the
                                    // same class_id appears twice in one response; the later entry
                                    // then updates the first.
                                    Cursor classCursor = myDbSource.getQueryResult("select * from class WHERE  class_id = "+ DatabaseUtils.sqlEscapeString(Classid));
                                    int classRows = classCursor.getCount();
                                    classCursor.close();
                                    if (classRows<=0){
                                        myDbSource.insert("class", null,contentValues);
                                        contentValues.clear();
                                    }
                                    else {
                                        myDbSource.update("class",contentValues , "class_id = "+DatabaseUtils.sqlEscapeString(Classid));
                                        contentValues.clear();
                                    }
                                    // Reloads classlist from the table after each row, so the list
                                    // always matches what has been stored so far.
                                    Saveclasslist();

                                } catch (JSONException e)
                                {

                                }
                            }
                            // The adapter exists at this point because showDialogClasslist ran at
                            // the top of this callback.
                            schoolListOfClassAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Log.e("Volley", "Error");
                Utils.dismissProgress();
                // On failure the dialog opens first, and Saveclasslist then fills the shared
                // classlist from the local table.
                showDialogClasslist();
                Saveclasslist();
                // Picks the message: a "try again" dialog when a network is up, a no-internet
                // snackbar when it is down.
                isInternetOn();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                //Adding request header
                Map<String, String> headers = new HashMap<String, String>();
                // Every request in this class overrides its headers in the same way.
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Cancelling by tag first means repeated taps leave only the newest class request in the
        // queue.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getClasslist);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest,RequestQueue.getClasslist);
    }

    // Load class list from db
    private void Saveclasslist() {

        // Rows are limited to this teacher and ordered by class_name as a number, so "2" comes
        // before "10", where text order would put "10" first.
        String query = "SELECT * FROM class WHERE class_teacher_id = "+ DatabaseUtils.sqlEscapeString(String.valueOf(teacher_id)) +
                " ORDER BY CAST(class_name AS INTEGER) ASC";
    cursor = myDbSource.getQueryResult(query);
    // Cleared before refilling, so repeated loads never duplicate entries.
    classlist.clear();
        if (cursor.moveToFirst()){

        do {
            SchoolListOfClassObject  schoolListOfClassObject = new SchoolListOfClassObject();
            // class_id is stored from a string but read back as an int.
            schoolListOfClassObject.setClassid(cursor.getInt(cursor.getColumnIndex("class_id")));
            schoolListOfClassObject.setClassName(cursor.getString(cursor.getColumnIndex("class_name")));
            schoolListOfClassObject.setClassTeacherId(cursor.getInt(cursor.getColumnIndex("class_teacher_id")));
            classlist.add(schoolListOfClassObject);
        } while(cursor.moveToNext());

    }
        // Closed here, since the cursor is held in a field and each load replaces it.
        cursor.close();
    }

    // Get section list...
    private void getSectionList()
    {
        Utils.showProgress(act,getResources().getString(R.string.str_loader));
        final JSONObject jsonObject = new JSONObject();
        try
        {
            // Uses the class picked in the class dialog.
            jsonObject.put(AppConfigApi.strClssId,ClassId);
            jsonObject.put(AppConfigApi.strTeacherId,teacher_id);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,AppConfigApi.strGetSatnderdList,jsonObject,
                new Response.Listener<JSONObject>()
                {
                    @Override
                    public void onResponse(JSONObject response)
                    {
                        Utils.dismissProgress();
                        JSONArray satanderdAry = new JSONArray();
                        // As with classes, the dialog opens first and is filled through the shared
                        // sectionlist.
                        showDialogSectionlist();
                        try
                        {
                            // "false" or a missing key leaves the section table untouched and the
                            // dialog shows the cached sections.
                            if(!response.getString("response").equalsIgnoreCase("false"))
                            {
                                satanderdAry = response.getJSONArray("response");
                                // As in getClasseList, getJSONArray runs before the delete, so the
                                // table is emptied only when an array actually arrived.
                                myDbSource.delete("section");
                            }
                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                        if(satanderdAry.length()>0)
                        {
                            for(int i=0;i<satanderdAry.length();i++) {
                                JSONObject jsonObject1 = null;
                                try
                                {
                                    jsonObject1 = satanderdAry.getJSONObject(i);
                                    int Sectionid = jsonObject1.getInt("section_id");
                                    // This local ClassId shadows the field, so the class picked in
                                    // the dialog is not changed by the response.
                                    int ClassId = jsonObject1.getInt("class_id");
                                    String SectionAliasname = jsonObject1.getString("section_alies");
                                    String Sectioname = jsonObject1.getString("section_name");
                                    contentValues.put("section_id",Sectionid);
                                    contentValues.put("section_name",Sectioname);
                                    contentValues.put("section_alies",SectionAliasname);
                                    contentValues.put("class_id",ClassId);
                                    contentValues.put("section_teacher_id",teacher_id);

                                    // The numeric section_id is quoted as a literal in both the
                                    // lookup and the update.
                                    Cursor sectionCursor = myDbSource.getQueryResult("select * from section WHERE  section_id = '"+ Sectionid + "'");
                                    int sectionRows = sectionCursor.getCount();
                                    sectionCursor.close();
                                    if (sectionRows <= 0)
                                    {
                                        myDbSource.insert("section", null,contentValues);
                                        contentValues.clear();
                                    }
                                    else
                                    {
                                        myDbSource.update("section", contentValues , "section_id = '"+ Sectionid+"'");
                                        contentValues.clear();
                                    }
                                    // Reloads sectionlist from the table after each stored row.
                                    Savesectionlist();

                                } catch (JSONException e)
                                {

                                }
                            }
                            // The adapter was created by showDialogSectionlist at the top of this
                            // callback.
                            schoolListSectionAdapter.notifyDataSetChanged();
                        }

                    }
                }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Utils.dismissProgress();
                isInternetOn();
                // On failure the dialog opens over whatever Savesectionlist reads from the local
                // table.
                showDialogSectionlist();
                Savesectionlist();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                //Adding request header
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        AppController.getInstance().cancelPendingRequests(RequestQueue.getSectionList);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest,RequestQueue.getSectionList);
    }
    // Load section list from db...
    private void Savesectionlist() {

        // No class or teacher filter is applied. After a successful fetch the table holds only
        // that response's sections, because getSectionList empties it first; on the error path,
        // whatever was last stored is listed.
        String query = "SELECT * FROM section ORDER BY section_id DESC";
        cursor = myDbSource.getQueryResult(query);
        // Cleared before refilling so entries do not accumulate.
        sectionlist.clear();
        if (cursor.moveToFirst()){

            do {
                SchoolListOfSectionObject schoolListOfSectionObject1 = new SchoolListOfSectionObject();
                schoolListOfSectionObject1.setSectionId(cursor.getInt(cursor.getColumnIndex("section_id")));
                schoolListOfSectionObject1.setSectionName(cursor.getString(cursor.getColumnIndex("section_name")));
                schoolListOfSectionObject1.setClassId(cursor.getInt(cursor.getColumnIndex("class_id")));
                schoolListOfSectionObject1.setSectionAlies(cursor.getString(cursor.getColumnIndex("section_alies")));
                schoolListOfSectionObject1.setSectionTeacherId(cursor.getInt(cursor.getColumnIndex("section_teacher_id")));
                sectionlist.add(schoolListOfSectionObject1);

            } while(cursor.moveToNext());

        }
        cursor.close();

    }

    @Override
    public void onBackPressed() {
        sharedPreferences = getSharedPreferences("TeAttendence", Context.MODE_PRIVATE);
        // Asks for confirmation only when tesave is true; otherwise the activity closes at once.
        Boolean flag=sharedPreferences.getBoolean("tesave",false);
        if(flag)
        {
            final Dialog dialog = new Dialog(act);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.alterdialogbox_comon_for_app);
            TextView txtWarnningUser = (TextView) dialog.findViewById(R.id.txt_alter_title);// message
            txtWarnningUser.setTypeface(AppController.tazRegular);
            txtWarnningUser.setText(getResources().getString(R.string.str_alter_save_witout_click));
            TextView txtNagative = (TextView) dialog.findViewById(R.id.txt_nagative);
            txtNagative.setTypeface(AppController.tazRegular);
            txtNagative.setText(getResources().getString(R.string.str_no));
            TextView txtPosotive = (TextView) dialog.findViewById(R.id.txt_positive);
            txtPosotive.setTypeface(AppController.tazRegular);
            txtPosotive.setText(getResources().getString(R.string.str_yes));

            txtNagative.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dialog.dismiss();
                }
            });
            // Yes closes the activity; No only closes the dialog and stays on the screen.
            txtPosotive.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dialog.dismiss();
                    TeacherAddAttendenaceActivity.this.finish();
                }
            });
            dialog.show();
        }
        else
        {
            this.finish();
        }
    }


    /**
     * Fetches the roll count for the picked class and section, then hands on to SaveAtten. No
     * progress indicator is shown here; SaveAtten shows its own.
     */
    public void getCountClassroll()
    {
        final JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put(AppConfigApi.strClssId ,ClassId);
            jsonObject.put(AppConfigApi.strSectionId ,SectionId );
            // Unlike the class and section calls, this request identifies the school rather than
            // the teacher.
            jsonObject.put(AppConfigApi.strUserSchoolid,loginSchoolid);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        Utils.Log("Pr ;;;" + jsonObject);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,AppConfigApi.strgeClassRollno,jsonObject,
                new Response.Listener<JSONObject>()
                {
                    @Override
                    public void onResponse(JSONObject response)
                    {
                        // Delete attendence data..
                        myDbSource.delete("teattendence");

                        try
                        {
                            // A missing "count" throws and is caught, so TotalCount keeps its
                            // previous value. The teattendence table has been emptied just above
                            // either way.
                            TotalCount=response.getInt("count");
                            Utils.Log("?????????????????????????????????????"+TotalCount);

                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                        Utils.Log("?????????????????????????????????????");
                        // The absent list and the grid are reset before SaveAtten runs. Because
                        // the cache was just wiped, SaveAtten writes a fresh row for this date.
                        rollnoList.clear();
                        numberedAdapter.refreshrecyclerview();
                        SaveAtten();
                    }
                }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Log.e("", "Add attendence Error: " + error.getMessage());
                // Without a count from the server, the grid is rebuilt from the local cache for
                // the chosen teacher, class, section and shown date. With no cached row it starts
                // empty, as in onCreate.
                TotalCount = 0;
                // Cleared so that PassAttendence, on finding no cached row, builds an empty grid
                // of TotalCount + 1, which is 1.
                rollnoList.clear();
                PassAttendence();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                //Adding request header
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Only the newest count request stays queued.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getClassRollnoattendence);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest,RequestQueue.getClassRollnoattendence);
    }

    /**
     * Posts the absent list and the count for the picked class and section. No date is sent in
     * this body; the only callers are the two save paths, which run solely when the title shows
     * the opening day.
     */
    private void addAttendence() {
        Utils.showProgress(act,getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put(AppConfigApi.strTeacherId ,teacher_id);
            jsonObject.put(AppConfigApi.strClssId ,ClassId);
            jsonObject.put(AppConfigApi.strSectionId ,SectionId );
            // The list shared with the grid adapter, holding the roll numbers marked absent.
            jsonObject.put(AppConfigApi.strGetPartAttenAbsentnum ,rollnoList);
            jsonObject.put(AppConfigApi.strGetParmAttendenceCount, TotalCount);
            jsonObject.put(AppConfigApi.strUserSchoolid,loginSchoolid);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        Utils.Log("add Attend.........." + jsonObject);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,AppConfigApi.strgetTeacherAddAttendence,jsonObject,
                new Response.Listener<JSONObject>()
                {
                    @Override
                    public void onResponse(JSONObject response)
                    {
                        Utils.dismissProgress();
                        // The success snackbar is shown for any successful HTTP reply; the body is
                        // only logged.
                        Addmsg();

                        Utils.Log("add Attend.........." + response);

                    }
                }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Utils.dismissProgress();
                // Shows either the retry dialog or the no-internet snackbar.
                isInternetOn();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                //Adding request header
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        AppController.getInstance().cancelPendingRequests(RequestQueue.addTeacherAttendence);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest,RequestQueue.addTeacherAttendence);
    }

  // Save teacher attendence on web
    private void SaveAtten() {
        // Called only from getCountClassroll's success callback, right after the teattendence
        // table was emptied.
        Utils.showProgress(act,getResources().getString(R.string.str_loader));
        final JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put(AppConfigApi.strUserSchoolid,loginSchoolid);
            jsonObject.put(AppConfigApi.strTeacherId,teacher_id);
            jsonObject.put(AppConfigApi.strClssId ,ClassId);
            jsonObject.put(AppConfigApi.strSectionId,SectionId );
            jsonObject.put(AppConfigApi.strGetParmAttendenceCount,TotalCount);
            // The date goes out exactly as shown in the title, in the df format.
            jsonObject.put(AppConfigApi.strGetParmAttendenceDate,txtactionTitale.getText().toString());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        Utils.Log("put Attendence no....."+jsonObject);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,AppConfigApi.strSaveTeAttendence,jsonObject,
                new Response.Listener<JSONObject>()
                {
                    @Override
                    public void onResponse(JSONObject response)
                    {
                        Utils.Log("get Attendence no....."+response);
                        Utils.dismissProgress();
                       try {
                           String res = "";
                           String res_abs ="";
                           // With a non-null "response", its text becomes the cached absent list;
                           // otherwise a row without an absent list is stored.
                           if(response.has("response") && !response.isNull("response"))
                            {
                               res = response.getString("response").toString();
                               // Drops the first and last characters, so "[3,7]" becomes "3,7",
                               // the comma-separated form that PassAttendence splits.
                               res_abs = res.substring(1, res.length() - 1);
                               ContentValues cv = new ContentValues();
                               cv.put("teacher_id", teacher_id);
                               cv.put("class_id", ClassId);
                               cv.put("section_id", SectionId);
                               // student_roll_no and count both take TotalCount.
                               cv.put("student_roll_no", TotalCount);
                               cv.put("date", txtactionTitale.getText().toString());
                               cv.put("count", TotalCount);
                               cv.put("absentlist", res_abs);
                               // The lookup matches on teacher and date only, not on class or
                               // section. Since the table was emptied just before this call, no
                               // row is found on this path and the insert branch runs.
                               String teacherArg = DatabaseUtils.sqlEscapeString(String.valueOf(teacher_id));
                               String dateArg = DatabaseUtils.sqlEscapeString(txtactionTitale.getText().toString());
                               Cursor existCursor = myDbSource.getQueryResult("select * from teattendence WHERE teacher_id = " + teacherArg + " AND date =" +
                                       dateArg);
                               int existRows = existCursor.getCount();
                               existCursor.close();
                               if (existRows <= 0) {
                                   myDbSource.insert("teattendence", null, cv);
                                   cv.clear();
                               } else {
                                   // When a row does exist, only its absent list is rewritten.
                                   myDbSource.executeSQL("UPDATE teattendence SET absentlist=" + DatabaseUtils.sqlEscapeString(res_abs)
                                           + " WHERE teacher_id=" + teacherArg + "  AND  date=" + dateArg);
                                   cv.clear();
                               }
                               // Rebuilds the grid from the row just written.
                               PassAttendence();
                           }
                           else
                           {
                               // Uses the shared contentValues without an absentlist column;
                               // PassAttendence's null handling covers the resulting row.
                               contentValues.put("teacher_id", teacher_id);
                               contentValues.put("class_id", ClassId);
                               contentValues.put("section_id", SectionId);
                               contentValues.put("student_roll_no", TotalCount);
                               contentValues.put("date", txtactionTitale.getText().toString());
                               contentValues.put("count", TotalCount);
                               String dateArg = DatabaseUtils.sqlEscapeString(txtactionTitale.getText().toString());
                               Cursor existCursor = myDbSource.getQueryResult("select * from teattendence WHERE teacher_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(teacher_id)) + " AND date =" +
                                       dateArg);
                               int existRows = existCursor.getCount();
                               existCursor.close();
                               if (existRows <= 0) {
                                   myDbSource.insert("teattendence", null,contentValues);
                                   contentValues.clear();
                               } else {
                                   // This update is keyed on the date alone.
                                   myDbSource.update("teattendence", contentValues, "date = " + dateArg);
                                   contentValues.clear();
                               }
                               PassAttendence();
                           }
                       } catch (JSONException e)
                       {
                           e.printStackTrace();
                       }
                    }
                }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Utils.dismissProgress();
                // Pass data
                PassAttendence();
                // Runs on the new adapter that PassAttendence just installed.
                numberedAdapter.refreshrecyclerview();
                isInternetOn();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                //Adding request header
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Only the newest absent-list request stays queued.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getTeachersaveAttendence);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.getTeachersaveAttendence);
    }

    /**
     * Returns the cached row for the current teacher, class, section and shown date, or null when
     * there is none. If several rows match, the last one read wins, because each pass overwrites
     * the object.
     */
    public TeacherAddAttendenceObject SaveAttendence() {
        TeacherAddAttendenceObject  teacherAddAttendenceObject=null;
        // The teacher id and the date are escaped; ClassId and SectionId are ints appended as they
        // are.
        String query = "SELECT * FROM teattendence WHERE teacher_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(teacher_id)) + "  AND class_id = "+ClassId+"  AND section_id = "+SectionId+"  AND date =" +DatabaseUtils.sqlEscapeString(txtactionTitale.getText().toString())+ " ";
        Cursor cursor = myDbSource.getQueryResult(query);
        if (cursor != null && cursor.getCount() > 0)
        {
            while (cursor.moveToNext())
            {
                teacherAddAttendenceObject=new TeacherAddAttendenceObject();
                teacherAddAttendenceObject.setTeacherId(cursor.getInt(cursor.getColumnIndex("teacher_id")));
                teacherAddAttendenceObject.setClassId(cursor.getInt(cursor.getColumnIndex("class_id")));
                teacherAddAttendenceObject.setSectionId(cursor.getInt(cursor.getColumnIndex("section_id")));
                teacherAddAttendenceObject.setStudentRollno(cursor.getInt(cursor.getColumnIndex("student_roll_no")));
                teacherAddAttendenceObject.setCount(cursor.getInt(cursor.getColumnIndex("count")));
                teacherAddAttendenceObject.setAbsentList(cursor.getString(cursor.getColumnIndex("absentlist")));
                teacherAddAttendenceObject.setDate(cursor.getString(cursor.getColumnIndex("date")));
            }
        }
        // Closed on both paths, including when no rows were found.
        if (cursor != null) cursor.close();
        return teacherAddAttendenceObject;
    }
    /**
     * Copies the cached row into TotalCount and rollnoList, then installs a new grid adapter built
     * from them.
     */
    public  void PassAttendence()
    {
        try
        {
            TeacherAddAttendenceObject teacherAddAttendenceObject = SaveAttendence();
            // If SaveAttendence finds no row it returns null, and getCount() throws
            // NullPointerException, caught below. TotalCount and rollnoList then keep the values
            // the caller left and the grid is rebuilt from them. A row whose absent list is null
            // throws at the length() check, after TotalCount has already been updated.
            TotalCount =teacherAddAttendenceObject.getCount();
            List<String> myList = null;
            // For example, "3, 7,12" becomes 3, 7 and 12 once spaces are removed and the text is
            // split on commas. An empty string leaves myList null, so rollnoList ends up empty.
            if(teacherAddAttendenceObject!=null && teacherAddAttendenceObject.getAbsentList().length()>0)
            {
                myList = new ArrayList<String>(Arrays.asList(teacherAddAttendenceObject.getAbsentList().replace(" ", "").split(",")));
            }
            // Refilling in place keeps the same list object that addAttendence posts and the
            // adapter receives.
            rollnoList.clear();
            if(myList!=null) rollnoList.addAll(myList);

        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }
        // Runs even after the caught exception. A count of 40, for example, yields an adapter
        // built with 41.
        numberedAdapter =new TeacherAttendenceOnlineAdapter(TotalCount+1,rollnoList ,act);
        recyclerView.setAdapter(numberedAdapter);
    }

    /**
     * Network types 0 and 1 are ConnectivityManager's TYPE_MOBILE and TYPE_WIFI. Connected or
     * connecting on either returns true and shows the retry dialog, since the request failed while
     * a network was up. Disconnected on either returns false with the no-internet snackbar. Any
     * other case, such as both infos being null, returns false with no message.
     */
    public final boolean isInternetOn()
    {
        boolean flag =false;
        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager)getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check for network connections
        if ( hasNetworkState(connec, 0, android.net.NetworkInfo.State.CONNECTED) ||
                hasNetworkState(connec, 0, android.net.NetworkInfo.State.CONNECTING) ||
                hasNetworkState(connec, 1, android.net.NetworkInfo.State.CONNECTING) ||
                hasNetworkState(connec, 1, android.net.NetworkInfo.State.CONNECTED) ) {


            flag=true;
            UploadFaiedalterDailogMsg();

        } else if (
                hasNetworkState(connec, 0, android.net.NetworkInfo.State.DISCONNECTED) ||
                        hasNetworkState(connec, 1, android.net.NetworkInfo.State.DISCONNECTED) )
        {
            flag =false;
            Snackbar();
        }
        return flag;
    }
    private static boolean hasNetworkState(ConnectivityManager connec, int type, android.net.NetworkInfo.State state) {
        // getNetworkInfo gives null when the device has no network of that type, which counts as
        // not being in the state.
        android.net.NetworkInfo info = connec.getNetworkInfo(type);
        return info != null && info.getState() == state;
    }
    /**
     * The OK handler is empty; an AlertDialog button dismisses the dialog by itself.
     */
    private void UploadFaiedalterDailogMsg() {
        final AlertDialog alertDoalog = new AlertDialog.Builder(act).create();
        alertDoalog.setMessage(getResources().getString(R.string.str_sorry_try_again));
        alertDoalog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDoalog.show();
    }
    /**
     * The method shares its name with the Snackbar class. Java keeps method and type names apart,
     * so Snackbar.make below resolves to the class.
     */
    private  void Snackbar() {
        Snackbar snackbar =Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {

                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View view = snackbar.getView();
        // snackbar_text is the message view id from the design support library, used here to
        // recolor the text.
        TextView textView = (TextView) view.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }
    private void Addmsg()
    {
        // Confirms a successful save; the action label is empty.
        Snackbar snackbar =Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_add_attendence_sccuse), Snackbar.LENGTH_LONG)
                .setAction("", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {

                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View view = snackbar.getView();
        TextView textView = (TextView) view.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    @Override
    public Dialog onCreateDialog(int id)
    {
        // No managed dialog is created for any id.
        return null;
    }

    /**
     * Records a picked date into mYear, mMonth and mDay. The picker opened from onClick uses its
     * own inline listener instead of this one.
     */
    public DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
        }
    };

}
