/*
 * Shows the images of one gallery album in a two-column grid, backed by the local gallery_sub
 * table. onCreate reads albumId and albumName from the intent, attaches the adapter and calls
 * getData, which posts the album id to the server. Each returned image is upserted into
 * gallery_sub by gallery_image_id, and savesubGallery reloads that album's rows into images, the
 * list given to the adapter. A failed request reloads the cached rows, then checks the network to
 * choose between a try-again dialog and a snackbar. Tapping an image opens a slideshow dialog over
 * the full list.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.SchoolListSubGalleryAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.fragment.AppGalleryImagesSaveNShare;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.SchoolListOfGallerySubObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchoolSubGalleryListActivity extends AppCompatActivity {

    Activity act;
    String albumId, albumName;
    /**
     * Set from each image's album_id while parsing; the local album query uses the albumId string
     * from the intent instead.
     */
    Integer albumID;
    /**
     * Scratch row reused for every upsert; cleared after each insert or update so one image's
     * columns never carry into the next.
     */
    ContentValues contentValues;
    Cursor cursor;
    MyDbSource myDbSource;
    TextView txtactionTitale;
    Toolbar mToolbar;
    Intent intent;
    CoordinatorLayout coordinatorLayout;
    /**
     * Handed both to the adapter and to the slideshow bundle; savesubGallery only clears and
     * refills it in place.
     */
    private ArrayList<SchoolListOfGallerySubObject> images;
    private SchoolListSubGalleryAdapter mAdapter;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subgallery_list);

        act = SchoolSubGalleryListActivity.this;


        myDbSource = new MyDbSource(SchoolSubGalleryListActivity.this);
        contentValues = new ContentValues();


        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Bundle extras = getIntent().getExtras();
        // The activity must be started with extras; albumId drives both the request body and the
        // local query, while albumName only sets the title.
        albumId = extras.getString("albumId");
        albumName = extras.getString("albumName");

        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setText(albumName);
        txtactionTitale.setTypeface(AppController.tazRegular);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        images = new ArrayList<>();
        mAdapter = new SchoolListSubGalleryAdapter(getApplicationContext(), images);

        GridLayoutManager grid = new GridLayoutManager(getApplicationContext(), 2);

        recyclerView.setLayoutManager(grid);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        getData();


        // The touch helper turns taps into onClick with the tapped position; long presses do
        // nothing.
        recyclerView.addOnItemTouchListener(new SchoolListSubGalleryAdapter.RecyclerTouchListener(getApplicationContext(), recyclerView, new SchoolListSubGalleryAdapter.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                Bundle bundle = new Bundle();
                // The whole album list goes into the bundle with the tapped index and the album
                // title, so the fragment receives every image, not just the tapped one.
                bundle.putSerializable("images", images);
                bundle.putInt("position", position);
                bundle.putString("Albumname", txtactionTitale.getText().toString());
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                AppGalleryImagesSaveNShare newFragment = AppGalleryImagesSaveNShare.newInstance();
                newFragment.setArguments(bundle);
                // Shown as a dialog fragment under the tag "slideshow" through the support
                // fragment manager.
                newFragment.show(ft, "slideshow");

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    /**
     * Posts the album id under the key named by AppConfigApi.stralbumId. Cancelling pending
     * requests under the same tag first leaves only one album request in flight.
     */
    private void getData() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject params = new JSONObject();


        try {
            // If the put fails, the request still goes out, just without the album id.
            params.put(AppConfigApi.stralbumId, albumId);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JsonObjectRequest jsonobjectrequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetAlbumImages,
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {


                JSONObject obj;
                JSONArray jsonArr = new JSONArray();
                try {
                    // The string "false" means no images. That value, or a missing key (which
                    // throws and is caught), leaves jsonArr empty and leads to the else branch,
                    // which only dismisses the progress. An array value comes back from getString
                    // as its JSON text, so it is then read as an array.
                    if (!response.getString("response").equalsIgnoreCase("false")) {
                        jsonArr = response.getJSONArray("response");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonArr.length() > 0) {

                    for (int i = 0; i < jsonArr.length(); i++) {
                        try {
                            // Each element has its own try, so an image missing a field is
                            // skipped. getInt accepts numbers and numeric strings, and any other
                            // value skips the element.
                            obj = jsonArr.getJSONObject(i);
                            String strImage = obj.getString("gallery_image_name");
                            albumID = obj.getInt("album_id");
                            Integer strGalleryImgId = obj.getInt("gallery_image_id");
                            contentValues.put("album_id", albumID);
                            contentValues.put("gallery_image_name", strImage);
                            contentValues.put("gallery_image_id", strGalleryImgId);
                            // The integer id is quoted in the SQL, so 42 becomes gallery_image_id
                            // = '42'. No match means insert; an existing row is updated with the
                            // same three values.
                            String selectSubGalleryId = "select * from gallery_sub WHERE  gallery_image_id = '" + strGalleryImgId + "'";
                            Cursor queryGetKnowledgeEvent = MyDbSource.getQueryResult(selectSubGalleryId);
                            if (queryGetKnowledgeEvent.getCount() <= 0) {
                                MyDbSource.insert("gallery_sub", null, contentValues);
                                contentValues.clear();
                            } else {
                                MyDbSource.update("gallery_sub", contentValues, "gallery_image_id = '" + strGalleryImgId + "'");
                                contentValues.clear();
                            }
                            queryGetKnowledgeEvent.close();
                            // Reloads this album's rows and dismisses the progress after every
                            // stored image; the adapter is notified once after the loop.
                            savesubGallery();
                            Utils.dismissProgress();

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }

                    }
                    mAdapter.notifyDataSetChanged();

                } else {
                    Utils.dismissProgress();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Utils.dismissProgress();
                // On a request error the grid falls back to this album's cached rows, which stay
                // empty if none were stored before.
                savesubGallery();
                mAdapter.notifyDataSetChanged();
                // Chooses the message: the try-again dialog when a network is up, the snackbar
                // when one is reported disconnected.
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

        AppController.getInstance().cancelPendingRequests(RequestQueue.getAlbumimages);

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonobjectrequest, RequestQueue.getAlbumimages);
    }

    /**
     * Shows the try-again message with an OK button; its handler is empty, so the click only
     * closes the dialog.
     */
    private void UploadFaiedalterDailogMsg() {
        AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_sorry_try_again));
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    /**
     * Reloads images with every gallery_sub row whose album_id equals the albumId extra, appended
     * to the SQL as it stands. An album with no cached rows leaves images empty, and callers
     * notify the adapter. The album_id column is what fills gName.
     */
    private void savesubGallery() {
        String selectQuery = "SELECT * FROM gallery_sub WHERE album_id = " + albumId;
        cursor = MyDbSource.getQueryResult(selectQuery);
        images.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfGallerySubObject m = new SchoolListOfGallerySubObject();
                m.setgName(cursor.getString(cursor.getColumnIndex("album_id")));
                m.setgImage(cursor.getString(cursor.getColumnIndex("gallery_image_name")));
                m.setgImgId(cursor.getString(cursor.getColumnIndex("gallery_image_id")));
                images.add(m);

            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Called only after a failed request. Mobile (type 0) or Wi-Fi (type 1) connected or
     * connecting returns true and answers the failure with the try-again dialog. Otherwise either
     * one disconnected shows the snackbar and returns false. Both NetworkInfo null, or any other
     * states, return false silently. Example: mobile DISCONNECTED with Wi-Fi CONNECTED takes the
     * first branch and shows the dialog.
     */
    public final boolean isInternetOn() {

        ConnectivityManager connec =
                (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check if wifi or mobile network is available or not. If any of them is
        // available or connected then it will return true, otherwise false;

        NetworkInfo mobile = connec.getNetworkInfo(0);
        NetworkInfo wifi = connec.getNetworkInfo(1);
        if ((mobile != null && (mobile.getState() == NetworkInfo.State.CONNECTED ||
                mobile.getState() == NetworkInfo.State.CONNECTING)) ||
                (wifi != null && (wifi.getState() == NetworkInfo.State.CONNECTING ||
                wifi.getState() == NetworkInfo.State.CONNECTED))) {
            // The dialog is skipped while the activity is finishing, so it is never opened on a
            // window that is closing.
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;

        } else if (
                (mobile != null && mobile.getState() == NetworkInfo.State.DISCONNECTED) ||
                        (wifi != null && wifi.getState() == NetworkInfo.State.DISCONNECTED)) {
            Snackbar();
            return false;
        }
        return false;
    }

    /**
     * android.R.id.home is the up arrow enabled in onCreate; other items use the default handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows a long no-connection snackbar with a retry action, both texts taken from string
     * resources, inside the coordinator layout.
     */
    private void Snackbar() {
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
        TextView tv = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        // snackbar_text is the support library's message view inside the snackbar, recoloured here
        // before showing.
        tv.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();

    }

}
