/*
 * Lets a teacher add one timetable entry: the screen collects a class, section, subject, weekday,
 * start and end time and a place description, posts them to the server and returns the new entry
 * to the caller. Class, section and subject choices each come from a POST request whose rows are
 * upserted into local SQLite tables through MyDbSource, read back into an in-memory list and shown
 * in a pick-list dialog. The screen sets the order of use: a section must be chosen before
 * subjects are fetched, and choosing a class puts the section label back to its hint. Every
 * request failure goes to isInternetOn, which shows either a try-again alert or a no-connection
 * snackbar depending on network state. After a successful add, an object built from the on-screen
 * values is handed back with RESULT_OK and the activity finishes.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.SchoolListOfClassAdapter;
import com.minofen.adapter.SchoolListSectionAdapter;
import com.minofen.adapter.SchoolListSubjectAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.SchoolListOfClassObject;
import com.minofen.objects.SchoolListOfSectionObject;
import com.minofen.objects.SchoolListOfSubjectObject;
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
 * Handles all clicks and touches on its own views through the single onClick and onTouch methods,
 * which tell views apart by comparing the event's view with the fields below.
 */
public class TeacherAddTimetableActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener{

    /**
     * Shared by every row written to the local class, section and subject tables; each upsert
     * clears it afterwards, so values from one row never carry into the next insert or update.
     */
    ContentValues contentValues;
    public SQLiteDatabase db;
    MyDbSource myDbSource;
    Activity act;
    SimpleDateFormat df;
    /**
     * dayOfWeek holds the full weekday name picked in the date dialog and is sent as the timetable
     * day; it stays null until a date is picked.
     */
    String formattedDate,dayOfWeek;
    /**
     * Midnight of today, from getDate; it is the earliest date the date dialog lets the user pick.
     */
    Date currentdate;
    Cursor cursor;
    Intent intent;
    String teacher_id;
    /**
     * ClassId starts from the Calssid extra and changes when a class is picked; SectionId and
     * SubjectId stay 0 until picked from their dialogs. All three feed the list requests, the add
     * request and the returned object.
     */
    int ClassId,SectionId,SubjectId;
    /**
     * strClassName goes into the returned object, while the section and subject names in that
     * object are read from the labels, not from strSectionName or strSubjectName.
     */
    String strClassName,strSectionName,strSubjectName,teacheName;
    CoordinatorLayout coordinatorLayout;
    EditText edtDesc,edtSatrtTime,edtEndTime;

    TextView txtClassselection,txtSectionselection,txtSubjctselection,modulename,Addtimeatable;
    SchoolListSubjectAdapter schoolSubjectListAdapter;
    SchoolListSectionAdapter schoolSectionListAdapter;
    SchoolListOfClassAdapter schoolClasslistAdapter;
    private static final int ENTER_DATA_REQUEST_CODE = 1;
    public SchoolListOfSubjectObject schoolListOfSubjectObject;
    public SchoolListOfClassObject schoolListOfClassObject;
    public SchoolListOfSectionObject schoolListOfSectionObject;
    Drawable icForwrd;
    TextView txtDayselection;
    /**
     * StrtTime holds "hh:mm " with a trailing space and StrtPm holds AM or PM; updateStartTime
     * writes both and both time pickers read them right after, so they describe only the most
     * recent pick.
     */
    String StrtTime,StrtPm;
    ImageView btnBack;
    LinearLayout linerBack;
    /**
     * admincirYear, admincirMonth and admincirDay take today's date each time the date dialog
     * opens and set its initial selection.
     */
    private int admincirYear;
    private int admincirMonth;
    private int admincirDay;
    /**
     * hour and minutei keep the last time picked in either dialog in 24-hour form; both pickers
     * overwrite them, so they never hold start and end at once.
     */
    private int hour;
    private int minutei;
    /**
     * mHour and mMinute take the current clock time and only decide where each time dialog opens.
     */
    private int mHour, mMinute;

