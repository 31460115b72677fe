/*
 * Shows the circulars of one class and section and keeps a local copy in the st_circular table.
 * onCreate reads the class, section and school ids from the launching intent, and getlistCircular
 * posts them as JSON. Each complete item of the reply is inserted or updated by circular id, and
 * Savecircular rebuilds the shared circularList from the table for the adapter to show. When a
 * request fails, the list is filled from rows already stored and isInternetOn picks a retry dialog
 * or a no-internet snackbar; tapping a row opens the detail screen with that row's object.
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
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.StudentListCircularAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.StudentListCircularObject;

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

public class StudentListCircularActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = StudentListCircularActivity.class.getSimpleName();

    /**
     * Handed to the adapter once in onCreate; Savecircular clears and refills this same list in
     * place, and callers then call notifyDataSetChanged so the adapter redraws it.
     */
    private List<StudentListCircularObject> circularList = new ArrayList<>();
    private StudentListCircularAdapter circularAdapter;
    public StudentListCircularObject circularObject;
    Animation animFadein;
    ImageView btnBack;
    MyDbSource myDbSource;
    /**
     * One shared ContentValues reused for every stored row; it is cleared after each insert or
     * update so the next item starts empty.
     */
    ContentValues contentValues;
    Activity act;
    Intent intent;
    LinearLayout linerBack;
    CoordinatorLayout coordinatorLayout;
    //toolbar
    Toolbar mToolbar;
    TextView txtactionTitale;
    //toolbar
    private ListView lstCircular;
    /**
     * teacher_id is overwritten by every parsed reply item, so after a reply it holds the value of
     * the last item read.
     */
    String loginSchoolid, teacher_id;
    /**
     * Cursor field used only inside Savecircular, which opens and closes it in one call.
     */
    Cursor cursor;
    SwipeRefreshLayout mSwipeRefreshCirular;
    TextView txtDataAlret;
    String stClassid, stSectionid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_circularlist);
        act = this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        myDbSource = new MyDbSource(StudentListCircularActivity.this);
        contentValues = new ContentValues();
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        mSwipeRefreshCirular = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_circular);
        txtDataAlret = (TextView) findViewById(R.id.txt_circular_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);

        intent = getIntent();
        // getExtras() is dereferenced directly, so the activity needs its extras; a launch without
        // them throws a NullPointerException here.
        stClassid = intent.getExtras().getString("stClassid");
        stSectionid = intent.getExtras().getString("stSectionid");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        lstCircular = (ListView) findViewById(R.id.lst_st_cir_data);
        lstCircular.setOverscrollFooter(new ColorDrawable(0x00000000));
        circularAdapter = new StudentListCircularAdapter(StudentListCircularActivity.this, circularList);
        lstCircular.setAdapter(circularAdapter);
        // Starts the first fetch. The posted runnable below fetches again, and before queuing
        // getlistCircular asks AppController to cancel pending requests under the same tag.
        getlistCircular();
        lstCircular.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                circularObject = (StudentListCircularObject) lstCircular.getItemAtPosition(position);
                intent = new Intent(act, StudentViewCircularDetailActivity.class);
                // putExtra only accepts the object as a Serializable or Parcelable, so the detail
                // screen receives it under the key Cirobj.
                intent.putExtra("Cirobj", circularObject);
                act.startActivity(intent);
            }
        });

        mSwipeRefreshCirular.setOnRefreshListener(this);
        // Posting defers this until the main thread's message queue runs the runnable after
        // onCreate returns, so the spinner is set on a view that is already in the layout.
        mSwipeRefreshCirular.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshCirular.setRefreshing(true);
                getlistCircular();
            }
        });

        lstCircular.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only allow pull-to-refresh when the list is scrolled to the very top
                if (lstCircular.getChildAt(0) != null) {
                    // When the list is empty getChildAt(0) is null, so the refresh layout keeps
                    // whatever enabled state it last had.
                    mSwipeRefreshCirular.setEnabled((lstCircular.getFirstVisiblePosition() == 0) &&
                            (lstCircular.getChildAt(0).getTop() == 0));
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes through the same fetch as startup, including the table rewrite and
        // list reload.
        getlistCircular();
    }


    /**
     * Writes one fixed contact row with id 1: it inserts the row if a query for id 1 returns no
     * rows, and otherwise updates that row. The shared contentValues is cleared on both paths.
     */
    private void DemoDatabase() {
        contentValues.put("id", 1);
        contentValues.put("name", "demo_user");
        contentValues.put("addressone", "Street One");
        contentValues.put("addresstwo", "Block Two");
        contentValues.put("addressthree", "Area Three");
        contentValues.put("emaill", "demo.user@mail.example");
        contentValues.put("phoneno", "5550100000");
        if (MyDbSource.getQueryResult("select * from contact WHERE  id = '1'").getCount() <= 0) {
            MyDbSource.insert("contact", null, contentValues);
            contentValues.clear();
        } else {
            MyDbSource.update("contact", contentValues, "id = '1'");
            contentValues.clear();
        }
    }


    /**
     * Sends the class, section and school ids as a JSON POST body. The reply is mirrored into
     * st_circular and the list is rebuilt from that table; the spinner turns on at the start and
     * is switched off in both callbacks.
     */
    private void getlistCircular() {
        mSwipeRefreshCirular.setRefreshing(true);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strClssId, stClassid);
            jsonObject.put(AppConfigApi.strSectionId, stSectionid);
            jsonObject.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            // If a put fails, the request still goes out with whatever keys were added before the
            // failure.
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.StrgetCircular, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        JSONArray jsonResponse = new JSONArray();
                        try {
                            // If the response key is missing, getString throws and the outer catch
                            // skips straight to stopping the spinner, without touching the table.
                            // If the value is the text false, the alert is shown, getJSONArray
                            // then throws, and the stored rows are kept.
                            if (response.getString("response").equalsIgnoreCase("false")) {
                                txtDataAlret.setVisibility(View.VISIBLE);
                            }
                            if (response.has("response")) {
                                jsonResponse = response.getJSONArray("response");
                            }
                            // The table is cleared on every array reply before the rows are
                            // written back. The list is then reloaded from the table, so an
                            // empty array empties the list as well.
                            myDbSource.delete("st_circular");
                            Savecircular();
                            // After the table is cleared, this redraw shows an empty list and
                            // Savecircular makes the no-data alert visible until rows are written
                            // back.
                            circularAdapter.notifyDataSetChanged();
                            if (jsonResponse.length() > 0) {
                                for (int i = 0; i < jsonResponse.length(); i++) {
                                    try {
                                        JSONObject json = jsonResponse.getJSONObject(i);
                                        // Any key missing below makes getString throw. The inner
                                        // catch then skips just that item, and the loop goes on
                                        // with the next one.
                                        Utils.Log("getCir ,,,,,,,,,,,,,,,,,,," + json);
                                        String circular_id = json.getString("circular_id");
                                        // The class_id result is unused, but getString throws when the
                                        // key is absent. An item without class_id or teacher_id is
                                        // therefore skipped whole.
                                        json.getString("class_id");
                                        String class_name = json.getString("class_name");
                                        teacher_id = json.getString("teacher_id");
                                        String circular_title = json.getString("circular_title");
                                        String circular_comments = json.getString("circular_comments");
                                        String circular_date = json.getString("circular_date");
                                        String teacher_name = json.getString("teacher_name");
                                        String file_type = json.getString("file_type");
                                        String circular_attached_file = json.getString("circular_attached_file");

                                        // getString never returns null, so only an empty date
                                        // skips the item. Such an item is not stored at all.
                                        if (!(circular_date == null || circular_date.isEmpty())) {
                                            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                                            Date date_ = null;
                                            try {
                                                // A date like year-month-day with dashes is reparsed
                                                // and written back as day-month-year. Text that does
                                                // not parse leaves date_ null, and the original
                                                // string is stored unchanged.
                                                date_ = inputFormat.parse(circular_date);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                                            if (date_ != null) {
                                                circular_date = sdf.format(date_);
                                            }
                                            contentValues.put("st_circular_id", circular_id);
                                            contentValues.put("st_teacher_name", teacher_name);
                                            // The class and section columns take the intent's ids,
                                            // not the item's, so every stored row matches the
                                            // filter that Savecircular queries by.
                                            contentValues.put("st_class_id", stClassid);
                                            contentValues.put("st_class_name", class_name);
                                            contentValues.put("st_section_id", stSectionid);
                                            contentValues.put("st_circular_title", circular_title);
                                            contentValues.put("st_teacher_id", teacher_id);
                                            contentValues.put("st_circular_date", circular_date);
                                            contentValues.put("st_circular_comments", circular_comments);
                                            contentValues.put("st_circular_attached_file", circular_attached_file);
                                            contentValues.put("st_circular_file_type", file_type);
                                            // sqlEscapeString quotes the id and doubles any single
                                            // quote inside it, so the id is used as a literal in
                                            // the query and in the update's where clause.
                                            String escapedCircularId = DatabaseUtils.sqlEscapeString(circular_id);
                                            Cursor existing = MyDbSource.getQueryResult("select * from st_circular WHERE  st_circular_id = " + escapedCircularId);
                                            boolean absent = existing.getCount() <= 0;
                                            // The cursor is only needed for its row count, so it
                                            // is closed before the insert or update is run.
                                            existing.close();
                                            if (absent) {
                                                MyDbSource.insert("st_circular", null, contentValues);
                                                contentValues.clear();
                                            } else {
                                                MyDbSource.update("st_circular", contentValues, "st_circular_id = " + escapedCircularId);
                                                contentValues.clear();
                                            }
                                            // Rebuilds the whole list after each stored item. Only
                                            // the state after the last item matters, when the list
                                            // holds every stored row for this class and section.
                                            Savecircular();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                circularAdapter.notifyDataSetChanged();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mSwipeRefreshCirular.setRefreshing(false);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a failed request the list is rebuilt from rows already in the table, so a
                // screen opened offline still shows the last data it synced.
                Savecircular();
                circularAdapter.notifyDataSetChanged();
                isInternetOn();
                mSwipeRefreshCirular.setRefreshing(false);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        AppController.getInstance().cancelPendingRequests(RequestQueue.getCircular);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.getCircular);
    }


    /**
     * Rebuilds circularList from st_circular, keeping only rows whose class and section match this
     * screen, with the highest circular id first. It also shows the alert text when nothing
     * matched.
     */
    private void Savecircular() {
        // String.valueOf turns a null id into the text null, which is then quoted, so a missing
        // extra matches no real row rather than breaking the SQL.
        String selectQuery = "SELECT * FROM st_circular WHERE st_class_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(stClassid))
                + "  AND st_section_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(stSectionid)) + " ORDER BY st_circular_id DESC";
        cursor = MyDbSource.getQueryResult(selectQuery);
        circularList.clear();
        if (cursor.moveToFirst()) {
            do {
                StudentListCircularObject circularObject = new StudentListCircularObject();
                circularObject.setCircularId(cursor.getInt(cursor.getColumnIndex("st_circular_id")));
                circularObject.setCirsectionId(cursor.getInt(cursor.getColumnIndex("st_section_id")));
                circularObject.setCircalssId(cursor.getInt(cursor.getColumnIndex("st_class_id")));
                circularObject.setCirClassname(cursor.getString(cursor.getColumnIndex("st_class_name")));
                circularObject.setTitle(cursor.getString(cursor.getColumnIndex("st_circular_title")));
                circularObject.setDate(cursor.getString(cursor.getColumnIndex("st_circular_date")));
                circularObject.setContent(cursor.getString(cursor.getColumnIndex("st_circular_comments")));
                circularObject.setTecherName(cursor.getString(cursor.getColumnIndex("st_teacher_name")));
                circularObject.setCirImagePath(cursor.getString(cursor.getColumnIndex("st_circular_attached_file")));
                circularObject.setCirFiletype(cursor.getString(cursor.getColumnIndex("st_circular_file_type")));
                circularObject.setCirdownloadPdf(cursor.getString(cursor.getColumnIndex("st_circular_download_pdf")));
                circularList.add(circularObject);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // An empty result shows the no-data text, and any rows hide it. Every caller therefore
        // leaves the alert consistent with the list.
        txtDataAlret.setVisibility(circularList.size() > 0 ? View.GONE : View.VISIBLE);
    }


    /**
     * Called only after a failed request. It reports a failure despite a connection with a dialog,
     * and no connection with a snackbar.
     */
    public final boolean isInternetOn() {
        ConnectivityManager conMgr = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // If either network type 0 or 1 is connected or connecting, the request failed for some
        // other reason. The try-again dialog is shown and true is returned.
        if ((networkState(conMgr, 0) == NetworkInfo.State.CONNECTED || networkState(conMgr, 0) == NetworkInfo.State.CONNECTING)
                || (networkState(conMgr, 1) == NetworkInfo.State.CONNECTING || networkState(conMgr, 1) == NetworkInfo.State.CONNECTED)) {
            // A dialog shown on an activity that is finishing cannot attach to its window, so it
            // is skipped then.
            if (!StudentListCircularActivity.this.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;
        } else if ((networkState(conMgr, 0) == NetworkInfo.State.DISCONNECTED || networkState(conMgr, 1) == NetworkInfo.State.DISCONNECTED)) {
            Snackbar();
            return false;
        }
        return false;
    }


    /**
     * Returns null when the manager has no info for that type, and null compares unequal to every
     * state above.
     */
    private NetworkInfo.State networkState(ConnectivityManager conMgr, int type) {
        NetworkInfo info = conMgr.getNetworkInfo(type);
        return info != null ? info.getState() : null;
    }


    private void UploadFaiedalterDailogMsg() {
        AlertDialog alertDialog = new AlertDialog.Builder(
                StudentListCircularActivity.this).create();
        alertDialog.setMessage(getResources().getString(R.string.str_sorry_try_again));
        // The empty listener still closes the dialog, because an AlertDialog button dismisses the
        // dialog after its listener runs.
        alertDialog.setButton(getResources().getString(R.string.str_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(
                            DialogInterface dialog, int which) {

                    }
                });

        alertDialog.show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in onCreate, closes this screen and returns to the
            // one below it.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void Snackbar() {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        // Changing action button text color
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));

        // Changing message text color
        View sbView = snackbar.getView();
        // Looks up the support design library's snackbar_text view inside the snackbar, so its
        // message colour can be set.
        TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));

        snackbar.show();
    }
}
