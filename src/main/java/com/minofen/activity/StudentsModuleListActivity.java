/*
 * Runs a student's dashboard: a grid of module tiles chosen by a comma-separated list of module
 * ids passed in the launching intent, plus a navigation drawer whose header shows the student's
 * name, e-mail and photo. onCreate reads the intent extras, builds the tiles with badge counts
 * from the "Edinivnotifi" preferences, stores the student in the local login table, redraws the
 * header from that row through saveHeader and then asks the server whether the account is still
 * active. A tile tap in setModuleClick zeroes that module's stored counter, publishes a reset
 * value on the shared observable and opens the module's screen. update() answers every published
 * value by raising or zeroing the matching tile's count, and an inactive account locks the grid
 * behind the dialog from ChekOrnot.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.StudentModuleListAdapter;
import com.minofen.common.ObserverID;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.fcmnotification.NotificationPreferences;
import com.minofen.helper.MyDbSource;
import com.minofen.helper.SqliteHelper;
import com.minofen.objects.StudentListModuleObject;
import com.minofen.views.CircleTransform;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance plays three listener roles at once: drawer menu items arrive in
 * onNavigationItemSelected, taps on the header views arrive in onClick, and values published on
 * the application's shared observable arrive in update().
 */
public class StudentsModuleListActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,View.OnClickListener ,Observer{


    /**
     * Holds this activity and serves as the Context for the database source, outgoing intents,
     * preferences and dialogs.
     */
    Activity act;
    public static final String TAG = StudentsModuleListActivity.class.getSimpleName();
    AppController appController;
    /**
     * Holds the launching intent while onCreate reads its extras, and is then reassigned to each
     * outgoing intent built by setModuleClick and the drawer handler.
     */
    Intent stuIntent;
    GridView gv_module_View;
    Bitmap bitmap;
    NotificationPreferences noti;
    SharedPreferences notificationshare;
    CircleImageView imgsidebarProfilepoc;
    CoordinatorLayout coordinatorLayout;
    /**
     * Remembers the deactivation dialog so that ChekOrnot returns early instead of stacking a
     * second copy while the first is still showing.
     */
    Dialog lockDialog;
    /**
     * Badge view of the grid cell tapped last; the item click listener sets it just before
     * setModuleClick, which hides it for modules that keep a counter.
     */
    TextView txt_notificount;

    // Navigation Bar Header Item

    RelativeLayout headeView;
    /**
     * Shared by onCreate and the login response. Each write to the login table clears it
     * afterwards, so the response's write carries only student_name, student_email and isActive
     * and leaves the row's other columns as they were.
     */
    ContentValues contentValues;
    String imagurl;
    TextView txtUserName, txtUseEmailid;
    CircleImageView txtUserImg;
    ArrayList moduleName;
    /**
     * Tiles in display order, created once in onCreate. The adapter receives this same list, so
     * count changes made by update() appear once notifyDataSetChanged runs.
     */
    ArrayList<StudentListModuleObject> arrHome = new ArrayList<>();
    Cursor cursor;
    public SqliteHelper dbHelper;
    public SQLiteDatabase db;
    /**
     * Tile tapped last; setModuleClick compares its name to choose which screen to open.
     */
    StudentListModuleObject object;

    String studentCalssnamenum,studentSectionnamenum;

    String user_type, student_class_id, student_seaction_id, student_id, student_name, student_birthdate, student_gender, student_roll_number, student_email, student_pwd, message, studentProfilepic,studentClassname,studentSectionname;
    String student_modules;
    String student_satus;
    String loginSchoolid;
    /**
     * Module ids as strings after spaces are removed, for example ["1","5","17"]; the tile checks
     * in onCreate test membership in this list.
     */
    private List<String> moduleList = new ArrayList<String>();
    MyDbSource myDbSource;
    StudentModuleListAdapter studentsModuleCustomAdapter;
    int utype;

