/*
 * Shows the remarks recorded for one student, keeping a local SQLite copy in the student_remarks
 * table and reading the on-screen list back out of that table. The student, class, section and
 * school ids arrive as intent extras and go out in a POST request. The reply replaces the table's
 * contents, and the list is then rebuilt from a query. The filter menu re-queries the same table
 * by remark type without touching the network. On a request failure the cached rows are shown with
 * a network message. The adapter, the sync code and the three query methods all share the single
 * list arrreamrksList.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.StudentListReamrkAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.StudentListReamrksObject;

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
 * Also acts as the pull-to-refresh listener, so a swipe down re-runs the same fetch that onCreate
 * starts.
 */
public class StudentListReamrksActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Reused for every row written during a sync and cleared after each insert or update, so a row
     * never carries values left over from the one before.
     */
    ContentValues contentValues;
    Cursor cursor;
    Toolbar mToolbar;
    MyDbSource myDbSource;
    TextView txtactionTitale;
    Activity act;
    ListView lstReamrks;
    CoordinatorLayout coordinatorLayout;

    /**
     * Owned by the activity and handed by reference to the adapter. Every rebuild clears and
     * refills this same list instead of replacing it, so the adapter keeps seeing the current
     * rows.
     */
    private List<StudentListReamrksObject> arrreamrksList = new ArrayList<>();
    StudentListReamrkAdapter studentReamrklistAdapter;
    /**
     * stuRollno holds the "student_id" extra. It is sent as the student id and also stored and
     * queried as the rollno column, so both sides of the cache use the same value.
     */
    String loginSchoolid,stuClassid, stuRollno, SectionId;
    Intent intent;
    SwipeRefreshLayout mSwipeRefreshRemarks;
    TextView txtDataAlret;
    String reamksType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_reamrkslist);
        act = this;
        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        intent = getIntent();
        // getExtras() is dereferenced directly, so the launching intent must carry extras. A
        // missing key only yields a null id, which is then sent and queried as it is.
        stuClassid = intent.getExtras().getString("classId");
        stuRollno = intent.getExtras().getString("student_id");
        SectionId = intent.getExtras().getString("stSectionid");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        mSwipeRefreshRemarks = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_remarks);
        txtDataAlret = (TextView) findViewById(R.id.txt_merits_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);

        lstReamrks = (ListView) findViewById(R.id.lst_stu_reamrk);
        lstReamrks.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));
        // The adapter is built on the still-empty list, and the rows appear once a query method
        // fills it and notifies.
        studentReamrklistAdapter = new StudentListReamrkAdapter(StudentListReamrksActivity.this, arrreamrksList);
        lstReamrks.setAdapter(studentReamrklistAdapter);

        // The first fetch starts here. The posted runnable below starts a second one once the
        // layout has been laid out, so the refresh spinner can be drawn.
        GetAllReamrks();

        mSwipeRefreshRemarks.setOnRefreshListener(this);
        // Setting refreshing from inside post() lets the spinner show after the view is attached.
        // GetAllReamrks sets it again and cancels the tagged request still pending before queuing
        // a new one.
        mSwipeRefreshRemarks.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshRemarks.setRefreshing(true);
                GetAllReamrks();
            }
        });

        lstReamrks.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // only allow pull-to-refresh when the list is scrolled to the very top
                if (lstReamrks.getChildAt(0) == null) {
                    return;
                }
                // Pull-to-refresh stays enabled only when position 0 is the first visible item and
                // its top edge sits at 0. For example, a list scrolled down even a few pixels
                // disables the swipe, so an upward drag scrolls the list instead.
                mSwipeRefreshRemarks.setEnabled(lstReamrks.getFirstVisiblePosition() == 0 && lstReamrks.getChildAt(0).getTop() == 0);
            }
        });
    }

    @Override
    public void onRefresh() {
        // A swipe re-runs the full fetch, which resets the table and the list and turns the
        // spinner off in both response paths.
        GetAllReamrks();
    }

    //Menu bar inflate
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_remarks, menu);
        return true;
    }

    //menu bar item click
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.ic_filter:
                // The filter dialog is built fresh on each tap of the filter icon. Each of its
                // three rows re-queries the local table and closes the dialog, while the OK button
                // only closes it.
                final Dialog dialog = new Dialog(act);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alterdialog_reamrks);

                TextView txtmeriits = (TextView) dialog.findViewById(R.id.txt_meriits);
                txtmeriits.setTypeface(AppController.tazRegular);
                TextView txttall = (TextView) dialog.findViewById(R.id.txt_all);
                txttall.setTypeface(AppController.tazRegular);
                TextView txtneeds = (TextView) dialog.findViewById(R.id.txt_needs);
                txtneeds.setTypeface(AppController.tazRegular);

                LinearLayout linerAll = (LinearLayout) dialog.findViewById(R.id.liner_all);
                LinearLayout linerMerits = (LinearLayout) dialog.findViewById(R.id.liner_merits);
                LinearLayout linerImprovemnt = (LinearLayout) dialog.findViewById(R.id.liner_improvemnt);

                // Shows only rows stored with the merits type string, as chosen during sync from
                // merits_id.
                linerMerits.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reamksType = getResources().getString(R.string.str_reamrk_type_merits);
                        SaveStuMerits();
                        dialog.dismiss();
                    }
                });

                // Shows only rows stored with the improvement type string, meaning those whose
                // merits_id was 0 at sync time.
                linerImprovemnt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reamksType = getResources().getString(R.string.str_reamrks_type_improvmnet);
                        SaveStuNeed();
                        dialog.dismiss();
                    }
                });

                // Clears the filter by listing every cached remark for this class and roll number.
                linerAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SaveStuAllreamrks();
                        dialog.dismiss();
                    }
                });

                TextView txtbtnOk = (TextView) dialog.findViewById(R.id.dialogButtonOK);
                txtbtnOk.setTypeface(AppController.tazRegular);
                txtbtnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> All Reamrks Student View url call  >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    private void GetAllReamrks() {

        // The spinner is set on here so that a direct call from onCreate, from the runnable or
        // from a swipe shows progress. Both listeners set it back off.
        mSwipeRefreshRemarks.setRefreshing(true);

        // A JSONException while filling the body is only logged, and the request is still sent
        // with whatever fields were added.
        JSONObject reamrkParm = new JSONObject();
        try {
            reamrkParm.put(AppConfigApi.strStudentId, stuRollno);
            reamrkParm.put(AppConfigApi.strClssId, stuClassid);
            reamrkParm.put(AppConfigApi.strSectionId, SectionId);
            reamrkParm.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("reamrk parm :" + reamrkParm);

        // Volley calls both listeners on the main thread, so they can touch the views, the adapter
        // and the local database directly.
        JsonObjectRequest getReamrkSR = new JsonObjectRequest(Request.Method.POST,AppConfigApi.strgetReamrksList, reamrkParm,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject responseRemarkData) {
                        JSONArray responseArray = new JSONArray();
                        try {
                            // getString on "response" throws if the key is absent. The outer catch
                            // then skips the whole sync, but the spinner is still turned off
                            // below.
                            if (responseRemarkData.getString("response").equalsIgnoreCase("false") || responseRemarkData.getString("response").equalsIgnoreCase("data not available")) {
                                txtDataAlret.setVisibility(View.VISIBLE);
                            } else {
                                txtDataAlret.setVisibility(View.GONE);
                            }

                            // If "response" holds a plain string such as "false", getJSONArray
                            // throws. The outer catch then skips the table reset, and the cached
                            // rows and the list stay as they were.
                            if (responseRemarkData.has("response")) {
                                responseArray = responseRemarkData.getJSONArray("response");
                            }

                            // The whole table is cleared, not just this student, so remarks
                            // deleted on the server disappear. With an empty array the table is
                            // emptied and the list is rebuilt from it.
                            myDbSource.delete("student_remarks");

                            if (responseArray.length() > 0) {
                                for (int i = 0; i < responseArray.length(); i++) {
                                    try {
                                        JSONObject response = responseArray.getJSONObject(i);
                                        Utils.Log("reamrk response :" + response);

                                        // A missing or non-numeric id field throws here. The inner
                                        // catch skips only that element, so its row is not written
                                        // and the rest of the array is still processed.
                                        Integer reamrksId = response.getInt("remarks_id");
                                        Integer classid = response.getInt("class_id");
                                        Integer studentId = response.getInt("student_id");
                                        Integer teacherId = response.getInt("teacher_id");
                                        Integer meritsId = response.getInt("merits_id");
                                        // The remark title is read from the JSON key "0", not from
                                        // a named field.
                                        String reamrksTitle = response.getString("0");
                                        String reamrksdateTime = response.getString("created_date");
                                        String teachername = response.getString("teacher_name");
                                        String reamekComm = response.getString("remark_comments");
                                        Integer reamrksImprov= response.getInt("improvement_id");

                                        Date date = null;
                                        // Only the leading yyyy-MM-dd part is parsed, and trailing
                                        // time text is ignored. A parsable value is stored reordered
                                        // to dd-MM-yyyy, so a value of the form yyyy-MM-dd hh:mm:ss
                                        // becomes dd-MM-yyyy. Any other value is stored as received.
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                        try {
                                            date = sdf.parse(response.getString("created_date"));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        SimpleDateFormat SignupFormat = new SimpleDateFormat("dd-MM-yyyy");
                                        String reamrksDate = date != null ? SignupFormat.format(date) : reamrksdateTime;

                                        String reamrkType;
                                        // The type is derived only from merits_id. For example,
                                        // merits_id 0 with improvement_id 5 is stored as
                                        // improvement, while merits_id 3 is stored as merits. The
                                        // three query methods filter on this stored string, so
                                        // rows written under another language only match again
                                        // after the next sync.
                                        if (meritsId.equals(0)) {
                                            reamrkType = getResources().getString(R.string.str_reamrks_type_improvmnet);
                                        } else {
                                            reamrkType = getResources().getString(R.string.str_reamrk_type_merits);
                                        }

                                        Utils.Log("............................");
                                        Utils.Log("DDDD:::::::::::::::::::: "+reamrksDate);
                                        contentValues.put("remarks_id", reamrksId);
                                        contentValues.put("student_id", studentId);
                                        contentValues.put("teacher_id", teacherId);
                                        contentValues.put("merits_id", meritsId);
                                        contentValues.put("reamrks_title", reamrksTitle);
                                        contentValues.put("reamrks_type", reamrkType);
                                        contentValues.put("improvement_id", reamrksImprov);
                                        contentValues.put("created_date", reamrksDate);
                                        // class_id and rollno come from this activity's extras,
                                        // not from the reply, so the rows always match the later
                                        // queries for this student.
                                        contentValues.put("class_id", stuClassid);
                                        contentValues.put("teacher_name", teachername);
                                        contentValues.put("rollno", stuRollno);
                                        contentValues.put("remark_comments", reamekComm);
                                        String reamekSql = "select * from student_remarks WHERE  remarks_id = '" + reamrksId + "'";
                                        Cursor CursorCalg = myDbSource.getQueryResult(reamekSql);
                                        // The table was emptied before the loop, so the update
                                        // branch runs only when the same remarks_id appears twice
                                        // in one reply. In that case the later element overwrites
                                        // the earlier one.
                                        if (CursorCalg.getCount() <= 0) {
                                            myDbSource.insert("student_remarks", null, contentValues);
                                            contentValues.clear();
                                        } else {
                                            myDbSource.update("student_remarks", contentValues, "remarks_id = '" + reamrksId + "'");
                                            contentValues.clear();
                                        }
                                        CursorCalg.close();
                                        // The visible list is re-queried after every element, so
                                        // it grows as the array is processed.
                                        SaveStuAllreamrks();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Notifies once more after the loop, which covers the case where
                                // no element could be written and the list ended up empty.
                                studentReamrklistAdapter.notifyDataSetChanged();
                            } else {
                                // An empty array still leaves the table cleared above, so this
                                // rebuild empties the screen list.
                                SaveStuAllreamrks();
                                studentReamrklistAdapter.notifyDataSetChanged();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The spinner is reset in the success path even when a JSONException
                        // aborted the sync.
                        mSwipeRefreshRemarks.setRefreshing(false);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On any Volley error the table is left untouched, so the last synced rows
                        // are still shown before the network message appears.
                        SaveStuAllreamrks();
                        studentReamrklistAdapter.notifyDataSetChanged();
                        isInternetOn();
                        mSwipeRefreshRemarks.setRefreshing(false);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Only a Content-Type header is supplied here. The body is still the JSON object
                // passed to the request.
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        // Uses a shared tag, so queuing this request asks AppController to cancel anything still
        // pending under that tag, such as the first of the two fetches started in onCreate.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getStudentMetricsList);
        AppController.getInstance().addToRequestQueue(getReamrkSR, RequestQueue.getStudentMetricsList);
    }

    // show list in all views
    private void SaveStuAllreamrks() {
        // Rows come back newest remarks_id first. Values are concatenated into the SQL inside
        // single quotes, so an id containing a quote would break the statement.
        String reamkCalg = "SELECT * FROM student_remarks WHERE class_id = '" + stuClassid + "'  AND rollno = '" + stuRollno + "' ORDER BY remarks_id DESC";
        cursor = myDbSource.getQueryResult(reamkCalg);
        arrreamrksList.clear();
        // When the cursor is empty the list is cleared but not notified here. GetAllReamrks
        // notifies after its own calls.
        if (cursor.moveToFirst()) {
            do {
                StudentListReamrksObject reamrksObject = new StudentListReamrksObject();
                reamrksObject.setRemarksId(cursor.getInt(cursor.getColumnIndex("remarks_id")));
                reamrksObject.setRemarksContent(cursor.getString(cursor.getColumnIndex("reamrks_title")));
                reamrksObject.setRemarksClassId(cursor.getInt(cursor.getColumnIndex("class_id")));
                reamrksObject.setRemarksDate(cursor.getString(cursor.getColumnIndex("created_date")));
                reamrksObject.setRemarksStudentId(cursor.getInt(cursor.getColumnIndex("student_id")));
                reamrksObject.setMeritsId(cursor.getInt(cursor.getColumnIndex("merits_id")));
                reamrksObject.setNeedsId(cursor.getInt(cursor.getColumnIndex("improvement_id")));
                reamrksObject.setTeacherId(cursor.getInt(cursor.getColumnIndex("teacher_id")));
                reamrksObject.setTeacherName(cursor.getString(cursor.getColumnIndex("teacher_name")));
                reamrksObject.setRemarksRollno(cursor.getInt(cursor.getColumnIndex("rollno")));
                reamrksObject.setReamrksType(cursor.getString(cursor.getColumnIndex("reamrks_type")));
                reamrksObject.setReamekComment(cursor.getString(cursor.getColumnIndex("remark_comments")));
                arrreamrksList.add(reamrksObject);
                // Notifying inside the loop refreshes the adapter once per row. The final state
                // matches a single notify after the loop.
                studentReamrklistAdapter.notifyDataSetChanged();
            } while (cursor.moveToNext());
        }
        // The cursor is kept in a field but closed before returning, so no method may reuse it
        // after one of these queries.
        cursor.close();
    }

    //show merits list view
    private void SaveStuMerits() {
        // Must be the same resource string GetAllReamrks stores for rows with a non-zero
        // merits_id, or no rows will match.
        String parentAllMerits = getResources().getString(R.string.str_reamrk_type_merits);

        String reamkCalg = "SELECT * FROM student_remarks WHERE class_id = '" + stuClassid + "'  AND rollno = '" + stuRollno + "'  AND reamrks_type = '" + parentAllMerits + "' ORDER BY remarks_id DESC";
        cursor = myDbSource.getQueryResult(reamkCalg);
        arrreamrksList.clear();
        if (cursor.moveToFirst()) {
            do {
                StudentListReamrksObject reamrksObject = new StudentListReamrksObject();
                reamrksObject.setRemarksId(cursor.getInt(cursor.getColumnIndex("remarks_id")));
                reamrksObject.setRemarksContent(cursor.getString(cursor.getColumnIndex("reamrks_title")));
                reamrksObject.setRemarksClassId(cursor.getInt(cursor.getColumnIndex("class_id")));
                reamrksObject.setRemarksDate(cursor.getString(cursor.getColumnIndex("created_date")));
                reamrksObject.setRemarksStudentId(cursor.getInt(cursor.getColumnIndex("student_id")));
                reamrksObject.setMeritsId(cursor.getInt(cursor.getColumnIndex("merits_id")));
                reamrksObject.setTeacherId(cursor.getInt(cursor.getColumnIndex("teacher_id")));
                reamrksObject.setTeacherName(cursor.getString(cursor.getColumnIndex("teacher_name")));
                reamrksObject.setRemarksRollno(cursor.getInt(cursor.getColumnIndex("rollno")));
                reamrksObject.setReamrksType(cursor.getString(cursor.getColumnIndex("reamrks_type")));
                reamrksObject.setReamekComment(cursor.getString(cursor.getColumnIndex("remark_comments")));
                arrreamrksList.add(reamrksObject);
                studentReamrklistAdapter.notifyDataSetChanged();
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    //show improvment list
    private void SaveStuNeed() {
        // Must match the string stored for rows with merits_id 0, or no rows will match.
        String parentAllNeed = getResources().getString(R.string.str_reamrks_type_improvmnet);
        String reamkCalg = "SELECT * FROM student_remarks WHERE class_id = '" + stuClassid + "'  AND rollno = '" + stuRollno + "'  AND reamrks_type = '" + parentAllNeed + "' ORDER BY remarks_id DESC";
        cursor = myDbSource.getQueryResult(reamkCalg);
        arrreamrksList.clear();
        if (cursor.moveToFirst()) {
            do {
                StudentListReamrksObject reamrksObject = new StudentListReamrksObject();
                reamrksObject.setRemarksId(cursor.getInt(cursor.getColumnIndex("remarks_id")));
                reamrksObject.setRemarksContent(cursor.getString(cursor.getColumnIndex("reamrks_title")));
                reamrksObject.setRemarksClassId(cursor.getInt(cursor.getColumnIndex("class_id")));
                reamrksObject.setRemarksDate(cursor.getString(cursor.getColumnIndex("created_date")));
                reamrksObject.setRemarksStudentId(cursor.getInt(cursor.getColumnIndex("student_id")));
                reamrksObject.setMeritsId(cursor.getInt(cursor.getColumnIndex("improvement_id")));
                reamrksObject.setTeacherId(cursor.getInt(cursor.getColumnIndex("teacher_id")));
                reamrksObject.setTeacherName(cursor.getString(cursor.getColumnIndex("teacher_name")));
                reamrksObject.setRemarksRollno(cursor.getInt(cursor.getColumnIndex("rollno")));
                reamrksObject.setReamrksType(cursor.getString(cursor.getColumnIndex("reamrks_type")));
                reamrksObject.setReamekComment(cursor.getString(cursor.getColumnIndex("remark_comments")));
                arrreamrksList.add(reamrksObject);
                studentReamrklistAdapter.notifyDataSetChanged();
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

  // check internet
    public final boolean isInternetOn() {
        // act is set in onCreate, so this branch only applies if the method runs before that. It
        // reports online and shows nothing.
        if (act == null) {
            return true;
        } else {
            ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // Type 0 is ConnectivityManager.TYPE_MOBILE and type 1 is TYPE_WIFI. Connected or
            // connecting on either one means the device is online, so the failure is treated as a
            // server error and the retry dialog is shown.
            if (networkState(connec, 0) == NetworkInfo.State.CONNECTED
                    || networkState(connec, 0) == NetworkInfo.State.CONNECTING
                    || networkState(connec, 1) == NetworkInfo.State.CONNECTING
                    || networkState(connec, 1) == NetworkInfo.State.CONNECTED) {
                // Skips the dialog while the activity is finishing, since showing a dialog on a
                // finishing activity's window can fail.
                if (!act.isFinishing()) {
                    UploadFaiedalterDailogMsg();
                }
                return true;
            } else if (networkState(connec, 0) == NetworkInfo.State.DISCONNECTED
                    || networkState(connec, 1) == NetworkInfo.State.DISCONNECTED) {
                // Reached when neither network is up and at least one reports disconnected, which
                // includes a network type the device lacks. If both are in another state, such as
                // suspended, no message is shown and false is returned.
                Snackbar();
            }
        }
        return false;
    }

    // A network type the device lacks is treated as disconnected.
    private NetworkInfo.State networkState(ConnectivityManager connec, int type) {
        NetworkInfo info = connec.getNetworkInfo(type);
        return info == null ? NetworkInfo.State.DISCONNECTED : info.getState();
    }


    //Show alterdialogbox
    private void UploadFaiedalterDailogMsg() {
        // Built on act, which is this activity, so the dialog belongs to the activity's window.
        AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_sorry_try_again));
        // The button's listener is empty because AlertDialog buttons dismiss the dialog on their
        // own, so OK only closes it.
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    //show snakbar
    private void Snackbar() {
        // The retry action's listener is empty, so tapping it just dismisses the snackbar. It
        // needs coordinatorLayout from onCreate to anchor to.
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG).setAction(getResources().getString(R.string.str_retry),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        // Changing message text color
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        // The message TextView is looked up by the support design library's own snackbar_text id
        // to recolor it. This depends on that library's layout.
        TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }
}
