/*
 * Shows the homework a teacher has posted for one class section and keeps a local copy in the
 * homelist and section tables. onCreateView reads the teacher, class and school ids from the host
 * activity's intent and wires the views. The list stays empty until a section is picked. Tapping
 * the section label calls getSectionList, which opens showDialogSectionlist and fills it from the
 * server or the section table. Picking a section sets teSectionid and calls gethomeworkList, which
 * upserts rows into homelist and rebuilds the visible list through SavehomeworkList. A long press
 * deletes through homeworlItemdelate, and the add button starts another activity whose returned
 * object is put at the top of the list. Failed requests fall back to the cached table, and
 * isInternetOn then shows either a failure dialog or a no-connection snackbar.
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
import com.minofen.activity.TeacherAddHomeworkActivity;
import com.minofen.activity.ViewHomeWorkDetailActivity;
import com.minofen.adapter.SchoolListSectionAdapter;
import com.minofen.adapter.TeacherListHomeworkAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.helper.MyDbSource;
import com.minofen.helper.SqliteHelper;
import com.minofen.objects.SchoolListOfSectionObject;
import com.minofen.objects.TeacherListHomeworkObject;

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

/**
 * <h1>TeacherHomework List</h1>
 * This list show teacher add homeWork list for teacher.
 */


public class TeacherListHomework extends Fragment implements View.OnClickListener {


    /**
     * Filled from the host activity's intent extras in onCreateView and passed on unchanged to the
     * add-homework activity in onClick.
     */
    String teacher_id,teacheName;
    /**
     * teClassid comes from the intent. teSectionid keeps its default of 0 until a section is
     * picked in the dialog, and both ids go into every homework request and filter. homworkId
     * holds the id of the last long-pressed row, which the delete request reads.
     */
    int teClassid,teSectionid,homworkId;
    String loginSchoolid;
    String testrClassname,testrSectionName;

    ListView lsthomework;
    RelativeLayout layoutSection;
    Drawable icForwrd;
    TextView txtSectionselection,txtSectionTitale;
    TextView txtDataAlret,fabHomwAdd;
    Animation animFadein;
    Intent intent;
    /**
     * Shared by SavehomeworkList and Savesectionlist; each reassigns and closes it before
     * returning.
     */
    Cursor cursor;
    /**
     * One instance is reused by both the homework and the section upsert loops; each row's values
     * are put, written, then cleared so no column carries over to the next row.
     */
    ContentValues contentValues;
    /**
     * Must match the request code checked in onActivityResult, or the new homework is never put
     * into the list.
     */
    private static final int ENTER_DATA_REQUEST_CODE=1;
    MyDbSource myDbSource;
    CoordinatorLayout coordinatorLayout;
    public SqliteHelper dbHelper;
    public TeacherListHomeworkObject teacherListHomeworkObject;
    private TeacherListHomeworkAdapter homeAdapter;
    /**
     * Backs homeAdapter. Every change in this fragment clears, adds to or removes from this same
     * list and then calls notifyDataSetChanged.
     */
    private List<TeacherListHomeworkObject> homeworklistItems = new ArrayList<>();
    /**
     * Filled by Savesectionlist and shown by the adapter built in showDialogSectionlist.
     */
    List<SchoolListOfSectionObject> sectionlist = new ArrayList<>();
    private SchoolListOfSectionObject schoolListOfSectionObject;
    SchoolListSectionAdapter schoolSectionListAdapter;


