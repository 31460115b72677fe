/*
 * Shows a fee's details passed in through the launching intent, lets a teacher type a comment, and
 * posts the fee plus that comment to the server. The save tap calls AddFeesinlist, which builds a
 * JSON body from the intent fields and queues a Volley POST. A successful reply leads to
 * UpdateFeesList, which upserts the fee into the local teacher_fees_history table and reloads
 * adminFeeshistory for the same class and section. A failed reply or a network error ends in a
 * try-again dialog or a no-internet snackbar instead, and the local table is not touched.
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
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.ParameterName;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.TeacherFeesHistoryListObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TeacherAddFeesPendingCommentActivity extends AppCompatActivity implements View.OnClickListener
{
    Activity act;
    MyDbSource myDbSource;
    ContentValues contentValues;
    Toolbar mToolbar;
    TextView txtactionTitale;
    Intent intent;
    /**
     * All filled once in onCreate from intent extras, except feesComment, which AddFeesinlist
     * overwrites with the typed text before each submit; the server body and the local row both
     * read these same fields.
     */
    String feesid, feesClassid, feesSectionId, feesSchoolid, feesTitle, feesReason, feesStartdate, feesAmount, feesDuedate, feesComment, feesStudentId;

    TextView txtFeesTitle, txtFeesValueTitle, txtFeesDesc, txtValueFeesDesc, txtStartDate, txtDueDate, txtFeesValueAmount, txtSave;
    EditText edtAddMsg;
    TextView txtDate, txtTo, txtFeesAmount;
    /**
     * Rebuilt from the local table by UpdateFeesList after each successful save, holding every fee
     * row for the current class and section.
     */
    public List<TeacherFeesHistoryListObject> adminFeeshistory = new ArrayList<>();
    CoordinatorLayout coordinatorLayout;
    /**
     * Reused by UpdateFeesList for its reload query and closed there once the list is built.
     */
    Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_add_fees_pending_comment);

        act = TeacherAddFeesPendingCommentActivity.this;
        myDbSource = new MyDbSource(act);
        contentValues = new ContentValues();

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null)
        {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // getExtras() is dereferenced for each key, so the activity must be started with an extras
        // bundle or onCreate throws; a missing key only leaves its field null.
        intent = act.getIntent();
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
        feesStudentId = intent.getExtras().getString("feesStudentId");
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        txtFeesTitle = (TextView) findViewById(R.id.txt_fees_title);
        txtFeesValueTitle = (TextView) findViewById(R.id.txt_title);
        txtFeesDesc = (TextView) findViewById(R.id.txt_desc);
        txtValueFeesDesc = (TextView) findViewById(R.id.txt_fees_desc);
        txtStartDate = (TextView) findViewById(R.id.txt_fees_start_date);
        txtDueDate = (TextView) findViewById(R.id.txt_fees_due_date);
        txtDate = (TextView) findViewById(R.id.txt_date);
        // txtTo is bound to the same due-date view as txtDueDate, so both names style one
        // TextView.
        txtTo = (TextView) findViewById(R.id.txt_fees_due_date);
        txtFeesAmount = (TextView) findViewById(R.id.txt_amount);
        txtFeesValueAmount = (TextView) findViewById(R.id.txt_fees_amount);
        txtSave = (TextView) findViewById(R.id.txt_fees_save);
        txtSave.setOnClickListener(this);
        edtAddMsg = (EditText) findViewById(R.id.edt_msg);

        txtFeesTitle.setTypeface(AppController.tazRegular);
        txtFeesValueTitle.setTypeface(AppController.tazRegular);
        txtFeesDesc.setTypeface(AppController.tazRegular);
        txtValueFeesDesc.setTypeface(AppController.tazRegular);
        txtStartDate.setTypeface(AppController.tazRegular);
        txtDueDate.setTypeface(AppController.tazRegular);
        txtDate.setTypeface(AppController.tazRegular);
        txtTo.setTypeface(AppController.tazRegular);
        txtFeesAmount.setTypeface(AppController.tazRegular);
        txtFeesValueAmount.setTypeface(AppController.tazRegular);
        txtSave.setTypeface(AppController.tazRegular);
        edtAddMsg.setTypeface(AppController.tazRegular);
        // The five displayed values come straight from the extras; they are not edited here, only
        // the comment is user input.
        txtFeesValueTitle.setText(feesTitle);
        txtValueFeesDesc.setText(feesReason);
        txtStartDate.setText(feesStartdate);
        txtDueDate.setText(feesDuedate);
        txtFeesValueAmount.setText(feesAmount);

    }

    private void AddFeesinlist()
    {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));

        // The comment is read at tap time rather than in onCreate, so the text present when save
        // is pressed is what gets sent and later stored.
        feesComment = edtAddMsg.getText().toString();
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put(AppConfigApi.strClssId, feesClassid);
            jsonObject.put(AppConfigApi.strSectionId, feesSectionId);
            jsonObject.put(AppConfigApi.strUserSchoolid, feesSchoolid);
            jsonObject.put(AppConfigApi.strFeesTitle, feesTitle);
            jsonObject.put(AppConfigApi.strFeesReason, feesReason);
            jsonObject.put(AppConfigApi.strFeesAmount, feesAmount);
            jsonObject.put(AppConfigApi.strFeesStartdate, feesStartdate);
            jsonObject.put(AppConfigApi.strFeesDuedate, feesDuedate);
            jsonObject.put(AppConfigApi.strFeesId, feesid);
            jsonObject.put(AppConfigApi.strStudentId, feesStudentId);
            jsonObject.put(ParameterName.GET_TEACEHR_FEES_HISTORY_COMMENT, feesComment);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        Utils.Log("Pam Fess.." + jsonObject);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strTeAddFees, jsonObject, new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject feeAddobject)
            {
                Utils.dismissProgress();
                Utils.Log("feeAddobject..." + feeAddobject);
                // optString yields an empty string when "status" is absent, so a reply without it,
                // or with any value other than the exact string "true", is treated as a failure.
                if (!feeAddobject.optString("status").equals("true"))
                {
                    UploadFaiedalterDailogMsg();
                    return;
                }

                // Even with a true status, a fee whose class id and section id are both "0" gets
                // the failure dialog and is not written locally; for example class "5" with
                // section "0" still takes the success branch.
                if (feesClassid.equals("0") && feesSectionId.equals("0"))
                {
                    UploadFaiedalterDailogMsg();
                }
                else
                {
                    // The confirmation snackbar is shown before the local write, and the progress
                    // loader is dismissed a second time, already having been dismissed on entry to
                    // onResponse.
                    Addmsg();
                    Utils.dismissProgress();
                    UpdateFeesList();
                }


            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError volleyError)
            {
                // Any Volley failure (timeout, HTTP error, unparsable reply) lands here; the local
                // table is left unchanged.
                Utils.Log("VolleyError..." + volleyError);
                Utils.dismissProgress();
                // isInternetOn shows the try-again dialog when a network is up.
                isInternetOn();
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError
            {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Requests under the addTeacherFeeslist tag are cancelled through AppController before
        // this one is queued under that same tag.
        AppController.getInstance().cancelPendingRequests(RequestQueue.addTeacherFeeslist);
        AppController.getInstance().addToRequestQueue(jsObjRequest, RequestQueue.addTeacherFeeslist);

    }

    /**
     * Runs only after a confirmed server save. It first writes the fee locally as an upsert keyed
     * on fees_id, then rereads the class and section to refresh adminFeeshistory.
     */
    private void UpdateFeesList()
    {
        contentValues.put("fees_id", feesid);
        contentValues.put("fees_class_id", feesClassid);
        contentValues.put("fees_section_id", feesSectionId);
        contentValues.put("fees_school_id", feesSchoolid);
        contentValues.put("fees_title", feesTitle);
        contentValues.put("fees_reason", feesReason);
        contentValues.put("fees_amount", feesAmount);
        contentValues.put("fees_start_date", feesStartdate);
        contentValues.put("fees_due_date", feesDuedate);
        // fees_type holds the comment typed on this screen and is read back as the fee's comment.
        contentValues.put("fees_type", feesComment);


        // sqlEscapeString wraps the id in single quotes and doubles any embedded quote;
        // String.valueOf turns a null id into the text "null", which is then matched literally.
        String checkfeid = "select * from teacher_fees_history WHERE  fees_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(feesid));
        Cursor checkCursor = MyDbSource.getQueryResult(checkfeid);
        // No row with this fees_id means insert, otherwise update that row in place, so repeated
        // saves of one fee keep a single row whose comment is the latest one.
        if (checkCursor.getCount() <= 0)
        {

            MyDbSource.insert("teacher_fees_history", null, contentValues);
            // contentValues is a field shared across calls, so it is cleared after either write to
            // keep a later call from carrying old keys.
            contentValues.clear();
        }
        else
        {

            MyDbSource.update("teacher_fees_history", contentValues, "fees_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(feesid)));
            contentValues.clear();

        }
        checkCursor.close();

        // Only rows for the current class and section are loaded, newest fees_id first; rows
        // inserted by this screen never set fees_teacher_id or fees_satus, so those reads come
        // from whatever else wrote the row.
        String query = "SELECT * FROM teacher_fees_history WHERE fees_class_id = " + DatabaseUtils.sqlEscapeString(feesClassid) + "  AND fees_section_id = " + DatabaseUtils.sqlEscapeString(feesSectionId) + " ORDER BY fees_id DESC";
        MyDbSource MyDbSource = myDbSource;
        this.cursor = MyDbSource.getQueryResult(query);
        // Cleared before filling, so when no row matches, the list ends up empty rather than
        // keeping the previous contents.
        adminFeeshistory.clear();
        if (cursor.moveToFirst())
        {
            do
            {
                TeacherFeesHistoryListObject store = new TeacherFeesHistoryListObject();
                store.setFeesId(cursor.getString(cursor.getColumnIndex("fees_id")));
                store.setFeesTitle(cursor.getString(cursor.getColumnIndex("fees_title")));
                store.setFesDesc(cursor.getString(cursor.getColumnIndex("fees_reason")));
                store.setFeesStartdate(cursor.getString(cursor.getColumnIndex("fees_start_date")));
                store.setFeesDuedate(cursor.getString(cursor.getColumnIndex("fees_due_date")));
                store.setFeesAmount(cursor.getString(cursor.getColumnIndex("fees_amount")));
                store.setFeesClassid(cursor.getString(cursor.getColumnIndex("fees_class_id")));
                store.setFeesSectionid(cursor.getString(cursor.getColumnIndex("fees_section_id")));
                store.setFeesTeacherid(cursor.getString(cursor.getColumnIndex("fees_teacher_id")));
                store.setFeesSchoolid(cursor.getString(cursor.getColumnIndex("fees_school_id")));
                store.setFeesSatus(cursor.getString(cursor.getColumnIndex("fees_satus")));
                store.setFeesComment(cursor.getString(cursor.getColumnIndex("fees_type")));
                adminFeeshistory.add(store);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Generic "sorry, try again" dialog used both for rejected server replies and, through
     * isInternetOn, for request errors while a network is up; its OK button just dismisses the
     * dialog.
     */
    private void UploadFaiedalterDailogMsg()
    {
        AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_sorry_try_again));
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
            }
        });
        alertDialog.show();
    }

    /**
     * Success snackbar with an empty-label action, recolored through the snackbar's own text view.
     */
    private void Addmsg()
    {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_add_fees), Snackbar.LENGTH_LONG).setAction("", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    /**
     * Returns true and shows the try-again dialog (unless the activity is finishing) when mobile
     * or wifi is connected or connecting; network types 0 and 1 are the platform's mobile and wifi
     * constants. With mobile DISCONNECTED and wifi CONNECTED the first branch wins and the dialog
     * shows. If either type is DISCONNECTED and neither is up, the no-internet snackbar shows and
     * false is returned. When both infos are null or in another state, false is returned with no
     * message.
     */
    public final boolean isInternetOn()
    {
        // A null activity reference skips all checks and UI and reports a connection.
        if (act == null)
        {
            return true;
        }
        ConnectivityManager conMgr = (ConnectivityManager) act.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = conMgr.getNetworkInfo(0);
        NetworkInfo wifiInfo = conMgr.getNetworkInfo(1);
        NetworkInfo.State mobileState = mobileInfo == null ? null : mobileInfo.getState();
        NetworkInfo.State wifiState = wifiInfo == null ? null : wifiInfo.getState();
        if (mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING ||
                wifiState == NetworkInfo.State.CONNECTING || wifiState == NetworkInfo.State.CONNECTED)
        {
            if (!act.isFinishing())
            {
                UploadFaiedalterDailogMsg();
            }
            return true;
        }
        else if (mobileState == NetworkInfo.State.DISCONNECTED || wifiState == NetworkInfo.State.DISCONNECTED)
        {
            Snackbar();
        }
        return false;
    }

    /**
     * No-internet snackbar with a retry action, styled the same way as the success snackbar.
     */
    private void Snackbar()
    {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG).setAction(getResources().getString(R.string.str_retry), new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // The toolbar's up arrow, enabled in onCreate, simply finishes this screen without saving.
        if (id == android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view)
    {
        // Only the save view has this activity as its click listener, so any other view reaching
        // here is ignored.
        if (view == txtSave)
        {
            AddFeesinlist();
        }
    }
}
