/*
 * Shows the resource list for one class and section, fetched from the server and cached in the
 * local st_resourcelist table. onCreate reads class, section and school ids from the launching
 * intent. getResList posts them, upserts each returned item into the table by resource id, and
 * SaveResList then rebuilds reslistItems from the table for that class and section before the
 * adapter is notified. When the request fails, the cached rows are shown instead and isInternetOn
 * picks between a try-again dialog and a no-connection snackbar. Tapping a row opens
 * ViewResourceDetailActivity with that row's object, and pulling down at the top of the list
 * fetches again.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.StudentLisResourceAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.helper.SqliteHelper;
import com.minofen.objects.TeacherListResourceObject;

import java.text.DateFormat;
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
 * Implements OnRefreshListener so the swipe layout calls onRefresh; onClick is required by
 * OnClickListener and has an empty body.
 */
public class StudentListResourceActivity extends AppCompatActivity implements View.OnClickListener,  SwipeRefreshLayout.OnRefreshListener {
    Activity act;
    public SqliteHelper dbHelper;

    public SQLiteDatabase db;

    private StudentLisResourceAdapter resAdapter;
    /**
     * This is the list the adapter is built with. SaveResList clears and refills this same
     * instance in place, so the list given to the adapter stays the one being updated.
     */
    private List<TeacherListResourceObject> reslistItems = new ArrayList<TeacherListResourceObject>();
    public TeacherListResourceObject teacherListResourceObject;

    ListView lstResource;
    Intent intent;

    TextView txtactionTitale, txtDataAlret;
    /**
     * Reused for every item in a response and cleared after each insert or update, so one item's
     * values never carry into the next.
     */
    ContentValues contentValues;
     MyDbSource myDbSource;
    Cursor cursor;

    /**
     * Set once in onCreate from intent extras. They are used both in the request body and in the
     * local query filter.
     */
    String stClassid, stSectionid, loginSchoolid;