    /**
     * Only reads extras and sets up views and listeners here; no request is sent, so the homework
     * list stays empty until a section is chosen.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view=inflater.inflate(R.layout.list_teacher_homeworkfragment, container, false);
        final Activity activity=getActivity();
        myDbSource=new MyDbSource(activity);
        contentValues=new ContentValues();

        intent = activity.getIntent();
        teacher_id=intent.getExtras().getString("teacher_id");
        teacheName=intent.getExtras().getString("teacher_name");
        // Bundle.getInt gives 0 when the key is absent, so a missing class id silently becomes
        // class 0 in every query.
        teClassid= intent.getExtras().getInt("teClassid");
        testrClassname= intent.getExtras().getString("CalssName");
        loginSchoolid= intent.getExtras().getString("loginSchoolid");

        coordinatorLayout=(CoordinatorLayout) view.findViewById(R.id.coordinatorLayout);

        // Shown at the end of the section label once a section has been picked.
        icForwrd= activity.getResources().getDrawable(R.drawable.ic_cir_spinner);

        txtSectionselection =(TextView)view. findViewById(R.id.txt_section_selection);
        txtSectionselection.setOnClickListener(this);
        txtSectionselection.setTypeface(AppController.tazRegular);


        txtSectionTitale=(TextView)view. findViewById(R.id.txt_section_selct);
        txtSectionTitale.setTypeface(AppController.tazRegular);
        txtSectionTitale.setOnClickListener(this);

        layoutSection=(RelativeLayout)view. findViewById(R.id.layout_seaction);
        layoutSection.setOnClickListener(this);


        fabHomwAdd=(TextView)view. findViewById(R.id.fab_homework_add);
        fabHomwAdd.setOnClickListener(this);

        txtDataAlret=(TextView)view. findViewById(R.id.txt_HomeWork_Alret);
        fabHomwAdd.setTypeface(AppController.tazRegular);
        txtDataAlret.setTypeface(AppController.tazRegular);


        lsthomework = (ListView) view.findViewById(R.id.lst_homework);
        lsthomework.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));
        homeAdapter = new TeacherListHomeworkAdapter(getActivity(), homeworklistItems);
        lsthomework.setAdapter(homeAdapter);

        // A tap opens the detail screen and passes the tapped row's object under the extra
        // "Homeworkobj".
        lsthomework.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                teacherListHomeworkObject = (TeacherListHomeworkObject) lsthomework.getItemAtPosition(position);

                intent = new Intent(activity, ViewHomeWorkDetailActivity.class);
                intent.putExtra("Homeworkobj", teacherListHomeworkObject);
                activity.startActivity(intent);

            }
        });
        // A long press asks for confirmation before deleting the row.
        lsthomework.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final  int index, long id)
            {

                teacherListHomeworkObject = (TeacherListHomeworkObject) lsthomework.getItemAtPosition(index);
                // Stored in the field because homeworlItemdelate reads the id from there, not from
                // a parameter.
                homworkId=teacherListHomeworkObject.getHomeId();

                final Dialog dialog=new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setContentView(R.layout.alterdialogbox_comon_for_app);


                TextView txtAlterTitale=(TextView)dialog.findViewById(R.id.txt_alter_title);
                txtAlterTitale.setTypeface(AppController.tazRegular);
                txtAlterTitale.setText(getActivity().getResources().getString(R.string.str_remove_list_row));

                TextView txtnagative=(TextView)dialog.findViewById(R.id.txt_nagative);
                txtnagative.setTypeface(AppController.tazRegular);
                txtnagative.setText(getActivity().getResources().getString(R.string.str_no));

                TextView txtPositive=(TextView)dialog.findViewById(R.id.txt_positive);
                txtPositive.setTypeface(AppController.tazRegular);
                txtPositive.setText(getActivity().getResources().getString(R.string.str_yes));


                txtnagative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // The row is removed from the visible list at once, before the server answers. If
                // the reply reports failure or the request errors, the list is rebuilt from
                // homelist, which still holds the row, so it reappears.
                txtPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // With no connection, isInternetOnis shows the snackbar and returns false,
                        // so nothing is sent or removed.
                        if(isInternetOnis()) {
                            homeworlItemdelate();
                            homeworklistItems.remove(index);
                            homeAdapter.notifyDataSetChanged();
                        }
                    }
                });
                dialog.show();

                // Returning true consumes the long press, so the tap listener does not also open
                // the detail screen.
                return true;
            }
        });


        return  view;
    }


    /**<h>GetHomeworklist</h>
     * This method get Homework from Server
     */

