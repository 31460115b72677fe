/*
 * Shows a teacher's timetable entries for one class, filtered by a weekday and a section the user
 * picks, with a local SQLite copy used as the source of what is displayed. Picking a date turns it
 * into a weekday name and posts class, section, day and school to the server with Volley; returned
 * rows are upserted into the local timetable table, and the list is then rebuilt from that table.
 * Picking a section needs a day to be chosen first; it fetches the teacher's sections, saves them
 * to the local section table and shows them in a checkbox dialog whose OK button stores the chosen
 * section id. Network failures fall back to the locally stored rows and then show a retry dialog
 * or a no-internet snackbar. The display list, the section list, one shared ContentValues and one
 * shared Cursor field are reused across these steps, so each step clears or closes them before the
 * next one uses them.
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
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.TeacherListOfSectionCircularAdapter;
import com.minofen.adapter.TeacherListTimetableAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.SchoolListOfSectionObject;
import com.minofen.objects.TeacherListTimtableObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
 * One onClick handles every view registered with this as its listener, and tells them apart by
 * view id.
 */
public class TeacherListTimetableActivity extends AppCompatActivity implements OnClickListener {

    /**
     * Backing list of the timetable adapter; it is changed in place, so each clear or add must be
     * followed by notifyDataSetChanged for the ListView to show it.
     */
    private List<TeacherListTimtableObject> timetableviewItems = new ArrayList<>();
    /**
     * Rows for the section dialog, refilled from the local section table by Savesectionlist.
     */
    List<SchoolListOfSectionObject> sectionlist = new ArrayList<>();
    public SQLiteDatabase db;
    ListView lstMon;
    Activity act;
    Intent intent;
    /**
     * Reused for every row upsert in both network callbacks and cleared after each insert or
     * update, so the columns of one row never carry into the next.
     */
    ContentValues contentValues;
    MyDbSource myDbSource;
    /**
     * Shared by the query methods; each method that assigns it also closes it before returning.
     */
    Cursor cursor;
    RelativeLayout layoutDay, layoutSection;
    String loginSchoolid;
    //Calendar
    SimpleDateFormat df;
    String formattedDate;
    Date currentdate;
    String dayOfWeek;
    /**
     * Set to today's year, month and day each time the picker opens, and used as its initial
     * selection.
     */
    private int admincirYear, admincirMonth, admincirDay;

    /**
     * Tags the add-entry launch so onActivityResult can tell its result apart.
     */
    private static final int ENTER_DATA_REQUEST_CODE = 1;
    Toolbar mToolbar;
    /**
     * teSectionid stays 0 until a section is confirmed in the dialog, and it filters the server
     * request, the local query and returned entries; Classid comes from the launching intent.
     */
    int teSectionid, Classid;
    TeacherListOfSectionCircularAdapter schoolSectionListAdapter;

    TextView btnAdd, txtactionTitale, txtSectionselection, txtSectionTitale, txtDayselection, txtDayname;
    String teacher_id, testrSectionName, testrClassname, teachernname;
    TeacherListTimetableAdapter timetableAdapter;
    CoordinatorLayout coordinatorLayout;
    /**
     * Net count of check and uncheck events from the section dialog rows; the OK button is hidden
     * whenever it falls back to zero.
     */
    int countersection = 0;
    /**
     * Shown at the end of the section label once a section has been picked.
     */
    Drawable icForwrd;


