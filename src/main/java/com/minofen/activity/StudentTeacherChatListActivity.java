/*
 * Shows a student's latest chat message from each teacher, fetched from the server and kept in a
 * local table so the list still shows when a request fails. getChatLatestHistory posts the student
 * id, user type and school id, and on success clears table student_chat_last_history. It then
 * reformats each entry's time and date, stores the entry, and rebuilds subsidiesList through
 * getTeacherlist before notifying the adapter. On error it shows the rows already cached and calls
 * isInternetOn to tell the user what went wrong. Fetches run from onCreate, the posted refresh
 * runnable, pull-to-refresh and every onStart, and the search box filters rows through the
 * adapter.
 */
package com.minofen.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.StudentChatTeacherLastHistoryAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.StudentLastChatHistoryList;
import com.minofen.views.RecyclerItemClickListener;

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

/**
 * The activity is its own refresh listener and click listener, so onRefresh and onClick below are
 * wired through those interfaces rather than anonymous classes.
 */
public class StudentTeacherChatListActivity extends AppCompatActivity  implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * The same list object is handed to the adapter and later cleared and refilled in place by
     * getTeacherlist, never replaced, so a notifyDataSetChanged call is enough to show new rows.
     */
    private List<StudentLastChatHistoryList> subsidiesList = new ArrayList<>();
    Activity act;
    Toolbar mToolbar;
    RecyclerView lstTeachername;
    TextView txtactionTitale;
    Intent intent;
    String loginSchoolid, studentId;
    /**
     * Holds the row last tapped; it is overwritten on each click before being sent as the Teobj
     * extra.
     */
    StudentLastChatHistoryList TeDetailsobject;
    MyDbSource myDbSource;
    /**
     * One ContentValues reused for every stored entry; it is cleared after each insert or update
     * so values from one teacher never carry into the next.
     */
    ContentValues contentValues;
    /**
     * Shared by getChatLatestHistory and getTeacherlist; each closes it before the other reassigns
     * it, which is why getTeacherlist is only called after cursor.close().
     */
    Cursor cursor;
    SwipeRefreshLayout mSwipeRefreshDirectroy;
    CoordinatorLayout coordinatorLayout;
    FloatingActionButton fabAllUserlst;

    private StudentChatTeacherLastHistoryAdapter teacherNamerlstAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_teacher_chat_list);
        act = this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // getSupportActionBar is only non-null after setSupportActionBar, so these calls must
            // stay inside the null check on the toolbar.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        myDbSource = new MyDbSource(StudentTeacherChatListActivity.this);
        contentValues = new ContentValues();

        intent = getIntent();
        // The launching intent must carry extras, or getExtras() is null and this throws; both ids
        // are later sent to the server and passed on to the screens opened from here.
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        studentId = intent.getExtras().getString("student_id");

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        mSwipeRefreshDirectroy = (SwipeRefreshLayout) this.findViewById(R.id.swipe_refresh_directroy);


        fabAllUserlst = (FloatingActionButton) findViewById(R.id.fab_all_userlist);
        fabAllUserlst.setOnClickListener(this);

        lstTeachername = (RecyclerView) findViewById(R.id.lst_teachername);
        lstTeachername.setHasFixedSize(true);

        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(getApplicationContext());
        lstTeachername.setLayoutManager(horizontalLayoutManagaer);
        // Runs before the adapter exists, but the response listener only runs later on the main
        // thread, after onCreate has returned and the adapter below has been set.
        getChatLatestHistory();
        // The adapter gets subsidiesList itself, so it shows whatever getTeacherlist last loaded
        // into that list.
        teacherNamerlstAdapter = new StudentChatTeacherLastHistoryAdapter(this, subsidiesList);
        lstTeachername.setAdapter(teacherNamerlstAdapter);

        mSwipeRefreshDirectroy.setOnRefreshListener(StudentTeacherChatListActivity.this);


        /**
         * Showing Swipe Refresh animation on activity create
         * As animation won't start on onCreate, post runnable is used
         */
        mSwipeRefreshDirectroy.post(new Runnable() {
            @Override
            public void run() {

                mSwipeRefreshDirectroy.setRefreshing(true);

                // Each call to getChatLatestHistory sets the spinner itself, so this fetch is what
                // keeps the indicator running until a listener clears it.
                getChatLatestHistory();
            }
        });


        lstTeachername.addOnItemTouchListener(new RecyclerItemClickListener(StudentTeacherChatListActivity.this, lstTeachername, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The position indexes the rows shown, which a search narrows.
                TeDetailsobject = teacherNamerlstAdapter.mFilteredarrTeacherList.get(position);
                // The chat screen receives the selected row plus both ids; Personalchat is sent as
                // the string 1.
                Intent i = new Intent(act, StudentforTeacherChatHistoryListActivity.class);
                i.putExtra("Personalchat", "1");
                i.putExtra("student_id", studentId);
                i.putExtra("loginSchoolid", loginSchoolid);
                i.putExtra("Teobj", TeDetailsobject);
                act.startActivity(i);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));


    }

    @Override
    public void onRefresh() {
        /**
         * Fetching data from server
         */
        getChatLatestHistory();
    }

    /**
     * Callers are onCreate, the posted runnable, onRefresh and onStart, so a fresh screen issues
     * this several times in a row.
     */
    private void getChatLatestHistory() {
        // Turned on here and turned off at the end of both the success and error listeners,
        // including after a JSON failure.
        mSwipeRefreshDirectroy.setRefreshing(true);
        JSONObject jObjParams = new JSONObject();

        // If a put fails, the exception is only printed and the request is still sent with
        // whatever keys were already added.
        try {
            jObjParams.put(AppConfigApi.strMsgFrom, studentId);
            jObjParams.put(AppConfigApi.strMsgType, getResources().getString(R.string.str_user_type_st));
            jObjParams.put(AppConfigApi.strUserSchoolid, loginSchoolid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        final JsonObjectRequest jObjGetDirectoryRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetLatestHistoryChat, jObjParams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                JSONArray responseArray = new JSONArray();
                Utils.Log("jsonObject.." + jsonObject);
                try {
                    // getString throws when the key is absent, which sends control straight to the
                    // outer catch, so nothing is deleted and the spinner is stopped.
                    if (jsonObject.getString("response").equalsIgnoreCase("false")) {
                        Utils.Log("jsonObject.." + jsonObject);
                    }

                    if (jsonObject.has("response")) {
                        // When response is the string false rather than an array, getJSONArray
                        // throws before the delete, so the cached rows survive and the list is
                        // left as it was.
                        responseArray = jsonObject.getJSONArray("response");
                        // The table is emptied before any entry is parsed, so after a successful
                        // reply it holds only entries from this response; any entry skipped below
                        // is simply absent.
                        myDbSource.delete("student_chat_last_history");
                    }
                    if (responseArray.length() > 0) {

                        for (int i = 0; i < responseArray.length(); i++) {

                            // Each entry has its own try, so a missing key such as teacher_gender
                            // drops that entry and the loop carries on with the rest.
                            try {
                                //Getting json object from json array
                                JSONObject itemObject = responseArray.getJSONObject(i);
                                //Storing values from json object
                                String getLstTeId = itemObject.getString("teacher_id");
                                String getLstTeName = itemObject.getString("teacher_name");
                                String getLstTeImg = itemObject.getString("profile_pic");
                                String getLstMsg = itemObject.getString("message");
                                String getLstMsgDate = itemObject.getString("message_date");
                                String getLstMsgTime = itemObject.getString("message_time");
                                String getLstTeGender = itemObject.getString("teacher_gender");


                                String time = getLstMsgTime;
                                Date dd;

                                // Entries with an empty time are never stored, because the whole
                                // insert or update path sits inside this check.
                                if (time != null && !time.isEmpty()) {

                                    // Example: a server time of 14:05:00 parses here and is
                                    // reformatted below as 2:05 PM, with the AM/PM marker taken
                                    // from the default locale.
                                    SimpleDateFormat dff = new SimpleDateFormat("HH:mm:ss");

                                    try {
                                        dd = dff.parse(time);
                                    } catch (ParseException e) {
                                        dd = null;
                                        // Invalid date was entered
                                        e.printStackTrace();
                                        // continue skips storing this entry and skips the
                                        // getTeacherlist reload that follows a successful store.
                                        continue;
                                    }

                                    @SuppressLint("SimpleDateFormat")
                                    SimpleDateFormat dfff = new SimpleDateFormat("h:mm a");
                                    // Output
                                    getLstMsgTime = dfff.format(dd);


                                    String date = getLstMsgDate;

                                    // The date is also required; an entry with a valid time but an
                                    // empty date is dropped without a row being written.
                                    if (date != null && !date.isEmpty()) {

                                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

                                        try {
                                            dd = df.parse(date);
                                        } catch (ParseException e) {
                                            dd = null;
                                            // Invalid date was entered
                                            e.printStackTrace();
                                            continue;
                                        }

                                        // The stored date becomes a day number without a leading
                                        // zero followed by the abbreviated month name, with no
                                        // year, so rows keep only day and month.
                                        @SuppressLint("SimpleDateFormat")
                                        SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM");
                                        // Output
                                        getLstMsgDate = dateFormat.format(dd);

                                        // The stored time and date are the reformatted strings,
                                        // not the server's raw values, and the lookup below
                                        // compares against these same forms.
                                        contentValues.put("chat_last_teacher_id", getLstTeId);
                                        contentValues.put("chat_last_teacher_name", getLstTeName);
                                        contentValues.put("chat_last_profile_pic", getLstTeImg);
                                        contentValues.put("chat_last_message", getLstMsg);
                                        contentValues.put("chat_last_message_date", getLstMsgDate);
                                        contentValues.put("chat_last_message_time", getLstMsgTime);
                                        contentValues.put("chat_last_school_id", loginSchoolid);
                                        contentValues.put("chat_last_teacher_gender", getLstTeGender);

                                        // Quotes doubled so the values stay inside the SQL string literals
                                        String whereTeId = getLstTeId.replace("'", "''");
                                        String whereMsg = getLstMsg.replace("'", "''");

                                        // A row counts as a duplicate only if teacher id,
                                        // formatted time, message and formatted date all match;
                                        // the time and date are formatter output, so only id and
                                        // message get quote doubling.
                                        cursor = myDbSource.getQueryResult("select * from " + "student_chat_last_history" + " WHERE " + "chat_last_teacher_id" + " = '"+ whereTeId + "'" + " AND "
                                                + "chat_last_message_time" + " ='"+ getLstMsgTime + "'" + "  AND "
                                                + "chat_last_message" + " = " + "'" + whereMsg + "'" + "  AND "
                                                + "chat_last_message_date" + " = " + "'" + getLstMsgDate + "'" + "");

                                        // Since the table was cleared at the start of this
                                        // response, a match is only found when the same response
                                        // repeats an identical entry; the update then rewrites
                                        // that row instead of adding a second one.
                                        if (cursor.getCount() <= 0) {

                                            myDbSource.insert("student_chat_last_history", null, contentValues);
                                            contentValues.clear();

                                        } else {

                                            myDbSource.update("student_chat_last_history", contentValues, "chat_last_teacher_id" + " = '"+ whereTeId + "'" + " AND "
                                                    + "chat_last_message_time" + " ='"+ getLstMsgTime + "'" + "  AND "
                                                    + "chat_last_message" + " = " + "'" + whereMsg + "'" + "  AND "
                                                    + "chat_last_message_date" + " = " + "'" + getLstMsgDate + "'" + "");
                                            contentValues.clear();
                                        }
                                        cursor.close();

                                        // The whole list is reloaded from the table after each
                                        // stored entry, while the adapter is told of the change
                                        // just once, after the loop.
                                        getTeacherlist();
                                    }
                                }
                            } catch (JSONException e) {
                                // malformed entry is skipped
                            }
                        }
                        // Notifies even when every entry was skipped, which leaves the list empty
                        // because the table was already cleared.
                        teacherNamerlstAdapter.notifyDataSetChanged();

                    } else {
                        // An empty array has already cleared the table, so this reload empties the
                        // list shown.
                        getTeacherlist();
                        teacherNamerlstAdapter.notifyDataSetChanged();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSwipeRefreshDirectroy.setRefreshing(false);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Utils.Log("er......" + volleyError);
                // The error path never deletes, so the rows from the last successful fetch are
                // reloaded and shown.
                getTeacherlist();
                teacherNamerlstAdapter.notifyDataSetChanged();
                mSwipeRefreshDirectroy.setRefreshing(false);
                // Called for its side effect: a dialog if a network is connected or connecting, a
                // snackbar if disconnected, and its return value is ignored here.
                isInternetOn();

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // The same tag is used to cancel and then to queue, so a new fetch first calls
        // cancelPendingRequests on any earlier one still pending from the repeated calls above.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getLatestChatHistorylist);
        AppController.getInstance().addToRequestQueue(jObjGetDirectoryRequest, RequestQueue.getLatestChatHistorylist);

    }


    private void getTeacherlist() {
        // No WHERE clause, so every cached row is read, whatever its chat_last_school_id.
        cursor = myDbSource.getQueryResult("select *  from student_chat_last_history order  by datetime(chat_last_message_date) DESC");
        // Cleared before reading, so an empty table leaves an empty list because moveToFirst
        // returns false and the loop never runs.
        subsidiesList.clear();
        if (cursor.moveToFirst()) {
            do {
                StudentLastChatHistoryList studentLastHistorylstData = new StudentLastChatHistoryList();
                studentLastHistorylstData.setLastTeId(cursor.getString(cursor.getColumnIndex("chat_last_teacher_id")));
                studentLastHistorylstData.setLastTeName(cursor.getString(cursor.getColumnIndex("chat_last_teacher_name")));
                studentLastHistorylstData.setLastTeImg(cursor.getString(cursor.getColumnIndex("chat_last_profile_pic")));
                studentLastHistorylstData.setLastMsg(cursor.getString(cursor.getColumnIndex("chat_last_message")));
                studentLastHistorylstData.setLastMsgDate(cursor.getString(cursor.getColumnIndex("chat_last_message_date")));
                studentLastHistorylstData.setLastMsgTime(cursor.getString(cursor.getColumnIndex("chat_last_message_time")));
                studentLastHistorylstData.setLastSchoolId(cursor.getString(cursor.getColumnIndex("chat_last_school_id")));
                studentLastHistorylstData.setLastTeGender(cursor.getString(cursor.getColumnIndex("chat_last_teacher_gender")));
                // chat_last_is_active is not among the values this class writes, so its value
                // comes from whatever the table already holds for that column.
                studentLastHistorylstData.setLastSceen(cursor.getString(cursor.getColumnIndex("chat_last_is_active")));

                subsidiesList.add(studentLastHistorylstData);


            } while (cursor.moveToNext());

        }
        cursor.close();


    }


    /*Network Checking*/
    public final boolean isInternetOn() {

        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getBaseContext()
                .getSystemService(getBaseContext().CONNECTIVITY_SERVICE);

        // 0 and 1 are ConnectivityManager's TYPE_MOBILE and TYPE_WIFI; either lookup may return
        // null, hence the null checks on every test.
        NetworkInfo mobileInfo = connec.getNetworkInfo(0);
        NetworkInfo wifiInfo = connec.getNetworkInfo(1);

        // Check for network connections
        if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTING)
                ||
                (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED)
                ||
                (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTING)
                ||
                (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {

            // Being connected or connecting wins over the disconnected branch. For example, mobile
            // DISCONNECTED with wifi CONNECTED shows the try-again dialog, not the snackbar. The
            // dialog is skipped if the activity is finishing, since it could not be shown then.
            if (!act.isFinishing()) {

                UploadFaiedalterDailogMsg();

            }
            return true;

        } else if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.DISCONNECTED)
                ||
                (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.DISCONNECTED)) {

            // Reached only when neither network is connected or connecting and at least one
            // reports DISCONNECTED; other states such as SUSPENDED fall through and return false
            // with no message.
            Snackbar();
            return false;
        }
        return false;
    }


    private void UploadFaiedalterDailogMsg() {
        // The OK button's listener is empty, so tapping it just dismisses the dialog, as
        // AlertDialog buttons do by default.
        AlertDialog alertDialog = new AlertDialog.Builder(StudentTeacherChatListActivity.this).create();
        alertDialog.setMessage(getResources().getString(R.string.str_sorry_try_again));
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    private void Snackbar() {
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        // The action text and message text are recoloured; the message view is found through the
        // support library's snackbar_text id.
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            // Returning true consumes the tap; opening the search box is left to the action view
            // and its expand listener set in onCreateOptionsMenu.
            case R.id.action_search:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.actionbar_with_searchview, menu);
        final MenuItem item = menu.findItem(R.id.action_search);
        // Must be effectively final because the close listener below captures it.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);


        searchView.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {
                Utils.Log("Closee,,,,,,,,,");
                searchView.clearFocus();
                searchView.setIconified(false);
                // Returning false lets SearchView carry out its own close handling after focus is
                // cleared.
                return false;
            }
        });
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {

                // Each keystroke filters the adapter by the trimmed text; item clicks then index
                // the adapter's filtered list, so a tapped position maps to the row actually
                // shown.
                teacherNamerlstAdapter.getFilter().filter(newText.toString().trim());
                lstTeachername.invalidate();
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String newText) {

                return false;
            }
        });

        MenuItemCompat.setOnActionExpandListener(item,
                new MenuItemCompat.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        return true;  // Return true to collapse action view
                    }

                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        return true;  // Return true to expand action view
                    }
                });

        return true;
    }

    @Override
    protected void onStart() {
        // onStart also runs right after onCreate and whenever the user returns from a chat screen,
        // so the list is fetched again each time the activity comes into view.
        getChatLatestHistory();
        super.onStart();

        Utils.Log("INSIDE: onStart");
    }

    @Override
    public void onClick(View v) {

        // Only the floating button is registered with this listener, so the check just guards
        // against other views.
        if (v == fabAllUserlst) {

            Intent i = new Intent(act, StudentChatforAllTeacherListActivity.class);
            i.putExtra("student_id", studentId);
            i.putExtra("loginSchoolid", loginSchoolid);
            act.startActivity(i);
        }
    }
}
