/*
 * Shows a teacher's polls for one school, backed by a local poll_teacherlist table that a server
 * call refreshes. getlistPoll posts the school id, upserts a row keyed by poll_id for each
 * returned poll, and then calls SavePoll. SavePoll reloads arrPolllist from the table, and the
 * adapter displays that list. The shared contentValues field carries each row's values from being
 * built to being written. On a network error the list is still rebuilt from the table, so polls
 * stored earlier show without a connection. The starting intent must carry loginSchoolid in its
 * extras, and pull-to-refresh is enabled only while the list is scrolled to its top.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.TeacherPolllistAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.TeacherPollListObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own refresh listener, so a pull gesture re-runs getlistPoll.
 */
public class TeacherPollListActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    private static final int ENTER_DATA_REQUEST_CODE = 1;
    Activity act;
    ContentValues contentValues;
    CoordinatorLayout coordinatorLayout;
    /**
     * Stays open between SavePoll calls; each call closes the previous cursor before querying
     * again.
     */
    Cursor cursor;
    Intent intent;
    String loginSchoolid;
    ListView lstPoll;
    SwipeRefreshLayout mSwipeRefreshPoll;
    Toolbar mToolbar;
    MyDbSource myDbSource;
    public TeacherPollListObject object;
    /**
     * Shared with pollAdpter by reference; SavePoll clears and refills it in place, so the adapter
     * only needs notifyDataSetChanged rather than a new list.
     */
    private List<TeacherPollListObject> arrPolllist = new ArrayList<>();
    TeacherPolllistAdapter pollAdpter;
    Intent pollIntent;
    String teacher_id;
    TextView txtDataAlret;
    TextView txtactionTitale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_poll_list);
        this.act = this;
        this.myDbSource = new MyDbSource(this);
        this.contentValues = new ContentValues();
        this.mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (this.mToolbar != null) {
            setSupportActionBar(this.mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        this.txtactionTitale = (TextView) findViewById(R.id.module_name);
        this.txtactionTitale.setTypeface(AppController.tazRegular);
        this.intent = getIntent();
        // getExtras() must be non-null here; an intent started without extras throws before the
        // screen is built.
        this.loginSchoolid = this.intent.getExtras().getString("loginSchoolid");
        this.teacher_id = this.intent.getExtras().getString("teacher_id");
        this.coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        this.mSwipeRefreshPoll = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_poll);
        this.txtDataAlret = (TextView) findViewById(R.id.txt_poll_Alret);
        this.txtDataAlret.setTypeface(AppController.tazRegular);
        // getlistPoll uses mSwipeRefreshPoll directly, which is why it must be assigned above this
        // call.
        getlistPoll();
        this.lstPoll = (ListView) findViewById(R.id.lst_poll);
        this.lstPoll.setOverscrollFooter(new ColorDrawable(0));
        this.pollAdpter = new TeacherPolllistAdapter(this.act, this.arrPolllist);
        this.lstPoll.setAdapter(this.pollAdpter);
        this.lstPoll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The tapped poll is kept in the object field and handed to the details screen as
                // the Pollobj extra.
                TeacherPollListActivity.this.object = (TeacherPollListObject) TeacherPollListActivity.this.lstPoll.getItemAtPosition(position);
                TeacherPollListActivity.this.pollIntent = new Intent(TeacherPollListActivity.this.act, ViewPollDetailsTeacherActivity.class);
                TeacherPollListActivity.this.pollIntent.putExtra("Pollobj", TeacherPollListActivity.this.object);
                TeacherPollListActivity.this.act.startActivity(TeacherPollListActivity.this.pollIntent);
            }
        });
        this.lstPoll.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int index, long id) {
                Utils.Log("in onLongClick");
                TeacherPollListActivity.this.object = (TeacherPollListObject) TeacherPollListActivity.this.lstPoll.getItemAtPosition(index);
                final Dialog dialog = new Dialog(TeacherPollListActivity.this.act);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.alterdialogbox_comon_for_app);
                TextView textTitl = (TextView) dialog.findViewById(R.id.txt_alter_title);
                textTitl.setTypeface(AppController.tazRegular);
                textTitl.setText(TeacherPollListActivity.this.getResources().getString(R.string.str_remove_list_row));
                TextView textCancel = (TextView) dialog.findViewById(R.id.txt_nagative);
                textCancel.setTypeface(AppController.tazRegular);
                textCancel.setText(TeacherPollListActivity.this.getResources().getString(R.string.str_no));
                TextView textSubmit = (TextView) dialog.findViewById(R.id.txt_positive);
                textSubmit.setTypeface(AppController.tazRegular);
                textSubmit.setText(TeacherPollListActivity.this.getResources().getString(R.string.str_yes));
                textCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                textSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // index is the position captured when the long press happened; removal
                        // changes only arrPolllist and not poll_teacherlist, so the next SavePoll
                        // run lists the row again.
                        TeacherPollListActivity.this.arrPolllist.remove(index);
                        TeacherPollListActivity.this.pollAdpter.notifyDataSetChanged();
                    }
                });
                dialog.show();
                return true;
            }
        });
        this.mSwipeRefreshPoll.setOnRefreshListener(this);
        // post defers this until the view is attached, so the spinner can show; it runs
        // getlistPoll a second time after the call above.
        this.mSwipeRefreshPoll.post(new Runnable() {
            @Override
            public void run() {
                TeacherPollListActivity.this.mSwipeRefreshPoll.setRefreshing(true);
                TeacherPollListActivity.this.getlistPoll();
            }
        });
        this.lstPoll.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                boolean z;
                // getChildAt(0) is null when no rows are shown, and then the swipe layout's
                // enabled state is left as it was.
                if (TeacherPollListActivity.this.lstPoll.getChildAt(0) != null) {
                    SwipeRefreshLayout swipeRefreshLayout = TeacherPollListActivity.this.mSwipeRefreshPoll;
                    // Refresh is allowed only when position 0 is first and its top edge is flush
                    // with the list; after scrolling down a few pixels getTop() is negative, the
                    // swipe is disabled, and the pull scrolls the list instead.
                    if (TeacherPollListActivity.this.lstPoll.getFirstVisiblePosition() == 0 && TeacherPollListActivity.this.lstPoll.getChildAt(0).getTop() == 0) {
                        z = true;
                    } else {
                        z = false;
                    }
                    swipeRefreshLayout.setEnabled(z);
                }
            }
        });
    }

    private void getlistPoll() {
        // Both listeners below end by turning the spinner off again.
        this.mSwipeRefreshPoll.setRefreshing(true);
        JSONObject jsonObject = new JSONObject();
        try {
            // The body holds only the school id, under the key taken from AppConfigApi.
            jsonObject.put(AppConfigApi.strUserSchoolid, this.loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Drops requests still pending under the getTeacherPolllst tag before queuing a new one.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getTeacherPolllst);
        AppController.getInstance().addToRequestQueue(new JsonObjectRequest(1, AppConfigApi.strGetTePoll, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Starts as an empty array, so a "false" response skips the loop and leaves the
                // list as it was.
                JSONArray jArry = new JSONArray();
                try {
                    // The server signals no polls with the string false, and any other value is
                    // read as an array. A missing key throws to the outer catch, and the spinner
                    // is still stopped after it.
                    if (!response.getString("response").equalsIgnoreCase("false")) {
                        jArry = response.getJSONArray("response");
                    }
                    if (jArry.length() > 0) {
                        for (int i2 = 0; i2 < jArry.length(); i2++) {
                            try {
                                JSONObject previousChallanData = jArry.getJSONObject(i2);
                                String pollTitle = previousChallanData.getString("poll_title");
                                String pollid = previousChallanData.getString("poll_id");
                                String teacheridid = previousChallanData.getString("teacher_id");
                                String teachername = previousChallanData.getString("teacher_name");
                                // created_date is parsed as dd-MM-yyyy; a null or empty value
                                // skips this poll without storing it.
                                String parameters = previousChallanData.getString("created_date");
                                if (parameters != null) {
                                    if (!parameters.isEmpty()) {
                                        Date dateObject = null;
                                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                                        try {
                                            dateObject = sdf.parse(parameters);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                            // An unparsable date skips only this poll, and the
                                            // loop moves on to the next index.
                                            continue;
                                        }
                                        Calendar cal = Calendar.getInstance();
                                        cal.setTime(dateObject);
                                        // Derives two display parts. For a created_date with day
                                        // 05 and month 03, month1 is the default locale's short
                                        // name of the third month and date_num1 is 05.
                                        SimpleDateFormat month_date = new SimpleDateFormat("MMM");
                                        String month1 = month_date.format(cal.getTime());
                                        SimpleDateFormat dateNum = new SimpleDateFormat("dd");
                                        String date_num1 = dateNum.format(cal.getTime());
                                        TeacherPollListActivity.this.contentValues.put("poll_title", pollTitle);
                                        TeacherPollListActivity.this.contentValues.put("poll_id", pollid);
                                        TeacherPollListActivity.this.contentValues.put("teacher_id", teacheridid);
                                        TeacherPollListActivity.this.contentValues.put("teacher_name", teachername);
                                        // schooll_id comes from this screen's login school rather
                                        // than from the response, and SavePoll filters on it.
                                        TeacherPollListActivity.this.contentValues.put("schooll_id", TeacherPollListActivity.this.loginSchoolid);
                                        TeacherPollListActivity.this.contentValues.put("created_date", parameters);
                                        TeacherPollListActivity.this.contentValues.put("poll_create_mounth", month1);
                                        TeacherPollListActivity.this.contentValues.put("poll_create_date_num", date_num1);
                                        // Checks whether the row exists by poll_id;
                                        // sqlEscapeString wraps the id in quotes, so 12 becomes
                                        // '12' and any quotes inside the id are doubled.
                                        Cursor countCursor = MyDbSource.getQueryResult("select * from poll_teacherlist WHERE  poll_id = " + DatabaseUtils.sqlEscapeString(pollid));
                                        int rowCount = countCursor.getCount();
                                        countCursor.close();
                                        // Upsert: insert when no row has this poll_id, update
                                        // otherwise. Both branches clear contentValues, so the
                                        // next poll starts from empty values.
                                        if (rowCount <= 0) {
                                            MyDbSource.insert("poll_teacherlist", null, TeacherPollListActivity.this.contentValues);
                                            TeacherPollListActivity.this.contentValues.clear();
                                        } else {
                                            MyDbSource.update("poll_teacherlist", TeacherPollListActivity.this.contentValues, "poll_id = " + DatabaseUtils.sqlEscapeString(pollid));
                                            TeacherPollListActivity.this.contentValues.clear();
                                        }
                                        // Rebuilds arrPolllist from the table after each stored
                                        // poll, so a later item that fails to parse still leaves
                                        // the earlier ones listed.
                                        TeacherPollListActivity.this.SavePoll();
                                    }
                                }
                            } catch (JSONException e2) {
                                e2.printStackTrace();
                            }
                        }
                        // Runs only when the array was non-empty; when none are returned the
                        // adapter is not notified and txtDataAlret keeps its last state.
                        TeacherPollListActivity.this.pollAdpter.notifyDataSetChanged();
                    }
                } catch (JSONException e3) {
                    e3.printStackTrace();
                }
                TeacherPollListActivity.this.mSwipeRefreshPoll.setRefreshing(false);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure, shows what the table already holds for this school and then reports
                // through isInternetOn, whose return value is ignored here.
                TeacherPollListActivity.this.SavePoll();
                TeacherPollListActivity.this.pollAdpter.notifyDataSetChanged();
                TeacherPollListActivity.this.isInternetOn();
                TeacherPollListActivity.this.mSwipeRefreshPoll.setRefreshing(false);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        }, 54);
    }

    @Override
    public void onRefresh() {
        // Called by the swipe layout when the user pulls; it runs the same fetch as on start.
        getlistPoll();
    }

    /**
     * Reloads arrPolllist from poll_teacherlist for loginSchoolid, highest poll_id first, and
     * switches the empty-state text.
     */
    private void SavePoll() {
        if (this.cursor != null) {
            this.cursor.close();
        }
        // String.valueOf turns a null school id into the text null, so the query stays well
        // formed.
        this.cursor = MyDbSource.getQueryResult("SELECT * FROM poll_teacherlist WHERE schooll_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(this.loginSchoolid)) + " ORDER BY poll_id DESC");
        this.arrPolllist.clear();
        // moveToFirst is false for an empty result, which leaves arrPolllist empty.
        if (this.cursor.moveToFirst()) {
            do {
                TeacherPollListObject obj = new TeacherPollListObject();
                obj.setPollid(this.cursor.getInt(this.cursor.getColumnIndex("poll_id")));
                obj.setPollTeacherId(this.cursor.getInt(this.cursor.getColumnIndex("teacher_id")));
                obj.setPollSchoolId(this.cursor.getInt(this.cursor.getColumnIndex("schooll_id")));
                obj.setPollByTeachername(this.cursor.getString(this.cursor.getColumnIndex("teacher_name")));
                obj.setPollTitle(this.cursor.getString(this.cursor.getColumnIndex("poll_title")));
                obj.setPollDate(this.cursor.getString(this.cursor.getColumnIndex("created_date")));
                obj.setPollDateMounth(this.cursor.getString(this.cursor.getColumnIndex("poll_create_mounth")));
                obj.setPollDatenum(this.cursor.getString(this.cursor.getColumnIndex("poll_create_date_num")));
                this.arrPolllist.add(obj);
            } while (this.cursor.moveToNext());
        }
        // The alert text gets one visibility value when at least one poll is listed and the other
        // when none is.
        this.txtDataAlret.setVisibility(this.arrPolllist.size() > 0 ? 8 : 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // One item id finishes the activity; every other item goes to the default handling.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    /**
     * Shows a try-again message; the OK listener is empty, so the button only closes the dialog,
     * as AlertDialog buttons do by default.
     */
    private void UploadFaiedalterDailogMsg() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this.act);
        AlertDialog internetCheckAlertDialog = alert.create();
        internetCheckAlertDialog.setMessage(getResources().getString(R.string.str_sorry_try_again));
        internetCheckAlertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        internetCheckAlertDialog.show();
    }

    /**
     * Reads the two network types held as mobileInfo and wifiInfo. If either is connected or
     * connecting, the failure is reported with a retry dialog and true is returned. Otherwise a
     * disconnected state shows the no-internet snackbar, and both remaining cases return false.
     */
    public final boolean isInternetOn() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(0);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(1);
        if ((mobileInfo != null && (mobileInfo.getState() == NetworkInfo.State.CONNECTED || mobileInfo.getState() == NetworkInfo.State.CONNECTING)) || (wifiInfo != null && (wifiInfo.getState() == NetworkInfo.State.CONNECTING || wifiInfo.getState() == NetworkInfo.State.CONNECTED))) {
            // Skips the dialog while the activity is finishing, because showing a dialog on a
            // finishing activity can fail.
            if (!this.act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;
        } else if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.DISCONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.DISCONNECTED)) {
            Snackbar();
            return false;
        } else {
            return false;
        }
    }

    /**
     * Builds a long no-internet snackbar on coordinatorLayout. Its retry listener is empty, so
     * tapping the action only dismisses the snackbar.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar.make(this.coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG).setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Recolors the action text and then the message text, which is found through the
        // snackbar's own view.
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }
}