    /**
     * Reads the class and teacher context from the intent, prepares the date helpers and wires all
     * clickable views to this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_teacher_timtable);
        act = TeacherListTimetableActivity.this;
        mToolbar = findViewById(R.id.toolbar); // Attaching the layout to the toolbar object
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);                 // Setting toolbar as the ActionBar with setSupportActionBar() call
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // Enable the Up button
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        intent = getIntent();
        // getExtras() is null when the intent carries no extras, so the launching screen must pass
        // these keys, spelled exactly as here ("Calssid", "CalssName"), which are passed on again
        // to the add screen.
        teacher_id = intent.getExtras().getString("teacher_id");
        Classid = intent.getExtras().getInt("Calssid");
        testrClassname = intent.getExtras().getString("CalssName");
        teachernname = intent.getExtras().getString("teacher_name");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        txtactionTitale.setText(testrClassname);

        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();
        Calendar cal = Calendar.getInstance();
        // Uses the device's default locale; formattedDate holds today's date in day-month-year
        // form.
        df = new SimpleDateFormat("dd-MM-yyyy");
        formattedDate = df.format(cal.getTime());
        // Today at midnight, used as the earliest selectable date in the picker.
        currentdate = getDate();
        icForwrd = getResources().getDrawable(R.drawable.ic_cir_spinner);


        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        txtDayselection = findViewById(R.id.txt_day_selct);
        txtDayselection.setTypeface(AppController.tazRegular);
        txtDayselection.setOnClickListener(this);
        txtDayname = findViewById(R.id.txt_day_selection);
        txtDayname.setTypeface(AppController.tazRegular);
        txtDayname.setOnClickListener(this);
        layoutDay = findViewById(R.id.layout_day);
        layoutDay.setOnClickListener(this);


        layoutSection = findViewById(R.id.layout_seaction);
        layoutSection.setOnClickListener(this);

        txtSectionselection = findViewById(R.id.txt_section_selection);
        txtSectionselection.setOnClickListener(this);
        txtSectionselection.setTypeface(AppController.tazRegular);
        txtSectionTitale = findViewById(R.id.txt_section_selct);
        txtSectionTitale.setTypeface(AppController.tazRegular);
        txtSectionTitale.setOnClickListener(this);

        btnAdd = findViewById(R.id.btn_monday);
        btnAdd.setTypeface(AppController.tazRegular);
        btnAdd.setOnClickListener(this);
        lstMon = findViewById(R.id.lst_monday);
        // The adapter is built over the same list instance that later calls clear and refill.
        timetableAdapter = new TeacherListTimetableAdapter(act, timetableviewItems);
        lstMon.setAdapter(timetableAdapter);
        // Tapping an entry has no effect.
        lstMon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

    }


    /**
     * Formats the current moment with a day-month-year pattern and parses it back, which drops the
     * time of day; for example 14:35 today comes back as 00:00 today in the default time zone.
     */
    public static Date getDate() {
        Date date = new Date();
        // Locale.US keeps the month abbreviation in English, so the text this formatter writes is
        // also text it can parse.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        try {


            String strDate = sdf.format(new Date());
            date = sdf.parse(strDate);

        } catch (ParseException e) {
            // If parsing failed, the method returns the current moment with its time of day kept.
            e.printStackTrace();
        }

