/*
 * Shows one student's exam results as a pull-to-refresh list, fetched from the server and cached
 * in the local result table. The launching intent supplies the student, class, section, roll
 * number and school ids, and getresultList posts them as JSON. When the reply holds a JSON array,
 * the handler rewrites the result table, and SaveResult rebuilds the shared list from it, keeping
 * only rows for this student. If the request fails, the list is rebuilt from whatever the table
 * already holds, and isInternetOn chooses between a try-again dialog and a no-internet snackbar.
 * Tapping a row opens StudentListDetailForResultActivity with the same ids and the tapped result
 * object.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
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
import android.text.TextUtils;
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
import com.minofen.adapter.StudentListResultAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.helper.SqliteHelper;
import com.minofen.objects.StudentListResultObject;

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
 * Implements OnRefreshListener so the swipe gesture on the refresh layout calls onRefresh.
 */
public class StudentListExamwiseResultActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = StudentListExamwiseResultActivity.class.getSimpleName();

    private StudentListResultAdapter resultAdapter;
    /**
     * This is the same list instance handed to the adapter. SaveResult clears and refills it in
     * place before notifyDataSetChanged is called, so assigning a new list here would detach it
     * from what the adapter displays.
     */
    private List<StudentListResultObject> resultItemList = new ArrayList<StudentListResultObject>();
    private ListView lstResult;

    SwipeRefreshLayout mSwipeRefreshResult;
    CoordinatorLayout coordinatorLayout;
    TextView txtactionTitale, txtDataAlret;

    Activity act;
    public SQLiteDatabase db;
    public SqliteHelper dbHelper;
    /**
     * Shared across every insert in the response loop and cleared after each one, so one exam's
     * columns never carry over into the next row.
     */
    ContentValues contentValues;
    Cursor cursor;
    Intent intent;
    String class_id, student_id;
    MyDbSource myDbSource;
    Toolbar mToolbar;

    String resultstudentID, resultexamName, resultexamDate, resultexamId, StuRoll, loginSchoolid,SectionId;
    public StudentListResultObject studentListResultObject;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        act = this;

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            this.setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();

        intent = getIntent();
        // getExtras() must be non-null or this throws. A missing key yields null, which then flows
        // into the request params and into the student filter in SaveResult.
        class_id = intent.getExtras().getString("class_id");
        student_id = intent.getExtras().getString("student_id");
        StuRoll = intent.getExtras().getString("student_roll_number");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        SectionId = intent.getExtras().getString("stSectionid");

        Utils.Log("classid,," + class_id);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        mSwipeRefreshResult = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_result);

        txtDataAlret = (TextView) findViewById(R.id.txt_result_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);

        lstResult = (ListView) findViewById(R.id.lst_result_data);
        lstResult.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));

        // The adapter gets its own copies of the student id, class id and roll number at
        // construction, so later changes to these fields do not reach it.
        resultAdapter = new StudentListResultAdapter(this, resultItemList, student_id, class_id, StuRoll);
        lstResult.setAdapter(resultAdapter);
        getresultList();

        lstResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                studentListResultObject = (StudentListResultObject) lstResult.getItemAtPosition(i);
                Intent intent = new Intent(act, StudentListDetailForResultActivity.class);
                intent.putExtra("student_id", student_id);
                // The detail screen receives the class id under the key student_class_id, not the
                // class_id key this screen reads.
                intent.putExtra("student_class_id", class_id);
                intent.putExtra("stSectionid", SectionId);
                intent.putExtra("student_roll_number", StuRoll);
                intent.putExtra("loginSchoolid", loginSchoolid);
                // Putting the object into an intent extra requires StudentListResultObject to be
                // Serializable or Parcelable.
                intent.putExtra("Resultobj", studentListResultObject);
                act.startActivity(intent);
            }
        });

        mSwipeRefreshResult.setOnRefreshListener(this);
        // The posted runnable runs after the current layout pass, sets the spinner on and fetches
        // again. That second call goes through the same cancel-then-queue step under the
        // getAllResult tag as the direct call above.
        mSwipeRefreshResult.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshResult.setRefreshing(true);
                getresultList();
            }
        });

        // Pull-to-refresh is only enabled while the list is scrolled to the very top
        lstResult.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // An empty list has no first child, so this returns and leaves the swipe layout's
                // enabled state as it was.
                if (lstResult.getChildAt(0) == null) {
                    return;
                }
                mSwipeRefreshResult.setEnabled(
                        lstResult.getFirstVisiblePosition() == 0 &&
                                lstResult.getChildAt(0).getTop() == 0);
            }
        });
    }


    @Override
    public void onRefresh() {
        getresultList();
    }

    private void getresultList() {
        // The spinner stays on until one of the two Volley callbacks turns it off.
        mSwipeRefreshResult.setRefreshing(true);

        JSONObject params = new JSONObject();
        try {
            params.put(AppConfigApi.strStudentId, student_id);
            params.put(AppConfigApi.strClssId, class_id);
            params.put(AppConfigApi.strUserSchoolid, loginSchoolid);
            params.put(AppConfigApi.strStRollno, StuRoll);
            params.put(AppConfigApi.strSectionId, SectionId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("Parm,,," + params);
        JsonObjectRequest jsonobj = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetresultList, params, new Response.Listener<JSONObject>() {
            // Volley delivers this callback on the main thread, which is why views and the adapter
            // are updated directly here.
            @Override
            public void onResponse(JSONObject response) {
                Utils.Log("Result::::" + response);
                JSONArray arrayjson = new JSONArray();
                try {
                    // getString coerces whatever value is stored, including an array, to a string;
                    // a missing key throws and jumps to the outer catch. When the value is the
                    // string false, the alert is shown, then getJSONArray throws, so the table is
                    // not cleared and the list keeps its previous content.
                    if (response.getString("response").equalsIgnoreCase("false")) {
                        txtDataAlret.setVisibility(View.VISIBLE);
                    }

                    if (response.has("response")) {
                        arrayjson = response.getJSONArray("response");
                    }
                    // This runs only after an array was obtained, so the result table is deleted
                    // from before this reply's rows are inserted.
                    myDbSource.delete("result");

                    if (arrayjson.length() > 0) {
                        for (int i = 0; i < arrayjson.length(); i++) {
                            try {
                                JSONObject obj = arrayjson.getJSONObject(i);

                                resultexamName = obj.getString("exam_name");
                                resultexamDate = obj.getString("exams_date");
                                resultexamId = obj.getString("exam_id");
                                // Each of these getString calls throws if its key is absent. The
                                // inner catch then skips only this exam and the loop moves on.
                                String resultcreated_date = obj.getString("created_date");
                                String strexams_note = obj.getString("exams_note");

                                // An exam with an empty or null date is never inserted and never
                                // appears in the list.
                                if (resultexamDate != null && !resultexamDate.isEmpty()) {
                                    SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
                                    Date dateObj = null;
                                    try {
                                        dateObj = fmt.parse(resultexamDate);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                                    // On a successful parse the year-month-day text is reordered
                                    // to day-month-year. If parsing fails, dateObj stays null and
                                    // the raw string from the server is stored instead.
                                    String result_vacation_start_date = dateObj == null ? resultexamDate : df.format(dateObj);

                                    contentValues.put("student_result_id", student_id);
                                    contentValues.put("exam_name", resultexamName);
                                    contentValues.put("exams_date", result_vacation_start_date);
                                    contentValues.put("exam_id", resultexamId);
                                    contentValues.put("created_date", resultcreated_date);
                                    contentValues.put("exams_note", strexams_note);
                                    myDbSource.insert("result", null, contentValues);
                                    contentValues.clear();
                                    // Rereads the whole table after each insert. The list that is
                                    // finally shown comes from the SaveResult call after the loop.
                                    SaveResult();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Rebuilt after every reply parsed as an array, so an empty array clears the
                    // list and shows the no-data message.
                    SaveResult();
                    resultAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    // Any failure at the array level lands here, skipping the rebuild and the
                    // notify, but the spinner is still stopped below.
                    e.printStackTrace();
                }
                mSwipeRefreshResult.setRefreshing(false);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Offline fallback: whatever rows the last successful reply stored are shown
                // again, filtered to this student.
                SaveResult();
                resultAdapter.notifyDataSetChanged();
                // The boolean result is ignored here; only the dialog or snackbar it shows
                // matters.
                isInternetOn();
                mSwipeRefreshResult.setRefreshing(false);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Tags the request with getAllResult so it can be targeted by cancelPendingRequests on the
        // next refresh.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getAllResult);
        AppController.getInstance().addToRequestQueue(jsonobj, RequestQueue.getAllResult);
    }

    private void SaveResult() {

        // Reads every row, including created_date and exams_note, although only the name, date and
        // id are copied into list objects.
        cursor = myDbSource.getQueryResult("SELECT * FROM result");
        resultItemList.clear();
        if (cursor.moveToFirst()) {
            StudentListResultObject objResutlt;
            do {
                objResutlt = new StudentListResultObject();
                objResutlt.setExamName(cursor.getString(cursor.getColumnIndex("exam_name")));
                objResutlt.setExamDate(cursor.getString(cursor.getColumnIndex("exams_date")));
                objResutlt.setExamId(cursor.getString(cursor.getColumnIndex("exam_id")));
                // TextUtils.equals handles nulls, so a null student_id matches only rows whose
                // student_result_id is also null.
                if (TextUtils.equals(student_id, cursor.getString(cursor.getColumnIndex("student_result_id")))) {
                    resultItemList.add(objResutlt);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The no-data message is driven purely by the filtered list size, so it also appears when
        // the table has rows for other students only.
        txtDataAlret.setVisibility(resultItemList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    public final boolean isInternetOn() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Indexes 0 and 1 are Android's mobile and Wi-Fi network types. A null NetworkInfo is
        // treated as DISCONNECTED below.
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(0);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(1);
        NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : NetworkInfo.State.DISCONNECTED;
        NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : NetworkInfo.State.DISCONNECTED;
        // If either network is up or coming up, the failure is reported with the try-again dialog
        // instead of the no-internet message. The dialog is skipped while the activity is
        // finishing.
        if (mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING || wifiState == NetworkInfo.State.CONNECTING || wifiState == NetworkInfo.State.CONNECTED) {
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;
        } else if (mobileState == NetworkInfo.State.DISCONNECTED || wifiState == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        // Reached only when neither state is connected, connecting or disconnected, for example
        // when both are suspended.
        return false;
    }

    private void UploadFaiedalterDailogMsg() {
        AlertDialog dialog = new AlertDialog.Builder(act).create();
        dialog.setMessage(getResources().getString(R.string.str_sorry_try_again));
        // The click listener does nothing, so pressing OK only closes the dialog.
        dialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.show();
    }

    private void Snackbar() {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG).setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        // The message view is looked up through the design library's internal snackbar_text id so
        // its colour can be changed.
        TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Home is the up arrow enabled in onCreate when a toolbar exists; finishing returns to
            // the previous screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
