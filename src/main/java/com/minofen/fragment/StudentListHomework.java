/*
 * Shows the homework list for one class and section, keeping a local SQLite copy so the list can
 * be drawn from stored rows whether or not the server answers. On create and on each
 * pull-to-refresh, gethomeworkList posts the class, section and school ids from the host
 * activity's intent. A successful reply clears the st_homelist table and writes each dated entry
 * back into it, and SavehomeworkList rereads the table into the list that backs the adapter. A
 * failed request only reloads from the table, then checks connectivity to choose between a retry
 * dialog and a no-internet snackbar. Tapping a row opens a detail screen with that row's object.
 */
package com.minofen.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.activity.ViewHomeWorkDetailActivity;
import com.minofen.adapter.StudentListHomeworkAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.helper.SqliteHelper;
import com.minofen.objects.TeacherListHomeworkObject;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own pull-to-refresh listener; its View.OnClickListener method has an empty
 * body.
 */
public class StudentListHomework extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener  {
    CoordinatorLayout coordinatorLayout;
    SwipeRefreshLayout mSwipeRefreshHomework;
    Intent intent;
    public SQLiteDatabase db;
    public SqliteHelper dbHelper;
    MyDbSource myDbSource;
    TextView txtDataAlret;
    /**
     * These ids come from the intent extras. They are used both as request parameters and as the
     * filter when reading stored rows, so rows stored under another class or section are not
     * shown.
     */
    String stClassid,stSectionid,loginSchoolid;
    /**
     * One ContentValues is reused for every row written, and it is cleared after each insert or
     * update so that no column carries into the next row.
     */
    ContentValues contentValues;
    /**
     * The adapter holds this same list. SavehomeworkList clears and refills it in place, so the
     * adapter must be notified after each reload.
     */
    private List<TeacherListHomeworkObject> homeworklistItems = new ArrayList<TeacherListHomeworkObject>();
    private StudentListHomeworkAdapter homeAdapter;
    ListView lsthomework;
    public TeacherListHomeworkObject teacherListHomeworkObject;
    /**
     * This cursor is reassigned on each SavehomeworkList call and closed there before the method
     * returns.
     */
    Cursor cursor;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.list_student_homeworkfragment, container, false);

        final Activity activity = getActivity();
        myDbSource = new MyDbSource(activity);
        contentValues = new ContentValues();

        this.intent = activity.getIntent();
        // getExtras() must be non-null and carry these keys from the launching activity; otherwise
        // the fragment fails here, at creation.
        this.stClassid = this.intent.getExtras().getString("stClassid");
        this.stSectionid = this.intent.getExtras().getString("stSectionid");
        this.loginSchoolid = this.intent.getExtras().getString("loginSchoolid");
        coordinatorLayout = (CoordinatorLayout)view.findViewById(R.id.coordinatorLayout);
        this.mSwipeRefreshHomework = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_homework);
        this.txtDataAlret = (TextView)view.findViewById(R.id.txt_HomeWork_Alret);
        this.txtDataAlret.setTypeface(AppController.tazRegular);

        this.lsthomework = (ListView)view.findViewById(R.id.lst_st_homework);
        // A transparent footer drawable hides the overscroll glow under the last row.
        this.lsthomework.setOverscrollFooter(new ColorDrawable(0x00000000));

        homeAdapter = new StudentListHomeworkAdapter(getActivity(), homeworklistItems);
        lsthomework.setAdapter(homeAdapter);
        // The list is requested here and again from the posted runnable below, so a fresh view
        // starts two requests. Each call goes through the cancel-then-queue step at the end of
        // gethomeworkList.
        gethomeworkList();

        this.lsthomework.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The row's object is passed as an Intent extra, so TeacherListHomeworkObject must
                // be Serializable or Parcelable for this putExtra call to compile.
                teacherListHomeworkObject = (TeacherListHomeworkObject)StudentListHomework.this.lsthomework.getItemAtPosition(position);
                intent = new Intent(activity, ViewHomeWorkDetailActivity.class);
                intent.putExtra("Homeworkobj", teacherListHomeworkObject);
                activity.startActivity(intent);

            }
        });

        this.mSwipeRefreshHomework.setOnRefreshListener(this);
        // Posting delays setRefreshing until the view is attached, so the spinner is visible on
        // the first load.
        this.mSwipeRefreshHomework.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshHomework.setRefreshing(true);
                gethomeworkList();
            }
        });

        this.lsthomework.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // This is the top edge of the first visible child, or 0 when the list has no
                // children, for example before any rows arrive.
                int topRowVerticalPosition = (lsthomework == null || lsthomework.getChildCount() == 0) ? 0 : lsthomework.getChildAt(0).getTop();
                // Pull-to-refresh is enabled only at the very top of the list. If firstVisibleItem
                // is 0 but the top row is scrolled 12 px up (top -12), refresh stays disabled, so
                // an upward drag scrolls the list instead of refreshing it.
                StudentListHomework.this.mSwipeRefreshHomework.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
            }
        });
        return view;
    }


    @Override
    public void onRefresh() {
        // A pull-down gesture reuses the full fetch-and-store path.
        this.gethomeworkList();
    }

    private void gethomeworkList() {
        // The spinner is turned on here and turned off at the end of both the success callback and
        // the error callback.
        this.mSwipeRefreshHomework.setRefreshing(true);
        JSONObject objParam=new JSONObject();
        try {
                    objParam.put(AppConfigApi.strClssId,stClassid);
                    objParam.put(AppConfigApi.strSectionId,stSectionid);
                    objParam.put(AppConfigApi.strUserSchoolid,loginSchoolid);
        } catch (JSONException e) {
            // If a put fails, that key is left out and the request is still sent.
            e.printStackTrace();
        }
        Utils.Log("Homework objParam ::::::::::::" + objParam);
        JsonObjectRequest jsonObj = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGethomeworkList, objParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
              Utils.Log("Homework ::::::::::::"+response);
              JSONArray jsonArray = new JSONArray();
              try {
                      // When the server sends the string "false", the empty-data text is shown.
                      // getJSONArray on that same key then throws, and the outer catch ends
                      // processing before the table is cleared, so the stored list stays as it
                      // was.
                      if(response.getString("response").equalsIgnoreCase("false")){
                      txtDataAlret.setVisibility(View.VISIBLE);

                      }

                      // getString above already throws when the key is absent, so this check only
                      // runs on a path where the key exists.
                      if(response.has("response")){
                          jsonArray = response.getJSONArray("response");
                      }
                      // Every stored row is removed before the reply is written back, so entries
                      // the server no longer returns disappear. This step also runs when the array
                      // is empty.
                      myDbSource.delete("st_homelist");

                      // On an empty array the table is already cleared, and the list is
                      // rebuilt from it.
                      if(jsonArray.length() > 0){

                          for (int i = 0; i < jsonArray.length(); i++) {
                            try {
                              JSONObject c = jsonArray.getJSONObject(i);
                              int homeworkId         = c.getInt("homework_id");
                              String homeworkDate    =c.getString("homeworkate");
                              String strclassName    =c.getString("class_name");
                              String strDescription  =c.getString("homeworks_desc");
                              String strSubName      =c.getString("subject_name");
                              String classId= c.getString("class_id");
                              String sectionId=c.getString("section_id");
                              String subject_id=c.getString("subject_id");
                              String teacherId=c.getString("teacher_id");
                              String attachedfile=c.getString("attached_file");
                              String teacherName=c.getString("teacher_name");
                              String gcmId=c.getString("gcm_id");
                              String fileType=c.getString("file_type");
                              Date date = null;

                              // The date must be present and must parse as yyyy-MM-dd HH:mm:ss;
                              // otherwise the entry is not stored at all.
                              if (homeworkDate != null && !homeworkDate.isEmpty()) {
                                     final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                     try {date = sdf.parse(homeworkDate);
                                   } catch (ParseException e) {
                                       e.printStackTrace();
                                       continue;
                                   }
                               } else {
                                  // entries without a date are skipped
                                  continue;
                               }
                              // For a value on day 5 of the third month, formattedDate begins
                              // "05-03-", actualmounth1 is "05" (pattern dd), and actualDate1 is
                              // the short month name, "Mar" in an English default locale.
                              Calendar cal1 = Calendar.getInstance();
                              cal1.setTime(date);
                              DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                              String formattedDate = df.format(cal1.getTime());

                              SimpleDateFormat actualDate=new SimpleDateFormat("MMM");
                              SimpleDateFormat actualmounth=new SimpleDateFormat("dd");
                              String actualDate1=actualDate.format(cal1.getTime());
                              String actualmounth1=actualmounth.format(cal1.getTime());

                              // st_homework_date_mounth receives the day of month and
                              // st_homework_mounth receives the short month name.
                              contentValues.put("st_homework_id",homeworkId);
                              contentValues.put("st_homework_teacher_name",teacherName);
                              contentValues.put("st_homework_subject_name",strSubName);
                              contentValues.put("st_homeworks_desc",strDescription);
                              contentValues.put("st_homework_class_name", strclassName);
                              contentValues.put("st_homework_date", formattedDate);
                              contentValues.put("st_homewoek_file_type",fileType);
                              contentValues.put("st_homework_attached_file",attachedfile);
                              contentValues.put("st_homework_date_mounth",actualmounth1);
                              contentValues.put("st_homework_mounth",actualDate1);
                              // Class and section come from this fragment's own ids rather than
                              // from the entry, so every row written matches the filter that
                              // SavehomeworkList applies.
                              contentValues.put("st_homework_class_id",stClassid);
                              contentValues.put("st_homework_section_id",stSectionid);

                              // This lookup by id decides between insert and update. Because the
                              // table was just cleared, an update happens only when the same id
                              // appears twice in one reply, and the later entry overwrites the
                              // earlier one.
                              String strQuery="select * from st_homelist WHERE  st_homework_id = '"+homeworkId+"'";

                              Cursor   c1  = myDbSource.getQueryResult(strQuery);

                              if (c1.getCount() <= 0) {
                                  myDbSource.insert("st_homelist", null, contentValues);
                                  contentValues.clear();

                              }else{
                                  myDbSource.update("st_homelist", contentValues, "st_homework_id = '"+homeworkId+"'");
                                  contentValues.clear();
                              }
                              c1.close();

                              // The whole filtered table is reread after each stored entry, so
                              // homeworklistItems reflects every row written so far.
                              SavehomeworkList();
                            } catch (JSONException e) {
                              // a malformed entry is skipped, the rest is still processed
                            }
                         }
                          // A single notify after the loop redraws the list with its final
                          // contents.
                          homeAdapter.notifyDataSetChanged();
                     } else {
                          // The table was just cleared, so this reload leaves the list empty and
                          // shows the empty-data text.
                          SavehomeworkList();
                          homeAdapter.notifyDataSetChanged();
                     }
               }catch (JSONException e) {
                         e.printStackTrace();
             }
                // This line is reached after the normal path and after the outer JSONException, so
                // the spinner stops once any reply arrives.
                StudentListHomework.this.mSwipeRefreshHomework.setRefreshing(false);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.Log("Eroor..." + error);
                // The error path keeps whatever st_homelist held from the last successful reply,
                // so the cached homework still shows.
                SavehomeworkList();
                homeAdapter.notifyDataSetChanged();
                // The return value is ignored; the call is made only for the dialog or snackbar it
                // shows.
                isInternetOn();
                mSwipeRefreshHomework.setRefreshing(false);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // This replaces Volley's default headers for this request with a single
                // Content-Type entry.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;

            }
        };
        // The cancel comes before the add and both use the same tag, so the request queued here is
        // not caught by its own cancel.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getHomework);
        AppController.getInstance().addToRequestQueue(jsonObj, RequestQueue.getHomework);

    }

    /**
     * Rebuilds homeworklistItems from st_homelist for the current class and section, highest id
     * first, and sets the empty-data text. It does not notify the adapter; each caller does that
     * afterwards.
     */
    private void SavehomeworkList() {
        String strQry="SELECT * FROM st_homelist WHERE st_homework_class_id = '"+stClassid+"'  AND st_homework_section_id = '"+stSectionid+"' ORDER BY st_homework_id DESC";
        cursor = myDbSource.getQueryResult(strQry);
        homeworklistItems.clear();
        if (cursor.moveToFirst()) {
            do {
                TeacherListHomeworkObject teacherListHomeworkObject     =new TeacherListHomeworkObject();
                teacherListHomeworkObject.setHomeId(cursor.getInt(cursor.getColumnIndex("st_homework_id")));
                teacherListHomeworkObject.setSubject(cursor.getString(cursor.getColumnIndex("st_homework_subject_name")));
                teacherListHomeworkObject.setDate(cursor.getString(cursor.getColumnIndex("st_homework_date")));
                teacherListHomeworkObject.setHomeworkClassname(cursor.getString(cursor.getColumnIndex("st_homework_class_name")));
                teacherListHomeworkObject.setDecription(cursor.getString(cursor.getColumnIndex("st_homeworks_desc")));
                teacherListHomeworkObject.setTeachername(cursor.getString(cursor.getColumnIndex("st_homework_teacher_name")));
                teacherListHomeworkObject.setImagePath(cursor.getString(cursor.getColumnIndex("st_homework_attached_file")));
                teacherListHomeworkObject.setFiletype(cursor.getString(cursor.getColumnIndex("st_homewoek_file_type")));
                teacherListHomeworkObject.setDownloadPdf(cursor.getString(cursor.getColumnIndex("st_homework_download_pdf")));
                teacherListHomeworkObject.setHomeworkDate(cursor.getString(cursor.getColumnIndex("st_homework_date_mounth")));
                teacherListHomeworkObject.setHomeworkMounth(cursor.getString(cursor.getColumnIndex("st_homework_mounth")));
                // The ids were stored from string extras and are read back as int, so a stored
                // "12" becomes 12.
                teacherListHomeworkObject.setHomeworkclassId(cursor.getInt(cursor.getColumnIndex("st_homework_class_id")));
                teacherListHomeworkObject.setHomeworkSectionId(cursor.getInt(cursor.getColumnIndex("st_homework_section_id")));

                homeworklistItems.add(teacherListHomeworkObject);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The empty-data text is hidden when at least one row was read and shown otherwise.
        if (homeworklistItems.size() > 0) {
            txtDataAlret.setVisibility(View.GONE);
        }else {
            txtDataAlret.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the action bar's up button. Here it finishes the whole host
        // activity.
        if (id == android.R.id.home) {
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Runs after a request error to pick the message shown. Network types 0 and 1 are
     * ConnectivityManager.TYPE_MOBILE and TYPE_WIFI. A connected or connecting network gets a
     * retry dialog, and a disconnected one gets a snackbar.
     */
    public final boolean isInternetOn() {
        // getActivity() is null once the fragment is detached, for example when the error arrives
        // after leaving the screen; then nothing is shown.
        if(getActivity()==null){
            return true;
        }
        ConnectivityManager connec = (ConnectivityManager) getActivity().getSystemService(getActivity().CONNECTIVITY_SERVICE);
        // A connected or connecting state on either network is checked first, so with Wi-Fi
        // connected and mobile disconnected the dialog is shown, not the snackbar.
        if (stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTED || stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTING || stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTING || stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTED) {
            if (!getActivity().isFinishing()){
                UploadFaiedalterDailogMsg();
            }
            return true;
        } else if (stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.DISCONNECTED || stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        // When both states are UNKNOWN, or some other state such as SUSPENDED, no message is
        // shown.
        return false;
    }

    private void UploadFaiedalterDailogMsg() {
        // The OK button's handler is empty; pressing it only dismisses the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setMessage(getActivity().getResources().getString(R.string.str_sorry_try_again));


        // Setting OK Button
        alertDialog.setButton(getActivity().getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * getNetworkInfo returns null for a network type the device lacks. Mapping null to UNKNOWN
     * keeps the comparisons in isInternetOn from dereferencing null.
     */
    private static NetworkInfo.State stateOf(NetworkInfo info) {
        return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
    }
    /**
     * The snackbar is anchored to the coordinatorLayout found in onCreateView and shows the
     * no-internet message for LENGTH_LONG.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getActivity().getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG).setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        snackbar.setActionTextColor(getActivity().getResources().getColor(R.color.bg_apsent_leave));

        // Changing message text color
        View snackbar1 = snackbar.getView();
        // snackbar_text is the message view inside the design library's Snackbar layout.
        // Recoloring it changes only the message, while setActionTextColor above colors the retry
        // action.
        TextView snackbarText = (TextView) snackbar1.findViewById(R.id.snackbar_text);
        snackbarText.setTextColor(getActivity().getResources().getColor(R.color.edt_color));

        snackbar.show();
    }
}
