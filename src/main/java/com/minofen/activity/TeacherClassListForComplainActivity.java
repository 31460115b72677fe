/*
 * Lists one teacher's classes and opens TeacherCahtStudentNameListActivity for the class tapped,
 * passing along the teacher and school extras this screen was started with. A POST for the
 * teacher's classes is queued from onCreate. On success the local class table is wiped and
 * rewritten from the reply, and Saveclasslist refills classArrayList, the list the adapter was
 * built over, from that table. On failure isInternetOn picks a message for the user and the list
 * is filled from rows already stored, so the table doubles as an offline copy.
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

public class TeacherClassListForComplainActivity extends AppCompatActivity {
    Activity act;
    SchoolListOfClassObject classObject;

    TextView txtactionTitale;
    String loginSchoolid;
    Intent intent;
    ListView listClass;
    String teacher_id, teachernname;
    /**
     * Shared by reference with the adapter; Saveclasslist clears and refills it rather than
     * replacing it, which is what lets notifyDataSetChanged show new rows.
     */
    private List<SchoolListOfClassObject> classArrayList = new ArrayList<>();
    TeacherListOfClassReamrksAdapter adapter;
    MyDbSource myDbSource;
    /**
     * One instance serves every row written from the reply and is cleared after each write.
     */
    ContentValues contentValues;
    Cursor cursor;
    CoordinatorLayout coordinatorLayout;
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_class_list_for_complain);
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
        // A launch without extras fails here; a single missing key only gives null, which then
        // flows into the request and the query.
        teacher_id = intent.getExtras().getString("teacher_id");
        teachernname = intent.getExtras().getString("teacher_name");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        listClass = (ListView) findViewById(R.id.recy_classlist);
        adapter = new TeacherListOfClassReamrksAdapter(act, classArrayList);
        listClass.setAdapter(adapter);
        // Only queues the request; the list stays empty until a callback runs.
        getcircularclassnameList();
        listClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped item is the object Saveclasslist built for that row, so its class id
                // and name match what was stored.
                classObject = (SchoolListOfClassObject) listClass.getItemAtPosition(position);
                Intent intentListStudent = new Intent(act, TeacherCahtStudentNameListActivity.class);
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
        // The progress indicator is dismissed by whichever of the two callbacks runs.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject objParam = new JSONObject();
        try {
            // On failure the exception is printed and the request goes out without the teacher id.
            objParam.put(AppConfigApi.strTeacherId, teacher_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("objParam :" + objParam);
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetClassList, objParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.Log("Class :" + response);
                Utils.dismissProgress();
                // An empty array is the default, so when the reply holds no usable array the loop
                // and refresh below are skipped.
                JSONArray jsonResponse = new JSONArray();
                try {
                    // Only the text "false", in any case, counts as no data and leaves stored rows
                    // alone. An array wipes the whole class table first, and a missing key throws
                    // before anything is deleted.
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
                            // A row lacking either key throws before anything is put, so continue
                            // skips it with contentValues still empty.
                            String classid = object.getString("class_id");
                            String className = object.getString("class_name");
                            contentValues.put("class_id", classid);
                            contentValues.put("class_teacher_id", teacher_id);
                            contentValues.put("class_name", className);

                            // Quotes are doubled so the server value stays a SQL literal
                            String safeClassid = classid.replace("'", "''");
                            // After the wipe above, a match here means the same class_id came
                            // twice in this reply: the first insert is then updated with the later
                            // name.
                            Cursor existing = myDbSource.getQueryResult("select * from class WHERE  class_id = '" + safeClassid + "'");
                            boolean isNewClass = existing.getCount() <= 0;
                            existing.close();
                            if (isNewClass) {
                                myDbSource.insert("class", null, contentValues);
                                contentValues.clear();
                            } else {
                                myDbSource.update("class", contentValues, "class_id = '" + safeClassid + "'");
                                contentValues.clear();
                            }
                            // Rebuilds the list after each row; the adapter is told once, after
                            // the loop ends.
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
                // Its result is ignored; it only shows the user why the load failed.
                isInternetOn();
                // Falls back to rows saved by an earlier successful load for this teacher.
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
        // Cancelling any pending request with this tag leaves only this request's reply to be
        // delivered.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getClasslist);
        AppController.getInstance().addToRequestQueue(jsObjRequest, RequestQueue.getClasslist);
    }

    private void Saveclasslist() {

        // Numeric ordering of names: "2" sorts before "12", and names with no leading digits cast
        // to 0 and come first. teacher_id has its quotes doubled, and null turns into the text
        // "null".
        String selectQuery = "SELECT * FROM class WHERE class_teacher_id = '" + String.valueOf(teacher_id).replace("'", "''") + "' ORDER BY CAST(class_name AS INTEGER) ASC";
        cursor = myDbSource.getQueryResult(selectQuery);
        classArrayList.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfClassObject mlistOfClassObject = new SchoolListOfClassObject();
                // The ids were stored from JSON strings but are read back as integers.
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
        // Type 0 is mobile and 1 is Wi-Fi. Either one connected or connecting means the network
        // was there, so a try-again dialog is shown unless the activity is finishing.
        if (networkState(connectivityManager, 0) == NetworkInfo.State.CONNECTED || networkState(connectivityManager, 0) == NetworkInfo.State.CONNECTING || networkState(connectivityManager, 1) == NetworkInfo.State.CONNECTING || networkState(connectivityManager, 1) == NetworkInfo.State.CONNECTED) {
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;
        } else if (networkState(connectivityManager, 0) == NetworkInfo.State.DISCONNECTED || networkState(connectivityManager, 1) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
        }
        return false;
    }

    private NetworkInfo.State networkState(ConnectivityManager cm, int type) {
        NetworkInfo info = cm.getNetworkInfo(type);
        // A type the device lacks reports UNKNOWN, which none of the checks in isInternetOn match;
        // so if both types are absent no message appears, while one absent type still lets the
        // other's DISCONNECTED state show the bar.
        return info != null ? info.getState() : NetworkInfo.State.UNKNOWN;
    }

    private void UploadFaiedalterDailogMsg() {
        // The OK button's listener is empty, so tapping it only dismisses the dialog.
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
        // The retry action has an empty listener, so tapping it only dismisses the bar.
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
        // The message view is looked up by the design library's own id so its colour can be
        // changed.
        TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackBar.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home case closes the screen, going back to the activity that started it.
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
