/*
 * Shows one student's results for one poll. onCreate reads the student id and a serialized poll
 * from the intent, then getresultviewList posts both ids to the server. Each returned option is
 * inserted or updated as a row of student_poll_result, and SavePollResult reloads this poll's rows
 * for this student into arrPollresult. That list is the one handed to StudentPollResultAdapter, so
 * it is changed in place and the adapter is notified afterwards. When the request fails, the
 * stored rows are shown instead, and a connectivity check may show a no-internet snackbar.
 */
package com.minofen.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.StudentPollResultAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.StudentPollListObject;
import com.minofen.objects.StudentPollListResultObject;
import com.minofen.views.BubbleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewPollDetailsStudentActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Kept as the Context handed to Utils.showProgress in both request methods.
     */
    Activity act;
    Intent intent;
    String StudentId;
    /**
     * Sent as the chosen option by addPoll. Nothing in this class assigns it, so it keeps Java's
     * default of 0.
     */
    int SelectedOptionId;
    /**
     * The server's selected_option value. It is stored as text in poll_selected_answerid for every
     * option row of the response.
     */
    String pollVoted;
    ListView lstPollResult;
    MyDbSource myDbSource;
    ContentValues contentValues;
    StudentPollListObject object;
    Cursor cursor;
    TextView txtinfoLabel, txtinfoLabelTwo, txtpollTitle, txtSavepoll, txtactionTitale;
    BubbleLayout bubbleLabel;
    CoordinatorLayout coordinatorLayout;
    private int intOrientation;
    Toolbar mToolbar;
    StudentPollResultAdapter pollresultAdapter;
    /**
     * The same list instance is passed to the adapter, so SavePollResult clears and refills it
     * rather than replacing it, and callers must then call notifyDataSetChanged.
     */
    private List<StudentPollListResultObject> arrPollresult = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_poll_details_student);
        act = ViewPollDetailsStudentActivity.this;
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
        // Requires the launching intent to carry extras with student_id; with no extras
        // getExtras() returns null and this line throws.
        StudentId = intent.getExtras().getString("student_id");
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        txtpollTitle = (TextView) findViewById(R.id.txt_pollTitale);
        txtpollTitle.setTypeface(AppController.tazRegular);
        txtSavepoll = (TextView) findViewById(R.id.txtAddpoll);
        txtSavepoll.setTypeface(AppController.tazRegular);
        txtSavepoll.setOnClickListener(this);

        txtinfoLabel = (TextView) findViewById(R.id.txt_info_label);
        txtinfoLabel.setTypeface(AppController.tazRegular);
        txtinfoLabelTwo = (TextView) findViewById(R.id.txt_info_label_two);
        txtinfoLabelTwo.setTypeface(AppController.tazRegular);
        bubbleLabel = (BubbleLayout) findViewById(R.id.bubble_label);


        // Requires a Pollobj extra; if it is absent, object is null and the next line throws. It
        // must be set before getresultviewList, which reads its poll id.
        object = (StudentPollListObject) getIntent().getSerializableExtra("Pollobj");
        txtpollTitle.setText(object.getPollTitle());
        // The request is started before the adapter exists. Volley delivers callbacks on the main
        // thread, so they cannot run until onCreate has returned and pollresultAdapter is set.
        getresultviewList();
        lstPollResult = (ListView) findViewById(R.id.lst_poll_result);
        lstPollResult.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));
        pollresultAdapter = new StudentPollResultAdapter(this, arrPollresult, StudentId, object.getPollid());
        lstPollResult.setAdapter(pollresultAdapter);

        // Lets at most one row be checked at a time.
        lstPollResult.setChoiceMode(ListView.CHOICE_MODE_SINGLE);


        // Hide the info hint after a short delay
        txtinfoLabel.postDelayed(new Runnable() {
            @Override
            public void run() {
                // All three hint views are hidden together, 3000 ms after onCreate posts this
                // runnable.
                txtinfoLabel.setVisibility(View.INVISIBLE);
                bubbleLabel.setVisibility(View.INVISIBLE);
                txtinfoLabelTwo.setVisibility(View.INVISIBLE);
            }
        }, 3000);

    }
    /**
     * Sends a POST with the poll id and user id, and stores and displays the returned option
     * totals. The progress dialog opened here is dismissed in both the success and the error
     * callback.
     */
    private void getresultviewList() {

        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();
        try {
            // put only throws for invalid values such as non-finite numbers, so a failure here
            // just leaves that key out of the body.
            jsonObject.put(AppConfigApi.strPollId, object.getPollid());
            jsonObject.put(AppConfigApi.strUserId, StudentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Utils.Log("Poll............." + jsonObject);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetPollResult,
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Starts empty so that the length check below skips the loop when no
                        // details array was read.
                        Utils.dismissProgress();
                        JSONArray jsonArray = new JSONArray();
                        try {
                            // When "response" is missing, getString throws and the outer catch
                            // ends handling. When it is the text false, this only logs, and
                            // getJSONObject below then throws, so the list is left as it was.
                            if (response.getString("response").equalsIgnoreCase("false")) {
                                Utils.Log("false...........");
                            }
                            if (response.has("response")) {
                                JSONObject jsonObject1 = response.getJSONObject("response");
                                // getString throws if selected_option is absent, which skips the
                                // whole response, not one option.
                                pollVoted = jsonObject1.getString("selected_option");
                                jsonArray = jsonObject1.getJSONArray("details");
                            }
                            // An empty details array skips both the writes and
                            // notifyDataSetChanged, so whatever the list already held stays on
                            // screen.
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    try {
                                        // A malformed option only hits the inner catch, so the
                                        // remaining options are still processed.
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        String poolOpt=jsonObject1.getString("poll_option");
                                        int pollTotal=jsonObject1.getInt("Total");
                                        int pollOptId=jsonObject1.getInt("poll_option_id");

                                        contentValues.put("poll_id",object.getPollid());
                                        contentValues.put("poll_opt",poolOpt);
                                        contentValues.put("poll_opt_id",pollOptId);
                                        contentValues.put("poll_opt_result",pollTotal);
                                        contentValues.put("poll_selected_answerid",pollVoted);
                                        contentValues.put("poll_studentid",StudentId);
                                        contentValues.put("poll_title",object.getPollTitle());
                                        // Rows are matched on poll_opt_id together with poll and
                                        // student, so each stored row belongs to one poll and student.
                                        String rowWhere = "poll_opt_id = ? AND poll_id = ? AND poll_studentid = ?";
                                        String[] rowArgs = {String.valueOf(pollOptId), String.valueOf(object.getPollid()), String.valueOf(StudentId)};
                                        String selectquery = "select * from student_poll_result WHERE  " + rowWhere;
                                        // The selection values go in as bound arguments, so
                                        // option, poll and student ids are matched as text without
                                        // being spliced into the SQL.
                                        Cursor cursor = MyDbSource.dbHelper.getWritableDatabase().rawQuery(selectquery, rowArgs);
                                        // If no such row exists, it is inserted; otherwise
                                        // it is updated. contentValues is shared across iterations
                                        // and cleared after each write, so no key carries over to
                                        // the next option.
                                        if (cursor.getCount() <= 0) {
                                            MyDbSource.insert("student_poll_result", null, contentValues);
                                            contentValues.clear();
                                        }else {
                                            MyDbSource.update("student_poll_result", contentValues, rowWhere, rowArgs);
                                            contentValues.clear();
                                        }
                                        cursor.close();
                                        // The whole list is reloaded after every option. For a
                                        // response with three options it is refilled three times,
                                        // and only the final state, holding all stored rows, is
                                        // displayed.
                                        SavePollResult();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                pollresultAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                // Fall back to the locally stored results
                SavePollResult();
                pollresultAdapter.notifyDataSetChanged();
                // The boolean result is ignored; the call is made for its side effect of showing
                // the snackbar.
                isInternetOnis();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        // The same tag is used to cancel and to queue, so the new request is tied to the tag that
        // the cancel call targets.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getPollResult);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.getPollResult);
    }
    /**
     * Loads every stored row for the current student and poll into arrPollresult. Despite its
     * name, it only reads from the database.
     */
    private void SavePollResult() {
        // Both values are quoted with sqlEscapeString, so they are compared as SQL string
        // literals.
        String selectQuery = "SELECT * FROM student_poll_result WHERE poll_studentid = "
                + DatabaseUtils.sqlEscapeString(String.valueOf(StudentId)) + "  AND poll_id = "
                + DatabaseUtils.sqlEscapeString(String.valueOf(object.getPollid()));
        // The cursor is kept in the field, replacing any earlier one, and is closed at the end of
        // this method.
        cursor = myDbSource.getQueryResult(selectQuery);

        // Cleared first, so repeated calls replace the contents instead of appending duplicates.
        arrPollresult.clear();
        // moveToFirst returns false on an empty result, leaving the list empty.
        if (cursor.moveToFirst()) {
            do {
                StudentPollListResultObject object = new StudentPollListResultObject();
                object.setPollTitale(cursor.getString(cursor.getColumnIndex("poll_title")));
                object.setPollId(cursor.getInt(cursor.getColumnIndex("poll_id")));
                object.setPollOptId(cursor.getInt(cursor.getColumnIndex("poll_opt_id")));
                object.setPollOptTotalVott(cursor.getInt(cursor.getColumnIndex("poll_opt_result")));
                object.setPollVottedId(cursor.getString(cursor.getColumnIndex("poll_selected_answerid")));
                object.setPollAnswer(cursor.getInt(cursor.getColumnIndex("poll_answer")));
                object.setPoolOpt(cursor.getString(cursor.getColumnIndex("poll_opt")));
                object.setPollStudentId(cursor.getString(cursor.getColumnIndex("poll_studentid")));
                arrPollresult.add(object);
            } while (cursor.moveToNext());

        }
        cursor.close();
    }


    /**
     * Posts the student id, poll id and SelectedOptionId. The response is only logged, and neither
     * the local table nor the list is changed by it.
     */
    private void addPoll() {

        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strStudentId, StudentId);
            jsonObject.put(AppConfigApi.strPollId, object.getPollid());
            jsonObject.put(AppConfigApi.strSelectedOptionForPoll, SelectedOptionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("Add poll  ............................" + jsonObject);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strStAddPollResult,
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.Log("poll adddddPerr...." + response);
                        Utils.dismissProgress();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
            }
        }) {
        };

        AppController.getInstance().cancelPendingRequests(RequestQueue.addStudentPollResult);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.addStudentPollResult);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The toolbar's up arrow, enabled in onCreate, closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
    }
    /**
     * Returns true if either network type 0 or 1 (ConnectivityManager's mobile and Wi-Fi types) is
     * connected or connecting. Otherwise, if either is DISCONNECTED, it shows the snackbar and
     * returns false. If both states are unknown, it returns false with no snackbar; for example, a
     * missing mobile entry and DISCONNECTED Wi-Fi show the snackbar.
     */
    public final boolean isInternetOnis() {

        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check for network connections
        if (stateOf(connec.getNetworkInfo(0)) == android.net.NetworkInfo.State.CONNECTED ||
                stateOf(connec.getNetworkInfo(0)) == android.net.NetworkInfo.State.CONNECTING ||
                stateOf(connec.getNetworkInfo(1)) == android.net.NetworkInfo.State.CONNECTING ||
                stateOf(connec.getNetworkInfo(1)) == android.net.NetworkInfo.State.CONNECTED ) {

            return true;
        } else if (
                stateOf(connec.getNetworkInfo(0)) == android.net.NetworkInfo.State.DISCONNECTED ||
                        stateOf(connec.getNetworkInfo(1)) == android.net.NetworkInfo.State.DISCONNECTED  ) {
            Snackbar();
            return false;
        } else {
            return false;
        }
    }

    /**
     * Maps a null NetworkInfo, as returned for an unsupported network type, to UNKNOWN, so the
     * comparisons above never dereference null.
     */
    private static android.net.NetworkInfo.State stateOf(android.net.NetworkInfo info) {
        return info == null ? android.net.NetworkInfo.State.UNKNOWN : info.getState();
    }
    /**
     * Shows a long no-internet snackbar in the coordinator layout, with its action and message
     * text recoloured from app resources.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        // Uses the design library's own id for the snackbar's message view so its text colour can
        // be set.
        TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }


}
