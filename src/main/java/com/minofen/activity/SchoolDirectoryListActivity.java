/*
 * Downloads the school's staff directory, mirrors it into the local school_directroy_list table,
 * and shows that table as a three-column grid that can be filtered and pulled to refresh.
 * getDirtorylist posts the school id. On success it clears the table, writes each returned entry,
 * rebuilds the shared list through SaveSchooldirectroy and then notifies the adapter. On error it
 * rebuilds the list from whatever the table already holds, then uses isInternetOn to choose
 * between a retry dialog and a no-internet snackbar. subsidiesList is the same list object the
 * adapter shows, and it is only ever refilled in place.
 */
package com.minofen.activity;

import android.app.Activity;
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
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.SchoolListDirectroyAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.SchoolListOfDiirectroyObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchoolDirectoryListActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener {
    Activity act;
    SwipeRefreshLayout mSwipeRefreshDirectroy;
    RecyclerView lstTeachername;
    private SchoolListDirectroyAdapter teacherlistDirectroyAdapter;
    /**
     * Backing list shared with the adapter. SaveSchooldirectroy clears and refills it in place,
     * which is why notifyDataSetChanged alone refreshes the grid.
     */
    private List<SchoolListOfDiirectroyObject> subsidiesList = new ArrayList<>();
    Toolbar mToolbar;
    MyDbSource myDbSource;
    Cursor cursor;
    Intent intent;
    /**
     * One ContentValues is reused for every row written. It is cleared after each insert or
     * update, so fields from one entry never carry into the next.
     */
    ContentValues contentValues;
    CoordinatorLayout coordinatorLayout;
    String loginSchoolid;
    TextView txtactionTitale;     @Override
                            public void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                                setContentView(R.layout.list_school_directory);
                                act=this;
                                mToolbar = (Toolbar) findViewById(R.id.toolbar);
                                if (mToolbar != null) {
                                    setSupportActionBar(mToolbar);
                                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                }
                                txtactionTitale = (TextView) findViewById(R.id.module_name);
                                txtactionTitale.setTypeface(AppController.tazRegular);
                                myDbSource = new MyDbSource(this);
                                contentValues = new ContentValues();
                                intent=getIntent();
                                // The school id must come from the launching intent; it is the
                                // only field sent to the server.
                                loginSchoolid=intent.getExtras().getString("loginSchoolid");
                                coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
                                mSwipeRefreshDirectroy = (SwipeRefreshLayout)findViewById(R.id.swipe_refresh_directroy);
                                lstTeachername = (RecyclerView) findViewById(R.id.lst_teachername);
                                lstTeachername.setHasFixedSize(true);

                                // The grid shows three items per row.
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
                                lstTeachername.setLayoutManager(gridLayoutManager);
                                 // The first load is started here, and the posted runnable below
                                 // starts another, so two requests are issued on startup.
                                 getDirtorylist();
                                 teacherlistDirectroyAdapter = new SchoolListDirectroyAdapter(SchoolDirectoryListActivity.this, subsidiesList);
                                 lstTeachername.setAdapter(teacherlistDirectroyAdapter);
                                 mSwipeRefreshDirectroy.setOnRefreshListener(this);
                                 // Posting defers setRefreshing until the layout is attached, so
                                 // the spinner shows during the startup load. The runnable then
                                 // starts a second load.
                                 mSwipeRefreshDirectroy.post(new Runnable() {
                                     @Override
                                     public void run() {
                                         mSwipeRefreshDirectroy.setRefreshing(true);
                                         getDirtorylist();
                                     }
                                 });


                             }


                             @Override
                             public void onRefresh() {
                                 // Pull-to-refresh reruns the same load; getDirtorylist also turns
                                 // the spinner on itself.
                                 getDirtorylist();
                             }


                             /**
                              * Builds a body holding only the school id and posts it. Both
                              * callbacks turn the spinner off when they finish.
                              */
                             private void getDirtorylist() {
                                 mSwipeRefreshDirectroy.setRefreshing(true);
                                 JSONObject jsonUSR = new JSONObject();
                                 try {
                              jsonUSR.put(AppConfigApi.strUserSchoolid, loginSchoolid);

                                 } catch (JSONException je) {
                         je.printStackTrace();
                     }
                                 Utils.Log("Parm,,"+jsonUSR);
                                 final JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strgetSchooldirectoryList, jsonUSR,
                                         new Response.Listener<JSONObject>() {

                                             @Override
                                             public void onResponse(JSONObject response) {
                                                 JSONArray jsonres=new JSONArray();
                                                 try {

                                                     // getString returns the value whatever its JSON
                                                     // type, so this check only logs. If the key is
                                                     // missing, getString throws, and the outer catch
                                                     // skips the whole update, leaving both table and
                                                     // list untouched.
                                                     if (response.getString("response").equalsIgnoreCase("false")) {
                               Utils.Log("kv");

                                             }
                                             // When "response" holds anything other than an array,
                                             // getJSONArray throws and the outer catch skips the
                                             // update. For example, a reply of {"response": false}
                                             // leaves the cached table and the list as they were.
                                             if (response.has("response")) {
                                               jsonres = response.getJSONArray("response");
                                         }

                     // The table is emptied before any rows are written, so entries absent from
                     // this reply disappear from the cache. With an empty array the table is still
                     // cleared, while the list and adapter keep their earlier contents.
                     myDbSource.delete("school_directroy_list");
                                         if (jsonres.length() > 0) {

                            for (int i = 0; i < jsonres.length(); i++) {
                                     try {
                                                     // A missing field throws before anything is put into
                                                     // contentValues. The inner catch then skips only
                                                     // that entry, and the loop continues with the next.
                                                     JSONObject jsonObj = jsonres.getJSONObject(i);
                                   String teacherId = jsonObj.getString("teacher_id");
                             String teachername = jsonObj.getString("teacher_name");
                          String profilePic = jsonObj.getString("profile_pic");
                            String designation=jsonObj.getString("designation");
                                                                     String teachergender=jsonObj.getString("teacher_gender");
                                                                     contentValues.put("teacher_id", teacherId);
                                                                     contentValues.put("teacher_name", teachername);
                                                                     contentValues.put("profile_pic", profilePic);
                                                                     contentValues.put("designation", designation);
                                                                     contentValues.put("teacher_gender", teachergender);

                                                     // quotes escaped so the id cannot break out of the SQL literal
                                                     String safeTeacherId = teacherId.replace("'", "''");

                                                     // The table was just cleared, so this lookup finds a
                                                     // row only when the same teacher_id appeared earlier
                                                     // in this reply. For example, two entries with id 7
                                                     // insert the first row, and the second then
                                                     // overwrites it.
                                                     String queryTeacherList = "select * from school_directroy_list" +
                                                             " WHERE  teacher_id = '" + safeTeacherId + "'";

                                         Cursor countCursor = MyDbSource.getQueryResult(queryTeacherList);
                                         int teacherCount = countCursor.getCount();
                                         // The count cursor is closed at once, since only its row
                                         // count is needed.
                                         countCursor.close();
                                         if (teacherCount <= 0) {
                                             myDbSource.insert("school_directroy_list", null, contentValues);
                                             contentValues.clear();
                                         } else {
                          myDbSource.update("school_directroy_list", contentValues, "teacher_id = '" + safeTeacherId + "'");                             contentValues.clear();

                      }
                                             // The list is rebuilt from the table after every
                                             // entry, so a reply of n entries runs n full-table
                                             // reads. The grid is notified only once, after the
                                             // loop.
                                             SaveSchooldirectroy();

                                              } catch (JSONException e) {
                                             e.printStackTrace();
                                             }
                                          }
                                teacherlistDirectroyAdapter.notifyDataSetChanged();


                 }

            } catch (JSONException e) {
                 e.printStackTrace();

            }
        // This line runs after a normal parse and after either caught JSONException, so the
        // spinner is turned off in those cases too.
        mSwipeRefreshDirectroy.setRefreshing(false);
        }

                           },
        new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // Without a reply the grid shows the last cached directory, so offline use still
                // lists what the previous successful load stored.
                SaveSchooldirectroy();
                teacherlistDirectroyAdapter.notifyDataSetChanged();
                // The returned flag is ignored; the call is made only for the dialog or snackbar
                // it shows.
                isInternetOn();
                mSwipeRefreshDirectroy.setRefreshing(false);

            }
        })
{
// Every request carries this fixed header map. The JSON body is built separately, above.
@Override
public Map<String, String> getHeaders() throws AuthFailureError {
    Map<String, String> headers = new HashMap<String, String>();
    headers.put("Content-Type", "application/x-www-form-urlencoded");
    return headers;
}
};
    // Both calls use the same tag, which links this load to any earlier one still queued under it,
    // such as the two started from onCreate.
    AppController.getInstance().cancelPendingRequests(RequestQueue.getSchooldirectoryList);
    AppController.getInstance().addToRequestQueue(req, RequestQueue.getSchooldirectoryList);

}

    /**
     * Reads all cached rows, in ascending teacher_id order, into fresh objects. An empty table
     * leaves the list empty, because the list is cleared before the cursor is checked.
     */
    private void SaveSchooldirectroy() {
        String checkAllDirectroy= "SELECT * FROM school_directroy_list ORDER BY teacher_id ASC";
        cursor = MyDbSource.getQueryResult(checkAllDirectroy);
        subsidiesList.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfDiirectroyObject TLO = new SchoolListOfDiirectroyObject();
                TLO.setTeId(cursor.getString(cursor.getColumnIndex("teacher_id")));
                TLO.setTename(cursor.getString(cursor.getColumnIndex("teacher_name")));
                TLO.setTechPost(cursor.getString(cursor.getColumnIndex("designation")));
                TLO.setTechimg(cursor.getString(cursor.getColumnIndex("profile_pic")));
                TLO.setTeGender(cursor.getString(cursor.getColumnIndex("teacher_gender")));
                subsidiesList.add(TLO);
            } while (cursor.moveToNext());
        }
        // The cursor field is closed after each rebuild and reassigned on the next call.
        cursor.close();

    }
    /**
     * Called after a failed load to tell the user why. If a network is connected or connecting, a
     * try-again dialog appears and true is returned. Otherwise, a no-internet snackbar appears
     * when either network reports DISCONNECTED, and false is returned. If both states are null or
     * in some other state, nothing is shown and false is returned.
     */
    public final boolean isInternetOn() {
        // get Connectivity Manager object to check connection
        Context context = getBaseContext();

        ConnectivityManager connec =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check for network connections
        NetworkInfo mobileInfo = connec.getNetworkInfo(0);
        NetworkInfo wifiInfo = connec.getNetworkInfo(1);
        NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : null;
        NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : null;
        // Any connected or connecting network is checked before any disconnected one. So with
        // mobile DISCONNECTED and Wi-Fi CONNECTED, this branch is still taken and the dialog
        // shows.
        if (mobileState == NetworkInfo.State.CONNECTED ||
                mobileState == NetworkInfo.State.CONNECTING ||
                wifiState == NetworkInfo.State.CONNECTING ||
                wifiState == NetworkInfo.State.CONNECTED) {
            // The dialog needs a live window, so it is skipped once the activity is finishing.
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }

            return true;

        } else if (
                mobileState == NetworkInfo.State.DISCONNECTED ||
                        wifiState == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        return false;
    }

    private void UploadFaiedalterDailogMsg() {
        // The OK button has no action of its own; AlertDialog dismisses itself when a button is
        // pressed.
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_sorry_try_again));
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.show();
    }


    private void Snackbar() {
        // The retry action's listener is empty, so tapping it only dismisses the snackbar.
        final Snackbar snackBar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        // Changing action button text color
        snackBar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        // Changing message text color
        View sbView = snackBar.getView();
        // The message TextView is found by the design library's snackbar_text id so that its color
        // can be changed.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackBar.show();
    }
    @Override
     public boolean onOptionsItemSelected(MenuItem item) {
                                 // Handle item selection
                                 switch (item.getItemId()) {
                                 // Up finishes the screen, and break then falls through to the
                                 // default handler, whose result is returned.
                                 case android.R.id.home:
                                     finish();
                                     break;

                             // Returning true marks the search item as handled. The searching
                             // itself runs through the SearchView listeners set in
                             // onCreateOptionsMenu.
                             case R.id.action_search:
                                      return true;
                             }
                                 return super.onOptionsItemSelected(item);
                             }
    @Override
     public boolean onCreateOptionsMenu(Menu menu) {
                                 getMenuInflater().inflate(R.menu.actionbar_with_searchview, menu);
                                 MenuItem searchItem = menu.findItem(R.id.action_search);
                                 // The SearchView is the action view of the search item in the
                                 // actionbar_with_searchview menu.
                                 SearchView mSearchView = (SearchView) MenuItemCompat.getActionView(searchItem);
                                 mSearchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
                                 @Override
                                 public void onFocusChange(View view, boolean b) {

                                 }
                             });

                        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {

                           // Returning false leaves submit handling to the SearchView, since
                           // results already follow each text change.
                           return false;
                             }

                          @Override
                          public boolean onQueryTextChange(String newText) {
                       // Each text change filters the adapter with the trimmed text, so " ab " and
                       // "ab" give the same result. The matching itself happens inside the
                       // adapter's filter.
                       teacherlistDirectroyAdapter.getFilter().filter(newText.toString().trim());
                      lstTeachername.invalidate();
                        return true;
                    }
                 });
                        // Both expand and collapse return true, which allows the search field to
                        // open and close.
                        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
                        @Override
                        public boolean onMenuItemActionExpand(MenuItem menuItem) {
                              return true;
                                   }

                      @Override
                         public boolean onMenuItemActionCollapse(MenuItem menuItem) {

                         return true;  // Return true to collapse action view
                        }
                     });

        // Returning true shows the menu.
        return true;
    }

    @Override
    public void onClick(View view) {

    }
}