    private void gethomeworkList(){

        Utils.showProgress(getActivity(), getActivity().getResources().getString(R.string.str_loader));

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put(AppConfigApi.strClssId,teClassid);
            jsonObject.put(AppConfigApi.strSectionId,teSectionid);
            jsonObject.put(AppConfigApi.strUserSchoolid,loginSchoolid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,AppConfigApi.strGethomeworkList,jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();

                        // Starts as an empty array, so a reply that yields no array takes the else
                        // branch below and shows only what the table holds.
                        JSONArray jsonArray=new JSONArray();

                        try {
                            // getString throws when "response" is absent. When the value is the
                            // string "false", the alert is shown and getJSONArray below throws.
                            // Either way the outer catch is reached before the table is touched,
                            // so the previous list stays on screen.
                            if(response.getString("response").equalsIgnoreCase("false")){
                                txtDataAlret.setVisibility(View.VISIBLE);
                            }
                            if(response.has("response"))
                            {
                                jsonArray=response.getJSONArray("response");
                            }

                            // Reached only when "response" held an array; it runs once, before the
                            // loop writes any row.
                            myDbSource.delete("homelist");
                            if(jsonArray.length()>0) {

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Each entry has its own try, so one malformed entry is
                                    // skipped without losing the ones after it.
                                    try {

                                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                                        int homework_id = jsonObject.getInt("homework_id");
                                        String date_ = jsonObject.getString("homeworkate");
                                        String des_ = jsonObject.getString("homeworks_desc");
                                        String subject_name_ = jsonObject.getString("subject_name");
                                        String clsaa_name_ = jsonObject.getString("class_name");
                                        // These results are not kept, but each getString still
                                        // throws when its key is missing. An entry lacking any of
                                        // these keys is therefore skipped by the inner catch.
                                        jsonObject.getString("class_id");
                                        jsonObject.getString("section_id");
                                        jsonObject.getString("subject_id");
                                        jsonObject.getString("teacher_id");
                                        String teacher_name_ = jsonObject.getString("teacher_name");

                                        jsonObject.getString("gcm_id");
                                        String attached_file_ = jsonObject.getString("attached_file");
                                        String file_type_ = jsonObject.getString("file_type");

                                        // entries without a date are not stored
                                        if (date_ == null || date_.isEmpty()) {
                                            continue;
                                        }
                                        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        Date dte = null;
                                        try {
                                            // The server date must match yyyy-MM-dd HH:mm:ss; one
                                            // that does not parse skips the entry instead of
                                            // storing a row without a date.
                                            dte = fmt.parse(date_);
                                            Utils.Log("Dte ::::::"  + dte);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                            continue;
                                        }
                                        Calendar calander = Calendar.getInstance();
                                        calander.setTime(dte);
                                        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                                        // Stored as dd-MM-yyyy. The MMM and dd values below are
                                        // the abbreviated month name in the device's default
                                        // locale and the two-digit day, kept in separate columns.
                                        String date = df.format(calander.getTime());

                                        SimpleDateFormat monthDate = new SimpleDateFormat("MMM");
                                        SimpleDateFormat dateDate = new SimpleDateFormat("dd");

                                        String HomeworkMounth = monthDate.format(calander.getTime());
                                        String HomeworkDateMounth = dateDate.format(calander.getTime());

                                        contentValues.put("homework_id", homework_id);
                                        contentValues.put("teacher_name", teacher_name_);
                                        contentValues.put("subject_name", subject_name_);
                                        contentValues.put("homework_class_name", clsaa_name_);

                                        contentValues.put("homeworks_desc", des_);
                                        contentValues.put("homeworkdate", date);


                                        contentValues.put("homewoek_file_type", file_type_);
                                        contentValues.put("attached_file", attached_file_);

                                        contentValues.put("homework_date_mounth", HomeworkDateMounth);
                                        contentValues.put("homework_mounth", HomeworkMounth);

                                        // Class and section come from the fragment's current
                                        // selection, not from the entry, so SavehomeworkList's
                                        // filter always matches the rows written here.
                                        contentValues.put("homework_class_id", teClassid);
                                        contentValues.put("homework_section_id", teSectionid);

                                        // This is an upsert keyed by homework_id. With teClassid 3
                                        // and homework_id 12, the query counts rows with
                                        // homework_id '12'; a count of 0 inserts, anything else
                                        // updates those rows.
                                        String selectQuery = "select * from homelist WHERE  homework_id = '" + homework_id + "'";
                                        Cursor countCursor = myDbSource.getQueryResult(selectQuery);
                                        int homeworkCount = countCursor.getCount();
                                        countCursor.close();
                                        if (homeworkCount <= 0) {
                                            myDbSource.insert("homelist", null, contentValues);
                                            contentValues.clear();

                                        } else {
                                            myDbSource.update("homelist", contentValues, "homework_id = '" + homework_id + "'");
                                            contentValues.clear();
                                        }
                                        // Rebuilds the whole list after every entry; the adapter
                                        // is notified only once, after the loop.
                                        SavehomeworkList();
                                    } catch (JSONException e) {
                                        // a malformed entry is skipped
                                    }
                                }
                                homeAdapter.notifyDataSetChanged();
                            } else {
                                // An empty array still rebuilds from the table, which shows the
                                // empty-data alert when no row matches.
                                SavehomeworkList();
                                homeAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // On a network or server error the cached rows for this section are shown.
            // isInternetOn then decides between the failure dialog and the no-connection snackbar.
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();

                SavehomeworkList();
                homeAdapter.notifyDataSetChanged();
                isInternetOn();
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }


        };
        // The same id goes to cancelPendingRequests and addToRequestQueue, so each list request is
        // paired with any earlier one filed under 5.
        int requesIdLisst=5;
        AppController.getInstance().cancelPendingRequests(requesIdLisst);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest,requesIdLisst);
    }
    /**
     * Sends the delete for the homework chosen by the last long press. On a reply holding status
     * "true" and msg, it removes that row from homelist and reloads the list.
     */
    public void homeworlItemdelate(){

        Utils.showProgress(getActivity(), getActivity().getResources().getString(R.string.str_loader));

        JSONObject jsonObject = new JSONObject();
        try {

            // homworkId must already be set by a long press; this method takes no id of its own.
            jsonObject.put(AppConfigApi.strremoveHomeworkId, homworkId);
            jsonObject.put(AppConfigApi.strRemoveType, getActivity().getResources().getString(R.string.str_remove_homework));
            jsonObject.put(AppConfigApi.strUserSchoolid, loginSchoolid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,AppConfigApi.strRemovelistItem,jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        if(response!=null) {
                            try {
                                String status = response.getString("status");
                                // The value is not used, but a reply without msg throws here and
                                // reaches the catch. In that case neither the table nor the list
                                // is refreshed.
                                response.getString("msg");
                                // A failure status keeps the row: the list is reloaded from the table.
                                if (!status.equals("true")) {
                                    SavehomeworkList();
                                    homeAdapter.notifyDataSetChanged();
                                    UploadFaiedalterDailogMsg();
                                    return;
                                }

                                // The where clause is built from the int id, for example
                                // "homework_id= 12".
                                String resID = "homework_id= " + homworkId;
                                myDbSource.deleteWithWhere("homelist", resID);

                                // The row was already dropped from the list at long-press time.
                                // Rebuilding from the table after the table delete keeps both in
                                // step.
                                SavehomeworkList();
                                homeAdapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }




                    }
                }, new Response.ErrorListener() {
            // A failed request rebuilds from homelist, where the row was never deleted, so the
            // locally removed row comes back.
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();

                SavehomeworkList();
                homeAdapter.notifyDataSetChanged();
                isInternetOn();
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }


        };
        // Uses its own id, 43, so cancelling a pending delete does not touch list requests filed
        // under 5 or section requests filed under 3.
        int requesIdDzlt=43;
        AppController.getInstance().cancelPendingRequests(requesIdDzlt);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest,requesIdDzlt);

    }


    /**
     * Rebuilds homeworklistItems from homelist rows that match the current class and section,
     * highest homework_id first, and shows the empty alert when none match. Callers must notify
     * the adapter themselves. With teClassid 3 and teSectionid 7, only rows with homework_class_id
     * '3' and homework_section_id '7' are read.
     */
    private void SavehomeworkList() {

        String selectQ = "SELECT * FROM homelist WHERE homework_class_id = '"+teClassid+"'  AND homework_section_id = '"+teSectionid+"' ORDER BY homework_id DESC";
        cursor = myDbSource.getQueryResult(selectQ);
        homeworklistItems.clear();
        if (cursor.moveToFirst()) {
            do {
                TeacherListHomeworkObject teacherListHomeworkObject = new TeacherListHomeworkObject();
                teacherListHomeworkObject.setHomeId(cursor.getInt(cursor.getColumnIndex("homework_id")));
                teacherListHomeworkObject.setSubject(cursor.getString(cursor.getColumnIndex("subject_name")));
                teacherListHomeworkObject.setHomeworkClassname(cursor.getString(cursor.getColumnIndex("homework_class_name")));
                teacherListHomeworkObject.setDate(cursor.getString(cursor.getColumnIndex("homeworkdate")));
                teacherListHomeworkObject.setDecription(cursor.getString(cursor.getColumnIndex("homeworks_desc")));
                teacherListHomeworkObject.setTeachername(cursor.getString(cursor.getColumnIndex("teacher_name")));
                teacherListHomeworkObject.setImagePath(cursor.getString(cursor.getColumnIndex("attached_file")));
                teacherListHomeworkObject.setFiletype(cursor.getString(cursor.getColumnIndex("homewoek_file_type")));
                // download_pdf is not among the columns gethomeworkList writes, so its value is
                // whatever the table already holds for that row.
                teacherListHomeworkObject.setDownloadPdf(cursor.getString(cursor.getColumnIndex("download_pdf")));
                teacherListHomeworkObject.setHomeworkDate(cursor.getString(cursor.getColumnIndex("homework_date_mounth")));
                teacherListHomeworkObject.setHomeworkMounth(cursor.getString(cursor.getColumnIndex("homework_mounth")));
                teacherListHomeworkObject.setHomeworkclassId(cursor.getInt(cursor.getColumnIndex("homework_class_id")));
                teacherListHomeworkObject.setHomeworkSectionId(cursor.getInt(cursor.getColumnIndex("homework_section_id")));



                homeworklistItems.add(teacherListHomeworkObject);

            } while (cursor.moveToNext());

        }
        cursor.close();
        // The alert is hidden only when at least one row matched, so picking a section with no
        // cached homework shows it.
        if(homeworklistItems.size()>0){
            txtDataAlret.setVisibility(View.GONE);
        }else {
            txtDataAlret.setVisibility(View.VISIBLE);
        }
    }
