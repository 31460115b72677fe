/*
 * Shows a student the teachers of their school and opens a chat history screen for the teacher
 * tapped. Each fetch posts the school id to the directory endpoint through Volley and writes every
 * returned teacher into the local school_directroy_list table. It then rebuilds subsidiesList from
 * that table; this is the same list object the adapter draws. On a request error the list is
 * rebuilt from the rows the table already holds, and a network check picks between a try-again
 * dialog and a no-connection bar. Swipe-to-refresh repeats the fetch, and the search view filters
 * the adapter's rows.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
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
import com.minofen.adapter.StudentTeacherNameChatListAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.StudentForTeachersNameChatListObject;
import com.minofen.views.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentChatforAllTeacherListActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * The list instance the adapter receives in onCreate; SaveSchooldirectroy clears and refills
     * this same object in place, so the adapter must be notified after each refill.
     */
    private List<StudentForTeachersNameChatListObject> subsidiesList = new ArrayList<StudentForTeachersNameChatListObject>();
    private StudentTeacherNameChatListAdapter teacherNamerlstAdapter;
    RecyclerView lstTeachername;
    String loginSchoolid, studentId;
    CoordinatorLayout coordinatorLayout;
    SwipeRefreshLayout mSwipeRefreshDirectroy;
    MyDbSource myDbSource;
    Activity act;
    /**
     * Reused for every teacher row written to the table and cleared after each insert or update,
     * so one row's values never reach the next write.
     */
    ContentValues contentValues;
    /**
     * Shared cursor that SaveSchooldirectroy opens over the whole table and closes before it
     * returns.
     */
    Cursor cursor;
    Toolbar mToolbar;
    TextView txtactionTitale;
    /**
     * Holds the teacher from the last tap; it is handed to the chat history screen as the "Teobj"
     * extra.
     */
    StudentForTeachersNameChatListObject TeDetailsobject;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_chatfor_all_teacher_list);
        act = this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        myDbSource = new MyDbSource(StudentChatforAllTeacherListActivity.this);
        contentValues = new ContentValues();
        intent = getIntent();
        // The launching intent must carry extras, because getExtras() is dereferenced directly;
        // "loginSchoolid" is sent in every directory request, and "student_id" is only passed on
        // to the chat screen.
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        studentId = intent.getExtras().getString("student_id");
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        mSwipeRefreshDirectroy = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_directroy);
        lstTeachername = (RecyclerView) findViewById(R.id.lst_teachername);
        lstTeachername.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        lstTeachername.setLayoutManager(linearLayoutManager);
        //get directory list
        getDirtorylist();
        teacherNamerlstAdapter = new StudentTeacherNameChatListAdapter(StudentChatforAllTeacherListActivity.this, subsidiesList);
        lstTeachername.setAdapter(teacherNamerlstAdapter);
        mSwipeRefreshDirectroy.setOnRefreshListener(this);
        // Posting defers the spinner and a second fetch until the layout is attached;
        // getDirtorylist cancels any request still queued under the same tag before adding its
        // own.
        mSwipeRefreshDirectroy.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshDirectroy.setRefreshing(true);
                getDirtorylist();
            }
        });
        lstTeachername.addOnItemTouchListener(new RecyclerItemClickListener(StudentChatforAllTeacherListActivity.this, lstTeachername, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the rows shown, which a search narrows.
                TeDetailsobject = teacherNamerlstAdapter.mFilteredarrTeacherList.get(position);
                Intent intent;
                intent = new Intent(act, StudentforTeacherChatHistoryListActivity.class);
                // The chat history screen reads "Personalchat", the ids and the serialized teacher
                // object from these extras.
                intent.putExtra("Personalchat", "2");
                intent.putExtra("student_id", studentId);
                intent.putExtra("loginSchoolid", loginSchoolid);
                intent.putExtra("Teobj", TeDetailsobject);
                act.startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }
    /**
     * Swipe gesture callback, registered in onCreate; it repeats the same fetch-and-store cycle.
     */
    @Override
    public void onRefresh() {
        getDirtorylist();
    }
    /**
     * Starts the spinner and posts {school id} to the directory endpoint; every path through the
     * success and error listeners ends with setRefreshing(false).
     */
    private void getDirtorylist() {
        mSwipeRefreshDirectroy.setRefreshing(true);
        JSONObject params = new JSONObject();
        try {
            params.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strgetSchooldirectoryList, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        JSONArray resarray = new JSONArray();
                        try {
                            // getString throws a JSONException when "response" is missing. The
                            // outer catch then skips the table write and the list rebuild, but the
                            // spinner is still stopped below.
                            if (response.getString("response").equalsIgnoreCase("false")) {
                                Utils.Log("kv");
                            }
                            if (response.has("response")) {
                                // A non-array value such as "false" also makes getJSONArray throw,
                                // which leads to the same outer catch.
                                resarray = response.getJSONArray("response");
                            }
                            // MyDbSource.delete is called with only the table name, before any of
                            // the returned rows are written.
                            myDbSource.delete("school_directroy_list");
                            if (resarray.length() > 0) {
                                // An entry that lacks any of the five fields throws inside the
                                // inner try. Only that entry is skipped; the loop moves on to the
                                // next entry.
                                for (int i = 0; i < resarray.length(); i++) {
                                    try {
                                        JSONObject obj = resarray.getJSONObject(i);
                                        String teacherId = obj.getString("teacher_id");
                                        String teacherName = obj.getString("teacher_name");
                                        String teacherProfilepic = obj.getString("profile_pic");
                                        String teacherPost = obj.getString("designation");
                                        String teacehergender = obj.getString("teacher_gender");
                                        contentValues.put("teacher_id", teacherId);
                                        contentValues.put("teacher_name", teacherName);
                                        contentValues.put("profile_pic", teacherProfilepic);
                                        contentValues.put("designation", teacherPost);
                                        contentValues.put("teacher_gender", teacehergender);
                                        // sqlEscapeString wraps the id in single quotes and
                                        // doubles any quote inside it, so an id of 7 becomes '7'
                                        // in both the lookup and the update clause.
                                        String teacherIdLiteral = DatabaseUtils.sqlEscapeString(teacherId);
                                        Cursor getdatecursor = myDbSource.getQueryResult("select * from school_directroy_list WHERE  teacher_id = " + teacherIdLiteral);
                                        // An id with no stored row is inserted; otherwise its row
                                        // is updated in place, so a teacher returned twice keeps
                                        // one row.
                                        if (getdatecursor.getCount() <= 0) {
                                            myDbSource.insert("school_directroy_list", null, contentValues);
                                            contentValues.clear();
                                        } else {
                                            myDbSource.update("school_directroy_list", contentValues, "teacher_id = " + teacherIdLiteral);
                                            contentValues.clear();
                                        }
                                        getdatecursor.close();
                                        // Rebuilds the whole list from the table after every
                                        // entry; with three teachers the table is read three
                                        // times, and only the last read holds all three.
                                        SaveSchooldirectroy();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                teacherNamerlstAdapter.notifyDataSetChanged();
                            } else {
                                // An empty array changes nothing in the table, so the list shows
                                // whatever rows are already stored.
                                SaveSchooldirectroy();
                                teacherNamerlstAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mSwipeRefreshDirectroy.setRefreshing(false);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On any request error the screen falls back to the stored rows, then isInternetOn
                // decides which message to show; its return value is not used here.
                SaveSchooldirectroy();
                teacherNamerlstAdapter.notifyDataSetChanged();
                isInternetOn();
                mSwipeRefreshDirectroy.setRefreshing(false);
                Utils.Log("e...." + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Tagging both calls with RequestQueue.getSchooldirectoryList lets a new fetch drop one
        // still pending, as happens with the two calls in onCreate.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getSchooldirectoryList);
        AppController.getInstance().addToRequestQueue(req, RequestQueue.getSchooldirectoryList);
    }

    /**
     * Reads every stored teacher ordered by the teacher_id column and replaces subsidiesList's
     * contents with them; an empty table leaves the list empty.
     */
    private void SaveSchooldirectroy() {
        cursor = myDbSource.getQueryResult("SELECT * FROM school_directroy_list ORDER BY teacher_id ASC");
        subsidiesList.clear();
        if (cursor.moveToFirst()) {
            do {
                StudentForTeachersNameChatListObject teachobjdata = new StudentForTeachersNameChatListObject();
                // teacher_id comes back through getInt, while the text columns are read with
                // getString.
                int teId = cursor.getInt(cursor.getColumnIndex("teacher_id"));
                String teName = cursor.getString(cursor.getColumnIndex("teacher_name"));
                String teDepart = cursor.getString(cursor.getColumnIndex("designation"));
                String teProfiledic = cursor.getString(cursor.getColumnIndex("profile_pic"));
                String tegender = cursor.getString(cursor.getColumnIndex("teacher_gender"));
                teachobjdata.setTeacherId(teId);
                teachobjdata.setTeacherName(teName);
                teachobjdata.setTeacherPost(teDepart);
                teachobjdata.setTeacherProfilepic(teProfiledic);
                teachobjdata.setTeacherGender(tegender);
                subsidiesList.add(teachobjdata);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes the screen; the call still falls through to the super call at the
        // end.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // The search item's tap is consumed here; the SearchView filtering is wired in
        // onCreateOptionsMenu.
        if (item.getItemId() == R.id.action_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.actionbar_with_searchview, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default action;
                // filtering already happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on the trimmed query, so "  Ann " and "Ann" select the same rows; the
                // filtered result is the list onItemClick indexes.
                teacherNamerlstAdapter.getFilter().filter(newText.toString().trim());
                lstTeachername.invalidate();
                return true;
            }
        });
        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Returning true from both callbacks lets the search item expand and collapse
                // normally.
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return true;
            }
        });
        return true;
    }

    /**
     * Called after a failed request. Network types 0 and 1 are ConnectivityManager's mobile and
     * Wi-Fi types, and a missing info object counts as UNKNOWN.
     */
    public final boolean isInternetOn() {
        ConnectivityManager conectivityManager = (ConnectivityManager) getSystemService(getBaseContext().CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = conectivityManager.getNetworkInfo(0);
        NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : NetworkInfo.State.UNKNOWN;
        NetworkInfo wifiInfo = conectivityManager.getNetworkInfo(1);
        NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : NetworkInfo.State.UNKNOWN;
        // With either link connected or connecting, the failure was not caused by a missing
        // connection, so a try-again dialog is shown and true returned.
        if (mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING || wifiState == NetworkInfo.State.CONNECTING || wifiState == NetworkInfo.State.CONNECTED) {
            // Skips the dialog when the activity is finishing, since a dialog cannot be shown for
            // a window that is going away.
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;

        } else if (mobileState == NetworkInfo.State.DISCONNECTED || wifiState == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        return false;
    }

    private void UploadFaiedalterDailogMsg() {
        AlertDialog alertDialog = new AlertDialog.Builder(StudentChatforAllTeacherListActivity.this).create();
        alertDialog.setMessage(getResources().getString(R.string.str_sorry_try_again));
        // The OK listener does nothing itself; the dialog closes on the button press.
        alertDialog.setButton(getResources().getString(R.string.str_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        alertDialog.show();

    }

    /**
     * Builds the long no-internet bar inside coordinatorLayout, with the action and message
     * colours taken from app resources.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        // The message TextView is looked up by the design library's snackbar_text id so that its
        // colour can be changed.
        TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    @Override
    public void onClick(View v) {

    }
}
