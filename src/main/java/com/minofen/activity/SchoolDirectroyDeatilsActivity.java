/*
 * Shows one teacher's school-directory details, fetched from the server, cached in a local SQLite
 * table, and offers taps to chat, email or dial. The teacher id comes from the serialized
 * directory object in the launching intent. getschoolDirDatils posts that id and writes each
 * returned record into school_dirctroy_list_details under it. saveDirdeatils then repaints the
 * views from that table. On a request error the cached row is shown instead, and isInternetOn
 * chooses between a try-again dialog and a no-connection snackbar; pull-to-refresh reruns the same
 * fetch.
 */
package com.minofen.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.SchoolListOfDiirectroyObject;
import com.minofen.views.CircleTransform;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own view clicks and pull-to-refresh, so both listener interfaces point back to this
 * instance.
 */
public class SchoolDirectroyDeatilsActivity extends AppCompatActivity implements View.OnClickListener,SwipeRefreshLayout.OnRefreshListener {
    CoordinatorLayout coordinatorLayout;
    Toolbar mToolbar;
    TextView txtactionTitale,txtTename,txtTemobileno,txtTepost,txtTeemailid;
    Activity act;
    Intent intent;
    TextView txtTeid, txtChat;
    /**
     * Set once in onCreate; it is the request body value and the key for every read and write of
     * the cached row.
     */
    String TeId;
    /**
     * Filled from the cached row by saveDirdeatils; only the exact values "female" and "male" pick
     * a drawable.
     */
    String TeGender, imagurl;
    CircleImageView imgTeprofile;
    SwipeRefreshLayout mSwipeRefreshDirectroy;
    MyDbSource myDbSource;
    /**
     * Holds the last query opened by saveDirdeatils, which closes it before returning.
     */
    Cursor cursor;
    /**
     * Shared across responses; it is cleared after each insert or update so one record's columns
     * never leak into the next write.
     */
    ContentValues contentValues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_directroy_display);
        act = this;
        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true)
            ;
        }
        txtactionTitale = findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        mSwipeRefreshDirectroy = findViewById(R.id.swipe_refresh_directroy);
        txtTename = findViewById(R.id.txt_te_name);
        txtTename.setTypeface(AppController.tazRegular);
        txtTemobileno = findViewById(R.id.txt_te_mobileno);
        txtTemobileno.setTypeface(AppController.tazRegular);
        txtTepost = findViewById(R.id.txt_te_post);
        txtTepost.setTypeface(AppController.tazRegular);
        imgTeprofile = findViewById(R.id.profile_image);
        txtTeemailid = findViewById(R.id.txt_te_eamilid);
        txtTeemailid.setTypeface(AppController.tazRegular);
        txtTeemailid.setOnClickListener(this);
        txtTeid = findViewById(R.id.txt_te_id);
        txtChat = findViewById(R.id.txt_chat_teacher);
        txtChat.setOnClickListener(this);
        txtChat.setTypeface(AppController.tazRegular);
        // The launching intent must carry a SchoolListOfDiirectroyObject under "SchoolDirobj";
        // without it the cast yields null and getTeId throws here.
        SchoolListOfDiirectroyObject schoolListOfDiirectroyObject = (SchoolListOfDiirectroyObject) getIntent().getSerializableExtra("SchoolDirobj");
        TeId = schoolListOfDiirectroyObject.getTeId();
        txtTemobileno.setOnClickListener(this);
        getschoolDirDatils();
        mSwipeRefreshDirectroy.setOnRefreshListener(this);
        // The posted runnable runs after the layout is attached, so the spinner can show, and then
        // fetches again through the same request tag as the call above.
        mSwipeRefreshDirectroy.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshDirectroy.setRefreshing(true);
                getschoolDirDatils();
            }
        });

    }

    @Override
    public void onRefresh() {
        getschoolDirDatils();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_chat_teacher:
                // Opens the chat screen without extras, so the teacher id is not passed along.
                intent = new Intent(act, AppWithFacebookLoginActivity.class);
                startActivity(intent);
                break;

            case R.id.txt_te_eamilid:
                String emailId = txtTeemailid.getText().toString();
                String mailTo = "mailto:" + emailId;
                // A mailto URI viewed with ACTION_VIEW targets mail apps; the subject and body
                // extras are fixed literal strings.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(mailTo));
                // If no installed app handles the mailto view, ActivityNotFoundException is caught
                // and the tap does nothing.
                try {
                    i.putExtra(Intent.EXTRA_SUBJECT, "your_subject");
                    i.putExtra(Intent.EXTRA_TEXT, "your_text");
                    startActivity(i);
                } catch (ActivityNotFoundException ex) {
                }
                break;


            case R.id.txt_te_mobileno:
                AlertDialog.Builder builder = new AlertDialog.Builder(act);
                builder.setTitle(getResources().getString(R.string.str_make_call));
                // Not cancelable by tapping outside, so the user must press one of the two
                // buttons.
                builder.setMessage(getResources().getString(R.string.str_are_sure_procced))
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.str_no), new DialogInterface.OnClickListener() {
                            // Sits in the positive slot but carries the str_no label, so pressing
                            // it only closes the dialog.
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.str_yes), new DialogInterface.OnClickListener() {
                            // Carries the str_yes label; ACTION_DIAL opens the dialer with the
                            // number filled in and does not place the call itself.
                            public void onClick(DialogInterface dialog, int id) {
                                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                callIntent.setData(Uri.parse("tel:"+txtTemobileno.getText().toString()));
                                startActivity(callIntent);
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
                break;


        }

    }

    /**
     * Posts the teacher id as JSON, shows each returned record, upserts it into the cache, then
     * repaints from the cache. On failure it falls back to cached data.
     */
    private void getschoolDirDatils() {
        // Turns the spinner on even when pull-to-refresh already did, so programmatic calls show
        // it too.
        mSwipeRefreshDirectroy.setRefreshing(true);
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put(AppConfigApi.strTeacherId, TeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strgetDirectorylistDetails, jsonBody,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject resultMain) {
                        JSONArray schoolDir = new JSONArray();
                        try {
                            // A missing "response" key throws here and jumps to the outer catch.
                            // For example, a response of "false" is logged, then getJSONArray
                            // below throws because a string is not an array, so nothing is shown
                            // and only the spinner stops.
                            if (resultMain.getString("response").equalsIgnoreCase("false")) {
                                Utils.Log("kv");
                            }
                            if (resultMain.has("response")) {
                                schoolDir = resultMain.getJSONArray("response");

                            }
                            // Every record overwrites the same views and the same cache row, so
                            // with several records the last one wins.
                            if (schoolDir.length() > 0) {
                                for (int i = 0; i < schoolDir.length(); i++) {
                                    // The inner catch drops only the bad record; for example, a
                                    // missing or non-numeric teacher_id makes getInt throw and
                                    // skips it.
                                    try {
                                        JSONObject schoolDirResult = schoolDir.getJSONObject(i);
                                        Utils.Log("list Dir :::"+schoolDirResult);
                                        Integer teacherId = schoolDirResult.getInt("teacher_id");
                                        String teacherName = schoolDirResult.getString("teacher_name");
                                        String teacherGender = schoolDirResult.getString("teacher_gender");
                                        String teacherPhone = schoolDirResult.getString("teacher_phone");
                                        String teacherEmail = schoolDirResult.getString("teacher_email");
                                        String profilePic = schoolDirResult.getString("profile_pic");
                                        String teacherProfessional = schoolDirResult.getString("teacher_professional");
                                        txtTename.setText(teacherName);
                                        txtTepost.setText(teacherProfessional);
                                        txtTeemailid.setText(teacherEmail);
                                        txtTemobileno.setText(teacherPhone);

                                        // Example: profile_pic "" with gender "male" sets the male
                                        // drawable directly; a non-empty URL loads through Picasso
                                        // with that drawable as placeholder and error image. Any
                                        // other gender leaves the image unchanged.
                                        if (profilePic != null && profilePic.length() > 0) {
                                            if (teacherGender.equals("female")) {
                                                Picasso.get().load(profilePic).error(R.drawable.ic_te_female).transform(new CircleTransform())
                                                        .placeholder(R.drawable.ic_te_female).into(imgTeprofile);
                                            } else if (teacherGender.equals("male")) {
                                                Picasso.get().load(profilePic).error(R.drawable.ic_te_male).transform(new CircleTransform())
                                                        .placeholder(R.drawable.ic_te_male).into(imgTeprofile);
                                            }
                                        } else {
                                            if (teacherGender.equals("female")) {
                                                imgTeprofile.setImageResource(R.drawable.ic_te_female);
                                            } else if (teacherGender.equals("male")) {
                                                imgTeprofile.setImageResource(R.drawable.ic_te_male);
                                            }
                                        }

                                        // The row is keyed by the intent's TeId, not by teacher_id
                                        // from the response.
                                        contentValues.put("teacher_id", TeId);
                                        contentValues.put("teacher_name", teacherName);
                                        contentValues.put("teacher_phone", teacherPhone);
                                        contentValues.put("teacher_email", teacherEmail);
                                        contentValues.put("designation", teacherProfessional);
                                        contentValues.put("profile_pic", profilePic);
                                        contentValues.put("teacher_gender", teacherGender);
                                        // Existence check for the upsert; the cursor is closed
                                        // right away because only its count is needed.
                                        Cursor existing = myDbSource.getQueryResult("select * from " + "school_dirctroy_list_details" + " WHERE " + "teacher_id" + " = '" + TeId + "'");
                                        boolean noRow = existing.getCount() <= 0;
                                        existing.close();
                                        if (noRow) {
                                            myDbSource.insert("school_dirctroy_list_details", null, contentValues);
                                            contentValues.clear();
                                        } else {
                                            myDbSource.update("school_dirctroy_list_details", contentValues, "teacher_id" + " = '" + TeId + "'");
                                            contentValues.clear();
                                        }

                                        // Repaints from the table, so the screen ends up showing
                                        // what was stored rather than the raw response.
                                        saveDirdeatils();

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reached after success and after outer parse failures alike, so the
                        // spinner always stops once a response arrives.
                        mSwipeRefreshDirectroy.setRefreshing(false);
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On any Volley error the cached row, if any, is shown first; then the network
                // state decides which message appears.
                saveDirdeatils();
                isInternetOn();
                mSwipeRefreshDirectroy.setRefreshing(false);

            }

        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // Only this header is supplied; Volley sends it with the request alongside the
                // JSON body.
                Map<String, String> headerVal = new HashMap<String, String>();
                headerVal.put("Content-Type", "application/x-www-form-urlencoded");
                return headerVal;
            }

        };
        // Queued under a fixed tag; the cancel call uses the same tag just before, so repeated
        // fetches go through one tag.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getSchooldirectorylistDetails);
        AppController.getInstance().addToRequestQueue(stringRequest, RequestQueue.getSchooldirectorylistDetails);

    }

    /**
     * Loads the cached row for TeId into the views and picks the profile image the same way the
     * response handler does.
     */
    public void saveDirdeatils() {
        Utils.Log("fjjhhkjh");
        String selectstring = "SELECT * FROM " + "school_dirctroy_list_details" + " WHERE teacher_id" + " = " + TeId;
        cursor = myDbSource.getQueryResult(selectstring);
        // clearComposingText only drops input-method composing spans, so old text stays until a
        // row overwrites it. The image is cleared outright, so with no cached row the text remains
        // but the picture is blank.
        txtTename.clearComposingText();
        txtTepost.clearComposingText();
        txtTeemailid.clearComposingText();
        txtTemobileno.clearComposingText();
        imgTeprofile.setImageDrawable(null);


        // The loop visits every matching row, and each one overwrites the views, so the last row
        // decides what is shown.
        if (cursor.moveToFirst()) {
            do {
                txtTename.setText(cursor.getString(cursor.getColumnIndex("teacher_name")));
                txtTepost.setText(cursor.getString(cursor.getColumnIndex("designation")));
                txtTeemailid.setText(cursor.getString(cursor.getColumnIndex("teacher_email")));
                txtTemobileno.setText(cursor.getString(cursor.getColumnIndex("teacher_phone")));
                TeGender = cursor.getString(cursor.getColumnIndex("teacher_gender"));
                imagurl = cursor.getString(cursor.getColumnIndex("profile_pic"));
                // Same rule as in the response handler: a non-empty URL loads via Picasso with a
                // gender drawable as fallback. An empty URL shows the drawable directly.
                if (imagurl != null && imagurl.length() > 0) {
                    if (TeGender.equals("female")) {
                        Picasso.get().load(imagurl).error(R.drawable.ic_te_female).transform(new CircleTransform())
                                .placeholder(R.drawable.ic_te_female).into(imgTeprofile);

                    } else if (TeGender.equals("male")) {
                        Picasso.get().load(imagurl).error(R.drawable.ic_te_male).transform(new CircleTransform())
                                .placeholder(R.drawable.ic_te_male).into(imgTeprofile);
                    }
                } else {
                    if (TeGender.equals("female")) {
                        imgTeprofile.setImageResource(R.drawable.ic_te_female);
                    } else if (TeGender.equals("male")) {
                        imgTeprofile.setImageResource(R.drawable.ic_te_male);
                    }
                }

            } while (cursor.moveToNext());
        }
        cursor.close();

    }

    /**
     * Returns true and shows the try-again dialog when network type 0 or 1 is connected or
     * connecting. It returns false and shows the snackbar when either is disconnected. Otherwise
     * it returns false silently.
     */
    public final boolean isInternetOn() {

        ConnectivityManager connectivity = (ConnectivityManager) getBaseContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Example: type 0 DISCONNECTED and type 1 CONNECTED satisfies this first branch, so the
        // dialog appears and the snackbar branch is never checked.
        if (stateOf(connectivity.getNetworkInfo(0)) == NetworkInfo.State.CONNECTED
                || stateOf(connectivity.getNetworkInfo(0)) == NetworkInfo.State.CONNECTING
                || stateOf(connectivity.getNetworkInfo(1)) == NetworkInfo.State.CONNECTING
                || stateOf(connectivity.getNetworkInfo(1)) == NetworkInfo.State.CONNECTED) {

            // Showing a dialog for a finishing activity can fail because its window is going away,
            // so the dialog is skipped then.
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;

        } else if (stateOf(connectivity.getNetworkInfo(0)) == NetworkInfo.State.DISCONNECTED
                || stateOf(connectivity.getNetworkInfo(1)) == NetworkInfo.State.DISCONNECTED) {

            Snackbar();
            return false;
        }
        return false;
    }



    /**
     * Maps a missing network entry to DISCONNECTED so the checks above never dereference null.
     */
    private static NetworkInfo.State stateOf(NetworkInfo info) {
        return info == null ? NetworkInfo.State.DISCONNECTED : info.getState();
    }

    /**
     * Tells the user the request failed while a network was available.
     */
    private void UploadFaiedalterDailogMsg() {

        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_sorry_try_again));
        // The listener is empty; the button still closes the dialog, since alert dialog buttons
        // dismiss by default.
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Shows the no-internet message for a long duration, with a recoloured action and message
     * text.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    // The retry action has an empty listener, so a tap only dismisses the bar and
                    // does not refetch.
                    @Override
                    public void onClick(View view) {
                    }
                });

        // Changing action button text color
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        // Changing message text color
        View sbView = snackbar.getView();
        // snackbar_text is the message view inside the design library's snackbar layout; it is
        // looked up to recolour the message.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen instead of navigating to a parent activity.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
