/*
 * Shows a student's list of school polls, fetched from the server and cached in the local
 * student_polllist table. A POST with the school id returns a JSON array of polls. onResponse
 * parses each entry, splits its created date into month and day, and writes it to the table by
 * poll_id; SavePoll then rebuilds the in-memory list behind the adapter from that table. On a
 * network error the cached rows are shown, with a dialog or snackbar about the connection. Tapping
 * a row opens its detail screen, a long press offers to drop the row from the shown list, and
 * pull-to-refresh repeats the fetch.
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
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.StudenteacherPolllistAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.StudentPollListObject;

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
 * The activity is its own swipe-to-refresh listener, and onRefresh simply repeats getlistPoll.
 */
public class StudentPollListActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{
    Toolbar mToolbar;
    TextView txtactionTitale,txtDataAlret;
    SwipeRefreshLayout mSwipeRefreshPoll;
    ListView lstPoll;
    CoordinatorLayout coordinatorLayout;
    /**
     * Holds the last tapped or long-pressed poll, and both item listeners overwrite it.
     */
    public StudentPollListObject object;
    Cursor cursor;
    MyDbSource myDbSource;
    StudenteacherPolllistAdapter pollAdpter;
    /**
     * Reused for every row written in onResponse and cleared after each insert or update, so a row
     * never carries columns left over from the previous one.
     */
    ContentValues contentValues;
    Intent pollIntent,intent;
    String loginSchoolid,StudentId;
    /**
     * Backing list given to the adapter. SavePoll clears and refills this same instance instead of
     * replacing it, so calling notifyDataSetChanged on pollAdpter is enough to show the new
     * contents.
     */
    private List<StudentPollListObject> arrPolllist=new ArrayList<StudentPollListObject>();
    Activity act;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_poll_list);
        act=StudentPollListActivity.this;
        myDbSource=new MyDbSource(act);
        contentValues=new ContentValues();
        (mToolbar) = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        txtactionTitale=(TextView)findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        coordinatorLayout=(CoordinatorLayout)findViewById(R.id.coordinatorLayout);
        mSwipeRefreshPoll=(SwipeRefreshLayout)findViewById(R.id.swipe_refresh_poll);
        txtDataAlret=(TextView)findViewById(R.id.txt_poll_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);
        intent=getIntent();
        // Both extras are read without a null check, so the launching intent must carry a bundle.
        // loginSchoolid scopes the request and the cached query, while student_id is only passed
        // on to the detail screen.
        loginSchoolid=intent.getExtras().getString("loginSchoolid");
        StudentId=intent.getExtras().getString("student_id");

        getlistPoll();
            lstPoll = (ListView) findViewById(R.id.lst_poll);
        // A fully transparent ARGB colour hides the list's default overscroll footer.
        lstPoll.setOverscrollFooter(new ColorDrawable(0x00000000));



        pollAdpter = new StudenteacherPolllistAdapter(act,arrPolllist);
        lstPoll.setAdapter(pollAdpter);


        lstPoll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns the adapter's element, which is the matching entry of
                // arrPolllist.
                object = (StudentPollListObject) lstPoll.getItemAtPosition(position);
                pollIntent=new Intent(act,ViewPollDetailsStudentActivity.class);
                pollIntent.putExtra("Pollobj",object);
                pollIntent.putExtra("student_id",StudentId);
                act.startActivity(pollIntent);
            }
        });


        lstPoll.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                Utils.Log("in onLongClick");
                object = (StudentPollListObject) lstPoll.getItemAtPosition(position);


                final Dialog dialog = new Dialog(act);
                dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alterdialogbox_comon_for_app);
                TextView txtact_name = (TextView) dialog.findViewById(R.id.txt_alter_title);
                txtact_name.setTypeface(AppController.tazRegular);
                txtact_name.setText(getResources().getString(R.string.str_remove_list_row));
                final TextView txt_nagative = (TextView) dialog.findViewById(R.id.txt_nagative);
                txt_nagative.setTypeface(AppController.tazRegular);
                txt_nagative.setText(getResources().getString(R.string.str_no));

                final TextView txt_positive = (TextView) dialog.findViewById(R.id.txt_positive);
                txt_positive.setTypeface(AppController.tazRegular);
                txt_positive.setText(getResources().getString(R.string.str_yes));

                txt_nagative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                txt_positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Removal touches only arrPolllist, not the table, so the next SavePoll
                        // (after a refresh or an error) brings the row back.
                        arrPolllist.remove(position);
                        pollAdpter.notifyDataSetChanged();

                    }
                });
                dialog.show();

                // Returning true consumes the long press, so the normal item click does not fire
                // as well.
                return true;
            }
        });

        mSwipeRefreshPoll.setOnRefreshListener(this);
       /* to run the SwipeRefreshLayout initially */
        mSwipeRefreshPoll.post(new Runnable() {
            @Override
            public void run() {

                mSwipeRefreshPoll.setRefreshing(true);
                getlistPoll();
            }
        });
        lstPoll.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // getChildAt(0) is null while no rows are laid out, and in that case the refresh
                // enabled state is left unchanged.
                if (lstPoll == null || lstPoll.getChildAt(0) == null) {
                    // do nothing
                } else {
                    // Pull-to-refresh is enabled only when row 0 is first visible and its top edge
                    // sits flush with the list. Scrolling back up inside a long list therefore is
                    // not taken as a refresh gesture.
                    mSwipeRefreshPoll.setEnabled(lstPoll.getFirstVisiblePosition() == 0 && lstPoll.getChildAt(0).getTop() == 0);

                }
            }
        });
    }
    /**
     * Shows the spinner, posts the school id, and on success stores each returned poll before
     * reloading the list from the table. Each call replaces any pending call under the same tag.
     */
    private void getlistPoll(){
        mSwipeRefreshPoll.setRefreshing(true);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strUserSchoolid,loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("pmm.."+jsonObject);
        final JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetTePoll, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                JSONArray jsonArray = new JSONArray();
                Utils.Log("Data..." + jsonObject);

                try {
                    // The server marks "no polls" by sending the string false in response instead
                    // of an array. In that case jsonArray stays empty, the alert text is shown and
                    // the visible list is emptied. org.json's getString returns an array's text
                    // form, which never equals "false", so an array goes to the else branch.
                    if (jsonObject.getString("response").equalsIgnoreCase("false")) {

                        txtDataAlret.setVisibility(View.VISIBLE);
                        arrPolllist.clear();
                        pollAdpter.notifyDataSetChanged();

                    } else {
                        jsonArray = jsonObject.getJSONArray("response");

                    }
                    // The table name is passed to delete before any row is written. Each row is
                    // then inserted or updated by poll_id below.
                    myDbSource.delete("student_polllist");
                    if (jsonArray.length()>0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = null;

                            try {
                                obj = jsonArray.getJSONObject(i);
                                Utils.Log("getPoll ,,,,,,,,,,,,,,,,,,,"+obj);
                                String poll_title =obj.getString("poll_title");
                                String poll_id =obj.getString("poll_id");
                                String poll_teacher_id =obj.getString("teacher_id");
                                String poll_teacher_name =obj.getString("teacher_name");
                                String created_date =obj.getString("created_date");
                                Date date;
                                // Entries with an empty created_date are skipped entirely, and
                                // nothing is stored for them.
                                if (created_date == null ||created_date.isEmpty())
                                {
                                }
                                else {
                                    // created_date must read as day-month-year with dashes. A
                                    // string that fails to parse hits continue, so that poll is
                                    // dropped and SavePoll is not run for it.
                                    SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                                    try {
                                        date = formatter.parse(created_date);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                        date = null;
                                        continue;
                                    }
                                    Calendar cal = Calendar.getInstance();
                                    cal.setTime(date);

                                    // "MMM" gives the short month name in the default locale and
                                    // "dd" gives a two-digit day. They are stored separately as
                                    // poll_mounth and poll_date_num.
                                    SimpleDateFormat month_date = new SimpleDateFormat("MMM");
                                    SimpleDateFormat date_num = new SimpleDateFormat("dd");
                                    String month_name = month_date.format(cal.getTime());
                                    String date_name = date_num.format(cal.getTime());

                                    contentValues.put("poll_title", poll_title);
                                    contentValues.put("poll_id", poll_id);
                                    contentValues.put("poll_teacher_id", poll_teacher_id);
                                    contentValues.put("poll_teacher_name", poll_teacher_name);
                                    contentValues.put("poll_school_id", loginSchoolid);
                                    contentValues.put("create_date", created_date);
                                    contentValues.put("poll_mounth", month_name);
                                    contentValues.put("poll_date_num", date_name);

                                    // poll_id is escaped as a SQL string literal. No matching row
                                    // means insert and any match means update in place, so a
                                    // poll_id repeated in the array ends up as one row holding the
                                    // last entry's values.
                                    Cursor cur = myDbSource.getQueryResult("select * from student_polllist WHERE  poll_id = " + DatabaseUtils.sqlEscapeString(poll_id));
                                    if (cur.getCount() <= 0) {
                                        myDbSource.insert("student_polllist", null, contentValues);
                                        contentValues.clear();
                                    } else {
                                        myDbSource.update("student_polllist", contentValues, "poll_id = " + DatabaseUtils.sqlEscapeString(poll_id));
                                        contentValues.clear();
                                    }
                                    cur.close();
                                    // Rebuilds arrPolllist from the table after every stored row,
                                    // so with n polls the table is read n times. After the last
                                    // iteration the list holds every stored row for this school.
                                    SavePoll();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached only for a non-empty array, once all its entries are handled.
                        pollAdpter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Also reached after a caught JSONException, so a malformed reply still stops the
                // spinner.
                mSwipeRefreshPoll.setRefreshing(false);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Falls back to whatever the table holds for this school, so polls fetched earlier
                // stay visible offline.
                SavePoll();
                pollAdpter.notifyDataSetChanged();
                // The boolean result is ignored. The call is made only for the dialog or snackbar
                // it shows.
                isInternetOn();
                mSwipeRefreshPoll.setRefreshing(false);
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> map=new HashMap<String, String>();
                map.put("Content-Type","application/x-www-form-urlencoded");
                return map;
            }
        };
        // Cancels any earlier request still pending under the same tag before queuing this one, so
        // overlapping refreshes do not both fill the table.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getTeacherPolllst);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest,RequestQueue.getTeacherPolllst);

    }
    private void SavePoll(){
        // Reads only rows for the logged-in school, sorted by poll_id descending.
        String SelectPollList="SELECT * FROM student_polllist WHERE poll_school_id"+" = "+DatabaseUtils.sqlEscapeString(String.valueOf(loginSchoolid)) + " ORDER BY poll_id DESC";
        cursor=myDbSource.getQueryResult(SelectPollList);
        arrPolllist.clear();
        if (cursor.moveToFirst()){
            do {
                StudentPollListObject obj=new StudentPollListObject();
                obj.setPollid(cursor.getInt(cursor.getColumnIndex("poll_id")));
                obj.setPollTeacherId(cursor.getInt(cursor.getColumnIndex("poll_teacher_id")));
                obj.setPollSchoolId(cursor.getInt(cursor.getColumnIndex("poll_school_id")));
                obj.setPollByTeachername(cursor.getString(cursor.getColumnIndex("poll_teacher_name")));
                obj.setPollTitle(cursor.getString(cursor.getColumnIndex("poll_title")));
                obj.setPollDate(cursor.getString(cursor.getColumnIndex("create_date")));
                obj.setPollDateMounth(cursor.getString(cursor.getColumnIndex("poll_mounth")));
                obj.setPollDatenum(cursor.getString(cursor.getColumnIndex("poll_date_num")));
                arrPolllist.add(obj);
            }while (cursor.moveToNext());
        }
        cursor.close();
        // The alert text is visible exactly when no rows exist for this school.
        txtDataAlret.setVisibility((arrPolllist.size()>0)?View.GONE:View.VISIBLE);
    }
    /**
     * Checks network type 0 (mobile) and type 1 (Wi-Fi). If either is connected or connecting, the
     * request failed for another reason, so a try-again dialog is shown unless the activity is
     * finishing, and the method returns true. If either is disconnected, a no-internet snackbar is
     * shown. Any other combination returns false with no message.
     */
    public final boolean isInternetOn() {
        getBaseContext();
        ConnectivityManager connec =(ConnectivityManager) getSystemService(getBaseContext().CONNECTIVITY_SERVICE);
        if ( isState(connec, 0, NetworkInfo.State.CONNECTED) ||
                isState(connec, 0, NetworkInfo.State.CONNECTING) ||
                isState(connec, 1, NetworkInfo.State.CONNECTING) ||
                isState(connec, 1, NetworkInfo.State.CONNECTED) ) {
            if (!act.isFinishing()){
                UploadFaiedalterDailogMsg(); }
            return true;
        } else if (isState(connec, 0, NetworkInfo.State.DISCONNECTED) ||
                isState(connec, 1, NetworkInfo.State.DISCONNECTED)) {

            Snackbar();
            return false;
        }
        return false;
    }
    /**
     * Returns false when the device reports no info for that type, so a missing radio never counts
     * as being in the given state.
     */
    private boolean isState(ConnectivityManager connec, int type, NetworkInfo.State state) {
        NetworkInfo info = connec.getNetworkInfo(type);
        return info != null && info.getState() == state;
    }
    private void Snackbar(){
        // Long snackbar anchored to the coordinator layout, with its action and message text
        // recoloured from app resources.
        Snackbar snackbar=Snackbar.make(coordinatorLayout,getResources().getString(R.string.str_no_internet),Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View snackbarview=snackbar.getView();
        TextView textView=(TextView)snackbarview.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }
    private void UploadFaiedalterDailogMsg() {
        // The OK button's handler is empty, so pressing it only lets the dialog close.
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
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in onCreate, finishes this screen.
            case android.R.id.home: {
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRefresh() {
        getlistPoll();
    }
}
