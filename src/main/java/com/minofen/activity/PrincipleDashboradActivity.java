/*
 * Builds the principal's home screen from the intent extras. The comma-separated module ids decide
 * which tiles appear, and each tile opens its module screen with the school id. Tiles and their
 * target screens sit in two parallel lists that addModule fills together, so one grid position
 * indexes both. After the grid and drawer are set up, checkLoginUserActiveOrnot repeats the login
 * with the passed credentials. If the server reports the account inactive, it locks the grid
 * behind a dialog. Back sends the task to the background instead of closing the dashboard.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.PrincipleModuleListAdapter;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.objects.PrincipleDashboradModuleObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The principal's dashboard: one tile per module id in the "modules" extra (a comma separated
 * list, e.g. "1,2,5"), each opening its screen with loginSchoolid. The drawer offers add account.
 */
public class PrincipleDashboradActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    Activity act;
    GridView gv_module_View;
    /**
     * Copied from the intent in onCreate. The e-mail and password feed the re-login check, and the
     * type and name are saved by the add-account item.
     */
    String user_type, principleName, principleEmaild, principlePwd, loginSchoolid;
    /**
     * The module ids granted to this login, as strings. addModule only checks membership, so order
     * and duplicates here do not matter.
     */
    private List<String> moduleList = new ArrayList<String>();
    ArrayList<PrincipleDashboradModuleObject> arrHome = new ArrayList<>();
    // The screen each tile opens, at the tile's position.
    List<Class<?>> screens = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principle_dashborad);
        act = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Intent intent = getIntent();
        user_type = intent.getStringExtra("user_type");
        principleName = intent.getStringExtra("principleName");
        principleEmaild = intent.getStringExtra("principleEmaild");
        principlePwd = intent.getStringExtra("principlePwd");
        loginSchoolid = intent.getStringExtra("loginSchoolid");
        String modules = intent.getStringExtra("modules");
        // With no extra the list stays empty and the grid gets no tiles.
        if (modules != null) {
            // Spaces are stripped before splitting, so " 1, 2 ,5" gives "1", "2" and "5". An empty
            // string gives a single empty id that matches nothing.
            moduleList.addAll(Arrays.asList(modules.replace(" ", "").split(",")));
        }

        // Tiles appear in the order of these calls, not the order of the ids in the extra: "5,1"
        // still puts Circulars before Gallery. Ids other than 1 to 9 are ignored.
        addModule("1", R.drawable.ic_circular, "Circulars", PrincipleCircularListActivity.class);
        addModule("2", R.drawable.ic_leave, "Leave", PrincipleLeaveTabActivity.class);
        addModule("3", R.drawable.ic_remarks, "Instructions", PrincipleInstructionListActivity.class);
        addModule("4", R.drawable.ic_attendence, "Teachers' attendance", PrincipleTeacherAttendenceListActivity.class);
        addModule("5", R.drawable.ic_gallery, "Gallery", SchoolGalleryListActivity.class);
        addModule("6", R.drawable.ic_school_directory, "Institute directory", SchoolDirectoryListActivity.class);
        addModule("7", R.drawable.ic_holiday, "Holiday", SchoolHolidayListActivity.class);
        addModule("8", R.drawable.ic_calendar, "Calendar", SchoolDemoCalenderActivity.class);
        addModule("9", R.drawable.ic_player, "Event videos", SchoolListOfEventVideoActivity.class);

        gv_module_View = (GridView) findViewById(R.id.grid_menu_module);
        gv_module_View.setAdapter(new PrincipleModuleListAdapter(act, arrHome));
        gv_module_View.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // position is the same index in arrHome and screens, because addModule appends to
                // both in one call.
                Intent i = new Intent(act, screens.get(position));
                i.putExtra("loginSchoolid", loginSchoolid);
                // Only the Gallery screen receives the extra layout hint; the others get the
                // school id alone.
                if (screens.get(position) == SchoolGalleryListActivity.class) {
                    i.putExtra("LayoutManager", "Gallery");
                }
                startActivity(i);
            }
        });

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.inflateMenu(R.menu.menu_principle_drawer);
        navigationView.setNavigationItemSelectedListener(this);
        View header = navigationView.inflateHeaderView(R.layout.nav_header_principle);
        ((TextView) header.findViewById(R.id.txt_user_name)).setText(principleName);
        ((TextView) header.findViewById(R.id.txt_user_emailid)).setText(principleEmaild);

        checkLoginUserActiveOrnot();
    }

    /**
     * Adds a tile and its screen only when moduleId was granted. Both lists are appended in the
     * same call to keep their positions aligned.
     */
    private void addModule(String moduleId, int img, String name, Class<?> screen) {
        if (moduleList.contains(moduleId)) {
            PrincipleDashboradModuleObject object = new PrincipleDashboradModuleObject();
            object.setPrincipleModuleImage(img);
            object.setPrincipleModuleName(name);
            arrHome.add(object);
            screens.add(screen);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Before opening the add-account screen, stores the current login in the "myloginapp"
        // preferences with an empty e-mail. commit writes synchronously, so the values are saved
        // before the next screen starts.
        if (item.getItemId() == R.id.nav_add_account) {
            SharedPreferences.Editor editor = getSharedPreferences("myloginapp", MODE_PRIVATE).edit();
            editor.putBoolean("loggedin", true);
            editor.putString("user_emailid", "");
            editor.putString("user_type", user_type);
            editor.putString("user_name", principleName);
            editor.commit();
            Intent i = new Intent(act, AppAddAcountActivity.class);
            i.putExtra("CpmetoMenu", true);
            i.putExtra("Useremail", principleEmaild);
            startActivity(i);
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Logs in again with the saved credentials; a "false" status means the account was
     * deactivated, and the tiles are then disabled.
     */
    private void checkLoginUserActiveOrnot() {
        JSONObject object = new JSONObject();
        try {
            // The request is sent even if a put fails.
            object.put(AppConfigApi.strLoginuserEmail, principleEmaild);
            object.put(AppConfigApi.strLoginuserPwd, principlePwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.LOGIN_URL, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Only the exact string "false" counts; a missing status gives an empty string and
                // leaves the dashboard usable. The isFinishing check keeps the dialog from being
                // shown on an activity that is closing.
                if ("false".equals(response.optString("status")) && !act.isFinishing()) {
                    gv_module_View.setEnabled(false);
                    // The dialog has no buttons and cannot be cancelled, so once shown it stays up
                    // for the life of the activity.
                    AlertDialog dialog = new AlertDialog.Builder(act).setMessage(R.string.str_deactive_user).setCancelable(false).create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }
        }, new Response.ErrorListener() {
            // Network failures are ignored and the dashboard stays enabled.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        AppController.getInstance().cancelPendingRequests(RequestQueue.getLogin);
        AppController.getInstance().addToRequestQueue(jsonObjectReq, RequestQueue.getLogin);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A held Back key repeats with a count above zero. Only the first press moves the task to
        // the back, which leaves this activity alive.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
