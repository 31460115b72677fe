/*
 * Shows the students who still owe one fee and lets the teacher send a selection of them back to
 * the server. onCreateView reads the fee's ids and details from the host activity's intent, starts
 * a POST for the pending list, and wires a RecyclerView to an adapter that shares stuDetailsList
 * and rollnoList with the fragment. A parsed response rewrites the local
 * teacher_fees_pending_student_list table, and SavePendingFeesList reloads stuDetailsList from
 * that table, so the screen shows what is stored locally, also after a failed request. The save
 * action in the options menu calls AddFeesinlist, which posts the ids in rollnoList. Failed
 * requests go to isInternetOn, which picks a retry dialog or a no-connection snackbar.
 */
package com.minofen.fragment;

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
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.TeacherFeesPendingHistoryOfStudentAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.TeacherFeesPendingStudentListObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherFeesPendingOnlyFragment extends Fragment implements View.OnClickListener {

    RecyclerView lstofStudent;
    TeacherFeesPendingHistoryOfStudentAdapter stulistAdapter;
    /**
     * Backing list of the adapter. SavePendingFeesList clears and refills this same object, so the
     * adapter sees the new rows after notifyDataSetChanged; assigning a new list to this field
     * would leave the adapter on the old one.
     */
    private List<TeacherFeesPendingStudentListObject> stuDetailsList = new ArrayList<>();
    CoordinatorLayout coordinatorLayout;
    TextView txtApsent;
    Intent intent;
    Activity act;
    TextView txtPresent;
    /**
     * Student ids sent by AddFeesinlist; nothing in this fragment adds to it, it is only read and
     * sent.
     */
    private List<String> rollnoList = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    MenuItem item;
    TextView txtDataAlret;
    /**
     * Ids of the fee and of its class, section and school, read from the intent extras; all four
     * go into both request bodies and to the adapter.
     */
    String feesSchoolid, feesid, feesClassid, feesSectionId;
    /**
     * Fee details from the same extras; the fragment only forwards them to the adapter.
     */
    String feesTitle, feesReason, feesStartdate, feesAmount, feesDuedate, feesComment;
    MyDbSource myDbSource;
    /**
     * Reused for every row written in the response loop and cleared after each insert or update,
     * so values of one student never carry into the next.
     */
    ContentValues contentValues;
    Cursor cursor;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.teacher_fees_pending_histrory_stuts, container, false);
        Activity activity = getActivity();
        myDbSource = new MyDbSource(activity);
        contentValues = new ContentValues();
        setHasOptionsMenu(true);
        intent = activity.getIntent();

        // getExtras() returns null when the activity was started without extras, which makes these
        // calls throw, so the host must pass a bundle; a missing key only yields null.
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

        Utils.Log("............." + feesid);


        txtApsent = (TextView) v.findViewById(R.id.txt_apsent);
        txtApsent.setTypeface(AppController.tazRegular);
        txtPresent = (TextView) v.findViewById(R.id.txt_present);
        txtPresent.setTypeface(AppController.tazRegular);

        // The request starts before txtDataAlret and stulistAdapter are assigned below; its
        // callbacks use both, so they rely on the response arriving after onCreateView has
        // returned.
        getPendingFeesHistoryList();

        coordinatorLayout = (CoordinatorLayout) v.findViewById(R.id.coordinatorLayout);
        txtDataAlret = (TextView) v.findViewById(R.id.txt_atten_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);


        lstofStudent = (RecyclerView) v.findViewById(R.id.lst_student);

        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lstofStudent.setLayoutManager(mLayoutManager);
        lstofStudent.setNestedScrollingEnabled(false);
        lstofStudent.setHasFixedSize(true);
        // rollnoList is passed by reference, the same object AddFeesinlist later reads for
        // strStudentId. Replacing the field with a new list would split the two.
        stulistAdapter = new TeacherFeesPendingHistoryOfStudentAdapter(act, stuDetailsList, rollnoList, feesid, feesTitle,feesReason,feesAmount,feesComment,feesStartdate,feesDuedate,feesClassid,feesSectionId,feesSchoolid);
        lstofStudent.setAdapter(stulistAdapter);
        return v;
    }

    /**
     * Loads the pending students for this fee; the progress dialog stays up until one of the two
     * callbacks dismisses it.
     */
    private void getPendingFeesHistoryList() {
        Utils.showProgress(getActivity(), getActivity().getResources().getString(R.string.str_loader));

        JSONObject getFeesHisPam = new JSONObject();

        try {
            getFeesHisPam.put(AppConfigApi.strClssId, feesClassid);
            getFeesHisPam.put(AppConfigApi.strSectionId, feesSectionId);
            getFeesHisPam.put(AppConfigApi.strUserSchoolid, feesSchoolid);
            getFeesHisPam.put(AppConfigApi.strFeesId, feesid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strTeGetPendingFeesHistoryList, getFeesHisPam,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();

                        JSONArray responseArray = new JSONArray();
                        try {
                            // A plain string under response marks no data and shows the alert.
                            // getJSONArray then throws for that string, so control jumps to the
                            // outer catch and the table and list stay as they were. A missing
                            // response key already throws at getString.
                            if (response.getString("response").equalsIgnoreCase("false")) {
                                txtDataAlret.setVisibility(View.VISIBLE);
                            } else if (response.getString("response").equalsIgnoreCase("data not available")) {
                                txtDataAlret.setVisibility(View.VISIBLE);
                            }

                            if (response.has("response")) {
                                responseArray = response.getJSONArray("response");
                            }

                            // The table is emptied before rows are written, so students absent
                            // from this response drop out of the list. The count check below
                            // therefore only matters when the array repeats a student_id: with two
                            // entries for id 7 the first inserts, the second updates, leaving one
                            // row with the later name and image.
                            myDbSource.delete("teacher_fees_pending_student_list");
                            if (responseArray.length() > 0) {
                                for (int i = 0; i < responseArray.length(); i++) {
                                    try {
                                        JSONObject feesHisobject = responseArray.getJSONObject(i);
                                        String feesHisStuid = feesHisobject.getString("student_id");
                                        String feesHisStuname = feesHisobject.getString("student_name");
                                        String feesHisStuImage = feesHisobject.getString("student_profile_pic");

                                        contentValues.put("student_id", feesHisStuid);
                                        contentValues.put("student_name", feesHisStuname);
                                        contentValues.put("student_image", feesHisStuImage);
                                        // Quotes are doubled so the id is always read as a single SQL literal
                                        String safeStuid = feesHisStuid.replace("'", "''");
                                        // countCursor is closed right after counting, so no loop
                                        // step leaves a cursor open.
                                        Cursor countCursor = myDbSource.getQueryResult("select * from teacher_fees_pending_student_list WHERE  student_id = '" + safeStuid + "'");
                                        int studentCount = countCursor.getCount();
                                        countCursor.close();
                                        if (studentCount <= 0) {
                                            myDbSource.insert("teacher_fees_pending_student_list", null, contentValues);
                                            contentValues.clear();
                                        } else {
                                            myDbSource.update("teacher_fees_pending_student_list", contentValues,
                                                    "student_id = '" + safeStuid + "'");
                                            contentValues.clear();
                                        }
                                        // Reloading inside the loop rebuilds stuDetailsList from
                                        // the whole table after every row. Only the state after
                                        // the last row matters. An empty array reloads the
                                        // emptied table below instead.
                                        SavePendingFeesList();


                                    } catch (JSONException e) {
                                        // An entry missing one of the three keys is skipped; the
                                        // put calls come after all three reads, so contentValues
                                        // holds nothing from it.
                                        e.printStackTrace();
                                    }
                                }
                                // SavePendingFeesList only changes the list, never the adapter, so
                                // the adapter must be told here.
                                stulistAdapter.notifyDataSetChanged();
                            } else {
                                // An empty array reloads the now empty table, which clears the
                                // list and shows the alert.
                                SavePendingFeesList();
                                stulistAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.Log("error...." + error);
                Utils.dismissProgress();

                // On failure the list is rebuilt from whatever the table last stored, so earlier
                // results stay visible; isInternetOn then chooses which message to show.
                SavePendingFeesList();
                stulistAdapter.notifyDataSetChanged();
                isInternetOn();
            }
        }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        // The earlier request under the same tag is cancelled before this one is queued, so a
        // repeated call replaces it instead of running beside it.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getTeacherfeesPendinghistoryStudentList);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.getTeacherfeesPendinghistoryStudentList);
    }

    private void SavePendingFeesList() {

        cursor = myDbSource.getQueryResult("SELECT * FROM teacher_fees_pending_student_list ORDER BY student_id DESC");
        stuDetailsList.clear();


        if (cursor.moveToFirst()) {
            do {
                TeacherFeesPendingStudentListObject object = new TeacherFeesPendingStudentListObject();
                object.setFeesStudentId(cursor.getString(cursor.getColumnIndex("student_id")));
                object.setFeesStudentName(cursor.getString(cursor.getColumnIndex("student_name")));
                object.setFeesStudentImg(cursor.getString(cursor.getColumnIndex("student_image")));
                stuDetailsList.add(object);
            } while (cursor.moveToNext());
        }
        cursor.close();
        txtDataAlret.setVisibility(stuDetailsList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Posts the fee, class, section and school ids with rollnoList. A successful response is only
     * logged. On failure, the connectivity check shows the retry dialog or the snackbar.
     */
    private void AddFeesinlist() {
        Utils.showProgress(getActivity(), getActivity().getResources().getString(R.string.str_loader));

        Utils.Log("Roll,,,," + rollnoList);

        JSONObject pam = new JSONObject();
        try {
            pam.put(AppConfigApi.strClssId, feesClassid);
            pam.put(AppConfigApi.strSectionId, feesSectionId);
            pam.put(AppConfigApi.strUserSchoolid, feesSchoolid);
            // An empty rollnoList still sends an empty array under this key.
            pam.put(AppConfigApi.strStudentId, new JSONArray(rollnoList));
            pam.put(AppConfigApi.strFeesId, feesid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("Pam Fess.." + pam);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strTeAddReceviedStudentFeesHistoryList, pam,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Nothing is reloaded here, so the shown list changes only on the next
                        // getPendingFeesHistoryList.
                        Utils.dismissProgress();
                        Utils.Log("feeAddobject..." + response);
                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.Log("VolleyError..." + error);
                Utils.dismissProgress();
                isInternetOn();
            }
        }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        // This tag differs from the list request's tag, so a save never cancels a list load and
        // the reverse.
        AppController.getInstance().cancelPendingRequests(RequestQueue.addTeacherReceviedStudentFesslist);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.addTeacherReceviedStudentFesslist);
    }


    /**
     * Shown when a request failed although a network is up. The OK listener is empty; clicking the
     * button only closes the dialog.
     */
    private void UploadFaiedalterDailogMsg() {
        AlertDialog alertDialog = new AlertDialog.Builder(
                getActivity()).create();
        alertDialog.setMessage(getActivity().getResources().getString(R.string.str_sorry_try_again));
        alertDialog.setButton(getActivity().getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    /**
     * Checks the networks of types 0 and 1 and shows the matching message. If either is connected
     * or connecting, the retry dialog appears unless the activity is finishing, and the result is
     * true. Otherwise, if either is disconnected, the snackbar appears and the result is false. If
     * both report no info, stateOf gives UNKNOWN for each, nothing is shown and the result is
     * false.
     */
    public final boolean isInternetOn() {
        // Callbacks can run after the fragment has left its activity; the early return keeps the
        // lines below from using a null activity.
        if (getActivity() == null) {
            return false;
        }
        ConnectivityManager connec =
                (ConnectivityManager) getActivity().getSystemService(getActivity().getBaseContext().CONNECTIVITY_SERVICE);
        if (stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTED ||
                stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTING ||
                stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTING ||
                stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTED) {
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
     * getNetworkInfo returns null for a network type the device lacks; mapping that to UNKNOWN
     * keeps such a type from matching any branch of isInternetOn.
     */
    private static NetworkInfo.State stateOf(NetworkInfo info) {
        return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
    }

    /**
     * Anchored to coordinatorLayout, which must be assigned before any failure callback arrives.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getActivity().getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        snackbar.setActionTextColor(getActivity().getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        // The support library's snackbar_text id reaches the message view inside the snackbar so
        // its text color can be set.
        TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(getActivity().getResources().getColor(R.color.edt_color));
        snackbar.show();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        getActivity().getMenuInflater().inflate(R.menu.menu_calender, menu);
        MenuItem item = menu.findItem(R.id.attedenceSave);
        TextView attenSave = (TextView) item.getActionView().findViewById(R.id.txt_save);
        attenSave.setTypeface(AppController.tazRegular);
        attenSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddFeesinlist();
            }
        });
        super.onCreateOptionsMenu(menu, inflater);


    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }
}
