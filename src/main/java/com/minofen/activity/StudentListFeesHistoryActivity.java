/*
 * Shows one student's fee history, fetched from a server and kept in the local SQLite table
 * student_fees_history. The class, section, school and student ids come from the launching intent.
 * getAddedFeesHistoryList posts these ids and upserts each returned fee row by fees_id.
 * SaveFeesList then reloads the rows that match all four ids into arrFeesist, the list handed to
 * the adapter. On a request error the cached rows are shown instead, and isInternetOn chooses
 * between a retry dialog and a no-connection snackbar. Pull-to-refresh repeats the fetch, and
 * tapping a row opens StudentFeesHistoryViewActivity with that row's object.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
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
import com.minofen.adapter.StudentFeesListAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.StudentFeeListObject;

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

public class StudentListFeesHistoryActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{
    Activity act;
    /**
     * One ContentValues instance is reused for every fee row; it is cleared after each insert or
     * update so one row's values never carry into the next.
     */
    ContentValues contentValues;
    MyDbSource myDbSource;
    Cursor cursor;
    Toolbar mToolbar;
    TextView txtactionTitale,txtDataAlret;
    ListView lstFees;
    SwipeRefreshLayout mSwipeRefreshFees;
    StudentFeesListAdapter feesAdpter;
    CoordinatorLayout coordinatorLayout;
    String stClassid,stSectionid,studentId,loginSchoolid;
    Intent iFees;
    public StudentFeeListObject object;
    /**
     * Backing list passed to StudentFeesListAdapter; SaveFeesList clears and refills this same
     * instance, and callers then call notifyDataSetChanged.
     */
    private List<StudentFeeListObject> arrFeesist = new ArrayList<>();
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_fees);

        act = StudentListFeesHistoryActivity.this;
        myDbSource = new MyDbSource(act);
        contentValues = new ContentValues();

        mToolbar = (Toolbar)findViewById(R.id.toolbar);
        if(mToolbar!=null){
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        coordinatorLayout = (CoordinatorLayout)findViewById(R.id.coordinatorLayout);
        mSwipeRefreshFees = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_fees);
        txtDataAlret = (TextView)findViewById(R.id.txt_fees_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);

        // getExtras() must be non-null here or onCreate fails; a missing key yields null, which
        // sqlLiteral later turns into the quoted text 'null'.
        intent = act.getIntent();
        stClassid = intent.getExtras().getString("stClassid");
        stSectionid = intent.getExtras().getString("stSectionid");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        studentId = intent.getExtras().getString("student_id");

        // Starts a fetch before lstFees and feesAdpter are assigned; the adapter is only touched
        // later, inside the response callbacks.
        getAddedFeesHistoryList();
        lstFees = (ListView) findViewById(R.id.lst_fees);
        // A fully transparent colour hides the overscroll footer glow at the end of the list.
        lstFees.setOverscrollFooter(new ColorDrawable(0x00000000));
        feesAdpter = new StudentFeesListAdapter(act,arrFeesist);
        lstFees.setAdapter(feesAdpter);
        lstFees.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter, which holds the rows SaveFeesList last loaded,
                // so it carries the reformatted dates and the cached status.
                object = (StudentFeeListObject) lstFees.getItemAtPosition(position);
                iFees = new Intent(act,StudentFeesHistoryViewActivity.class);
                iFees.putExtra("Feesobj",object);
                act.startActivity(iFees);
            }
        });
        mSwipeRefreshFees.setOnRefreshListener(this);
        // The Runnable runs on the UI thread once the layout has been attached, so the refresh
        // spinner can show, and it triggers a second fetch.
        mSwipeRefreshFees.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshFees.setRefreshing(true);
                getAddedFeesHistoryList();
            }
        });
        lstFees.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // With no child views (an empty list) the enabled state is left unchanged.
                // Otherwise pull-to-refresh is enabled only when the first row sits exactly at the
                // top, so a downward drag in mid-list scrolls the list instead of refreshing it.
                if (lstFees.getChildAt(0) != null) {
                    mSwipeRefreshFees.setEnabled(lstFees.getFirstVisiblePosition() == 0 && lstFees.getChildAt(0).getTop() == 0);
                }
            }
        });
    }

    @Override
    public void onRefresh(){
        // The swipe gesture already shows the spinner, and getAddedFeesHistoryList sets it again,
        // so both start paths behave the same.
        getAddedFeesHistoryList();
    }

    private void getAddedFeesHistoryList(){
        // The spinner is stopped only at the end of onResponse or in onErrorResponse.
        mSwipeRefreshFees.setRefreshing(true);
        final JSONObject objParam = new JSONObject();

        try {
            // A JSONException while building the body is only printed, and the request is still
            // sent with whatever keys were added.
            objParam.put(AppConfigApi.strClssId, stClassid);
            objParam.put(AppConfigApi.strSectionId, stSectionid);
            objParam.put(AppConfigApi.strUserSchoolid, loginSchoolid);
            objParam.put(AppConfigApi.strStudentId,studentId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("get feesss objParam????????" + objParam);
        JsonObjectRequest postReq = new JsonObjectRequest(Request.Method.POST,AppConfigApi.strGetStFeesList, objParam,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.Log("get feesss????????" + response);
                        JSONArray jTimeTabArray = new JSONArray();
                        try {

                            // getString throws if the key is absent, and the exception is handled
                            // by the outer catch. When the value is the text "false", the
                            // getJSONArray call below throws, so the table is not touched and the
                            // list keeps its old rows while the alert text is shown.
                            if (response.getString("response").equalsIgnoreCase("false")) {
                                txtDataAlret.setVisibility(View.VISIBLE);
                            }
                            if (response.has("response")) {
                                jTimeTabArray = response.getJSONArray("response");
                            }
                            // Runs before any row is written, so rows are stored only for the ids
                            // in this response.
                            myDbSource.delete("student_fees_history");
                            // If the array is empty, SaveFeesList and notifyDataSetChanged are not
                            // called, so the list keeps what it showed before.
                            if (jTimeTabArray.length() > 0) {
                                for (int i = 0; i < jTimeTabArray.length(); i++) {
                                    Date FSDate = null,FEDate =null;
                                    try {
                                        JSONObject c = jTimeTabArray.getJSONObject(i);
                                        Utils.Log(">>>>>>>>>>>>>"+c);
                                        String sId = c.getString("fees_id");
                                        String sFeesTitale =c.getString("fees_title");
                                        String sFeesReason = c.getString("fees_reason");
                                        String sFeesAmount = c.getString("fees_amount");
                                        String sFeesSDate = c.getString("fees_start_date");
                                        String sFeesEDate = c.getString("fees_deu_date");
                                        // The status is read from a key named "0" in each fee
                                        // object.
                                        String sFeesSatus = c.getString("0");

                                        // A row is stored only when both dates are non-empty;
                                        // otherwise it is skipped entirely and nothing is put into
                                        // contentValues.
                                        if (sFeesSDate != null && !sFeesSDate.isEmpty() && sFeesEDate != null && !sFeesEDate.isEmpty()){
                                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                            try {
                                                // A ParseException leaves the date null, and the raw
                                                // server string is then stored unchanged.
                                                FSDate = format.parse(c.getString("fees_start_date"));
                                                FEDate = format.parse(c.getString("fees_deu_date"));
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }

                                            // Dates are stored in day-month-year order, not the
                                            // year-month-day order in which they arrive.
                                            SimpleDateFormat format_date = new SimpleDateFormat("dd-MM-yyyy");
                                            String feesSDate = FSDate == null ? sFeesSDate : format_date.format(FSDate);
                                            String feesEDate = FEDate == null ? sFeesEDate : format_date.format(FEDate);
                                            contentValues.put("fees_id", sId);
                                            contentValues.put("fees_st_class_id", stClassid);
                                            contentValues.put("fees_st_id", studentId);
                                            contentValues.put("fees_st_section_id", stSectionid);
                                            contentValues.put("fees_st_school_id", loginSchoolid);
                                            contentValues.put("fees_title",sFeesTitale);
                                            contentValues.put("fees_reason",sFeesReason);
                                            contentValues.put("fees_amount",sFeesAmount);
                                            contentValues.put("fees_start_date",feesSDate);
                                            contentValues.put("fees_due_date",feesEDate);
                                            contentValues.put("fees_satus",sFeesSatus);

                                            Utils.Log("<<<<<<<<<<<<<<<<<<");

                                            // The value is quoted and escaped by sqlLiteral before
                                            // it is spliced into the SQL text.
                                            Cursor existing = MyDbSource.getQueryResult("select * from student_fees_history"
                                                    + " WHERE  fees_id = " + sqlLiteral(sId));
                                            // A count of zero means the fees_id is new and gets an
                                            // insert. Otherwise the existing row with that id is
                                            // overwritten with the fresh values.
                                            boolean isNew = existing.getCount() <= 0;
                                            existing.close();
                                            if (isNew) {
                                                MyDbSource.insert("student_fees_history", null, contentValues);
                                                contentValues.clear();
                                            } else {
                                                MyDbSource.update("student_fees_history", contentValues, "fees_id = " + sqlLiteral(sId));
                                                contentValues.clear();
                                            }
                                            Utils.Log("'''''''''''''''''''''");

                                            // Called once per stored row, so arrFeesist is rebuilt
                                            // from the table after every upsert, and the last call
                                            // leaves the full result.
                                            SaveFeesList();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The adapter is told to redraw only once, after all rows are
                                // processed.
                                feesAdpter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reached after every success path and after the outer catch, so the
                        // spinner always stops once a response arrives.
                        mSwipeRefreshFees.setRefreshing(false);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.Log("error...." + error);
                mSwipeRefreshFees.setRefreshing(false);
                // On failure, whatever is cached for these four ids is shown, so the screen still
                // works without a connection.
                SaveFeesList();
                feesAdpter.notifyDataSetChanged();
                // Its return value is not used; it is called only for the dialog or snackbar it
                // shows.
                isInternetOn();
            }
        }) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Every fetch is queued under the tag getStudentFesslist, and that tag is passed to cancelPendingRequests
        // first, so the onCreate call and the posted call do not both need to finish.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getStudentFesslist);
        AppController.getInstance().addToRequestQueue(postReq, RequestQueue.getStudentFesslist);
    }
    /**
     * String.valueOf maps null to the text "null" instead of throwing. sqlEscapeString wraps the
     * value in single quotes and doubles inner quotes, so a'b becomes 'a''b'.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
    /**
     * Rebuilds arrFeesist from the cached rows of the current student, class, section and school,
     * and shows the "no data" text when none match.
     */
    private void SaveFeesList() {

        // The rows come back newest first only as far as the column type of fees_id makes
        // descending order numeric.
        String selectQuery = "SELECT * FROM student_fees_history WHERE fees_st_class_id = " + sqlLiteral(stClassid) + " "
                + " AND fees_st_section_id = " + sqlLiteral(stSectionid) + " "
                + " AND fees_st_id = " + sqlLiteral(studentId) + " "
                + " AND fees_st_school_id = " + sqlLiteral(loginSchoolid) + " ORDER BY fees_id DESC";

        cursor = MyDbSource.getQueryResult(selectQuery);

        // Clearing before the loop means a query with no matches leaves an empty list, not stale
        // rows.
        arrFeesist.clear();

        if (cursor.moveToFirst()) {
            do {
                StudentFeeListObject feesobj = new StudentFeeListObject();
                feesobj.setFeesid(cursor.getString(cursor.getColumnIndex("fees_id")));
                feesobj.setFeesTitale(cursor.getString(cursor.getColumnIndex("fees_title")));
                feesobj.setFeesReasons(cursor.getString(cursor.getColumnIndex("fees_reason")));
                feesobj.setFeesStartDate(cursor.getString(cursor.getColumnIndex("fees_start_date")));
                feesobj.setFeesDueDate(cursor.getString(cursor.getColumnIndex("fees_due_date")));
                // Both the due date and the end date of the object are filled from the same
                // fees_due_date column.
                feesobj.setFeesEndDate(cursor.getString(cursor.getColumnIndex("fees_due_date")));
                feesobj.setFeesAmount(cursor.getString(cursor.getColumnIndex("fees_amount")));
                feesobj.setFeesClassid(cursor.getString(cursor.getColumnIndex("fees_st_class_id")));
                feesobj.setFeesSectionid(cursor.getString(cursor.getColumnIndex("fees_st_section_id")));
                feesobj.setFeesStuid(cursor.getString(cursor.getColumnIndex("fees_st_id")));
                feesobj.setFeesSchoolid(cursor.getString(cursor.getColumnIndex("fees_st_school_id")));
                feesobj.setFeesSatus(cursor.getString(cursor.getColumnIndex("fees_satus")));

                arrFeesist.add(feesobj);

            } while (cursor.moveToNext());
        }
        cursor.close();
        txtDataAlret.setVisibility(arrFeesist.size() > 0 ? View.GONE : View.VISIBLE);
    }
    /**
     * Returns true and shows the "try again" dialog when either queried network is connected or
     * connecting. Returns false with a snackbar when either is disconnected, and false with no
     * message in any other state.
     */
    public final boolean isInternetOn() {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getSystemService(getBaseContext().CONNECTIVITY_SERVICE);
        // Check for network connections
        if (stateOf(connec, 0) == NetworkInfo.State.CONNECTED || stateOf(connec, 0) == NetworkInfo.State.CONNECTING || stateOf(connec, 1) == NetworkInfo.State.CONNECTING || stateOf(connec, 1) == NetworkInfo.State.CONNECTED) {
            // The dialog is skipped while the activity is finishing, because showing a dialog on a
            // finishing activity can fail.
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;
        } else if (stateOf(connec, 0) == NetworkInfo.State.DISCONNECTED || stateOf(connec, 1) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        return false;
    }
    private static NetworkInfo.State stateOf(ConnectivityManager connec, int type) {
        NetworkInfo info = connec.getNetworkInfo(type);
        // Treats an absent network type as disconnected, so callers never need a null check.
        return info != null ? info.getState() : NetworkInfo.State.DISCONNECTED;
    }
    private void UploadFaiedalterDailogMsg() {
        AlertDialog UploadFaiedDialogBox = new AlertDialog.Builder(act).create();
        UploadFaiedDialogBox.setMessage(getResources().getString(R.string.str_sorry_try_again));
        // The OK listener is empty; pressing the button only closes the dialog.
        UploadFaiedDialogBox.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // Showing Alert Message
        UploadFaiedDialogBox.show();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Handles the toolbar's up arrow, enabled in onCreate, by closing this screen.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    private void Snackbar() {
        // The snackbar is anchored to the CoordinatorLayout, and its action listener is empty, so
        // pressing the retry action starts no fetch.
        Snackbar mSnackBar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        mSnackBar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View view = mSnackBar.getView();
        // The message view is found through the support library's snackbar_text id so that its
        // colour can be set separately from the action colour.
        TextView tv = (TextView) view.findViewById(android.support.design.R.id.snackbar_text);
        tv.setTextColor(getResources().getColor(R.color.edt_color));
        mSnackBar.show();
    }
}
