/*
 * Shows a teacher's classwork entries for one class and a chosen section, and keeps a local copy
 * in SQLite tables through MyDbSource. Picking a section in the dialog filled by getSectionList
 * sets teSectionid. getclassList then posts the class, section and school ids, writes each
 * returned entry into the classlist table, and SaveclassworkList rebuilds clssworklistItems from
 * that table for the adapter. A long press asks for confirmation, removes the row from the shown
 * list and sends a removal request; its reply decides whether the stored row is also deleted.
 * Network errors fall back to the stored rows and report connectivity through a dialog or a
 * Snackbar.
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
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.minofen.activity.TeacherAddClassworkActivity;
import com.minofen.activity.ViewClassworkDetailActivity;
import com.minofen.adapter.SchoolListSectionAdapter;
import com.minofen.adapter.TeacherListClassworkAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.helper.SqliteHelper;
import com.minofen.objects.SchoolListOfSectionObject;
import com.minofen.objects.TeacherListClassworkObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherListClasswork extends Fragment implements View.OnClickListener {
    /**
     * Section last tapped in the section dialog; its id and name drive the classwork query and the
     * header text.
     */
    private  SchoolListOfSectionObject schoolListOfSectionObject;
    /**
     * Backing list handed to classAdapter when the adapter is created, so it is only ever cleared
     * or added to in place, each time followed by notifyDataSetChanged.
     */
    private List<TeacherListClassworkObject> clssworklistItems = new ArrayList<TeacherListClassworkObject>();
    SchoolListSectionAdapter schoolSectionListAdapter;
    /**
     * Section rows shown by the section dialog; Savesectionlist refills this same list, which
     * every new dialog adapter wraps.
     */
    List<SchoolListOfSectionObject> sectionlist = new ArrayList<SchoolListOfSectionObject>();
    Intent intent;
    TextView fabClasswAdd;
    /**
     * Request code matched in onActivityResult so that only results from
     * TeacherAddClassworkActivity are handled.
     */
    private static final int ENTER_DATA_REQUEST_CODE = 1;
    Animation  animFadein;
    /**
     * Read from the host activity's extras in onCreateView and forwarded unchanged to the add
     * screen.
     */
    String teacheName, teacher_id;
    /**
     * teSectionid keeps the int default of 0 until a section is picked; both ids filter
     * SaveclassworkList and are stored with every classwork row.
     */
    int teClassid, teSectionid;
    ListView lstclassWork;
    TextView txtSectionselection;
    RelativeLayout layoutSection;
    TextView txtSectionTitale;
    private TeacherListClassworkAdapter classAdapter;
    String testrClassname,testrSectionName;
    /**
     * Shared by both reload methods, each of which closes it once its rows are copied.
     */
    Cursor cursor;
    /**
     * Reused by the classwork and section writers; it is cleared after every insert or update so
     * one row's values never carry into the next.
     */
    ContentValues contentValues;
    MyDbSource myDbSource;
    TextView txtDataAlret;
    String loginSchoolid;
    CoordinatorLayout coordinatorLayout;
    Drawable icForwrd;
    /**
     * Id of the row last long-pressed; classWorkItemdelate reads it both for the request body and
     * for the local delete.
     */
    int ClassworkId;

    /**
     * Item last tapped or long-pressed, kept so the click handlers can pass it on or read its id.
     */
    public TeacherListClassworkObject teacherListClassworkObject;
    public SQLiteDatabase db;
    public SqliteHelper dbHelper;

    /**
     * Reads the launch extras, binds views and wires the list's tap and long-press handlers; no
     * data is loaded here, so the list stays empty until a section is chosen.
     */
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View root = layoutInflater.inflate(R.layout.list_teacher_classworkfragment, viewGroup, false);
        final Activity activity = getActivity();
        myDbSource = new MyDbSource(activity);
        contentValues = new ContentValues();
        intent = activity.getIntent();
        // The host intent must carry extras, or getExtras() is null and this line throws; a
        // missing teClassid key yields 0 from getInt.
        teacher_id = intent.getExtras().getString("teacher_id");
        teacheName = intent.getExtras().getString("teacher_name");
        teClassid = intent.getExtras().getInt("teClassid");
        testrClassname = intent.getExtras().getString("CalssName");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        coordinatorLayout = (CoordinatorLayout) root.findViewById(R.id.coordinatorLayout);
        // Spinner icon placed at the end of the section label once a section has been picked.
        icForwrd = activity.getResources().getDrawable(R.drawable.ic_cir_spinner);
        txtSectionselection = (TextView) root.findViewById(R.id.txt_section_selection);
        txtSectionselection.setOnClickListener(this);
        txtSectionselection.setTypeface(AppController.tazRegular);
        txtSectionTitale = (TextView) root.findViewById(R.id.txt_section_selct);
        txtSectionTitale.setTypeface(AppController.tazRegular);
        txtSectionTitale.setOnClickListener(this);
        layoutSection = (RelativeLayout) root.findViewById(R.id.layout_seaction);
        layoutSection.setOnClickListener(this);
        fabClasswAdd = (TextView) root.findViewById(R.id.fab_classwork_add);
        txtDataAlret = (TextView) root.findViewById(R.id.txt_Class_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);
        fabClasswAdd.setTypeface(AppController.tazRegular);
        fabClasswAdd.setOnClickListener(this);
        lstclassWork = (ListView) root.findViewById(R.id.lst_classwork);
        lstclassWork.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));
        // The adapter wraps clssworklistItems itself, so later reloads show up after
        // notifyDataSetChanged without building a new adapter.
        classAdapter = new TeacherListClassworkAdapter(getActivity(), clssworklistItems);
        lstclassWork.setAdapter(classAdapter);
        lstclassWork.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail screen with the tapped item passed under the "Classobj" extra.
                teacherListClassworkObject = (TeacherListClassworkObject) lstclassWork.getItemAtPosition(position);
                intent = new Intent(activity, ViewClassworkDetailActivity.class);
                intent.putExtra("Classobj", teacherListClassworkObject);
                activity.startActivity(intent);
            }
        });

        lstclassWork.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int index, long id) {
                teacherListClassworkObject = (TeacherListClassworkObject) lstclassWork.getItemAtPosition(index);
                // Stored in a field because the confirm handler and the later server reply both
                // read it after this method returns.
                ClassworkId =  teacherListClassworkObject.getClassworkId();
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alterdialogbox_comon_for_app);
                TextView textView = (TextView) dialog.findViewById(R.id.txt_alter_title);
                textView.setTypeface(AppController.tazRegular);
                textView.setText(getActivity().getResources().getString(R.string.str_remove_list_row));
                TextView textView2 = (TextView) dialog.findViewById(R.id.txt_nagative);
                textView2.setTypeface(AppController.tazRegular);
                textView2.setText(getActivity().getResources().getString(R.string.str_no));
                TextView textView3 = (TextView) dialog.findViewById(R.id.txt_positive);
                textView3.setTypeface(AppController.tazRegular);
                textView3.setText(getActivity().getResources().getString(R.string.str_yes));
                textView2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                // Confirm handler: dismisses the dialog and, only when a network is up or coming
                // up, starts the removal.
                textView3.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                        {
                            if(isInternetOnis()){
                                // The request is queued first, then the row is dropped from the
                                // list right away by the index captured at long press; if the
                                // server refuses or the call fails, the reply reloads the list
                                // from the table and the row reappears.
                                classWorkItemdelate();
                                TeacherListClasswork.this.clssworklistItems.remove(index);
                                classAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
                dialog.show();
                // Returning true consumes the long press, so the tap handler does not also open
                // the detail screen.
                return true;
            }
        });


        return root;
    }

    /**
     * Fetches classwork for teClassid and teSectionid, stores it in the classlist table and
     * rebuilds the visible list from that table.
     */
    private void getclassList() {
        Utils.showProgress(getActivity(), getActivity().getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();
        try {
            // Request body: class id, chosen section id and the school id from the launch extras.
            jsonObject.put(AppConfigApi.strClssId, teClassid);
            jsonObject.put(AppConfigApi.strSectionId, teSectionid);
            jsonObject.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(
                Request.Method.POST, AppConfigApi.strGetclassworkList, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        JSONArray jsonArray = new JSONArray();
                       try {
                        // A "response" value of "false" shows the empty-data notice; a reply with
                        // no "response" key throws here and the outer catch skips everything,
                        // leaving the list as it was.
                        if (response.getString("response").equalsIgnoreCase("false")) {
                            txtDataAlret.setVisibility(View.VISIBLE);
                        }
                        if (response.has("response")) {
                            // When the value is the string "false", getJSONArray throws, so the
                            // outer catch is reached, nothing is stored or reloaded, and the list
                            // stays as cleared by the section pick.
                            jsonArray = response.getJSONArray("response");
                              }
                        // The delete call on classlist runs before any of the returned rows are
                        // written.
                        myDbSource.delete("classlist");
                                // An empty array stores nothing and goes straight to the else
                                // branch, which reloads whatever the table holds for this class
                                // and section.
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        try {
                                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                            Utils.Log("classwork ::::" + jsonObject1);
                                            // Every field is read with getString, so a missing key
                                            // throws; the inner catch logs it and only that row is
                                            // skipped.
                                            String classwoksid = jsonObject1.getString("classworks_id");
                                            String date = jsonObject1.getString("classworkate");
                                            String defccription = jsonObject1.getString("classworks_desc");
                                            String className = jsonObject1.getString("class_name");
                                            String classId = jsonObject1.getString("class_id");
                                            String subject_Id = jsonObject1.getString("subject_id");
                                            String sactionid = jsonObject1.getString("section_id");
                                            String teacherid = jsonObject1.getString("teacher_id");
                                            String teacherSubject = jsonObject1.getString("subject_name");
                                            String teacherName = jsonObject1.getString("teacher_name");
                                            String imagepath = jsonObject1.getString("attached_file");
                                            String nptifactionid = jsonObject1.getString("gcm_id");
                                            String filetype = jsonObject1.getString("file_type");
                                            // A row with an empty date is neither stored nor
                                            // reloaded.
                                            if (date != null && !date.isEmpty()) {
                                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                Date dateobj = null;
                                                try {
                                                    // An unparseable date skips the row through
                                                    // continue, before anything has been put into
                                                    // contentValues.
                                                    dateobj = format.parse(date);
                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                    continue;
                                                }
                                                Calendar cal = Calendar.getInstance();
                                                cal.setTime(dateobj);
                                                // The server text in "yyyy-MM-dd HH:mm:ss" form is
                                                // rewritten as "dd-MM-yyyy", and the day of month
                                                // ("dd") and the short month name ("MMM", in the
                                                // device's default locale) are kept separately.
                                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                                                date = dateFormat.format(cal.getTime());
                                                SimpleDateFormat monthFormat = new SimpleDateFormat("MMM");
                                                SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
                                                String mounthDate = monthFormat.format(cal.getTime());
                                                String dateMonth = dayFormat.format(cal.getTime());
                                                contentValues.put("classworks_id", classwoksid);
                                                contentValues.put("teacher_name", teacherName);
                                                contentValues.put("classworkdate", date);
                                                contentValues.put("subject_name", teacherSubject);
                                                contentValues.put("classworks_desc", defccription);
                                                contentValues.put("classwork_file_type", filetype);
                                                contentValues.put("attached_file", imagepath);
                                                contentValues.put("classwork_date_mounth", dateMonth);
                                                contentValues.put("classwork_mounth", mounthDate);
                                                // Rows are stored under the fragment's own class and
                                                // section ids, not the reply's class_id and
                                                // section_id, so SaveclassworkList's filter always
                                                // matches them.
                                                contentValues.put("classworks_class_id", teClassid);
                                                contentValues.put("classworks_section_id", teSectionid);
                                                contentValues.put("classworks_class_name", className);
                                                // sqlEscapeString quotes the id, so the id text
                                                // cannot alter the query.
                                                String selectQuery = "select * from classlist" +
                                                        " WHERE  classworks_id = " + DatabaseUtils.sqlEscapeString(classwoksid);
                                                Cursor c = myDbSource.getQueryResult(selectQuery);
                                                // Insert or update keyed on classworks_id: an unseen
                                                // id is inserted and a known one is overwritten in
                                                // place.
                                                if (c.getCount() <= 0) {
                                                    myDbSource.insert("classlist", null, contentValues);
                                                    contentValues.clear();
                                                } else {
                                                    myDbSource.update("classlist", contentValues,
                                                            "classworks_id = " + DatabaseUtils.sqlEscapeString(classwoksid));
                                                    contentValues.clear();
                                                }
                                                c.close();
                                                // The list is rebuilt from the table after each
                                                // stored row, so the last rebuild in the loop
                                                // reflects all rows written.
                                                SaveclassworkList();
                                            }
                                        } catch (JSONException e) {
                                            Utils.Log("JSON Parsing error: " + e.getMessage());
                                        }

                                    }
                                    classAdapter.notifyDataSetChanged();
                                } else {
                                    SaveclassworkList();
                                    classAdapter.notifyDataSetChanged();
                                }
                            }catch (JSONException e) {
                                e.printStackTrace();
                            }
                            }
                                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure, the stored rows for the current class and section are shown,
                        // then isInternetOn picks either the try-again dialog or the no-connection
                        // Snackbar.
                        Utils.dismissProgress();
                        SaveclassworkList();
                        classAdapter.notifyDataSetChanged();
                        isInternetOn();

                    }
                }
        ) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Asks AppController to cancel any pending request under the same tag before queueing this
        // one, so a quick second section pick does not queue two fetches.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getClasswork);
        AppController.getInstance().addToRequestQueue(jsObjRequest, RequestQueue.getClasswork);
    }

    /**
     * Sends a removal request for ClassworkId. On a response with status "true", the local row is
     * deleted and the list is reloaded. On failure, the list is reloaded from the unchanged table.
     */
    public void classWorkItemdelate() {
        Utils.showProgress(getActivity(), getActivity().getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();
        try {
            // Request body: the row id, a removal type string taken from resources, and the school
            // id.
            jsonObject.put(AppConfigApi.strremoveClassworkId, ClassworkId);
            jsonObject.put(AppConfigApi.strRemoveType, getActivity().getResources().getString(R.string.str_remove_classwork));
            jsonObject.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(
                Request.Method.POST, AppConfigApi.strRemovelistItem, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        if (response != null) {
                            try {
                                // A reply without "status" or "msg" throws and is only printed, so
                                // nothing is reloaded and the row removed from the list stays
                                // hidden until the next reload.
                                String status = response.getString("status");
                                String message = response.getString("msg");
                                // A failure status keeps the row: the list is reloaded from the table.
                                if (!status.equals("true")) {
                                    SaveclassworkList();
                                    classAdapter.notifyDataSetChanged();
                                    UploadFaiedalterDailogMsg();
                                    return;
                                }
                                    // ClassworkId is an int, so it goes into the clause unquoted;
                                    // for ClassworkId 42 the clause reads "classworks_id= 42".
                                    String whereClause = "classworks_id= " + ClassworkId;
                                    myDbSource.deleteWithWhere("classlist",whereClause);
                                    SaveclassworkList();
                                    classAdapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Utils.dismissProgress();
                        // A transport error reloads from the unchanged table, which brings back
                        // the row that the confirm handler removed.
                        SaveclassworkList();
                        classAdapter.notifyDataSetChanged();
                        isInternetOn();

                    }
                }
        ) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Same cancel-then-queue pattern as the list fetch, under the removeListItem tag.
        AppController.getInstance().cancelPendingRequests(RequestQueue.removeListItem);
        AppController.getInstance().addToRequestQueue(jsObjRequest, RequestQueue.removeListItem);

    }


    /**
     * Rebuilds clssworklistItems from the classlist table for the current class and section,
     * newest id first, and toggles the empty-data notice.
     */
    public void SaveclassworkList() {
        // Both ids are written as quoted literals; with teClassid 3 and teSectionid 0 the clause
        // reads "classworks_class_id = '3' AND classworks_section_id = '0'".
        String selectQuery = "SELECT * FROM classlist"
                + " WHERE classworks_class_id"
                + " = '" + teClassid
                + "' "
                +" AND classworks_section_id"
                + " = '" + teSectionid
                + "'"
                + " ORDER BY classworks_id DESC";
        cursor = myDbSource.getQueryResult(selectQuery);
        // Cleared before the cursor is read, so an empty result leaves an empty list rather than
        // stale rows.
        clssworklistItems.clear();
        if (cursor.moveToFirst()) {
            do {
                TeacherListClassworkObject classworkObject = new TeacherListClassworkObject();
                classworkObject.setClassworkId(cursor.getInt(cursor.getColumnIndex("classworks_id")));
                classworkObject.setClassworkSectionId(cursor.getInt(cursor.getColumnIndex("classworks_section_id")));
                classworkObject.setClassworkClassId(cursor.getInt(cursor.getColumnIndex("classworks_class_id")));
                classworkObject.setSubject(cursor.getString(cursor.getColumnIndex("subject_name")));
                classworkObject.setDate(cursor.getString(cursor.getColumnIndex("classworkdate")));
                classworkObject.setDecription(cursor.getString(cursor.getColumnIndex("classworks_desc")));
                classworkObject.setTeachername(cursor.getString(cursor.getColumnIndex("teacher_name")));
                classworkObject.setImagePath(cursor.getString(cursor.getColumnIndex("attached_file")));
                classworkObject.setFiletype(cursor.getString(cursor.getColumnIndex("classwork_file_type")));
                classworkObject.setClassworkDate(cursor.getString(cursor.getColumnIndex("classwork_date_mounth")));
                classworkObject.setClassworkmounth(cursor.getString(cursor.getColumnIndex("classwork_mounth")));
                classworkObject.setClassworkClassname(cursor.getString(cursor.getColumnIndex("classworks_class_name")));
                clssworklistItems.add(classworkObject);
            } while (cursor.moveToNext());
        }
        // Closed here because the next reload reassigns the shared cursor field.
        cursor.close();
        int slistdata = clssworklistItems.size();
        // The notice is hidden only while at least one row is listed.
        if(slistdata > 0)
        {
            txtDataAlret.setVisibility(View.GONE);
        }else{
            txtDataAlret.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Single click handler for the views registered in onCreateView, told apart by reference
     * comparison.
     */
    @Override
    public void onClick(View v) {
        if (v == fabClasswAdd) {
            // Fades the add button, then starts the add screen for a result with the same extras
            // this screen received.
            animFadein = AnimationUtils.loadAnimation(getActivity().getApplicationContext(),
                    R.anim.fade_in);
            fabClasswAdd.startAnimation(animFadein);
            intent = new Intent(getActivity(), TeacherAddClassworkActivity.class);
            intent.putExtra("teacher_id", teacher_id);
            intent.putExtra("teacher_name", teacheName);
            intent.putExtra("teClassid",teClassid);
            intent.putExtra("CalssName",testrClassname);
            intent.putExtra("loginSchoolid",loginSchoolid);
            startActivityForResult(intent, ENTER_DATA_REQUEST_CODE);
        } else if (v == layoutSection) {
        } else if (v == txtSectionselection) {
            // The section row and title are made unclickable before the section fetch starts.
            layoutSection.setClickable(false);
            txtSectionTitale.setClickable(false);
            getSectionList();


        }else if (v == txtSectionTitale) {

        }
    }

    /**
     * Builds a fresh list dialog over the shared sectionlist; tapping a section sets it as current
     * and reloads classwork.
     */
    private void showDialogSectionlist() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.alterdialog_sectionlist, null);
        final ListView listSection = (ListView) dialoglayout.findViewById(R.id.lst_sectionlist_data);
        // A new adapter is made on each open, but it wraps the same sectionlist, which
        // getSectionList fills after the dialog is shown.
        schoolSectionListAdapter = new SchoolListSectionAdapter(getActivity(), sectionlist);
        listSection.setAdapter(schoolSectionListAdapter);
        listSection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                schoolListOfSectionObject = (SchoolListOfSectionObject) listSection.getItemAtPosition(position);
                TextView txtSection = (TextView) view.findViewById(R.id.txt_section_name);
                // teSectionid must be set before getclassList runs, because both the request and
                // the later table filter read it.
                teSectionid = TeacherListClasswork.this.schoolListOfSectionObject.getSectionId();
                testrSectionName  = TeacherListClasswork.this.schoolListOfSectionObject.getSectionName();
                // Colors the tapped row green just before the dialog is dismissed.
                txtSection.setTextColor(getActivity().getResources().getColor(R.color.app_green));
                dialog.dismiss();
                txtSectionselection.setTextColor(getActivity().getResources().getColor(R.color.black));
                txtSectionselection.setText( testrSectionName);
                txtSectionselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);
                // The old section's rows are cleared at once, so they do not stay on screen while
                // the new fetch is pending.
                clssworklistItems.clear();
                classAdapter.notifyDataSetChanged();
                getclassList();
            }
        });
        TextView txtClose = (TextView) dialoglayout.findViewById(R.id.txt_dialog_close);
        txtClose.setTypeface(AppController.tazRegular);
        txtClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialoglayout);
        dialog.show();
    }

    /**
     * Posts the class id and teacher id, stores the returned sections in the section table and
     * shows them in the section dialog.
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
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(
                Request.Method.POST, AppConfigApi.strGetSatnderdList, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        // Skips all UI work when the fragment is no longer attached, because every
                        // step below needs the activity.
                        if (getActivity() == null) {
                            return;
                        }
                        // The dialog opens before parsing; its rows appear once sectionlist is
                        // refilled and notifyDataSetChanged runs.
                        showDialogSectionlist();
                        JSONArray jsonArray = new JSONArray();
                        int section_id, class_id;
                        String section_name, section_alies;
                        try {
                            // On "false", no array is read and nothing is deleted or stored, so
                            // the dialog shows whatever sectionlist already held.
                            if (!response.getString("response").equalsIgnoreCase("false")) {

                                jsonArray = response.getJSONArray("response");
                                // The delete call on the section table runs only when an array is
                                // about to be stored.
                                myDbSource.delete("section");

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                try {
                                    // Get Object for each JSON node.
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                    // getInt throws on a missing or non-numeric id, and the empty
                                    // catch skips that section only.
                                    section_id = jsonObject1.getInt("section_id");
                                    class_id = jsonObject1.getInt("class_id");
                                    section_alies = jsonObject1.getString("section_alies");
                                    section_name = jsonObject1.getString("section_name");
                                    contentValues.put("section_id", section_id);
                                    contentValues.put("section_name", section_name);
                                    contentValues.put("section_alies", section_alies);
                                    contentValues.put("class_id", class_id);
                                    // Each section is stored with the current teacher's id
                                    // alongside the reply's fields.
                                    contentValues.put("section_teacher_id", teacher_id);
                                    // Insert or update keyed on section_id, mirroring the
                                    // classwork upsert.
                                    String selectQuery = "select * from section" +
                                            " WHERE  section_id = '" + section_id + "'";
                                    Cursor c = myDbSource.getQueryResult(selectQuery);
                                    if (c.getCount() <= 0) {
                                        myDbSource.insert("section", null, contentValues);
                                        contentValues.clear();
                                    } else {
                                        myDbSource.update("section", contentValues,
                                                "section_id = '" + section_id + "'");
                                        contentValues.clear();
                                    }
                                    c.close();
                                    Savesectionlist();
                                } catch (JSONException e) {
                                }
                            }
                            // Runs only for a non-empty array; after the loop, sectionlist holds
                            // everything read back from the table.
                            schoolSectionListAdapter.notifyDataSetChanged();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // isInternetOn runs before the attachment check; when detached it returns
                        // at once without showing anything.
                        Utils.dismissProgress();
                        isInternetOn();
                        if (getActivity() == null) {
                            return;
                        }
                        // On failure, the dialog is filled from sections stored by earlier
                        // fetches.
                        showDialogSectionlist();
                        Savesectionlist();
                        schoolSectionListAdapter.notifyDataSetChanged();
                    }
                }
        ) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        AppController.getInstance().cancelPendingRequests(RequestQueue.getSectionList);
        AppController.getInstance().addToRequestQueue(jsObjRequest, RequestQueue.getSectionList);
    }


    /**
     * Refills sectionlist with every stored section, highest section_id first; rows are not
     * filtered by class or teacher.
     */
    private void Savesectionlist() {
        String selectQuery = "SELECT * FROM section ORDER BY section_id DESC";
        cursor = myDbSource.getQueryResult(selectQuery);
        sectionlist.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfSectionObject sectionObject = new SchoolListOfSectionObject();
                sectionObject.setSectionId(cursor.getInt(cursor.getColumnIndex("section_id")));
                sectionObject.setSectionName(cursor.getString(cursor.getColumnIndex("section_name")));
                sectionObject.setClassId(cursor.getInt(cursor.getColumnIndex("class_id")));
                sectionObject.setSectionAlies(cursor.getString(cursor.getColumnIndex("section_alies")));
                sectionObject.setSectionTeacherId(cursor.getInt(cursor.getColumnIndex("section_teacher_id")));
                sectionlist.add(sectionObject);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * The toolbar home item closes the host activity; any other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles the add screen's result by putting the new item at the top of the list, matching the
     * newest-first order of SaveclassworkList.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The add screen must return a data Intent along with RESULT_OK, since data is read
        // without a null check.
        if (resultCode == Activity.RESULT_OK  && requestCode == ENTER_DATA_REQUEST_CODE)  {
            if (data.hasExtra("object")) {
                TeacherListClassworkObject object = (TeacherListClassworkObject) data.getSerializableExtra("object");
                // The item is shown but not written to the classlist table here, so a later reload
                // shows only what the table holds.
                clssworklistItems.add(0, object);
                classAdapter.notifyDataSetChanged();
                int slistdata = clssworklistItems.size();
                if(slistdata > 0)
                {
                    txtDataAlret.setVisibility(View.GONE);
                }else{
                    txtDataAlret.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * Called from the error listeners: with a network connected or connecting, shows the try-again
     * dialog and returns true; otherwise may show the no-connection Snackbar and returns false.
     */
    public final boolean isInternetOn() {
        // get Connectivity Manager object to check connection
        if (getActivity() == null) {
            // A detached fragment reports true and shows nothing, because every message below
            // needs the activity.
            return true;
        } else {
            ConnectivityManager connec = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

            // Check for network connections
            if (stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTED ||
                    stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTING ||
                    stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTING ||
                    stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTED) {
                // Skips the dialog while the activity is finishing, since it could not be shown
                // there.
                if (!getActivity().isFinishing()) {

                    UploadFaiedalterDailogMsg();
                }
                return true;
            } else if (
                    stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.DISCONNECTED ||
                            stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.DISCONNECTED) {

                Snackbar();

            }
            return false;
        }
    }

    /**
     * Same connectivity test without the try-again dialog, used to gate the removal: true lets it
     * proceed, false leaves the list untouched.
     */
    public final boolean isInternetOnis() {
        // get Connectivity Manager object to check connection
        if (getActivity() == null) {
            return true;
        } else {
            ConnectivityManager connec = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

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

            }
            return false;
        }
    }

    /**
     * Generic "try again" alert, shown when the server refuses a removal and when a request fails
     * while a network is up.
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
     * Maps a null NetworkInfo to UNKNOWN so the callers can compare states without their own null
     * checks.
     */
    private static NetworkInfo.State stateOf(NetworkInfo info) {
        return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
    }

    /**
     * Shows the long no-connection Snackbar on coordinatorLayout with a Retry action and recolored
     * action and message text; the fragment must be attached, because getActivity() is used for
     * every resource.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getActivity().getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getActivity().getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        snackbar.setActionTextColor(getActivity().getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        // Looks up the Snackbar's message text view by the snackbar_text id so its color can be
        // changed.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getActivity().getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

}
