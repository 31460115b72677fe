/*
 * Shows a teacher the results of one poll. The poll passed in the intent supplies the title and
 * id. The id is posted to the poll-result endpoint, and each returned option's vote count is
 * written into the local teacher_poll_result table. The list is refilled from that table, never
 * straight from the response, so after a failed request the same SavePollResult path shows
 * whatever rows are already cached for the poll. arrPollresult is shared by reference with the
 * adapter, so it is cleared and refilled in place and followed by notifyDataSetChanged. A pie
 * chart is styled when the screen is created.
 */
package com.minofen.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.minofen.R;
import com.minofen.adapter.TeacherPollResultAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.TeacherPollListObject;
import com.minofen.objects.TeacherPollListResultObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewPollDetailsTeacherActivity extends AppCompatActivity implements OnChartValueSelectedListener {

    Toolbar mToolbar;
    Activity act;
    TextView txtactionTitale, txtpollTitle;
    CoordinatorLayout coordinatorLayout;
    ListView lstPollResult;
    TeacherPollResultAdapter pollresultAdapter;
    TeacherPollListObject object;
    /**
     * Backing list handed to the adapter in onCreate. Change it only in place with clear and add;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<TeacherPollListResultObject> arrPollresult = new ArrayList<>();
    MyDbSource myDbSource;
    /**
     * Reused for every option row. It is cleared after each insert or update so values from one
     * option never carry into the next.
     */
    ContentValues contentValues;
    Cursor cursor;
    PieChart mChartPoll;
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(255, 140, 0),
            Color.rgb(31, 124, 158),
            Color.rgb(244, 208, 63),
            Color.rgb(82, 190, 128),
            Color.rgb(236, 112, 99)
    };

    /**
     * Holds the selected_option from the latest response. It is stored on every cached option row
     * as poll_selected_answerid.
     */
    String pollVoted;
    ArrayList<PieEntry> entries = new ArrayList<>();
    List<String> labels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_poll_details_teacher);
        act = this;
        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();
        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
 txtactionTitale = findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        txtpollTitle = findViewById(R.id.txt_pollTitale);
        txtpollTitle.setTypeface(AppController.tazRegular);
        // The "Pollobj" extra must be present. Its title fills the header, and its id is used both
        // by the request and by the local query in SavePollResult.
        object = (TeacherPollListObject) getIntent().getSerializableExtra("Pollobj");
        txtpollTitle.setText(object.getPollTitle());
        mChartPoll = (PieChart) findViewById(R.id.poll_chart);
        // Styles the chart once, before any data exists.
        SetChart();
        lstPollResult = findViewById(R.id.lst_poll_result);
        lstPollResult.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));
        pollresultAdapter = new TeacherPollResultAdapter(this, arrPollresult);
        lstPollResult.setAdapter(pollresultAdapter);

        // Started last because both response callbacks use the adapter and the poll object set up
        // above.
        getresultviewList();
    }

    private void getresultviewList() {
        // The progress dialog is dismissed first thing in both the success and the error listener.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonObj = new JSONObject();
        try {
            // If this put fails, the request is still sent, without the poll id.
            jsonObj.put(AppConfigApi.strPollId, object.getPollid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log(",,,,,,," + jsonObj);
        // A POST with the JSON body. The getHeaders override below replaces the request headers
        // with a form-urlencoded Content-Type.
        JsonObjectRequest jsResourceReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetPollResult, jsonObj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();
                JSONArray members = new JSONArray();
                try {
                    // A "false" value is only logged. If the "response" key is missing, getString
                    // throws, and the outer catch skips all parsing; the progress dialog was
                    // already dismissed and the list stays as it was.
                    if (response.getString("response").equalsIgnoreCase("false")) {
                        Utils.Log("false...........");
                    }
                    if (response.has("response")) {
                        // Throws if "response" is not an object (for example the "false" case),
                        // which again ends in the outer catch with no list update.
                        JSONObject resultobjval = response.getJSONObject("response");
                        pollVoted = resultobjval.getString("selected_option");
                        members = resultobjval.getJSONArray("details");
                    }
                    // With an empty details array nothing is written and the adapter is not
                    // notified, so the list keeps its previous contents.
                    if (members.length() > 0) {
                        for (int i = 0; i < members.length(); i++) {
                            // Each option is parsed in its own try, so one malformed entry is
                            // skipped while the others are still stored.
                            try {
                                JSONObject objdesc = members.getJSONObject(i);
                                String polloptresult = objdesc.getString("poll_option");
                                int polltotresult = objdesc.getInt("Total");
                                int pollOptionId = objdesc.getInt("poll_option_id");
                                contentValues.put("poll_title", object.getPollTitle());
                                contentValues.put("poll_id", Integer.valueOf(object.getPollid()));
                                contentValues.put("poll_opt", polloptresult);
                                contentValues.put("poll_opt_id", pollOptionId);
                                contentValues.put("poll_opt_result", polltotresult);
                                contentValues.put("poll_selected_answerid", pollVoted);
                                // Existing rows are looked up by poll_opt_id alone. A zero count
                                // means insert; otherwise the matching row is overwritten with the
                                // new totals.
                                Cursor resultcursor = myDbSource.getQueryResult("select * from teacher_poll_result WHERE  poll_opt_id = '" + pollOptionId + "'");
                                if (resultcursor.getCount() <= 0) {
                                    myDbSource.insert("teacher_poll_result", null, contentValues);
                                    contentValues.clear();
                                } else {
                                    myDbSource.update("teacher_poll_result", contentValues, "poll_opt_id = '" + pollOptionId + "'");
                                    contentValues.clear();
                                }
                                resultcursor.close();
                                // Reloads the list after every option. After the loop it holds
                                // every cached row for this poll id, including any that the
                                // response did not mention.
                                SavePollResult();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        pollresultAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                // Shows the no-internet snackbar when a network reports DISCONNECTED. The cached
                // rows below are loaded either way.
                isInternetOnis();
                // Offline fallback: fills the list from rows saved by an earlier successful fetch,
                // or leaves it empty if there are none.
                SavePollResult();
                pollresultAdapter.notifyDataSetChanged();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Cancels any earlier request with the same tag, so only the newest poll-result fetch
        // delivers a response.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getPollResult);
        AppController.getInstance().addToRequestQueue(jsResourceReq, RequestQueue.getPollResult);
    }

    private void SavePollResult() {
        // Only reads. It replaces arrPollresult with every cached row whose poll_id matches the
        // current poll and does not notify the adapter; callers do that.
        String strQuery = "SELECT * FROM teacher_poll_result WHERE poll_id = '" + object.getPollid() + "'";
        cursor = myDbSource.getQueryResult(strQuery);
        arrPollresult.clear();
        /**********
         * Check condition for getting multiple record if cursor has multiple record
         **********/
        if (cursor.moveToFirst()) {
            do {
                TeacherPollListResultObject pollobject = new TeacherPollListResultObject();
                /**********
                 * This Condition is Used to Get The Database Value Into List.
                 **********/
                pollobject.setPollTitale(cursor.getString(cursor.getColumnIndex("poll_title")));
                pollobject.setPollId(cursor.getInt(cursor.getColumnIndex("poll_id")));
                pollobject.setPollOptId(cursor.getInt(cursor.getColumnIndex("poll_opt_id")));
                pollobject.setPollOptTotalVott(cursor.getInt(cursor.getColumnIndex("poll_opt_result")));
                pollobject.setPollAnsweOptId(cursor.getString(cursor.getColumnIndex("poll_selected_answerid")));
                pollobject.setPollAnswer(cursor.getInt(cursor.getColumnIndex("poll_answer")));
                pollobject.setPoolOpt(cursor.getString(cursor.getColumnIndex("poll_opt")));
                arrPollresult.add(pollobject);
            } while (cursor.moveToNext());
        }
        // The cursor is kept in a field but closed here, so it must not be reused after this
        // method returns.
        cursor.close();
    }

    /**
     * The toolbar's up arrow closes this screen.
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
     * Network types 0 and 1 are the platform's mobile and Wi-Fi types. It returns true if either
     * is connected or connecting. It shows the snackbar and returns false only when neither is,
     * and at least one reports DISCONNECTED. If both are UNKNOWN, for example when neither type
     * exists, it returns false with no snackbar.
     */
    public final boolean isInternetOnis() {
        Context con = this.getBaseContext();
        ConnectivityManager cm = (ConnectivityManager) getSystemService(con.CONNECTIVITY_SERVICE);
        // ARE WE CONNECTED TO THE NET
        if (stateOf(cm.getNetworkInfo(0)) == NetworkInfo.State.CONNECTED
                || stateOf(cm.getNetworkInfo(0)) == NetworkInfo.State.CONNECTING
                || stateOf(cm.getNetworkInfo(1)) == NetworkInfo.State.CONNECTING
                || stateOf(cm.getNetworkInfo(1)) == NetworkInfo.State.CONNECTED) {
            return true;

        } else if (stateOf(cm.getNetworkInfo(0)) == NetworkInfo.State.DISCONNECTED
                || stateOf(cm.getNetworkInfo(1)) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        return false;
    }

    /**
     * Maps a missing network type to UNKNOWN, so the checks above never dereference null.
     */
    private static NetworkInfo.State stateOf(NetworkInfo info) {
        return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
    }

    /**
     * Shows a long no-internet snackbar anchored to the coordinator layout, with recoloured action
     * and message text.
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
        View sbView = snackbar.getView();
        // Looks up the support library's message view by id, because the Snackbar API has no
        // direct setter for message text colour.
        TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    private void SetChart() {
        // Slices show each option's share of the total as a percentage rather than the raw vote
        // count.
        mChartPoll.setUsePercentValues(true);
        mChartPoll.getDescription().setEnabled(false);
        mChartPoll.setExtraOffsets(5, 10, 5, 5);
        mChartPoll.setDragDecelerationFrictionCoef(0.95f);
        mChartPoll.setDrawHoleEnabled(true);
        mChartPoll.setTransparentCircleAlpha(110);
        // The translucent ring is drawn from 58% to 61% of the radius, just outside the hole.
        mChartPoll.setHoleRadius(58f);
        mChartPoll.setTransparentCircleRadius(61f);
        mChartPoll.setDrawCenterText(true);
        mChartPoll.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChartPoll.setRotationEnabled(true);
        mChartPoll.setHighlightPerTapEnabled(true);
        // add a selection listener
        mChartPoll.setOnChartValueSelectedListener(this);
        // Animates slices growing over 1400 ms whenever data is drawn.
        mChartPoll.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = mChartPoll.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        // entry label styling
        mChartPoll.setEntryLabelColor(Color.WHITE);
        mChartPoll.setEntryLabelTypeface(AppController.tazRegular);
        mChartPoll.setEntryLabelTextSize(12f);
        // Hides the legend, so the alignment and spacing set above have no visible effect unless
        // it is enabled again.
        mChartPoll.getLegend().setEnabled(false);

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