/**
 * Handles the add button and the section label. txtSectionTitale and layoutSection also use this
 * listener, but a tap on them matches no branch that does anything.
 */
@Override
    public void onClick(View v) {

    if(v==fabHomwAdd){

        animFadein = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fade_in);
        fabHomwAdd.startAnimation(animFadein);

        // The add screen gets the same extras this fragment received, and its result comes back
        // through onActivityResult with ENTER_DATA_REQUEST_CODE.
        intent=new Intent(getActivity(), TeacherAddHomeworkActivity.class);

        intent.putExtra("teacher_id",teacher_id);
        intent.putExtra("teacher_name",teacheName);
        intent.putExtra("teClassid",teClassid);
        intent.putExtra("CalssName",testrClassname);
        intent.putExtra("loginSchoolid",loginSchoolid);
        startActivityForResult(intent,ENTER_DATA_REQUEST_CODE);


    }else if(v==layoutSection){

        // the section layout itself has no action

    }else if(v==txtSectionselection) {

        // Both views are made unclickable before the section request is sent.
        layoutSection.setClickable(false);
        txtSectionTitale.setClickable(false);
        getSectionList();

    }
 }

    /**
     * Builds a fresh dialog and adapter over sectionlist each time. It is called from both
     * getSectionList callbacks before the list is refilled, so it must run before
     * schoolSectionListAdapter.notifyDataSetChanged, which uses the adapter created here.
     */
    private void showDialogSectionlist() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View view = inflater.inflate(R.layout.alterdialog_sectionlist, null);


        final ListView listSection = (ListView) view.findViewById(R.id.lst_sectionlist_data);
        schoolSectionListAdapter = new SchoolListSectionAdapter(getActivity(), sectionlist);
        listSection.setAdapter(schoolSectionListAdapter);
        listSection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                schoolListOfSectionObject = (SchoolListOfSectionObject) listSection.getItemAtPosition(position);
                TextView txtSectionName=(TextView)view.findViewById(R.id.txt_section_name);
                // teSectionid is set before gethomeworkList below, because that request and
                // SavehomeworkList's filter both read it.
                teSectionid= schoolListOfSectionObject.getSectionId();
                testrSectionName= schoolListOfSectionObject.getSectionName();

                txtSectionName.setTextColor(getActivity().getResources().getColor(R.color.app_green));

                dialog.dismiss();
                txtSectionselection.setTextColor(getActivity().getResources().getColor(R.color.black));
                txtSectionselection.setText(testrSectionName);

                txtSectionselection.setCompoundDrawablesWithIntrinsicBounds(null,null, icForwrd, null);

                // Clears the old section's rows right away, so they are not shown while the new
                // request is in flight.
                homeworklistItems.clear();
                homeAdapter.notifyDataSetChanged();

                gethomeworkList();

            }
        });

        TextView txtdilogCancle = (TextView) view.findViewById(R.id.txt_dialog_close);
        txtdilogCancle.setTypeface(AppController.tazRegular);
        txtdilogCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.setContentView(view);
        dialog.show();
    }



    /**
     * Posts the class and teacher ids, opens the section dialog from the reply or, on error, from
     * the section table, and caches each returned section by section_id.
     */
    private void getSectionList(){


        Utils.showProgress(getActivity(), getActivity().getResources().getString(R.string.str_loader));
        JSONObject json = new JSONObject();
        try {
            json.put(AppConfigApi.strClssId,teClassid);
            json.put(AppConfigApi.strTeacherId,teacher_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.strGetSatnderdList,json,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        // If the fragment is no longer attached there is no activity to host the
                        // dialog, so the reply is dropped.
                        if (getActivity() == null) {
                            return;
                        }
                        // The dialog opens before parsing. It first shows whatever sectionlist
                        // already holds, and the loop below refreshes it in place.
                        showDialogSectionlist();
                        JSONArray jsonArray=new JSONArray();
                        try {
                            // A "false" string leaves jsonArray empty and the table untouched; the
                            // loop is then skipped and the dialog keeps its earlier contents.
                            if(!response.getString("response").equalsIgnoreCase("false")) {

                                jsonArray=response.getJSONArray("response");
                                myDbSource.delete("section");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if(jsonArray.length()>0) {
                            for(int i=0;i<jsonArray.length();i++){
                                try {

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    int section_id = jsonObject.getInt("section_id");
                                    int class_id_ = jsonObject.getInt("class_id");
                                    String section_await_ = jsonObject.getString("section_alies");
                                    String section_name_ = jsonObject.getString("section_name");

                                    contentValues.put("section_id", section_id);
                                    contentValues.put("section_name", section_name_);
                                    contentValues.put("section_alies", section_await_);
                                    contentValues.put("class_id", class_id_);
                                    contentValues.put("section_teacher_id", teacher_id);

                                    // Upsert keyed by section_id, the same
                                    // count-then-insert-or-update pattern as the homework loop.
                                    String selectQuery = "select * from section WHERE  section_id = '" + section_id + "'";
                                    Cursor countCursor = myDbSource.getQueryResult(selectQuery);
                                    int sectionCount = countCursor.getCount();
                                    countCursor.close();
                                    if (sectionCount <= 0) {
                                        myDbSource.insert("section", null, contentValues);
                                        contentValues.clear();

                                    } else {
                                        myDbSource.update("section", contentValues, "section_id = '" + section_id + "'");
                                        contentValues.clear();
                                    }
                                    // Rebuilds sectionlist after every entry; the dialog's adapter
                                    // is notified once, after the loop.
                                    Savesectionlist();

                                } catch (JSONException e) {
                                }
                            }
                            schoolSectionListAdapter.notifyDataSetChanged();
                        }
                        }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Utils.dismissProgress();

                        // Runs before the attachment check. isInternetOn itself returns early when
                        // the activity is gone.
                        isInternetOn();
                        if (getActivity() == null) {
                            return;
                        }

                        // On error the dialog is filled from the section table, so sections cached
                        // earlier can still be picked offline.
                        showDialogSectionlist();
                       Savesectionlist();
                       schoolSectionListAdapter.notifyDataSetChanged();
                    }
                })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };

        // Requests for the section list share id 3 and are kept apart from list requests (5) and
        // delete requests (43).
        int requestId=3;
        // Adding request to request queue
        AppController.getInstance().cancelPendingRequests(requestId);
        AppController.getInstance().addToRequestQueue(req,requestId);
    }

    /**
     * Reads every row of the section table, highest section_id first, with no filter on class or
     * teacher. It does not notify any adapter.
     */
    private void Savesectionlist() {



        String selectQ = "SELECT * FROM section ORDER BY section_id DESC";
        cursor = myDbSource.getQueryResult(selectQ);
        sectionlist.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfSectionObject schoolListOfSectionObject=new SchoolListOfSectionObject();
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
     * The home/up button closes the host activity; every other item goes to the default handling.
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
     * Only an OK result for ENTER_DATA_REQUEST_CODE that carries an "object" extra is used. The
     * object is put at the top of the in-memory list only, not into homelist, so a later rebuild
     * from the table shows it only if the table already has it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == ENTER_DATA_REQUEST_CODE) {
            if(data.hasExtra("object")){
                TeacherListHomeworkObject myTimeTableSaveObject = (TeacherListHomeworkObject) data.getSerializableExtra("object");

                homeworklistItems.add(0,myTimeTableSaveObject);

                homeAdapter.notifyDataSetChanged();

                // After the add the list holds at least one item, so this always hides the empty
                // alert.
                if(homeworklistItems.size()>0){
                    txtDataAlret.setVisibility(View.GONE);
                }else {
                    txtDataAlret.setVisibility(View.VISIBLE);
                }
             }
        }

    }






    /**
     * Shows the try-again message with a single OK button whose listener does nothing beyond the
     * dialog closing.
     */
    private void UploadFaiedalterDailogMsg(){
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();

        alertDialog.setMessage(getActivity().getResources().getString(R.string.str_sorry_try_again));
        alertDialog.setButton(getActivity().getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.show();
    }


    /**
     * Called after a request fails. If mobile or Wi-Fi is connected or connecting, it treats the
     * failure as a server failure, shows the dialog unless the activity is finishing, and returns
     * true. If either network is disconnected it shows the snackbar and returns false. For
     * example, with Wi-Fi CONNECTED and mobile DISCONNECTED the first branch wins and the dialog
     * appears. When both networks report null, both states are UNKNOWN, so it returns false and
     * shows nothing. A detached fragment returns true without any UI.
     */
    public final boolean isInternetOn() {

        // get Connectivity Manager object to check connection
        if (getActivity() == null)
            return true;
        ConnectivityManager connec = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check for network connections
        if (stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) == NetworkInfo.State.CONNECTED
                || stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) == NetworkInfo.State.CONNECTING
                || stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI)) == NetworkInfo.State.CONNECTING
                || stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI)) == NetworkInfo.State.CONNECTED) {
            // connected, so the request failed on the server side
            if(!getActivity().isFinishing())
                UploadFaiedalterDailogMsg();

            return true;

        } else if (stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) == NetworkInfo.State.DISCONNECTED
                || stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI)) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        return false;
    }
    /**
     * Same network test as isInternetOn, but with no failure dialog. It is used before sending a
     * delete to decide whether to send it at all.
     */
    public final boolean isInternetOnis() {

        // get Connectivity Manager object to check connection
        if (getActivity() == null)
            return true;
        ConnectivityManager connec = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check for network connections
        if (stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) == NetworkInfo.State.CONNECTED
                || stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) == NetworkInfo.State.CONNECTING
                || stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI)) == NetworkInfo.State.CONNECTING
                || stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI)) == NetworkInfo.State.CONNECTED) {


            return true;
            // if connected with internet

        } else if (stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) == NetworkInfo.State.DISCONNECTED
                || stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI)) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        return false;
    }

    /**
     * A network type with no NetworkInfo counts as UNKNOWN, so it matches neither the connected
     * nor the disconnected tests.
     */
    private static NetworkInfo.State stateOf(NetworkInfo info) {
        return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
    }
    /**
     * Shows the no-internet message for a long duration, anchored to coordinatorLayout. The retry
     * action has an empty listener body.
     */
    private void Snackbar() {
        final Snackbar snackbar = Snackbar.make(coordinatorLayout, getActivity().getResources(). getString(R.string.str_no_internet), Snackbar.LENGTH_LONG).setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });
        snackbar.setActionTextColor(getActivity().getResources().getColor(R.color.bg_apsent_leave));
        View sanckbarview = snackbar.getView();
        // snackbar_text is the support design library's id for the snackbar's message view, looked
        // up so its colour can be changed.
        TextView textView = (TextView) sanckbarview.findViewById(R.id.snackbar_text);
        textView.setTextColor(getActivity().getResources().getColor(R.color.edt_color));
        snackbar.show();

    }
}
