/*
 * Shows a teacher's rejected leave requests in a list backed by a local SQLite table named leave,
 * which each server reply rewrites. listLeaveRequest posts the teacher and school ids and writes
 * the returned rows into that table. SavestuleaveList then refills the shared adminLeave list with
 * the rows whose status equals the rejected label, and the adapter displays that list. A tap opens
 * the answer screen for a leave. A long press stores the leave's id in the LeaveId field, asks for
 * confirmation and, when a network is up, calls LeaveListRowdelate, which asks the server to
 * remove that leave and then deletes the local row.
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
import android.net.NetworkInfo;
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
import com.minofen.connection.RequestQueue;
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

public class TeacherListRejectLeaveOnly extends Fragment {
    /**
     * Gives access to the local leave table; every read and write of cached rows goes through it
     * or its static getQueryResult.
     */
    MyDbSource myDbSource;
    private TeacherListLeaveAdapter adminLeaveAdapter;
    private ListView lstadminLeave;
    /**
     * Backing list shared with the adapter. SavestuleaveList clears and refills this same
     * instance, so the adapter must be notified after each refill rather than given a new list.
     */
    private List<TeacherListLeaveObject> adminLeave = new ArrayList<>();
    Intent intent;
    public TeacherListLeaveObject teacherListLeaveObject;
    Cursor cursor;
    /**
     * Id of the row picked by the most recent long press. LeaveListRowdelate reads it when
     * building the request and again when its reply arrives.
     */
    int LeaveId;

    public SqliteHelper dbHelper;
    public SQLiteDatabase db;
    /**
     * One instance reused for every row written. It is cleared after each insert or update so that
     * no value carries over to the next row.
     */
    ContentValues contentValues;
    CoordinatorLayout coordinatorLayout;
    TextView txtDataAlret;
    /**
     * Both come from the host activity's extras. Every request sends them, and teacher_id also
     * filters the cached rows.
     */
    String teacher_id, loginSchoolid;

    public TeacherListRejectLeaveOnly() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.list_te_reject_leave, container, false);

        Activity activity = getActivity();
        myDbSource = new MyDbSource(activity);
        contentValues = new ContentValues();
        intent = activity.getIntent();
        // getExtras() must not be null here, so the host activity has to be started with these
        // extras.
        teacher_id = intent.getExtras().getString("teacher_id");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");

        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinatorLayout);
        txtDataAlret = (TextView) view.findViewById(R.id.txt_Leave_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);

        // Volley delivers the result later on the main thread, after this method returns, so the
        // adapter set up below already exists when the handlers notify it.
        listLeaveRequest();
        lstadminLeave = (ListView) view.findViewById(R.id.lst_leave_adminside);
        lstadminLeave.setOverscrollFooter(new ColorDrawable(0x00000000));/*remove listview bottom fading graphics*/
        adminLeaveAdapter = new TeacherListLeaveAdapter(getActivity(), adminLeave);
        lstadminLeave.setAdapter(adminLeaveAdapter);
        lstadminLeave.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // The clicked leave object is passed whole to the answer screen along with the
                // school id.
                teacherListLeaveObject = (TeacherListLeaveObject) lstadminLeave.getItemAtPosition(position);
                intent = new Intent(getActivity(), TeacherLeaveAnswerActivity.class);
                intent.putExtra("Leaveobjte", teacherListLeaveObject);
                intent.putExtra("loginSchoolid", loginSchoolid);
                getActivity().startActivity(intent);
            }
        });
        lstadminLeave.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                teacherListLeaveObject = (TeacherListLeaveObject) lstadminLeave.getItemAtPosition(position);
                // Kept in the field because the confirm button's handler and LeaveListRowdelate
                // read it after this method has returned.
                LeaveId = teacherListLeaveObject.getLeaveId();
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alterdialogbox_comon_for_app);
                TextView txt_alter_title = (TextView) dialog.findViewById(R.id.txt_alter_title);
                txt_alter_title.setTypeface(AppController.tazRegular);
                txt_alter_title.setText(getActivity().getResources().getString(R.string.str_remove_list_row));

                final TextView txt_no = (TextView) dialog.findViewById(R.id.txt_nagative);
                txt_no.setTypeface(AppController.tazRegular);
                txt_no.setText(getActivity().getResources().getString(R.string.str_no));
                TextView txt_yes = (TextView) dialog.findViewById(R.id.txt_positive);
                txt_yes.setTypeface(AppController.tazRegular);
                txt_yes.setText(getActivity().getResources().getString(R.string.str_yes));


                txt_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                txt_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Without a connection, isInternetOnis shows the no-internet snackbar and
                        // nothing is removed. With one, the row at the long-pressed position
                        // leaves the list at once, before the server replies, and the reply later
                        // reloads the list from the table.
                        if (isInternetOnis()) {
                            LeaveListRowdelate();
                            adminLeave.remove(position);
                            adminLeaveAdapter.notifyDataSetChanged();


                        }
                    }
                });

                dialog.show();
                // Returning true consumes the long press, so the item click listener does not also
                // open the answer screen.
                return true;
            }
        });



        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list refreshes each time the fragment resumes, for example after the answer screen
        // closes. On first display this follows the call in onCreateView, and the tag cancel in
        // listLeaveRequest drops that earlier request.
        listLeaveRequest();
    }

    private void listLeaveRequest() {
        JSONObject job = new JSONObject();
        try {
            job.put(AppConfigApi.strTeacherId, teacher_id);
            job.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        // The loader is dismissed in both the success and the error handler.
        Utils.showProgress(getActivity(), getActivity().getResources().getString(R.string.str_loader));
        JsonObjectRequest jobreq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetLeaveList, job,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        Utils.dismissProgress();
                        // A detached fragment has no activity or resources, so the reply is
                        // dropped before any view or resource is touched.
                        if (getActivity() == null) return;
                        JSONArray jresponse = new JSONArray();
                        try {

                            // getString throws if the key is missing. The outer catch then skips
                            // the whole rewrite and leaves the table and the list as they were.
                            if (response.getString("response").equalsIgnoreCase("false") || response.getString("response").equalsIgnoreCase("data not available")) {
                                txtDataAlret.setVisibility(View.VISIBLE);
                            }

                            if (response.has("response")) {
                                // When the server sends one of the status strings above instead of
                                // an array, getJSONArray throws. The alert stays visible while the
                                // cached rows are left untouched.
                                jresponse = response.getJSONArray("response");

                            }
                            // The whole table is wiped, whatever the status of its rows, so any
                            // leave the server no longer returns disappears from the cache.
                            myDbSource.delete("leave");
                            // With an empty array nothing is written and the emptied list is
                            // reloaded.
                            if (jresponse.length() > 0) {
                                for (int i = 0; i < jresponse.length(); i++) {
                                    try {
                                        JSONObject jss = jresponse.getJSONObject(i);
                                        // A local id, kept apart from the field the delete
                                        // request reads.
                                        int LeaveId = jss.getInt("leave_id");
                                        String leave_comments = jss.getString("leave_comments");
                                        int student_id = jss.getInt("student_id");
                                        String student_name = jss.getString("student_name");
                                        String student_roll_number = jss.getString("student_roll_number");
                                        String leave_from_date = jss.getString("leave_from_date");
                                        String leave_to_date = jss.getString("leave_to_date");
                                        String leave_date = jss.getString("leave_date");

                                        String is_approved = jss.getString("is_approved");
                                        String leave_type = jss.getString("leave_type");
                                        // The numeric status is stored as its display label. For
                                        // example, "2" becomes the rejected label, which is
                                        // exactly the value SavestuleaveList filters on. Any other
                                        // value is stored unchanged.
                                        if (is_approved.equals("0")) {
                                            is_approved = getActivity().getResources().getString(R.string.str_peanding_leave_tab);
                                        }
                                        if (is_approved.equals("1")) {
                                            is_approved = getActivity().getResources().getString(R.string.str_leave_satus_approve);
                                        }
                                        if (is_approved.equals("2")) {
                                            is_approved = getActivity().getResources().getString(R.string.str_reject_leave_tab);
                                        }
                                        // A yyyy-MM-dd leave_date is rewritten as dd-MM-yyyy and
                                        // stored as created_date. An entry whose date fails to
                                        // parse is skipped entirely.
                                        SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd");
                                        Date date = null;
                                        try {
                                            date = sdfInput.parse(leave_date);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                            continue;
                                        }
                                        SimpleDateFormat sdfOutput = new SimpleDateFormat("dd-MM-yyyy");
                                        final String datevlas = sdfOutput.format(date);


//                                    replace for latest leave
                                        contentValues.put("leave_id", LeaveId);
                                        contentValues.put("leave_comments", leave_comments);
                                        contentValues.put("student_name", student_name);
                                        contentValues.put("student_roll_number", student_roll_number);
                                        contentValues.put("leave_type", leave_type);
                                        contentValues.put("leave_from_date", leave_from_date);
                                        contentValues.put("leave_to_date", leave_to_date);

                                        contentValues.put("created_date", datevlas);
                                        contentValues.put("is_approved", is_approved);
                                        contentValues.put("leave_teaher_id", teacher_id);

                                        // The table was emptied above, so a match here happens
                                        // only when the same leave_id appeared earlier in this
                                        // array. In that case the later entry overwrites the
                                        // earlier one.
                                        Cursor countCursor = MyDbSource.getQueryResult("select * from leave WHERE  leave_id = '" + LeaveId + "'");
                                        int leaveCount = countCursor.getCount();
                                        countCursor.close();
                                        if (leaveCount > 0) {
                                            myDbSource.update("leave", contentValues, "leave_id = '" + LeaveId + "'");
                                            contentValues.clear();
                                        } else {
                                            myDbSource.insert("leave", null, contentValues);
                                            contentValues.clear();
                                        }
                                        // The list is rebuilt after every row written, so it
                                        // always reflects exactly the rows stored so far.
                                        SavestuleaveList();
                                    } catch (JSONException e) {
                                        // entries with missing fields are skipped
                                    }

                                }
                                // One notify after the loop repaints the list with the final
                                // contents.
                                adminLeaveAdapter.notifyDataSetChanged();
                                Utils.dismissProgress();
                            } else {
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
                if (getActivity() == null) return;
                // On failure the cached rows are still shown. isInternetOn then tells the user
                // whether the cause was the server or the connection.
                SavestuleaveList();
                adminLeaveAdapter.notifyDataSetChanged();
                isInternetOn();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        // Cancelling by the same tag before adding means at most one list request is pending, and
        // only the latest one reports back.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getTeacherLeavelistReject);
        AppController.getInstance().addToRequestQueue(jobreq, RequestQueue.getTeacherLeavelistReject);

    }


    /**
     * Posts the removal of the leave held in the LeaveId field, with a remove type taken from a
     * string resource and the school id. The local row is deleted only after the server replies
     * successfully.
     */
    public void LeaveListRowdelate() {
        Utils.showProgress(getActivity(), getActivity().getResources().getString(R.string.str_loader));

        JSONObject job = new JSONObject();
        try {
            job.put(AppConfigApi.strremoveLeaveId, LeaveId);
            job.put(AppConfigApi.strRemoveType, getActivity().getResources().getString(R.string.str_remove_leave));
            job.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        JsonObjectRequest jobreq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strRemovelistItem, job,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        Utils.dismissProgress();
                        if (response != null && getActivity() != null) {
                            try {
                                // A reply lacking status or msg throws here, so the local delete
                                // and the reload below are skipped.
                                String strstatus = response.getString("status");
                                String strmsg = response.getString("msg");
                                // LeaveId is an int, so this clause is a plain numeric comparison.
                                String whereClause = "leave_id= " + LeaveId;
                                myDbSource.deleteWithWhere("leave", whereClause);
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
                if (getActivity() == null) return;
                // The table still holds the row, so reloading from it brings back the row that was
                // dropped from the list before the request was sent.
                SavestuleaveList();
                adminLeaveAdapter.notifyDataSetChanged();
                isInternetOn();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        // Uses its own tag, so a pending removal is cancelled only by another removal, never by a
        // list refresh.
        AppController.getInstance().cancelPendingRequests(RequestQueue.removeListItem);
        AppController.getInstance().addToRequestQueue(jobreq, RequestQueue.removeListItem);

    }

    /**
     * Refills adminLeave from the cached rows whose status label is the rejected one and whose
     * teacher id matches, newest leave_id first. sqlEscapeString quotes both values, so a quote
     * inside the label or the id cannot break the SQL.
     */
    private void SavestuleaveList() {

        String selectQuery = "SELECT * FROM leave WHERE is_approved = " +
                DatabaseUtils.sqlEscapeString(getActivity().getResources().getString(R.string.str_reject_leave_tab)) +
                "  AND leave_teaher_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(teacher_id)) + " ORDER BY leave_id DESC";
        cursor = MyDbSource.getQueryResult(selectQuery);
        adminLeave.clear();
        // An empty cursor leaves the list empty, which makes the alert text visible below.
        if (cursor.moveToFirst()) {
            do {
                TeacherListLeaveObject singlepleaverow = new TeacherListLeaveObject();
                singlepleaverow.setLeaveId(cursor.getInt(cursor.getColumnIndex("leave_id")));
                singlepleaverow.setAdStuName(cursor.getString(cursor.getColumnIndex("student_name")));
                singlepleaverow.setAdLDate(cursor.getString(cursor.getColumnIndex("created_date")));
                singlepleaverow.setAdLStrtDate(cursor.getString(cursor.getColumnIndex("leave_from_date")));
                singlepleaverow.setAdLEnddate(cursor.getString(cursor.getColumnIndex("leave_to_date")));
                singlepleaverow.setAdLStatus(cursor.getString(cursor.getColumnIndex("is_approved")));
                singlepleaverow.setAdLSubject(cursor.getString(cursor.getColumnIndex("leave_comments")));
                singlepleaverow.setLeavTypeName(cursor.getString(cursor.getColumnIndex("leave_type")));
                singlepleaverow.setAdStuRollno(cursor.getString(cursor.getColumnIndex("student_roll_number")));
                // The teacher id was stored from a String but is read back as an int column.
                singlepleaverow.setLeaveTeacherId(cursor.getInt(cursor.getColumnIndex("leave_teaher_id")));
                adminLeave.add(singlepleaverow);

            } while (cursor.moveToNext());
        }
        cursor.close();

        // The alert shows only when no rejected leave is cached for this teacher.
        int listdatasize = adminLeave.size();
        if (listdatasize > 0) {
            txtDataAlret.setVisibility(View.GONE);
        } else {
            txtDataAlret.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Called after a failed request. Network type 0 (mobile) or 1 (Wi-Fi) being connected or
     * connecting means the network was up, so a try-again dialog is shown and true is returned. If
     * either type is disconnected instead, a no-internet snackbar is shown and false is returned.
     * When both types report UNKNOWN, neither message appears and false is returned.
     */
    public final boolean isInternetOn() {

        // get Connectivity Manager object to check connection
        ConnectivityManager connec =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check for network connections
        if (stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTED ||
                stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTING ||
                stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTING ||
                stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTED) {
            // The dialog is shown only while the activity is not closing.
            if (!getActivity().isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;

        } else if (
                stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.DISCONNECTED ||
                        stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        return false;
    }

    /**
     * Makes the same check as isInternetOn but shows no dialog when connected. It returns true
     * when the fragment is detached, and the snackbar appears only in the disconnected case.
     */
    public final boolean isInternetOnis() {
        if (getActivity() == null) return true;
        // get Connectivity Manager object to check connection
        ConnectivityManager connec =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check for network connections
        if (stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTED ||
                stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTING ||
                stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTING ||
                stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTED) {

            return true;

        } else if (
                stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.DISCONNECTED ||
                        stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        return false;
    }


    /**
     * Plain message dialog whose OK button only closes it.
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
     * A missing NetworkInfo maps to UNKNOWN, so the callers' comparisons never call a method on
     * null and match neither of their branches.
     */
    private static NetworkInfo.State stateOf(NetworkInfo info) {
        return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
    }

    /**
     * Long no-internet snackbar anchored to the fragment's coordinator layout, with recoloured
     * action and message text.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getActivity().getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
// Changing action button text color
        snackbar.setActionTextColor(getActivity().getResources().getColor(R.color.bg_apsent_leave));

// Changing message text color
        View sbView = snackbar.getView();
        // The design library's snackbar_text id finds the message view so that its colour can be
        // set.
        TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(getActivity().getResources().getColor(R.color.edt_color));
        snackbar.show();
    }




}
