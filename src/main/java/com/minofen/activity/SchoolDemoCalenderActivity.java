/*
 * Shows one month of school events as a day grid plus an event list, both driven by lists shared
 * with their adapters. onCreate builds the two adapters over month and those lists, then calls
 * showMonth. Each previous/next tap moves month and calls showMonth again, which clears the shared
 * lists, refreshes the grid days and starts a request. When the response arrives, addEvent fills
 * the event list and marks grid days by comparing date strings against the adapter's day_string.
 * The order matters, because addEvent reads day_string as the last refreshDays left it.
 */
package com.minofen.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.SchoolListDateCalenderAdapter;
import com.minofen.adapter.SchoolListOfEventCalenderAdpater;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.objects.SchoolListEventCalenderObject;
import com.minofen.objects.SchoolListEventDateCalenderobject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * School calendar, one month at a time: a month grid whose event days are circled, and below it
 * the list of that month's events. Previous/next step the month and fetch its events again. The
 * launching intent must carry "loginSchoolid".
 */
public class SchoolDemoCalenderActivity extends AppCompatActivity implements View.OnClickListener {

    Activity act;
    Toolbar mToolbar;
    TextView txtactionTitale, txtMonth, txtEventAlert;
    ImageView imgPrevious, imgNext;
    GridView gridCalender;
    RecyclerView recyclerEvents;
    String loginSchoolid;

    /** The month shown. The grid adapter holds this same object and keeps it on day 1. */
    GregorianCalendar month;
    SchoolListDateCalenderAdapter dateAdapter;
    SchoolListOfEventCalenderAdpater eventAdapter;
    /** The adapters hold these lists, so they are cleared and refilled in place. */
    ArrayList<SchoolListEventDateCalenderobject> dateCollection = new ArrayList<>();
    List<String> eventDates = new ArrayList<>();
    List<SchoolListEventCalenderObject> arrEvents = new ArrayList<>();

