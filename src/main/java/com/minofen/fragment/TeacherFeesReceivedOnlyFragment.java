/*
 * Lists the students the server returns for one fee, using a local SQLite table as a cache of that
 * list. onCreateView reads the fee's ids from the host activity's intent extras, sets up the views
 * and RecyclerView, and starts a POST request. On success the callback empties the table, upserts
 * each returned student and rebuilds the in-memory list from the table. On failure it rebuilds the
 * list from whatever the table still holds and then reports either a server problem or a lost
 * connection. The adapter and SaveReceviedFeesList share stuDetailsList, so each reload is
 * followed by notifyDataSetChanged.
 */
package com.minofen.fragment;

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
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.TeacherFeesReceviedHistoryOfStudentAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.TeacherFeesReceviedStudentListObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherFeesReceivedOnlyFragment extends Fragment {
    MyDbSource myDbSource;
    /**
     * Shared by every row in the response loop and cleared after each insert or update, so one
     * student's values never carry into the next.
     */
    ContentValues contentValues;
    /**
     * Used by SaveReceviedFeesList; the response loop declares its own local cursor instead.
     */
    Cursor cursor;
    Intent intent;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place; assigning
     * a new list would leave the adapter showing the old one.
     */
    private List<TeacherFeesReceviedStudentListObject> stuDetailsList = new ArrayList<>();
    private List<String> rollnoList = new ArrayList<>();
    TeacherFeesReceviedHistoryOfStudentAdapter stulistAdapter;
    private LinearLayoutManager mLayoutManager;
    CoordinatorLayout coordinatorLayout;
    TextView Saveattendence;
    LinearLayout linerRecycle;
    MenuItem item;
    Toolbar mToolbar;
    /**
     * Filled from intent extras in onCreateView; only the fee, class, section and school ids are
     * sent to the server, and the rest are only kept here.
     */
    String feesid, feesClassid, feesSectionId, feesSchoolid, feesTitle, feesReason, feesStartdate, feesAmount, feesDuedate, feesComment;
    String loginSchoolid ,teacher_id;
    TextView txtactionTitale,txtApsent,txtPresent,txtDataAlret;
    RecyclerView lstofStudent;


    Activity act;

    public TeacherFeesReceivedOnlyFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.teacher_fees_received_histrory_stuts, container, false);

        Activity activity = getActivity();
        myDbSource = new MyDbSource(activity);
        contentValues = new ContentValues();
        setHasOptionsMenu(true);
        intent = activity.getIntent();
        // getExtras() must not be null here, so the host activity has to be started with extras; a
        // missing key just yields a null string.
        feesid = intent.getExtras().getString("feesId");
        feesClassid = intent.getExtras().getString("feesClassid");
        feesSectionId = intent.getExtras().getString("feesSectionId");
        feesSchoolid = intent.getExtras().getString("feesSchoolid");
        feesTitle = intent.getExtras().getString("feesTitle");
        feesReason = intent.getExtras().getString("feesReason");
        feesStartdate = intent.getExtras().getString("feesStartdate");
        feesAmount = intent.getExtras().getString("feesAmount");
        feesDuedate = intent.getExtras().getString("feesDuedate");
        feesComment = intent.getExtras().getString("feesComment");


        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);

        txtDataAlret = (TextView) rootView.findViewById(R.id.txt_atten_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);

        txtApsent = (TextView) rootView.findViewById(R.id.txt_apsent);
        txtApsent.setTypeface(AppController.tazRegular);
        txtPresent = (TextView) rootView.findViewById(R.id.txt_present);
        txtPresent.setTypeface(AppController.tazRegular);

        // get stu  list
        getReceviedFeesHistoryList();

        // The request started above completes asynchronously through Volley's main-thread
        // delivery, so the adapter created below exists by the time its callbacks call
        // notifyDataSetChanged.
        lstofStudent = (RecyclerView) rootView.findViewById(R.id.lst_student);

        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        lstofStudent.setLayoutManager(mLayoutManager);
        lstofStudent.setNestedScrollingEnabled(false);
        lstofStudent.setHasFixedSize(true);

        stulistAdapter = new TeacherFeesReceviedHistoryOfStudentAdapter(act, stuDetailsList);
        lstofStudent.setAdapter(stulistAdapter);

        return rootView;
    }

    /**
     * Posts the fee's four ids and handles the reply in Volley listeners; each callback dismisses
     * the progress dialog shown first.
     */
    private void getReceviedFeesHistoryList() {

        Utils.showProgress(getActivity(), getActivity().getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put(AppConfigApi.strClssId, feesClassid);
            jsonObject.put(AppConfigApi.strSectionId, feesSectionId);
            jsonObject.put(AppConfigApi.strUserSchoolid, feesSchoolid);
            jsonObject.put(AppConfigApi.strFeesId, feesid);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strTeGetReceviedFeesHistoryList, jsonObject, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();
                JSONArray responseArray = new JSONArray();
                try {


                    // When the response field is the string false, the empty-state text shows;
                    // getJSONArray below then throws for that value, and the outer catch ends the
                    // callback without touching the table.
                    if(response.getString("response").equalsIgnoreCase("false")){
                        txtDataAlret.setVisibility(View.VISIBLE);
                    }

                    if (response.has("response")) {
                        responseArray = response.getJSONArray("response");
                    }
                    // The table is emptied before the loop, so students absent from this reply
                    // drop out of the cache; the error path skips this step and keeps the last
                    // stored list.
                    myDbSource.delete("teacher_fees_received_student_list");

                    // An empty array reloads the emptied list and returns.
                    if (responseArray.length() <= 0) {
                        SaveReceviedFeesList();
                        stulistAdapter.notifyDataSetChanged();
                        return;
                    }

                    for (int i = 0; i < responseArray.length(); i++) {

                        try {

                            JSONObject studentObject = responseArray.getJSONObject(i);

                            String student_id = studentObject.getString("student_id");
                            String student_name = studentObject.getString("student_name");
                            // The profile picture field is stored in the student_satus column,
                            // which SaveReceviedFeesList reads back as the student image.
                            String student_satus = studentObject.getString("student_profile_pic");

                            contentValues.put("student_id", student_id);
                            contentValues.put("student_name", student_name);
                            contentValues.put("student_satus", student_satus);

                            // quotes doubled so the id stays a single SQL literal
                            String escapedId = student_id.replace("'", "''");
                            Cursor cursor = myDbSource.getQueryResult("select * from teacher_fees_received_student_list " + "WHERE " + " student_id = '" + escapedId + "'");

                            // Zero matching rows means insert, otherwise update; with the table
                            // just emptied, an update happens only when an id repeats within one
                            // reply, e.g. two entries with id 7 insert once and the second
                            // overwrites the first.
                            if (cursor.getCount() <= 0) {
                                myDbSource.insert("teacher_fees_received_student_list", null, contentValues);
                                contentValues.clear();
                            } else {
                                myDbSource.update("teacher_fees_received_student_list", contentValues, "student_id = '" + escapedId + "'");
                                contentValues.clear();
                            }
                            cursor.close();
                            // Rebuilds the whole list from the table after each student, so a
                            // reply of n students runs n full reloads; the screen changes only at
                            // notifyDataSetChanged below.
                            SaveReceviedFeesList();

                        } catch (JSONException e) {
                            // A student missing any of the three fields is skipped; the exception
                            // comes before any put, so nothing leaks into the next row's values.
                            e.printStackTrace();
                        }
                    }

                    stulistAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    // Reached when response is missing or not an array; the progress dialog is
                    // already dismissed by then.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.Log("error...." + error);
                Utils.dismissProgress();
                // Falls back to the cached table, which still holds the last successful reply
                // because only onResponse empties it.
                SaveReceviedFeesList();

                stulistAdapter.notifyDataSetChanged();
                // The boolean result is not used; the call matters only for the dialog or snackbar
                // it shows.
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

        AppController controller = AppController.getInstance();
        // Cancelling by the same tag before queuing drops any earlier request with this tag still
        // pending, so only the newest reply reaches the callbacks.
        controller.cancelPendingRequests(RequestQueue.getTeacherfeesReceviedhistoryStRollnoList);
        controller.addToRequestQueue(jsonReq, RequestQueue.getTeacherfeesReceviedhistoryStRollnoList);
    }
    private void SaveReceviedFeesList() {

        // Rebuilds the list from scratch on every call, with rows sorted by student_id in
        // descending order.
        cursor = myDbSource.getQueryResult("SELECT * FROM teacher_fees_received_student_list ORDER BY student_id DESC");
        stuDetailsList.clear();

        if (cursor.moveToFirst()) {
            do {
                TeacherFeesReceviedStudentListObject obj = new TeacherFeesReceviedStudentListObject();
                obj.setFeesStudentId(cursor.getString(cursor.getColumnIndex("student_id")));
                obj.setFeesStudentName(cursor.getString(cursor.getColumnIndex("student_name")));
                obj.setFeesStudentImg(cursor.getString(cursor.getColumnIndex("student_satus")));

                stuDetailsList.add(obj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Zero rows shows the empty-state text and any row hides it, overriding the visibility set
        // from the response flag.
        txtDataAlret.setVisibility((stuDetailsList.size() > 0) ? View.GONE : View.VISIBLE);
    }
   private void UploadFaiedalterDailogMsg() {
       AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
       alertDialog.setMessage(getActivity().getResources().getString(R.string.str_sorry_try_again));
       // The OK button only closes the dialog; no new request is started.
       alertDialog.setButton(getActivity().getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
           public void onClick(DialogInterface dialog, int which) {
               return;
           }
       });
       alertDialog.show();
   }
    /**
     * Types 0 and 1 are ConnectivityManager.TYPE_MOBILE and TYPE_WIFI. If either is connected or
     * connecting, the failure is treated as a server problem, a retry dialog is shown, and the
     * method returns true. Otherwise a no-internet snackbar is shown and it returns false. With no
     * host activity it shows nothing and returns false.
     */
    public final boolean isInternetOn() {
        if (getActivity() == null) {
            return false;
        }
        ConnectivityManager connec = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTED || stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTING || stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTING || stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTED) {

            // No dialog is shown for a finishing activity, since its window can no longer host
            // one, yet true is still returned.
            if (!getActivity().isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;

        } else if (stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.DISCONNECTED || stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        return false;
    }

    /**
     * getNetworkInfo returns null for a network type the device lacks; mapping that to UNKNOWN
     * keeps the checks above from dereferencing null.
     */
    private static NetworkInfo.State stateOf(NetworkInfo info) {
        return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
    }
    /**
     * Anchored to this fragment's coordinator layout; the message color is set on the design
     * library's snackbar_text view, and the action color separately.
     */
    private void Snackbar() {
        Snackbar snackBar = Snackbar
                .make(coordinatorLayout, getActivity().getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getActivity().getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        snackBar.setActionTextColor(getActivity().getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackBar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getActivity().getResources().getColor(R.color.edt_color));
        snackBar.show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Called because setHasOptionsMenu(true) was set in onCreateView; the menu is inflated
        // with the activity's inflater rather than the one passed in.
        getActivity().getMenuInflater().inflate(R.menu.menu_calender, menu);

        MenuItem item = menu.findItem(R.id.attedenceSave);
        // The save entry uses a custom action view, so its label is found and styled as a TextView
        // rather than as a plain menu title.
        View view = item.getActionView();
        TextView txtSave = (TextView) view.findViewById(R.id.txt_save);
        txtSave.setTypeface(AppController.tazRegular);
        txtSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The home button closes the whole host activity, not just this fragment.
        if (id == android.R.id.home) {
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
