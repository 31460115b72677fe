/*
 * Builds the teacher's dashboard from intent extras. The comma-separated "modules" string chooses
 * which tiles the grid shows, and a tile tap opens the matching screen with the teacher's ids. The
 * same extras fill the drawer header and are written into the teacher's row of the local login
 * table, which saveHeader reads back. checkLoginUserActiveOrnot then posts the stored email and
 * password to the login URL. The returned status, or the stored one on error, decides through
 * saveHeader whether ChekOrnot locks the grid. As an Observer of the application's shared
 * observable, update raises or clears the leave and chat badges; their starting counts come from
 * the "Edinivnotifi" preferences.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import com.minofen.adapter.TeacherModuleListAdapter;
import com.minofen.common.ObserverID;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.TecherListModuleObject;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The teacher's dashboard: a grid of the modules named in the "modules" extra, the side drawer
 * (profile, add account) and unread counts for student leave requests and chat. On start it logs
 * the account in again and locks the grid when the server says the account is inactive.
 */
public class TeacherModuleListActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, Observer {

    /**
     * Request codes for the add screens opened from the grid. Their results are not listed here.
     */
    private static final int REMARKS_REQUEST_CODE = 1;
    private static final int RESOURCE_REQUEST_CODE = 2;
    Activity act;
    AppController appController;
    Intent teIntent;
    GridView gv_module_View;
    /**
     * Preferences holding unread badge counts under "teleave" and "chat". addObject reads them for
     * the starting badges, and setModuleClick sets them back to 0.
     */
    SharedPreferences notificationshare;
    CoordinatorLayout coordinatorLayout;
    /**
     * Badge view of the tile last tapped, looked up in onItemClick so setModuleClick can hide it.
     */
    TextView txt_notificount;

    // Navigation Bar Header Item
    RelativeLayout headeView;
    TextView txtUserName, txtUseEmailid;
    CircleImageView txtUserImg;

    /**
     * Columns waiting for updateLogin, which writes them and then clears them.
     */
    ContentValues contentValues;
    /**
     * Tiles in grid order. The adapter draws this list and update changes its counts in place.
     */
    ArrayList<TecherListModuleObject> arrHome = new ArrayList<>();
    /**
     * Tile last tapped; setModuleClick branches on its name.
     */
    TecherListModuleObject object;
    TeacherModuleListAdapter teacherModuleListAdapter;
    MyDbSource myDbSource;
    /**
     * The lock dialog once shown, kept so ChekOrnot does not stack a second one.
     */
    Dialog lockDialog;