    /**
     * Order in onCreate matters: the preference file must be opened before any addObject call, the
     * header views must exist before saveHeader runs, and saveHeader must run before the login
     * check so the request uses the credentials read back from the table.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_slidebar_teacher_dashborad);
        act = this;
        myDbSource = new MyDbSource(act);
        contentValues = new ContentValues();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        noti = new NotificationPreferences();
        myDbSource = new MyDbSource(act);
        appController = (AppController) getApplication();
        // Registering here makes update() run for every value later set on the shared observable,
        // including the reset values this screen publishes itself from setModuleClick.
        appController.getObserver().addObserver(this);

        // Must be assigned before the tile list is built, because addObject reads each module's
        // badge count from this preference file.
        notificationshare = getSharedPreferences("Edinivnotifi", MODE_PRIVATE);

        stuIntent = getIntent();

        user_type = stuIntent.getExtras().getString("user_type");
        student_class_id = stuIntent.getExtras().getString("student_class_id");
        student_id = stuIntent.getExtras().getString("student_id");
        student_seaction_id = stuIntent.getExtras().getString("student_section_id");
        student_name = stuIntent.getExtras().getString("student_name");
        student_birthdate = stuIntent.getExtras().getString("student_birthdate");
        student_gender = stuIntent.getExtras().getString("student_gender");
        student_roll_number = stuIntent.getExtras().getString("student_roll_number");
        student_email = stuIntent.getExtras().getString("student_email");
        student_pwd = stuIntent.getExtras().getString("student_pwd");
        message = stuIntent.getExtras().getString("message");
        studentProfilepic = stuIntent.getExtras().getString("student_profile_pic");
        // getInt yields 0 when the intent has no "type" extra.
        utype = stuIntent.getExtras().getInt("type");
        loginSchoolid = stuIntent.getExtras().getString("loginSchoolid");
        studentClassname=stuIntent.getExtras().getString("student_class_name");
        studentSectionname=stuIntent.getExtras().getString("student_section_name");
        studentCalssnamenum=stuIntent.getExtras().getString("student_class_numeric");
        studentSectionnamenum=stuIntent.getExtras().getString("student_section_alies");

        student_satus = stuIntent.getExtras().getString("satus");
        student_modules = stuIntent.getExtras().getString("modules");
        // The string resource replaces whatever user_type the intent carried, so the profile
        // screen and the add-account preferences always receive this resource value.
        user_type = getResources().getString(R.string.str_user_type_st);

        // Example: a "modules" extra of "1, 5,17" becomes "1,5,17" once spaces are removed, then
        // splits into ["1","5","17"], which are copied into moduleList.
        try {
            ArrayList list;
            if (student_modules != null) {
                list = new ArrayList<String>(Arrays.asList(student_modules.replace(" ", "").split(",")));
            } else {
                list = null;
            }
            // Clearing first and adding only a non-null list means a missing "modules" extra
            // leaves moduleList empty, so no check below matches and the grid shows no tiles.
            moduleList.clear();
            if (list != null) {

                moduleList.addAll(list);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        gv_module_View = (GridView) findViewById(R.id.grid_menu_module);

        // The order of these checks, not the order of ids in the extra, sets the tile order. For
        // ids "17,3,8" the grid shows Calendar, Leave Request, Chat. contains compares whole
        // strings, so "1" does not match "17".
        if (moduleList.contains("8")) {
            arrHome.add(addObject(0, R.drawable.ic_calendar, "Calendar"));
        }
        if (moduleList.contains("1")) {
            arrHome.add(addObject(1, R.drawable.ic_attendence, "Attendance"));
        }
        if (moduleList.contains("5")) {
            arrHome.add(addObject(2, R.drawable.ic_circular, "Circular"));
        }
        if (moduleList.contains("2")) {
            arrHome.add(addObject(3, R.drawable.ic_homework, "Home Work"));
        }
        if (moduleList.contains("4")) {
            arrHome.add(addObject(4, R.drawable.ic_result, "Result"));
        }
        if (moduleList.contains("11")) {
            arrHome.add(addObject(6, R.drawable.ic_gallery, "Gallery"));
        }
        if (moduleList.contains("7")) {
            arrHome.add(addObject(7, R.drawable.ic_remarks, "Remarks"));
        }
        if (moduleList.contains("16")) {
            arrHome.add(addObject(8, R.drawable.ic_resource, "Resource"));
        }
        if (moduleList.contains("9")) {
            arrHome.add(addObject(9, R.drawable.ic_school_directory, "Institute directory"));
        }
        if (moduleList.contains("10")) {
            arrHome.add(addObject(10, R.drawable.ic_holiday, "Holiday"));
        }
        if (moduleList.contains("3")) {
            arrHome.add(addObject(5, R.drawable.ic_leave, "Leave Request"));
        }
        if (moduleList.contains("6")) {
            arrHome.add(addObject(11, R.drawable.ic_timetable, "Timetable"));
        }
        if (moduleList.contains("12")) {
            arrHome.add(addObject(13, R.drawable.ic_poll, "Polls"));
        }
        if (moduleList.contains("13")) {
            arrHome.add(addObject(14, R.drawable.ic_online_test, "Online Test"));
        }
        if (moduleList.contains("14")) {
            arrHome.add(addObject(15, R.drawable.ic_fees, "Fees"));
        }
        if (moduleList.contains("18")) {
            arrHome.add(addObject(16, R.drawable.ic_video, "Event videos"));
        }
        if (moduleList.contains("17")) {
            arrHome.add(addObject(12, R.drawable.ic_chat, "Chat"));
        }
        else {
            // This else belongs only to the Chat check, so the log line is written whenever id
            // "17" is absent, whatever other modules are present.
            Utils.Log("No.....................................");
        }


        // The adapter is built after every tile has been added; tiles added to arrHome later would
        // need notifyDataSetChanged to appear.
        studentsModuleCustomAdapter = new StudentModuleListAdapter(StudentsModuleListActivity.this, arrHome);
        gv_module_View.setAdapter(studentsModuleCustomAdapter);
        gv_module_View.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The badge view is looked up inside the tapped cell so that setModuleClick can
                // hide the count shown on that cell.
                txt_notificount = (TextView) v.findViewById(R.id.txt_notification_count);
                object = arrHome.get(position);
                setModuleClick();
            }
        });

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Registering the toggle as the drawer listener and calling syncState keeps the toolbar's
        // drawer indicator in step with whether the drawer is open.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Compares the school id extra as a string, so a non-null "loginSchoolid" extra is
        // required here. Only the value "2" shows the drawer's gallery and result items; every
        // other value hides both.
        if (loginSchoolid.equals("2")) {
            navigationView.getMenu().findItem(R.id.nav_gallery).setVisible(true);
            navigationView.getMenu().findItem(R.id.nav_result).setVisible(true);
        } else {
            navigationView.getMenu().findItem(R.id.nav_gallery).setVisible(false);
            navigationView.getMenu().findItem(R.id.nav_result).setVisible(false);
        }

        // The drawer header is the navigation view's first header; the name, e-mail and photo
        // views below are all looked up inside it.
        View header = navigationView.getHeaderView(0);
        headeView = (RelativeLayout) header.findViewById(R.id.headerview);
        headeView.setOnClickListener(this);

        txtUserImg = (CircleImageView) header.findViewById(R.id.img_user);

        // With a photo URL, Picasso shows a gender-matched placeholder while loading and the same
        // drawable on failure, cropped to a circle. Without a URL the drawable is set directly. A
        // gender other than "female" or "male" leaves the image view unchanged in both cases.
        if (studentProfilepic != null && studentProfilepic.length() > 0) {
            if (student_gender.equals("female")) {
                Picasso.get().load(studentProfilepic).
                        error(R.drawable.ic_st_female).
                        transform(new CircleTransform()).
                        placeholder(R.drawable.ic_st_female).into(txtUserImg);
            } else if (student_gender.equals("male")) {
                Picasso.get().load(studentProfilepic).
                        error(R.drawable.ic_st_male)
                        .transform(new CircleTransform()).
                        placeholder(R.drawable.ic_st_male).into(txtUserImg);
            }
        } else {
            if (student_gender.equals("female")) {
                txtUserImg.setImageResource(R.drawable.ic_st_female);
            } else if (student_gender.equals("male")) {
                txtUserImg.setImageResource(R.drawable.ic_st_male);
            }
        }
        // The photo, name, e-mail and the whole header layout all register this activity as their
        // listener, so a tap on any of them reaches onClick and opens the profile.
        txtUserImg.setOnClickListener(this);

        txtUserName = (TextView) header.findViewById(R.id.txt_user_name);
        txtUserName.setText(student_name);
        txtUserName.setTypeface(AppController.tazRegular);
        txtUserName.setOnClickListener(this);
        txtUseEmailid = (TextView) header.findViewById(R.id.txt_user_emailid);
        txtUseEmailid.setText(student_email);
        txtUseEmailid.setTypeface(AppController.tazRegular);
        txtUseEmailid.setOnClickListener(this);


        // Row values come straight from the intent extras; isActive takes the "satus" extra, which
        // saveHeader later compares with "false" to decide whether to lock the screen.
        contentValues.put("student_id", student_id);
        contentValues.put("student_name", student_name);
        contentValues.put("student_email", student_email);
        contentValues.put("isActive", student_satus);
        contentValues.put("user_emailid", student_email);
        contentValues.put("student_pwd", student_pwd);
        contentValues.put("student_gender", student_gender);
        //insert table login sate check

            Utils.Log("Add Data");
            // sqlEscapeString quotes the id and doubles any quote inside it, so the id is compared
            // as a string literal. A count of zero inserts a new row; otherwise the existing row
            // with this student_id is updated.
            String sql = "select * from login WHERE student_id = " + DatabaseUtils.sqlEscapeString(student_id);
            Cursor mCursor = MyDbSource.getQueryResult(sql);
            int count = mCursor.getCount();
            mCursor.close();
            if (count <= 0) {
                //insert data

                MyDbSource.insert("login", null, contentValues);
                // Clearing after each write lets the login response reuse the same ContentValues
                // without carrying the password or gender columns into its own write.
                contentValues.clear();
                } else {
                //update data
                MyDbSource.update("login", contentValues, "student_id =? ", student_id);
                contentValues.clear();
            }

        // saveHeader re-reads the row just written, so the header and the email, password and
        // gender fields hold the stored values before checkLoginUserActiveOrnot posts them to the
        // server.
        saveHeader();
        checkLoginUserActiveOrnot();
    }

    /**
     * Opens the screen for the tapped tile. Tile names are unique in arrHome, so at most one of
     * these independent checks matches per tap. Modules with a badge also zero their preference
     * counter, publish a reset value that update() turns into a zero count, and hide the tapped
     * cell's badge.
     */
    private void setModuleClick() {
        notificationshare = act.getSharedPreferences("Edinivnotifi", MODE_PRIVATE);
        SharedPreferences.Editor editor = notificationshare.edit();

        if (object.getName().equals("Calendar")) {
            stuIntent = new Intent(act, SchoolDemoCalenderActivity.class);
            stuIntent.putExtra("loginSchoolid", loginSchoolid);
            act.startActivity(stuIntent);

        }
        if (object.getName().equals("Attendance")) {

            // Zeroing the key only stages the change on the editor; the single apply at the end of
            // the method writes whichever key a branch changed.
            editor.putInt("attendence",0);
            // Publishing the reset value makes update() on every registered observer set the
            // Attendance tile's in-memory count to 0, which keeps the list in line with the zeroed
            // preference.
            AppController.getInstance().getObserver().setValue(ObserverID.nNotificationAttendenceReset);
            txt_notificount.setVisibility(View.INVISIBLE);
            stuIntent = new Intent(act, StudentListAttendeanceActivity.class);
            stuIntent.putExtra("student_id", student_id);
            stuIntent.putExtra("student_roll_number", student_roll_number);
            stuIntent.putExtra("class_id", student_class_id);
            stuIntent.putExtra("student_section_id", student_seaction_id);
            stuIntent.putExtra("loginSchoolid", loginSchoolid);
            act.startActivity(stuIntent);

        }
        if (object.getName().equals("Circular")) {
            editor.putInt("cir",0);
            AppController.getInstance().getObserver().setValue(ObserverID.nNotificationCirReaset);
            txt_notificount.setVisibility(View.INVISIBLE);
            stuIntent = new Intent(act, StudentListCircularActivity.class);
            stuIntent.putExtra("stClassid", student_class_id);
            stuIntent.putExtra("stSectionid", student_seaction_id);
            stuIntent.putExtra("loginSchoolid", loginSchoolid);
            act.startActivity(stuIntent);

        }
        if (object.getName().equals("Home Work")) {
            editor.putInt("home",0);
            AppController.getInstance().getObserver().setValue(ObserverID.nNotificationHomeReset);
            txt_notificount.setVisibility(View.INVISIBLE);

            stuIntent = new Intent(act, StudentTabHomeClassworkActivity.class);
            stuIntent.putExtra("stClassid", student_class_id);
            stuIntent.putExtra("stSectionid", student_seaction_id);
            stuIntent.putExtra("loginSchoolid", loginSchoolid);
            act.startActivity(stuIntent);

        }
        if (object.getName().equals("Result")) {

            editor.putInt("stresult",0);
            AppController.getInstance().getObserver().setValue(ObserverID.nNotificationResultReset);
            txt_notificount.setVisibility(View.INVISIBLE);
            stuIntent = new Intent(act, StudentListExamwiseResultActivity.class);
            stuIntent.putExtra("student_roll_number", student_roll_number);
            stuIntent.putExtra("student_id", student_id);
            stuIntent.putExtra("class_id", student_class_id);
            stuIntent.putExtra("stSectionid", student_seaction_id);
            stuIntent.putExtra("loginSchoolid", loginSchoolid);
            act.startActivity(stuIntent);

        }
        // Gallery keeps no badge counter, so this branch only opens the screen and does not touch
        // the preferences or the observable.
        if (object.getName().equals("Gallery")) {

            stuIntent = new Intent(act, SchoolGalleryListActivity.class);
            stuIntent.putExtra("loginSchoolid", loginSchoolid);
            stuIntent.putExtra("LayoutManager", "Gallery");
            act.startActivity(stuIntent);


        }
        if (object.getName().equals("Remarks")) {

            editor.putInt("reamrks",0);
            AppController.getInstance().getObserver().setValue(ObserverID.nNotificationRemarkReset);
            txt_notificount.setVisibility(View.INVISIBLE);
            stuIntent = new Intent(act, StudentListReamrksActivity.class);
            stuIntent.putExtra("classId", student_class_id);
            stuIntent.putExtra("student_id", student_id);
            stuIntent.putExtra("stSectionid", student_seaction_id);
            stuIntent.putExtra("loginSchoolid", loginSchoolid);
            act.startActivity(stuIntent);

        }
        if (object.getName().equals("Resource")) {
            editor.putInt("resource",0);
            AppController.getInstance().getObserver().setValue(ObserverID.nNotificationResourceReaset);
            txt_notificount.setVisibility(View.INVISIBLE);
            stuIntent = new Intent(act, StudentListResourceActivity.class);
            stuIntent.putExtra("stClassid", student_class_id);
            stuIntent.putExtra("stSectionid", student_seaction_id);
            stuIntent.putExtra("loginSchoolid", loginSchoolid);
            act.startActivity(stuIntent);
        }
        if (object.getName().equals("Institute directory")) {
            stuIntent = new Intent(act, SchoolDirectoryListActivity.class);
            stuIntent.putExtra("loginSchoolid", loginSchoolid);
            act.startActivity(stuIntent);
        }
        if (object.getName().equals("Holiday")) {
            stuIntent = new Intent(act, SchoolHolidayListActivity.class);
            stuIntent.putExtra("student_id", student_id);
            stuIntent.putExtra("loginSchoolid", loginSchoolid);
            act.startActivity(stuIntent);


        }
        // Chat's reset value is handled in update() together with the chat increment value, which
        // zeroes the tile's count.
        if (object.getName().equals("Chat")) {
            editor.putInt("chat",0);
            AppController.getInstance().getObserver().setValue(ObserverID.nNotificationChatReset);
            txt_notificount.setVisibility(View.INVISIBLE);
            stuIntent = new Intent(act, StudentTeacherChatListActivity.class);
            stuIntent.putExtra("student_id", student_id);
            stuIntent.putExtra("loginSchoolid", loginSchoolid);
            act.startActivity(stuIntent);


        }
        if (object.getName().equals("Leave Request")) {
            editor.putInt("stleave",0);
            AppController.getInstance().getObserver().setValue(ObserverID.nNotificationLeaveReset);
            txt_notificount.setVisibility(View.INVISIBLE);
            stuIntent = new Intent(act, StudentTabLeaveRequestActivity.class);
            stuIntent.putExtra("class_id", student_class_id);
            stuIntent.putExtra("student_id", student_id);
            stuIntent.putExtra("loginSchoolid", loginSchoolid);
            act.startActivity(stuIntent);
        }
        if (object.getName().equals("Timetable")) {
            stuIntent = new Intent(act, StudentListOfTimetableActivity.class);
            stuIntent.putExtra("stClassid", student_class_id);
            stuIntent.putExtra("loginSchoolid", loginSchoolid);
            act.startActivity(stuIntent);
        }
        if (object.getName().equals("Polls")) {
            stuIntent = new Intent(act, StudentPollListActivity.class);
            stuIntent.putExtra("student_id", student_id);
            stuIntent.putExtra("loginSchoolid", loginSchoolid);
            act.startActivity(stuIntent);
        }
        if (object.getName().equals("Online Test")) {
            stuIntent = new Intent(act, SchoolOnlineTestActivity.class);
            stuIntent.putExtra("student_id", student_id);
            stuIntent.putExtra("loginSchoolid", loginSchoolid);
            act.startActivity(stuIntent);
        }
        if (object.getName().equals("Fees")) {
            stuIntent = new Intent(act, StudentListFeesHistoryActivity.class);
            stuIntent.putExtra("stClassid", student_class_id);
            stuIntent.putExtra("stSectionid", student_seaction_id);
            stuIntent.putExtra("student_id", student_id);
            stuIntent.putExtra("loginSchoolid", loginSchoolid);
            act.startActivity(stuIntent);
        }
        // The event video screen is started without any extras.
        if (object.getName().equals("Event videos")) {
            stuIntent = new Intent(act, SchoolListOfEventVideoActivity.class);
            act.startActivity(stuIntent);
        }
        // apply writes asynchronously and covers every branch above; when the tapped name matched
        // no counter branch, the editor holds no changes and nothing is written.
        editor.apply();
    }

