/*
 * Shows a teacher's fee records for one class and a chosen section, using a local SQLite table as
 * the cache between the server and the list. The class, teacher, school and teacher name come from
 * the hosting activity's intent. Tapping the section selector posts a request for sections, stores
 * them and opens a dialog listing them. Picking a section sets the section id, clears the list and
 * posts a fee-history request; each usable row is reformatted, inserted or updated in
 * teacher_fees_history, and the list is rebuilt from that table filtered by class and section. On
 * a network error the list is rebuilt from whatever the table already holds, and an observer on
 * the application object lets other code ask for a list refresh.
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
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.activity.TeacherFeesStatusTabActivity;
import com.minofen.adapter.SchoolListSectionAdapter;
import com.minofen.adapter.TeacherListFeesHiostoryAdapter;
import com.minofen.common.ObserverID;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.helper.SqliteHelper;
import com.minofen.objects.SchoolListOfSectionObject;
import com.minofen.objects.TeacherFeesHistoryListObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener for the selector views and its own Observer for the
 * application's observable; the observer is added in onCreateView and removed in onDestroyView, so
 * the two must stay paired.
 */
public class TeacherFeesHistoryListOnlyFragment extends Fragment implements View.OnClickListener, Observer {
    /**
     * Anchor view for the no-connection Snackbar built in Snackbar().
     */
    CoordinatorLayout coordinatorLayout;
    /**
     * Holds the launching activity's intent after onCreateView, and is reassigned to the outgoing
     * intent when a fee row is tapped.
     */
    Intent intent;
    TextView txtSectionTitale;
    RelativeLayout layoutSection;
    private ListView lstteFeesHistory;
    /**
     * Static and public, so the rows outlive any one fragment instance and are the same list that
     * the adapter and update() read; SaveFeesList clears and refills this same list object in
     * place.
     */
    public static List<TeacherFeesHistoryListObject> adminFeeshistory = new ArrayList<>();
    private TeacherListFeesHiostoryAdapter listFeesHiostoryAdapter;
    MyDbSource myDbSource;
    String loginSchoolid;
    public SqliteHelper dbHelper;
    public SQLiteDatabase db;
    /**
     * One ContentValues shared by both loaders; each insert or update is followed by clear() so
     * the next row starts empty.
     */
    ContentValues contentValues;
    /**
     * Reused by SaveFeesList and Savesectionlist, and each of them closes it before returning.
     */
    Cursor cursor;
    TextView txtSectionselection;
    TextView txtDataAlret;
    Drawable icForwrd;
    String teacher_id;
    String teacheName;
    int teClassid;
    /**
     * Stays 0 until a section is picked in the dialog; it is both a request parameter and the
     * filter SaveFeesList uses, so the fee list is only loaded after a pick.
     */
    int teSectionid;
    String testrSectionName;
    public TeacherFeesHistoryListObject teacherFeesHistoryListObject;
    AppController appController;
    /**
     * Backs the section dialog; Savesectionlist fills it from every row of the section table.
     */
    List<SchoolListOfSectionObject> sectionlist = new ArrayList<>();
    SchoolListSectionAdapter schoolSectionListAdapter;
    private SchoolListOfSectionObject schoolListOfSectionObject;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.teacher_fees_history_only_list, container, false);
        final Activity activity = getActivity();
        myDbSource = new MyDbSource(activity);

        contentValues = new ContentValues();
        appController = (AppController) activity.getApplication();
        // Registered here and removed in onDestroyView, so update() only reaches this fragment
        // while its view exists.
        appController.getObserver().addObserver(this);

        intent = activity.getIntent();

        // getExtras() must not be null here; a missing string key gives null, and a missing int
        // key gives 0 for teClassid.
        teacher_id = intent.getExtras().getString("teacher_id");
        teacheName = intent.getExtras().getString("teacher_name");
        teClassid = intent.getExtras().getInt("teClassid");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");

        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinatorLayout);
        txtDataAlret = (TextView) view.findViewById(R.id.txt_Leave_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);

        icForwrd = activity.getResources().getDrawable(R.drawable.ic_cir_spinner);
        txtSectionselection = (TextView) view.findViewById(R.id.txt_section_selection);
        // Three views get this listener, but onClick acts only on txtSectionselection; taps on the
        // title and the surrounding layout reach onClick and do nothing.
        txtSectionselection.setOnClickListener(this);
        txtSectionselection.setTypeface(AppController.tazRegular);

        txtSectionTitale = (TextView) view.findViewById(R.id.txt_section_selct);
        txtSectionTitale.setTypeface(AppController.tazRegular);
        txtSectionTitale.setOnClickListener(this);

        layoutSection = (RelativeLayout) view.findViewById(R.id.layout_seaction);
        layoutSection.setOnClickListener(this);

        lstteFeesHistory = (ListView) view.findViewById(R.id.lst_leave_adminside);
        // Replaces the overscroll footer with a transparent drawable, so nothing visible is drawn
        // below the last row when the list is overscrolled.
        lstteFeesHistory.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));
        // The adapter is given the static list, so rows left in it by an earlier instance are
        // handed over straight away.
        listFeesHiostoryAdapter = new TeacherListFeesHiostoryAdapter(getActivity(), adminFeeshistory);
        lstteFeesHistory.setAdapter(listFeesHiostoryAdapter);

        lstteFeesHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The item is a TeacherFeesHistoryListObject built in SaveFeesList, so every extra
                // below comes from the cached table rather than from the server response.
                teacherFeesHistoryListObject = (TeacherFeesHistoryListObject) lstteFeesHistory.getItemAtPosition(position);

                intent = new Intent(getActivity(), TeacherFeesStatusTabActivity.class);
                intent.putExtra("feesId", teacherFeesHistoryListObject.getFeesId());
                intent.putExtra("feesClassid", teacherFeesHistoryListObject.getFeesClassid());
                intent.putExtra("feesSectionId", teacherFeesHistoryListObject.getFeesSectionid());
                intent.putExtra("feesSchoolid", teacherFeesHistoryListObject.getFeesSchoolid());
                intent.putExtra("feesTitle", teacherFeesHistoryListObject.getFeesTitle());
                intent.putExtra("feesReason", teacherFeesHistoryListObject.getFesDesc());
                intent.putExtra("feesStartdate", teacherFeesHistoryListObject.getFeesStartdate());
                intent.putExtra("feesDuedate", teacherFeesHistoryListObject.getFeesDuedate());
                intent.putExtra("feesAmount", teacherFeesHistoryListObject.getFeesAmount());
                // feesComment carries the value read from the fees_type column, which the loader
                // in this class stores as an empty string.
                intent.putExtra("feesComment", teacherFeesHistoryListObject.getFeesComment());
                getActivity().startActivity(intent);


            }
        });
        return view;
    }

    /**
     * Only calls the superclass; the list is not reloaded on resume and stays as last filled until
     * a section is picked or update() fires.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Posts the class, section and school ids to the fee-history endpoint and mirrors the result
     * into teacher_fees_history before rebuilding the list from it. It is called only after a
     * section is chosen, so teSectionid is set by then.
     */
    private void getAddedFeesHistoryList() {

        // The progress indicator is dismissed first thing in both the success and the error
        // listener.
        Utils.showProgress(getActivity(), getActivity().getResources().getString(R.string.str_loader));
        final JSONObject objParam = new JSONObject();

        // put throws only for a null key or a non-finite number; such a failure is logged and the
        // request is still sent with whatever was added.
        try {
            objParam.put(AppConfigApi.strClssId, teClassid);
            objParam.put(AppConfigApi.strSectionId, teSectionid);
            objParam.put(AppConfigApi.strUserSchoolid, loginSchoolid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("get feesss objParam????????" + objParam);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strTeGetFeesHistoryList, objParam,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        Utils.Log("get feesss????????" + response);
                        JSONArray jsonArray = new JSONArray();

                        try {
                            // A response field equal to "false" means no records, so the
                            // empty-state text is shown. getString also succeeds on an array
                            // value, returning its JSON text, so for an array this test fails and
                            // the code goes on.
                            if (response.getString("response").equalsIgnoreCase("false")) {
                                txtDataAlret.setVisibility(View.VISIBLE);
                            }
                            // When the field is the text "false", getJSONArray throws here and the
                            // outer catch ends the handler, skipping the delete and rebuild; the
                            // pick handler cleared the list before the request, so the list stays
                            // empty with the alert showing.
                            if (response.has("response")) {

                                jsonArray = response.getJSONArray("response");
                            }
                            // The table is passed to MyDbSource.delete before any row of this
                            // response is written.
                            MyDbSource.delete("teacher_fees_history");
                            // An empty array goes straight to the else branch, which still
                            // rebuilds the list from the table and updates the empty-state text.
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    try {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        // getString throws for a missing key, and the per-row
                                        // catch logs it, so one malformed row is skipped without
                                        // stopping the others.
                                        String fesid = object.getString("fees_id");
                                        String feeTitle = object.getString("fees_title");
                                        String fees_reason = object.getString("fees_reason");
                                        String fes_Amount = object.getString("fees_amount");


                                        String fess = object.getString("fees_start_date");
                                        String fesd = object.getString("fees_deu_date");
                                        // Rows with an empty start or due date are neither stored
                                        // nor shown.
                                        if (fesd != null && !fesd.isEmpty()) {
                                            if (fess != null && !fess.isEmpty()) {

                                                // The server's year-month-day text is stored as
                                                // day-month-year, so the fields are reordered with
                                                // the dashes kept. SimpleDateFormat is lenient by
                                                // default, so an out-of-range value rolls over
                                                // instead of failing; a month of 13 becomes January
                                                // of the next year.
                                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                                Date date = null;
                                                Date dateend = null;
                                                try {
                                                    date = sdf.parse(object.getString("fees_start_date"));
                                                    dateend = sdf.parse(object.getString("fees_deu_date"));

                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                    // A date that will not parse skips the whole row
                                                    // through continue, before any value is put into
                                                    // contentValues.
                                                    continue;
                                                }
                                                SimpleDateFormat sdff = new SimpleDateFormat("dd-MM-yyyy");
                                                String strDate = sdff.format(date);
                                                String strEdate = sdff.format(dateend);

                                                contentValues.put("fees_id", fesid);
                                                // Class, section, teacher, school and name come from
                                                // this fragment's state, not from the response, so
                                                // every stored row is tagged with the class and
                                                // section that were requested; SaveFeesList filters
                                                // on those same two columns.
                                                contentValues.put("fees_class_id", teClassid);
                                                contentValues.put("fees_teacher_id", teacher_id);
                                                contentValues.put("fees_section_id", teSectionid);
                                                contentValues.put("fees_school_id", loginSchoolid);
                                                contentValues.put("fees_title", feeTitle);
                                                contentValues.put("fees_reason", fees_reason);
                                                contentValues.put("fees_amount", fes_Amount);
                                                contentValues.put("fees_start_date", strDate);
                                                contentValues.put("fees_due_date", strEdate);
                                                contentValues.put("fees_teacher_name", teacheName);
                                                // fees_type is written empty here, and it is what
                                                // the list later exposes as the fee comment.
                                                contentValues.put("fees_type", "");

                                                // Upsert by fees_id: count existing rows with this
                                                // id, insert when there are none, otherwise update
                                                // them. sqlEscapeString wraps the id in single
                                                // quotes and doubles any quote inside it.
                                                Cursor countCursor = MyDbSource.getQueryResult("select * from teacher_fees_history WHERE  fees_id = " + DatabaseUtils.sqlEscapeString(fesid));
                                                int feesCount = countCursor.getCount();
                                                countCursor.close();
                                                if (feesCount <= 0) {
                                                    MyDbSource.insert("teacher_fees_history", null, contentValues);
                                                    contentValues.clear();
                                                } else {
                                                    MyDbSource.update("teacher_fees_history", contentValues, "fees_id = " + DatabaseUtils.sqlEscapeString(fesid));
                                                    contentValues.clear();
                                                }
                                                // The list is rebuilt after every stored row, not
                                                // once at the end; after the last row it reflects
                                                // every row the table holds for this class and
                                                // section.
                                                SaveFeesList();
                                            }

                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The adapter is notified once, after the loop, so it sees the
                                // final rebuild.
                                listFeesHiostoryAdapter.notifyDataSetChanged();
                            } else {
                                // With an empty array nothing was written, so this shows what
                                // remains in the table for the class and section, and the alert if
                                // nothing remains.
                                SaveFeesList();
                                listFeesHiostoryAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.Log("error...." + error);
                Utils.dismissProgress();
                SaveFeesList();
                listFeesHiostoryAdapter.notifyDataSetChanged();
                isInternetOn();

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // The cancel is issued before the add, so it targets only earlier requests under this tag
        // and not the one being queued.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getTeacherFesslist);
        AppController.getInstance().addToRequestQueue(request, RequestQueue.getTeacherFesslist);

    }

    /**
     * Rebuilds the static list from teacher_fees_history for the current class and section,
     * ordered by fees_id descending, and sets the empty-state text from the result.
     */
    private void SaveFeesList() {
        // Both ids are ints held by this fragment, written into the SQL as quoted literals.
        cursor = MyDbSource.getQueryResult("SELECT * FROM teacher_fees_history WHERE fees_class_id = '" + teClassid + "'  AND fees_section_id = '" + teSectionid + "' ORDER BY fees_id DESC");
        // Cleared after the query and before reading, so a cursor with no rows leaves the list
        // empty.
        adminFeeshistory.clear();
        if (cursor.moveToFirst()) {
            do {
                TeacherFeesHistoryListObject teacherFeesHistoryListObject = new TeacherFeesHistoryListObject();
                teacherFeesHistoryListObject.setFeesId(cursor.getString(cursor.getColumnIndex("fees_id")));
                teacherFeesHistoryListObject.setFeesTitle(cursor.getString(cursor.getColumnIndex("fees_title")));
                teacherFeesHistoryListObject.setFesDesc(cursor.getString(cursor.getColumnIndex("fees_reason")));
                teacherFeesHistoryListObject.setFeesStartdate(cursor.getString(cursor.getColumnIndex("fees_start_date")));
                teacherFeesHistoryListObject.setFeesDuedate(cursor.getString(cursor.getColumnIndex("fees_due_date")));
                teacherFeesHistoryListObject.setFeesAmount(cursor.getString(cursor.getColumnIndex("fees_amount")));
                teacherFeesHistoryListObject.setFeesClassid(cursor.getString(cursor.getColumnIndex("fees_class_id")));
                teacherFeesHistoryListObject.setFeesSectionid(cursor.getString(cursor.getColumnIndex("fees_section_id")));
                teacherFeesHistoryListObject.setFeesTeacherid(cursor.getString(cursor.getColumnIndex("fees_teacher_id")));
                teacherFeesHistoryListObject.setFeesSchoolid(cursor.getString(cursor.getColumnIndex("fees_school_id")));
                // The loader in this class puts no fees_satus value, so this field depends on how
                // the row was written elsewhere or on the column's default.
                teacherFeesHistoryListObject.setFeesSatus(cursor.getString(cursor.getColumnIndex("fees_satus")));
                teacherFeesHistoryListObject.setFeesComment(cursor.getString(cursor.getColumnIndex("fees_type")));

                adminFeeshistory.add(teacherFeesHistoryListObject);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Hides the empty-state text when at least one row matched and shows it otherwise, which
        // also overrides the visibility set for a "false" response.
        txtDataAlret.setVisibility(adminFeeshistory.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Reads network types 0 and 1 through stateOf, which maps a null NetworkInfo to UNKNOWN. If
     * either is connected or connecting, a try-again dialog is shown; otherwise, if either is
     * disconnected, a Snackbar is shown. It returns false without any UI when the activity is gone
     * or both states are something else.
     */
    public final boolean isInternetOn() {
        if (getActivity() == null) {
            return false;
        }
        final ConnectivityManager connec =
                (ConnectivityManager) getActivity().getSystemService(getActivity().getBaseContext().CONNECTIVITY_SERVICE);
        if (stateOf(connec.getNetworkInfo(0)) == android.net.NetworkInfo.State.CONNECTED
                || stateOf(connec.getNetworkInfo(0)) == android.net.NetworkInfo.State.CONNECTING
                || stateOf(connec.getNetworkInfo(1)) == android.net.NetworkInfo.State.CONNECTING
                || stateOf(connec.getNetworkInfo(1)) == android.net.NetworkInfo.State.CONNECTED) {
            // The dialog is skipped while the activity is finishing, but true is still returned.
            if (!getActivity().isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;
        } else if (stateOf(connec.getNetworkInfo(0)) == android.net.NetworkInfo.State.DISCONNECTED
                || stateOf(connec.getNetworkInfo(1)) == android.net.NetworkInfo.State.DISCONNECTED) {

            Snackbar();
            return false;
        }
        return false;
    }

    /**
     * Same state test as isInternetOn, but it shows nothing on success and returns true when the
     * fragment has no activity; the Snackbar still appears when a network reports DISCONNECTED.
     */
    public final boolean isInternetOnis() {
        if (getActivity() == null) {
            return true;
        }
        final ConnectivityManager connec =
                (ConnectivityManager) getActivity().getSystemService(getActivity().getBaseContext().CONNECTIVITY_SERVICE);
        if (stateOf(connec.getNetworkInfo(0)) == android.net.NetworkInfo.State.CONNECTED
                || stateOf(connec.getNetworkInfo(0)) == android.net.NetworkInfo.State.CONNECTING
                || stateOf(connec.getNetworkInfo(1)) == android.net.NetworkInfo.State.CONNECTING
                || stateOf(connec.getNetworkInfo(1)) == android.net.NetworkInfo.State.CONNECTED) {

            return true;
        } else if (stateOf(connec.getNetworkInfo(0)) == android.net.NetworkInfo.State.DISCONNECTED
                || stateOf(connec.getNetworkInfo(1)) == android.net.NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        return false;
    }

    /**
     * A plain AlertDialog with the try-again message and an OK button whose listener is empty;
     * pressing the button closes the dialog on its own.
     */
    private void UploadFaiedalterDailogMsg() {
        final AlertDialog alertDialog;
        alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setMessage(getActivity().getResources().getString(R.string.str_sorry_try_again));
        alertDialog.setButton(getActivity().getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    /**
     * Guards each getNetworkInfo result, which can be null for a type the device lacks.
     */
    private static android.net.NetworkInfo.State stateOf(android.net.NetworkInfo info) {
        return info == null ? android.net.NetworkInfo.State.UNKNOWN : info.getState();
    }

    /**
     * Long Snackbar on the coordinator layout with the no-internet text and a retry action whose
     * handler is empty, so tapping it only dismisses the bar; the action and message colours come
     * from app resources.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getActivity().getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getActivity().getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        snackbar.setActionTextColor(getActivity().getResources().getColor(R.color.bg_apsent_leave));
        View snackbarView = snackbar.getView();
        // The message TextView is looked up by the support library's snackbar_text id so it can be
        // recoloured.
        TextView textview = (TextView) snackbarView.findViewById(android.support.design.R.id.snackbar_text);
        textview.setTextColor(getActivity().getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    /**
     * Only the selector text starts the section load; the title and layout are made unclickable
     * when it does, and nothing in this class makes them clickable again.
     */
    @Override
    public void onClick(View view) {
        if (view == txtSectionselection) {
            layoutSection.setClickable(false);
            txtSectionTitale.setClickable(false);
            getSectionList();
        }
    }

    /**
     * Posts the class and teacher ids to the section endpoint; the dialog opens as soon as any
     * response arrives and is then filled as rows are stored.
     */
    private void getSectionList() {
        Utils.showProgress(getActivity(), getActivity().getResources().getString(R.string.str_loader));
        final JSONObject objParam = new JSONObject();

        try {
            objParam.put(AppConfigApi.strClssId, teClassid);
            objParam.put(AppConfigApi.strTeacherId, teacher_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetSatnderdList, objParam,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        // The fragment may have been detached while the request was in flight, and
                        // without an activity the dialog cannot be built.
                        if (getActivity() == null) {
                            return;
                        }
                        // Opened before parsing so that schoolSectionListAdapter exists for the
                        // notify call below; until then the dialog shows whatever sectionlist held
                        // from an earlier load.
                        showDialogSectionlist();
                        JSONArray jsonArray = new JSONArray();
                        try {
                            // Only a field other than "false" replaces the section table, so a
                            // "false" answer keeps earlier sections. A non-array value makes
                            // getJSONArray throw, which is logged, leaving jsonArray empty.
                            if (!response.getString("response").equalsIgnoreCase("false")) {
                                jsonArray = response.getJSONArray("response");

                                MyDbSource.delete("section");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                try {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    // getInt throws for a missing or non-numeric value, and the
                                    // empty catch below then skips that row silently.
                                    int section_id = object.getInt("section_id");
                                    int class_id = object.getInt("class_id");
                                    String section_alies = object.getString("section_alies");
                                    String section_name = object.getString("section_name");

                                    contentValues.put("section_id", section_id);
                                    contentValues.put("section_name", section_name);
                                    contentValues.put("section_alies", section_alies);
                                    contentValues.put("class_id", class_id);
                                    // Every stored section is tagged with this teacher's id.
                                    contentValues.put("section_teacher_id", teacher_id);

                                    // Same insert-or-update by id as the fee rows, here matching
                                    // section_id against a quoted literal built from the int.
                                    Cursor countCursor = MyDbSource.getQueryResult("select * from section WHERE  section_id = '" + section_id + "'");
                                    int sectionCount = countCursor.getCount();
                                    countCursor.close();
                                    if (sectionCount <= 0) {
                                        MyDbSource.insert("section", null, contentValues);
                                        contentValues.clear();
                                    } else {
                                        MyDbSource.update("section", contentValues, "section_id = '" + section_id + "'");
                                        contentValues.clear();

                                    }
                                    // Rebuilt after each row, like the fee list; after the loop it
                                    // holds every row of the section table.
                                    Savesectionlist();
                                } catch (JSONException e) {
                                }
                            }
                            // Reached only with at least one row, so an empty array leaves the
                            // dialog showing the earlier sections.
                            schoolSectionListAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Falls back to cached sections; isInternetOn runs before the activity check
                // because it makes its own.
                Utils.dismissProgress();
                isInternetOn();
                if (getActivity() == null) {
                    return;
                }
                showDialogSectionlist();
                Savesectionlist();
                schoolSectionListAdapter.notifyDataSetChanged();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        AppController.getInstance().cancelPendingRequests(RequestQueue.getSectionList);
        AppController.getInstance().addToRequestQueue(request, RequestQueue.getSectionList);

    }

    /**
     * Reads every row of the section table into sectionlist, with no filter on class or teacher,
     * highest section_id first.
     */
    private void Savesectionlist() {
        cursor = MyDbSource.getQueryResult("SELECT * FROM section ORDER BY section_id DESC");
        sectionlist.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfSectionObject schoolListOfSectionObject = new SchoolListOfSectionObject();
                schoolListOfSectionObject.setSectionId(cursor.getInt(cursor.getColumnIndex("section_id")));
                schoolListOfSectionObject.setSectionName(cursor.getString(cursor.getColumnIndex("section_name")));
                schoolListOfSectionObject.setClassId(cursor.getInt(cursor.getColumnIndex("class_id")));
                schoolListOfSectionObject.setSectionAlies(cursor.getString(cursor.getColumnIndex("section_alies")));
                schoolListOfSectionObject.setSectionTeacherId(cursor.getInt(cursor.getColumnIndex("section_teacher_id")));
                sectionlist.add(schoolListOfSectionObject);
            } while (cursor.moveToNext());
        }
        cursor.close();

    }

    /**
     * A new dialog and a new adapter are made on each call, both over the shared sectionlist, and
     * the adapter field points to the latest one.
     */
    private void showDialogSectionlist() {
        final Dialog dialog = new Dialog(getActivity());
        // Must come before setContentView to take effect; the content view here is set near the
        // end.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getActivity().getLayoutInflater().inflate(R.layout.alterdialog_sectionlist, null);

        final ListView listSection = (ListView) view.findViewById(R.id.lst_sectionlist_data);
        schoolSectionListAdapter = new SchoolListSectionAdapter(getActivity(), sectionlist);
        listSection.setAdapter(schoolSectionListAdapter);

        listSection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view1, int position, long id) {

                // Choosing a section sets teSectionid and its name, marks the tapped row green,
                // closes the dialog, shows the name on the selector, clears the fee list and
                // requests fees for the new section.
                schoolListOfSectionObject = (SchoolListOfSectionObject) listSection.getItemAtPosition(position);
                final TextView txtSectName = (TextView) view1.findViewById(R.id.txt_section_name);
                teSectionid = schoolListOfSectionObject.getSectionId();
                testrSectionName = schoolListOfSectionObject.getSectionName();
                txtSectName.setTextColor(getActivity().getResources().getColor(R.color.app_green));
                dialog.dismiss();

                txtSectionselection.setTextColor(getActivity().getResources().getColor(R.color.black));
                txtSectionselection.setText(testrSectionName);
                txtSectionselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);
                // Clearing before the request makes the old section's rows vanish at once, and the
                // list stays empty if the answer is "false".
                adminFeeshistory.clear();
                listFeesHiostoryAdapter.notifyDataSetChanged();
                getAddedFeesHistoryList();


            }
        });

        // The close label only dismisses the dialog; the current section stays as it was.
        TextView txtDialogClose = (TextView) view.findViewById(R.id.txt_dialog_close);
        txtDialogClose.setTypeface(AppController.tazRegular);
        txtDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        // Removed before the superclass call, so no further update() reaches this fragment once
        // its views are torn down.
        appController.getObserver().deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Ignores any notification unless the observer's value equals getTeFeesrefeshadpter; it then
     * refreshes the adapter and the empty-state text from the static list on the UI thread,
     * because the notifying code may run on another thread.
     */
    @Override
    public void update(Observable observable, Object o) {
        if (AppController.getInstance().getObserver().getValue() == ObserverID.getTeFeesrefeshadpter) {
            // runOnUiThread needs the activity, so a detached fragment skips the refresh.
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listFeesHiostoryAdapter.notifyDataSetChanged();
                    txtDataAlret.setVisibility(adminFeeshistory.size() > 0 ? View.GONE : View.VISIBLE);
                }
            });
        }
    }
}
