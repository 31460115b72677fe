/*
 * Shows one student's leave requests in a list, keeping a local SQLite table named stuleave in
 * step with the server and always filling the list from that table. onCreateView reads the class,
 * student and school ids from the activity's intent, binds the adapter to the shared static list
 * and starts getApplyleavelist, whose response upserts each row and then calls SaveleaveList to
 * rebuild the list. A long press asks for confirmation, then Leveapplylistdelate removes the row
 * on the server, deletes it locally and rebuilds the list. Request failures fall back to the
 * stored rows and report through a dialog or snackbar, and refresh signals from the app-wide
 * observer are handled in update until onDestroyView unregisters the fragment.
 */
package com.minofen.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.StudentListApplyLeaveAdapter;
import com.minofen.common.ObserverID;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.helper.SqliteHelper;
import com.minofen.objects.StudentListLeaveApplyObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers as an Observer of the observable held by AppController so other screens can ask it to
 * redraw; the View.OnClickListener it implements has an empty body.
 */
public class StudentListLeaveRequest extends Fragment implements View.OnClickListener,Observer {

    public SQLiteDatabase db;
    AppController appController;
    public SqliteHelper dbHelper;
    ContentValues contentValues;
    /**
     * Reused by SaveleaveList for each reload and closed at the end of that method.
     */
    Cursor cursor;
    private ListView lstLeave;
    /**
     * Static, so every instance shares one list and it outlives the fragment. The adapter holds
     * this same reference, so SaveleaveList must clear and refill it in place rather than assign a
     * new list, or the adapter would keep showing the old one.
     */
    public static List<StudentListLeaveApplyObject> reqLeaveItems = new ArrayList<StudentListLeaveApplyObject>();
    public StudentListLeaveApplyObject studentListLeaveApplyObject;
    private StudentListApplyLeaveAdapter applyLeaveAdapter;
    String loginSchoolid,StudentClassId, StudentID;
    Intent intent;
    /**
     * Set by the long-press handler and read later by Leveapplylistdelate and by its response
     * listener to pick the row to remove.
     */
    int LeaveapplyId;
    MyDbSource myDbSource;
    TextView txtDataAlret;
    CoordinatorLayout coordinatorLayout;

    public StudentListLeaveRequest() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Creates the view, reads the ids and starts the first server fetch.
        View listRoot = inflater.inflate(R.layout.list_stuleavefragment, container, false);

        final Activity activity = getActivity();
        myDbSource = new MyDbSource(activity);
        contentValues = new ContentValues();

        appController = (AppController) activity.getApplication();
        // Paired with deleteObserver in onDestroyView; registering here without that removal would
        // leave callbacks aimed at a destroyed view.
        appController.getObserver().addObserver(this);

        intent = activity.getIntent();
        // The intent must carry extras with class_id, student_id and loginSchoolid; getExtras()
        // returning null here would throw before the view is returned.
        StudentClassId = intent.getExtras().getString("class_id");
        StudentID = intent.getExtras().getString("student_id");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        txtDataAlret = (TextView) listRoot.findViewById(R.id.txt_leave_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);

        coordinatorLayout = (CoordinatorLayout) listRoot.findViewById(R.id.coordinatorLayout);
        lstLeave = (ListView) listRoot.findViewById(R.id.lst_leave_apply);
        lstLeave.setOverscrollFooter(new ColorDrawable(0x00000000));

        // Bound before the fetch completes, so rows left in the static list by an earlier instance
        // can show until the first reload replaces them.
        applyLeaveAdapter = new StudentListApplyLeaveAdapter(getActivity(), reqLeaveItems);
        lstLeave.setAdapter(applyLeaveAdapter);

        getApplyleavelist();

        // long press asks to remove the leave request
        lstLeave.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {

                // Looks up the item and keeps its leave id in LeaveapplyId, because the delete
                // request and its response read the id from that field rather than from a
                // parameter.
                studentListLeaveApplyObject = (StudentListLeaveApplyObject) lstLeave.getItemAtPosition(i);
                LeaveapplyId = studentListLeaveApplyObject.getLeaveapplyId();

                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alterdialogbox_comon_for_app);

