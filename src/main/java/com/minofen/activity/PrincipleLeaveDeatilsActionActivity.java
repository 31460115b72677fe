/*
 * Shows one leave request passed in by the launching intent and lets the viewer approve or reject
 * it. onCreate reads the serialized leave object and the school id, fills the read-only fields,
 * picks a status icon, and wires the two action labels. Each label writes its decision code into
 * the shared Status field and then calls getRquestleaveResponse, which builds the POST body from
 * Status, LeaveId and loginSchoolid. The intent must carry both extras before this screen starts.
 */
package com.minofen.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.PrincipleLeaveListObject;
import com.minofen.objects.TeacherListLeaveObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PrincipleLeaveDeatilsActionActivity extends AppCompatActivity {
    Activity act;
    Toolbar mToolbar;
    Intent intent;
    ContentValues contentValues;
    TextView modulename, ttxrollno, txtdate, txtmsg, txtname, txtStuLeaveId, txttype, txtStuname, txtStuRollno, txtStuLeaveFromdate,
            txtStuLeaveToDate, txtStuLeavtype, txtStuLeaveMsg, txtStuLeaveStatus, txtReject, txtApprovd, txtactionTitale;
    /**
     * Status is written by a click handler just before each send and is read once, when the
     * request body is built.
     */
    int Status, LeaveId, TeacherID;
    EditText edtreplay;
    Cursor cursor;
    CoordinatorLayout coordinatorLayout;
    String StuLeaveStatus, loginSchoolid;
    ImageView imgLesatus;
    MyDbSource myDbSource;
    private List<TeacherListLeaveObject> adminLeave = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principle_leave_deatils_action);
        act = this;
        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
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
        intent = getIntent();
        // Without the leave object the reads below throw, so the screen cannot open. The school id
        // is only used later, when the decision is posted.
        PrincipleLeaveListObject pLDOList = (PrincipleLeaveListObject) getIntent().getSerializableExtra("Leaveobjte");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        // LeaveId is copied into a field because the click handlers run later and build the
        // request from it.
        LeaveId = (pLDOList.getLeaveId());
        txtStuname.setText(pLDOList.getLuserName());
        // The user id is turned into text and shown in the roll-number field.
        String rollno = String.valueOf(pLDOList.getLuserId());
        txtStuRollno.setText(rollno);
        txtStuLeaveFromdate.setText(pLDOList.getLStartDate());
        txtStuLeaveToDate.setText(pLDOList.getLEnddate());
        txtStuLeavtype.setText(pLDOList.getLeavTypeName());
        txtStuLeaveMsg.setText(pLDOList.getLSubject());
        TeacherID = (pLDOList.getLeaveId());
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

        // The status is compared against this app's own string resources, so a match depends on
        // the stored value equalling the text for the current locale. For example, an approved
        // leave shows the approve circle only when its status equals str_leave_satus_approve
        // exactly. A value that matches neither string, including a pending one, falls through to
        // the pending icon.
        if (pLDOList.getLStatus().equals(getResources().getString(R.string.str_leave_satus_approve)))
            imgLesatus.setImageResource(R.drawable.app_leave_approve_circle);
        else if (pLDOList.getLStatus().equals(getResources().getString(R.string.str_reject_leave_tab)))
            imgLesatus.setImageResource(R.drawable.app_leave_reject_circle);
        else
            imgLesatus.setImageResource(R.drawable.app_leave_padding_circle);


        txtReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The isFinishing check stops a tap that arrives while the screen is closing, such
                // as during a back press, from starting a request and its progress dialog.
                if (!act.isFinishing()) {
                    // Status must be set before the call, because getRquestleaveResponse reads the
                    // field instead of taking a parameter.
                    Status = 2;
                    getRquestleaveResponse();
                }

            }
        });

        txtApprovd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!act.isFinishing()) {
                    Status = 1;
                    getRquestleaveResponse();
                }
            }
        });

    }


    /**
     * Sends the decision (Status: 1 approve, 2 reject) for LeaveId to the server, then closes the
     * screen; a failure leaves it open with a try-again notice.
     */
    private void getRquestleaveResponse() {
        // The progress indicator is dismissed in both callbacks below.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject paramLogin = new JSONObject();
        try {
            // The three keys come from AppConfigApi. A JSONException here is only logged, and the
            // request is still sent with whatever fields were added.
            paramLogin.put(AppConfigApi.getGetStrParamResponseLeaveGetLeave, LeaveId);
            paramLogin.put(AppConfigApi.getGetSattParmleaveResponse, Status);
            paramLogin.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.strgetResponseLeaveReq, paramLogin,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The response body is not inspected, so any successful reply closes the
                        // screen and returns to the one that launched it.
                        Utils.dismissProgress();
                        finish();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the screen stays open with the same Status and LeaveId, so tapping
                // either label again resends.
                Utils.dismissProgress();
                Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_sorry_try_again), Snackbar.LENGTH_LONG).show();
            }
        });
        // Both calls use the same tag, which ties this send to any earlier one still queued under
        // it.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getTeacherResponseLeaveReq);
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.getTeacherResponseLeaveReq);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow simply finishes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return (super.onOptionsItemSelected(item));
    }


}
