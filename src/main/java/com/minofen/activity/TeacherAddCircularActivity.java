/*
 * Collects one circular for a class and sends it to the server. The teacher picks a section from a
 * list fetched from the server and enters a title, a message and a date; the form is checked, then
 * posted as JSON with Volley, and on success the activity finishes with RESULT_OK and an item
 * built on the device. onCreate reads the teacher, class and school values from the launching
 * intent. It then wires three views to onClick, which opens the section picker, opens the date
 * picker, or checks the form and calls addCircular. The chosen section and the date text live in
 * fields that addCircular reads when the send button is pressed.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.SchoolListSectionAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.objects.SchoolListOfSectionObject;
import com.minofen.objects.TeacherListCircularObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The teacher's circular form for one class: section, title, message and date. It posts the
 * circular to add_circular.php and returns it to TeacherListCircularActivity as a
 * TeacherListCircularObject under "object".
 */
public class TeacherAddCircularActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * This activity itself, kept so the anonymous listeners and Utils.showProgress can use it as
     * the Context.
     */
    Activity act;
    Toolbar mToolbar;
    CoordinatorLayout coordinatorLayout;
    TextView txtactionTitale, txtSectionselection, txtCirAdd;
    EditText edtCirTital, edtCirDesc, edtCirDate;
    String teacher_id, teachernname, testrClassname, testrSectionName, loginSchoolid;
    /**
     * teSectionid starts at 0 and stays 0 until a section is picked in the dialog. onClick reads 0
     * as "no section chosen". teClassid is read under the key "Calssid", and getInt returns 0 if
     * the key is missing.
     */
    int teClassid, teSectionid;
    /**
     * Filled again in place on each fetch. The picker adapter is built over this same list object.
     */
    List<SchoolListOfSectionObject> sectionlist = new ArrayList<>();
    /**
     * The date as shown (dd-MM-yyyy); the server gets it as yyyy-MM-dd.
     */
    SimpleDateFormat showFormat = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * addCircular parses the shown text with showFormat and formats it again with this pattern, so
     * 31-01-YYYY becomes YYYY-01-31. Neither format sets a locale or time zone, so the device
     * defaults apply.
     */
    SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_add_circular);
        act = this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // The toolbar's own title is hidden. The heading comes from the module_name view found
            // just below.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        Intent intent = getIntent();
        // getExtras() is used directly, so starting this screen without extras throws a
        // NullPointerException.
        teacher_id = intent.getExtras().getString("teacher_id");
        teachernname = intent.getExtras().getString("teacher_name");
        teClassid = intent.getExtras().getInt("Calssid");
        testrClassname = intent.getExtras().getString("CalssName");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");

        txtSectionselection = (TextView) findViewById(R.id.txt_section_selection);
        txtSectionselection.setTypeface(AppController.tazRegular);
        txtSectionselection.setOnClickListener(this);
        txtSectionselection.setText(getString(R.string.section_spinner_hint));
        edtCirTital = (EditText) findViewById(R.id.edt_cir_title);
        edtCirTital.setTypeface(AppController.tazRegular);
        edtCirDesc = (EditText) findViewById(R.id.edt_cir_desc);
        edtCirDesc.setTypeface(AppController.tazRegular);
        edtCirDate = (EditText) findViewById(R.id.edt_cir_date);
        edtCirDate.setTypeface(AppController.tazRegular);
        // Today's date fills the field at start, so a circular can be sent without opening the
        // picker.
        edtCirDate.setText(showFormat.format(Calendar.getInstance().getTime()));
        // The field can't take focus, so the keyboard never opens on it. A tap reaches onClick,
        // which opens the date picker.
        edtCirDate.setFocusable(false);
        edtCirDate.setOnClickListener(this);
        txtCirAdd = (TextView) findViewById(R.id.btn_cir_upload);
        txtCirAdd.setTypeface(AppController.tazRegular);
        txtCirAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The tapped view is matched by identity against the three views that were given this
        // listener.
        if (view == txtSectionselection) {
            getSectionList();
        } else if (view == edtCirDate) {
            // The keyboard may still be open from the title or message field. It is hidden before
            // the date dialog opens.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            selectDate();
        } else if (view == txtCirAdd) {
            // All three checks run, not just the first that fails, so every missing field is
            // marked at once. For example, with a section picked but an empty title and message,
            // both hints turn red and no request is sent.
            boolean missing = false;
            if (teSectionid == 0) {
                txtSectionselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                missing = true;
            }
            // The text is trimmed, so a title or message of only spaces counts as empty.
            if (edtCirTital.getText().toString().trim().length() == 0) {
                edtCirTital.setHintTextColor(getResources().getColor(R.color.bg_apsent_leave));
                missing = true;
            }
            if (edtCirDesc.getText().toString().trim().length() == 0) {
                edtCirDesc.setHintTextColor(getResources().getColor(R.color.bg_apsent_leave));
                missing = true;
            }
            if (!missing) {
                addCircular();
            }
        }
    }

    private void addCircular() {
        // The values are captured as final so the success listener builds the returned item from
        // exactly what was posted.
        final String title = edtCirTital.getText().toString().trim();
        final String message = edtCirDesc.getText().toString().trim();
        final String date = edtCirDate.getText().toString();
        // The loader stays up until one of the two Volley listeners dismisses it.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put(AppConfigApi.strUserSchoolid, loginSchoolid);
            jsonBody.put(AppConfigApi.strTeacherId, teacher_id);
            jsonBody.put(AppConfigApi.strClssId, teClassid);
            jsonBody.put(AppConfigApi.strSectionId, teSectionid);
            jsonBody.put(AppConfigApi.getStrParamGetcircularTitale, title);
            jsonBody.put(AppConfigApi.getStrParamGetcircularDesc, message);
            // The date is converted from the shown form to the server form. A ParseException is
            // only logged, and the request then goes out without the date entry.
            jsonBody.put(AppConfigApi.getStrParamGetcircularDate, serverFormat.format(showFormat.parse(date)));
        } catch (JSONException | ParseException e) {
            e.printStackTrace();
        }
        // Volley delivers both listeners on the main thread, so they can update views directly.
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strTeacherCircularAdd, jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();
                try {
                    // The status is compared as the string "true". Any other value shows the
                    // try-again dialog, and the screen stays open with its input kept.
                    if (!response.getString("status").equals("true")) {
                        UploadFaiedalterDailogMsg();
                        return;
                    }
                    TeacherListCircularObject object = new TeacherListCircularObject();
                    // The new id is read from response.response.circular_id. If that key is
                    // missing, a JSONException is thrown; the catch below only logs it, so the
                    // screen neither finishes nor shows a dialog.
                    object.setCircularId(response.getJSONObject("response").getInt("circular_id"));
                    object.setCirteClassId(teClassid);
                    object.setCirteSectionId(teSectionid);
                    object.setCirClassName(testrClassname);
                    object.setTitle(title);
                    object.setContent(message);
                    // The returned date stays in the shown dd-MM-yyyy form, not the server form.
                    object.setDate(date);
                    object.setTecherName(teachernname);
                    // This screen sends no attachment, so the file type and image path are empty.
                    object.setCirFiletype("");
                    object.setCirImagePath("");
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("object", object);
                    // The caller gets the new item under "object" with RESULT_OK, and the screen
                    // closes.
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                // The boolean that isInternetOn returns is not used; only the dialog or snackbar
                // it shows matters here.
                isInternetOn();
            }
        });
        // A pending request with the same tag, 6, is cancelled before this one is queued, so quick
        // repeated taps leave only the latest in the queue.
        AppController.getInstance().cancelPendingRequests(6);
        AppController.getInstance().addToRequestQueue(jsObjRequest, 6);
    }

    /**
     * Fetches the sections of the class and opens the picker over them.
     */
    private void getSectionList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonBody = new JSONObject();
        try {
            // Sections are requested by class and teacher id.
            jsonBody.put(AppConfigApi.strClssId, teClassid);
            jsonBody.put(AppConfigApi.strTeacherId, teacher_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetSatnderdList, jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();
                // The list is cleared before parsing, so an empty or failed reply shows an empty
                // picker, not stale rows.
                sectionlist.clear();
                try {
                    // When there are no sections, the server sends "response" as the string
                    // "false". When it sends an array, getString gives the array's JSON text,
                    // which cannot equal "false", so the array is read.
                    if (!response.getString("response").equalsIgnoreCase("false")) {
                        JSONArray jsonArray = response.getJSONArray("response");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject data = jsonArray.getJSONObject(i);
                            SchoolListOfSectionObject section = new SchoolListOfSectionObject();
                            section.setSectionId(data.getInt("section_id"));
                            section.setClassId(data.getInt("class_id"));
                            section.setSectionName(data.getString("section_name"));
                            section.setSectionAlies(data.getString("section_alies"));
                            sectionlist.add(section);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The dialog opens even when the list is empty or the parse failed partway,
                // showing what was read.
                showDialogSectionlist();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                isInternetOn();
            }
        });
        AppController.getInstance().cancelPendingRequests(RequestQueue.getSectionList);
        AppController.getInstance().addToRequestQueue(jsObjRequest, RequestQueue.getSectionList);
    }

    /**
     * Builds a dialog with no title over sectionlist. Picking a row stores that section's id and
     * name in the fields that addCircular reads.
     */
    private void showDialogSectionlist() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alterdialog_sectionlist, null);
        final ListView listSection = (ListView) dialogView.findViewById(R.id.lst_sectionlist_data);
        listSection.setAdapter(new SchoolListSectionAdapter(act, sectionlist));
        listSection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SchoolListOfSectionObject section = (SchoolListOfSectionObject) listSection.getItemAtPosition(position);
                teSectionid = section.getSectionId();
                testrSectionName = section.getSectionName();
                dialog.dismiss();
                // The label is set back to black, undoing the red warning that validation may have
                // applied.
                txtSectionselection.setTextColor(getResources().getColor(R.color.black));
                txtSectionselection.setText(testrSectionName);
            }
        });
        // The close button only dismisses the dialog; any earlier selection is kept.
        TextView dialogButton = (TextView) dialogView.findViewById(R.id.txt_dialog_close);
        dialogButton.setTypeface(AppController.tazRegular);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * Today is the earliest date offered.
     */
    private void selectDate() {
        // The picker opens on today, and today is also the base for the minimum date.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // monthOfYear is zero-based, like Calendar.MONTH, so it is passed straight
                // through. The time of day stays at the current time, but only the date part is
                // formatted.
                picked.set(year, monthOfYear, dayOfMonth);
                edtCirDate.setText(showFormat.format(picked.getTime()));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // The minimum is one second before now, so today itself can still be picked and earlier
        // days are greyed out.
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis() - 1000);
        datePickerDialog.show();
    }

    /**
     * Called from the error listeners: online means the request failed (try-again dialog),
     * offline shows the no-internet snackbar.
     */
    public final boolean isInternetOn() {
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Type 0 is ConnectivityManager.TYPE_MOBILE and type 1 is TYPE_WIFI. getNetworkInfo can
        // return null for a type the device lacks, which is why each check tests for null first.
        NetworkInfo mobileInfo = connec.getNetworkInfo(0);
        NetworkInfo wifiInfo = connec.getNetworkInfo(1);
        // If either network is connected or connecting, the request is treated as failed, not as
        // offline. The try-again dialog shows and the method returns true.
        if ((mobileInfo != null && (mobileInfo.getState() == NetworkInfo.State.CONNECTED ||
                mobileInfo.getState() == NetworkInfo.State.CONNECTING)) ||
                (wifiInfo != null && (wifiInfo.getState() == NetworkInfo.State.CONNECTING ||
                wifiInfo.getState() == NetworkInfo.State.CONNECTED))) {
            UploadFaiedalterDailogMsg();
            return true;
        } else if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.DISCONNECTED) ||
                (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.DISCONNECTED)) {
            Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG);
            // The snackbar text is recoloured through the design library's snackbar_text view id.
            TextView textView = (TextView) snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.edt_color));
            snackbar.show();
            return false;
        }
        return false;
    }

    private void UploadFaiedalterDailogMsg() {
        // No dialog is shown on an activity that is finishing, because showing one there can fail
        // or leak its window.
        if (act.isFinishing()) {
            return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_sorry_try_again));
        // The OK handler is empty. AlertDialog closes itself when its button is pressed.
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Going up finishes without setResult, so the caller gets the default RESULT_CANCELED
            // and no object.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
