/*
 * Shows one teacher's classes, named by the intent extras, as a tappable list and opens
 * TeacherListCircularActivity for the class chosen. onCreate binds the adapter to classArrayList
 * and queues a POST for the teacher's classes. A successful reply replaces the local class table,
 * and Saveclasslist then refills classArrayList in place from that table so the adapter shows the
 * rows after notifyDataSetChanged. If the request fails, isInternetOn picks a message and the list
 * falls back to rows already stored, so the table serves as both the target for fresh data and the
 * offline copy.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.TeacherListOfClassReamrksAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.SchoolListOfClassObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherClassListForCircularActivity extends AppCompatActivity {
    Activity act;
    SchoolListOfClassObject classObject;
    Intent intent;
    String teacher_id, teachernname,loginSchoolid;
    MyDbSource myDbSource;
    /**
     * Reused for every row written in onResponse; it is cleared after each insert or update so one
     * class's values never carry into the next.
     */
    ContentValues contentValues;
    Cursor cursor;
    ListView listClass;
    /**
     * The adapter holds this same list object, so it must be cleared and refilled in place, never
     * reassigned, for notifyDataSetChanged to show new rows.
     */
    private List<SchoolListOfClassObject> classArrayList = new ArrayList<>();
    TeacherListOfClassReamrksAdapter adapter;
    TextView txtactionTitale;
    Toolbar mToolbar;
    CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_teacher_class_for_circular);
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
        // The launching screen must supply extras; a launch with none fails here, while a single
        // missing key just gives null.
        teacher_id = intent.getExtras().getString("teacher_id");
        teachernname = intent.getExtras().getString("teacher_name");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        listClass = (ListView) findViewById(R.id.recy_classlist);
        adapter = new TeacherListOfClassReamrksAdapter(act, classArrayList);
        listClass.setAdapter(adapter);
        // The request is only queued here and its callbacks fill the list later, so the list
        // starts out empty.
        getcircularclassnameList();
        listClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is the SchoolListOfClassObject that Saveclasslist built for that row;
                // its id and name go on with the teacher and school extras this screen received.
                classObject = (SchoolListOfClassObject) listClass.getItemAtPosition(position);
                Intent intentListStudent = new Intent(act, TeacherListCircularActivity.class);
                intentListStudent.putExtra("teacher_id", teacher_id);
                intentListStudent.putExtra("Calssid", classObject.getClassid());
                intentListStudent.putExtra("CalssName", classObject.getClassName());
                intentListStudent.putExtra("teacher_name", teachernname);
                intentListStudent.putExtra("loginSchoolid",loginSchoolid);
                startActivity(intentListStudent);
            }
        });
    }

    private void getcircularclassnameList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject objParam = new JSONObject();
        try {
            // A failure here is only printed, and the request is still sent without the teacher
            // id.
            objParam.put(AppConfigApi.strTeacherId, teacher_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetClassList, objParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.Log("Class :" + response);
                Utils.dismissProgress();
                // Starts empty, so any path that skips the parse below also skips the write loop
                // and the list refresh.
                JSONArray jsonResponse = new JSONArray();
                try {
                    // The field's text is compared with "false". A reply of {"response":"false"}
                    // keeps the stored classes, while an array first clears the whole class table.
                    // If the key is missing, getString throws, nothing is deleted and the list is
                    // not refreshed.
                    if (!response.getString("response").equalsIgnoreCase("false")) {
                        jsonResponse = response.getJSONArray("response");
                        myDbSource.delete("class");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonResponse.length() > 0) {
                    JSONObject object;
                    for (int ig = 0; ig < jsonResponse.length(); ig++) {
                        try {
                            object = jsonResponse.getJSONObject(ig);
                            // Both fields are read before any value is put, so a row missing
                            // either key throws, is skipped by continue, and leaves contentValues
                            // empty for the next row.
                            String classid = object.getString("class_id");
                            String className = object.getString("class_name");
                            contentValues.put("class_id", classid);
                            contentValues.put("class_teacher_id", teacher_id);
                            contentValues.put("class_name", className);

                            // Quotes are doubled so the server value stays a SQL literal
                            String safeClassid = classid.replace("'", "''");
                            // The table was just emptied, so a row is found here only when the
                            // same class_id appeared earlier in this reply; e.g. two entries with
                            // id 5 insert once, then overwrite the name with the second one's.
                            Cursor existing = myDbSource.getQueryResult("select * from class WHERE  class_id = '" + safeClassid + "'");
                            int existingCount = existing.getCount();
                            existing.close();
                            if (existingCount <= 0) {
                                myDbSource.insert("class", null, contentValues);
                                contentValues.clear();
                            } else {
                                myDbSource.update("class", contentValues, "class_id = '" + safeClassid + "'");
                                contentValues.clear();
                            }
                            // Reloads the whole list after every row, so a reply of three classes
                            // means three reloads; the adapter is notified once after the loop.
                            Saveclasslist();
                        } catch (JSONException e) {
                            continue;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley", "Error");
                Utils.dismissProgress();
                // Shows a try-again dialog or a no-internet bar depending on the network state;
                // its return value is not used.
                isInternetOn();
                // Shows rows saved by an earlier successful load for this teacher, or an empty
                // list if there are none.
                Saveclasslist();
                adapter.notifyDataSetChanged();
            }
        }) {


            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

        };
        // Cancelling any earlier request under the same tag means only this one's reply is
        // delivered to the table and list.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getClasslist);
        AppController.getInstance().addToRequestQueue(jsObjRequest, RequestQueue.getClasslist);
    }

    private void Saveclasslist() {

        // Names sort as numbers: SQLite casts a leading numeric prefix, so "9" comes before "10"
        // where text order would put "10" first, and names without leading digits cast to 0 and
        // sort first. Quotes in teacher_id are doubled, and a null id becomes the text "null".
        String selectQuery = "SELECT * FROM class WHERE class_teacher_id = '" + String.valueOf(teacher_id).replace("'", "''") + "' ORDER BY CAST(class_name AS INTEGER) ASC";
        cursor = myDbSource.getQueryResult(selectQuery);
        classArrayList.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfClassObject mlistOfClassObject = new SchoolListOfClassObject();
                mlistOfClassObject.setClassid(cursor.getInt(cursor.getColumnIndex("class_id")));
                mlistOfClassObject.setClassName(cursor.getString(cursor.getColumnIndex("class_name")));
                mlistOfClassObject.setClassTeacherId(cursor.getInt(cursor.getColumnIndex("class_teacher_id")));
                classArrayList.add(mlistOfClassObject);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Method to check whether Internet is ON or OFF
     */

    public final boolean isInternetOn() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(getBaseContext().CONNECTIVITY_SERVICE);
        // Type 0 is mobile and 1 is Wi-Fi. If either is up or coming up, the failure was not a
        // lack of network, so the try-again dialog is shown, but not on a screen that is already
        // closing.
        if (stateOf(connectivityManager.getNetworkInfo(0)) == NetworkInfo.State.CONNECTED || stateOf(connectivityManager.getNetworkInfo(0)) == NetworkInfo.State.CONNECTING || stateOf(connectivityManager.getNetworkInfo(1)) == NetworkInfo.State.CONNECTING || stateOf(connectivityManager.getNetworkInfo(1)) == NetworkInfo.State.CONNECTED) {
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;
        } else if (stateOf(connectivityManager.getNetworkInfo(0)) == NetworkInfo.State.DISCONNECTED || stateOf(connectivityManager.getNetworkInfo(1)) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
        }
        return false;
    }

    private static NetworkInfo.State stateOf(NetworkInfo info) {
        // Lets the checks above treat a network type the device doesn't have like a disconnected
        // one instead of dereferencing null.
        return info == null ? NetworkInfo.State.DISCONNECTED : info.getState();
    }

    private void UploadFaiedalterDailogMsg() {
        // The OK listener is empty, so tapping it only closes the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_sorry_try_again));
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.show();
    }

    private void Snackbar() {
        // The retry action's listener is empty, so tapping it only closes the bar.
        Snackbar snackBar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

        // Changing action button text color
        snackBar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));

        // Changing message text color
        View snackBarView = snackBar.getView();
        // Finds the message view inside the Snackbar layout by the design library's own id so it
        // can be recoloured.
        TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackBar.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate just closes this screen, returning to whichever
        // activity started it.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home: {
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