    Toolbar mToolbar;
    CoordinatorLayout coordinatorLayout;
    SwipeRefreshLayout mSwipeRefreshHomework;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_list_resource);
        act = this;

        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        txtactionTitale = findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        myDbSource = new MyDbSource(act);
        contentValues= new ContentValues();
        intent = act.getIntent();
        // getExtras() must be non-null, so the caller has to supply the extras. A missing key
        // leaves the field null, which SaveResList turns into the text "null" through
        // String.valueOf.
        stClassid = intent.getExtras().getString("stClassid");
        stSectionid = intent.getExtras().getString("stSectionid");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");

        coordinatorLayout = findViewById(R.id.coordinatorLayout);

        mSwipeRefreshHomework = findViewById(R.id.swipe_refresh_res);


        txtDataAlret =  findViewById(R.id.txt_Res_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);

        lstResource = findViewById(R.id.lst_st_resource);
        lstResource.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));
        resAdapter = new StudentLisResourceAdapter(act, reslistItems);
        lstResource.setAdapter(resAdapter);

        // getResList runs here and again in the posted runnable below. Each call first asks for
        // pending requests under the RequestQueue.getResource tag to be cancelled before it queues
        // its own request.
        getResList();
        lstResource.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                teacherListResourceObject = (TeacherListResourceObject) lstResource.getItemAtPosition(position);

                intent = new Intent(act, ViewResourceDetailActivity.class);
                intent.putExtra("Resourceobj", teacherListResourceObject);
                startActivity(intent);

            }
        });
        mSwipeRefreshHomework.setOnRefreshListener(this);

        // Posted so that it runs after the view has been laid out, which is the usual requirement
        // for the refresh spinner to appear.
        mSwipeRefreshHomework.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshHomework.setRefreshing(true);
                getResList();
            }
        });

        lstResource.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pixel top of the first visible child. A null or childless list counts as top 0,
                // so refresh stays possible on an empty list.
                int topOfFirstVisibleElement = (lstResource == null || lstResource.getChildCount() == 0) ?
                        0 : lstResource.getChildAt(0).getTop();

                // Refresh is enabled only at the very top of the list. If item 0 is first but its
                // top is at -12 px, this is false, so pulling down scrolls the list instead of
                // refreshing.
                mSwipeRefreshHomework.setEnabled(firstVisibleItem == 0 && topOfFirstVisibleElement >= 0);

            }
        });

    }

    @Override
    public void onRefresh() {
        // The request turns the spinner on again itself, and both listeners turn it off.
        getResList();
    }
    private void getResList() {

        mSwipeRefreshHomework.setRefreshing(true);

        // The body carries the class, section and school ids under keys named in AppConfigApi. A
        // put failure is only logged, and the request is still sent.
        JSONObject jObjParm = new JSONObject();
        try {
            jObjParm.put(AppConfigApi.strClssId, stClassid);
            jObjParm.put(AppConfigApi.strSectionId, stSectionid);
            jObjParm.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        Utils.Log("Parm Res..."+jObjParm);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strTeGetResourceList,jObjParm, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();
                Utils.Log("list Res..."+response);

                JSONArray resArray = new JSONArray();

                try {

                    // getString throws if the key is absent, which sends control to the outer
                    // catch before any row is stored. If the value is the literal "false" in any
                    // case, the no-data alert is shown, the getJSONArray below then throws on that
                    // string, and the outer catch skips the reload.
                    if (response.getString("response").equalsIgnoreCase("false")){
                        txtDataAlret.setVisibility(View.VISIBLE);
                    }

                    if (response.has("response")) {
                        resArray = response.getJSONArray("response");
                    }
                    // An empty array leaves the table, the list, the alert and the adapter
                    // untouched.
                    if (resArray.length() > 0) {

                        for (int i = 0; i < resArray.length(); i++) {
                            try {

                                JSONObject res = resArray.getJSONObject(i);
                                Utils.Log("Homobj ........................" + res);

                                // Every key read here must be present, including the four whose
                                // values are discarded. A missing key throws, and the inner catch
                                // drops just that item while the loop continues.
                                int strResourseId = res.getInt("resource_id");
                                final String CreatedDate = res.getString("created_date");
                                final String resDes = res.getString("resource_title");
                                final String resClassname = res.getString("class_name");
                                res.getString("section_name");
                                res.getString("class_id");
                                res.getString("section_id");
                                res.getString("teacher_id");
                                final String resImagePath = res.getString("uploaded_file_path");
                                final String resTeacherName = res.getString("teacher_name");
                                final String resfilestatus = res.getString("file_type");


                                // An item with an empty created_date is neither stored nor
                                // followed by a reload.
                                if (CreatedDate != null && !CreatedDate.isEmpty()) {
                                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    Date Dte = null;
                                    try {
                                        Dte = df.parse(CreatedDate);
                                        Utils.Log("Dte ::::::" +Dte);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                                    // A timestamp that parses as yyyy-MM-dd HH:mm:ss is rendered
                                    // again as dd-MM-yyyy, with a separate dd day and MMM short
                                    // month. If parsing fails, the raw text is kept as both the
                                    // full date and the day, and the month is empty.
                                    String strResourseCreatedDate = Dte == null ? CreatedDate : sdf.format(Dte);

                                    SimpleDateFormat mnth = new SimpleDateFormat("MMM");
                                    SimpleDateFormat date = new SimpleDateFormat("dd");
                                    String strMounth = Dte == null ? "" : mnth.format(Dte);
                                    String strDate = Dte == null ? CreatedDate : date.format(Dte);


                                    contentValues.put("st_resource_id", strResourseId);
                                    contentValues.put("st_resource_teacher_name", resTeacherName);
                                    contentValues.put("st_resource_class_name",resClassname);
                                    contentValues.put("st_resource_desc", resDes);
                                    contentValues.put("st_resource_created_date", strResourseCreatedDate);
                                    contentValues.put("st_resource_file_type", resfilestatus);
                                    contentValues.put("st_resource_attached_file", resImagePath);
                                    contentValues.put("st_resource_date_mounth",strDate);
                                    contentValues.put("st_resource_mounth",strMounth);
                                    // Rows are tagged with this screen's class and section ids
                                    // rather than values from the response, so SaveResList's
                                    // filter finds the rows just stored.
                                    contentValues.put("st_resource_class_id",stClassid);
                                    contentValues.put("st_resource_section_id",stSectionid);

                                    // Upsert keyed on st_resource_id: zero matching rows means
                                    // insert, and otherwise the existing row is overwritten with
                                    // these values.
                                    Cursor countCursor = MyDbSource.getQueryResult("select * from st_resourcelist WHERE  st_resource_id = '"+strResourseId+"'");
                                    int count = countCursor.getCount();
                                    countCursor.close();
                                    if (count <= 0) {
                                        MyDbSource.insert("st_resourcelist", null, contentValues);
                                        contentValues.clear();
                                    } else {
                                        MyDbSource.update("st_resourcelist", contentValues, "st_resource_id = '" + strResourseId + "'");
                                        contentValues.clear();
                                    }
                                    // The whole filtered list is reloaded after each stored item,
                                    // so n items mean n reloads. The last reload leaves
                                    // reslistItems holding every cached row, highest id first.
                                    SaveResList();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // One notify after the loop is enough, because SaveResList only changed
                        // the contents of the adapter's list.
                        resAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSwipeRefreshHomework.setRefreshing(false);

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure, whatever is cached for this class and section is shown, and then
                // isInternetOn chooses which message to display.
                SaveResList();
                resAdapter.notifyDataSetChanged();;
                isInternetOn();
                mSwipeRefreshHomework.setRefreshing(false);

            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // Overrides the request's header map, so only this Content-Type entry is sent from
                // here.
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };
        // Cancels before adding under the same tag, so a newer call replaces an older request that
        // is still pending.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getResource);
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.getResource);
    }
    private void SaveResList() {
        // sqlEscapeString wraps each id in single quotes and doubles any inner quote, so the ids
        // compare as text. DESC ordering puts the highest resource id first.
        String ResSb =  "SELECT * FROM st_resourcelist WHERE st_resource_class_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(stClassid)) + "  AND st_resource_section_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(stSectionid)) + " ORDER BY st_resource_id DESC";
        Utils.Log("...."+ResSb);
        cursor = MyDbSource.getQueryResult(ResSb);


        // Cleared before reading, so rows from an earlier load are never duplicated.
        reslistItems.clear();
        if(cursor.moveToFirst()) {
            do {
                TeacherListResourceObject res = new TeacherListResourceObject();
                res.setResourId(cursor.getInt(cursor.getColumnIndex("st_resource_id")));
                res.setResourClassname(cursor.getString(cursor.getColumnIndex("st_resource_class_name")));
                res.setDate(cursor.getString(cursor.getColumnIndex("st_resource_created_date")));
                res.setResourDecription(cursor.getString(cursor.getColumnIndex("st_resource_desc")));
                res.setResourTeachername(cursor.getString(cursor.getColumnIndex("st_resource_teacher_name")));
                res.setResourImagePath(cursor.getString(cursor.getColumnIndex("st_resource_attached_file")));
                res.setResourFiletype(cursor.getString(cursor.getColumnIndex("st_resource_file_type")));
                // This column is not among those getResList writes, so its value depends on
                // whatever else filled the row.
                res.setResourdownloadPdf(cursor.getString(cursor.getColumnIndex("st_resource_download_pdf")));
                res.setResourDate(cursor.getString(cursor.getColumnIndex("st_resource_date_mounth")));
                res.setResourMounth(cursor.getString(cursor.getColumnIndex("st_resource_mounth")));
                res.setResourclassId(cursor.getInt(cursor.getColumnIndex("st_resource_class_id")));
                res.setResourSectionId(cursor.getInt(cursor.getColumnIndex("st_resource_section_id")));
                reslistItems.add(res);

            } while (cursor.moveToNext());
        }
        cursor.close();
        // An empty result shows the no-data alert, and any row hides it.
        if (reslistItems.size() > 0) {
            txtDataAlret.setVisibility(View.GONE);
        } else {
            txtDataAlret.setVisibility(View.VISIBLE);
        }

    }
    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle navigation icon press
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // The toolbar's up arrow closes this screen.
                act.finish();
                return true;

        }
        return super.onOptionsItemSelected(item);

    }
    /**
     * Used when the request failed while a network looked available. The OK button has an empty
     * handler, so it only dismisses the dialog.
     */
    private void UploadFaiedalterDailogMsg() {
        final AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_sorry_try_again));
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        alertDialog.show();
    }
    /*To chaeck the Internet Connection Status*/
    public final boolean isInternetOn() {

        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Types 0 and 1 are ConnectivityManager's mobile and Wi-Fi constants. If either is
        // connected or connecting, the failure is not a lost connection, so the try-again dialog
        // is shown, guarded so that it is never attached to a finishing activity.
        if (stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTED ||
                stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTING ||
                stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTING ||
                stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTED ) {

            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;

        } else if (stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.DISCONNECTED ||
                stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        return false;
    }

    private static NetworkInfo.State stateOf(NetworkInfo info) {
        // A null NetworkInfo, for a type the device lacks, counts as disconnected, so the checks
        // above never dereference null.
        return info == null ? NetworkInfo.State.DISCONNECTED : info.getState();
    }

    /**
     * Uses the same state test as isInternetOn but returns true silently with no dialog. It reads
     * getState directly rather than through stateOf.
     */
    public final boolean isInternetOnis() {

        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if ( connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED ||
                connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTING ||
                connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTING ||
                connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED ) {
            return true;
        } else if (connec.getNetworkInfo(0).getState() == NetworkInfo.State.DISCONNECTED ||
                connec.getNetworkInfo(1).getState() == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        return false;
    }
    private void Snackbar() {

        // A long no-internet snackbar anchored to the coordinator layout. The retry action's
        // handler is empty, so tapping it only dismisses the snackbar.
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
        TextView textView =  snackbar.getView().findViewById(R.id.snackbar_text);
        // Recolours the snackbar's own message view, found through the library's snackbar_text id.
        textView.setTextColor(getResources().getColor(R.color.edt_color));

        snackbar.show();

    }
}