        return date;


    }


    @Override
    public void onClick(View v) {
        // Each filter has three clickable views (label, value and row container), and all three of
        // a group run the same action.
        switch (v.getId()) {
            case R.id.txt_day_selection:
                selectDate();
                break;
            case R.id.txt_day_selct:
                selectDate();
                break;
            case R.id.layout_day:
                selectDate();
                break;

            case R.id.txt_section_selection:
                // Until a day is picked the day label still holds the placeholder string; then the
                // label is turned to a warning color and no section request is sent.
                if (txtDayname.getText().toString().equals(getString(R.string.str_tmetable_day))){
                    txtDayname.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                }
                else {
                    getSectionList();
                }
                break;
            case R.id.txt_section_selct:
                if (txtDayname.getText().toString().equals(getString(R.string.str_tmetable_day))){
                    txtDayname.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                }
                else {
                    getSectionList();
                }
                break;
            case R.id.layout_seaction:
                if (txtDayname.getText().toString().equals(getString(R.string.str_tmetable_day))){
                    txtDayname.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                }
                else {
                    getSectionList();
                }
                break;

            case R.id.btn_monday:
                // Opens the add screen with the teacher and class context; the new entry returns
                // through onActivityResult under ENTER_DATA_REQUEST_CODE.
                intent = new Intent(act, TeacherAddTimetableActivity.class);
                intent.putExtra("teacher_id", teacher_id);
                intent.putExtra("teacher_name", teachernname);
                intent.putExtra("Calssid", Classid);
                intent.putExtra("CalssName", testrClassname);
                startActivityForResult(intent, ENTER_DATA_REQUEST_CODE);
                break;


            default:
                break;
        }
    }

    /**
     * Posts the current filters to the timetable endpoint, and shows a progress loader that both
     * the success and the error listener dismiss.
     */
    private void getlistTimetable() {
       Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject obj = new JSONObject();
        try {
            obj.put(AppConfigApi.strClssId, Classid);
            obj.put(AppConfigApi.strSectionId, (teSectionid));
            // The day sent is the label's text, that is the weekday name selectDate wrote; the
            // local query in SaveTimtabletable filters on the same text.
            obj.put(AppConfigApi.strDayTimetable, txtDayname.getText().toString());
            obj.put(AppConfigApi.strUserSchoolid, loginSchoolid);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("time::::::::::::::::" + obj);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strgetTimetable,
                obj, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Utils.Log("time::::::::::::::::" + response);
                Utils.dismissProgress();
                // Starts empty so that, when no array is read, the row loop is skipped.
                JSONArray dataArray = new JSONArray();
                try {
                    // A "response" of "false" means no rows: the list shows the day's stored rows
                    // (none), then getJSONArray below throws and the outer catch takes it. A
                    // missing "response" key throws here already.
                    if (response.getString("response").equalsIgnoreCase("false")) {
                        Utils.Log("kv");
                        SaveTimtabletable();
                        timetableAdapter.notifyDataSetChanged();
                    }
                    if (response.has("response")) {
                        dataArray = response.getJSONArray("response");
                    }
                    Utils.Log("Timetable,,,,,,,,,,,,,,,,,,,," + dataArray);
                    // Each returned row is upserted by timetable_id: a lookup for that id decides
                    // between insert (no row yet) and update (row found).
                    if (dataArray.length() > 0) {
                        JSONObject dataObject;
                        for (int i = 0; i < dataArray.length(); i++) {
                            try {

                                dataObject = dataArray.getJSONObject(i);
                                Utils.Log("Time,,,,,,,,,,,,,,,,,,,," + dataObject);

                                int getTimtableId = dataObject.getInt("timetable_id");
                                int getClassId = dataObject.getInt("class_id");
                                String getSubjectName = dataObject.getString("subject_name");
                                int getSectionId = dataObject.getInt("section_id");
                                int getTeacherId = dataObject.getInt("teacher_id");
                                int getSubjectId = dataObject.getInt("subject_id");
                                String getdate = dataObject.getString("date");
                                String getDescription = dataObject.getString("description");
                                String getClassName = dataObject.getString("class_name");
                                String getSectionName = dataObject.getString("section_name");
                                String getDayname = dataObject.getString("dayname");
                                String getSatarttime = dataObject.getString("satarttime");
                                String getEndtime = dataObject.getString("endtime");
                                String getTeacherName = dataObject.getString("teacher_name");


                                contentValues.put("timetable_id", getTimtableId);
                                contentValues.put("class_id", getClassId);
                                contentValues.put("subject_name", getSubjectName);
                                contentValues.put("section_id", getSectionId);
                                contentValues.put("teacher_id", getTeacherId);
                                contentValues.put("subject_id", getSubjectId);
                                contentValues.put("date", getdate);
                                contentValues.put("description", getDescription);
                                contentValues.put("class_name", getClassName);
                                contentValues.put("section_name", getSectionName);
                                contentValues.put("dayname", getDayname);
                                contentValues.put("satarttime", getSatarttime);
                                contentValues.put("endtime", getEndtime);
                                contentValues.put("teacher_name", getTeacherName);
                                // The id comes from getInt, so the text joined into this query
                                // holds only an integer.
                                cursor = myDbSource.getQueryResult("select * from timetable WHERE  timetable_id = '" + getTimtableId + "'");
                                if (cursor.getCount() <= 0) {
                                    myDbSource.insert("timetable", null, contentValues);
                                    contentValues.clear();
                                } else {
                                    myDbSource.update("timetable", contentValues, "timetable_id = '" + getTimtableId + "'");
                                    contentValues.clear();

                                }
                                cursor.close();
                                // Rebuilds timetableviewItems from the local timetable table's
                                // rows of the class, section and day shown, and clears the list
                                // before each rebuild.
                                SaveTimtabletable();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // A single notify after the loop covers all the rebuilds done inside it.
                        timetableAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the list still shows the rows stored locally for the current class,
                // section and day, and isInternetOn then chooses between the retry dialog and the
                // snackbar.
                Utils.dismissProgress();
                SaveTimtabletable();
                timetableAdapter.notifyDataSetChanged();
                isInternetOn();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // A new header map is built for each request, with a single Content-Type entry.
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

        };
        // The same tag is used to cancel and to enqueue, so a new date pick targets any earlier
        // timetable request still pending under that tag.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getTimetable);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.getTimetable);


    }

    /**
     * Opens a date picker that starts on today and blocks earlier dates; a chosen date is reduced
     * to its weekday name, which becomes the day filter.
     */
    private void selectDate() {
        final Calendar c = Calendar.getInstance();
        admincirYear = c.get(Calendar.YEAR); // current year
        admincirMonth = c.get(Calendar.MONTH); // current month
        admincirDay = c.get(Calendar.DAY_OF_MONTH); // current day
        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // "EEEE" gives the full weekday name in the default locale, and this exact
                        // text is what the server and the local table are filtered by.
                        SimpleDateFormat simpledateformat = new SimpleDateFormat("EEEE");
                        Date date = new Date(year, monthOfYear, (dayOfMonth - 1));
                        dayOfWeek = simpledateformat.format(date);
                        Utils.Log("Day ,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,," + dayOfWeek);
                        txtDayname.setTextColor(getResources().getColor(R.color.appbg));
                        txtDayname.setText(dayOfWeek);
                        // Each pick fetches at once, using whatever section is current, which is
                        // id 0 before any section has been confirmed.
                        getlistTimetable();
                    }
                }, admincirYear, admincirMonth, admincirDay);
        // currentdate is midnight today, so today itself stays selectable while earlier days do
        // not.
        datePickerDialog.getDatePicker().setMinDate(currentdate.getTime());
        datePickerDialog.show();


    }

    /**
     * Only a successful result of the add-entry launch is handled; other results and request codes
     * go to the superclass alone.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //check if result comes from current activity
        if (resultCode == Activity.RESULT_OK && requestCode == ENTER_DATA_REQUEST_CODE) {
            //the added timetable entry comes back as an extra
            if (data.hasExtra("object")) {
                // A newly added entry of the section and day shown is put at the top of the list
                // in memory only. The local table is not written here.
                TeacherListTimtableObject obj = (TeacherListTimtableObject) data.getSerializableExtra("object");
                // Both must match what is shown: for example a returned entry with dayname
                // "Monday" and section id 4 is added only while the label reads "Monday" and
                // teSectionid is 4.
                if (obj.getSectionId() == teSectionid && obj.getDayname().equals(txtDayname.getText().toString())) {
                    timetableviewItems.add(0, obj);
                    timetableAdapter.notifyDataSetChanged();
                }

            }
        }
    }

    /**
     * Reads the stored rows of the class, section and day shown. Clears the list before reading,
     * so repeated calls never duplicate entries. The "description" column is shown as the place.
     */
    private void SaveTimtabletable() {
        // The three filters are passed as bound arguments rather than joined into the SQL text;
        // the day value is the label text, the same value sent to the server.
        cursor = MyDbSource.db.rawQuery("SELECT * FROM timetable WHERE class_id = ? AND section_id = ? AND dayname = ?",
                new String[]{String.valueOf(Classid), String.valueOf(teSectionid), txtDayname.getText().toString()});
        timetableviewItems.clear();
        if (cursor.moveToFirst()) {
            do {
                TeacherListTimtableObject object = new TeacherListTimtableObject();
                object.setTimtableId(cursor.getInt(cursor.getColumnIndex("timetable_id")));
                object.setTeacherId(cursor.getInt(cursor.getColumnIndex("teacher_id")));
                object.setDate(cursor.getString(cursor.getColumnIndex("date")));
                object.setPlace(cursor.getString(cursor.getColumnIndex("description")));
                object.setStartTime(cursor.getString(cursor.getColumnIndex("satarttime")));
                object.setEndTime(cursor.getString(cursor.getColumnIndex("endtime")));
                object.setTeacherName(cursor.getString(cursor.getColumnIndex("teacher_name")));
                object.setDayname(cursor.getString(cursor.getColumnIndex("dayname")));
                object.setClassname(cursor.getString(cursor.getColumnIndex("class_name")));
                object.setClassId(cursor.getInt(cursor.getColumnIndex("class_id")));
                object.setSectionId(cursor.getInt(cursor.getColumnIndex("section_id")));
                object.setSectionName(cursor.getString(cursor.getColumnIndex("section_name")));
                object.setSubjectname(cursor.getString(cursor.getColumnIndex("subject_name")));
                object.setSubjectId(cursor.getInt(cursor.getColumnIndex("subject_id")));
                timetableviewItems.add(object);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Builds a fresh dialog and adapter over sectionlist each time it is called; getSectionList
     * calls it before parsing the response, and the list is refilled and the adapter notified
     * afterwards.
     */
    private void showDialogSectionlist() {
        final Dialog dialog = new Dialog(act);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.alterdialog_circular_sectionlist, null);
        final TextView ok = dialogView.findViewById(R.id.txt_dialog_ok);
        final ListView lstsectionList = dialogView.findViewById(R.id.lst_sectionlist_data);
        schoolSectionListAdapter = new TeacherListOfSectionCircularAdapter(act, sectionlist);
        lstsectionList.setAdapter(schoolSectionListAdapter);
        lstsectionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                  public void onItemClick(AdapterView<?> l, View v, final int position, long id) {
                                                      // The first tap on any row makes the OK button
                                                      // visible.
                                                      schoolSectionListAdapter.setCheckBox(position);
                                                      ok.setVisibility(View.VISIBLE);
                                                      CheckBox checkBox = (CheckBox) v.findViewById(R.id.check_section);

                                                      // Each tap sets a new listener on that row's
                                                      // checkbox, replacing the previous one, and later
                                                      // check changes move countersection up or down.
                                                      checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                                                          @Override
                                                          public void onCheckedChanged(CompoundButton buttonView, boolean isCheckedpopup) {
                                                              if (isCheckedpopup) {
                                                                  countersection++;

                                                              } else {
                                                                  countersection--;
                                                              }


                                                              // When every counted check has been undone, OK is
                                                              // hidden again until another row is tapped.
                                                              if (countersection == 0) {
                                                                  ok.setVisibility(View.GONE);

                                                              }

                                                          }
                                                      });


                                                  }
                                              }
        );
        ok.setTypeface(AppController.tazRegular);
        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                String strSection = "";

                // Every checked row is applied in list order, so when several are checked the last
                // one wins for teSectionid and the label; if none is checked nothing happens and
                // the dialog stays open.
                for (SchoolListOfSectionObject model : schoolSectionListAdapter.getAllData()) {
                    if (model.isCheckbox()) {
                        strSection = strSection + " " + model.getSectionName();
                        teSectionid = model.getSectionId();
                        testrSectionName = model.getSectionName();
                        dialog.dismiss();
                        txtSectionselection.setTextColor(getResources().getColor(R.color.appbg));
                        txtSectionselection.setText(testrSectionName);
                        txtSectionselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);
                        txtSectionselection.setCompoundDrawablePadding(15);
                        // Entries of the earlier section are removed; no fetch is sent here, so
                        // rows for the new section load on the next date pick.
                        timetableviewItems.clear();
                        timetableAdapter.notifyDataSetChanged();
                    }
                }

            }
        });
        TextView txtclose = dialogView.findViewById(R.id.txt_dialog_close);
        txtclose.setTypeface(AppController.tazRegular);
        txtclose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without changing the chosen section.
                dialog.dismiss();

            }
        });
        dialog.setContentView(dialogView);
        dialog.show();

    }


    /**
     * Posts the class id and teacher id to the section endpoint; both listeners dismiss the loader
     * and open the section dialog.
     */
    private void getSectionList() {

       Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject obj = new JSONObject();
        try {
            obj.put(AppConfigApi.strClssId, Classid);
            obj.put(AppConfigApi.strTeacherId, teacher_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetSatnderdList,
                obj, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();

                // The dialog opens first with the current contents of sectionlist, and is
                // refreshed below once the rows are saved.
                showDialogSectionlist();
                JSONArray dataArray = new JSONArray();
                try {
                    // The section table is cleared only when the server returned rows; on "false"
                    // nothing is written and the dialog keeps the list it opened with.
                    if (!response.getString("response").equalsIgnoreCase("false")) {
                        dataArray = response.getJSONArray("response");
                        myDbSource.delete("section");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Each section is upserted by section_id, the same lookup-then-insert-or-update
                // pattern used for timetable rows.
                if (dataArray.length() > 0) {
                    JSONObject dataObject;
                    for (int i = 0; i < dataArray.length(); i++) {
                        try {
                            // A row with a missing or mistyped field throws, is skipped by the
                            // catch below, and the loop moves on to the next row.
                            dataObject = dataArray.getJSONObject(i);
                            int getSectionID = dataObject.getInt("section_id");
                            int getClassId = dataObject.getInt("class_id");
                            String getSectionAlies = dataObject.getString("section_alies");
                            String getsectionName = dataObject.getString("section_name");

                            contentValues.put("section_id", getSectionID);
                            contentValues.put("section_name", getsectionName);
                            contentValues.put("section_alies", getSectionAlies);
                            contentValues.put("class_id", getClassId);
                            // Stored as the teacher id string from the intent; Savesectionlist
                            // reads this column back as an int.
                            contentValues.put("section_teacher_id", teacher_id);
                            cursor = myDbSource.getQueryResult("select * from section WHERE  section_id = '" + getSectionID + "'");
                            if (cursor.getCount() <= 0) {
                                myDbSource.insert("section", null, contentValues);
                                contentValues.clear();
                            } else {
                                myDbSource.update("section", contentValues, "section_id = '" + getSectionID + "'");
                                contentValues.clear();

                            }
                            cursor.close();
                            Savesectionlist();

                        } catch (JSONException e) {

                        }
                    }
                    // One notify after all rows are saved brings the already open dialog up to
                    // date.
                    schoolSectionListAdapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the dialog is filled from the sections stored locally by an earlier
                // successful call.
                Utils.dismissProgress();
                isInternetOn();
                showDialogSectionlist();
                Savesectionlist();


            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

        };
        // Same cancel-then-enqueue pattern as the timetable request, under the section-list tag.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getSectionList);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.getSectionList);


    }

    private void Savesectionlist() {
        // Loads every stored section, highest section_id first; for example stored ids 3, 7 and 5
        // are listed as 7, 5, 3.
        cursor = myDbSource.getQueryResult("SELECT * FROM section ORDER BY section_id DESC");
        sectionlist.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfSectionObject obj = new SchoolListOfSectionObject();
                obj.setSectionId(cursor.getInt(cursor.getColumnIndex("section_id")));
                obj.setSectionName(cursor.getString(cursor.getColumnIndex("section_name")));
                obj.setClassId(cursor.getInt(cursor.getColumnIndex("class_id")));
                obj.setSectionAlies(cursor.getString(cursor.getColumnIndex("section_alies")));
                obj.setSectionTeacherId(cursor.getInt(cursor.getColumnIndex("section_teacher_id")));
                sectionlist.add(obj);

            } while (cursor.moveToNext());
        }
        cursor.close();
    }


    /**
     * Called after a failed request: if a connection exists the failure gets a retry dialog,
     * otherwise a no-internet snackbar; callers here ignore the return value.
     */
    public final boolean isInternetOn() {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // Network types 0 and 1 are ConnectivityManager's mobile and Wi-Fi types; connected or
        // connecting on either one counts as online.
        android.net.NetworkInfo mobileInfo = connec.getNetworkInfo(0);
        // Check for network connections
        if (mobileInfo != null && mobileInfo.getState() == android.net.NetworkInfo.State.CONNECTED ||
                mobileInfo != null && mobileInfo.getState() == android.net.NetworkInfo.State.CONNECTING ||
                connec.getNetworkInfo(1).getState() == android.net.NetworkInfo.State.CONNECTING ||
                connec.getNetworkInfo(1).getState() == android.net.NetworkInfo.State.CONNECTED) {
            // Showing a dialog while the activity is finishing could fail because its window is
            // going away, so it is skipped then.
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;
        } else if (
                mobileInfo != null && mobileInfo.getState() == android.net.NetworkInfo.State.DISCONNECTED ||
                        connec.getNetworkInfo(1).getState() == android.net.NetworkInfo.State.DISCONNECTED) {

            // Reached only when one of the two networks reports DISCONNECTED; any other state
            // returns false without a message.
            Snackbar();
            return false;

        }
        return false;

    }


    /**
     * A one-button message asking the user to try again; its button only closes the dialog.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up ends this activity, so the screen below it in the back stack is shown again.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();

                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Shows the no-internet message with a retry action whose click handler does nothing, so
     * tapping it only closes the snackbar.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

        // Changing action button text color
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));

        // Changing message text color
        View sbView = snackbar.getView();
        // Finds the message TextView through the design library's snackbar_text id so that its
        // text color can be changed.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

}
