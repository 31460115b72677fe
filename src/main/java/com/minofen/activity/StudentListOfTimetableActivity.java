/*
 * Shows the timetable of one class for a weekday the user picks, with the class id and school id
 * read from the launching intent. Picking a date in a dialog limited to today or later writes that
 * date's weekday name into txtDayname. That text then keys both a POST to the timetable service
 * and the local "timetable" table. Server rows are inserted or updated in that table by
 * timetable_id, and after each reply or failure the on-screen list is rebuilt from the table
 * rather than from the response. On a network error the cached rows for the day are shown,
 * followed by a try-again dialog or a no-internet snackbar depending on connectivity, and tapping
 * a row opens ViewTimetableDetailActivity with that row's object.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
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
import com.minofen.adapter.StudentListTimetableAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.StudentListTimtableObject;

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
 * Implements the click listener itself so the three day-selection views can share one onClick.
 */
public class StudentListOfTimetableActivity extends AppCompatActivity implements View.OnClickListener {

    Activity act;

    private static final int ENTER_DATA_REQUEST_CODE = 1;
    ListView lstMon;
    Cursor cursor;
    MyDbSource myDbSource;
    SimpleDateFormat df;
    /**
     * Sent with each request and used as the class_id filter of the local query.
     */
    int Classid;
    String loginSchoolid;
    public SQLiteDatabase db;
    TextView txtDayname, txtactionTitale;
    TextView txtDayselection;
    /**
     * Filled by selectDate only to preselect today in the picker.
     */
    private int admincirYear, admincirMonth, admincirDay;
    /**
     * Shared by every loop iteration of the response handler; it is cleared after each insert or
     * update so one row's values never carry into the next.
     */
    ContentValues contentValues;
    RelativeLayout layoutDay;
    String formattedDate, dayOfWeek;
    Drawable icForwrd;
    Intent intent;
    CoordinatorLayout coordinatorLayout;
    Date currentdate;

