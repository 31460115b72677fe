/*
 * Shows a school's photo albums in a swipe-to-refresh grid, fetching the album list from the
 * server and caching it in a local gallery table. getData posts the school id with Volley. A
 * successful reply clears the table, then inserts or updates one row per album keyed by album_id,
 * and after each write saveGallery reloads the table into arrgalleryList before the adapter is
 * told to redraw. A failed request still reloads whatever the table already holds, then
 * isInternetOn picks between a try-again dialog and a no-connection snackbar. The list, the table
 * and the empty-state text are kept in step through saveGallery, which runs after each table write
 * and before each adapter notify.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.GalleryImagesAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.connection.VolleyErrorHelper;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.SchoolListOfGalleryObject;
import com.minofen.views.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnRefreshListener so that a pull on mSwipeRefreshGallery re-runs the same fetch used
 * at startup.
 */
public class SchoolGalleryListActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{
    Activity act;
    SwipeRefreshLayout mSwipeRefreshGallery;
    private ArrayList<String> images = new ArrayList<>();
    private ArrayList<String> textImgName = new ArrayList<>();
    private ArrayList<String> txtalbumId = new ArrayList<>();
    /**
     * Passed to the adapter at construction; saveGallery clears and refills this same instance
     * rather than replacing it, and callers then call notifyDataSetChanged.
     */
    private List<SchoolListOfGalleryObject> arrgalleryList = new ArrayList<>();

    GalleryImagesAdapter adapter;
    private RecyclerView recyclerViewMain;
    TextView txtGlleryAlter;
    StaggeredGridLayoutManager mLayoutManager;
    TextView txtactionTitale;
    CoordinatorLayout coordinatorLayout;

    // Db Class Usage
    MyDbSource myDbSource;
    /**
     * Holds the cursor opened by saveGallery, which closes it before returning; the
     * insert-or-update loop in onResponse opens its own local cursor instead.
     */
    Cursor cursor;
    // Content Value
    ContentValues contentValues;

    public static final String TAG = SchoolGalleryListActivity.class.getSimpleName();

    // Toolbar
    Toolbar mToolbar;

