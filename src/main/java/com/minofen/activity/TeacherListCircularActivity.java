/*
 * Shows a teacher the circulars of one class and section, keeping them in a local SQLite table and
 * refreshing them from the server. Tapping the section selector calls getSectionList, which stores
 * the reply in the section table and opens a picker dialog. Picking a row sets teSectionid and
 * calls getlistCircular, which upserts each returned circular into the circular table and rebuilds
 * circularList through Savecircular. circularList is the adapter's own list, so every change to it
 * is followed by notifyDataSetChanged. A long press deletes a circular on the server and then in
 * the table, the add button opens an entry screen whose result goes to the top of the list, and
 * failed requests fall back to the stored rows plus isInternetOn for feedback.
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
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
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
import com.minofen.adapter.SchoolListSectionAdapter;
import com.minofen.adapter.TeacherListCircularAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.SchoolListOfSectionObject;
import com.minofen.objects.TeacherListCircularObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the add button, the section selector and the section layout and
 * title; the OnTouchListener part only swallows events.
 */
public class TeacherListCircularActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    public static final String TAG = TeacherListCircularActivity.class.getSimpleName();
    /**
     * Sent with the add screen and checked in onActivityResult; a result carrying any other
     * request code is ignored.
     */
    private static final int ENTER_DATA_REQUEST_CODE = 1;
    Toolbar mToolbar;
    Activity act;

    Intent intent;
    public SchoolListOfSectionObject schoolListOfSectionObject;
    SchoolListSectionAdapter schoolListSectionAdapter;
    private ListView lstCircular;
    /**
     * teClassid comes from the launching intent. CircularId holds the id of the row last
     * long-pressed, and the delete request and its response both read it from this field rather
     * than from a parameter.
     */
    int teClassid, CircularId;

    /**
     * Shared by Savecircular and Savesectionlist; each one opens it, reads every row and closes it
     * before returning.
     */
    Cursor cursor;
    MyDbSource myDbSource;
    /**
     * One ContentValues is reused for every insert and update; it is cleared after each write so
     * values from one row never carry into the next.
     */
    ContentValues contentValues;
    String loginSchoolid;

    TextView txtSectionselection, txtDataAlret, txtactionTitale, txtSectionTitale;
    RelativeLayout layoutSection;
    String testrClassname, testrSectionName, teacher_id, teacheri_user_type, teachernname;
    /**
     * teSectionid stays 0 until a section is picked in showDialogSectionlist; after that it tags
     * stored circulars and filters Savecircular.
     */
    int teSectionid, countersection = 0;
    TextView fbnCirAdd;
    CoordinatorLayout coordinatorLayout;
    Drawable icForwrd;
    Animation animFadein;
    public TeacherListCircularObject teacherListCircularObject;

    /**
     * Backing list handed to TeacherListCircularAdapter; it is only cleared, added to and removed
     * from, never reassigned, so the adapter always sees the current contents.
     */
    private List<TeacherListCircularObject> circularList = new ArrayList<>();
    private TeacherListCircularAdapter circularAdapter;
    /**
     * Backing list of the section picker; Savesectionlist refills it in place, and each dialog
     * builds a new adapter over this same list.
     */
    List<SchoolListOfSectionObject> sectionlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Wires up views and listeners and reads the teacher, class and school from the intent
        // extras, so getExtras() must be non-null. The circular list starts empty and is only
        // filled after a section is chosen.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.list_teacher_circular);
        act = this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        myDbSource = new MyDbSource(act);
        contentValues = new ContentValues();
        icForwrd = act.getResources().getDrawable(R.drawable.ic_cir_spinner);

        txtSectionselection = (TextView) findViewById(R.id.txt_section_selection);
        txtSectionselection.setOnClickListener(this);
        txtSectionselection.setTypeface(AppController.tazRegular);
        txtSectionTitale = (TextView) findViewById(R.id.txt_section_selct);
        txtSectionTitale.setTypeface(AppController.tazRegular);
        txtSectionTitale.setOnClickListener(this);
        layoutSection = (RelativeLayout) findViewById(R.id.layout_seaction);
        layoutSection.setOnClickListener(this);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        txtDataAlret = (TextView) findViewById(R.id.txt_circular_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);
        fbnCirAdd = (TextView) findViewById(R.id.fbn_circular_add);
        fbnCirAdd.setTypeface(AppController.tazRegular);
        fbnCirAdd.setOnClickListener(this);
        intent = getIntent();
        teacher_id = intent.getExtras().getString("teacher_id");
        teClassid = intent.getExtras().getInt("Calssid");
        testrClassname = intent.getExtras().getString("CalssName");
        teachernname = intent.getExtras().getString("teacher_name");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");

        lstCircular = (ListView) findViewById(R.id.lst_cir_data);
        // A transparent footer keeps anything from being drawn under the last row when
        // overscrolling.
        lstCircular.setOverscrollFooter(new ColorDrawable(0x00000000));
        circularAdapter = new TeacherListCircularAdapter(act, circularList);
        lstCircular.setAdapter(circularAdapter);
        /*
        opens the circular detail screen for the clicked item
         */
        lstCircular.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // getItemAtPosition returns the adapter's entry, which comes from circularList,
                // and it is passed on whole under the key Cirobj.
                teacherListCircularObject = (TeacherListCircularObject) lstCircular.getItemAtPosition(position);
                intent = new Intent(act, ViewCircularDetailActivity.class);
                intent.putExtra("Cirobj", teacherListCircularObject);
                act.startActivity(intent);

            }
        });


        // A long press asks for confirmation first; index is final so the Yes handler removes the
        // same position that was pressed.
        lstCircular.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int index, long id) {
                Utils.Log("in onLongClick");
                teacherListCircularObject = (TeacherListCircularObject) lstCircular.getItemAtPosition(index);
                // Stored in the field because Ciraculrdelate takes no arguments and reads
                // CircularId both when it builds its request and when its response arrives.
                CircularId = teacherListCircularObject.getCircularId();
                final Dialog dialog = new Dialog(act);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alterdialogbox_comon_for_app);
                TextView txtAlterTitle = (TextView) dialog.findViewById(R.id.txt_alter_title);
                txtAlterTitle.setTypeface(AppController.tazRegular);
                txtAlterTitle.setText(getResources().getString(R.string.str_remove_list_row));
                TextView txtNagative = (TextView) dialog.findViewById(R.id.txt_nagative);
                txtNagative.setTypeface(AppController.tazRegular);
                txtNagative.setText(getResources().getString(R.string.str_no));
                TextView txtPositive = (TextView) dialog.findViewById(R.id.txt_positive);
                txtPositive.setTypeface(AppController.tazRegular);
                txtPositive.setText(getResources().getString(R.string.str_yes));
                txtNagative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                txtPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // When isInternetOnis returns false it has already shown the offline
                        // snackbar, so the row simply stays.
                        if (isInternetOnis()) {
                            Ciraculrdelate();
                            // The row leaves the list before the server answers. Ciraculrdelate's
                            // response and error paths rebuild the list from the table, which
                            // brings the row back on failure and keeps it gone on success.
                            circularList.remove(index);
                            circularAdapter.notifyDataSetChanged();
                        }

                    }
                });
                dialog.show();
                return true;

            }

        });

    }

    private void getlistCircular() {
        // Posts the class, section and school ids to the circular endpoint. On success each
        // returned circular is upserted into the circular table under the current teClassid and
        // teSectionid, and the list is then rebuilt from the table. On error the list is rebuilt
        // from whatever the table already holds.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonObjectRequest = new JSONObject();
        try {
            jsonObjectRequest.put(AppConfigApi.strClssId, teClassid);
            jsonObjectRequest.put(AppConfigApi.strSectionId, teSectionid);
            jsonObjectRequest.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectGsonRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.StrgetCircular,
                jsonObjectRequest, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();
                JSONArray jsonArray = new JSONArray();

                try {
                    // org.json's getString coerces any value to text, so a literal false from the
                    // server matches here and shows the empty-data alert.
                    if (response.getString("response").equalsIgnoreCase("false")) {
                        txtDataAlret.setVisibility(View.VISIBLE);
                    }
                    // If response holds false rather than an array, getJSONArray throws and the
                    // outer catch skips all table work below, so the list stays as
                    // showDialogSectionlist cleared it.
                    if (response.has("response")) {
                        jsonArray = response.getJSONArray("response");
                    }
                    // With an empty array the loop and the notify below are skipped, so
                    // circularList also keeps its cleared state in that case.
                    myDbSource.delete("circular");
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {

                            try {
                                JSONObject circularobj = jsonArray.getJSONObject(i);
                                Utils.Log("cicr,,,,," + circularobj);

                                String circularId = circularobj.getString("circular_id");
                                String classid = circularobj.getString("class_id");
                                String className = circularobj.getString("class_name");
                                String teacherid = circularobj.getString("teacher_id");
                                String title = circularobj.getString("circular_title");
                                String content = circularobj.getString("circular_comments");
                                String dateRe = circularobj.getString("circular_date");
                                String teacherName = circularobj.getString("teacher_name");
                                String filetype = circularobj.getString("file_type");
                                String circularimagepath = circularobj.getString("circular_attached_file");


                                // The server date is read as yyyy-MM-dd and stored as dd-MM-yyyy.
                                // parse reads only from the start of the text, so trailing
                                // characters after the date part do not stop it. If parsing fails,
                                // the raw string dateRe is stored instead.
                                Date dateStr1 = null;
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    dateStr1 = dateFormat.parse(circularobj.getString("circular_date"));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                String date = dateStr1 == null ? dateRe : new SimpleDateFormat("dd-MM-yyyy").format(dateStr1);
                                contentValues.put("circular_id", circularId);
                                contentValues.put("teacher_name", teacherName);
                                contentValues.put("circular_class_name", className);
                                // The row is tagged with this screen's class and selected section,
                                // not with the class_id in the reply, so Savecircular's WHERE
                                // clause finds it.
                                contentValues.put("class_id", teClassid);
                                contentValues.put("circular_title", title);
                                contentValues.put("teacher_id", teacherid);
                                contentValues.put("circular_date", date);
                                contentValues.put("circular_comments", content);
                                contentValues.put("section_id", teSectionid);
                                contentValues.put("circular_attached_file", circularimagepath);
                                contentValues.put("circular_file_type", filetype);
                                // sqlEscapeString quotes the id for both the lookup and the
                                // update. When a row with that id exists it is updated instead of
                                // inserted, so a repeated id rewrites one row rather than adding a
                                // second.
                                String query = "select * from circular WHERE  circular_id = "
                                        + DatabaseUtils.sqlEscapeString(circularId);
                                Cursor existing = myDbSource.getQueryResult(query);
                                int existingCount = existing.getCount();
                                existing.close();
                                if (existingCount <= 0) {
                                    myDbSource.insert("circular", null, contentValues);
                                    contentValues.clear();
                                } else {
                                    myDbSource.update("circular", contentValues, "circular_id = " + DatabaseUtils.sqlEscapeString(circularId));
                                    contentValues.clear();
                                }
                                // Runs once per array element, so the list is re-read from the
                                // table after every upsert; the last pass reflects all of them.
                                Savecircular();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        circularAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Error path: the list shows the cached rows for this class and section, and
                // isInternetOn chooses between the try-again dialog and the offline snackbar.
                Utils.dismissProgress();
                Savecircular();
                circularAdapter.notifyDataSetChanged();
                isInternetOn();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        // AppController is told to cancel requests pending under the getCircular tag before this
        // one is added with that same tag.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getCircular);
        AppController.getInstance().addToRequestQueue(jsonObjectGsonRequest, RequestQueue.getCircular);

    }

    /*
    this webservice call to delete circular
     */

    public void Ciraculrdelate() {
        // Sends CircularId, a removal type taken from string resources and the school id to the
        // remove endpoint. The progress dialog is dismissed on both outcomes.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonObjectRequest = new JSONObject();
        try {
            jsonObjectRequest.put(AppConfigApi.strremoveCircularId, CircularId);
            jsonObjectRequest.put(AppConfigApi.strRemoveType, getResources().getString(R.string.str_remove_cir));
            jsonObjectRequest.put(AppConfigApi.strUserSchoolid, loginSchoolid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectGsonRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strRemovelistItem,
                jsonObjectRequest, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();

                if (response != null) {
                    try {
                        String status = response.getString("status");
                        String masg = response.getString("msg");
                        // A failure status keeps the row: the list is rebuilt from the table.
                        if (!status.equals("true")) {
                            Savecircular();
                            circularAdapter.notifyDataSetChanged();
                            UploadFaiedalterDailogMsg();
                            return;
                        }
                        // On success the row is deleted from the table and the list is rebuilt,
                        // which matches the removal already done on long press. CircularId is an
                        // int, so it goes into the clause without quotes.
                        String whereClaus = "circular_id= " + CircularId;
                        myDbSource.deleteWithWhere("circular", whereClaus);
                        Savecircular();
                        circularAdapter.notifyDataSetChanged();

                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                // A network failure also rebuilds from the table, which restores the long-pressed
                // row because it was never deleted locally.
                Savecircular();
                circularAdapter.notifyDataSetChanged();
                isInternetOn();

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        AppController.getInstance().cancelPendingRequests(RequestQueue.removeListItem);
        AppController.getInstance().addToRequestQueue(jsonObjectGsonRequest, RequestQueue.removeListItem);

    }

    private void Savecircular() {
        // Rebuilds circularList from the rows whose class_id and section_id match the current
        // selection, highest circular_id first. Callers must still call notifyDataSetChanged
        // themselves.
        String query = "SELECT " + "*" + " " +
                "FROM circular WHERE class_id" +
                " = '" + teClassid + "'  AND " +
                "section_id = '" + teSectionid + "' ORDER BY circular_id DESC";
        cursor = myDbSource.getQueryResult(query);
        circularList.clear();
        if (cursor.moveToFirst()) {
            do {
                TeacherListCircularObject teacherListCircularObject = new TeacherListCircularObject();

                teacherListCircularObject.setCircularId(cursor.getInt(cursor.getColumnIndex("circular_id")));
                teacherListCircularObject.setCirteClassId(cursor.getInt(cursor.getColumnIndex("class_id")));
                teacherListCircularObject.setCirClassName(cursor.getString(cursor.getColumnIndex("circular_class_name")));
                teacherListCircularObject.setCirteSectionId(cursor.getInt(cursor.getColumnIndex("section_id")));
                teacherListCircularObject.setTitle(cursor.getString(cursor.getColumnIndex("circular_title")));
                teacherListCircularObject.setDate(cursor.getString(cursor.getColumnIndex("circular_date")));
                teacherListCircularObject.setContent(cursor.getString(cursor.getColumnIndex("circular_comments")));
                teacherListCircularObject.setTecherName(cursor.getString(cursor.getColumnIndex("teacher_name")));
                teacherListCircularObject.setCirImagePath(cursor.getString(cursor.getColumnIndex("circular_attached_file")));
                teacherListCircularObject.setCirFiletype(cursor.getString(cursor.getColumnIndex("circular_file_type")));
                teacherListCircularObject.setCirdownloadPdf(cursor.getString(cursor.getColumnIndex("circular_download_pdf")));
                circularList.add(teacherListCircularObject);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The empty-data alert is shown only when no row matched, e.g. 0 rows gives VISIBLE and 3
        // rows gives GONE.
        txtDataAlret.setVisibility(circularList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Only the add button and the section selector do anything; clicks on layoutSection and
        // txtSectionTitale land in empty branches.
        if (v == fbnCirAdd) {
            animFadein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
            fbnCirAdd.startAnimation(animFadein);
            Intent intent = new Intent(act, TeacherAddCircularActivity.class);
            intent.putExtra("user_type", teacheri_user_type);
            intent.putExtra("teacher_id", teacher_id);
            intent.putExtra("teacher_name", teachernname);
            intent.putExtra("Calssid", teClassid);
            intent.putExtra("CalssName", testrClassname);
            intent.putExtra("loginSchoolid", loginSchoolid);
            // Launched for a result so onActivityResult can put the new circular on top without
            // fetching again.
            startActivityForResult(intent, ENTER_DATA_REQUEST_CODE);

        } else if (v == layoutSection) {

        } else if (v == txtSectionselection) {
            // The section layout and title are made unclickable before the section request goes
            // out.
            layoutSection.setClickable(false);
            txtSectionTitale.setClickable(false);
            getSectionList();
        } else if (v == txtSectionTitale) {
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data must be non-null when the result is OK, because hasExtra is called on it directly.
        if (resultCode == Activity.RESULT_OK && requestCode == ENTER_DATA_REQUEST_CODE) {
            if (data.hasExtra("object")) {
                TeacherListCircularObject teacherListCircularObject = (TeacherListCircularObject) data.getSerializableExtra("object");

                // Inserted at index 0 to match Savecircular's descending order. The item is not
                // written to the circular table here, so a later rebuild shows only what the table
                // holds.
                circularList.add(0, teacherListCircularObject);
                circularAdapter.notifyDataSetChanged();
                txtDataAlret.setVisibility(circularList.size() > 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

    private void showDialogSectionlist() {
        // Builds a fresh picker dialog over sectionlist each time and stores its adapter in
        // schoolListSectionAdapter, which getSectionList notifies after refilling the list.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        View dialog_layout = inflater.inflate(R.layout.alterdialog_sectionlist, null);
        final ListView listSection = (ListView) dialog_layout.findViewById(R.id.lst_sectionlist_data);
        schoolListSectionAdapter = new SchoolListSectionAdapter(act, sectionlist);
        listSection.setAdapter(schoolListSectionAdapter);
        listSection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                schoolListOfSectionObject = (SchoolListOfSectionObject) listSection.getItemAtPosition(i);
                TextView txtSectionName = (TextView) view.findViewById(R.id.txt_section_name);
                // Picking a section changes teSectionid, clears the visible list and fetches
                // circulars for that section. The green colour goes on a row of the dialog that is
                // dismissed right after.
                teSectionid = schoolListOfSectionObject.getSectionId();
                testrSectionName = schoolListOfSectionObject.getSectionName();
                txtSectionName.setTextColor(getResources().getColor(R.color.app_green));
                dialog.dismiss();
                txtSectionselection.setTextColor(getResources().getColor(R.color.black));
                txtSectionselection.setText(testrSectionName);
                // Once a section is chosen, the spinner drawable loaded in onCreate is placed at
                // the right end of the selector.
                txtSectionselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);
                circularList.clear();
                circularAdapter.notifyDataSetChanged();
                getlistCircular();
            }
        });
        TextView txtDailogClose = (TextView) dialog_layout.findViewById(R.id.txt_dialog_close);
        txtDailogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.setContentView(dialog_layout);
        dialog.show();
    }

    /**
     * Make request for section
     */

    private void getSectionList() {
        // Posts the class and teacher ids to the section endpoint. The reply is upserted into the
        // section table by section_id, and sectionlist is rebuilt from that table for the picker.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonObjectRequest = new JSONObject();
        try {
            jsonObjectRequest.put(AppConfigApi.strClssId, teClassid);
            jsonObjectRequest.put(AppConfigApi.strTeacherId, teacher_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectGsonRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetSatnderdList,
                jsonObjectRequest, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();

                // The dialog is shown first so that schoolListSectionAdapter exists before
                // notifyDataSetChanged runs below; the open dialog then picks up the refilled
                // list.
                showDialogSectionlist();
                JSONArray jsonArray = new JSONArray();
                try {
                    // Only a reply that is not false reaches getJSONArray and the section table
                    // delete. A false reply leaves jsonArray empty, so the dialog shows whatever
                    // sectionlist already held.
                    if (!response.getString("response").equalsIgnoreCase("false")) {
                        jsonArray = response.getJSONArray("response");
                        myDbSource.delete("section");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element is parsed in its own try, so an element with a missing or
                        // mistyped field skips only itself and the loop goes on.
                        try {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            int section_id = jsonObject.getInt("section_id");
                            int class_id = jsonObject.getInt("class_id");
                            String section_alies = jsonObject.getString("section_alies");
                            String section_name = jsonObject.getString("section_name");

                            contentValues.put("section_id", section_id);
                            contentValues.put("section_name", section_name);
                            contentValues.put("section_alies", section_alies);
                            contentValues.put("class_id", class_id);
                            // Every stored section is stamped with this screen's teacher_id.
                            contentValues.put("section_teacher_id", teacher_id);
                            // section_id is an int quoted into the SQL; a matching row is updated,
                            // otherwise a new one is inserted.
                            String query = "select * from section WHERE  section_id = '"
                                    + section_id + "'";
                            Cursor existing = myDbSource.getQueryResult(query);
                            int existingCount = existing.getCount();
                            existing.close();
                            if (existingCount <= 0) {
                                myDbSource.insert("section", null, contentValues);
                                contentValues.clear();
                            } else {
                                myDbSource.update("section", contentValues, "section_id = '" + section_id + "'");
                                contentValues.clear();
                            }
                            // Called after every element, so sectionlist is re-read from the table
                            // once per upsert.
                            Savesectionlist();
                        } catch (JSONException je) {
                        }
                    }
                    schoolListSectionAdapter.notifyDataSetChanged();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                isInternetOn();
                // On error Savesectionlist refills sectionlist from the local table, and the
                // dialog is then built over that same list.
                Savesectionlist();
                showDialogSectionlist();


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
        AppController.getInstance().addToRequestQueue(jsonObjectGsonRequest, RequestQueue.getSectionList);


    }

    private void Savesectionlist() {

        // Loads every row of the section table, highest section_id first, with no filter by class
        // or teacher, and refills sectionlist in place.
        String query = "SELECT " + "*" + " " +
                "FROM section ORDER BY section_id DESC";
        cursor = myDbSource.getQueryResult(query);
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
     * Methode is used for check internet
     */

    public final boolean isInternetOn() {
        // Called after a failed request. Types 0 and 1 are ConnectivityManager.TYPE_MOBILE and
        // TYPE_WIFI. If either is connected or connecting, the try-again dialog appears and the
        // method returns true; otherwise it returns false.
        boolean val;
        ConnectivityManager conMan = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (networkState(conMan, 0) == NetworkInfo.State.CONNECTED || networkState(conMan, 0) == NetworkInfo.State.CONNECTING || networkState(conMan, 1) == NetworkInfo.State.CONNECTING || networkState(conMan, 1) == NetworkInfo.State.CONNECTED) {
            // Internet Access
            val = true;
            // isFinishing keeps the dialog from being shown on an activity that is closing.
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
        } else if (networkState(conMan, 0) == NetworkInfo.State.DISCONNECTED || networkState(conMan, 1) == NetworkInfo.State.DISCONNECTED) {
            // Reached when neither type is connected or connecting and at least one reports
            // DISCONNECTED. If both report other states such as UNKNOWN, the last branch returns
            // false without any message.
            val = false;
            // You are Offline
            Snackbar();
        } else {
            // no internet connection
            val = false;
        }
        return val;
    }

    /**
     * Runs the same network test as isInternetOn but without the try-again dialog, so it can gate
     * the delete before any request is made; it returns true when either type is connected or
     * connecting.
     */
    public final boolean isInternetOnis() {
        boolean val;
        ConnectivityManager conMan = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (networkState(conMan, 0) == NetworkInfo.State.CONNECTED || networkState(conMan, 0) == NetworkInfo.State.CONNECTING || networkState(conMan, 1) == NetworkInfo.State.CONNECTING || networkState(conMan, 1) == NetworkInfo.State.CONNECTED) {
            // Internet Access
            val = true;
        } else if (networkState(conMan, 0) == NetworkInfo.State.DISCONNECTED || networkState(conMan, 1) == NetworkInfo.State.DISCONNECTED) {
            val = false;
            // You are Offline
            Snackbar();
        } else {
            // no internet connection
            val = false;
        }
        return val;
    }


    private NetworkInfo.State networkState(ConnectivityManager conMan, int type) {
        // getNetworkInfo returns null for a type the device lacks; that case maps to UNKNOWN so
        // the comparisons in the callers never dereference null.
        NetworkInfo info = conMan.getNetworkInfo(type);
        return info != null ? info.getState() : NetworkInfo.State.UNKNOWN;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A generic try-again alert; its OK button does nothing beyond the dismissal AlertDialog
     * performs on any button press.
     */
    private void UploadFaiedalterDailogMsg() {

        AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_sorry_try_again));
        alertDialog.setButton(getResources().getString(R.string.str_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        alertDialog.show();

    }

    private void Snackbar() {
        // Shows the no-internet message for LENGTH_LONG inside coordinatorLayout. The enclosing
        // method shares the class's name, but Java keeps method and type names apart, so
        // Snackbar.make still refers to the design library class.
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        // Changing action button text color
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));

        // Changing message text color
        View sbView = snackbar.getView();
        // snackbar_text is the message view inside the design library's snackbar layout; only its
        // text colour is changed here.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consumes every touch event passed to it by returning true.
        return true;
    }
}