    private List<TeacherListTimtableObject> timetableviewItems = new ArrayList<TeacherListTimtableObject>();
    /**
     * These lists back the pick-list adapters; the Save methods clear and refill them from SQLite,
     * and the list listeners call notifyDataSetChanged after a refill so an open dialog redraws.
     */
    List<SchoolListOfSubjectObject> subjectlist = new ArrayList<SchoolListOfSubjectObject>();
    List<SchoolListOfClassObject> classlist = new ArrayList<SchoolListOfClassObject>();
    List<SchoolListOfSectionObject> sectionlist = new ArrayList<SchoolListOfSectionObject>();
    /**
     * Sets up the custom action bar, wires each tappable view to this activity's listeners and
     * reads the launching extras. getExtras() is used without a check, so the launching intent
     * must carry extras or this method fails.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_add_timetable);
        act = this;
        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_bar);
        modulename = (TextView)findViewById(R.id.module_name);
        modulename.setText(getResources().getString(R.string.module_timetable));
        modulename.setTypeface(AppController.tazRegular);
        btnBack  = (ImageView)findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        btnBack.setOnTouchListener(this);
        linerBack  = (LinearLayout)findViewById(R.id.liner_back);
        linerBack.setOnTouchListener(this);
        linerBack.setOnClickListener(this);
        intent = getIntent();
        // teacher_id is later passed through Integer.parseInt when the result object is built, so
        // it has to be a decimal integer string.
        teacher_id = intent.getExtras().getString("teacher_id");
        teacheName = intent.getExtras().getString("teacher_name");
        // The caller's class is the starting choice, so the class label need not be tapped; the
        // submit check in onClick never looks at the class label.
        ClassId = intent.getExtras().getInt("Calssid");
        strClassName = intent.getExtras().getString("CalssName");
        Calendar c = Calendar.getInstance();
        df = new SimpleDateFormat("dd-MM-yyyy");
        formattedDate = df.format(c.getTime());
        currentdate = getDate();
        // Forward arrow drawn at the right of each label once a value has been picked from its
        // dialog.
        icForwrd = act.getResources().getDrawable(R.drawable.ic_gray_forwoed_small);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        txtClassselection = (TextView)findViewById(R.id.txt_class_selection);
        txtClassselection.setOnClickListener(this);
        txtClassselection.setTypeface(AppController.tazRegular);
        txtSectionselection = (TextView)findViewById(R.id.txt_section_selection);
        txtSectionselection.setOnClickListener(this);
        txtSectionselection.setTypeface(AppController.tazRegular);
        txtSubjctselection = (TextView)findViewById(R.id.txt_subject_selection);
        txtSubjctselection.setTypeface(AppController.tazRegular);
        txtSubjctselection.setOnClickListener(this);
        edtDesc = (EditText)findViewById(R.id.edt_desc);
        edtDesc.setTypeface(AppController.tazRegular);
        Addtimeatable = (TextView) findViewById(R.id.btn_teacher_add);
        Addtimeatable.setOnClickListener(this);
        Addtimeatable.setTypeface(AppController.tazRegular);
        txtDayselection = (TextView)findViewById(R.id.txt_day_selection);
        txtDayselection.setTypeface(AppController.tazRegular);
        txtDayselection.setOnClickListener(this);
        edtSatrtTime = (EditText)findViewById(R.id.edt_start_time);
        edtSatrtTime.setTypeface(AppController.tazRegular);
        edtSatrtTime.setOnClickListener(this);
        edtEndTime = (EditText)findViewById(R.id.edt_end_time);
        edtEndTime.setTypeface(AppController.tazRegular);
        edtEndTime.setOnClickListener(this);

    }
    /**
     * Drops the time of day from now: formatting with dd-MMM-yyyy and parsing the text back gives
     * midnight today in the default time zone, so 14:37 becomes 00:00 of the same day. If parsing
     * fails, the unchanged current instant is returned.
     */
    public static Date getDate() {
        Date date = new Date();
        try{
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            String sdfinput = sdf.format(new Date());
            date = sdf.parse(sdfinput);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
    /**
     * Opens a time dialog starting at the current clock time; the chosen time is formatted by
     * updateStartTime and written into the start field. The call before the dialog recomputes
     * StrtTime and StrtPm from the previous pick, which is 12:00 AM before any pick because hour
     * and minutei start at 0. Cancelling the dialog leaves the field unchanged.
     */
    private void selectStartTime() {
        final Calendar c = Calendar.getInstance();
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
        updateStartTime(hour, minutei);
        // The last constructor argument, false, makes the dialog show a 12-hour clock, matching
        // the AM/PM text built in updateStartTime.
        TimePickerDialog timePickerDialog = new TimePickerDialog(act, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                hour = selectedHour;
                minutei = selectedMinute;
                updateStartTime(hour,minutei);
                // The field gets the time with its AM/PM marker, e.g. "01:30 PM".
                edtSatrtTime.setText(StrtTime + StrtPm);
                }
        }, mHour, mMinute, false);
        timePickerDialog.show();

    }

