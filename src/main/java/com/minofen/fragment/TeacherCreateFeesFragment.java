/*
 * Builds the teacher's fee-creation form: it reads the teacher, class and school ids from the host
 * activity's intent, fills both date fields with today's date, and lets the teacher pick a section
 * and fill in the fee details. Picking a section posts to the server and caches the returned
 * sections in the local "section" table. The picker dialog always reads its rows back from that
 * table, so it still works from earlier cached data when the request fails. The adapter field is
 * created by showDialogSectionlist, so each path that notifies it must show the dialog first. Once
 * every check in onClick passes, the form values are passed as extras to
 * TeacherAddFeesSelectStudentActivity.
 */
package com.minofen.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.activity.TeacherAddFeesSelectStudentActivity;
import com.minofen.adapter.SchoolListSectionAdapter;
import com.minofen.adapter.TeacherListFeesHiostoryAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.SchoolListOfSectionObject;
import com.minofen.objects.TeacherFeesHistoryListObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherCreateFeesFragment extends Fragment implements View.OnClickListener {
    private static final int ENTER_DATA_REQUEST_CODE = 1;
    TextView txtSectionselection;
    CoordinatorLayout coordinatorLayout;
    TextView txtNext;
    Intent intent;
    MyDbSource myDbSource;
    ContentValues contentValues;
    Cursor cursor;
    private SchoolListOfSectionObject schoolListOfSectionObject;
    SchoolListSectionAdapter schoolSectionListAdapter;
    /**
     * Backing list for the section picker; it is refilled in place by Savesectionlist so the
     * adapter built on it sees each reload without being recreated.
     */
    List<SchoolListOfSectionObject> sectionlist = new ArrayList<>();
    String testrClassname, testrSectionName;
    /**
     * teSectionid is set only when a row is tapped in the section dialog; teClassid comes from the
     * launching intent.
     */
    int teSectionid, teClassid;
    private TeacherListFeesHiostoryAdapter listFeesHiostoryAdapter;
    TextView edtFeesTitle, edtFeesDesc;
    TextView edtFeesStartdate, edtFeesDuedate;
    TextView edtFeesamount;
    /**
     * Midnight of today, from getDate; both date pickers use it as their earliest selectable day.
     */
    Date currentDate;
    /**
     * Year, month (zero-based, as Calendar gives it) and day of today, refreshed each time a
     * picker opens and used as the picker's starting date.
     */
    private int feesYear;
    private int feesMonth;
    private int feesDay;
    SimpleDateFormat df;
    String formattedDate;
    Drawable icForwrd;
    public TeacherFeesHistoryListObject teacherFeesHistoryListObject;
    private List<TeacherFeesHistoryListObject> adminFeeshistory = new ArrayList<>();
    String teacher_id, teacheName, loginSchoolid, feesCreateDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity's intent must carry extras, or the getExtras calls below fail; the section
        // id is not read here and is only filled from the section dialog.
        View view = inflater.inflate(R.layout.teacher_add_fees, container, false);

        Activity activity = getActivity();
        myDbSource = new MyDbSource(activity);
        contentValues = new ContentValues();

        intent = activity.getIntent();
        teacher_id = intent.getExtras().getString("teacher_id");
        teacheName = intent.getExtras().getString("teacher_name");
        teClassid = intent.getExtras().getInt("teClassid");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");

        txtNext = (TextView) view.findViewById(R.id.txt_next);
        txtNext.setOnClickListener(this);

        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinatorLayout);
        txtSectionselection = (TextView) view.findViewById(R.id.txt_section_selection);
        txtSectionselection.setOnClickListener(this);
        txtSectionselection.setTypeface(AppController.tazRegular);

        edtFeesTitle = (TextView) view.findViewById(R.id.edt_fees_title);
        edtFeesTitle.setTypeface(AppController.tazRegular);

        edtFeesDesc = (TextView) view.findViewById(R.id.edt_fees_desc);
        edtFeesDesc.setTypeface(AppController.tazRegular);

        edtFeesamount = (EditText) view.findViewById(R.id.edt_fees_amount);
        edtFeesStartdate = (EditText) view.findViewById(R.id.edt_fees_start_date);
        edtFeesDuedate = (EditText) view.findViewById(R.id.edt_fees_due_date);

        edtFeesamount.setTypeface(AppController.tazRegular);
        edtFeesStartdate.setTypeface(AppController.tazRegular);
        edtFeesDuedate.setTypeface(AppController.tazRegular);

        edtFeesDuedate.setOnClickListener(this);
        edtFeesStartdate.setOnClickListener(this);

        // Both date fields start as today in dd-MM-yyyy, the same pattern the pickers write, so
        // the values passed on to the next activity keep one format whether or not the teacher
        // opens a picker.
        final Calendar c = Calendar.getInstance();
        df = new SimpleDateFormat("dd-MM-yyyy");
        formattedDate = df.format(c.getTime());
        edtFeesStartdate.setText(formattedDate);
        edtFeesDuedate.setText(formattedDate);


        currentDate = getDate();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        // Formatted from the same Calendar instant as the default field text, so it matches them.
        feesCreateDate = sdf.format(c.getTime());

        // Each watcher below only clears the field's error marker after any edit, so an error
        // shown on a field disappears as soon as the user changes its text.
        edtFeesTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editText) {

                edtFeesTitle.setError(null);
            }
        });
        edtFeesDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editText) {

                edtFeesDesc.setError(null);
            }
        });
        edtFeesDuedate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editText) {

                edtFeesDuedate.setError(null);
            }
        });
        edtFeesStartdate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editText) {

                edtFeesStartdate.setError(null);
            }
        });
        edtFeesamount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editText) {

                edtFeesamount.setError(null);
            }
        });
        return view;
    }


    /**
     * Gets midnight of today by formatting the current time as dd-MM-yyyy and parsing it back,
     * which drops the hours, minutes and seconds. If parsing fails, the full current time is
     * returned instead. Locale.US keeps the digits in the format and parse steps the same.
     */
    public static Date getDate() {
        Date newDate = new Date();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            newDate = sdf.parse(sdf.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDate;
    }

    /**
     * Opens a date picker that starts on today, forbids earlier days, and writes the chosen day
     * into the start-date field as dd-MM-yyyy.
     */
    private void selectStartDate() {
        final Calendar c = Calendar.getInstance();

        feesYear = c.get(Calendar.YEAR);
        feesMonth = c.get(Calendar.MONTH);
        feesDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dpd = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, so one is added to get the calendar month.
                monthOfYear = monthOfYear + 1;
                // Later branches overwrite earlier ones, so the last one that matches decides the
                // text. For day 5 and picked index 3 (month 4), the first three branches all match
                // in turn, ending with "05-04-year". For day 15 and month 11, only the last branch
                // matches, giving "15-11-year". Either way both parts come out two digits wide.
                if (monthOfYear < 10) {
                    edtFeesStartdate.setText(dayOfMonth + "-0" + (monthOfYear) + "-" + year);
                }
                if (dayOfMonth < 10) {
                    edtFeesStartdate.setText("0" + dayOfMonth + "-" + (monthOfYear) + "-" + year);
                }
                if (monthOfYear < 10 && dayOfMonth < 10) {
                    edtFeesStartdate.setText("0" + dayOfMonth + "-0" + (monthOfYear) + "-" + year);
                }
                if (monthOfYear > 9 && dayOfMonth > 9) {
                    edtFeesStartdate.setText(dayOfMonth + "-" + (monthOfYear) + "-" + year);
                }
            }
        }, feesYear, feesMonth, feesDay);
        // Blocks days before today; currentDate is midnight, so today itself stays selectable.
        dpd.getDatePicker().setMinDate(currentDate.getTime());
        dpd.show();
    }

    /**
     * Same as selectStartDate but for the due-date field. Each picker's lower bound is today, not
     * the chosen start date.
     */
    private void selectDueDate() {
        final Calendar c = Calendar.getInstance();

        feesYear = c.get(Calendar.YEAR);
        feesMonth = c.get(Calendar.MONTH);
        feesDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dpd = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Same zero-based month shift and overwrite-in-order padding as the start picker;
                // for example, day 9 and month 12 match only the second branch, giving
                // "09-12-year".
                monthOfYear = monthOfYear + 1;
                if (monthOfYear < 10) {
                    edtFeesDuedate.setText(dayOfMonth + "-0" + (monthOfYear) + "-" + year);
                }
                if (dayOfMonth < 10) {
                    edtFeesDuedate.setText("0" + dayOfMonth + "-" + (monthOfYear) + "-" + year);
                }
                if (monthOfYear < 10 && dayOfMonth < 10) {
                    edtFeesDuedate.setText("0" + dayOfMonth + "-0" + (monthOfYear) + "-" + year);
                }
                if (monthOfYear > 9 && dayOfMonth > 9) {
                    edtFeesDuedate.setText(dayOfMonth + "-" + (monthOfYear) + "-" + year);
                }
            }
        }, feesYear, feesMonth, feesDay);
        dpd.getDatePicker().setMinDate(currentDate.getTime());
        dpd.show();
    }


    /**
     * Posts the class id and teacher id to the section-list endpoint with a loader showing.
     * Success and failure both open the picker dialog. The dialog's rows come from the local
     * table, refreshed from the reply when one arrives.
     */
    private void getSectionList() {
        Utils.showProgress(getActivity(), getActivity().getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(AppConfigApi.strClssId, teClassid);
            jsonObject.put(AppConfigApi.strTeacherId, teacher_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetSatnderdList, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();
                // The reply can arrive after the fragment has left its activity; the dialog and
                // resources below need one, so the handler stops here.
                if (getActivity() == null) {
                    return;
                }
                // Must run before the adapter notify at the end, because this call creates
                // schoolSectionListAdapter over sectionlist.
                showDialogSectionlist();
                JSONArray jsonArray = new JSONArray();
                try {
                    // A "response" of the literal string "false" means no sections. An array's
                    // string form is never "false", so any array is taken. The old cached rows are
                    // then deleted so sections the server no longer returns disappear.
                    if (!response.getString("response").equalsIgnoreCase("false")) {
                        jsonArray = response.getJSONArray("response");
                        myDbSource.delete("section");
                    }
                } catch (JSONException e) {
                    // If "response" is missing or is not an array, jsonArray stays empty and the
                    // dialog keeps showing the current table contents.
                    e.printStackTrace();
                }

                if (jsonArray.length() > 0) {

                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            int section_id = jsonObject.getInt("section_id");
                            int class_id = jsonObject.getInt("class_id");
                            String section_alies = jsonObject.getString("section_alies");
                            String section_name = jsonObject.getString("section_name");

                            // contentValues is a shared field, so it is cleared after each insert
                            // or update to keep one row's columns from leaking into the next.
                            contentValues.put("section_id", section_id);
                            contentValues.put("section_name", section_name);
                            contentValues.put("section_alies", section_alies);
                            contentValues.put("class_id", class_id);
                            contentValues.put("section_teacher_id", teacher_id);

                            // Upserts by section_id: a fresh row is inserted, while an id already
                            // present (for example, repeated in the same reply) is updated instead
                            // of duplicated.
                            Cursor dd = myDbSource.getQueryResult("select * from section WHERE  section_id = '" + section_id + "'");
                            if (dd.getCount() <= 0) {
                                myDbSource.insert("section", null, contentValues);
                                contentValues.clear();
                            } else {
                                myDbSource.update("section", contentValues, "section_id = '" + section_id + "'");
                                contentValues.clear();
                            }
                            dd.close();
                            // Reloads the whole list from the table after each row, so once the
                            // loop ends sectionlist holds every cached row in descending
                            // section_id order.
                            Savesectionlist();
                        } catch (JSONException jex) {
                        }
                    }
                    // Runs only when the reply held at least one section; otherwise the dialog
                    // shows whatever list was already loaded.
                    schoolSectionListAdapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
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
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Cancels any earlier section request under the same tag before queuing this one, so
        // repeated taps leave only the newest request in flight.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getSectionList);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.getSectionList);
    }

    /**
     * Shows a title-less dialog listing sectionlist. A new adapter is made on each call and stored
     * in the field, so later notify calls reach the list currently on screen.
     */
    private void showDialogSectionlist() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.alterdialog_sectionlist, null);

        final ListView listSection = (ListView) dialogView.findViewById(R.id.lst_sectionlist_data);
        schoolSectionListAdapter = new SchoolListSectionAdapter(getActivity(), sectionlist);
        listSection.setAdapter(schoolSectionListAdapter);
        listSection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row stores its id and name and closes the dialog. It also replaces the
                // selector's text, which makes the hint check in onClick pass.
                schoolListOfSectionObject = (SchoolListOfSectionObject) listSection.getItemAtPosition(position);
                TextView txt_section_name = (TextView) view.findViewById(R.id.txt_section_name);
                final CheckBox check_section = (CheckBox) view.findViewById(R.id.check_section);
                teSectionid = schoolListOfSectionObject.getSectionId();
                testrSectionName = schoolListOfSectionObject.getSectionName();
                txt_section_name.setTextColor(getActivity().getResources().getColor(R.color.app_green));
                dialog.dismiss();
                txtSectionselection.setTextColor(getActivity().getResources().getColor(R.color.black));
                txtSectionselection.setText(testrSectionName);
                txtSectionselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);

            }
        });
        TextView txt_dialog_close = (TextView) dialogView.findViewById(R.id.txt_dialog_close);
        txt_dialog_close.setTypeface(AppController.tazRegular);
        txt_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * Replaces sectionlist's contents with every row of the local section table, highest
     * section_id first. An empty table leaves the list empty. The list is cleared rather than
     * reassigned so any adapter holding it stays in sync.
     */
    private void Savesectionlist() {
        cursor = myDbSource.getQueryResult("SELECT * FROM section ORDER BY section_id DESC");
        sectionlist.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfSectionObject objectSectionname = new SchoolListOfSectionObject();
                objectSectionname.setSectionId(cursor.getInt(cursor.getColumnIndex("section_id")));
                objectSectionname.setSectionName(cursor.getString(cursor.getColumnIndex("section_name")));
                objectSectionname.setClassId(cursor.getInt(cursor.getColumnIndex("class_id")));
                objectSectionname.setSectionAlies(cursor.getString(cursor.getColumnIndex("section_alies")));
                objectSectionname.setSectionTeacherId(cursor.getInt(cursor.getColumnIndex("section_teacher_id")));
                sectionlist.add(objectSectionname);

            } while (cursor.moveToNext());
        }
        cursor.close();
    }
    /**
     * The Up/Home action closes the whole host activity; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Respond to the action bar's Up/Home button
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }


    /**
     * Generic "sorry, try again" alert; its OK button has an empty listener, so pressing it only
     * closes the alert.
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
     * Runs after a failed request. It checks the mobile (0) and Wi-Fi (1) network types. Connected
     * or connecting on either means the server call failed, so the retry alert is shown and true
     * is returned. If either is disconnected, it shows the no-internet snackbar and returns false.
     * Without an activity it returns true and shows nothing.
     */
    public final boolean isInternetOn() {

        if (getActivity() == null) {
            return true;
        }

        ConnectivityManager connec =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTED ||
                stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTING ||
                stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTING ||
                stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTED) {
            // Skips the alert while the activity is finishing, when showing a dialog on it can
            // fail.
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
     * Treats a missing NetworkInfo (a type the device lacks) as UNKNOWN, so checks on it never
     * throw.
     */
    private static NetworkInfo.State stateOf(NetworkInfo info) {
        return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
    }

    /**
     * Long no-internet snackbar inside the coordinator layout; its retry action has an empty
     * listener, so tapping it only dismisses the bar.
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
        // Recolours the snackbar's message by finding its text view through the support library's
        // snackbar_text id.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getActivity().getResources().getColor(R.color.edt_color));
        snackbar.show();
    }


    @Override
    public void onClick(View view) {
        // Each failed check below recolours its hint or label and sets cancel, so every empty
        // field is marked in one tap instead of stopping at the first.
        if (view == txtNext) {
            boolean cancel = false;
            // The section is still unset while the selector shows the hint text; picking a row in
            // the dialog replaces it.
            if (txtSectionselection.getText().toString().equals(getString(R.string.section_spinner_hint))) {
                txtSectionselection.setTextColor(getActivity().getResources().getColor(R.color.bg_apsent_leave));
                cancel = true;
            }
            if (edtFeesStartdate.getText().toString().length() == 0) {
                edtFeesStartdate.setHintTextColor(getActivity().getResources().getColor(R.color.bg_apsent_leave));
                cancel = true;
            }
            if (edtFeesDuedate.getText().toString().length() == 0) {
                edtFeesDuedate.setHintTextColor(getActivity().getResources().getColor(R.color.bg_apsent_leave));
                cancel = true;
            }
            if (edtFeesTitle.getText().toString().length() == 0) {
                edtFeesTitle.setHintTextColor(getActivity().getResources().getColor(R.color.bg_apsent_leave));
                cancel = true;
            }
            if (edtFeesDesc.getText().toString().length() == 0) {
                edtFeesDesc.setHintTextColor(getActivity().getResources().getColor(R.color.bg_apsent_leave));
                cancel = true;
            }
            // An empty or blank amount only recolours its hint and never reaches the launch below;
            // any non-empty amount launches only if no earlier check set cancel.
            if (edtFeesamount.getText().toString().trim().length() == 0) {
                edtFeesamount.setHintTextColor(getActivity().getResources().getColor(R.color.bg_apsent_leave));


            } else {
                if (!cancel) {
                    Utils.Log(",,"+teSectionid+".."+teClassid);
                    // Fields are trimmed before being sent on; the dates go as the dd-MM-yyyy text
                    // shown in the fields.
                    intent = new Intent(getActivity(), TeacherAddFeesSelectStudentActivity.class);
                    intent.putExtra("loginSchoolid", loginSchoolid);
                    intent.putExtra("teSectionid", teSectionid);
                    intent.putExtra("teClassid", teClassid);
                    intent.putExtra("teacher_id", teacher_id);
                    intent.putExtra("feesTitle", edtFeesTitle.getText().toString().trim());
                    intent.putExtra("feesReason", edtFeesDesc.getText().toString().trim());
                    intent.putExtra("feesAmount", edtFeesamount.getText().toString().trim());
                    intent.putExtra("feesStartdate", edtFeesStartdate.getText().toString().trim());
                    intent.putExtra("feesDuedate", edtFeesDuedate.getText().toString().trim());
                    startActivity(intent);
                }
            }
        } else if (view == txtSectionselection) {
            // Each tap on the section selector starts a fresh server fetch rather than reusing the
            // cached list.
            getSectionList();
        } else if (view == edtFeesTitle) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else if (view == edtFeesDesc) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else if (view == edtFeesamount) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else if (view == edtFeesStartdate) {
            // The date fields are filled only by the pickers, so the keyboard is hidden before the
            // dialog opens.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            selectStartDate();
        } else if (view == edtFeesDuedate) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            selectDueDate();
        }
    }
}