    /**
     * Builds one tile and seeds its badge from the preference key matching its name; for example a
     * stored "cir" of 4 gives the Circular tile a count of 4. Names with no key here start at 0.
     * These keys must match the ones setModuleClick zeroes, or a badge would come back after a
     * restart.
     */
    private StudentListModuleObject addObject(final int modulesPos, int img, String name) {
        StudentListModuleObject objs = new StudentListModuleObject();
        objs.setImage(img);
        objs.setName(name);
        if (objs.getName().equals("Circular")) {
            objs.setNotiCount(notificationshare.getInt("cir", 0));
        } else if (objs.getName().equals("Home Work")) {
            objs.setNotiCount(notificationshare.getInt("home", 0));
        } else if (objs.getName().equals("Result")) {
            objs.setNotiCount(notificationshare.getInt("stresult", 0));
        } else if (objs.getName().equals("Leave Request")) {
            objs.setNotiCount(notificationshare.getInt("stleave", 0));
        } else if (objs.getName().equals("Remarks")) {
            objs.setNotiCount(notificationshare.getInt("reamrks", 0));
        } else if (objs.getName().equals("Attendance")) {
            objs.setNotiCount(notificationshare.getInt("attendence", 0));
        } else if (objs.getName().equals("Resource")) {
            objs.setNotiCount(notificationshare.getInt("resource", 0));
        } else if (objs.getName().equals("Chat")) {
            objs.setNotiCount(notificationshare.getInt("chat", 0));
        } else {
            objs.setNotiCount(0);
        }


        return objs;
    }

