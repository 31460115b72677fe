/*
 * Shows a teacher the approved leave requests and keeps a local SQLite copy in step with the
 * server. listLeaveRequest posts the teacher and school ids and clears the leave table when a
 * readable reply arrives. It writes each returned entry back with its status turned into display
 * text, and SavestuleaveList rebuilds the adapter's list from the table, so network failures fall
 * back to the last stored rows. A tap opens the answer screen for the row, and a long tap asks for
 * confirmation and, when a network is up, sends a delete request whose reply removes the row
 * locally.
 */
package com.minofen.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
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
import com.minofen.activity.TeacherLeaveAnswerActivity;
import com.minofen.adapter.TeacherListLeaveAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.helper.MyDbSource;
import com.minofen.helper.SqliteHelper;
import com.minofen.objects.TeacherListLeaveObject;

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
 * Lists one teacher's leave requests from the local "leave" table, which is refilled from the
 * server on each create and resume. Only rows whose stored status text is the approved label are
 * shown.
 */
public class TeacherListApproveLeaveOnly extends Fragment {
    /**
     * Query result used only by SavestuleaveList; it is reassigned and closed within each rebuild.
     */
    Cursor cursor;
    private ListView lstadminLeave;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, never replaced, so
     * every rebuild must be followed by notifyDataSetChanged for the adapter to show it.
     */
    private List<TeacherListLeaveObject> adminLeave = new ArrayList<TeacherListLeaveObject>();
    private TeacherListLeaveAdapter adminLeaveAdapter;
    Intent intent;
    public TeacherListLeaveObject teacherListLeaveObject;
    public SQLiteDatabase db;
    public SqliteHelper dbHelper;
    MyDbSource myDbSource;
    /**
     * Reused for every row written during a refresh and cleared after each insert or update, so
     * one row's columns never carry into the next.
     */
    ContentValues contentValues;
    /**
     * Id of the row picked by the most recent long tap; the delete reply handler reads this field
     * when it runs, not the value it had when the request was sent.
     */
    int LeaveId;
    CoordinatorLayout coordinatorLayout;
    String teacher_id, loginSchoolid;
    TextView txtDataAlret;

