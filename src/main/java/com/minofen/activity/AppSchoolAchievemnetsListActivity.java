/*
 * Fetches the school's achievement list once, when the screen opens, and shows each achievement as
 * a ViewPager page. onCreate attaches the pager to an adapter built on arrAchievement, then calls
 * getAchievementList to post the request. The response listener refills that same list and
 * notifies the adapter. The error listener only shows a retry message. A progress dialog is shown
 * before the request and dismissed in both callbacks.
 */
package com.minofen.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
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
import com.minofen.adapter.SchoolAchievementsListAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.objects.SchoolAchievementListObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Guest screen that pages through the school's achievements, one per ViewPager page. It reads no
 * extras: a guest has no school id, so the request body is empty.
 */
public class AppSchoolAchievemnetsListActivity extends AppCompatActivity {

    /**
     * Kept as the context for the adapter and the progress dialog, including inside the anonymous
     * Volley listeners.
     */
    Activity act;
    Toolbar mToolbar;
    TextView txtactionTitale, txtAchievementAlert;
    ViewPager pagerAchievement;
    SchoolAchievementsListAdapter adapter;
    /** The adapter holds this list, so it is refilled in place. */
    private List<SchoolAchievementListObject> arrAchievement = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_achievements_list);
        act = this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        txtAchievementAlert = (TextView) findViewById(R.id.txt_achievement_alert);
        txtAchievementAlert.setTypeface(AppController.tazRegular);

        pagerAchievement = (ViewPager) findViewById(R.id.viewpager_achievement);
        // Built over the empty list before the request is sent, so the pager starts with no pages
        // and fills only when the response calls notifyDataSetChanged.
        adapter = new SchoolAchievementsListAdapter(act, arrAchievement);
        pagerAchievement.setAdapter(adapter);

        getAchievementList();
    }

    /**
     * Posts an empty JSON object. The reply's "response" is an array of achievements, or the text
     * "false" when there are none; the alert text shows whenever the list ends up empty.
     */
    private void getAchievementList() {
        // Whichever of the two listeners runs dismisses this, so both request outcomes close it.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetAchievementList,
                new JSONObject(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();
                // Cleared before parsing, so a repeated response replaces the pages rather than
                // appending to them. optJSONArray returns null for any non-array value, which
                // skips the loop and leaves the list empty.
                arrAchievement.clear();
                JSONArray achievements = response.optJSONArray("response");
                if (achievements != null) {
                    for (int i = 0; i < achievements.length(); i++) {
                        try {
                            JSONObject obj = achievements.getJSONObject(i);
                            // Each field is read with a throwing getter. An entry that lacks any
                            // of the four keys, or has a non-numeric id, drops out alone while
                            // later entries are still added.
                            arrAchievement.add(new SchoolAchievementListObject(
                                    obj.getInt("achievement_id"),
                                    obj.getString("achievement_name"),
                                    obj.getString("achievement_desc"),
                                    obj.getString("achievement_image")));
                        } catch (JSONException e) {
                            // malformed entries are skipped
                            e.printStackTrace();
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // The text is set on every response but is visible only when no entry survived
                // parsing.
                txtAchievementAlert.setText(getResources().getString(R.string.str_no_achievements));
                txtAchievementAlert.setVisibility(arrAchievement.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                // A failed request leaves any pages already loaded in place; the retry text only
                // replaces an empty screen.
                if (arrAchievement.isEmpty()) {
                    txtAchievementAlert.setText(getResources().getString(R.string.str_sorry_try_again));
                    txtAchievementAlert.setVisibility(View.VISIBLE);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Tag 39 is passed to both calls, so the cancel targets the same tag the new request is
        // queued under.
        AppController.getInstance().cancelPendingRequests(39);
        AppController.getInstance().addToRequestQueue(request, 39);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen; every other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