    /**
     * Same flow as selectStartTime, but the picked time goes into the end field; cancelling the
     * dialog leaves that field as it was.
     */
    private void selectEndTime() {
        final Calendar c = Calendar.getInstance();
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
        updateStartTime(hour, minutei);
        TimePickerDialog timePickerDialog = new TimePickerDialog(act, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                hour = selectedHour;
                minutei = selectedMinute;
                updateStartTime(hour, minutei);
                // The end field gets StrtTime and StrtPm too. Both pickers share hour, minutei and
                // StrtTime, so the text in each field is the only record of that pick.
                edtEndTime.setText(StrtTime + StrtPm);
            }
        }, mHour, mMinute, false);
        timePickerDialog.show();

    }
    /**
     * Converts a 24-hour time to 12-hour text. Hours above 12 lose 12 and are PM, 0 becomes 12 AM,
     * 12 stays 12 PM, and 1 to 11 are AM. Minutes under 10 get a leading zero. Example: (13, 5)
     * gives StrtTime "01:05 " and StrtPm "PM"; (0, 30) gives "12:30 " and "AM"; (12, 45) gives
     * "12:45 " and "PM".
     */
    private void updateStartTime(int hours, int mins) {
        String timeSet = "";
        if (hours > 12) {
            hours -= 12;
            timeSet = "PM";
        } else if (hours == 0) {
            hours += 12;
            timeSet = "AM";
        } else if (hours == 12){
            timeSet = "PM";
        }else{
            timeSet = "AM";
        }
        String minutes = "";
        if (mins < 10)
            minutes = "0" + mins;
        else
            minutes = String.valueOf(mins);

        // Append in a StringBuilder
        String aTime = new StringBuilder().append(utilTime(hours))
                .append(':').append(minutes)
                .append(" ").toString();
        // The trailing space in StrtTime separates the time from the marker when the pickers join
        // the two, so the fields read like "01:05 PM".
        StrtTime = aTime;
        StrtPm = timeSet;
    }
    /**
     * Pads a value below 10 with one leading zero, so 7 becomes "07" and 11 stays "11";
     * updateStartTime only passes hours from 1 to 12.
     */
    private static String utilTime(int value) {
        if (value < 10)
            return "0" + String.valueOf(value);
        else
            return String.valueOf(value);
    }
    /**
     * Opens a date dialog starting at today with earlier days disabled; the picked date is used
     * only for its weekday name, which goes into dayOfWeek and the day label. Setting the label
     * black clears the red color a failed submit may have left.
     */
    private void selectDate() {
        final Calendar c = Calendar.getInstance();
        admincirYear = c.get(Calendar.YEAR);
        admincirMonth = c.get(Calendar.MONTH);
        admincirDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dpd = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // A pattern of EEEE gives the full weekday name in the device's default
                        // locale, so the day text sent to the server follows the device language.
                        SimpleDateFormat sdfDate = new SimpleDateFormat("EEEE");
                        Date date = new Date(year, monthOfYear, dayOfMonth - 1);
                        dayOfWeek = sdfDate.format(date);
                        Utils.Log("Day ,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,," + dayOfWeek);
                        txtDayselection.setText(dayOfWeek);
                        txtDayselection.setTextColor(getResources().getColor(R.color.black));
                    }
                }, admincirYear, admincirMonth, admincirDay);
        // The minimum is midnight today, so today itself stays selectable while every earlier day
        // is disabled.
        dpd.getDatePicker().setMinDate(currentdate.getTime());
        dpd.show();
    }
    /**
     * Dispatches on which view was clicked. The submit branch marks each unchosen label red before
     * deciding, so the user sees all missing choices in one tap rather than one at a time.
     */
    @Override
    public void onClick(View v) {
        if (v == btnBack) {
            finish();
        }else if (v == linerBack) {
            finish();
        }else if (v == Addtimeatable) {
            // flage becomes 1 when day, section or subject still shows its hint text; a label
            // counts as unchosen only while its text equals the hint string exactly.
            int flage = 0;
            if (txtDayselection.getText().toString().equals(getString(R.string.day_spinner_hint))) {
                flage = 1;
                txtDayselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
            }
            if (txtSectionselection.getText().toString().equals(getString(R.string.section_spinner_hint))) {
                flage = 1;
                txtSectionselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
            }
            if (txtSubjctselection.getText().toString().equals(getString(R.string.subject_spinner_hint))) {
                flage = 1;
                txtSubjctselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
            }
            // A blank description only recolors the field hint and returns at once, so no request
            // is sent even when every label is chosen; start and end times are not checked at all.
            if (edtDesc.getText().toString().trim().length() == 0) {
                edtDesc.setHintTextColor(getResources().getColor(R.color.bg_apsent_leave));
                return;
            }
            // The add request is sent only when no label was flagged and the description has text.
            if (flage == 0) {
                addTimtable();
            }
        } else if (v == txtClassselection) {
            getClasseList();
        } else if (v == txtSectionselection) {
            getSectionList();
        } else if (v == txtSubjctselection) {
            // Subjects are fetched for the chosen section, so without one the section label is
            // turned red and nothing is requested.
            if (txtSectionselection.getText().toString().equals(getString(R.string.section_spinner_hint))) {
                txtSectionselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                return;
            } else {
                GetSubjectList();
            }
        }else if (v == edtSatrtTime) {
            selectStartTime();
        }else if (v == edtEndTime) {
            selectEndTime();
        }else if (v == txtDayselection) {
            selectDate();
        }
    }
    /**
     * Only forwards to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Posts the new entry as a JSON body: class and section ids as strings, subject id as a
     * number, the weekday name, the description and the raw start and end field text. On success
     * the response body is not read; the entry is rebuilt from the on-screen values and returned
     * to the caller. On failure the loader is dismissed and isInternetOn picks the message.
     */
    private void addTimtable() {
        final String classID = String.valueOf(ClassId);
        final String sectionID = String.valueOf(SectionId);
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
       JSONObject objWord = new JSONObject();
        try {
            objWord.put(AppConfigApi.strSectionId, sectionID);
            objWord.put(AppConfigApi.strClssId, classID);
            objWord.put(AppConfigApi.strTeacherId, teacher_id);
            objWord.put(AppConfigApi.strDayTimetable, dayOfWeek);
            objWord.put(AppConfigApi.strTimeDesc, edtDesc.getText().toString());
            objWord.put(AppConfigApi.strSubjectId, SubjectId);
            objWord.put(AppConfigApi.strSatrtTime,edtSatrtTime.getText().toString());
            objWord.put(AppConfigApi.strEndTime, edtEndTime.getText().toString());
        } catch (JSONException e){
            e.printStackTrace();
        }
       Utils.Log("objWord Cir  ............................" + objWord);
        JsonObjectRequest postreq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.straddTimetable, objWord,
                 new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject objRes) {

                        // When class, section and subject ids are all 0, the response only closes
                        // the loader and the screen stays open; in every other case the entry is
                        // returned and the activity finishes.
                        if(ClassId == 0 && SectionId == 0 && SubjectId == 0 ){

                            Utils.dismissProgress();
                        }else {
                            // The returned object mixes sources: section and subject names come
                            // from the label text, the class name from strClassName, the ids from
                            // the fields, and place, day and times from trimmed field or label
                            // text.
                            TeacherListTimtableObject teacherlistTeacherObject = new TeacherListTimtableObject();
                            teacherlistTeacherObject.setSubjectname(txtSubjctselection.getText().toString());
                            teacherlistTeacherObject.setSectionName(txtSectionselection.getText().toString());
                            teacherlistTeacherObject.setClassname(strClassName);
                            teacherlistTeacherObject.setClassId(ClassId);
                            teacherlistTeacherObject.setSectionId(SectionId);
                            // Integer.parseInt throws NumberFormatException here if teacher_id is
                            // not a decimal integer, and nothing in this listener catches it.
                            teacherlistTeacherObject.setTeacherId(Integer.parseInt(teacher_id));
                            teacherlistTeacherObject.setPlace(edtDesc.getText().toString().trim());
                            teacherlistTeacherObject.setDayname(txtDayselection.getText().toString().trim());
                            teacherlistTeacherObject.setEndTime(edtEndTime.getText().toString().trim());
                            teacherlistTeacherObject.setStartTime(edtSatrtTime.getText().toString().trim());
                            teacherlistTeacherObject.setSubjectId(SubjectId);
                            teacherlistTeacherObject.setTeacherName(teacheName);

                            // The caller receives the object under the extra key "object" together
                            // with RESULT_OK.
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("object", teacherlistTeacherObject);
                            setResult(Activity.RESULT_OK, returnIntent);
                            // finish() only schedules the end of the activity, so the loader
                            // dismissal and the success snackbar below still run after it.
                            finish();

                            Utils.dismissProgress();
                            Addmsg();
                        }
                    }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Utils.dismissProgress();
                isInternetOn();
            }
        }) {


        };
        AppController.getInstance().cancelPendingRequests(RequestQueue.addTimetable);
        AppController.getInstance().addToRequestQueue(postreq, RequestQueue.addTimetable);
    }
    /**
     * Shows a titleless dialog listing sectionlist. getSectionList's listener opens it before
     * parsing and then calls notifyDataSetChanged on this adapter once the list is refilled.
     * Tapping a row stores its id and name, tints the tapped row green, closes the dialog and
     * writes the name in black on the section label with the forward icon. The close text
     * dismisses the dialog without changing anything.
     */
    private void showDialogSectionlist() {
        final Dialog respondialog = new Dialog(this);
        respondialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater = getLayoutInflater();
        View alterview = layoutInflater.inflate(R.layout.alterdialog_sectionlist, null);
        ListView listSection = (ListView) alterview.findViewById(R.id.lst_sectionlist_data);
        schoolSectionListAdapter = new SchoolListSectionAdapter(act, sectionlist);
        listSection.setAdapter(schoolSectionListAdapter);
        listSection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                schoolListOfSectionObject = (SchoolListOfSectionObject) listSection.getItemAtPosition(position);
                TextView tvSectionName = (TextView) view.findViewById(R.id.txt_section_name);
                SectionId = schoolListOfSectionObject.getSectionId();
                strSectionName = schoolListOfSectionObject.getSectionName();
                tvSectionName.setTextColor(getResources().getColor(R.color.app_green));
                respondialog.dismiss();
                txtSectionselection.setTextColor(getResources().getColor(R.color.black));
                txtSectionselection.setText(strSectionName);
                txtSectionselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);

            }
        });

        TextView txtDialogClose = (TextView)alterview.findViewById(R.id.txt_dialog_close);
        txtDialogClose.setTypeface(AppController.tazRegular);
        txtDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                respondialog.dismiss();
            }
        });
        respondialog.setContentView(alterview);
        respondialog.show();

    }
    /**
     * Shows a titleless dialog listing classlist, built the same way as the section dialog.
     * Tapping a row replaces ClassId and strClassName, tints the row green, closes the dialog and
     * writes the class name in black on the class label with the forward icon.
     */
    private void showDialogClasslist() {
        final Dialog respondialog = new Dialog(this);
        respondialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater = getLayoutInflater();
        View alterview = layoutInflater.inflate(R.layout.alterdialog_classlist, null);
        ListView listClass = (ListView) alterview.findViewById(R.id.lst_calsslist_data);
        schoolClasslistAdapter = new SchoolListOfClassAdapter(act, classlist);
        listClass.setAdapter(schoolClasslistAdapter);
        listClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                schoolListOfClassObject = (SchoolListOfClassObject) listClass.getItemAtPosition(position);
                TextView tvlassName = (TextView) view.findViewById(R.id.txt_class_name);
                ClassId = schoolListOfClassObject.getClassid();
                strClassName = schoolListOfClassObject.getClassName();
                tvlassName.setTextColor(getResources().getColor(R.color.app_green));
                respondialog.dismiss();
                txtClassselection.setTextColor(getResources().getColor(R.color.black));
                txtClassselection.setText(strClassName);
                txtClassselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);
                // Picking a class puts the section label back to its hint, so both the submit
                // check and a tap on the subject label demand that a section be picked again.
                txtSectionselection.setText(getString(R.string.section_spinner_hint));

            }
        });

        TextView txtDialogClose = (TextView)alterview.findViewById(R.id.txt_dialog_close);
        txtDialogClose.setTypeface(AppController.tazRegular);
        txtDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                respondialog.dismiss();
            }
        });
        respondialog.setContentView(alterview);
        respondialog.show();

    }
    /**
     * Shows a titleless dialog listing subjectlist. Tapping a row replaces SubjectId and
     * strSubjectName, tints the row green, closes the dialog and writes the subject name in black
     * on the subject label with the forward icon.
     */
    private void showDialogSubjectlist() {
        final Dialog respondialog = new Dialog(this);
        respondialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater = getLayoutInflater();
        View alterview = layoutInflater.inflate(R.layout.alterdialog_subjectlist, null);

        ListView listSubject = (ListView) alterview.findViewById(R.id.lst_subjectlist_data);
        schoolSubjectListAdapter = new SchoolListSubjectAdapter(act, subjectlist);
        listSubject.setAdapter(schoolSubjectListAdapter);
        listSubject.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                schoolListOfSubjectObject = (SchoolListOfSubjectObject) listSubject.getItemAtPosition(position);
                TextView tvSubjectName = (TextView) view.findViewById(R.id.txt_subject_name);
                SubjectId = schoolListOfSubjectObject.getSubjectId();
                strSubjectName = schoolListOfSubjectObject.getSubjectName();

                tvSubjectName.setTextColor(getResources().getColor(R.color.app_green));
                    respondialog.dismiss();
                txtSubjctselection.setTextColor(getResources().getColor(R.color.black));
                txtSubjctselection.setText(strSubjectName);
                txtSubjctselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);
            }
        });

        TextView txtDialogClose = (TextView)alterview.findViewById(R.id.txt_dialog_close);
        txtDialogClose.setTypeface(AppController.tazRegular);
        txtDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                respondialog.dismiss();
            }
        });
        respondialog.setContentView(alterview);
        respondialog.show();

    }
    /**
     * Fetches this teacher's classes, upserts each returned row into the class table and reloads
     * classlist from it. The dialog is shown as soon as any response arrives, before parsing, so
     * it first lists the earlier contents of classlist and is redrawn by notifyDataSetChanged
     * after the loop.
     */
    private void getClasseList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject objWord = new JSONObject();
        try {
            objWord.put(AppConfigApi.strTeacherId, teacher_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest postreq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetClassList, objWord,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        showDialogClasslist();
                        JSONArray objarray = null;
                        try {
                            // A response field holding the text false means no rows; anything else
                            // is read as an array, and if it is not one getJSONArray throws,
                            // leaving objarray null so the loop below is skipped.
                            if (response.getString("response").equalsIgnoreCase("false")) {

                            } else {
                                objarray = response.getJSONArray("response");
                                // MyDbSource.delete is called for the class table only on this
                                // non-false path, before the rows are written back.
                                MyDbSource.delete("class");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                        if (objarray != null && objarray.length() > 0) {
                            for (int i = 0; i < objarray.length(); i++) {
                                JSONObject jsonObjectReq;
                                // A JSONException inside one row, such as a missing class_id or
                                // class_name, skips only that row; rows before and after it are
                                // still stored.
                                try {
                                    jsonObjectReq = objarray.getJSONObject(i);

                                    String class_id = jsonObjectReq.getString("class_id");
                                    String className = jsonObjectReq.getString("class_name");

                                    contentValues.put("class_id", class_id);
                                    contentValues.put("class_teacher_id", teacher_id);
                                    contentValues.put("class_name", className);

                                    // Upsert keyed on class_id: a count of 0 inserts, otherwise
                                    // the existing row is updated. sqlEscapeString quotes the id,
                                    // so it is compared as a string literal, and duplicate ids in
                                    // one response end as a single row holding the last values.
                                    String selectQuery = "select * from class WHERE  class_id = " + DatabaseUtils.sqlEscapeString(class_id);
                                    Cursor countCursor = MyDbSource.getQueryResult(selectQuery);
                                    int cnt = countCursor.getCount();
                                    countCursor.close();
                                    if (cnt <= 0) {
                                        MyDbSource.insert("class", null, contentValues);
                                        contentValues.clear();
                                    } else {
                                        MyDbSource.update("class", contentValues, "class_id = " + DatabaseUtils.sqlEscapeString(class_id));
                                        contentValues.clear();
                                    }

                                    // Saveclasslist runs after each stored row, so classlist is
                                    // rebuilt once per row; the state after the last row is what
                                    // the adapter shows.
                                    Saveclasslist();

                                } catch (JSONException e) {

                                }

                            }
                            // Runs only when at least one row came back; with an empty or false
                            // response the open dialog keeps whatever classlist held before.
                            schoolClasslistAdapter.notifyDataSetChanged();
                        }
                    }

                }, new Response.ErrorListener() {
            // On failure classlist is reloaded from the stored class rows, but no dialog is
            // opened; the dialog appears only from a response.
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley", "Error");
                Utils.dismissProgress();
                isInternetOn();

                Saveclasslist();

            }
        })

        {
            // Adds a Content-Type header of application/x-www-form-urlencoded to this request's
            // headers; the section and subject requests add the same header.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");

                return headers;
            }

        };
        AppController.getInstance().cancelPendingRequests(RequestQueue.getClasslist);
        AppController.getInstance().addToRequestQueue(postreq, RequestQueue.getClasslist);
    }
    /**
     * Rebuilds classlist from the class rows of this teacher. CAST(class_name AS INTEGER) orders
     * names numerically, so "10" follows "9" rather than "1"; in SQLite a name without leading
     * digits casts to 0 and sorts first.
     */
    private void Saveclasslist() {
        String selectQuery = "SELECT * FROM class WHERE class_teacher_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(teacher_id)) + " ORDER BY CAST(class_name AS INTEGER) ASC";
        cursor = MyDbSource.getQueryResult(selectQuery);
        classlist.clear();
        // Listdata comes from our database
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfClassObject  schoolListOfClassObject = new SchoolListOfClassObject();
                schoolListOfClassObject.setClassid(cursor.getInt(cursor.getColumnIndex("class_id")));
                schoolListOfClassObject.setClassName(cursor.getString(cursor.getColumnIndex("class_name")));
                schoolListOfClassObject.setClassTeacherId(cursor.getInt(cursor.getColumnIndex("class_teacher_id")));

                classlist.add(schoolListOfClassObject);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }
    /**
     * Fetches sections for ClassId and this teacher and upserts them into the section table. No
     * table is cleared first, so stored sections build up across classes, and Savesectionlist
     * picks the current class's rows by class_id.
     */
    private void getSectionList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject objWord = new JSONObject();
        try {
            objWord.put(AppConfigApi.strClssId, ClassId);
            objWord.put(AppConfigApi.strTeacherId, teacher_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest postreq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetSatnderdList, objWord,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        showDialogSectionlist();
                        // objarray starts as an empty array rather than null, so the length check
                        // below also holds when parsing fails and simply skips the loop.
                        JSONArray objarray = new JSONArray();
                        try {
                            if (response.getString("response").equalsIgnoreCase("false")) {

                            } else {
                                objarray = response.getJSONArray("response");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                        if (objarray.length() > 0) {
                            for (int i = 0; i < objarray.length(); i++) {
                                JSONObject jsonObjectReq;
                                try {
                                    jsonObjectReq = objarray.getJSONObject(i);

                                    int section_id = jsonObjectReq.getInt("section_id");
                                    int class_id = jsonObjectReq.getInt("class_id");
                                    String section_alies = jsonObjectReq.getString("section_alies");
                                    String section_name = jsonObjectReq.getString("section_name");


                                    contentValues.put("section_id", section_id);
                                    contentValues.put("section_name", section_name);
                                    contentValues.put("section_alies", section_alies);
                                    contentValues.put("class_id", class_id);
                                    contentValues.put("section_teacher_id", teacher_id);
                                    // Upsert keyed on section_id, which is wrapped in quotes as a
                                    // string literal; each row is also tagged with this teacher's
                                    // id.
                                    String selectQuery = "select * from section WHERE  section_id = '"+section_id + "'";
                                    Cursor countCursor = MyDbSource.getQueryResult(selectQuery);
                                    int cnt = countCursor.getCount();
                                    countCursor.close();
                                    if (cnt <= 0) {
                                        MyDbSource.insert("section", null, contentValues);
                                        contentValues.clear();
                                    } else {
                                        MyDbSource.update("section", contentValues, "section_id = '" + section_id+"'");
                                        contentValues.clear();
                                    }

                                    // Rebuilds sectionlist after every stored row, as the class
                                    // fetch does.
                                    Savesectionlist();

                                } catch (JSONException e) {

                                }

                            }
                            // Runs only when rows came back; an empty or false response leaves the
                            // open dialog showing the earlier sectionlist.
                            schoolSectionListAdapter.notifyDataSetChanged();
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                isInternetOn();
                // On failure sectionlist is reloaded from stored rows for ClassId, but the dialog
                // is not opened.
                Savesectionlist();

            }
        })

        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");

                return headers;
            }

        };
        AppController.getInstance().cancelPendingRequests(RequestQueue.getSectionList);
        AppController.getInstance().addToRequestQueue(postreq, RequestQueue.getSectionList);
    }
    private void Savesectionlist() {
        // Stored sections of the selected class are read, newest id first, with no teacher filter.
        String selectQuery = "SELECT * FROM section WHERE class_id = " + ClassId + " ORDER BY section_id DESC";
        // The query result goes into the shared cursor field and is closed before returning, so
        // the field never holds an open cursor afterwards.
        cursor = MyDbSource.getQueryResult(selectQuery);
        sectionlist.clear();
        // Listdata comes from our database
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfSectionObject  schoolListOfSectionObject = new SchoolListOfSectionObject();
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
     * Fetches subjects for the chosen class, section and teacher. On a non-false response
     * MyDbSource.delete is called for the subject table, and the returned rows are written back,
     * each tagged with the current ClassId and teacher_id.
     */
    private void GetSubjectList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject objWord = new JSONObject();
        try {
            objWord.put(AppConfigApi.strClssId, ClassId);
            objWord.put(AppConfigApi.strTeacherId, teacher_id);
            objWord.put(AppConfigApi.strSectionId, SectionId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest postreq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetSubjectList, objWord,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                          Utils.Log("Subjetct *********************" + response);
                        Utils.dismissProgress();
                        showDialogSubjectlist();

                        JSONArray objarray = new JSONArray();
                        try {
                            if (response.getString("response").equalsIgnoreCase("false")) {

                            } else {
                                objarray = response.getJSONArray("response");
                                MyDbSource.delete("subject");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                        // Runs only when rows came back; on an empty or false response the subject
                        // dialog shows the earlier subjectlist.
                        if (objarray.length() > 0) {
                            for (int i = 0; i < objarray.length(); i++) {
                                JSONObject jsonObjectReq;
                                try {
                                    jsonObjectReq = objarray.getJSONObject(i);

                                    int Subject_id = jsonObjectReq.getInt("subject_id");
                                    String Subject_name = jsonObjectReq.getString("subject_name");


                                    contentValues.put("subject_id", Subject_id);
                                    contentValues.put("subject_name", Subject_name);
                                    contentValues.put("class_id", ClassId);
                                    contentValues.put("teacher_id",teacher_id);

                                    // Upsert keyed on subject_id, wrapped in quotes as a string
                                    // literal, the same pattern as the section rows.
                                    String selectQuery = "select * from subject WHERE  subject_id = '"+Subject_id + "'";
                                    Cursor countCursor = MyDbSource.getQueryResult(selectQuery);
                                    int cnt = countCursor.getCount();
                                    countCursor.close();
                                    if (cnt <= 0) {
                                        MyDbSource.insert("subject", null, contentValues);
                                        contentValues.clear();
                                    } else {
                                        MyDbSource.update("subject", contentValues, "subject_id = '" + Subject_id+"'");
                                        contentValues.clear();
                                    }

                                    // Rebuilds subjectlist after each stored row; the rebuild
                                    // after the last row is what the dialog shows.
                                    Savesubjectlist();

                                } catch (JSONException e) {

                                }

                            }
                            schoolSubjectListAdapter.notifyDataSetChanged();
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                isInternetOn();
                // On failure subjectlist is rebuilt from whatever the subject table last held;
                // Savesubjectlist does not filter, so those rows may have been stored for another
                // class or section.
                Savesubjectlist();
            }
        })

        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");

                return headers;
            }

        };
        AppController.getInstance().cancelPendingRequests(RequestQueue.getSubjectsList);
        AppController.getInstance().addToRequestQueue(postreq, RequestQueue.getSubjectsList);
    }
    /**
     * Reads every stored subject row, highest subject_id first, with no class, section or teacher
     * filter.
     */
    private void Savesubjectlist() {
        String selectQuery = "SELECT * FROM subject ORDER BY subject_id DESC";
        cursor = MyDbSource.getQueryResult(selectQuery);
        subjectlist.clear();
        // Listdata comes from our database
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfSubjectObject  schoolListOfSubjectObject = new SchoolListOfSubjectObject();
                schoolListOfSubjectObject.setSubjectId(cursor.getInt(cursor.getColumnIndex("subject_id")));
                schoolListOfSubjectObject.setClassId(cursor.getInt(cursor.getColumnIndex("class_id")));
                schoolListOfSubjectObject.setTeacherId(cursor.getInt(cursor.getColumnIndex("teacher_id")));
                schoolListOfSubjectObject.setSubjectName(cursor.getString(cursor.getColumnIndex("subject_name")));

                subjectlist.add(schoolListOfSubjectObject);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }
    /**
     * Shows the no-internet message for a long duration with a retry action whose listener has an
     * empty body; the action text takes the bg_apsent_leave color and the message the edt_color
     * color.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_no_internet),
                        Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string .str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

        // Changing action button text color
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));

        // Changing message text color
        View sbView = snackbar.getView();
        // snackbar_text is the message view inside the design library's Snackbar layout, found
        // here only to recolor it.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }
    /**
     * Shows the add-success message in the same style as the no-internet snackbar; with empty
     * action text the Snackbar shows no action button.
     */
    private void Addmsg() {
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_add_homewok_succes),
                        Snackbar.LENGTH_LONG)
                .setAction("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

        // Changing action button text color
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));

        // Changing message text color
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }
    /**
     * Called from each request's error listener to choose a message. If network type 0 or type 1
     * is connected or connecting, the failure is taken as a request error: a try-again alert is
     * shown unless the activity is finishing, and true is returned. Otherwise, if either type is
     * disconnected, the no-internet snackbar is shown and false returned. The callers here ignore
     * the result.
     */
    public final boolean isInternetOn() {

        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check for network connections
        NetworkInfo mobileInfo = connec.getNetworkInfo(0);
        // A null info for type 0 is treated as DISCONNECTED, which sends that case to the snackbar
        // branch unless type 1 is up.
        NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : NetworkInfo.State.DISCONNECTED;
        if (mobileState == NetworkInfo.State.CONNECTED
                || mobileState == NetworkInfo.State.CONNECTING
                || connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTING
                || connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED) {
            // if connected with internet

            if(!act.isFinishing()){
                UploadFaiedalterDailogMsg();
            }

            return true;

        } else if (mobileState == NetworkInfo.State.DISCONNECTED
                || connec.getNetworkInfo(1).getState() == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        // Reached only when neither network type is in any tested state, for example both
        // suspended; no message is shown then.
        return false;
    }
    /**
     * Alert shown when a request fails while a network is up; its OK button has an empty listener,
     * and pressing it just closes the alert.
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
     * Any touch event on the back icon or its container, including the first press, finishes the
     * activity. Returning false leaves the event to the view, so its click listener can run as
     * well.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == btnBack) {
            finish();
        } else if (v == linerBack) {
            finish();
        }
        return false;
    }
}
