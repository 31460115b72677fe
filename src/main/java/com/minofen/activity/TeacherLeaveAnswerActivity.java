/*
 * Shows one leave request passed in through the intent and lets the teacher approve or reject it,
 * each after a yes/no dialog. A confirmed choice stores 1 or 2 in the shared Status field and
 * posts it to the server with Volley. A success closes the screen and sends LeaveApproved or
 * LeaveReject to the app-wide observer. A failure shows a try-again dialog or a no-internet
 * snackbar. LeaveUpdates separately writes the leave into the local "leave" table, inserting or
 * updating by leave_id, and then reloads that teacher's approved leaves into adminLeave.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.common.ObserverID;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.TeacherListLeaveObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TeacherLeaveAnswerActivity extends AppCompatActivity {
    public final static String TAG = TeacherLeaveAnswerActivity.class.getSimpleName();
    Toolbar mToolbar;
    TextView modulename, txtname, ttxrollno, txttype, txtmsg, txtdate, txtReject, txtApprovd, txtStuname, txtStuRollno, txtStuLeaveFromdate, txtStuLeaveToDate, txtStuLeavtype, txtStuLeaveMsg, txtactionTitale, txtStuLeaveStatus, txtStuLeaveId;
    EditText edtreplay;
    Activity act;
    ContentValues contentValues;
    MyDbSource myDbSource;
    CoordinatorLayout coordinatorLayout;
    Cursor cursor;
    ImageView imgLesatus;
    String loginSchoolid;
    Intent intent;
    /**
     * Status text written to the is_approved column by LeaveUpdates. It holds the string resource
     * matching Status, not a number.
     */
    String StuLeaveStatus;
    /**
     * Status uses 0 for pending, 1 for approved and 2 for rejected, as LeaveUpdates maps them.
     * LeaveId keys both the server call and the local row. TeacherID filters SavestuleaveList.
     */
    int TeacherID, Status, LeaveId;
    TeacherListLeaveObject object;
    /**
     * Replaced on each SavestuleaveList call: it is cleared first, then refilled from the cursor.
     */
    private List<TeacherListLeaveObject> adminLeave = new ArrayList<TeacherListLeaveObject>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teahcer_details_with_leave_answer);
        act = this;
        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // The null check keeps onCreate from failing if the layout has no toolbar. With up
        // enabled, the home tap reaches onOptionsItemSelected.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        txtdate = (TextView) findViewById(R.id.txt_date);
        txtmsg = (TextView) findViewById(R.id.txt_msg);
        txtname = (TextView) findViewById(R.id.txt_stname);
        edtreplay = (EditText) findViewById(R.id.edt_leave_replay);
        txttype = (TextView) findViewById(R.id.txt_leavetype);
        ttxrollno = (TextView) findViewById(R.id.txt_stroollno);
        txtStuname = (TextView) findViewById(R.id.txt_adminl_stuname);
        txtStuRollno = (TextView) findViewById(R.id.txt_adminl_rollno);
        txtStuLeaveFromdate = (TextView) findViewById(R.id.txt_adminl_fromdate);
        txtStuLeaveToDate = (TextView) findViewById(R.id.txt_adminl_todate);
        txtStuLeavtype = (TextView) findViewById(R.id.txt_adminl_leavetype);
        txtStuLeaveMsg = (TextView) findViewById(R.id.txt_adminl_msg);
        txtReject = (TextView) findViewById(R.id.txt_adminl_reject);
        txtApprovd = (TextView) findViewById(R.id.txt_adminl_approve);
        imgLesatus = (ImageView) findViewById(R.id.img_leave_satus);

        // The intent must carry a serializable "Leaveobjte" and a "loginSchoolid" extra. If the
        // object is missing, o is null and o.getLeaveId() throws a NullPointerException.
        intent = getIntent();
        TeacherListLeaveObject o = (TeacherListLeaveObject) getIntent().getSerializableExtra("Leaveobjte");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        LeaveId = o.getLeaveId();

        txtStuname.setText(o.getAdStuName());
        txtStuRollno.setText(o.getAdStuRollno());
        txtStuLeaveFromdate.setText(o.getAdLStrtDate());
        txtStuLeaveToDate.setText(o.getAdLEnddate());
        txtStuLeavtype.setText(o.getLeavTypeName());
        txtStuLeaveMsg.setText(o.getAdLSubject());
        // Kept for SavestuleaveList, which only returns rows whose leave_teaher_id equals this
        // value.
        TeacherID = o.getLeaveTeacherId();

        txtStuname.setTypeface(AppController.tazRegular);
        txtStuRollno.setTypeface(AppController.tazRegular);
        txtStuLeaveFromdate.setTypeface(AppController.tazRegular);
        txtStuLeaveToDate.setTypeface(AppController.tazRegular);
        txtStuLeavtype.setTypeface(AppController.tazRegular);
        edtreplay.setTypeface(AppController.tazRegular);
        txtStuLeaveMsg.setTypeface(AppController.tazRegular);
        txtdate.setTypeface(AppController.tazRegular);
        txtmsg.setTypeface(AppController.tazRegular);
        txtname.setTypeface(AppController.tazRegular);
        txttype.setTypeface(AppController.tazRegular);
        ttxrollno.setTypeface(AppController.tazRegular);
        txtApprovd.setTypeface(AppController.tazRegular);
        txtReject.setTypeface(AppController.tazRegular);

        // The icon comes from comparing the status text with string resources. Text equal to
        // str_leave_satus_approve gives the approve circle and text equal to str_reject_leave_tab
        // gives the reject circle. Any other text, pending included, falls through to the pending
        // circle. A null status would throw here.
        if (o.getAdLStatus().equals(getResources().getString(R.string.str_leave_satus_approve))) {
            imgLesatus.setImageResource(R.drawable.app_leave_approve_circle);
        } else if (o.getAdLStatus().equals(getResources().getString(R.string.str_reject_leave_tab))) {
            imgLesatus.setImageResource(R.drawable.app_leave_reject_circle);
        } else {
            imgLesatus.setImageResource(R.drawable.app_leave_padding_circle);
        }

        txtReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the dialog when the activity is already finishing, since showing a Dialog
                // on a finishing window can fail with a bad-token error.
                if (!act.isFinishing()) {
                    LeaveRejectaDialog();
                }

            }
        });

        txtApprovd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same finishing guard as the reject button.
                if (!act.isFinishing()) {
                    LeaveApprovedDialog();
                }
            }
        });
    }

    /**
     * Sends the current Status for LeaveId to the server. Callers must set Status first (1
     * approve, 2 reject), because the value is read from the field when the body is built. A
     * success logs, hides the loader, closes the screen and notifies observers of the decision.
     * A failure hides the loader and re-runs the connectivity check, which shows either the
     * try-again dialog or the no-internet snackbar.
     */
    private void getRquestleaveResponse() {
        /* makeing json object params */
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject paramLogin = new JSONObject();
        try {
            // The body carries three values: LeaveId, the Status set by the dialog just before
            // this call, and the school id from the intent.
            paramLogin.put(AppConfigApi.getGetStrParamResponseLeaveGetLeave, LeaveId);
            paramLogin.put(AppConfigApi.getGetSattParmleaveResponse, Status);
            paramLogin.put(AppConfigApi.strUserSchoolid, loginSchoolid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("Leave Repo...." + paramLogin);
        Utils.Log("Schoolid.." + loginSchoolid);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.strgetResponseLeaveReq, paramLogin,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.Log("Leave Repo...." + response);
                        // The progress dialog is dismissed on both the success and error paths, so
                        // it never outlives the request.
                        Utils.dismissProgress();
                        StuLeaveStatus = getResources().getString(R.string.str_reject_leave_tab);
                        // finish() runs before the observer is notified. Whoever listens reacts
                        // after this screen is already closing.
                        finish();
                        // Status 2 maps to LeaveReject and every other value to LeaveApproved. For
                        // example, Status 1 from the approve dialog gives LeaveApproved.
                        AppController.getInstance().getObserver().setValue(Status == 2 ? ObserverID.LeaveReject : ObserverID.LeaveApproved);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                // isInternetOn itself shows the snackbar when a network is reported disconnected.
                // The try-again dialog appears only when a connection looks present and the
                // activity is still alive.
                if (isInternetOn() && !act.isFinishing()) {
                    UploadFaiedalterDailogMsg();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // Overrides the request's headers with this single map, which sets a form-encoded
                // content type even though the body is a JSON object.
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Cancelling anything queued under the same tag first means repeated confirmations leave
        // only the newest request in flight.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getTeacherResponseLeaveReq);
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.getTeacherResponseLeaveReq);
    }

    /**
     * Maps Status to its status text, copies the on-screen leave fields, trimmed, into a row, and
     * writes it to the "leave" table. It then rebuilds adminLeave. A Status outside 0 to 2 leaves
     * StuLeaveStatus at its previous value.
     */
    public void LeaveUpdates() {
        if (Status == 0) {
            StuLeaveStatus = getResources().getString(R.string.str_peanding_leave_tab);
        }
        if (Status == 1) {
            StuLeaveStatus = getResources().getString(R.string.str_leave_satus_approve);
        }
        if (Status == 2) {
            StuLeaveStatus = getResources().getString(R.string.str_reject_leave_tab);
        }
        // contentValues is a field reused across calls, so both branches below clear it after
        // writing.
        contentValues.put("leave_id", LeaveId);
        contentValues.put("leave_comments", txtStuLeaveMsg.getText().toString().trim());
        contentValues.put("student_name", txtStuname.getText().toString().trim());
        contentValues.put("student_roll_number", txtStuRollno.getText().toString().trim());
        contentValues.put("leave_type", txtStuLeavtype.getText().toString().trim());
        contentValues.put("leave_from_date", txtStuLeaveFromdate.getText().toString().trim());
        contentValues.put("leave_to_date", txtStuLeaveToDate.getText().toString().trim());
        contentValues.put("is_approved", StuLeaveStatus);


        String query1 = "select * from leave WHERE  leave_id = '" + LeaveId + "'";
        Cursor c = MyDbSource.getQueryResult(query1);

        // No row with this leave_id means insert; one or more rows means update every row matching
        // the id.
        if (c.getCount() <= 0) {
            MyDbSource.insert("leave", null, contentValues);
            contentValues.clear();
        } else {
            MyDbSource.update("leave", contentValues, "leave_id = '" + LeaveId + "'");
            contentValues.clear();
        }
        c.close();
        // Runs after the write, so a leave just marked approved appears in the reloaded list.
        SavestuleaveList();
    }

    /**
     * Loads only approved rows for TeacherID, newest leave_id first, into adminLeave. Each row
     * becomes one TeacherListLeaveObject.
     */
    private void SavestuleaveList() {
        // LeaveUpdates stores the text of str_leave_satus_approve, which this matches.
        String query = "SELECT * FROM leave" +
                " WHERE is_approved = " + DatabaseUtils.sqlEscapeString(getResources().getString(R.string.str_leave_satus_approve)) + "  AND " +
                "leave_teaher_id = '" + TeacherID + "' ORDER BY leave_id DESC";

        cursor = MyDbSource.getQueryResult(query);
        adminLeave.clear();
        // An empty result makes moveToFirst return false, so adminLeave stays empty.
        if (cursor.moveToFirst()) {
            do {
                TeacherListLeaveObject object = new TeacherListLeaveObject();
                object.setLeaveId(cursor.getInt(cursor.getColumnIndex("leave_id")));
                object.setAdStuName(cursor.getString(cursor.getColumnIndex("student_name")));
                object.setAdLDate(cursor.getString(cursor.getColumnIndex("created_date")));
                object.setAdLStrtDate(cursor.getString(cursor.getColumnIndex("leave_from_date")));
                object.setAdLEnddate(cursor.getString(cursor.getColumnIndex("leave_to_date")));
                object.setAdLStatus(cursor.getString(cursor.getColumnIndex("is_approved")));
                object.setAdLSubject(cursor.getString(cursor.getColumnIndex("leave_comments")));
                object.setLeavTypeName(cursor.getString(cursor.getColumnIndex("leave_type")));
                object.setAdStuRollno(cursor.getString(cursor.getColumnIndex("student_roll_number")));
                object.setLeaveTeacherId(cursor.getInt(cursor.getColumnIndex("leave_teaher_id")));
                adminLeave.add(object);
            }
            while (cursor.moveToNext());
        }
        // The cursor is closed after the loop, so the objects must already hold copies of every
        // column they need.
        cursor.close();
    }

    /**
     * Checks network types 0 (mobile) and 1 (Wi-Fi). If either is connected or connecting, it
     * returns true. If either is disconnected, it shows the
     * no-internet snackbar and returns false. Any other mix of states returns false with no
     * message.
     */
    public final boolean isInternetOn() {
        getBaseContext();

        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // getNetworkInfo may return null, for example on a device without a mobile radio. A null
        // state matches neither branch below. With mobile null and wifi CONNECTED the method
        // returns true. With both null it returns false and shows nothing.
        NetworkInfo.State mobile = connec.getNetworkInfo(0) != null ? connec.getNetworkInfo(0).getState() : null;
        NetworkInfo.State wifi = connec.getNetworkInfo(1) != null ? connec.getNetworkInfo(1).getState() : null;
        // The connected check runs first. Mobile DISCONNECTED with wifi CONNECTED returns true and
        // shows no snackbar.
        if (mobile == NetworkInfo.State.CONNECTED ||
                mobile == NetworkInfo.State.CONNECTING ||
                wifi == NetworkInfo.State.CONNECTING ||
                wifi == NetworkInfo.State.CONNECTED) {
            return true;
        } else if (mobile == NetworkInfo.State.DISCONNECTED ||
                wifi == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        return false;
    }

    /**
     * Shows a long no-internet snackbar anchored to the coordinator layout, with a retry action
     * and recoloured action and message text.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources()
                        .getString(R.string.str_no_internet),
                Snackbar.LENGTH_LONG).setAction(getResources().getString(R.string.str_retry)
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        // Changing action button text color
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));

        // Changing message text color
        View sbView = snackbar.getView();
        // The support library's message view id gives access to the snackbar's inner TextView, so
        // its colour can be changed.
        TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    private void UploadFaiedalterDailogMsg() {
        // Built from act rather than the application context, because AlertDialog needs an
        // activity window.
        AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_sorry_try_again));
        // The OK button only lets the dialog close. The user has to confirm again to resend.
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                return;
            }
        });
        alertDialog.show();
    }


    /**
     * Confirms a rejection. "No" closes the whole screen without sending anything. "Yes" sets
     * Status to 2, and only when the connectivity check returns true does it send the request.
     * The screen closes and observers are notified with LeaveReject once the server accepts it.
     */
    private void LeaveRejectaDialog() {
        // Uses a custom layout with no title bar. The same layout serves the approve dialog with
        // different message text.
        final Dialog dialog = new Dialog(act);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alterdialogbox_comon_for_app);
        // set the custom dialog components - text and buttons
        TextView message = (TextView) dialog.findViewById(R.id.txt_alter_title);
        message.setTypeface(AppController.tazRegular);
        message.setText(getResources().getString(R.string.str_dialog_reject_leave));
        TextView no = (TextView) dialog.findViewById(R.id.txt_nagative);
        no.setTypeface(AppController.tazRegular);
        no.setText(getResources().getString(R.string.str_no));
        TextView yes = (TextView) dialog.findViewById(R.id.txt_positive);
        yes.setTypeface(AppController.tazRegular);
        yes.setText(getResources().getString(R.string.str_yes));
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "No" finishes the activity as well as closing the dialog, so declining returns
                // to the previous screen.
                dialog.dismiss();
                finish();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Status must be set before the request is built, because getRquestleaveResponse
                // reads the field.
                Status = 2;
                if (isInternetOn()) {
                    // The screen finishes and observers are notified from the response listener,
                    // once the server has accepted the decision.
                    getRquestleaveResponse();
                }
            }
        });
        dialog.show();
    }

    /**
     * Mirrors the reject dialog with Status 1. "No" closes the screen, and "Yes" sends only if
     * isInternetOn returns true. A success closes the screen and notifies LeaveApproved.
     */
    private void LeaveApprovedDialog() {
        final Dialog dialog = new Dialog(act);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alterdialogbox_comon_for_app);
        // set the custom dialog components - text and buttons
        TextView message = (TextView) dialog.findViewById(R.id.txt_alter_title);
        message.setTypeface(AppController.tazRegular);
        message.setText(getResources().getString(R.string.str_dialog_approve_leave));
        TextView no = (TextView) dialog.findViewById(R.id.txt_nagative);
        no.setTypeface(AppController.tazRegular);
        no.setText(getResources().getString(R.string.str_no));
        TextView yes = (TextView) dialog.findViewById(R.id.txt_positive);
        yes.setTypeface(AppController.tazRegular);
        yes.setText(getResources().getString(R.string.str_yes));
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Status must be set before getRquestleaveResponse runs, since the request body
                // reads this field.
                Status = 1;
                if (isInternetOn()) {
                    getRquestleaveResponse();
                }
            }
        });
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow closes the screen with no request sent.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