    String user_type, teacher_id, teacher_name, teacher_gender, teacher_birthdate, teacher_email, teacher_pwd,
            teacherProfilepic, teacherClassname, teacherSectionname, teacher_class_id;
    String teacher_modules, teacher_satus, loginSchoolid;
    /**
     * The teacher's class as an int, the type every class screen reads "teClassid" and "Calssid"
     * with. 0 when the account has no class.
     */
    int teClassid;
    /**
     * Module ids split from the "modules" extra; each id that is present adds one tile.
     */
    private List<String> moduleList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_slidebar_teacher_dashborad);
        act = this;
        myDbSource = new MyDbSource(act);
        contentValues = new ContentValues();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        appController = (AppController) getApplication();
        // Registers this screen on the application's observable so that update hears notification
        // values.
        appController.getObserver().addObserver(this);

        notificationshare = getSharedPreferences("Edinivnotifi", MODE_PRIVATE);

        teIntent = getIntent();
        // Each value is read through getExtras, so the screen needs a bundle. loginSchoolid is
        // later compared with equals, so it must be present.
        teacher_id = teIntent.getExtras().getString("teacher_id");
        teacher_name = teIntent.getExtras().getString("teacher_name");
        teacher_gender = teIntent.getExtras().getString("teacher_gender");
        teacher_birthdate = teIntent.getExtras().getString("teacher_birthdate");
        teacher_email = teIntent.getExtras().getString("teacher_email");
        teacher_pwd = teIntent.getExtras().getString("teacher_pwd");
        teacherProfilepic = teIntent.getExtras().getString("teacher_profile_pic");
        teacher_class_id = teIntent.getExtras().getString("teacher_class_id");
        teacherClassname = teIntent.getExtras().getString("teacher_class_name");
        teacherSectionname = teIntent.getExtras().getString("teacher_section_name");
        loginSchoolid = teIntent.getExtras().getString("loginSchoolid");
        teacher_satus = teIntent.getExtras().getString("satus");
        teacher_modules = teIntent.getExtras().getString("modules");
        user_type = getResources().getString(R.string.str_user_type_te);

        // A missing or non-numeric class id, such as null or "", becomes 0.
        try {
            teClassid = Integer.parseInt(teacher_class_id);
        } catch (NumberFormatException e) {
            teClassid = 0;
        }
        if (teacher_modules != null) {
            // Spaces are removed before splitting, so "1, 3,10" gives "1", "3" and "10". Matching
            // compares whole entries, so "1" does not match "10". A null modules extra leaves the
            // grid empty.
            moduleList.addAll(Arrays.asList(teacher_modules.replace(" ", "").split(",")));
        }

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        gv_module_View = (GridView) findViewById(R.id.grid_menu_module);

        // Tiles are added in this fixed numeric order whatever order the ids arrive in, so "3,1"
        // still puts Attendance before Homework.
        if (moduleList.contains("1")) {
            arrHome.add(addObject(R.drawable.ic_attendence, "Attendance"));
        }
        if (moduleList.contains("2")) {
            arrHome.add(addObject(R.drawable.ic_circular, "Circulars"));
        }
        if (moduleList.contains("3")) {
            arrHome.add(addObject(R.drawable.ic_homework, "Homework & classwork"));
        }
        if (moduleList.contains("4")) {
            arrHome.add(addObject(R.drawable.ic_remarks, "Remarks"));
        }
        if (moduleList.contains("5")) {
            arrHome.add(addObject(R.drawable.ic_resource, "Resources"));
        }
        if (moduleList.contains("6")) {
            arrHome.add(addObject(R.drawable.ic_leave, "Students' leave"));
        }
        if (moduleList.contains("7")) {
            arrHome.add(addObject(R.drawable.ic_timetable, "Timetable"));
        }
        if (moduleList.contains("8")) {
            arrHome.add(addObject(R.drawable.ic_poll, "Polls"));
        }
        if (moduleList.contains("9")) {
            arrHome.add(addObject(R.drawable.ic_result, "Results"));
        }
        if (moduleList.contains("10")) {
            arrHome.add(addObject(R.drawable.ic_fees, "Fees"));
        }
        if (moduleList.contains("11")) {
            arrHome.add(addObject(R.drawable.ic_chat, "Chat"));
        }
        if (moduleList.contains("12")) {
            arrHome.add(addObject(R.drawable.ic_gallery, "Gallery"));
        }
        if (moduleList.contains("13")) {
            arrHome.add(addObject(R.drawable.ic_school_directory, "Directory"));
        }
        if (moduleList.contains("14")) {
            arrHome.add(addObject(R.drawable.ic_holiday, "Holidays"));
        }
        if (moduleList.contains("15")) {
            arrHome.add(addObject(R.drawable.ic_calendar, "Calendar"));
        }
        if (moduleList.contains("16")) {
            arrHome.add(addObject(R.drawable.ic_video, "Event videos"));
        }
        if (moduleList.contains("17")) {
            arrHome.add(addObject(R.drawable.ic_leave, "My leave"));
        }
        if (moduleList.contains("18")) {
            arrHome.add(addObject(R.drawable.ic_circular, "My circulars"));
        }
        if (moduleList.contains("19")) {
            arrHome.add(addObject(R.drawable.ic_instruction, "My instructions"));
        }
        if (moduleList.contains("20")) {
            arrHome.add(addObject(R.drawable.ic_class_report, "Class reports"));
        }
        if (moduleList.contains("21")) {
            arrHome.add(addObject(R.drawable.ic_fees, "My fees"));
        }
        if (moduleList.contains("22")) {
            arrHome.add(addObject(R.drawable.ic_attendence, "Attendance by roll number"));
        }

        teacherModuleListAdapter = new TeacherModuleListAdapter(act, arrHome);
        gv_module_View.setAdapter(teacherModuleListAdapter);
        gv_module_View.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The tapped cell's badge view is captured before setModuleClick runs, so the
                // leave and chat branches can hide it at once.
                txt_notificount = (TextView) v.findViewById(R.id.txt_notification_count);
                object = arrHome.get(position);
                setModuleClick();
            }
        });

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's menu button to the drawer, and syncState draws the button
        // for the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Gallery and results have their own tiles; the drawer offers them only to school 2, as
        // on the student dashboard.
        navigationView.getMenu().findItem(R.id.nav_gallery).setVisible(loginSchoolid.equals("2"));
        navigationView.getMenu().findItem(R.id.nav_result).setVisible(loginSchoolid.equals("2"));

        // The header row, picture, name and email all route to onClick, which opens the profile.
        View header = navigationView.getHeaderView(0);
        headeView = (RelativeLayout) header.findViewById(R.id.headerview);
        headeView.setOnClickListener(this);
        txtUserImg = (CircleImageView) header.findViewById(R.id.img_user);
        txtUserImg.setOnClickListener(this);
        txtUserName = (TextView) header.findViewById(R.id.txt_user_name);
        txtUserName.setText(teacher_name);
        txtUserName.setTypeface(AppController.tazRegular);
        txtUserName.setOnClickListener(this);
        txtUseEmailid = (TextView) header.findViewById(R.id.txt_user_emailid);
        txtUseEmailid.setText(teacher_email);
        txtUseEmailid.setTypeface(AppController.tazRegular);
        txtUseEmailid.setOnClickListener(this);
        showProfilePic(teacherProfilepic);

        // Writes the intent's name, email, gender and status into the login row. saveHeader then
        // reads the row back, so an already stored inactive state locks the grid before the
        // network check answers.
        contentValues.put("teacher_name", teacher_name);
        contentValues.put("teacher_email", teacher_email);
        contentValues.put("teacher_gender", teacher_gender);
        contentValues.put("isActive", teacher_satus);
        updateLogin();

        saveHeader();
        checkLoginUserActiveOrnot();
    }

    private void setModuleClick() {
        // The editor is applied only at the end, after a leave or chat branch has zeroed its
        // stored count.
        SharedPreferences.Editor editor = notificationshare.edit();
        String name = object.getName();

        if (name.equals("Attendance") || name.equals("Attendance by roll number")) {
            // Both attendance tiles receive the same extras; the tile name chooses the list screen
            // or the roll-number screen.
            teIntent = new Intent(act, name.equals("Attendance") ? TeacherAddAttendenceListActivity.class : TeacherAddAttendenaceActivity.class);
            teIntent.putExtra("teacher_id", teacher_id);
            teIntent.putExtra("teacher_name", teacher_name);
            teIntent.putExtra("loginSchoolid", loginSchoolid);
            startActivity(teIntent);
        } else if (name.equals("Circulars")) {
            teIntent = new Intent(act, TeacherClassListForCircularActivity.class);
            teIntent.putExtra("teacher_id", teacher_id);
            teIntent.putExtra("teacher_name", teacher_name);
            teIntent.putExtra("loginSchoolid", loginSchoolid);
            startActivity(teIntent);
        } else if (name.equals("Homework & classwork")) {
            teIntent = new Intent(act, TeacherTabHomeClassworkActivity.class);
            teIntent.putExtra("teacher_id", teacher_id);
            teIntent.putExtra("teacher_name", teacher_name);
            teIntent.putExtra("teClassid", teClassid);
            teIntent.putExtra("CalssName", teacherClassname);
            teIntent.putExtra("loginSchoolid", loginSchoolid);
            startActivity(teIntent);
        } else if (name.equals("Remarks")) {
            // Remarks opens with remarksSlect false and the class under "Calssid", and expects a
            // result under REMARKS_REQUEST_CODE.
            teIntent = new Intent(act, TeacherAddRemarksActivity.class);
            teIntent.putExtra("remarksSlect", false);
            teIntent.putExtra("teacher_id", teacher_id);
            teIntent.putExtra("Calssid", teClassid);
            teIntent.putExtra("CalssName", teacherClassname);
            teIntent.putExtra("loginSchoolid", loginSchoolid);
            startActivityForResult(teIntent, REMARKS_REQUEST_CODE);
        } else if (name.equals("Resources")) {
            // Resources also passes the user type and expects a result under
            // RESOURCE_REQUEST_CODE.
            teIntent = new Intent(act, TeacherAddResourceActivity.class);
            teIntent.putExtra("user_type", user_type);
            teIntent.putExtra("teacher_id", teacher_id);
            teIntent.putExtra("teacher_name", teacher_name);
            teIntent.putExtra("teClassid", teClassid);
            teIntent.putExtra("CalssName", teacherClassname);
            teIntent.putExtra("loginSchoolid", loginSchoolid);
            startActivityForResult(teIntent, RESOURCE_REQUEST_CODE);
        } else if (name.equals("Students' leave")) {
            // Zeroes the stored leave count and posts the reset id, so update clears the tile's
            // count. It also hides the tapped badge straight away.
            editor.putInt("teleave", 0);
            AppController.getInstance().getObserver().setValue(ObserverID.nNotificationTeLeaveReset);
            txt_notificount.setVisibility(View.INVISIBLE);
            teIntent = new Intent(act, TeacherTabLeaveListActivity.class);
            teIntent.putExtra("teacher_id", teacher_id);
            teIntent.putExtra("loginSchoolid", loginSchoolid);
            startActivity(teIntent);
        } else if (name.equals("Timetable")) {
            teIntent = new Intent(act, TeacherListTimetableActivity.class);
            teIntent.putExtra("teacher_id", teacher_id);
            teIntent.putExtra("teacher_name", teacher_name);
            teIntent.putExtra("Calssid", teClassid);
            teIntent.putExtra("CalssName", teacherClassname);
            teIntent.putExtra("loginSchoolid", loginSchoolid);
            startActivity(teIntent);
        } else if (name.equals("Polls")) {
            teIntent = new Intent(act, TeacherPollModuleActivity.class);
            teIntent.putExtra("teacher_id", teacher_id);
            teIntent.putExtra("teacher_name", teacher_name);
            teIntent.putExtra("loginSchoolid", loginSchoolid);
            startActivity(teIntent);
        } else if (name.equals("Results")) {
            // The results screen is opened with no extras.
            startActivity(new Intent(act, TeacherListResultActivity.class));
        } else if (name.equals("Fees")) {
            teIntent = new Intent(act, TeacherTabFeesModuleActivity.class);
            teIntent.putExtra("teacher_id", teacher_id);
            teIntent.putExtra("teacher_name", teacher_name);
            teIntent.putExtra("teClassid", teClassid);
            teIntent.putExtra("loginSchoolid", loginSchoolid);
            startActivity(teIntent);
        } else if (name.equals("Chat")) {
            // Same reset for the chat count, using the chat reset id.
            editor.putInt("chat", 0);
            AppController.getInstance().getObserver().setValue(ObserverID.nNotificationChatReset);
            txt_notificount.setVisibility(View.INVISIBLE);
            teIntent = new Intent(act, TeacherClassListForComplainActivity.class);
            teIntent.putExtra("teacher_id", teacher_id);
            teIntent.putExtra("teacher_name", teacher_name);
            teIntent.putExtra("loginSchoolid", loginSchoolid);
            startActivity(teIntent);
        } else if (name.equals("Gallery")) {
            teIntent = new Intent(act, SchoolGalleryListActivity.class);
            teIntent.putExtra("loginSchoolid", loginSchoolid);
            teIntent.putExtra("LayoutManager", "Gallery");
            startActivity(teIntent);
        } else if (name.equals("Directory")) {
            teIntent = new Intent(act, SchoolDirectoryListActivity.class);
            teIntent.putExtra("loginSchoolid", loginSchoolid);
            startActivity(teIntent);
        } else if (name.equals("Holidays")) {
            teIntent = new Intent(act, SchoolHolidayListActivity.class);
            teIntent.putExtra("loginSchoolid", loginSchoolid);
            startActivity(teIntent);
        } else if (name.equals("Calendar")) {
            teIntent = new Intent(act, SchoolDemoCalenderActivity.class);
            teIntent.putExtra("loginSchoolid", loginSchoolid);
            startActivity(teIntent);
        } else if (name.equals("Event videos")) {
            startActivity(new Intent(act, SchoolListOfEventVideoActivity.class));
        } else {
            // My leave, My circulars, My instructions, Class reports and My fees: the host shows
            // the screen named by the tile.
            teIntent = new Intent(act, TeacherSelfModuleActivity.class);
            // The tile's display name is passed as the only extra.
            teIntent.putExtra("selfModule", name);
            startActivity(teIntent);
        }
        editor.apply();
    }

    /**
     * Builds one tile. Only the leave and chat tiles get a starting badge count, read from
     * notificationshare with 0 when the key is unset.
     */
    private TecherListModuleObject addObject(int img, String name) {
        TecherListModuleObject objs = new TecherListModuleObject();
        objs.setImage(img);
        objs.setName(name);
        if (name.equals("Students' leave")) {
            objs.setNotiCount(notificationshare.getInt("teleave", 0));
        } else if (name.equals("Chat")) {
            objs.setNotiCount(notificationshare.getInt("chat", 0));
        }
        return objs;
    }

    @Override
    public void onClick(View v) {
        // Every registered view opens the profile; only the header row plays the fade first.
        if (v == headeView) {
            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
            headeView.startAnimation(anim);
        }
        openProfile();
    }

    private void openProfile() {
        // Passes the teacher's details as held in the fields, so values refreshed by saveHeader,
        // such as gender, are the ones sent.
        Intent intent = new Intent(act, TeacherProfileActivity.class);
        intent.putExtra("user_type", user_type);
        intent.putExtra("teacher_id", teacher_id);
        intent.putExtra("teacher_name", teacher_name);
        intent.putExtra("teacher_birthdate", teacher_birthdate);
        intent.putExtra("teacher_gender", teacher_gender);
        intent.putExtra("teacher_profile_pic", teacherProfilepic);
        intent.putExtra("teacher_class_name", teacherClassname);
        intent.putExtra("teacher_section_name", teacherSectionname);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press sends the whole task to the background instead of finishing, so the
        // dashboard stays alive. Repeated key events go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Writes contentValues into this teacher's row of the login table, then clears them. The row
     * itself is created by the login screens.
     */
    private void updateLogin() {
        // Only rows whose teacher_id matches are updated; when no such row exists nothing is
        // written. Clearing afterwards stops a later call from rewriting the same columns.
        MyDbSource.db.update("login", contentValues, "teacher_id = ?", new String[]{teacher_id});
        contentValues.clear();
    }

    /**
     * Refreshes the drawer header from the login row and locks the grid when the stored state is
     * inactive.
     */
    public void saveHeader() {
        Cursor cursor = MyDbSource.db.rawQuery("SELECT * FROM login WHERE teacher_id = ?", new String[]{teacher_id});
        // When no row exists the header keeps the values from the intent.
        if (cursor.moveToFirst()) {
            txtUserName.setText(cursor.getString(cursor.getColumnIndex("teacher_name")));
            txtUseEmailid.setText(cursor.getString(cursor.getColumnIndex("teacher_email")));
            // Email, password and gender are refreshed from the row because the login request and
            // showProfilePic use these fields.
            teacher_email = cursor.getString(cursor.getColumnIndex("teacher_email"));
            teacher_pwd = cursor.getString(cursor.getColumnIndex("teacher_pwd"));
            teacher_gender = cursor.getString(cursor.getColumnIndex("teacher_gender"));
            showProfilePic(cursor.getString(cursor.getColumnIndex("teacher_profile_pic")));
            // Only the exact string "false" locks the grid. null or any other value leaves it as
            // it is, and nothing in this screen unlocks it.
            if ("false".equals(cursor.getString(cursor.getColumnIndex("isActive")))) {
                ChekOrnot();
            }
        }
        cursor.close();
    }

    private void showProfilePic(String imagurl) {
        // "female" gets the female icon, and any other value, null included, gets the male icon.
        // That icon is the placeholder while loading and the fallback if loading fails.
        int defaultPic = "female".equals(teacher_gender) ? R.drawable.ic_te_female : R.drawable.ic_te_male;
        if (imagurl != null && imagurl.length() > 0) {
            Picasso.get().load(imagurl).error(defaultPic).transform(new CircleTransform())
                    .placeholder(defaultPic).into(txtUserImg);
        } else {
            txtUserImg.setImageResource(defaultPic);
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The dashboard item does nothing but close the drawer, which happens after every item.
        if (id == R.id.nav_dashborad) {
        } else if (id == R.id.nav_add_account) {
            // Before opening the add-account screen, the login preferences are marked logged in
            // with this teacher's type and name and an empty email. commit writes them
            // synchronously, before the next screen starts.
            SharedPreferences sharedPreferences = act.getSharedPreferences("myloginapp", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("loggedin", true);
            editor.putString("user_emailid", "");
            editor.putString("user_type", user_type);
            editor.putString("user_name", teacher_name);
            editor.commit();
            teIntent = new Intent(act, AppAddAcountActivity.class);
            teIntent.putExtra("CpmetoMenu", true);
            teIntent.putExtra("Useremail", teacher_email);
            startActivity(teIntent);
        } else if (id == R.id.nav_gallery) {
            teIntent = new Intent(act, SchoolGalleryListActivity.class);
            teIntent.putExtra("loginSchoolid", loginSchoolid);
            teIntent.putExtra("LayoutManager", "Gallery");
            startActivity(teIntent);
        } else if (id == R.id.nav_result) {
            startActivity(new Intent(act, TeacherListResultActivity.class));
        } else if (id == R.id.nav_profile) {
            openProfile();
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppController.getInstance().getObserver().deleteObservers();
    }

    /**
     * Raises or clears the badge of the tile each notification id belongs to.
     */
    @Override
    public void update(Observable o, Object arg) {
        // Reads the latest value set on the shared observable and records each tile's grid
        // position. Only the leave and chat tiles react, each to its own increment or reset id;
        // any other value leaves every count unchanged.
        int value = AppController.getInstance().getObserver().getValue();
        for (int i = 0; i < arrHome.size(); i++) {
            TecherListModuleObject objs = arrHome.get(i);
            objs.setModuelPos(i);
            if (objs.getName().equals("Students' leave")) {
                if (value == ObserverID.getnNotificationTeLeave) {
                    objs.setNotiCount(objs.getNotiCount() + 1);
                } else if (value == ObserverID.nNotificationTeLeaveReset) {
                    objs.setNotiCount(0);
                }
            } else if (objs.getName().equals("Chat")) {
                if (value == ObserverID.nNotificationChat) {
                    objs.setNotiCount(objs.getNotiCount() + 1);
                } else if (value == ObserverID.nNotificationChatReset) {
                    objs.setNotiCount(0);
                }
            }
        }
        // update runs on whichever thread set the observable's value, so the grid refresh is
        // posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                teacherModuleListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Logs the account in again; a "false" status stores the account as inactive and locks the
     * grid.
     */
    private void checkLoginUserActiveOrnot() {
        // The progress dialog stays until one of the two callbacks dismisses it.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject object = new JSONObject();
        try {
            object.put(AppConfigApi.strLoginuserEmail, teacher_email);
            object.put(AppConfigApi.strLoginuserPwd, teacher_pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The response's "status" string is stored as isActive and reapplied by saveHeader. A
        // response without "status" throws JSONException and leaves the stored state unchanged.
        JsonObjectRequest jsonObjectReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.LOGIN_URL, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();
                try {
                    String active = response.getString("status");
                    contentValues.put("isActive", active);
                    updateLogin();
                    saveHeader();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the stored state decides: saveHeader re-reads the login row, and
                // isInternetOn shows the snackbar when a network is reported disconnected.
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
        // Pending requests under the getLogin tag are cancelled through AppController before this
        // one is queued under the same tag.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getLogin);
        AppController.getInstance().addToRequestQueue(jsonObjectReq, RequestQueue.getLogin);
    }

    public final boolean isInternetOn() {
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Types 0 and 1 are ConnectivityManager's mobile and Wi-Fi types. A type the device does
        // not report counts as UNKNOWN.
        NetworkInfo.State mobile = connec.getNetworkInfo(0) != null ? connec.getNetworkInfo(0).getState() : NetworkInfo.State.UNKNOWN;
        NetworkInfo.State wifi = connec.getNetworkInfo(1) != null ? connec.getNetworkInfo(1).getState() : NetworkInfo.State.UNKNOWN;
        // Connected or connecting on either network returns true. Otherwise the snackbar appears
        // only when at least one network reports DISCONNECTED; in every other case it returns
        // false silently.
        if (mobile == NetworkInfo.State.CONNECTED ||
                mobile == NetworkInfo.State.CONNECTING ||
                wifi == NetworkInfo.State.CONNECTING ||
                wifi == NetworkInfo.State.CONNECTED) {
            return true;
        } else if (mobile == NetworkInfo.State.DISCONNECTED ||
                wifi == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        return false;
    }

    private void Snackbar() {
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        // The action label and the message text are recoloured before the snackbar is shown for
        // the long duration.
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        TextView textView = (TextView) snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    /**
     * Disables the grid and shows a dialog the back key cannot dismiss.
     */
    public void ChekOrnot() {
        // The grid is disabled on every call, even when the dialog is already showing.
        gv_module_View.setEnabled(false);
        if (lockDialog != null && lockDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("");
        alertDialog.setMessage(R.string.str_deactive_user);
        // Returning true for the back key's release consumes it. The dialog has no buttons and
        // ignores outside touches, so nothing on it can close it.
        alertDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP;
            }
        });
        Dialog dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        lockDialog = dialog;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        int ot = newConfig.orientation;
        // Landscape shows 3 columns and portrait shows 2.
        gv_module_View.setNumColumns(ot == Configuration.ORIENTATION_LANDSCAPE ? 3 : 2);
        super.onConfigurationChanged(newConfig);
    }
}
