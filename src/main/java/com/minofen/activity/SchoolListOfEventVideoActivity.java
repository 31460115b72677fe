/*
 * Shows a list of event videos, filled from a local SQLite table that mirrors the server. onCreate
 * sets up the custom action bar, the back controls and the list adapter, then getlistVideo posts a
 * request. Each returned video is upserted into school_moment_videos, and SaveVideolist reloads
 * the whole table into arrVideo, the list the adapter displays. When the request fails, the cached
 * rows are shown instead, and isInternetOn shows a snackbar if a network is reported disconnected.
 * Touching or clicking either back control ends the activity.
 */
package com.minofen.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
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
import com.minofen.adapter.SchoolListVideoAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.helper.SqliteHelper;
import com.minofen.objects.SchoolListEventVideolObject;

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
 * Implements both click and touch listeners so the back icon and its container can close the
 * screen through either callback.
 */
public class SchoolListOfEventVideoActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    Activity act;
    TextView moduleName;
    ImageView btnBack;
    LinearLayout linerBack;
    public SQLiteDatabase db;
    public SqliteHelper dbHelper;
    /**
     * Scratch row reused for every upsert in getlistVideo; it is cleared after each insert or
     * update so one video's columns never carry into the next.
     */
    ContentValues contentValues;
    ListView lstVideo;
    CoordinatorLayout coordinatorLayout;
    /**
     * The list handed to the adapter; SaveVideolist only clears and refills it in place, and
     * callers then call notifyDataSetChanged.
     */
    private List<SchoolListEventVideolObject> arrVideo = new ArrayList<SchoolListEventVideolObject>();
    SchoolListVideoAdapter videolistAdapter;
    Cursor cursor;
    MyDbSource myDbSource;
    Boolean loginin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_event_video);

        act = SchoolListOfEventVideoActivity.this;


        // Constructed with this context before any of MyDbSource's static query, insert or update
        // calls run in getlistVideo and SaveVideolist.
        myDbSource = new MyDbSource(SchoolListOfEventVideoActivity.this);
        contentValues = new ContentValues();

        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // setDisplayOptions replaces all display flags with DISPLAY_SHOW_CUSTOM alone, so the
        // title enabled just above is switched off again and the inflated action_bar layout is
        // shown instead.
        getSupportActionBar().setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_bar);
        moduleName = (TextView) findViewById(R.id.module_name);
        moduleName.setText("Moments");
        moduleName.setTypeface(AppController.tazRegular);

        btnBack = (ImageView) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        btnBack.setOnTouchListener(this);
        linerBack = (LinearLayout) findViewById(R.id.liner_back);
        linerBack.setOnTouchListener(this);
        linerBack.setOnClickListener(this);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        // create ListView

        lstVideo = (ListView) findViewById(R.id.lst_video);

        // The adapter is attached while arrVideo is still empty, so the screen shows an empty list
        // until the response or error listener fills it.
        videolistAdapter = new SchoolListVideoAdapter(SchoolListOfEventVideoActivity.this, arrVideo);
        lstVideo.setAdapter(videolistAdapter);
        getlistVideo();

    }

    /**
     * Posts an empty JSON body to the video list endpoint under the getVideolist tag. The progress
     * dialog opened here is dismissed first thing in both the success and the error listener.
     */
    private void getlistVideo() {
        Utils.showProgress(act, "Loading...");
        JSONObject params = new JSONObject();

        JsonObjectRequest jsonobjectrequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetVideolist,
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // Dismissed before any parsing, so the dialog closes even when parsing returns
                // early below.
                Utils.dismissProgress();
                JSONArray videoArr = new JSONArray();

                // A missing "response" key leaves videoArr empty, so nothing is stored and the
                // list keeps its current contents; a "response" value that is not an array throws
                // and the listener returns early.
                try {

                    //Get the value from the key..response
                    if (response.has("response")) {
                        videoArr = response.getJSONArray("response");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                if (videoArr.length() > 0) {


                    for (int i = 0; i < videoArr.length(); i++) {
                        // Each element has its own try, so a video missing any field read below is
                        // skipped while the rest are still stored; every getString runs before the
                        // first put, so a skipped element leaves contentValues empty.
                        try {
                            JSONObject obj = videoArr.getJSONObject(i);

                            String strVideoId = obj.getString("video_id");
                            String strVideo_title = obj.getString("video_title");
                            String strVideo_desc = obj.getString("video_desc");
                            String strVideoUrl = obj.getString("video_url");

                            Uri.parse(obj.getString("video_url"));

                            //Get created date from server and convert it into dd-MM-yyyy
                            obj.getString("created_date");
                            // The server sends "yyyy-MM-dd HH:mm:ss". Only the day, month and year
                            // survive, reordered as "dd-MM-yyyy", and the time is dropped. A value
                            // that does not parse is kept as sent.
                            SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date serverDate = null;
                            try {
                                serverDate = serverDateFormat.parse(obj.getString("created_date"));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            String ourDate = serverDate != null ? sdf.format(serverDate) : obj.getString("created_date");

                            // Only these five columns are written, so updating an existing row
                            // keeps its other stored columns, such as download_video, which
                            // SaveVideolist reads back.
                            contentValues.put("video_id", strVideoId);
                            contentValues.put("video_title", strVideo_title);
                            contentValues.put("video_desc", strVideo_desc);
                            contentValues.put("video_url", strVideoUrl);
                            contentValues.put("created_date", ourDate);
                            // sqlEscapeString wraps the id in single quotes and doubles any quote
                            // inside it, so the id is matched as a string literal both here and in
                            // the update's where clause.
                            String selectVideoForEvent = "select * from school_moment_videos WHERE  video_id = " + DatabaseUtils.sqlEscapeString(strVideoId);
                            Cursor queryGetKnowledgeEvent = MyDbSource.getQueryResult(selectVideoForEvent);
                            // Upsert keyed on video_id: no matching row means insert, otherwise
                            // the existing row is overwritten with the same five values.
                            if (queryGetKnowledgeEvent.getCount() <= 0) {
                                MyDbSource.insert("school_moment_videos", null, contentValues);
                                contentValues.clear();
                            } else {
                                MyDbSource.update("school_moment_videos", contentValues, "video_id = " + DatabaseUtils.sqlEscapeString(strVideoId));
                                contentValues.clear();
                            }
                            queryGetKnowledgeEvent.close();

                            // Rebuilds arrVideo from the whole table after every stored video; the
                            // adapter is notified only once, after the loop.
                            SaveVideolist();
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                    videolistAdapter.notifyDataSetChanged();


                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Utils.dismissProgress();
                // On any request error the list falls back to rows already cached in SQLite, which
                // stays empty when nothing has been stored yet.
                SaveVideolist();
                videolistAdapter.notifyDataSetChanged();
                // Called for its side effect: it shows the no-connection snackbar when either
                // network is reported disconnected.
                isInternetOn();


            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };

        // Cancelling anything still queued under the same tag first means a repeated call leaves
        // only one video list request in flight.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getVideolist);

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonobjectrequest, RequestQueue.getVideolist);
    }

    /**
     * Rebuilds arrVideo from every row of school_moment_videos, highest video_id first as SQLite
     * orders that column. It does not notify the adapter, so callers must. An empty table leaves
     * arrVideo empty.
     */
    private void SaveVideolist() {
        cursor = MyDbSource.getQueryResult("SELECT * FROM school_moment_videos ORDER BY video_id DESC");
        arrVideo.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListEventVideolObject m = new SchoolListEventVideolObject();
                m.setVideoId(cursor.getInt(cursor.getColumnIndex("video_id")));
                m.setVideoName(cursor.getString(cursor.getColumnIndex("video_title")));
                m.setVideoDesc(cursor.getString(cursor.getColumnIndex("video_desc")));
                m.setVideoDate(cursor.getString(cursor.getColumnIndex("created_date")));
                m.setVideoUri(cursor.getString(cursor.getColumnIndex("video_url")));
                // This class never writes download_video; the value is whatever the row already
                // holds.
                m.setDownladVideo(cursor.getString(cursor.getColumnIndex("download_video")));

                arrVideo.add(m);

            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Types 0 and 1 are ConnectivityManager's mobile and Wi-Fi types. Either one connected or
     * connecting returns true. Otherwise either one disconnected shows the snackbar and returns
     * false. With no network of either type, both states are null, nothing matches, and it returns
     * false silently. Example: mobile DISCONNECTED and Wi-Fi CONNECTED returns true with no
     * snackbar.
     */
    public final boolean isInternetOn() {

        ConnectivityManager connec =
                (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check if wifi or mobile network is available or not. If any of them is
        // available or connected then it will return true, otherwise false;

        if (getNetworkState(connec, 0) == NetworkInfo.State.CONNECTED ||
                getNetworkState(connec, 0) == NetworkInfo.State.CONNECTING ||
                getNetworkState(connec, 1) == NetworkInfo.State.CONNECTING ||
                getNetworkState(connec, 1) == NetworkInfo.State.CONNECTED) {

            return true;

        } else if (
                getNetworkState(connec, 0) == NetworkInfo.State.DISCONNECTED ||
                        getNetworkState(connec, 1) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        return false;
    }

    /**
     * Returns null when the device has no network of that type, so the comparisons in isInternetOn
     * just fail instead of dereferencing a null NetworkInfo.
     */
    private NetworkInfo.State getNetworkState(ConnectivityManager connec, int type) {
        NetworkInfo info = connec.getNetworkInfo(type);
        return info == null ? null : info.getState();
    }

    /**
     * Shows a long no-connection snackbar with a RETRY action inside the coordinator layout, so it
     * sits at the bottom of this screen.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, "No internet connection!", Snackbar.LENGTH_LONG)
                .setAction("RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

// Changing action button text color
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));

// Changing message text color
        TextView tv = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();

    }

    /**
     * Views are compared by identity with the stored fields; either back control closes the
     * activity.
     */
    @Override
    public void onClick(View v) {

        if (v == btnBack)

        {
            finish();
        } else if (v == linerBack) {
            finish();
        }

    }

    /**
     * Finishes on the first touch event that reaches a back control, normally the press down.
     * Returning true consumes the event, so onClick above does not normally run for these views.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (v == btnBack) {

            finish();
        } else if (v.getId() == R.id.liner_back) {
            finish();
        }


        return true;
    }
}
