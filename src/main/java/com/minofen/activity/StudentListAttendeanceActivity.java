/*
 * Shows one student's attendance for a chosen month as a calendar grid of absent and present days
 * plus a list of monthly totals, and caches each month in the local SQLite table "apsentdate".
 * Online, getAttendence posts roll number, class, month, year and school id; the response fills
 * absentList and presentList, writes or updates the month's row, and rebuilds the grid through
 * GetDates. Offline, GetDates rebuilds absentList from the cached row only. cal_month is the
 * shared position: anything that moves it must then call refreshCalendar, because every request
 * and every query reads CurrentYear, CurrentMounth and ParamMonth rather than the calendar itself.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.StudentListDateOfAttendenceAdapter;
import com.minofen.adapter.StudentListHistoryAttendenceAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.StudentAttendenceDateObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnRefreshListener so the swipe-down gesture on mSwipeRefreshAttendence calls
 * onRefresh.
 */
public class StudentListAttendeanceActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{
    public static final String TAG = StudentListAttendeanceActivity.class
            .getSimpleName();
    TextView txtactionTitale;
    private TextView tv_month;
    private ListView lv_android;
    /**
     * cal_month is the month on screen and is changed only by setNextMonth and setPreviousMonth.
     */
    public GregorianCalendar cal_month, cal_month_copy;
    /**
     * These are derived from cal_month: CurrentYear as "yyyy", CurrentMounth as the full localized
     * month name ("MMMM"), and ParamMonth as the two-digit month ("MM"). For example, the third
     * month gives ParamMonth "03". Together they key the cached rows and the request.
     */
    CharSequence CurrentYear, CurrentMounth;
    CharSequence ParamMonth;
    CoordinatorLayout coordinatorLayout;
    SwipeRefreshLayout mSwipeRefreshAttendence;
    TextView txtattendence, txtsun, txtmon, txttue, txtwed, txtthues, txtfri, txtsat;
    /**
     * The first five values come from the launching intent's extras. The atten* totals are
     * overwritten by each successful response.
     */
    String StudentClassId, StudentID, StudentRollno, attenstudentSectionId, attentotalDays, attenaveragePersentage,
            attenpresentDays, attenabsentDays, loginSchoolid;
    Toolbar mToolbar;
    FrameLayout frmPrev, frmNext;
    ImageView previous, next;
    Activity act;
    StudentListHistoryAttendenceAdapter studentAttendenceadpter;
    private StudentListDateOfAttendenceAdapter atttencecalAdapter;
    GridView gridview;
    /**
     * Shared by ApsentDateeSave and SaveData, which each reassign and close it. They run one after
     * the other and never nest.
     */
    Cursor cursor;
    Intent intent;
    MyDbSource myDbSource;
    /**
     * Reused across writes and cleared only after an insert. After an update it keeps its keys
     * until the next puts overwrite them.
     */
    ContentValues contentValues;
    /**
     * Backs the summary ListView. SaveData and onlySaveData clear and refill it, and callers then
     * notify studentAttendenceadpter.
     */
    private List<StudentAttendenceDateObject> attencaluetData = new ArrayList<StudentAttendenceDateObject>();
    /**
     * Absent and present dates are held as "yyyy-MM-dd" strings and handed to the grid adapter.
     */
    private List<String> absentList = new ArrayList<String>();
    private List<String> presentList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_view_attendeance);
        act = this;
        myDbSource = new MyDbSource(act);
        contentValues = new ContentValues();
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView)findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        intent = getIntent();
        // Assumes the intent carries extras; getExtras() returning null would throw here. Each
        // value is read by key, and a missing key gives null.
        StudentClassId = intent.getExtras().getString("class_id");
        StudentID = intent.getExtras().getString("student_id");
        StudentRollno = intent.getExtras().getString("student_roll_number");
        attenstudentSectionId = intent.getExtras().getString("student_section_id");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        mSwipeRefreshAttendence = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_attendence);
        txtattendence = (TextView)findViewById(R.id.txtattendnce);
        txtsun = (TextView)findViewById(R.id.txt_sun);
        txtmon = (TextView)findViewById(R.id.txt_mon);
        txttue = (TextView)findViewById(R.id.txt_tue);
        txtwed = (TextView)findViewById(R.id.txt_wed);
        txtthues = (TextView)findViewById(R.id.txt_thurs);
        txtfri = (TextView)findViewById(R.id.txt_fri);
        txtsat = (TextView)findViewById(R.id.txt_sat);
        txtfri.setTypeface(AppController.tazRegular);
        txtsat.setTypeface(AppController.tazRegular);
        txtthues.setTypeface(AppController.tazRegular);
        txtwed.setTypeface(AppController.tazRegular);
        txttue.setTypeface(AppController.tazRegular);
        txtsun.setTypeface(AppController.tazRegular);
        txtmon.setTypeface(AppController.tazRegular);
        txtattendence.setTypeface(AppController.tazRegular);
        frmPrev = (FrameLayout) findViewById(R.id.frm_prev);
        frmNext = (FrameLayout) findViewById(R.id.frm_next);
        // getInstance returns a calendar for the default locale and time zone, cast to
        // GregorianCalendar.
        cal_month = (GregorianCalendar) GregorianCalendar.getInstance();
        CurrentYear = DateFormat.format("yyyy", cal_month);
        CurrentMounth = DateFormat.format("MMMM", cal_month);
        ParamMonth = DateFormat.format("MM", cal_month);
        cal_month_copy = (GregorianCalendar) cal_month.clone();
        tv_month = (TextView) findViewById(R.id.tv_month);
        tv_month.setText(android.text.format.DateFormat.format("MMMM yyyy",
                cal_month));
        tv_month.setTypeface(AppController.tazRegular);
        gridview = (GridView) findViewById(R.id.gv_calendar);
        gridview.setClickable(false);
        gridview.setFocusable(false);
        // The grid adapter receives the calendar and both date lists. GetDates later replaces it
        // with a fresh instance.
        atttencecalAdapter = new StudentListDateOfAttendenceAdapter(act, cal_month,
                absentList, presentList);
        gridview.setAdapter(atttencecalAdapter);
        // Chooses between a network load and the cache. Whether a network is available is decided
        // by isInternetOnis, which also shows the no-internet snackbar when offline.
        if (isInternetOnis()) {
            getAttendence();
        } else {
            GetDates();
        }
        lv_android = (ListView) findViewById(R.id.lst_cal_data);
        lv_android.setClickable(false);
        lv_android.setFocusable(false);
        // The list adapter is created after the first load starts. This works because the network
        // response arrives asynchronously and only notifies the adapter from its callback.
        studentAttendenceadpter = new StudentListHistoryAttendenceAdapter(act, attencaluetData);
        lv_android.setAdapter(studentAttendenceadpter);

        /**
         * Showing Swipe Refresh animation on activity create
         * As animation won't start on onCreate, post runnable is used
         */
        mSwipeRefreshAttendence.setOnRefreshListener(this);

        // Repeats the load from onCreate. When online, the second getAttendence cancels requests
        // under the same tag before queueing, so only one request stays pending.
        mSwipeRefreshAttendence.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshAttendence.setRefreshing(true);
                if (isInternetOnis()) {
                    getAttendence();
                } else {
                    GetDates();
                }
            }
        });
        previous = (ImageView) findViewById(R.id.ib_prev);
        // The order matters. The month moves first, refreshCalendar recomputes the key strings,
        // GetDates shows the cached absences for the new month at once, getAttendence then fetches
        // fresh data, and SaveData reloads the summary list.
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPreviousMonth();
                refreshCalendar();
                refreshAttendence();
                GetDates();
                getAttendence();
                SaveData();
            }
        });
        next = (ImageView) findViewById(R.id.Ib_next);
        // Mirrors the previous-month handler step for step.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNextMonth();
                refreshCalendar();
                refreshAttendence();
                GetDates();
                getAttendence();
                SaveData();
            }
        });
    }

    // used for go Next Month and next month Attendence
    protected void setNextMonth() {
        // At the last month of the year, for example December, it jumps to January 1 of the next
        // year. set(year, month, 1) keeps the time-of-day fields. Otherwise Calendar.add moves one
        // month and clamps the day, so day 31 becomes the last day of a shorter month.
        if (cal_month.get(GregorianCalendar.MONTH) == cal_month
                .getActualMaximum(GregorianCalendar.MONTH)) {
            cal_month.set((cal_month.get(GregorianCalendar.YEAR) + 1),
                    cal_month.getActualMinimum(GregorianCalendar.MONTH), 1);
        } else {
            cal_month.add(GregorianCalendar.MONTH, 1);
        }
    }

    // used for go Previous Month and previous month Attendence
    protected void setPreviousMonth() {
        // At the first month of the year it jumps to the last month of the previous year on day 1.
        // Otherwise it subtracts one month.
        if (cal_month.get(GregorianCalendar.MONTH) == cal_month
                .getActualMinimum(GregorianCalendar.MONTH)) {
            cal_month.set((cal_month.get(GregorianCalendar.YEAR) - 1),
                    cal_month.getActualMaximum(GregorianCalendar.MONTH), 1);
        } else {
            cal_month.add(GregorianCalendar.MONTH, -1);
        }
    }

    // used for refresh previous and next month Attendence on Monthly calendar
    public void refreshCalendar() {
        // refreshDays runs before notifyDataSetChanged so the grid redraws with the adapter's
        // recomputed days.
        atttencecalAdapter.refreshDays();
        atttencecalAdapter.notifyDataSetChanged();

        tv_month.setText(android.text.format.DateFormat.format("MMMM yyyy",
                cal_month));
        // These are the only places, apart from onCreate, where ParamMonth is recomputed.
        // getAttendence refreshes only the year and the month name.
        CurrentYear = DateFormat.format("yyyy", cal_month);
        CurrentMounth = DateFormat.format("MMMM", cal_month);
        ParamMonth = DateFormat.format("MM", cal_month);
    }

    // used for refresh on month wise Attendence
    public void refreshAttendence() {
        // Relies on the list adapter's own refreshAtten followed by a redraw. The data in
        // attencaluetData is not touched here.
        studentAttendenceadpter.refreshAtten();
        studentAttendenceadpter.notifyDataSetChanged();
    }

    // get month Wise Attendence Click on Month net and perviews month
    private void getAttendence() {
        // The spinner is switched off again in both the success and error listeners.
        mSwipeRefreshAttendence.setRefreshing(true);
        CurrentYear = DateFormat.format("yyyy", cal_month);
        CurrentMounth = DateFormat.format("MMMM", cal_month);
        JSONObject jsonObject = new JSONObject();
        // If a put fails, the trace is printed and the request is still sent with whatever fields
        // were added before the failure.
        try {
            jsonObject.put(AppConfigApi.strGetParmAtdenStuRollno,StudentRollno);
            jsonObject.put(AppConfigApi.strClssId,StudentClassId);
            jsonObject.put(AppConfigApi.strGetParamattendenMoth, ParamMonth);
            jsonObject.put(AppConfigApi.strGetParamattendenYear, CurrentYear);
            jsonObject.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("attttt????????????" + jsonObject);
        // POSTs the JSON body. Volley delivers onResponse and onErrorResponse on the main thread,
        // so the views can be touched directly.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.strgetStudentAttendence, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.Log("Attende,,,,,," + response);
                mSwipeRefreshAttendence.setRefreshing(false);
                // Starts empty so that a missing or null "attendance" field leaves length 0 and
                // takes the else branch that clears the month.
                JSONArray jsonArray = new JSONArray();
                myDbSource.delete("apsentdate");
                try {
                    // "totaldays", "average_persentge", "present_days" and "absent_days" are
                    // required. A missing one throws to the outer catch, which skips all caching
                    // and SaveData, though the list is still notified.
                    JSONObject jsonObject_1 = response.getJSONObject("response_1");
                    attentotalDays = jsonObject_1.getString("totaldays");
                    attenaveragePersentage = jsonObject_1.getString("average_persentge");
                    attenpresentDays = jsonObject_1.getString("present_days");
                    attenabsentDays = jsonObject_1.getString("absent_days");
                    Utils.Log("sys     ,,,,,," + jsonObject_1);
                    // The value is discarded, but a response without "response_2" throws here and
                    // aborts the handler in the same way.
                    response.getString("response_2");
                    // getString throws if "attendance" is absent from response_1, so the key must
                    // exist even when its value is null.
                    String strApsentDate = jsonObject_1.getString("attendance");
                    if (jsonObject_1.has("attendance") && !jsonObject_1.isNull("attendance")) {
                        jsonArray = jsonObject_1.getJSONArray("attendance");
                    }
                    Utils.Log("jsonArrayo     ,,,,,," + jsonArray);
                    // isNull is true both when the top-level response lacks "attendance" and when
                    // that key holds null. It reads the outer response, not jsonObject_1.
                    if (response.isNull("attendance")) {
                        Utils.Log("response_2     ,,,,,," + strApsentDate);
                        contentValues.put("student_id", StudentID);
                        contentValues.put("mounth_year", CurrentMounth.toString());
                        contentValues.put("absent_days", attenabsentDays);
                        contentValues.put("mounth", ParamMonth.toString());
                        contentValues.put("average_persentge", attenaveragePersentage);
                        contentValues.put("present_days", attenpresentDays);
                        contentValues.put("totaldays", attentotalDays);
                        contentValues.put("year", CurrentYear.toString());
                        // Looks for an existing row for this student and month. Only StudentID is
                        // escaped; the other parts are produced by DateFormat.
                        String StringQuery = "select * from apsentdate WHERE student_id = "
                                + DatabaseUtils.sqlEscapeString(StudentID)
                                + " AND mounth_year ='"
                                + CurrentMounth + "'  AND year = '"
                                + CurrentYear + "'  AND mounth = '"
                                + ParamMonth + "'";
                        Cursor countCursor = myDbSource.getQueryResult(StringQuery);
                        int NumberOfRows = countCursor.getCount();
                        countCursor.close();
                        // When the row exists, only apsent_date is blanked and the totals stay as
                        // stored. Otherwise the totals are inserted as a new row.
                        if (NumberOfRows > 0) {
                            myDbSource.executeSQL("UPDATE apsentdate SET apsent_date="
                                    + "''" + " WHERE student_id="
                                    + DatabaseUtils.sqlEscapeString(StudentID)
                                    + " AND  mounth_year='"
                                    + CurrentMounth + "'  AND year = '"
                                    + CurrentYear + "'  AND mounth = '"
                                    + ParamMonth + "'");
                        } else {
                            myDbSource.insert("apsentdate", null, contentValues);
                            contentValues.clear();
                        }
                    }
                    Utils.Log("jsonArray     ,,,,,," + jsonArray);
                    if (jsonArray.length() > 0) {
                        // The lists are cleared once before the loop so they hold only this
                        // response's days.
                        absentList.clear();
                        presentList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // a bad entry is logged and skipped, the rest of the month is still processed
                            try {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                if (jsonObject_1.has("attendance") && !jsonObject_1.isNull("attendance")) {
                                    Utils.Log("getDate     ,,,,,," + jsonObject);
                                    // A value of "1" is sorted into absentList and anything else
                                    // into presentList. getString also turns a numeric 1 into "1".
                                    String strAttndenceFlag = jsonObject.getString("is_present");
                                    String strSdate = jsonObject.getString("date_of_attendance");
                                    if (strSdate != null && !strSdate.isEmpty()) {
                                        Utils.Log(" strSqliteDate  = " + strSdate);
                                        // Parsing and then formatting with the same pattern gives
                                        // zero-padded month and day fields. This normalizes the
                                        // string before it is stored or compared.
                                        java.text.DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                                        Date result = null;
                                        try {
                                            result = df.parse(strSdate);
                                        } catch (Exception E) {
                                            result = null;
                                            E.printStackTrace();
                                        }
                                        Calendar cAttend = Calendar.getInstance();
                                        cAttend.setTime(result);
                                        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
                                        String FinalDate = dateFormatter.format(cAttend.getTime());
                                        Utils.Log("finalDate = ==========>" + FinalDate);
                                        if (strAttndenceFlag.equals("1")) {
                                            absentList.add(FinalDate);
                                            Utils.Log("Asenttt @@@@@@@@@@@");
                                        } else {
                                            presentList.add(FinalDate);
                                            Utils.Log("Present @@@@@@@@@@@");
                                        }
                                        String result_1 = FinalDate.toString();
                                        Utils.Log("result ..." + result_1);
                                    }
                                    // List.toString gives "[a, b]", and cutting the first and last
                                    // characters leaves "a, b". An empty list gives "[]" and so
                                    // "". GetDates reverses this by removing spaces and splitting
                                    // on commas.
                                    String apsentArryList = absentList.toString();
                                    String presentArryList = presentList.toString();
                                    Utils.Log("Abs Att..." + absentList);
                                    Utils.Log("Pres Att..." + presentList);
                                    String result_Aped = apsentArryList.substring(1,
                                            apsentArryList.length() - 1);
                                    String tour_dates_1 = result_Aped.toString();
                                    String result_Prest = presentArryList.substring(1,
                                            presentArryList.length() - 1);
                                    String tour_dates_Present = result_Prest.toString();
                                    Utils.Log("apsentArryList ..." + tour_dates_1);
                                    Utils.Log("presentArryList ..." + tour_dates_Present);
                                    // The row is written on every iteration with the lists so far.
                                    // With three entries and no cached row, the first pass inserts
                                    // everything, and the next two only update apsent_date.
                                    // present_date and the totals are therefore stored only at
                                    // insert time.
                                    contentValues.put("present_date", tour_dates_Present);
                                    contentValues.put("apsent_date", tour_dates_1);
                                    contentValues.put("attendence_flag", strAttndenceFlag);
                                    contentValues.put("student_id", StudentID);
                                    contentValues.put("mounth_year", CurrentMounth.toString());
                                    contentValues.put("absent_days", attenabsentDays);
                                    contentValues.put("mounth", ParamMonth.toString());
                                    contentValues.put("average_persentge", attenaveragePersentage);
                                    contentValues.put("present_days", attenpresentDays);
                                    contentValues.put("totaldays", attentotalDays);
                                    contentValues.put("year", CurrentYear.toString());
                                    String StringQuery = "select * from apsentdate WHERE student_id = "
                                            + DatabaseUtils.sqlEscapeString(StudentID)
                                            + " AND mounth_year ='"
                                            + CurrentMounth + "'  AND year = '"
                                            + CurrentYear + "'  AND mounth = '"
                                            + ParamMonth + "'";
                                    Cursor countCursor = myDbSource.getQueryResult(StringQuery);
                                    int NumberOfRows = countCursor.getCount();
                                    countCursor.close();
                                    if (NumberOfRows > 0) {
                                        myDbSource.executeSQL("UPDATE apsentdate SET apsent_date="
                                                + DatabaseUtils.sqlEscapeString(tour_dates_1) + " WHERE student_id= "
                                                + DatabaseUtils.sqlEscapeString(StudentID)
                                                + " AND  mounth_year='"
                                                + CurrentMounth + "'  AND year = '"
                                                + CurrentYear + "'  AND mounth = '"
                                                + ParamMonth + "'");
                                    } else {
                                        myDbSource.insert("apsentdate", null, contentValues);
                                        contentValues.clear();
                                    }
                                }
                                // Runs once per entry. It rebuilds absentList from the apsent_date
                                // just stored and recreates the grid adapter, so the grid reflects
                                // each entry as it is processed.
                                GetDates();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // No daily entries for this month: the cached absences are blanked, both
                        // lists are emptied and the grid is redrawn.
                        myDbSource.executeSQL("UPDATE apsentdate SET apsent_date="
                                + "''" + " WHERE student_id="
                                + DatabaseUtils.sqlEscapeString(StudentID)
                                + " AND  mounth_year='"
                                + CurrentMounth + "'  AND year = '"
                                + CurrentYear + "'  AND mounth = '"
                                + ParamMonth + "'");

                        absentList.clear();
                        presentList.clear();
                        atttencecalAdapter.notifyDataSetChanged();
                    }
                    // Reloads the summary rows for the current month into attencaluetData before
                    // the notify below redraws the list.
                    SaveData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                studentAttendenceadpter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Dismiss the progress dialog
                Utils.dismissProgress();
                // On failure the cached totals are shown. isInternetOn then offers a retry message
                // if a network is up, or the snackbar if not; its return value is ignored.
                SaveData();
                studentAttendenceadpter.notifyDataSetChanged();
                isInternetOn();
                mSwipeRefreshAttendence.setRefreshing(false);
            }
        }){
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // This map replaces Volley's default empty header map for this request.
                HashMap<String,String> headers = new HashMap<String, String>();
                headers.put("Content-Type","application/x-www-form-urlencoded");
                return headers;
            }
        };

        // Cancels anything still queued under the same tag first, so repeated month changes or
        // refreshes leave only the latest request to answer.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getStudentAttendenceDetails);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.getStudentAttendenceDetails);
    }

    // Get Date of Attendence save activity
    public StudentAttendenceDateObject ApsentDateeSave() {
        // Returns the last matching row, because each pass overwrites AtdenceObject, or null when
        // nothing matches. Here year and mounth are compared without quotes, unlike in the queries
        // of getAttendence.
        StudentAttendenceDateObject AtdenceObject = null;
        String str = "SELECT * FROM apsentdate WHERE " + "mounth_year"
                + " = '" + CurrentMounth + "'  AND " + "student_id"
                + " = " + DatabaseUtils.sqlEscapeString(StudentID) + "  AND " + "year" + " = "
                + CurrentYear + "  AND " + "mounth" + " = "
                + ParamMonth;
        // Uses the shared cursor field and closes it before returning.
        cursor = myDbSource.getQueryResult(str);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                AtdenceObject = new StudentAttendenceDateObject();
                AtdenceObject.setDateid(cursor.getInt(cursor.getColumnIndex("date_id")));
                AtdenceObject.setPresentDate(cursor.getString(cursor.getColumnIndex("present_date")));
                AtdenceObject.setApsentDate(cursor.getString(cursor.getColumnIndex("apsent_date")));
                AtdenceObject.setAttendenceFlag(cursor.getString(cursor.getColumnIndex("attendence_flag")));
                AtdenceObject.setStudentId(cursor.getInt(cursor.getColumnIndex("student_id")));
                AtdenceObject.setYear(cursor.getString(cursor.getColumnIndex("year")));
            }
        }
        if (cursor != null)
            cursor.close();
        return AtdenceObject;
    }

    // only fetch Save month wise Attendence on the list
    public void onlySaveData() {
        // Fills attencaluetData with the totals of every row for the current student and month. It
        // clears first, so it ends empty when no row matches.
        String str = "SELECT * FROM apsentdate WHERE " + "mounth_year"
                + " = '" + CurrentMounth + "'  AND " + "student_id"
                + " = " + DatabaseUtils.sqlEscapeString(StudentID) + "  AND " + "year" + " = "
                + CurrentYear + "  AND " + "mounth" + " = "
                + ParamMonth;
        Cursor cursor = myDbSource.getQueryResult(str);
        attencaluetData.clear();
        // moveToFirst is false on an empty result, so the loop body never runs.
        if (cursor.moveToFirst()) {
            do {
                StudentAttendenceDateObject AtdenceObject = new StudentAttendenceDateObject();
                AtdenceObject.setTotalAbsentday(cursor.getString(cursor.getColumnIndex("absent_days")));
                AtdenceObject.setTotalPresentday(cursor.getString(cursor.getColumnIndex("present_days")));
                AtdenceObject.setTotalWorkingday(cursor.getString(cursor.getColumnIndex("totaldays")));
                AtdenceObject.setTotalAvreagePersentag(cursor.getString(cursor.getColumnIndex("average_persentge")));
                attencaluetData.add(AtdenceObject);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Each pass calls onlySaveData, which clears the list and refills it with the current month's
     * rows. For example, a table of three rows, one of them for this month, ends with one entry.
     * An empty table leaves the list empty.
     */
    public void SaveData() {
        cursor = myDbSource.getQueryResult("SELECT * FROM apsentdate");
        attencaluetData.clear();
        if (cursor.moveToFirst()) {
            do {
                StudentAttendenceDateObject AtdenceObject = new StudentAttendenceDateObject();
                AtdenceObject.setTotalAbsentday(cursor.getString(cursor.getColumnIndex("absent_days")));
                AtdenceObject.setTotalPresentday(cursor.getString(cursor.getColumnIndex("present_days")));
                AtdenceObject.setTotalWorkingday(cursor.getString(cursor.getColumnIndex("totaldays")));
                AtdenceObject.setTotalAvreagePersentag(cursor.getString(cursor.getColumnIndex("average_persentge")));
                attencaluetData.add(AtdenceObject);
                onlySaveData();
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    // called when the request fails: shows a retry dialog if still connected
    public final boolean isInternetOn() {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec = null;
        connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // Mobile and Wi-Fi are checked separately through the per-type NetworkInfo objects.
        if (hasState(mobile, NetworkInfo.State.CONNECTED)
                || hasState(mobile, NetworkInfo.State.CONNECTING)
                || hasState(wifi, NetworkInfo.State.CONNECTING)
                || hasState(wifi, NetworkInfo.State.CONNECTED)) {
            // connected, so return true
            if (!act.isFinishing()) {
                // show alert Dilog
                UploadFaiedalterDailogMsg();
            }
            return true;
        } else if (hasState(mobile, NetworkInfo.State.DISCONNECTED)
                || hasState(wifi, NetworkInfo.State.DISCONNECTED)) {
            Snackbar();

        }
        return false;
    }

    // check internet connected
    public final boolean isInternetOnis() {

        // get Connectivity Manager object to check connection
        ConnectivityManager connec = null;
        connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (hasState(mobile, NetworkInfo.State.CONNECTED)
                || hasState(mobile, NetworkInfo.State.CONNECTING)
                || hasState(wifi, NetworkInfo.State.CONNECTING)
                || hasState(wifi, NetworkInfo.State.CONNECTED)) {
            // connected, so return true
            return true;
        } else if (hasState(mobile, NetworkInfo.State.DISCONNECTED)
                || hasState(wifi, NetworkInfo.State.DISCONNECTED)) {
            Snackbar();

        }

        return false;
    }

    /**
     * getNetworkInfo can return null for a network type the device lacks, so a null info counts as
     * not in the given state.
     */
    private static boolean hasState(NetworkInfo info, NetworkInfo.State state) {
        return info != null && info.getState() == state;
    }

    // Upload AlterDailogMsg
    private void UploadFaiedalterDailogMsg()
    {
        // The OK listener is empty; the dialog's standard button handling dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        AlertDialog alert = builder.create();
        alert.setMessage(getResources().getString(R.string.str_sorry_try_again));
        alert.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alert.show();
    }

    // get Date of Attendence activity save
    public void GetDates() {
        // If the cached row exists but its apsent_date is null, the length check throws. The catch
        // then leaves absentList with its previous contents, because the clear below never runs.
        try {
            // When no row matches the current month, this returns null, and absentList ends up
            // empty.
            StudentAttendenceDateObject DateAtdencee = ApsentDateeSave();
            Utils.Log("??????????????" + (DateAtdencee != null ? DateAtdencee.getApsentDate() : null));
            List<String> AtendenceList = null;
            if (DateAtdencee != null && DateAtdencee.getApsentDate().length() > 0) {
                // Turns the stored form back into a list, for example "d1, d2" into ["d1", "d2"].
                AtendenceList = new ArrayList<String>(Arrays.asList(DateAtdencee.getApsentDate().replace(" ", "").split(",")));
            }
            absentList.clear();
            if(AtendenceList != null)
                absentList.addAll(AtendenceList);

        } catch (NullPointerException el) {
            el.printStackTrace();
        }

        // A new adapter is built each time with the current cal_month, instead of notifying the
        // old one.
        atttencecalAdapter = new StudentListDateOfAttendenceAdapter(act, cal_month,
                absentList, presentList);
        gridview.setAdapter(atttencecalAdapter);
        // Refreshes attencaluetData, but the list adapter is not notified here; the callers that
        // need a redraw do that.
        SaveData();

    }

    private void Snackbar() {
        // The retry action's listener is empty, so tapping it only dismisses the snackbar.
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });


// Changing action button text color
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));

        View sbView = snackbar.getView();

// Changing message text color
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));

        snackbar.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow (android.R.id.home) closes the activity.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onRefresh() {
        // The swipe gesture takes the same network-or-cache choice as the first load in onCreate.
        if (isInternetOnis()) {
            getAttendence();
        } else {
            GetDates();
        }
    }
}