                TextView textViewtitle = (TextView) dialog.findViewById(R.id.txt_alter_title);
                textViewtitle.setTypeface(AppController.tazRegular);
                textViewtitle.setText(getActivity().getResources().getString(R.string.str_remove_list_row));

                TextView textViewNagetive = (TextView) dialog.findViewById(R.id.txt_nagative);
                textViewNagetive.setTypeface(AppController.tazRegular);
                textViewNagetive.setText(getActivity().getResources().getString(R.string.str_no));

                TextView textViewPositive = (TextView) dialog.findViewById(R.id.txt_positive);
                textViewPositive.setTypeface(AppController.tazRegular);
                textViewPositive.setText(getActivity().getResources().getString(R.string.str_yes));

                textViewNagetive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                textViewPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Nothing is removed while offline: isInternetOnis then shows the snackbar
                        // and returns false. When it returns true the request is queued and the
                        // row is removed from the list at once, before the server answers. The
                        // response later rebuilds the list from the table. If the request fails
                        // the row comes back, because the table row was never deleted and the
                        // error handler reloads from it.
                        dialog.dismiss();
                        if (isInternetOnis()) {
                            Leveapplylistdelate();
                            reqLeaveItems.remove(i);
                            applyLeaveAdapter.notifyDataSetChanged();
                        }
                    }
                });
                dialog.show();
                // Returning true consumes the long press, so no normal item click follows it.
                return true;
            }
        });
        return listRoot;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home or up button closes the hosting activity.
        if (id == android.R.id.home) {
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns today at midnight in the default time zone by formatting the current time to
     * day-month-year text and parsing it back. Any time of day, for example 14:30, becomes 00:00
     * of the same day. If the parse fails, the unmodified current time is returned.
     */
    public static Date getDate() {
        Date today = new Date();
        Date todayWithZeroTime = today;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            todayWithZeroTime = formatter.parse(formatter.format(today));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return todayWithZeroTime;
    }

    //get applyleave data from server
    private void getApplyleavelist() {
        // The progress dialog is dismissed in both the success and the error listener.
        Utils.showProgress(getActivity(), getActivity().getResources().getString(R.string.str_loader));

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strClssId, StudentClassId);
            jsonObject.put(AppConfigApi.strStudentId, StudentID);
            jsonObject.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strgetApplyLeaveList, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        Utils.dismissProgress();
                        // The response can arrive after the fragment has been detached; then there
                        // are no resources or views to update, so it stops after hiding the
                        // progress.
                        if (getActivity() == null) {
                            return;
                        }

                        JSONArray jsonArrayItems = new JSONArray();

                        try {
                            // A string value of "false" under "response" means there is no data,
                            // so the empty-data label is shown. getJSONArray below then throws,
                            // and the outer catch skips the rest of the method.
                            if (response.getString("response").equalsIgnoreCase("false"))
                                txtDataAlret.setVisibility(View.VISIBLE);

                            if (response.has("response")) {
                                jsonArrayItems = response.getJSONArray("response");
                            }

                            // Called on the stuleave table before any row of this response is
                            // written.
                            MyDbSource.delete("stuleave");

                            // An empty array reloads the emptied list and returns early.
                            if (jsonArrayItems.length() <= 0) {
                                SaveleaveList();
                                applyLeaveAdapter.notifyDataSetChanged();
                                return;
                            }

                            for (int i = 0; i < jsonArrayItems.length(); i++) {
                                try {
                                    JSONObject jsonObject = jsonArrayItems.getJSONObject(i);
                                    String applyLeaveId = jsonObject.getString("leave_id");
                                    String class_id = jsonObject.getString("class_id");
                                    // The value is read only so that a row without student_id
                                    // throws and is skipped by the inner catch. The stored
                                    // student_id comes from the intent, not from the server.
                                    jsonObject.getString("student_id");
                                    String leave_type = jsonObject.getString("leave_type");
                                    String leave_from_date = jsonObject.getString("leave_from_date");
                                    String leave_to_date = jsonObject.getString("leave_to_date");
                                    String leave_comment = jsonObject.getString("leave_comments");
                                    String created_date = jsonObject.getString("created_date");
                                    String leave_status = jsonObject.getString("is_approved");

                                    // Maps the status codes to display text: 1 is approved, 2
                                    // rejected and 0 pending. Any other value is stored as it
                                    // arrived. The text is stored instead of the code, so
                                    // SaveleaveList passes it to the list unchanged.
                                    if (leave_status.equals("1")) {

                                        leave_status = getActivity().getResources().getString(R.string.str_leave_satus_approve);
                                    }
                                    if (leave_status.equals("2")) {
                                        leave_status = getActivity().getResources().getString(R.string.str_reject_leave_tab);
                                    }
                                    if (leave_status.equals("0")) {
                                        leave_status = getActivity().getResources().getString(R.string.str_peanding_leave_tab);
                                    }

                                    Date FromDate = null;
                                    Date ToDate = null;
                                    Date CreatedDate = null;
                                    // A row whose created, from or to date is empty is not stored
                                    // at all, and a date that fails to parse skips the row through
                                    // continue.
                                    if (created_date != null && !created_date.isEmpty() && leave_from_date != null && !leave_from_date.isEmpty() && leave_to_date != null && !leave_to_date.isEmpty()) {
                                        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");

                                        try {
                                            CreatedDate = input.parse(jsonObject.getString("created_date"));
                                            FromDate = input.parse(jsonObject.getString("leave_from_date"));
                                            ToDate = input.parse(jsonObject.getString("leave_to_date"));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                            continue;
                                        }

                                        // Converts the server's yyyy-MM-dd dates to dd-MM-yyyy
                                        // before storing them, so the year moves from the front of
                                        // the text to the end.
                                        SimpleDateFormat output = new SimpleDateFormat("dd-MM-yyyy");
                                        String formatedCreatedDate = output.format(CreatedDate);
                                        String formatedFromDate = output.format(FromDate);
                                        String formatedToDate = output.format(ToDate);

                                        //add data in ContentValues
                                        contentValues.put("leave_id", applyLeaveId);
                                        contentValues.put("leave_type", leave_type);
                                        contentValues.put("leave_comments", leave_comment);
                                        contentValues.put("leave_from_date", formatedFromDate);
                                        contentValues.put("leave_to_date", formatedToDate);
                                        contentValues.put("is_approved", leave_status);
                                        contentValues.put("class_id", class_id);
                                        contentValues.put("created_date", formatedCreatedDate);
                                        contentValues.put("student_id", StudentID);

                                        // Upserts by leave_id: no matching row means insert,
                                        // otherwise the row is updated in place. The id is quoted
                                        // with sqlEscapeString both in the lookup and in the
                                        // update's where clause.
                                        String strCmd = "select * from stuleave WHERE  leave_id = " + DatabaseUtils.sqlEscapeString(applyLeaveId);
                                        Cursor countCursor = MyDbSource.getQueryResult(strCmd);
                                        int leaveCount = countCursor.getCount();
                                        countCursor.close();
                                        if (leaveCount <= 0) {
                                            MyDbSource.insert("stuleave", null, contentValues);
                                            // contentValues is a field shared across rows, so it
                                            // is cleared after each write to keep one row's values
                                            // out of the next.
                                            contentValues.clear();
                                        } else {
                                            MyDbSource.update("stuleave", contentValues, "leave_id = " + DatabaseUtils.sqlEscapeString(applyLeaveId));
                                            contentValues.clear();
                                        }
                                        // Rebuilds the list after every stored row, not once at
                                        // the end, so the last call reflects the whole response.
                                        SaveleaveList();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            applyLeaveAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Shows the rows already in the table so the list still works offline.
                // isInternetOn then tells the user either that the request failed despite a
                // connection or that there is no connection.
                Utils.dismissProgress();
                SaveleaveList();
                applyLeaveAdapter.notifyDataSetChanged();
                isInternetOn();
            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };
        // Cancels any request still queued under the same tag first, so repeated loads keep at
        // most one list fetch pending.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getStudentLeaveApplyList);
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.getStudentLeaveApplyList);
    }

    //delete list data
    public void Leveapplylistdelate() {
        // Sends the leave id held in LeaveapplyId, a remove-type string from resources and the
        // school id. On success it deletes the matching local row and rebuilds the list.
        Utils.showProgress(getActivity(), getActivity().getResources().getString(R.string.str_loader));

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strremoveLeaveId, LeaveapplyId);
            jsonObject.put(AppConfigApi.strRemoveType, getActivity().getResources().getString(R.string.str_remove_leave));
            jsonObject.put(AppConfigApi.strUserSchoolid, loginSchoolid);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strRemovelistItem, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        Utils.dismissProgress();

                        if (response != null) {
                            try {
                                // status and msg are read only as a check: if either is missing,
                                // getString throws and the local row is not deleted.
                                response.getString("status");
                                response.getString("msg");

                                // LeaveapplyId is an int, so it is joined into the where clause
                                // without quoting.
                                String strWhereStatement = "leave_id= " + LeaveapplyId;
                                myDbSource.deleteWithWhere("stuleave", strWhereStatement);

                                SaveleaveList();
                                applyLeaveAdapter.notifyDataSetChanged();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                // The table still holds the row, so this reload puts back the item the long-press
                // handler had removed from the list.
                SaveleaveList();
                applyLeaveAdapter.notifyDataSetChanged();
                isInternetOn();
            }

        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };

        // Cancels a pending removal under the same tag before queueing this one.
        AppController.getInstance().cancelPendingRequests(RequestQueue.removeListItem);
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.removeListItem);
    }

    //add leave data in listView
    private void SaveleaveList() {
        // Reads only this student's rows, newest leave_id first, and rebuilds reqLeaveItems from
        // them. It also sets the empty-data label: hidden when there is at least one row, shown
        // when there are none.
        String selectQuery = "SELECT * FROM " + "stuleave" + " WHERE " + "student_id" + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(StudentID)) + " ORDER BY " + "leave_id" + " DESC";
        cursor = MyDbSource.getQueryResult(selectQuery);
        reqLeaveItems.clear();
        StudentListLeaveApplyObject leaveApplyObject;
        if (cursor.moveToFirst()) {
            do {
                leaveApplyObject = new StudentListLeaveApplyObject();
                // leave_id is read as an int here, which is also the value the long-press handler
                // later sends for deletion.
                leaveApplyObject.setLeaveapplyId(cursor.getInt(cursor.getColumnIndex("leave_id")));
                leaveApplyObject.setLeaveType(cursor.getString(cursor.getColumnIndex("leave_type")));
                leaveApplyObject.setClassid(cursor.getString(cursor.getColumnIndex("class_id")));
                leaveApplyObject.setLeaveSubject(cursor.getString(cursor.getColumnIndex("leave_comments")));
                leaveApplyObject.setLevaeapplyDate(cursor.getString(cursor.getColumnIndex("created_date")));
                leaveApplyObject.setStartDate(cursor.getString(cursor.getColumnIndex("leave_from_date")));
                leaveApplyObject.setEndDate(cursor.getString(cursor.getColumnIndex("leave_to_date")));
                leaveApplyObject.setLeaveStatus(cursor.getString(cursor.getColumnIndex("is_approved")));
                leaveApplyObject.setStudentId(cursor.getString(cursor.getColumnIndex("student_id")));

                reqLeaveItems.add(leaveApplyObject);
            } while (cursor.moveToNext());
        }
        cursor.close();
        if (reqLeaveItems.size() > 0) {
            txtDataAlret.setVisibility(View.GONE);
        } else {
            txtDataAlret.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Reports connectivity after a failed request. Index 0 is ConnectivityManager.TYPE_MOBILE and
     * 1 is TYPE_WIFI. If either is connected or connecting, it shows the try-again dialog and
     * returns true; otherwise, if either is disconnected, it shows the snackbar and returns false.
     * Any other pair of states returns false without a message, and a detached fragment counts as
     * online.
     */
    public final boolean isInternetOn() {

        if (getActivity() == null) {
            return true;
        }

        ConnectivityManager connec = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (stateOf(connec.getNetworkInfo(0)) == android.net.NetworkInfo.State.CONNECTED || stateOf(connec.getNetworkInfo(0)) == android.net.NetworkInfo.State.CONNECTING || stateOf(connec.getNetworkInfo(1)) == android.net.NetworkInfo.State.CONNECTING || stateOf(connec.getNetworkInfo(1)) == android.net.NetworkInfo.State.CONNECTED) {
            // Showing a dialog for a finishing activity would fail, so the dialog is skipped then.
            if (!getActivity().isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;
        } else if (stateOf(connec.getNetworkInfo(0)) == android.net.NetworkInfo.State.DISCONNECTED || stateOf(connec.getNetworkInfo(1)) == android.net.NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        return false;
    }

    /**
     * Same network test as isInternetOn, but without the failure dialog. It guards the delete, so
     * a true result means the request is sent.
     */
    public final boolean isInternetOnis() {

        if (getActivity() == null) {
            return true;
        }

        ConnectivityManager connec = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (stateOf(connec.getNetworkInfo(0)) == android.net.NetworkInfo.State.CONNECTED || stateOf(connec.getNetworkInfo(0)) == android.net.NetworkInfo.State.CONNECTING || stateOf(connec.getNetworkInfo(1)) == android.net.NetworkInfo.State.CONNECTING || stateOf(connec.getNetworkInfo(1)) == android.net.NetworkInfo.State.CONNECTED) {

            return true;
        } else if (stateOf(connec.getNetworkInfo(0)) == android.net.NetworkInfo.State.DISCONNECTED || stateOf(connec.getNetworkInfo(1)) == android.net.NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        return false;
    }

    /**
     * A device without one of the networks returns null for it; mapping null to UNKNOWN lets the
     * comparisons run without a null check. For example, with no mobile radio and Wi-Fi connected,
     * index 0 gives UNKNOWN, index 1 gives CONNECTED, and the result is online.
     */
    private static android.net.NetworkInfo.State stateOf(android.net.NetworkInfo info) {
        return info == null ? android.net.NetworkInfo.State.UNKNOWN : info.getState();
    }

    private void Snackbar() {
        // Anchored to the fragment's coordinatorLayout; the retry action's listener has an empty
        // body.
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getActivity().getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getActivity().getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        // Changing action button text color
        snackbar.setActionTextColor(getActivity().getResources().getColor(R.color.bg_apsent_leave));
        // Changing message text color
        View sbView = snackbar.getView();
        // The message view is found by the design library's snackbar_text id so its colour can
        // differ from the action's colour.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getActivity().getResources().getColor(R.color.edt_color));
        snackbar.show();

    }

    private void UploadFaiedalterDailogMsg() {
        // Tells the user the request failed while a network was available; the OK button's
        // listener has an empty body.
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();

        alertDialog.setMessage(getActivity().getResources().getString(R.string.str_sorry_try_again));
        alertDialog.setButton(getActivity().getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    @Override
    public void onDestroyView() {
        // Must run before the view goes away, because update touches the adapter and the label
        // that belong to it.
        appController.getObserver().deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void update(Observable observable, Object data) {
        // Reacts only when the observer's value is Leaverefeshadpter. It redraws whatever
        // reqLeaveItems holds at that moment without reading the table. It skips the redraw when
        // detached and posts to the UI thread, because the notification can come from any thread.
        if (AppController.getInstance().getObserver().getValue() == ObserverID.Leaverefeshadpter) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        StudentListLeaveRequest.this.applyLeaveAdapter.notifyDataSetChanged();
                        StudentListLeaveRequest.this.txtDataAlret.setVisibility(StudentListLeaveRequest.reqLeaveItems.size() > 0 ? View.GONE : View.VISIBLE);

                    }
                });

            }
        }

    }
}