    // Intent
    Intent intent;
    String loginSchoolid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        act = this;
        // Db class usage
        myDbSource = new MyDbSource(act);
        // One ContentValues is reused for every album row; the loop in onResponse clears it after
        // each insert or update so one album's values never carry over into the next.
        contentValues = new ContentValues();
        // ToolBar
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Intent
        intent = getIntent();
        // Read once here and sent as the school id with every album request, including later
        // pull-to-refresh calls.
        loginSchoolid = intent.getExtras().getString("loginSchoolid");

        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        mSwipeRefreshGallery = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_gallery);
        txtGlleryAlter = (TextView) findViewById(R.id.txt_gallery_Alret);
        txtGlleryAlter.setTypeface(AppController.tazRegular);

        // Order matters: getWidgets assigns recyclerViewMain, which SetAdapter uses, and
        // SetAdapter creates the adapter that both Volley listeners notify.
        getWidgets();
        SetAdapter();

        getData();
        mSwipeRefreshGallery.setOnRefreshListener(this);
        // Runs after the layout has been posted, turning the spinner on and requesting again; the
        // cancel step in getData drops the first request if it is still pending, so only one reply
        // is handled.
        mSwipeRefreshGallery.post(new Runnable() {
                                      @Override
                                      public void run() {
                                          mSwipeRefreshGallery.setRefreshing(true);
                                          getData();
                                      }
                                  }
        );
    }

    @Override
    public void onRefresh() {
        getData();
    }

    private void getWidgets() {
        recyclerViewMain = (RecyclerView) findViewById(R.id.my_recycler_view);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.common_5_dp);
        recyclerViewMain.addItemDecoration(new SpacesItemDecoration(2, spacingInPixels, true, 0));
    }

    private int getColumnCount() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float width = metrics.widthPixels / metrics.density;
        // Screen width in dp divided by thumbnail width in dp, truncated. For example, 1080 px at
        // density 3 is 360 dp, and a 360 px thumbnail is 120 dp, giving 3 columns.
        return (int) (width / (getResources().getDimension(R.dimen.thumbnail_width) / metrics.density));
    }

    /** **********************************************
     *  Func :  get Data From Server : Volley JSON
     *  ********************************************* */
    private void getData()
    {
        // The spinner is turned on for every call, whether from startup or a pull; each branch of
        // both listeners turns it off again.
        mSwipeRefreshGallery.setRefreshing(true);
        JSONObject jsonobj_ = new JSONObject();
        try
        {
            // If the put fails, the exception is only printed and the request is sent without a
            // school id.
            jsonobj_.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        JsonObjectRequest jsonobjectstaf = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetAlbumList, jsonobj_, new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject jsonOBJ) {
                JSONArray jsonobj = new JSONArray();
                try {
                    // The server signals "no albums" with the string "false"; in that case the
                    // table and list are left as they were and only the empty-state text is shown.
                    if (jsonOBJ.getString("response").equalsIgnoreCase("false")) {
                        txtGlleryAlter.setVisibility(View.VISIBLE);
                        mSwipeRefreshGallery.setRefreshing(false);
                    } else {
                        // If "response" is neither "false" nor an array, getJSONArray throws, and
                        // the catch leaves jsonobj empty, so the loop below is skipped.
                        jsonobj = jsonOBJ.getJSONArray("response");
                        // The table is emptied before refilling so albums the server no longer
                        // returns disappear. The saveGallery call that follows shows the empty
                        // state until rows are added back.
                        myDbSource.delete("gallery");
                        saveGallery();
                        adapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonobj.length() > 0) {
                    for (int i = 0; i < jsonobj.length(); i++) {
                        try {
                            JSONObject jsonItems = jsonobj.getJSONObject(i);
                            String gal_Imgname = jsonItems.getString("gallery_image_name");
                            String gal_Albumname = jsonItems.getString("album_name");
                            Integer gal_AlbumId = jsonItems.getInt("album_id");

                            contentValues.put("album_id", gal_AlbumId);
                            contentValues.put("album_name", gal_Albumname);
                            contentValues.put("gallery_image_name", gal_Imgname);

                            // Looks up the album by id: no row means insert, otherwise the
                            // existing row is overwritten. This keeps one row per album_id, even
                            // if the reply repeats an id.
                            Cursor cursor = myDbSource.getQueryResult("select * from gallery WHERE  album_id = '" + gal_AlbumId + "'");

                            if(cursor.getCount()<=0) {
                                myDbSource.insert("gallery", null, contentValues);
                                contentValues.clear();
                            }else{
                                myDbSource.update("gallery", contentValues, "album_id = '" + gal_AlbumId + "'");
                                contentValues.clear();
                            }
                            cursor.close();
                            // Reloads the whole table after every row, so a reply of n albums
                            // reads the table n times.
                            saveGallery();

                        } catch (JSONException e) {
                            // malformed album entries are skipped
                        }
                    }
                    // Only reached when the reply held at least one entry; an empty array leaves
                    // the list just as the earlier delete and reload left it.
                    adapter.notifyDataSetChanged();
                }
                mSwipeRefreshGallery.setRefreshing(false);

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the list is rebuilt from the cached table, so albums saved by an
                // earlier success still show offline.
                saveGallery();
                adapter.notifyDataSetChanged();
                // Its boolean result is not read here; the call is made only so it shows either
                // the dialog or the snackbar.
                isInternetOn();
                mSwipeRefreshGallery.setRefreshing(false);
                String message = VolleyErrorHelper.getMessage(error, act);
                if (message != null) {
                    Utils.Log("Erroe" + message);
                }
            }
        })

        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The only header sent is this Content-Type; the body is still the JSON object
                // built above.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Both calls use the same tag, so a new request replaces any earlier one that has not
        // finished.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getAlbumlist);
        AppController.getInstance().addToRequestQueue(jsonobjectstaf, RequestQueue.getAlbumlist);
    }
    private void SetAdapter() {

        recyclerViewMain.setHasFixedSize(true);
        // The span count comes from screen width, and the same getColumnCount value is passed to
        // the adapter on the next statement.
        mLayoutManager = new StaggeredGridLayoutManager(getColumnCount(), StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerViewMain.setLayoutManager(mLayoutManager);

        adapter = new GalleryImagesAdapter(act, images, textImgName,txtalbumId, arrgalleryList, getColumnCount());

        Intent intent = getIntent();
        // The adapter is attached only when the launching intent's "LayoutManager" extra equals
        // "Gallery"; otherwise the grid stays empty while data still loads into the list.
        if (intent.getStringExtra("LayoutManager").equals("Gallery")) {
            recyclerViewMain.setAdapter(adapter);
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
         // Replaces the width-based staggered layout with a plain grid of 3 columns in landscape
         // or 2 in portrait, so the column count no longer follows getColumnCount.
         recyclerViewMain.setLayoutManager(new GridLayoutManager(this, newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? 3 : 2));
        super.onConfigurationChanged(newConfig);
    }
    private void saveGallery()
    {
        // Load the stored albums from the local db into our list
        cursor = myDbSource.getQueryResult("SELECT * FROM gallery ORDER BY album_id DESC");
        // Cleared first so each reload reflects the table exactly; rows come newest album_id first
        // because of the DESC order.
        arrgalleryList.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfGalleryObject objGallery = new SchoolListOfGalleryObject();
                objGallery.setgName(cursor.getString(cursor.getColumnIndex("album_name")));
                objGallery.setgImage(cursor.getString(cursor.getColumnIndex("gallery_image_name")));
                objGallery.setAlbumId(cursor.getString(cursor.getColumnIndex("album_id")));
                arrgalleryList.add(objGallery);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The empty-state text follows the list size, so it is hidden whenever at least one cached
        // album exists.
        if (arrgalleryList.size()>0) {
            txtGlleryAlter.setVisibility(View.GONE);
        } else {
            txtGlleryAlter.setVisibility(View.VISIBLE);
        }
    }

    /** *********************************************
     *  Func : check Network Connection
     *  ********************************************* */
    public final boolean isInternetOn() {

        // Stays false when neither branch matches, for example when both network infos are null
        // and stateOf reports UNKNOWN; in that case nothing is shown.
        boolean check = false;
        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check for network connections
        if (stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTED ||
                stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTING ||
                stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTING ||
                stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTED) {

            // if connected with internet
            if (!act.isFinishing()) {
                // Reached from the error listener when a network is up or coming up, so the
                // request failed for another reason; the dialog is skipped while the activity is
                // finishing.
                UploadFaiedalterDailogMsg();
            }
            check = true;

        } else if (
                stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.DISCONNECTED ||
                        stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.DISCONNECTED) {
            // Shown when either network type reports DISCONNECTED, even if the other is in some
            // other state.
            Snackbar();
            check = false;
        }
        return check;

    }
    private static NetworkInfo.State stateOf(NetworkInfo info) {
        // Maps a null NetworkInfo to UNKNOWN so the comparisons above never dereference null and a
        // missing network type matches neither branch.
        return info != null ? info.getState() : NetworkInfo.State.UNKNOWN;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow closes this screen rather than navigating to a parent.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    private void Snackbar() {

        // The retry action's listener is empty, so tapping it only dismisses the bar and sends no
        // new request.
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        // The message view is found by the design library's snackbar_text id so its colour can
        // differ from the action text.
        TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }
    /** *********************************************
     *  Func : Upload Failed alter
     *  ********************************************* */
    private void UploadFaiedalterDailogMsg() {
        // A plain message with one OK button whose listener is empty, so tapping OK just closes
        // the dialog.
        final AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_sorry_try_again));
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }
}
