/*
 * Shows a school's holiday list, kept in a local "holidays" table and refreshed from a server.
 * getHolidaylist posts the school id from the launching intent to the holiday-list endpoint. Each
 * returned entry has its dates turned from year-first to day-first and is inserted or updated by
 * holidays_id. SaveHolidaylist then reloads the table into arrHoliday, the list the adapter was
 * built with, and notifyDataSetChanged redraws it. On a network error the table is shown as it
 * stands, and isInternetOn picks a dialog or a snackbar.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.SchoolListHolidayAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.SchoolListOfHolidayObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchoolHolidayListActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    Toolbar mToolbar;
    Activity act;
    ListView lstHoliday;
    TextView txtDataalterd,txtactionTitale;
    SchoolListHolidayAdapter adapter;
    CoordinatorLayout coordinatorLayout;
    SwipeRefreshLayout mSwipeRefreshHoidaylst;
    MyDbSource myDbSource;
    /**
     * Used only inside SaveHolidaylist, which opens and closes it on each reload.
     */
    Cursor cursor;
    /**
     * Reused for every entry written to the table; it is cleared after each insert or update so
     * the next entry starts empty.
     */
    ContentValues contentValues;
    Intent intent;
    /**
     * The school id sent as the request body; it is read once in onCreate.
     */
    String loginSchoolid;
    /**
     * Passed to the adapter in onCreate and refilled in place by SaveHolidaylist before each
     * notifyDataSetChanged, so it must not be replaced with a new list.
     */
    private List<SchoolListOfHolidayObject> arrHoliday = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday_list);
        act = SchoolHolidayListActivity.this;
        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();

        mToolbar = (android.support.v7.widget.Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        intent=getIntent();
        // The launching intent must carry extras holding loginSchoolid; getExtras() returns null
        // otherwise and this line throws.
        loginSchoolid=intent.getExtras().getString("loginSchoolid");

        txtactionTitale= (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        coordinatorLayout= (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        mSwipeRefreshHoidaylst= (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_holidaylst);
        txtDataalterd= (TextView) findViewById(R.id.txt_holiday_Alret);
        txtDataalterd.setTypeface(AppController.tazRegular);

        lstHoliday= (ListView) findViewById(R.id.lst_holiday_data);
        adapter = new SchoolListHolidayAdapter(SchoolHolidayListActivity.this, arrHoliday);
        lstHoliday.setAdapter(adapter);
        // Starts a first request right away; the runnable posted below starts another once the
        // layout has run, so the spinner can be shown.
        getHolidaylist();


        mSwipeRefreshHoidaylst.setOnRefreshListener(this);
        mSwipeRefreshHoidaylst.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshHoidaylst.setRefreshing(true);
                getHolidaylist();
            }
        });
        lstHoliday.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // Only allow pull-to-refresh when the list is scrolled to the very top
                if (lstHoliday.getChildAt(0) != null) {
                    // When the list has no children (an empty list), the enabled state is left as
                    // it was.
                    mSwipeRefreshHoidaylst.setEnabled(lstHoliday.getFirstVisiblePosition() == 0
                            && lstHoliday.getChildAt(0).getTop() == 0);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and the initial load share one path, which turns the spinner on itself.
        getHolidaylist();

    }
    private void getHolidaylist(){
        mSwipeRefreshHoidaylst.setRefreshing(true);
        JSONObject jsObject = new JSONObject();
        try {
            // A JSONException here leaves the body without the school id, and the request is still
            // sent.
            jsObject.put(AppConfigApi.strUserSchoolid,loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetHolidayList,jsObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.Log("Obj,,,"+response);
                JSONArray holidayArray = new JSONArray();
                try {
                    // If "response" is the string "false", the alert text is shown, and then
                    // getJSONArray below throws because the value is not an array. The outer catch
                    // then skips the table writes and the reload, and only the spinner is stopped.
                    // A missing "response" key makes getString throw before either check.
                    if (response.getString("response").equalsIgnoreCase("false")
                            || response.getString("response").equalsIgnoreCase("data not available")) {
                        txtDataalterd.setVisibility(View.VISIBLE);
                    }
                    // If there is no "response" key, holidayArray stays the empty array made
                    // above, which leads to the reload-only branch.
                    if (response.has("response")) {
                        holidayArray = response.getJSONArray("response");
                    }
                    myDbSource.delete("holidays");
                    // An empty array skips the writes and just shows whatever the table holds
                    // (else branch below).
                    if(holidayArray.length()>0){
                        for (int i = 0; i < holidayArray.length(); i++) {
                            try {
                                JSONObject jsonObject=holidayArray.getJSONObject(i);
                                String holidays_id=jsonObject.getString("holidays_id");
                                String holidays_name=jsonObject.getString("holidays_name");
                                String holidays_date=jsonObject.getString("holidays_date");
                                String start_date=jsonObject.getString("start_date");
                                String end_date=jsonObject.getString("end_date");
                                // The day count comes from the key "0", not a named field.
                                String tot_days=jsonObject.getString("0");
                                // A count of "0" is stored as "1", so "0" becomes "1" while "4"
                                // stays "4".
                                String totalDays,dateOfHoliday,startDate,endDate;

                                //Total Days
                                if (tot_days.equals("0")) {
                                    totalDays = "1";
                                } else {
                                    totalDays = tot_days;
                                }
                                //date of Holiday
                                if (holidays_date.equals("0000-00-00")) {
                                    // The all-zero date "0000-00-00" is kept as a marker rather
                                    // than parsed, with its parts reordered to "00-00-0000". The
                                    // same rule applies to start_date and end_date below.
                                    dateOfHoliday = "00-00-0000";
                                } else {
                                    // Reorders a year-month-day string into day-month-year; the
                                    // same conversion is repeated for the start and end dates.
                                    String inputPattern = "yyyy-MM-dd";
                                    String outputPattern = "dd-MM-yyyy";
                                    SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
                                    SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
                                    Date date = null;
                                    try {
                                        date = inputFormat.parse(jsonObject.getString("holidays_date"));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // If parsing failed, date stays null and the server string is
                                    // stored unchanged.
                                    dateOfHoliday = date != null ? outputFormat.format(date) : holidays_date;
                                }
                                // Start Date
                                if (start_date.equals("0000-00-00")) {
                                    startDate = "00-00-0000";
                                } else {
                                    String inputPattern = "yyyy-MM-dd";
                                    String outputPattern = "dd-MM-yyyy";
                                    SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
                                    SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
                                    Date date = null;
                                    try {
                                        date = inputFormat.parse(jsonObject.getString("start_date"));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    startDate = date != null ? outputFormat.format(date) : start_date;
                                    Utils.Log("SatrtDate :" + date);

                                }
                                //End Date
                                if (end_date.equals("0000-00-00")) {
                                    endDate = "00-00-0000";
                                } else {
                                    String inputPattern = "yyyy-MM-dd";
                                    String outputPattern = "dd-MM-yyyy";
                                    SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
                                    SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
                                    Date date = null;
                                    try {
                                        date = inputFormat.parse(jsonObject.getString("end_date"));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    endDate = date != null ? outputFormat.format(date) : end_date;
                                    Utils.Log("EndDate :" + date);
                                }
                                // The start and end dates go into columns named start_day and
                                // end_day, which SaveHolidaylist reads back under those names.
                                contentValues.put("holidays_id",holidays_id);
                                contentValues.put("holidays_name",holidays_name);
                                contentValues.put("holidays_date",dateOfHoliday);
                                contentValues.put("start_day",startDate);
                                contentValues.put("end_day",endDate);
                                contentValues.put("total_day",totalDays);

                                // Quotes are doubled so the id stays inside the SQL string literal
                                String escapedId = holidays_id.replace("'", "''");
                                // For an id of 5 the query matches holidays_id = '5', and an id
                                // a'b is matched as 'a''b'.
                                Cursor existing = myDbSource.getQueryResult("select * from holidays WHERE  holidays_id" + " = '" + escapedId + "'");
                                // A count of zero means the id is not stored yet, so the entry is
                                // inserted; otherwise the existing row is updated in place.
                                boolean isNew = existing.getCount()<=0;
                                existing.close();
                                if (isNew){
                                    myDbSource.insert("holidays",null,contentValues);
                                    contentValues.clear();
                                }else {
                                    myDbSource.update("holidays", contentValues, "holidays_id" + " = '" + escapedId + "'");
                                    contentValues.clear();
                                }
                                // Reloads arrHoliday after every entry, so the list matches the
                                // table even if a later entry fails to parse.
                                SaveHolidaylist();
                            } catch (JSONException e) {
                                // entries that can't be read are skipped
                            }
                        }
                        // Runs once after all entries have been written, redrawing the list from
                        // arrHoliday as last reloaded.
                        adapter.notifyDataSetChanged();
                    } else {
                        SaveHolidaylist();
                        adapter.notifyDataSetChanged();
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached after a successful pass and after a caught top-level JSONException, so
                // the spinner always stops when a response arrives.
                mSwipeRefreshHoidaylst.setRefreshing(false);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the list falls back to the rows already in the table from earlier
                // successful loads.
                SaveHolidaylist();
                adapter.notifyDataSetChanged();
                // The boolean it returns is not used here; only the dialog or snackbar it shows
                // matters.
                isInternetOn();
                Utils.Log("Erroe"+error);
                mSwipeRefreshHoidaylst.setRefreshing(false);
            }
        }){
            // Sends a form-urlencoded Content-Type header along with the JSON body built above.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        // Adding request to request queue
        AppController.getInstance().cancelPendingRequests(25);
        // Queued under tag 25, the same tag passed to cancelPendingRequests just before.
        AppController.getInstance().addToRequestQueue(jsonArrayRequest, 25);
    }

    /**
     * Rebuilds arrHoliday from every row of the table, with the highest holidays_id first, and
     * shows the "no data" text exactly when no rows were read.
     */
    public void SaveHolidaylist(){
        cursor = myDbSource.getQueryResult("SELECT * FROM holidays ORDER BY holidays_id DESC");
        arrHoliday.clear();
        if (cursor.moveToFirst()){
            do {
                SchoolListOfHolidayObject objSchoolHoliday = new SchoolListOfHolidayObject();
                // holidays_id is read as an int here, even though it is written as a string from
                // the JSON.
                objSchoolHoliday.setHolidayid(cursor.getInt(cursor.getColumnIndex("holidays_id")));
                objSchoolHoliday.setHolidayName(cursor.getString(cursor.getColumnIndex("holidays_name")));
                objSchoolHoliday.setHolidayDate(cursor.getString(cursor.getColumnIndex("holidays_date")));
                objSchoolHoliday.setHolidayTotaldays(cursor.getString(cursor.getColumnIndex("total_day")));
                objSchoolHoliday.setHolidayStartDay(cursor.getString(cursor.getColumnIndex("start_day")));
                objSchoolHoliday.setHolidayEndDay(cursor.getString(cursor.getColumnIndex("end_day")));
                arrHoliday.add(objSchoolHoliday);
            }while (cursor.moveToNext());

        }
        cursor.close();
        // This overrides the VISIBLE set in onResponse for "false" replies whenever the table
        // still holds rows.
        txtDataalterd.setVisibility(arrHoliday.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Checks network types 0 and 1, which are ConnectivityManager's mobile and Wi-Fi constants. If
     * either is connected or connecting, it shows the retry dialog and returns true, because the
     * request failed while a network was up. Otherwise, if either is disconnected, it shows the
     * snackbar and returns false. Any other combination returns false with no message.
     */
    public final boolean isInternetOn() {
        getBaseContext();
        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Check for network connections
        if (stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTED
                || stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTING
                || stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTING
                || stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTED) {
            // if connected with internet
            if (!act.isFinishing()) {
                // Skips the dialog while the activity is finishing, since it cannot be shown on a
                // window that is going away.
                UploadFaiedalterDailogMsg();
            }
            return true;
        } else if (stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.DISCONNECTED
                || stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        return false;
    }

    /**
     * A missing NetworkInfo maps to UNKNOWN, so that network type matches neither the connected
     * nor the disconnected checks in isInternetOn.
     */
    private static NetworkInfo.State stateOf(NetworkInfo info) {
        return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
    }

    /**
     * Shows a message-only dialog; the empty OK listener just gives the button a label, and
     * AlertDialog closes itself on any button click.
     */
    private void UploadFaiedalterDailogMsg() {
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        AlertDialog alert = builder.create();
        alert.setMessage(getResources().getString(R.string.str_sorry_try_again));
        alert.setButton(getResources().getString(R.string.str_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        alert.show();
    }

    /**
     * Shows the "try again" message with a retry action that does nothing beyond dismissing the
     * snackbar. It uses custom colors for the action text and for the message text view, which it
     * finds by the support library's snackbar_text id.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_sorry_try_again), Snackbar.LENGTH_LONG)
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
     * The home item is the up arrow enabled in onCreate; it closes this screen, and other items go
     * to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Parses a year-month-day string and formats its full weekday name with the EEEE pattern.
     */
    public void dateToday(String holidayDate){

        String inputPattern = "yyyy-MM-dd";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        Date date = null;
        try {
            date = inputFormat.parse(holidayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE");
        dayFormat.format(date);
    }
}