    /**
     * The same list instance is held by timetableAdapter, so it is changed in place and the
     * adapter notified; assigning a new list here would leave the adapter showing the old one.
     */
    private List<StudentListTimtableObject> timetableviewItems
            = new ArrayList<StudentListTimtableObject>();
    /**
     * Holds the row last tapped; it is set in the item click listener just before being passed on.
     */
    StudentListTimtableObject object;
    StudentListTimetableAdapter timetableAdapter;
    int countersection = 0;
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_list_oftimetable);
        act = this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // set the toolbar
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        intent = getIntent();
        // Both extras arrive as strings; the class id is parsed to int here, so a missing or
        // non-numeric "stClassid" throws during onCreate.
        Classid = Integer.parseInt(intent.getExtras().getString("stClassid"));
        loginSchoolid = intent.getExtras().getString("loginSchoolid");

        txtactionTitale.setText("Timetable");

        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();

        //  currentdate
        Calendar c = Calendar.getInstance();
        df = new SimpleDateFormat("dd-MM-yyyy");
        formattedDate = df.format(c.getTime());

        // Midnight of today, later used as the picker's lower bound.
        currentdate = getDate();
        icForwrd = getResources().getDrawable(R.drawable.ic_cir_spinner);
        // coordinatorLayout
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        txtDayselection = (TextView) findViewById(R.id.txt_day_selct);
        txtDayselection.setTypeface(AppController.tazRegular);
        txtDayselection.setOnClickListener(this);

        txtDayname = (TextView) findViewById(R.id.txt_day_selection);
        txtDayname.setTypeface(AppController.tazRegular);
        txtDayname.setOnClickListener(this);

        layoutDay = (RelativeLayout) findViewById(R.id.layout_day);
        layoutDay.setOnClickListener(this);

        // This row is shown until the first load, because SaveTimtabletable clears the list before
        // refilling it.
        StudentListTimtableObject object = new StudentListTimtableObject(1, "Monday", "11:00 am",
                "MATHS", "11 A", "11 A",
                "Before you start this class.", 1, 1, "Sample Teacher",
                "12-03-2017", "11:00 am", "12:00 am", 2);

        timetableviewItems.add(object);

        lstMon = (ListView) findViewById(R.id.lst_monday);
        timetableAdapter = new StudentListTimetableAdapter(act, timetableviewItems);
        lstMon.setAdapter(timetableAdapter);
        lstMon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The tapped item is put into the intent as an extra, which the language only
                // allows for a Serializable or Parcelable type.
                StudentListOfTimetableActivity.this.object = (StudentListTimtableObject) lstMon.getItemAtPosition(position);
                intent = new Intent(act, ViewTimetableDetailActivity.class);
                intent.putExtra("Timtableobj", StudentListOfTimetableActivity.this.object);
                act.startActivity(intent);
            }
        });

    }


    /**
     * Formats the current moment with day, month and year only and parses it back, which drops the
     * time of day, so 15:40 becomes 00:00 of the same day. The same Locale.US formatter does both
     * steps, so the month abbreviation round-trips whatever the device language; on a
     * ParseException the unmodified current moment is returned.
     */
    public static java.util.Date getDate() {
        java.util.Date retdate = new java.util.Date();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            retdate = sdf.parse(sdf.format(new java.util.Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return retdate;
    }

    @Override
    public void onClick(View view) {
        // Each of the three ids opens the same date picker, so a tap anywhere on the day row
        // behaves alike.
        switch (view.getId()) {
            case R.id.layout_day:
                selectDate();
                break;

            case R.id.txt_day_selct:
                selectDate();
                break;

            case R.id.txt_day_selection:
                selectDate();
                break;
        }
    }

    // JSON for Getting Timetable List
    private void getlistTimetable() {
        // The progress dialog is dismissed in both the success and the error listener. The body
        // reads the current text of txtDayname, so this must run after the day name has been set.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject obj = new JSONObject();
        try {
            obj.put(AppConfigApi.strClssId, Classid);
            obj.put(AppConfigApi.strDayTimetable, txtDayname.getText().toString());
            obj.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonOBJRequest = new JsonObjectRequest(
                Request.Method.POST, AppConfigApi.strgetTimetable, obj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        JSONArray jsonArray;
                        try {

                            // When "response" is the string "false", the cached rows for the day
                            // are displayed; the getJSONArray call below cannot read that string
                            // as an array, so the outer catch ends the handler there.
                            if (response.getString("response").equalsIgnoreCase("false")) {
                                Utils.Log("kv");
                                // A day without periods shows none.
                                SaveTimtabletable();
                                timetableAdapter.notifyDataSetChanged();
                            }

                            if (response.has("response")) {
                                jsonArray = response.getJSONArray("response");
                            } else {
                                jsonArray = new JSONArray();
                            }

                            Utils.Log("Timetable,,,,,,,,,,,,,,,,,,,," + jsonArray);

                            // An empty array skips the loop and leaves the displayed list and
                            // adapter untouched.
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    try {
                                        // Every field is read before any put into contentValues,
                                        // so a missing or mistyped field throws before
                                        // contentValues is touched and the inner catch skips just
                                        // that element.
                                        JSONObject c = jsonArray.getJSONObject(i);
                                        Utils.Log("Time,,,,,,,,,,,,,,,,,,,," + c);
                                        int timeid = c.getInt("timetable_id");
                                        int clssid = c.getInt("class_id");
                                        String subject = c.getString("subject_name");
                                        int sectionid = c.getInt("section_id");
                                        int teacherid = c.getInt("teacher_id");
                                        int subjectid = c.getInt("subject_id");
                                        String date = c.getString("date");
                                        String description = c.getString("description");
                                        String classname = c.getString("class_name");
                                        String sectionname = c.getString("section_name");
                                        String dayname = c.getString("dayname");
                                        String satarttime = c.getString("satarttime");
                                        String endtime = c.getString("endtime");
                                        String teachername = c.getString("teacher_name");


                                        contentValues.put("timetable_id", timeid);
                                        contentValues.put("class_id", clssid);
                                        contentValues.put("subject_name", subject);
                                        contentValues.put("section_id", sectionid);
                                        contentValues.put("teacher_id", teacherid);
                                        contentValues.put("subject_id", subjectid);
                                        contentValues.put("date", date);
                                        contentValues.put("description", description);
                                        contentValues.put("class_name", classname);
                                        contentValues.put("section_name", sectionname);
                                        contentValues.put("dayname", dayname);
                                        contentValues.put("satarttime", satarttime);
                                        contentValues.put("endtime", endtime);
                                        contentValues.put("teacher_name", teachername);


                                        // An existing row with this timetable_id means update,
                                        // none means insert, so repeated loads of a day keep one
                                        // row per id. The id is an int, so the concatenated SQL
                                        // holds only digits.
                                        String strQuery = "select * from timetable WHERE  timetable_id = '" + timeid + "'";
                                        Cursor cur = MyDbSource.getQueryResult(strQuery);
                                        if (cur.getCount() <= 0) {
                                            MyDbSource.insert("timetable", null, contentValues);
                                            contentValues.clear();
                                        } else {
                                            MyDbSource.update("timetable", contentValues, "timetable_id = '" + timeid + "'");
                                            contentValues.clear();
                                        }
                                        cur.close();
                                        // Rebuilds the list from the table after each element; the
                                        // rebuild after the final element is what the screen shows
                                        // once the adapter is notified below.
                                        SaveTimtabletable();

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }

                                // The list was changed in place by SaveTimtabletable, so the
                                // adapter must be told to redraw.
                                timetableAdapter.notifyDataSetChanged();


                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // On any failure the day's cached rows are shown, then connectivity decides between
            // the try-again dialog and the no-internet snackbar.
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                SaveTimtabletable();
                timetableAdapter.notifyDataSetChanged();
                isInternetOn();
            }
        }) {
            // Replaces the headers Volley would send with a single Content-Type entry.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        // tag used to cancel and queue this request
        int requestTag = 48;
        // Adding request to request queue
        AppController.getInstance().cancelPendingRequests(requestTag);
        // Queued under tag 48, the same tag passed to cancelPendingRequests just before, so each
        // call first cancels earlier requests of this screen still pending under that tag.
        AppController.getInstance().addToRequestQueue(jsonOBJRequest, requestTag);
    }


    // Date Picker method


    private void selectDate() {
        // Today's date serves only as the dialog's initial selection.
        final Calendar cal = Calendar.getInstance();
        admincirYear = cal.get(Calendar.YEAR);
        admincirMonth = cal.get(Calendar.MONTH);
        admincirDay = cal.get(Calendar.DAY_OF_MONTH);
        // For open DatePicker dialog
        DatePickerDialog dpd = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month,
                                          int day) {

                        // EEEE yields the full weekday name in the device's default locale; that
                        // exact text goes to the server and into the dayname filter of the local
                        // query, so it has to match the dayname values stored from the server.
                        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE");
                        Date date = new Date(year, month, day - 1); // detect day
                        // of appointment
                        // date
                        dayOfWeek = dayFormat.format(date); // day in string form

                        txtDayname.setTextColor(getResources().getColor(R.color.appbg));
                        txtDayname.setText(dayOfWeek);
                        // Runs after txtDayname is set because the request reads the day name from
                        // it.
                        getlistTimetable();

                    }
                }, admincirYear, admincirMonth, admincirDay);
        // The minimum is today's midnight from getDate, so today stays selectable while earlier
        // days are disabled.
        dpd.getDatePicker().setMinDate(currentdate.getTime());
        dpd.show();
    }

    // Load the locally saved timetable into the list
    private void SaveTimtabletable() {
        // Loads the stored rows of this class for the day shown. The list is cleared first, so a
        // day without rows leaves an empty list.
        cursor = MyDbSource.db.rawQuery("SELECT * FROM timetable WHERE class_id = ? AND dayname = ?",
                new String[]{String.valueOf(Classid), txtDayname.getText().toString()});
        timetableviewItems.clear();
        if (cursor.moveToFirst()) {
            do {

                // Columns are looked up by name through getColumnIndex, so their order in the
                // table does not matter; the description column fills the object's place field.
                StudentListTimtableObject objTimtable = new StudentListTimtableObject();
                objTimtable.setTimtableId(cursor.getInt(cursor
                        .getColumnIndex("timetable_id")));
                objTimtable.setDate(cursor.getString(cursor
                        .getColumnIndex("date")));
                objTimtable.setPlace(cursor.getString(cursor
                        .getColumnIndex("description")));
                objTimtable.setStartTime(cursor.getString(cursor
                        .getColumnIndex("satarttime")));
                objTimtable.setEndTime(cursor.getString(cursor
                        .getColumnIndex("endtime")));
                objTimtable.setTeacherName(cursor.getString(cursor
                        .getColumnIndex("teacher_name")));
                objTimtable.setDayname(cursor.getString(cursor
                        .getColumnIndex("dayname")));
                objTimtable.setClassname(cursor.getString(cursor
                        .getColumnIndex("class_name")));
                objTimtable.setClassId(cursor.getInt(cursor
                        .getColumnIndex("class_id")));
                objTimtable.setSectionId(cursor.getInt(cursor
                        .getColumnIndex("section_id")));
                objTimtable.setSectionName(cursor.getString(cursor
                        .getColumnIndex("section_name")));
                objTimtable.setSubjectname(cursor.getString(cursor
                        .getColumnIndex("subject_name")));
                objTimtable.setSubjectId(cursor.getInt(cursor
                        .getColumnIndex("subject_id")));
                timetableviewItems.add(objTimtable);

            } while (cursor.moveToNext());
        }
        // The cursor field is reused on every call, so it is closed before returning.
        cursor.close();

    }

    /**
     * Called in this class only from the request's error listener. Network types 0 and 1 are
     * mobile and Wi-Fi in ConnectivityManager. If either is connected or connecting, a failed
     * request with a network present shows the try-again dialog and true is returned; if either is
     * disconnected, the no-internet snackbar shows. When neither matches, for example both report
     * UNKNOWN, nothing is shown and false is returned.
     */
    public final boolean isInternetOn() {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getSystemService(getBaseContext().CONNECTIVITY_SERVICE);
        // Check for network connections
        if (networkState(connec, 0) == NetworkInfo.State.CONNECTED
                || networkState(connec, 0) == NetworkInfo.State.CONNECTING
                || networkState(connec, 1) == NetworkInfo.State.CONNECTING
                || networkState(connec, 1) == NetworkInfo.State.CONNECTED) {

            // The reply may arrive after the user has left, and a dialog cannot be shown on a
            // finishing activity, so it is skipped then.
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }

            // if connected with internet

            return true;

        } else if (networkState(connec, 0) == NetworkInfo.State.DISCONNECTED
                || networkState(connec, 1) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        return false;
    }

    /**
     * getNetworkInfo can return null for a type the device lacks, such as mobile on a Wi-Fi-only
     * device; mapping that to UNKNOWN keeps the state comparisons from dereferencing null.
     */
    private static NetworkInfo.State networkState(ConnectivityManager connec, int type) {
        NetworkInfo info = connec.getNetworkInfo(type);
        return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
    }

    private void UploadFaiedalterDailogMsg() {
        AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_sorry_try_again));
        // The OK listener does nothing; the dialog closes by itself when the button is pressed.
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, arrives as android.R.id.home and simply
        // finishes this screen.
        int i = item.getItemId();
        if (i == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the no-internet message for a long duration, anchored to coordinatorLayout.
     */
    private void Snackbar() {
        Snackbar snack = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        snack.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snack.getView();
        // The message text view is found by id inside the snackbar's own view so its colour can be
        // set; the action colour is set separately above.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snack.show();
    }


}