    public TeacherListApproveLeaveOnly() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_te_approve_leave, container, false);

        Activity activity = getActivity();
        myDbSource = new MyDbSource(activity);
        contentValues = new ContentValues();
        intent = activity.getIntent();
        // The host activity must be started with extras holding both ids; with no extras at all
        // getExtras returns null and this line throws.
        teacher_id = intent.getExtras().getString("teacher_id");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinatorLayout);
        txtDataAlret = (TextView) view.findViewById(R.id.txt_Leave_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);
        // The reply is delivered later through the request queue, so the adapter below is already
        // set when the callback uses it. onResume also runs on first display, so a first showing
        // issues two loads.
        listLeaveRequest();

        lstadminLeave = (ListView) view.findViewById(R.id.lst_leave_adminside);
        // Colour 0 is fully transparent, so nothing is drawn below the last row when scrolling
        // past it.
        lstadminLeave.setOverscrollFooter(new ColorDrawable(0));
        adminLeaveAdapter = new TeacherListLeaveAdapter(getActivity(), adminLeave);
        lstadminLeave.setAdapter(adminLeaveAdapter);
        lstadminLeave.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // The tapped object goes to the answer screen along with the school id; the
                // teacher id is not passed.
                teacherListLeaveObject = (TeacherListLeaveObject) lstadminLeave.getItemAtPosition(position);
                intent = new Intent(getActivity(), TeacherLeaveAnswerActivity.class);
                intent.putExtra("Leaveobjte", teacherListLeaveObject);
                intent.putExtra("loginSchoolid", loginSchoolid);
                getActivity().startActivity(intent);
            }
        });

        lstadminLeave.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, final View view, final int position, long id) {
                teacherListLeaveObject = (TeacherListLeaveObject) lstadminLeave.getItemAtPosition(position);
                // Kept in the field because the delete request is built later, from the dialog's
                // Yes handler.
                LeaveId = teacherListLeaveObject.getLeaveId();
                // A title-less dialog on the app's shared confirm layout; its title and both
                // buttons are found in that layout and labelled here.
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alterdialogbox_comon_for_app);
                TextView txtTitle = (TextView) dialog.findViewById(R.id.txt_alter_title);
                txtTitle.setTypeface(AppController.tazRegular);
                txtTitle.setText(getActivity().getResources().getString(R.string.str_remove_list_row));
                TextView txtNagative = (TextView) dialog.findViewById(R.id.txt_nagative);
                txtNagative.setTypeface(AppController.tazRegular);
                txtNagative.setText(getActivity().getResources().getString(R.string.str_no));
                TextView txtPositive = (TextView) dialog.findViewById(R.id.txt_positive);
                txtPositive.setTypeface(AppController.tazRegular);
                txtPositive.setText(getActivity().getResources().getString(R.string.str_yes));

                txtNagative.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                txtPositive.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // With no network the check shows the no-internet snackbar and nothing is
                        // removed. When connected, the row leaves the shown list at once, before
                        // the server answers; the table row is deleted only in the success reply.
                        if (isInternetOnis()) {
                            LeaveListRowdelate();
                            adminLeave.remove(position);
                            adminLeaveAdapter.notifyDataSetChanged();
                        }
                    }
                });
                dialog.show();
                // Returning true consumes the long press, so the plain item click does not also
                // fire.
                return true;
            }
        });

        return view;
    }

    /**
     * Reloads each time the fragment comes back to the foreground, for instance after the answer
     * screen closes, so a changed status is picked up.
     */
    @Override
    public void onResume() {
        super.onResume();
        listLeaveRequest();
    }

    private void listLeaveRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strTeacherId, teacher_id);
            jsonObject.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The spinner is dismissed in both the reply and the error handlers.
        Utils.showProgress(getActivity(), getActivity().getResources().getString(R.string.str_loader));
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.strGetLeaveList, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        // The reply can arrive after the fragment has been detached, and
                        // everything below needs the activity for resources and views.
                        if (getActivity() == null) {
                            return;
                        }
                        JSONArray leaves = new JSONArray();
                        try {
                            // When "response" holds one of these strings instead of an array, the
                            // alert is shown and getJSONArray below then throws, so the outer
                            // catch skips the refresh and the table and shown list keep their
                            // previous contents.
                            if (response.getString("response").equalsIgnoreCase("false") || response.getString("response").equalsIgnoreCase("data not available")) {
                                txtDataAlret.setVisibility(View.VISIBLE);
                            }
                            if (response.has("response")) {
                                leaves = response.getJSONArray("response");
                            }
                            // The table is emptied only after a readable array arrives, so a
                            // failed request keeps the last good copy for the error path to show.
                            myDbSource.delete("leave");
                            if (leaves.length() > 0) {

                                for (int j = 0; j < leaves.length(); j++) {
                                    try {
                                        JSONObject leave = leaves.getJSONObject(j);
                                        // A local id, kept apart from the field the delete
                                        // request reads.
                                        int LeaveId = leave.getInt("leave_id");
                                        String comments = leave.getString("leave_comments");
                                        // Read only so that an entry without a numeric student id
                                        // throws and is skipped by the inner catch.
                                        leave.getInt("student_id");
                                        String sname = leave.getString("student_name");
                                        String rollno = leave.getString("student_roll_number");
                                        String cDate = null, frmDate = leave.getString("leave_from_date"), toDate = leave.getString("leave_to_date"), leavedate = leave.getString("leave_date");
                                        String status = leave.getString("is_approved");
                                        String leavType = leave.getString("leave_type");
                                        // Status is stored as display text, not as the code. "0",
                                        // "1" and "2" become the pending, approved and rejected
                                        // strings, and any other value is kept as sent. The filter
                                        // in SavestuleaveList matches the approved string.
                                        if (status.equals("0")) {
                                            status = TeacherListApproveLeaveOnly.this.getActivity().getResources().getString(R.string.str_peanding_leave_tab);
                                        }
                                        if (status.equals("1")) {
                                            status = TeacherListApproveLeaveOnly.this.getActivity().getResources().getString(R.string.str_leave_satus_approve);
                                        }
                                        if (status.equals("2")) {
                                            status = TeacherListApproveLeaveOnly.this.getActivity().getResources().getString(R.string.str_reject_leave_tab);
                                        }
                                        // Entries without a leave date are not stored
                                        if (leavedate == null || leavedate.isEmpty()) {
                                            continue;
                                        }
                                        // Reformats the leave date from year-first to day-first: a
                                        // value of year Y, month M, day D is stored as D-M-Y in
                                        // created_date, which the list shows. An unparseable date
                                        // skips the entry.
                                        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                                        Date dateSentOff = null;
                                        try {
                                            dateSentOff = inputFormat.parse(leavedate);
                                        } catch (ParseException ex) {
                                            ex.printStackTrace();
                                            continue;
                                        }
                                        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
                                        cDate = outputFormat.format(dateSentOff);
                                        contentValues.put("leave_id", LeaveId);
                                        contentValues.put("leave_comments", comments);
                                        contentValues.put("student_name", sname);
                                        contentValues.put("student_roll_number", rollno);
                                        contentValues.put("leave_type", leavType);
                                        contentValues.put("leave_from_date", frmDate);
                                        contentValues.put("leave_to_date", toDate);
                                        contentValues.put("created_date", cDate);
                                        contentValues.put("is_approved", status);
                                        contentValues.put("leave_teaher_id", teacher_id);
                                        // Because the table was cleared above, a match here can
                                        // only come from an earlier entry in this same reply with
                                        // the same leave id; the later entry then overwrites that
                                        // row instead of adding a second one.
                                        Cursor countCursor = MyDbSource.getQueryResult("select * from leave WHERE  leave_id = '" + LeaveId + "'");
                                        int leaveCount = countCursor.getCount();
                                        countCursor.close();
                                        if (leaveCount <= 0) {
                                            MyDbSource.insert("leave", null, contentValues);
                                            contentValues.clear();

                                        } else {
                                            MyDbSource.update("leave", contentValues, "leave_id = '" + LeaveId + "'");
                                            contentValues.clear();
                                        }
                                        // Rebuilds the shown list after each written entry; the
                                        // last rebuild gives the final list, which holds only rows
                                        // with the approved text.
                                        SavestuleaveList();
                                    } catch (JSONException e) {
                                        // skip entries that cannot be read
                                    }
                                }
                                adminLeaveAdapter.notifyDataSetChanged();
                                // Second dismiss of the spinner, already dismissed at the top of
                                // the reply.
                                Utils.dismissProgress();
                            } else {
                                // An empty array still leaves the table cleared, so this rebuild
                                // gives an empty list and shows the alert text.
                                SavestuleaveList();
                                adminLeaveAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                if (getActivity() == null) {
                    return;
                }
                // Shows whatever the table held from the last successful load, then lets
                // isInternetOn choose between the try-again dialog and the no-internet snackbar.
                SavestuleaveList();
                adminLeaveAdapter.notifyDataSetChanged();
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

        // The same id is given to the cancel and to the queueing call, so the cancel is aimed at
        // an earlier load of this list still pending, such as the one from onCreateView when
        // onResume fires.
        int Method_Id = 22;
        AppController.getInstance().cancelPendingRequests(Method_Id);
        AppController.getInstance().addToRequestQueue(jsonObjReq, Method_Id);
    }

    /**
     * Sends the server delete for the row in LeaveId, so call it only after a long tap has set
     * that field. The success reply removes the same id from the local table and rebuilds the
     * list, replacing the list the caller already shortened by position.
     */
    public void LeaveListRowdelate() {
        Utils.showProgress(getActivity(), getActivity().getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strremoveLeaveId, LeaveId);
            jsonObject.put(AppConfigApi.strRemoveType, getActivity().getResources().getString(R.string.str_remove_leave));
            jsonObject.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.strRemovelistItem, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        if (response != null && getActivity() != null) {
                            try {
                                // Both keys are read only to require them; if either is missing,
                                // the JSONException skips the local delete and the rebuild, and
                                // the table keeps the row until the next full refresh replaces the
                                // table.
                                response.getString("status");
                                response.getString("msg");
                                String whereLeaveId = "leave_id= " + LeaveId;
                                myDbSource.deleteWithWhere("leave", whereLeaveId);
                                SavestuleaveList();
                                adminLeaveAdapter.notifyDataSetChanged();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                if (getActivity() == null) {
                    return;
                }
                // As in the list load, falls back to the stored rows; since the item was already
                // dropped from the list by position, this rebuild brings it back while the table
                // still holds it.
                SavestuleaveList();
                adminLeaveAdapter.notifyDataSetChanged();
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

        // An id apart from the list load's, so a pending delete and a pending list load are not
        // cancelled by each other's calls here.
        int Method_Id = 43;
        AppController.getInstance().cancelPendingRequests(Method_Id);
        AppController.getInstance().addToRequestQueue(jsonObjReq, Method_Id);
    }

    /**
     * Reloads the shared list from the table: only rows whose is_approved equals the approved
     * display string and whose teacher column matches the current teacher, newest leave id first.
     * The empty-data text is shown only when no row matched, and callers must notify the adapter
     * themselves.
     */
    private void SavestuleaveList() {
        // Filtering on display text ties this query to the resource strings written by
        // listLeaveRequest in the same locale; the approved string is passed through
        // sqlEscapeString because it is resource text.
        cursor = MyDbSource.getQueryResult("SELECT * FROM leave WHERE is_approved = " + DatabaseUtils.sqlEscapeString(getActivity().getResources().getString(R.string.str_leave_satus_approve)) + " AND leave_teaher_id = '" + teacher_id + "' ORDER BY leave_id DESC");
        adminLeave.clear();
        // moveToFirst returns false on an empty result, so the loop body never runs and the list
        // stays empty.
        if (cursor.moveToFirst()) {
            do {
                TeacherListLeaveObject teacherListLeaveObject = new TeacherListLeaveObject();
                teacherListLeaveObject.setLeaveId(cursor.getInt(cursor.getColumnIndex("leave_id")));
                teacherListLeaveObject.setAdStuName(cursor.getString(cursor.getColumnIndex("student_name")));
                teacherListLeaveObject.setAdLDate(cursor.getString(cursor.getColumnIndex("created_date")));
                teacherListLeaveObject.setAdLStrtDate(cursor.getString(cursor.getColumnIndex("leave_from_date")));
                teacherListLeaveObject.setAdLEnddate(cursor.getString(cursor.getColumnIndex("leave_to_date")));
                teacherListLeaveObject.setAdLStatus(cursor.getString(cursor.getColumnIndex("is_approved")));
                teacherListLeaveObject.setAdLSubject(cursor.getString(cursor.getColumnIndex("leave_comments")));
                teacherListLeaveObject.setLeavTypeName(cursor.getString(cursor.getColumnIndex("leave_type")));
                teacherListLeaveObject.setAdStuRollno(cursor.getString(cursor.getColumnIndex("student_roll_number")));
                teacherListLeaveObject.setLeaveTeacherId(cursor.getInt(cursor.getColumnIndex("leave_teaher_id")));
                adminLeave.add(teacherListLeaveObject);
            } while (cursor.moveToNext());
        }
        cursor.close();
        if (adminLeave.size() > 0) {
            txtDataAlret.setVisibility(View.GONE);
        } else {
            txtDataAlret.setVisibility(View.VISIBLE);
        }
    }


    //method for alter dailog when no Interenet And Upload file Not successfully
    public final boolean isInternetOn() {
        // Called only after a failed request. With mobile or Wi-Fi connected or connecting, the
        // failure lies elsewhere, so a try-again dialog is shown and true is returned; otherwise a
        // disconnected network gets the no-internet snackbar and false. Example: mobile info null
        // (UNKNOWN) and Wi-Fi DISCONNECTED gives the snackbar; both null gives false with no
        // message.
        ConnectivityManager connec = (ConnectivityManager) getActivity().getSystemService(getActivity().getBaseContext().CONNECTIVITY_SERVICE);
        // Network types 0 and 1 are the mobile and Wi-Fi types of ConnectivityManager.
        if (stateOf(connec.getNetworkInfo(0)) == android.net.NetworkInfo.State.CONNECTED || stateOf(connec.getNetworkInfo(0)) == android.net.NetworkInfo.State.CONNECTING ||
                stateOf(connec.getNetworkInfo(1)) == android.net.NetworkInfo.State.CONNECTING || stateOf(connec.getNetworkInfo(1)) == android.net.NetworkInfo.State.CONNECTED) {
            // No dialog is shown while the activity is finishing, yet true is still returned.
            if (getActivity().isFinishing() == false) {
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
     * Same network test as isInternetOn without the dialog, used before sending a delete; it
     * returns true without checking the network when the fragment has no activity.
     */
    public final boolean isInternetOnis() {
        if (getActivity() == null) {
            return true;
        }
        ConnectivityManager connec = (ConnectivityManager) getActivity().getSystemService(getActivity().getBaseContext().CONNECTIVITY_SERVICE);
        if (stateOf(connec.getNetworkInfo(0)) == android.net.NetworkInfo.State.CONNECTED || stateOf(connec.getNetworkInfo(0)) == android.net.NetworkInfo.State.CONNECTING ||
                stateOf(connec.getNetworkInfo(1)) == android.net.NetworkInfo.State.CONNECTING || stateOf(connec.getNetworkInfo(1)) == android.net.NetworkInfo.State.CONNECTED) {

            return true;
        } else if (stateOf(connec.getNetworkInfo(0)) == android.net.NetworkInfo.State.DISCONNECTED || stateOf(connec.getNetworkInfo(1)) == android.net.NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        return false;
    }

    /**
     * Plain message with an OK button whose empty handler relies on the dialog closing itself when
     * any button is pressed.
     */
    private void UploadFaiedalterDailogMsg() {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setMessage(getActivity().getResources().getString(R.string.str_sorry_try_again));
        alertDialog.setButton(getActivity().getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    /**
     * Maps a missing network entry to UNKNOWN, which none of the checks compare against, so an
     * absent network type counts neither as up nor as down.
     */
    private static android.net.NetworkInfo.State stateOf(android.net.NetworkInfo info) {
        return info == null ? android.net.NetworkInfo.State.UNKNOWN : info.getState();
    }

    /**
     * Long no-internet message over the coordinator layout; the retry action's handler is empty,
     * so tapping it only dismisses the bar.
     */
    private void Snackbar() {
        final Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getActivity().getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getActivity().getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        snackbar.setActionTextColor(getActivity().getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        // The message view is looked up by the support library's id so its text colour can be set
        // apart from the action colour set above.
        TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(getActivity().getResources().getColor(R.color.edt_color));
        snackbar.show();
    }
}