    @Override
    public void onClick(View v) {

        // The header's picture, name and e-mail take its taps too.
        if (v == headeView || v == txtUserImg || v == txtUserName || v == txtUseEmailid) {

            // The fade on the header gives feedback before the profile screen opens. The extras
            // carry the current field values, which saveHeader may already have replaced with
            // values read from the login table.
            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
            headeView.startAnimation(anim);

            Intent intent = new Intent(act, StudentProfileActivity.class);
            intent.putExtra("student_id", student_id);
            intent.putExtra("student_profile", bitmap);
            intent.putExtra("user_type", user_type);
            intent.putExtra("student_name", student_name);
            intent.putExtra("student_class_id", student_class_id);
            intent.putExtra("student_birthdate", student_birthdate);
            intent.putExtra("student_gender", student_gender);
            intent.putExtra("student_roll_number", student_roll_number);
            intent.putExtra("student_email", student_email);
            intent.putExtra("student_profile_pic", studentProfilepic);
            intent.putExtra("student_class_name", studentClassname);
            intent.putExtra("student_section_name", studentSectionname);
            intent.putExtra("student_class_numeric", studentCalssnamenum);
            intent.putExtra("student_section_alies", studentSectionnamenum);
            startActivity(intent);
        }

    }

    /**
     * Back at repeat count 0 sends the whole task to the background instead of finishing, so the
     * dashboard and its state stay in memory. A held key's repeats and all other keys fall through
     * to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads the student's login row and repaints the header from it, replacing the email, password
     * and gender fields with the stored values. A stored isActive of "false" opens the lock
     * dialog. Called from onCreate and again after each login check, whether it succeeds or fails.
     */
    public void saveHeader() {
        String sql = "SELECT * FROM login WHERE student_id = " + DatabaseUtils.sqlEscapeString(student_id);
        cursor = MyDbSource.getQueryResult(sql);

        //clear composing
        txtUserName.clearComposingText();
        txtUseEmailid.clearComposingText();

        // One row per student_id is expected; the do-while visits every returned row and the last
        // one wins. No rows leave the header and fields as they were.
        if (cursor.moveToFirst()) {

            do {
                txtUserName.setText(cursor.getString(cursor.getColumnIndex("student_name")));
                txtUseEmailid.setText(cursor.getString(cursor.getColumnIndex("student_email")));
                // Overwriting these fields matters because the login request and the profile
                // intents read them after this method returns.
                student_email = cursor.getString(cursor.getColumnIndex("student_email"));
                student_pwd = cursor.getString(cursor.getColumnIndex("student_pwd"));
                student_gender = cursor.getString(cursor.getColumnIndex("student_gender"));
                String istudent_Active = cursor.getString(cursor.getColumnIndex("isActive"));
                // isActive holds either the intent's "satus" extra or the server's "status"
                // string, so only the exact text "false" locks the screen.
                if (istudent_Active.equals("false")) {
                    ChekOrnot();
                }

                imagurl = cursor.getString(cursor.getColumnIndex("student_profile_pic"));
                // This path uses centerCrop with fit, which makes Picasso wait until the image
                // view has been measured, instead of the circle transform used in onCreate; the
                // gender rules for the placeholder and error drawables are the same.
                if (imagurl != null && imagurl.length() > 0) {
                    if (student_gender.equals("female")) {
                        Picasso.get().load(imagurl).
                                error(R.drawable.ic_st_female).
                                centerCrop()
                                .fit().
                                placeholder(R.drawable.ic_st_female).into(txtUserImg);
                    } else if (student_gender.equals("male")) {
                        Picasso.get().load(imagurl).
                                error(R.drawable.ic_st_male)
                                .centerCrop()
                                .fit().
                                placeholder(R.drawable.ic_st_male).into(txtUserImg);
                    }
                } else {
                    if (student_gender.equals("female")) {
                        txtUserImg.setImageResource(R.drawable.ic_st_female);
                    } else if (student_gender.equals("male")) {
                        txtUserImg.setImageResource(R.drawable.ic_st_male);
                    }
                }
            } while (cursor.moveToNext());
        }
        // The cursor field is reassigned on every call and closed here, so each call opens and
        // releases its own query result.
        cursor.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_student_slide_bar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles drawer picks. The dashboard item does nothing because this screen is the dashboard.
     * Every branch ends by closing the drawer, and returning true marks the item as handled.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_dashborad) {
        } else if (id == R.id.nav_add_account) {

            // commit writes synchronously, so loggedin, the empty user_emailid, user_type and
            // user_name are on disk before the add-account screen starts; that screen also
            // receives a flag marking that it came from this menu, plus the student's e-mail.
            SharedPreferences sharedPreferences = act.getSharedPreferences("myloginapp", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("loggedin", true);
            editor.putString("user_emailid", "");
            editor.putString("user_type", user_type);
            editor.putString("user_name", student_name);
            editor.commit();
            stuIntent = new Intent(act, AppAddAcountActivity.class);
            stuIntent.putExtra("CpmetoMenu", true);
            stuIntent.putExtra("Useremail", student_email);
            startActivity(stuIntent);

        } else if (id == R.id.nav_gallery) {
            stuIntent = new Intent(this, SchoolGalleryListActivity.class);
            stuIntent.putExtra("loginSchoolid", loginSchoolid);
            stuIntent.putExtra("LayoutManager", "Gallery");
            startActivity(stuIntent);

        } else if (id == R.id.nav_result) {

            stuIntent = new Intent(act, StudentListExamwiseResultActivity.class);
            stuIntent.putExtra("student_roll_number", student_roll_number);
            stuIntent.putExtra("student_id", student_id);
            stuIntent.putExtra("class_id", student_class_id);
            stuIntent.putExtra("stSectionid", student_seaction_id);
            stuIntent.putExtra("loginSchoolid", loginSchoolid);
            startActivity(stuIntent);

        } else if (id == R.id.nav_profile) {

            // Builds the same profile intent as onClick, so the drawer item and a tap on the
            // header open the profile with identical extras.
            Intent intent = new Intent(act, StudentProfileActivity.class);
            intent.putExtra("student_id", student_id);
            intent.putExtra("student_profile", bitmap);
            intent.putExtra("user_type", user_type);
            intent.putExtra("student_name", student_name);
            intent.putExtra("student_class_id", student_class_id);
            intent.putExtra("student_birthdate", student_birthdate);
            intent.putExtra("student_gender", student_gender);
            intent.putExtra("student_roll_number", student_roll_number);
            intent.putExtra("student_email", student_email);
            intent.putExtra("student_profile_pic", studentProfilepic);
            intent.putExtra("student_class_name", studentClassname);
            intent.putExtra("student_section_name", studentSectionname);
            intent.putExtra("student_class_numeric", studentCalssnamenum);
            intent.putExtra("student_section_alies", studentSectionnamenum);
            startActivity(intent);
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * deleteObservers empties the shared observable's observer list, which stops update() from
     * being called on this destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppController.getInstance().getObserver().deleteObservers();
    }

    /**
     * Runs on each value set on the shared observable and reads that value through AppController
     * on every loop pass. Increment values raise the matching tile's count by one; reset values
     * set it to 0. Example: the Circular tile shows 2, the circular increment value arrives and
     * the tile shows 3; the circular reset value arrives and it shows 0. Values with no branch
     * leave every tile unchanged.
     */
    @Override
    public void update(Observable o, Object arg) {

        for (int i = 0; i < arrHome.size(); i++) {

            final StudentListModuleObject objs = arrHome.get(i);
            Utils.Log("..........." + objs.getName());
            // Each tile's stored position is refreshed to its current index before any branch uses
            // it.
            objs.setModuelPos(i);

            if (AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationCir) {

                if (objs.getName().equals("Circular")) {
                    Utils.Log("i......" + i);
                    objs.setModuelPos(i);
                    objs.setNotiCount(objs.getNotiCount() + 1);
                    arrHome.remove(objs.getModuelPos());
                    arrHome.add(objs.getModuelPos(), objs);
                    // runOnUiThread posts the refresh when update() is called off the main thread
                    // and runs it at once when already on it, since adapter changes must happen on
                    // the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            studentsModuleCustomAdapter.notifyDataSetChanged();
                        }
                    });

                }

            } else if (AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationHome) {
                if (objs.getName().equals("Home Work")) {
                    Utils.Log("i......" + i);
                    objs.setModuelPos(i);
                    objs.setNotiCount(objs.getNotiCount() + 1);
                    arrHome.remove(objs.getModuelPos());
                    arrHome.add(objs.getModuelPos(), objs);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                           studentsModuleCustomAdapter.notifyDataSetChanged();
                        }
                    });

                }
            } else if (AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationCirReaset) {
                if (objs.getName().equals("Circular")) {
                    Utils.Log("i......" + i);
                    objs.setModuelPos(i);
                    objs.setNotiCount(0);
                    arrHome.remove(objs.getModuelPos());
                    arrHome.add(objs.getModuelPos(), objs);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            studentsModuleCustomAdapter.notifyDataSetChanged();
                        }
                    });

                }

            } else if (AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationHomeReset) {
                if (objs.getName().equals("Home Work")) {
                    objs.setModuelPos(i);
                    objs.setNotiCount(0);
                    arrHome.remove(objs.getModuelPos());
                    arrHome.add(objs.getModuelPos(), objs);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            studentsModuleCustomAdapter.notifyDataSetChanged();
                        }
                    });

                }

            }else if (AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationRemark) {
                if (objs.getName().equals("Remarks")) {
                    Utils.Log("i......" + i);
                    objs.setModuelPos(i);
                    objs.setNotiCount(objs.getNotiCount() + 1);
                    arrHome.remove(objs.getModuelPos());
                    arrHome.add(objs.getModuelPos(), objs);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            studentsModuleCustomAdapter.notifyDataSetChanged();
                        }
                    });

                }
            }else if (AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationRemarkReset) {
                if (objs.getName().equals("Remarks")) {
                    Utils.Log("i......" + i);
                    objs.setModuelPos(i);
                    objs.setNotiCount(0);
                    arrHome.remove(objs.getModuelPos());
                    arrHome.add(objs.getModuelPos(), objs);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                           studentsModuleCustomAdapter.notifyDataSetChanged();
                        }
                    });

                }
            }else if (AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationResultReset) {
                if (objs.getName().equals("Result")) {
                    objs.setModuelPos(i);
                    objs.setNotiCount(0);
                    arrHome.remove(objs.getModuelPos());
                    arrHome.add(objs.getModuelPos(), objs);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            studentsModuleCustomAdapter.notifyDataSetChanged();
                        }
                    });


                }
            }else if (AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationResult) {
                if (objs.getName().equals("Result")) {
                    objs.setModuelPos(i);
                    objs.setNotiCount(objs.getNotiCount() + 1);
                    arrHome.remove(objs.getModuelPos());
                    arrHome.add(objs.getModuelPos(), objs);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            studentsModuleCustomAdapter.notifyDataSetChanged();
                        }
                    });


                }
            }else if (AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationAttendence) {
                if (objs.getName().equals("Attendance")) {
                    objs.setModuelPos(i);
                    objs.setNotiCount(objs.getNotiCount() + 1);
                    arrHome.remove(objs.getModuelPos());
                    arrHome.add(objs.getModuelPos(), objs);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                           studentsModuleCustomAdapter.notifyDataSetChanged();
                        }
                    });


                }
            }else if (AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationAttendenceReset) {
                if (objs.getName().equals("Attendance")) {
                    objs.setModuelPos(i);
                    objs.setNotiCount(0);
                    arrHome.remove(objs.getModuelPos());
                    arrHome.add(objs.getModuelPos(), objs);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            studentsModuleCustomAdapter.notifyDataSetChanged();
                        }
                    });


                }
            }else if (AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationResource) {
                if (objs.getName().equals("Resource")) {
                    objs.setModuelPos(i);
                    objs.setNotiCount(objs.getNotiCount() + 1);
                    arrHome.remove(objs.getModuelPos());
                    arrHome.add(objs.getModuelPos(), objs);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            studentsModuleCustomAdapter.notifyDataSetChanged();
                        }
                    });


                }
            }else if (AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationResourceReaset) {
                if (objs.getName().equals("Resource")) {
                    objs.setModuelPos(i);
                    objs.setNotiCount(0);
                    arrHome.remove(objs.getModuelPos());
                    arrHome.add(objs.getModuelPos(), objs);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            studentsModuleCustomAdapter.notifyDataSetChanged();
                        }
                    });


                }
            }else if (AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationLeaveReset) {
                // Leave Request is only reset here; it is raised nowhere in this method, so its
                // count otherwise comes from the "stleave" preference read when the tile was
                // built.
                if (objs.getName().equals("Leave Request")) {
                    objs.setModuelPos(i);
                    objs.setNotiCount(0);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            studentsModuleCustomAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }else if (AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationChat
                    || AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationChatReset) {
                if (objs.getName().equals("Chat")) {
                    objs.setModuelPos(i);
                    // One branch serves both chat values: the increment value adds one, for
                    // example 2 becomes 3, and the reset value sets 0.
                    objs.setNotiCount(AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationChat ? objs.getNotiCount() + 1 : 0);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            studentsModuleCustomAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }

        }
    }

    /**
     * Posts the stored e-mail and password to the login endpoint to learn whether the account is
     * still active. A progress indicator stays up until the response or the error arrives. The
     * answer's "status" is written to the login row, the header is repainted, and "false" locks
     * the screen.
     */
    private void checkLoginUserActiveOrnot() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject object = new JSONObject();
        try {
            object.put(AppConfigApi.strLoginuserEmail, student_email);
            object.put(AppConfigApi.strLoginuserPwd, student_pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("Login Or not ******************************* :" + student_email);
        // The JSON object built above is the request body; Volley calls the listener or the error
        // listener on the main thread.
        JsonObjectRequest jsonObjectReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.LOGIN_URL, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String active = null;
                Utils.Log("RLogin ************************************:" + response);
                Utils.dismissProgress();
                try {
                    // getString throws JSONException when "status" is missing; the catch below
                    // then prints the trace and nothing is written or repainted.
                    active = response.getString("status");
                    Utils.Log("iactive ************************************:" + active);
                    //insert table login sate check
                    contentValues.put("student_name", student_name);
                    contentValues.put("student_email", student_email);
                    contentValues.put("isActive", active);
                    Utils.Log("insertLiactive ************************************:" + active);
                    //insert data login
                    String sql = "select * from login WHERE student_id = " + DatabaseUtils.sqlEscapeString(student_id);
                    Cursor mCursor = MyDbSource.getQueryResult(sql);
                    int count = mCursor.getCount();
                    mCursor.close();
                    // Same insert-or-update rule as in onCreate, keyed on student_id; when the row
                    // exists, only name, e-mail and isActive are rewritten.
                    if (count <= 0) {
                        //insert data

                        MyDbSource.insert("login", null, contentValues);
                        contentValues.clear();
                    } else {
                        //update data
                        MyDbSource.update("login", contentValues, "student_id =? ", student_id);
                        contentValues.clear();
                    }
                    // saveHeader itself opens the lock dialog when the stored isActive is "false",
                    // and the check below calls ChekOrnot again; the lockDialog guard keeps this
                    // to one dialog, while both calls disable the grid.
                    saveHeader();
                    if (active.equals("false")) {
                        ChekOrnot();
                    } else {
                        // getString and getJSONObject throw JSONException when their key is
                        // absent, which the catch below prints.
                        response.getString("user_type");
                        if (response != null) {
                            response.getJSONObject("response");

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the progress is removed, isInternetOn shows the offline snackbar when
                // no network is up, and saveHeader repaints from the last stored row, so a
                // previously stored inactive state still locks the screen.
                Utils.dismissProgress();
                isInternetOn();
                saveHeader();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };
        // Cancelling pending requests under the same tag first leaves at most one queued login
        // check from this tag.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getLogin);
        AppController.getInstance().addToRequestQueue(jsonObjectReq, RequestQueue.getLogin);

    }

    // Getting Updates of App from server.
    private void getAppgooglestoreUpates() {
        // Posts the school id to the app-version endpoint and walks the returned "response" array,
        // reading each entry's config id, version, forced-update flag and date, and comparing the
        // version with the installed versionCode. A failed request is ignored by the empty error
        // listener.
        JSONObject btnReply = new JSONObject();
        try {
            btnReply.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.getAppVesionUpdate, btnReply, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                JSONArray jsonArray = new JSONArray();

                try {
                    // getString returns the value as text even when it is an array. When the value
                    // is the string "false", the getJSONArray call below throws and the outer
                    // catch ends processing; a missing "response" key throws here first.
                    if (response.getString("response").equalsIgnoreCase("false")) {
                        Utils.Log("app version Not update");
                    }

                    if (response.has("response")) {
                        jsonArray = response.getJSONArray("response");
                    }
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {

                            try {
                                // Each element has its own try, so an element missing config_id,
                                // app_version, is_forcefully_updated or upated_date only skips
                                // that element and the loop continues with the next one.
                                JSONObject obj = jsonArray.getJSONObject(i);

                                Utils.Log("Updates ....." + obj);
                                Utils.Log("hihihihihi");
                                int appid = obj.getInt("config_id");
                                Utils.Log("configId  Ver,,,,,,,,,,," + appid);
                                Utils.Log(",,,,,,,,,,,,,,,,,,,,,,,,,,");

                                //getting app versions;
                                int version = obj.getInt("app_version");
                                Utils.Log("App  Ver,,,,,,,,,,," + version);
                                int stacheck = obj.getInt("is_forcefully_updated");

                                Utils.Log("isUpdates  Ver,,,,,,,,,,," + stacheck);
                                Utils.Log(",,,,,,,,,,,,,,,,,,,,,,,,,,");
                                //get update date;
                                String cirdate = obj.getString("upated_date");
                                Utils.Log("updateDate  Ver,,,,,,,,,,," + cirdate);

                                PackageManager manager = act.getPackageManager();
                                PackageInfo info = null;
                                try {
                                    info = manager.getPackageInfo(
                                            act.getPackageName(), 0);
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                                // versionCode is the installed build number; the entry's
                                // app_version integer is compared with it. Only an exact match is
                                // logged; higher or lower values take no action here.
                                int currentAppVersion = info.versionCode;
                                Utils.Log("Curr Ver,,,,,,,,,,," + currentAppVersion);
                                Utils.Log("App  Ver,,,,,,,,,,," + version);

                                if (version == currentAppVersion) {
                                    Utils.Log("Sorry No Updates Availble..........");
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        AppController.getInstance().cancelPendingRequests(RequestQueue.getAppVesionUpdate);
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.getAppVesionUpdate);
    }

    /**
     * Shows a dialog that cannot be dismissed with a back press or an outside tap and whose only
     * button opens the store listing. The message is the two string resources with notMatchVersion
     * placed between them.
     */
    public void showForceUpdateDialog(int notMatchVersion) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(act);
        alertDialog.setTitle(act.getString(R.string.youAreNotUpdatedTitle));
        alertDialog.setMessage(act.getString(R.string.youAreNotUpdatedMessage) + " " + notMatchVersion + act.getString(R.string.youAreNotUpdatedMessage1));
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                try {
                    // Tries the store app's market scheme first; when no activity can handle it,
                    // ActivityNotFoundException triggers the fallback to the store's web page in a
                    // browser.
                    act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + act.getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + act.getPackageName())));
                }
                dialog.cancel();
            }
        });
        // Consuming the back key's release keeps back from closing the dialog; returning false for
        // every other key leaves those keys to the default handling.
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
                return false;
            }
        });
        Dialog dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns true when either of network types 0 or 1 is connected or connecting. Otherwise, if
     * either is reported disconnected, it shows the offline snackbar and returns false. Example:
     * type 0 has no info, so it reads UNKNOWN, and type 1 is DISCONNECTED, giving a snackbar and
     * false. When neither reports any of these states, false is returned without a snackbar.
     */
    public final boolean isInternetOn() {
        boolean roamingdetect = false;
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (networkState(connec, 0) == NetworkInfo.State.CONNECTED ||
                networkState(connec, 0) == NetworkInfo.State.CONNECTING ||
                networkState(connec, 1) == NetworkInfo.State.CONNECTING ||
                networkState(connec, 1) == NetworkInfo.State.CONNECTED) {
            // if connected with internet

            return true;

        } else if (
                networkState(connec, 0) == NetworkInfo.State.DISCONNECTED ||
                        networkState(connec, 1) == NetworkInfo.State.DISCONNECTED) {

            Snackbar();

            return false;

        }
        return roamingdetect;

    }

    /**
     * A null NetworkInfo, for a type the device does not report, maps to UNKNOWN so the
     * comparisons in isInternetOn never dereference null.
     */
    private static NetworkInfo.State networkState(ConnectivityManager connec, int type) {
        NetworkInfo info = connec.getNetworkInfo(type);
        return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
    }

    /**
     * Shows a long snackbar on the coordinator layout with the no-internet text and a retry
     * action, after recolouring the action text and the message text from colour resources.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar

                .make(coordinatorLayout,getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

// Changing action button text color
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));

// Changing message text color
        TextView textView = (TextView) snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
        // The message TextView is found by the support design library's snackbar_text id, because
        // Snackbar has no direct setter for its message colour.
        textView.setTextColor(getResources().getColor(R.color.edt_color));

        snackbar.show();
    }

    /**
     * Locks the dashboard for a deactivated account: the grid stops taking taps and a message
     * dialog without buttons appears, which neither back nor an outside tap can close. Later calls
     * only disable the grid again while the first dialog is still showing.
     */
    public void ChekOrnot() {

        // Disabling comes before the guard, so the grid is disabled on every call, even when the
        // dialog is already up.
        gv_module_View.setEnabled(false);
        if (lockDialog != null && lockDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("");
        alertDialog.setMessage(R.string.str_deactive_user);
        alertDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
                return false;
            }
        });
        Dialog dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Stored after show so the next call's isShowing check finds this dialog.
        lockDialog = dialog;
    }

    /**
     * Sets the grid to 3 columns in landscape and 2 in any other orientation before the superclass
     * handles the change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        int ot = newConfig.orientation;

        gv_module_View.setNumColumns(ot == Configuration.ORIENTATION_LANDSCAPE ? 3 : 2);
        super.onConfigurationChanged(newConfig);
    }
}