    /**
     * Both formats use Locale.US, so digits do not follow the device language. serverFormat both
     * parses the server's dates and re-renders them for the day comparisons in addEvent.
     */
    SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    SimpleDateFormat shownFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_demo_calender);
        act = this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // A launch with no extras throws a NullPointerException here.
        loginSchoolid = getIntent().getExtras().getString("loginSchoolid");

        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        txtMonth = (TextView) findViewById(R.id.txt_calender_month);
        txtMonth.setTypeface(AppController.tazRegular);
        txtEventAlert = (TextView) findViewById(R.id.txt_calender_alert);
        txtEventAlert.setTypeface(AppController.tazRegular);
        imgPrevious = (ImageView) findViewById(R.id.img_calender_previous);
        imgNext = (ImageView) findViewById(R.id.img_calender_next);
        imgPrevious.setOnClickListener(this);
        imgNext.setOnClickListener(this);

        month = new GregorianCalendar();
        gridCalender = (GridView) findViewById(R.id.gv_calender);
        // Seven columns, one per weekday.
        gridCalender.setNumColumns(7);
        dateAdapter = new SchoolListDateCalenderAdapter(act, month, dateCollection, eventDates);
        gridCalender.setAdapter(dateAdapter);

        recyclerEvents = (RecyclerView) findViewById(R.id.recycler_calender_event);
        recyclerEvents.setLayoutManager(new LinearLayoutManager(act));
        eventAdapter = new SchoolListOfEventCalenderAdpater(getApplicationContext(), arrEvents);
        recyclerEvents.setAdapter(eventAdapter);

        showMonth();
    }

    @Override
    public void onClick(View v) {
        if (v == imgPrevious) {
            // GregorianCalendar.add carries across years: from January, -1 gives December of the
            // previous year.
            month.add(GregorianCalendar.MONTH, -1);
            showMonth();
        } else if (v == imgNext) {
            month.add(GregorianCalendar.MONTH, 1);
            showMonth();
        }
    }

    /** Redraws the grid for month with no marks, empties the event list, then fetches events. */
    private void showMonth() {
        // Uses the device's default locale, unlike the fixed-locale formats above, e.g. "September
        // 2017".
        txtMonth.setText(DateFormat.format("MMMM yyyy", month));
        // The lists are emptied before the new request, so marks and events from the previous
        // month never show against the new one. The response listener itself never clears them.
        dateCollection.clear();
        eventDates.clear();
        // Runs before the request is sent, so addEvent, which reads the adapter's day_string,
        // never runs ahead of this refresh.
        dateAdapter.refreshDays();
        dateAdapter.notifyDataSetChanged();
        eventAdapter.refreshAtten();
        eventAdapter.notifyDataSetChanged();
        // The alert is hidden while loading; the response or error listener decides whether it
        // shows.
        txtEventAlert.setVisibility(View.GONE);
        getCalenderEvents();
    }

    /**
     * Posts school id, event_month (1-12) and event_year. The reply's "response" is an array of
     * events, or the text "false" when the month has none.
     */
    private void getCalenderEvents() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject params = new JSONObject();
        try {
            params.put(AppConfigApi.strUserSchoolid, loginSchoolid);
            // Calendar.MONTH counts from 0, so September (8) is sent as 9.
            params.put(AppConfigApi.strgetClenderEventMounth, month.get(Calendar.MONTH) + 1);
            params.put(AppConfigApi.strgetCalenderEventYear, month.get(Calendar.YEAR));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetCalenderEventList,
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();
                // optJSONArray returns null for anything but an array. The loop is then skipped,
                // leaving both lists as showMonth cleared them.
                JSONArray events = response.optJSONArray("response");
                if (events != null) {
                    for (int i = 0; i < events.length(); i++) {
                        try {
                            addEvent(events.getJSONObject(i));
                        } catch (JSONException | ParseException e) {
                            // malformed events are skipped
                            e.printStackTrace();
                        }
                    }
                }
                // One notify per adapter after the whole loop, rather than one per event.
                dateAdapter.notifyDataSetChanged();
                eventAdapter.notifyDataSetChanged();
                txtEventAlert.setText(getResources().getString(R.string.str_no_event_this_month));
                txtEventAlert.setVisibility(arrEvents.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                // On failure the grid stays unmarked and the list empty, since showMonth cleared
                // them before the request.
                txtEventAlert.setText(getResources().getString(R.string.str_sorry_try_again));
                txtEventAlert.setVisibility(View.VISIBLE);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Only the newest month's request may answer.
        AppController.getInstance().cancelPendingRequests(32);
        AppController.getInstance().addToRequestQueue(request, 32);
    }

    /**
     * Adds one event to the list and circles the grid's days from its start to its end date (only
     * the start day when there is no later end date). Server dates are yyyy-MM-dd; they are shown as
     * dd-MM-yyyy, so an end date of 0000-00-00 shows as "30-11-0002", which the list adapter hides.
     */
    private void addEvent(JSONObject obj) throws JSONException, ParseException {
        // getString throws for a missing title, id or date, and parse throws for an unreadable
        // date. Either way the caller skips this event before anything is added to either list.
        // Description and location use optString, which gives an empty string when the key is
        // absent.
        String title = obj.getString("calender_event_title");
        Date start = serverFormat.parse(obj.getString("event_start_date"));
        Date end = serverFormat.parse(obj.getString("event_end_date"));
        SchoolListEventCalenderObject event = new SchoolListEventCalenderObject();
        event.setEvid(obj.getString("calender_event_id"));
        event.setEvTitale(title);
        event.setEvDesc(obj.optString("calender_event_desc"));
        event.setEvLocation(obj.optString("event_location"));
        event.setEvStartdate(shownFormat.format(start));
        event.setEvEnddate(shownFormat.format(end));
        // Day number and short month for the list row, e.g. 2017-09-05 gives "05" and "Sep".
        event.setEventStartDateNum(new SimpleDateFormat("dd", Locale.US).format(start));
        event.setEventStartDateMounth(new SimpleDateFormat("MMM", Locale.US).format(start));
        arrEvents.add(event);

        // yyyy-MM-dd strings sort as dates, so the grid's days are compared as text.
        String first = serverFormat.format(start);
        String last = serverFormat.format(end);
        // An end date earlier than the start is clamped to the start.
        if (last.compareTo(first) < 0) {
            last = first;
        }
        for (String date : SchoolListDateCalenderAdapter.day_string) {
            // Worked case: first 2017-09-05 and last 2017-09-07 mark the 5th, 6th and 7th. The
            // contains check stops overlapping events from marking a day twice, so the title of
            // the earliest event in the response stays on that day.
            if (date.compareTo(first) >= 0 && date.compareTo(last) <= 0 && !eventDates.contains(date)) {
                eventDates.add(date);
                dateCollection.add(new SchoolListEventDateCalenderobject(date, title));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the calendar; other items fall through to the default handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
