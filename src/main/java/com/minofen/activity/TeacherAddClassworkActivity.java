/*
 * Collects one classwork entry for a class and sends it to the server. The teacher picks a section
 * and a subject, each from a list fetched from the server, and types a description; the entry is
 * then posted with Volley, and on success the activity finishes with RESULT_OK and an item built
 * on the device. Subjects depend on the section: onClick won't fetch subjects until SectionId is
 * set, getList adds the section id only to the subject request, and picking a section resets
 * SubjectId to 0. One getList/showDialogList pair serves both pickers. It switches on whether the
 * url equals the section-list url.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.SchoolListSectionAdapter;
import com.minofen.adapter.SchoolListSubjectAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.objects.SchoolListOfSectionObject;
import com.minofen.objects.SchoolListOfSubjectObject;
import com.minofen.objects.TeacherListClassworkObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The teacher picks section and subject of the class and writes the classwork. It is posted to
 * add_class_works.php and returned to TeacherListClasswork as a TeacherListClassworkObject under
 * "object".
 */
public class TeacherAddClassworkActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * This activity itself, kept so the anonymous listeners and Utils.showProgress can use it as
     * the Context.
     */
    Activity act;
    Toolbar mToolbar;
    CoordinatorLayout coordinatorLayout;
    TextView txtactionTitale, txtSectionselection, txtSubjctselection, txtClassworkUpload;
    EditText edtClassworkDesc;
    String teacher_id, teacheName, strClassName, loginSchoolid;
    /**
     * SectionId and SubjectId start at 0, and 0 means nothing is picked yet. Only the picker
     * dialog sets them, and picking a section sets SubjectId back to 0.
     */
    int ClassId, SectionId, SubjectId;
    /**
     * Both lists are filled again in place by getList. The picker adapter is built over the same
     * list object.
     */
    List<SchoolListOfSectionObject> sectionlist = new ArrayList<>();
    List<SchoolListOfSubjectObject> subjectlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_add_classwork);
        act = this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        Intent intent = getIntent();
        teacher_id = intent.getExtras().getString("teacher_id");
        teacheName = intent.getExtras().getString("teacher_name");
        // The class id is read under the key "teClassid". If the key is missing, getInt returns 0.
        // getExtras() is used directly, so starting this screen with no extras throws a
        // NullPointerException.
        ClassId = intent.getExtras().getInt("teClassid");
        strClassName = intent.getExtras().getString("CalssName");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");

        txtSectionselection = (TextView) findViewById(R.id.txt_section_selection);
        txtSectionselection.setTypeface(AppController.tazRegular);
        txtSectionselection.setOnClickListener(this);
        txtSectionselection.setText(getString(R.string.section_spinner_hint));
        txtSubjctselection = (TextView) findViewById(R.id.txt_subject_selection);
        txtSubjctselection.setTypeface(AppController.tazRegular);
        txtSubjctselection.setOnClickListener(this);
        // Each selector starts with its hint text. Only a pick from the dialog replaces it.
        txtSubjctselection.setText(getString(R.string.subject_spinner_hint));
        edtClassworkDesc = (EditText) findViewById(R.id.edt_classwork_desc);
        edtClassworkDesc.setTypeface(AppController.tazRegular);
        txtClassworkUpload = (TextView) findViewById(R.id.txt_classwork_upload);
        txtClassworkUpload.setTypeface(AppController.tazRegular);
        txtClassworkUpload.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == txtSectionselection) {
            // Both pickers go through getList. The url alone decides which list is requested and
            // which dialog opens.
            getList(AppConfigApi.strGetSatnderdList);
        } else if (v == txtSubjctselection) {
            // Subjects are per section.
            if (SectionId == 0) {
                // The subject is not fetched yet. The section selector turns red to show the step
                // the teacher must take first.
                txtSectionselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
            } else {
                getList(AppConfigApi.strGetSubjectList);
            }
        } else if (v == txtClassworkUpload) {
            // All three checks run, not just the first that fails, so every missing field is
            // marked at once. For example, with a section picked but no subject and an empty
            // description, both the subject label and the description hint turn red and nothing is
            // sent.
            boolean missing = false;
            if (SectionId == 0) {
                txtSectionselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                missing = true;
            }
            if (SubjectId == 0) {
                txtSubjctselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                missing = true;
            }
            // The text is trimmed, so a description of only spaces counts as empty.
            if (edtClassworkDesc.getText().toString().trim().length() == 0) {
                edtClassworkDesc.setHintTextColor(getResources().getColor(R.color.bg_apsent_leave));
                missing = true;
            }
            if (!missing) {
                addClasswork();
            }
        }
    }

    private void addClasswork() {
        // The description is captured as final so the success listener stores exactly the text
        // that was posted.
        final String desc = edtClassworkDesc.getText().toString().trim();
        // The loader stays up until one of the two Volley listeners dismisses it.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put(AppConfigApi.strUserSchoolid, loginSchoolid);
            // Unlike getList, which puts the ids as ints, this body sends the class, section and
            // subject ids as strings.
            jsonBody.put(AppConfigApi.strClssId, String.valueOf(ClassId));
            jsonBody.put(AppConfigApi.strSectionId, String.valueOf(SectionId));
            jsonBody.put(AppConfigApi.strSubjectId, String.valueOf(SubjectId));
            jsonBody.put(AppConfigApi.strTeacherId, teacher_id);
            jsonBody.put(AppConfigApi.strGetParamaddClassworkClassDesc, desc);
            // No attachment from this screen; both keys are still sent, empty.
            jsonBody.put(AppConfigApi.strGetParamaddClassworkAttchFille, "");
            jsonBody.put(AppConfigApi.strGetParamaddClassworkFileType, "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strgetAddClasswork, jsonBody, new Response.Listener<JSONObject>() {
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
                    // The dates on the returned item come from the device clock when the reply
                    // arrives. Three formats are taken from this one Date: the full dd-MM-yyyy,
                    // the two-digit day, and the short month name in the default locale.
                    Date today = new Date();
                    TeacherListClassworkObject object = new TeacherListClassworkObject();
                    // The new id is read from response.response.classworks_id. If that key is
                    // missing, a JSONException is thrown; the catch below only logs it, so the
                    // screen neither finishes nor shows a dialog.
                    object.setClassworkId(response.getJSONObject("response").getInt("classworks_id"));
                    object.setClassworkClassId(ClassId);
                    object.setClassworkSectionId(SectionId);
                    // The subject name is taken from the selector label. After a pick, the label
                    // holds the chosen subject's name.
                    object.setSubject(txtSubjctselection.getText().toString());
                    object.setDecription(desc);
                    object.setTeachername(teacheName);
                    object.setDate(new SimpleDateFormat("dd-MM-yyyy").format(today));
                    object.setClassworkDate(new SimpleDateFormat("dd").format(today));
                    object.setClassworkmounth(new SimpleDateFormat("MMM").format(today));
                    object.setClassworkClassname(strClassName);
                    // This screen sends no attachment, so the file type and image path are left
                    // empty.
                    object.setFiletype("");
                    object.setImagePath("");
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("object", object);
                    // The caller gets the new item under "object" with RESULT_OK, and the screen
                    // closes.
                    setResult(RESULT_OK, returnIntent);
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
     * Fetches the class's sections (get_standerd_list.php) or the section's subjects
     * (get_subject_list.php) and opens the matching picker.
     */
    private void getList(final String url) {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonBody = new JSONObject();
        try {
            // Both lists are requested by class and teacher id.
            jsonBody.put(AppConfigApi.strClssId, ClassId);
            jsonBody.put(AppConfigApi.strTeacherId, teacher_id);
            // Only the subject request is narrowed to a section. The section list covers the whole
            // class.
            if (url.equals(AppConfigApi.strGetSubjectList)) {
                jsonBody.put(AppConfigApi.strSectionId, SectionId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url, jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();
                // The url decides both which list is filled and which dialog opens. Any url other
                // than the section-list url is treated as the subject list.
                boolean sections = url.equals(AppConfigApi.strGetSatnderdList);
                // Only the list being fetched is cleared, so the other picker's data stays as it
                // was.
                if (sections) {
                    sectionlist.clear();
                } else {
                    subjectlist.clear();
                }
                try {
                    // When there is nothing to list, the server replies with "response" set to
                    // "false". When it returns an array, getString gives the array's JSON text,
                    // which cannot equal "false", so the array is read.
                    if (!response.getString("response").equalsIgnoreCase("false")) {
                        JSONArray jsonArray = response.getJSONArray("response");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject data = jsonArray.getJSONObject(i);
                            if (sections) {
                                SchoolListOfSectionObject section = new SchoolListOfSectionObject();
                                section.setSectionId(data.getInt("section_id"));
                                section.setClassId(data.getInt("class_id"));
                                section.setSectionName(data.getString("section_name"));
                                section.setSectionAlies(data.getString("section_alies"));
                                sectionlist.add(section);
                            } else {
                                SchoolListOfSubjectObject subject = new SchoolListOfSubjectObject();
                                subject.setSubjectId(data.getInt("subject_id"));
                                subject.setSubjectName(data.getString("subject_name"));
                                // The subject rows carry no class id of their own, so the class
                                // this screen was opened for is stored on each.
                                subject.setClassId(ClassId);
                                subjectlist.add(subject);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The dialog opens even when the list is empty or the parse failed partway,
                // showing what was read.
                showDialogList(sections);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                isInternetOn();
            }
        });
        // Both list fetches share one tag. A section fetch and a subject fetch therefore cancel
        // each other if both are pending.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getSectionList);
        AppController.getInstance().addToRequestQueue(jsObjRequest, RequestQueue.getSectionList);
    }

    /**
     * Picking a section also clears the subject, since subjects belong to a section.
     */
    private void showDialogList(final boolean sections) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView;
        final ListView listView;
        // Each picker has its own layout and adapter. The list view id and the bound list differ
        // between them.
        if (sections) {
            dialogView = inflater.inflate(R.layout.alterdialog_sectionlist, null);
            listView = (ListView) dialogView.findViewById(R.id.lst_sectionlist_data);
            listView.setAdapter(new SchoolListSectionAdapter(act, sectionlist));
        } else {
            dialogView = inflater.inflate(R.layout.alterdialog_subjectlist, null);
            listView = (ListView) dialogView.findViewById(R.id.lst_subjectlist_data);
            listView.setAdapter(new SchoolListSubjectAdapter(act, subjectlist));
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The sections flag is captured when the dialog is built. A click always writes to
                // the picker it was opened for.
                if (sections) {
                    SchoolListOfSectionObject section = (SchoolListOfSectionObject) listView.getItemAtPosition(position);
                    SectionId = section.getSectionId();
                    txtSectionselection.setText(section.getSectionName());
                    // The label is set back to black, undoing the red warning that validation may
                    // have applied.
                    txtSectionselection.setTextColor(getResources().getColor(R.color.black));
                    // A subject chosen for the old section may not exist in the new one. SubjectId
                    // is cleared and its label goes back to the hint, which forces a new pick
                    // before sending.
                    SubjectId = 0;
                    txtSubjctselection.setText(getString(R.string.subject_spinner_hint));
                } else {
                    SchoolListOfSubjectObject subject = (SchoolListOfSubjectObject) listView.getItemAtPosition(position);
                    SubjectId = subject.getSubjectId();
                    txtSubjctselection.setText(subject.getSubjectName());
                    txtSubjctselection.setTextColor(getResources().getColor(R.color.black));
                }
                dialog.dismiss();
            }
        });
        // The close button only dismisses the dialog; the current selection is kept.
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
     * Called from the error listeners: online means the request failed (try-again dialog),
     * offline shows the no-internet snackbar.
     */
    public final boolean isInternetOn() {
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Type 0 is ConnectivityManager.TYPE_MOBILE and type 1 is TYPE_WIFI. If either is
        // connected or connecting, the request is treated as failed, not as offline: the try-again
        // dialog shows and the method returns true.
        if (stateOf(connec, 0) == NetworkInfo.State.CONNECTED ||
                stateOf(connec, 0) == NetworkInfo.State.CONNECTING ||
                stateOf(connec, 1) == NetworkInfo.State.CONNECTING ||
                stateOf(connec, 1) == NetworkInfo.State.CONNECTED) {
            UploadFaiedalterDailogMsg();
            return true;
        } else if (stateOf(connec, 0) == NetworkInfo.State.DISCONNECTED ||
                stateOf(connec, 1) == NetworkInfo.State.DISCONNECTED) {
            Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG);
            // The snackbar text is recoloured through the design library's snackbar_text view id.
            TextView textView = (TextView) snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.edt_color));
            snackbar.show();
            return false;
        }
        return false;
    }

    /**
     * A missing network type gives null instead of an exception. Null matches none of the states
     * compared in isInternetOn.
     */
    private NetworkInfo.State stateOf(ConnectivityManager connec, int type) {
        NetworkInfo info = connec.getNetworkInfo(type);
        return info == null ? null : info.getState();
    }

    private void UploadFaiedalterDailogMsg() {
        // No dialog is shown on an activity that is finishing, because showing one there can fail
        // or leak its window.
        if (act.isFinishing()) {
            return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_sorry_try_again));
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            // The OK handler is empty. AlertDialog closes itself when its button is pressed.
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
