/*
 * Shows a student's classwork list for one class and section, whose ids come from the launching
 * activity's intent extras. Each load posts the class, section and school ids to the classwork
 * endpoint through Volley. On success it clears the local st_classlist table, writes each returned
 * row into it, and rebuilds the list from that table. On a network error it rebuilds the list from
 * whatever the table already holds, so the table also serves as offline storage. SaveclassworkList
 * is the one place that fills the adapter's backing list and toggles the empty-data text.
 */
package com.minofen.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import com.minofen.activity.ViewClassworkDetailActivity;
import com.minofen.adapter.StudentListClassworkAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.helper.SqliteHelper;
import com.minofen.objects.TeacherListClassworkObject;

import java.text.DateFormat;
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
 * Pull-to-refresh and an initial posted task both call getclassList. A scroll listener enables
 * refresh only while the list sits at its top. Tapping a row opens a detail activity with that
 * row's object, and the View.OnClickListener method does nothing.
 */
public class StudentListClasswork extends Fragment implements View.OnClickListener
        , SwipeRefreshLayout.OnRefreshListener {

    ListView lstclassWork;
    SwipeRefreshLayout mSwipeRefreshClasswork;
    CoordinatorLayout coordinatorLayout;
    TextView txtDataAlret;
    public TeacherListClassworkObject teacherListClassworkObject;
    private StudentListClassworkAdapter classAdapter;
    /**
     * The adapter holds this same list instance, so SaveclassworkList clears and refills it in
     * place rather than replacing it; a new list would not be seen by the adapter.
     */
    private List<TeacherListClassworkObject> clssworklistItems = new ArrayList<TeacherListClassworkObject>();
    public SqliteHelper dbHelper;
    public SQLiteDatabase db;
    /**
     * Reused for every row written to st_classlist and cleared after each insert or update, so
     * each write starts from an empty set of columns.
     */
    ContentValues contentValues;
    Cursor cursor;
    MyDbSource myDbSource;
    /**
     * Read once from intent extras in onCreateView; sent in every request body and used to filter
     * the cached rows in SaveclassworkList.
     */
    String stClassid, stSectionid, loginSchoolid;
    Intent intent;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.list_student_classworkfragment, container, false);
        final Activity activity = getActivity();
        myDbSource = new MyDbSource(activity);
        contentValues = new ContentValues();
        intent = activity.getIntent();
        // getExtras() returns null when the starting intent carries no extras, so the activity
        // must be started with these three values or this line throws NullPointerException.
        stClassid = intent.getExtras().getString("stClassid");
        stSectionid = intent.getExtras().getString("stSectionid");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");

        coordinatorLayout = (CoordinatorLayout) v.findViewById(R.id.coordinatorLayout);
        mSwipeRefreshClasswork = (SwipeRefreshLayout) v.findViewById(R.id.swipe_refresh_classwork);

        txtDataAlret = (TextView) v.findViewById(R.id.txt_Class_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);
        lstclassWork = (ListView) v.findViewById(R.id.lst_classwork);
        lstclassWork.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));

        classAdapter = new StudentListClassworkAdapter(getActivity(), clssworklistItems);
        lstclassWork.setAdapter(classAdapter);

        // A second load is started by the posted task below; both use the same request tag, so the
        // cancel in getclassList drops the first if it has not yet been delivered.
        getclassList();
        lstclassWork.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                teacherListClassworkObject = (TeacherListClassworkObject) lstclassWork.getItemAtPosition(i);
                intent = new Intent(activity, ViewClassworkDetailActivity.class);
                intent.putExtra("Classobj", teacherListClassworkObject);
                activity.startActivity(intent);
            }
        });
        mSwipeRefreshClasswork.setOnRefreshListener(this);
        // Posting defers the work until the layout is attached, so setRefreshing(true) actually
        // shows the spinner on first display.
        mSwipeRefreshClasswork.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshClasswork.setRefreshing(true);
                getclassList();
            }
        });
        lstclassWork.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Allow pull-to-refresh only when the list is scrolled to the very top
                int topRowVerticalPosition =
                        (lstclassWork == null || lstclassWork.getChildCount() == 0) ? 0 : lstclassWork.getChildAt(0).getTop();
                // A partly scrolled first row has a negative top, for example firstVisibleItem 0
                // with top -12, which disables refresh so a downward swipe scrolls the list
                // instead; a top of 0 re-enables it.
                mSwipeRefreshClasswork.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
            }
        });

        return v;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
        // The spinner is switched off by either the success or the error listener of the request
        // built in getclassList.
        getclassList();
    }

    private void getclassList() {

        mSwipeRefreshClasswork.setRefreshing(true);
        // If a put fails, the exception is only printed and the request is still sent with
        // whatever keys were added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strClssId, stClassid);
            jsonObject.put(AppConfigApi.strSectionId, stSectionid);
            jsonObject.put(AppConfigApi.strUserSchoolid, loginSchoolid);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // POST with a JSON body; getHeaders below replaces Volley's default headers with a
        // form-encoded Content-Type.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetclassworkList, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        JSONArray list_Classwork = new JSONArray();
                        try {
                            // getString throws JSONException when the "response" key is absent,
                            // which jumps to the outer catch; the spinner is still cleared
                            // afterwards because setRefreshing(false) sits outside that try.
                            if (response.getString("response").equalsIgnoreCase("false")) {
                                txtDataAlret.setVisibility(View.VISIBLE);
                            }
                            // When "response" is not an array, getJSONArray throws and control
                            // reaches the outer catch before the table is cleared, so the cached
                            // rows and the shown list stay as they were.
                            if (response.has("response")) {
                                list_Classwork = response.getJSONArray("response");
                            }

                            // The table is emptied before any row is written, so an item missing
                            // from this response also disappears from the cache; the lookup below
                            // can then only find an id repeated within this same response.
                            myDbSource.delete("st_classlist");
                            if (list_Classwork.length() > 0) {
                                for (int i = 0; i < list_Classwork.length(); i++) {
                                    // Each row has its own try, so a row with a missing field is
                                    // logged and skipped while the rest are still stored.
                                    try {
                                        JSONObject obj = list_Classwork.getJSONObject(i);
                                        String classworkId = obj.getString("classworks_id");
                                        String classworkDate = obj.getString("classworkate");
                                        String classworkDesc = obj.getString("classworks_desc");
                                        String classworkClassname = obj.getString("class_name");
                                        String classworkSubjectname = obj.getString("subject_name");
                                        String classworkTeachername = obj.getString("teacher_name");
                                        // These values are read and discarded, but getString
                                        // throws when a key is missing, so a row lacking any of
                                        // them is skipped like any other malformed row.
                                        obj.getString("class_id");
                                        obj.getString("subject_id");
                                        obj.getString("section_id");
                                        obj.getString("teacher_id");
                                        String image_path = obj.getString("attached_file");
                                        obj.getString("gcm_id");
                                        String filetype = obj.getString("file_type");
                                        // A row with an empty date string is neither stored nor
                                        // shown.
                                        if (classworkDate == null) {
                                        } else if (classworkDate.isEmpty()) {
                                        } else {
                                            String dateStr = classworkDate;
                                            // The server date "yyyy-MM-dd HH:mm:ss" is turned into
                                            // three stored strings: a full "dd-MM-yyyy" date, a
                                            // two-digit day, and a short month name. Day 05 of
                                            // month 03 gives day "05" and the locale's short name
                                            // for March.
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                            Date date = null;
                                            try {
                                                date = sdf.parse(dateStr);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                                // An unparseable date skips the row before any
                                                // column is put, so contentValues carries nothing
                                                // over to the next row.
                                                continue;
                                            }
                                            Calendar cal = Calendar.getInstance();
                                            cal.setTime(date);

                                            DateFormat finalformatter = new SimpleDateFormat("dd-MM-yyyy");
                                            String formatedDate = finalformatter.format(cal.getTime());

                                            SimpleDateFormat formatter1 = new SimpleDateFormat("MMM");
                                            SimpleDateFormat formatter = new SimpleDateFormat("dd");
                                            String month = formatter1.format(cal.getTime());
                                            String day = formatter.format(cal.getTime());

                                            // Class and section ids are taken from this fragment
                                            // rather than the row, so every stored row matches the
                                            // filter in SaveclassworkList.
                                            contentValues.put("st_classworks_id", classworkId);
                                            contentValues.put("st_classworks_class_id", stClassid);
                                            contentValues.put("st_classworks_section_id", stSectionid);
                                            contentValues.put("st_classworks_teacher_name", classworkTeachername);
                                            contentValues.put("st_classworkdate", formatedDate);
                                            contentValues.put("st_classworks_subject_name", classworkSubjectname);
                                            contentValues.put("st_classworks_desc", classworkDesc);
                                            contentValues.put("st_classwork_file_type", filetype);
                                            contentValues.put("st_classworks_attached_file", image_path);
                                            contentValues.put("st_classwork_date_mounth", day);
                                            contentValues.put("st_classwork_mounth", month);
                                            contentValues.put("st_classworks_class_name", classworkClassname);

                                            // sqlEscapeString wraps the id in quotes and escapes
                                            // embedded quotes, so the id is compared as a string
                                            // literal.
                                            String str = "select * from st_classlist" +
                                                    " WHERE  st_classworks_id = " + DatabaseUtils.sqlEscapeString(classworkId);
                                            Cursor c = myDbSource.getQueryResult(str);
                                            if (c.getCount() <= 0) {
                                                myDbSource.insert("st_classlist", null, contentValues);
                                                contentValues.clear();
                                            } else {
                                                myDbSource.update("st_classlist", contentValues, "st_classworks_id = " + DatabaseUtils.sqlEscapeString(classworkId));
                                                contentValues.clear();
                                            }
                                            c.close();
                                            // Runs after every stored row, so the backing list is
                                            // rebuilt once per row; the call for the last row
                                            // leaves it matching the whole table.
                                            SaveclassworkList();
                                        }
                                    } catch (JSONException e) {
                                        Utils.Log("JSON Parsing error: " + e.getMessage());
                                    }
                                }
                                // The adapter is notified once after the loop instead of after
                                // each rebuild.
                                classAdapter.notifyDataSetChanged();
                            } else {
                                // With an empty array the table has already been cleared, so the
                                // list becomes empty and SaveclassworkList shows the no-data text.
                                SaveclassworkList();
                                classAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mSwipeRefreshClasswork.setRefreshing(false);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On any Volley error the cached table is shown unchanged.
                SaveclassworkList();
                classAdapter.notifyDataSetChanged();
                // Used here only for its side effect of showing either a retry dialog or a
                // no-internet snackbar; the returned flag is ignored.
                isInternetOn();
                mSwipeRefreshClasswork.setRefreshing(false);

            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Cancelling by tag before queueing ensures that, of back-to-back loads, only the latest
        // one delivers to the listeners.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getClasswork);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.getClasswork);

    }

    public void SaveclassworkList() {
        // Selects only the cached rows for this fragment's class and section, highest classwork id
        // first.
        String QueryworkList = "SELECT * FROM st_classlist WHERE st_classworks_class_id = " +
                DatabaseUtils.sqlEscapeString(String.valueOf(stClassid)) + "  AND st_classworks_section_id = " +
                DatabaseUtils.sqlEscapeString(String.valueOf(stSectionid)) + " ORDER BY st_classworks_id DESC";
        cursor = myDbSource.getQueryResult(QueryworkList);
        clssworklistItems.clear();
        // moveToFirst returns false for an empty result, so the list stays cleared.
        if (cursor.moveToFirst()) {
            do {
                TeacherListClassworkObject classwork = new TeacherListClassworkObject();
                classwork.setClassworkId(cursor.getInt(cursor.getColumnIndex("st_classworks_id")));
                classwork.setClassworkClassId(cursor.getInt(cursor.getColumnIndex("st_classworks_class_id")));
                classwork.setClassworkSectionId(cursor.getInt(cursor.getColumnIndex("st_classworks_section_id")));
                classwork.setSubject(cursor.getString(cursor.getColumnIndex("st_classworks_subject_name")));
                classwork.setDate(cursor.getString(cursor.getColumnIndex("st_classworkdate")));
                classwork.setDecription(cursor.getString(cursor.getColumnIndex("st_classworks_desc")));
                classwork.setTeachername(cursor.getString(cursor.getColumnIndex("st_classworks_teacher_name")));
                classwork.setImagePath(cursor.getString(cursor.getColumnIndex("st_classworks_attached_file")));
                classwork.setFiletype(cursor.getString(cursor.getColumnIndex("st_classwork_file_type")));
                classwork.setClassworkDate(cursor.getString(cursor.getColumnIndex("st_classwork_date_mounth")));
                classwork.setClassworkmounth(cursor.getString(cursor.getColumnIndex("st_classwork_mounth")));
                classwork.setClassworkClassname(cursor.getString(cursor.getColumnIndex("st_classworks_class_name")));
                clssworklistItems.add(classwork);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        // The no-data text follows the rebuilt list: hidden when it has at least one item, shown
        // when it is empty.
        if (clssworklistItems.size() > 0) {
            txtDataAlret.setVisibility(View.GONE);
        } else {
            txtDataAlret.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Network types 0 and 1 are ConnectivityManager's mobile and Wi-Fi types. If either is
     * connected or connecting, the request failed despite a network, so a retry dialog is shown
     * and true returned. Otherwise, if either reports disconnected, a no-internet snackbar is
     * shown and false returned. When both states are unknown, it returns false and shows nothing.
     */
    public final boolean isInternetOn() {
        // Without an attached activity there is no context for a system service or a dialog, so
        // the check is skipped.
        if (getActivity() == null) {
            // No Activity available, just return
            return true;
        }

        // get Connectivity Manager object to check connection
        ConnectivityManager connec =
                (ConnectivityManager) getActivity().getSystemService(getActivity().CONNECTIVITY_SERVICE);

        // Check for network connections
        if (stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTED
                || stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTING
                || stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTING
                || stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTED) {
            // Showing a dialog on an activity that is finishing can fail because its window is
            // being torn down, so the dialog is skipped then.
            if (!getActivity().isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            // if connected with internet
            return true;
        } else if (stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.DISCONNECTED
                || stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            // not connected with internet
            return false;
        }
        return false;
    }

    /**
     * getNetworkInfo returns null for a network type the device lacks; mapping that to UNKNOWN
     * keeps the comparisons above free of null checks.
     */
    private static NetworkInfo.State stateOf(NetworkInfo info) {
        return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
    }

    /**
     * Shows a modal "try again" message; its OK button only dismisses the dialog, and the retry
     * itself is left to pull-to-refresh.
     */
    private void UploadFaiedalterDailogMsg() {
        AlertDialog ad = new AlertDialog.Builder(getActivity()).create();
        ad.setMessage(getActivity().getResources().getString(R.string.str_sorry_try_again));
        ad.setButton(getActivity().getResources().getString(R.string.str_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        ad.show();
    }

    /**
     * Shows a long no-internet notice anchored to the coordinator layout. Its retry action has an
     * empty handler, so tapping it only dismisses the snackbar.
     */
    private void Snackbar() {
        android.support.design.widget.Snackbar snackbar = android.support.design.widget.Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_no_internet), android.support.design.widget.Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }

                });

        snackbar.setActionTextColor(getActivity().getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        // The message view is looked up by the support library's snackbar_text id so its text
        // color can be changed, since Snackbar offers no direct setter for it.
        TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(getActivity().getResources().getColor(R.color.edt_color));
        snackbar.show();

    }
}
