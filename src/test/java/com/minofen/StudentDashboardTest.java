/*
 * Exercises the student dashboard and the screens it opens: the tiles and their unread counts
 * raised by pushes, the drawer, the profile, circulars with an image or an attachment, and the
 * homework and classwork tabs. Several tests change the signed-in student's record on the server
 * through SERVER before signing in, and put the old value back in a finally block so later tests
 * see the usual data. Helpers at the end read view text, run single SQL queries, hand pushes to
 * the messaging service and open list rows. A push sent with push(type) is followed by badge(grid,
 * name) to read a tile's count.
 */
package com.minofen;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.minofen.activity.AppAddAcountActivity;
import com.minofen.activity.SchoolGalleryListActivity;
import com.minofen.activity.StudentListCircularActivity;
import com.minofen.activity.StudentListExamwiseResultActivity;
import com.minofen.activity.StudentProfileActivity;
import com.minofen.activity.StudentTabHomeClassworkActivity;
import com.minofen.activity.StudentTeacherChatListActivity;
import com.minofen.activity.StudentViewCircularDetailActivity;
import com.minofen.activity.StudentsModuleListActivity;
import com.minofen.activity.ViewCircularImageAttchmentActivity;
import com.minofen.activity.ViewClassworkDetailActivity;
import com.minofen.activity.ViewClassworkImageAttchmentActivity;
import com.minofen.activity.ViewHomeWorkDetailActivity;
import com.minofen.activity.ViewHomeworkImageAttchmentActivity;
import com.minofen.fcmnotification.MyFirebaseMessagingService;
import com.minofen.helper.MyDbSource;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StudentDashboardTest extends JobTest {


    @Test
    public void dashboardShowsAllowedTilesWithUnreadCountsAndItsDrawer() {
        Intent i = login("tom@school.test", "pass123", StudentsModuleListActivity.class);
        // The push arrives before the dashboard is built, so the tile must already show 1 when the
        // grid first appears.
        push("1");
        StudentsModuleListActivity dash = start(StudentsModuleListActivity.class, i);
        GridView grid = dash.findViewById(R.id.grid_menu_module);
        // a tile for each of the 17 modules allowed
        assertEquals(17, grid.getAdapter().getCount());
        assertEquals("1", badge(grid, "Circular"));
        // A second push raises the same tile to 2 while the dashboard is open.
        push("1");
        assertEquals("2", badge(grid, "Circular"));
        // Type "17" counts toward the Chat tile, while type "1" counts toward Circular.
        push("17");
        assertEquals("1", badge(grid, "Chat"));

        tap(row(grid, "Circular"));
        next(dash, StudentListCircularActivity.class);
        // Opening the circular list hides the tile's count and stores 0 under "cir".
        assertEquals("", badge(grid, "Circular"));
        assertEquals(0, dash.getSharedPreferences("Edinivnotifi", 0).getInt("cir", -1));
        tap(row(grid, "Chat"));
        next(dash, StudentTeacherChatListActivity.class);
        // With the chat list open, a circular push must not bring back a count on the Chat tile.
        push("1");
        assertEquals("", badge(grid, "Chat"));

        NavigationView nav = drawer(dash);
        // For school 1 the drawer has neither Gallery nor Result; the next test moves the student
        // to school 2 to get them.
        assertFalse(shows(nav, "Gallery") || shows(nav, "Result"));
        // The NavigationView's first child is the menu's view group, which holds the row showing
        // "Add account".
        tapRow((android.view.ViewGroup) nav.getChildAt(0), "Add account");
        Intent add = next(dash, AppAddAcountActivity.class);
        // The accounts screen gets a came-from-menu flag and the signed-in email.
        assertTrue(add.getBooleanExtra("CpmetoMenu", false));
        assertEquals("tom@school.test", add.getStringExtra("Useremail"));
    }

    @Test
    public void drawerOffersGalleryAndResultToSchoolTwoOnly() {
        // The change to the server's record only shows in later server answers, so it is made
        // before signing in.
        JsonObject tom = SERVER.find("students", "student_email", "tom@school.test");
        tom.addProperty("school_id", "2");
        try {
            StudentsModuleListActivity dash = start(StudentsModuleListActivity.class,
                    login("tom@school.test", "pass123", StudentsModuleListActivity.class));
            drawer(dash, "Gallery");
            // The gallery receives the student's school id as loginSchoolid.
            assertEquals("2", next(dash, SchoolGalleryListActivity.class).getStringExtra("loginSchoolid"));
            drawer(dash, "Result");
            // The result screen needs both the student id and the class id.
            Intent result = next(dash, StudentListExamwiseResultActivity.class);
            assertEquals("1", result.getStringExtra("student_id"));
            assertEquals("1", result.getStringExtra("class_id"));
        } finally {
            tom.addProperty("school_id", "1");
        }
    }

    @Test
    public void recheckLocksTheGridWhenTheServerSaysTheAccountIsInactive() {
        // The sign-in happens while the account is still active. Only the dashboard's later check
        // with the server sees the change below.
        Intent i = login("tom@school.test", "pass123", StudentsModuleListActivity.class);
        JsonObject tom = SERVER.find("students", "student_email", "tom@school.test");
        tom.addProperty("isActive", "0");
        try {
            StudentsModuleListActivity dash = start(StudentsModuleListActivity.class, i);
            GridView grid = dash.findViewById(R.id.grid_menu_module);
            // The grid is disabled first, and the alert is checked after that.
            waitUntil(() -> !grid.isEnabled());
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            assertEquals("Your account is not active. Please contact the school.", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            // The local login table records the inactive state as the text "false".
            assertEquals("false", one("SELECT isActive FROM login WHERE student_id = '1'"));
        } finally {
            tom.addProperty("isActive", "1");
        }
    }

    @Test
    public void profileOpensFromTheDrawerAndTheHeader() {
        StudentsModuleListActivity dash = start(StudentsModuleListActivity.class,
                login("tom@school.test", "pass123", StudentsModuleListActivity.class));
        drawer(dash, "Profile");
        StudentProfileActivity profile = start(StudentProfileActivity.class, next(dash, StudentProfileActivity.class));
        assertEquals("Tom Baker", text(profile, R.id.txt_profile_user_name));
        assertEquals("Class One", text(profile, R.id.txt_profile_clss_name));
        assertEquals("Section A", text(profile, R.id.txt_profile_section_name));
        assertEquals("12-04-2019", text(profile, R.id.txt_profile_user_dob));
        assertEquals("1", text(profile, R.id.txt_profile_roll_no));
        beside(profile, R.id.txt_stname, "Student", R.id.txt_profile_user_name);

        // The drawer header opens the same profile as the drawer item.
        tap(drawer(dash).getHeaderView(0).findViewById(R.id.headerview));
        profile = start(StudentProfileActivity.class, next(dash, StudentProfileActivity.class));
        assertEquals("Tom Baker", text(profile, R.id.txt_profile_user_name));

    }

    @Test
    public void circularImageOpensInTheImageViewer() {
        StudentsModuleListActivity dash = start(StudentsModuleListActivity.class,
                login("tom@school.test", "pass123", StudentsModuleListActivity.class));
        tap(row(dash.findViewById(R.id.grid_menu_module), "Circular"));
        StudentListCircularActivity list = start(StudentListCircularActivity.class, next(dash, StudentListCircularActivity.class));
        waitUntil(() -> shows(list, "Sports Day Photos") && shows(list, "Winter Vacation"));
        // openRow taps the row showing the title and builds the detail screen it starts.
        StudentViewCircularDetailActivity detail = openRow(list, R.id.lst_st_cir_data, "Sports Day Photos",
                StudentViewCircularDetailActivity.class);
        assertTrue(shows(detail, "Photos from sports day are up"));
        // A circular with an image offers a picture link instead of a Download link.
        assertFalse(shows(detail, "Download"));
        tap(detail.findViewById(R.id.txt_showimg));
        Intent image = next(detail, ViewCircularImageAttchmentActivity.class);
        // The picture address is the server host followed by files/sports1.png.
        assertEquals(SERVER.host() + "files/sports1.png", image.getStringExtra("picture"));
        pictureLoads(start(ViewCircularImageAttchmentActivity.class, image), R.id.img_circular);

        StudentViewCircularDetailActivity plain = openRow(list, R.id.lst_st_cir_data, "Winter Vacation",
                StudentViewCircularDetailActivity.class);
        assertTrue(shows(plain, "School is closed"));
        beside(plain, R.id.txt_home_msg, "Message", R.id.txt_stud_home_deatil);
        // A circular with neither image nor attachment shows none of the three links.
        assertFalse(shows(plain, "Download") || shows(plain, "Show attachment") || shows(plain, "View picture"));
    }

    @Test
    public void circularAttachmentDownloadsAndOpensInAViewer() {
        StudentsModuleListActivity dash = start(StudentsModuleListActivity.class,
                login("sam@school.test", "pass123", StudentsModuleListActivity.class));
        tap(row(dash.findViewById(R.id.grid_menu_module), "Circular"));
        StudentListCircularActivity list = start(StudentListCircularActivity.class, next(dash, StudentListCircularActivity.class));
        waitUntil(() -> shows(list, "Science Fair Video"));
        StudentViewCircularDetailActivity detail = openRow(list, R.id.lst_st_cir_data, "Science Fair Video",
                StudentViewCircularDetailActivity.class);
        TextView download = detail.findViewById(R.id.txt_show_attchment);
        assertEquals("Download", download.getText().toString());
        tap(download);
        // The first tap only asks for storage permission and downloads nothing; the second tap,
        // after the grant, downloads.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                Shadows.shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(download);
        TextView open = detail.findViewById(R.id.txt_pdfdownload);
        File file = new File(android.os.Environment.getExternalStorageDirectory(), "Ediniv/Ediniv attachment/science_fair.mp4");
        // The whole 18-byte file and the hidden Download link are waited for together, since the
        // link is only swapped once the download ends.
        waitUntil(() -> file.length() == 18 && download.getVisibility() == View.GONE);
        assertEquals("Show attachment", open.getText().toString());
        tap(open);
        Intent view = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
        // The viewer gets a content URI from the app's provider authority, not a file path.
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.minofen.provider", view.getData().getAuthority());
    }

    @Test
    public void circularsOfASectionWithNoneShowNoData() {
        JsonObject tom = SERVER.find("students", "student_email", "tom@school.test");
        // The student's section is set to one with no circulars on the server.
        tom.addProperty("student_section_id", "2");
        try {
            StudentsModuleListActivity dash = start(StudentsModuleListActivity.class,
                    login("tom@school.test", "pass123", StudentsModuleListActivity.class));
            tap(row(dash.findViewById(R.id.grid_menu_module), "Circular"));
            StudentListCircularActivity list = start(StudentListCircularActivity.class, next(dash, StudentListCircularActivity.class));
            // The no-circulars message appears and the list stays empty.
            waitUntil(() -> list.findViewById(R.id.txt_circular_Alret).isShown());
            assertEquals(0, ((ListView) list.findViewById(R.id.lst_st_cir_data)).getAdapter().getCount());
        } finally {
            tom.addProperty("student_section_id", "1");
        }
    }

    @Test
    public void homeworkAndClassworkTabsOpenTheirDetailAndImage() {
        StudentsModuleListActivity dash = start(StudentsModuleListActivity.class,
                login("tom@school.test", "pass123", StudentsModuleListActivity.class));
        tap(row(dash.findViewById(R.id.grid_menu_module), "Home Work"));
        StudentTabHomeClassworkActivity tabs = start(StudentTabHomeClassworkActivity.class,
                next(dash, StudentTabHomeClassworkActivity.class));
        waitUntil(() -> shows(tabs, "Colour the picture"));
        View bar = tabs.findViewById(R.id.tab_reamrk);
        assertTrue(shows(bar, "Homework") && shows(bar, "Classwork"));
        ViewHomeWorkDetailActivity home = openRow(tabs, R.id.lst_st_homework, "Colour the picture", ViewHomeWorkDetailActivity.class);
        assertTrue(shows(home, "English"));
        assertEquals("View picture", text(home, R.id.txt_showimg));
        tap(home.findViewById(R.id.txt_showimg));
        Intent image = next(home, ViewHomeworkImageAttchmentActivity.class);
        assertEquals(SERVER.host() + "files/sports2.png", image.getStringExtra("picture"));
        pictureLoads(start(ViewHomeworkImageAttchmentActivity.class, image), R.id.img_homework);

        // The tab bar's first child holds the tabs; tapping the one showing "Classwork" switches
        // the page.
        tapRow((android.view.ViewGroup) ((android.view.ViewGroup) bar).getChildAt(0), "Classwork");
        waitUntil(() -> shows(tabs, "The Little Red Hen"));
        ViewClassworkDetailActivity work = openRow(tabs, R.id.lst_classwork, "The Little Red Hen", ViewClassworkDetailActivity.class);
        assertTrue(shows(work, "Anna Price"));
        tap(work.findViewById(R.id.txt_showimg));
        image = next(work, ViewClassworkImageAttchmentActivity.class);
        assertEquals(SERVER.host() + "files/sports3.png", image.getStringExtra("picture"));
        pictureLoads(start(ViewClassworkImageAttchmentActivity.class, image), R.id.img_classwork);
    }

    @Test
    public void homeworkAndClassworkOfASectionWithNoneShowNoData() {
        JsonObject tom = SERVER.find("students", "student_email", "tom@school.test");
        tom.addProperty("student_section_id", "2");
        try {
            StudentsModuleListActivity dash = start(StudentsModuleListActivity.class,
                    login("tom@school.test", "pass123", StudentsModuleListActivity.class));
            tap(row(dash.findViewById(R.id.grid_menu_module), "Home Work"));
            StudentTabHomeClassworkActivity tabs = start(StudentTabHomeClassworkActivity.class,
                    next(dash, StudentTabHomeClassworkActivity.class));
            waitUntil(() -> tabs.findViewById(R.id.txt_HomeWork_Alret).isShown());
            // Index 1 is the Classwork tab.
            tapTab(tabs, R.id.tab_reamrk, 1);
            View none = tabs.findViewById(R.id.txt_Class_Alret);
            // isShown can hold for a view on a page that is off screen; getGlobalVisibleRect
            // returns true only once part of the view is actually on screen.
            waitUntil(() -> none.isShown() && none.getGlobalVisibleRect(new android.graphics.Rect()));
        } finally {
            tom.addProperty("student_section_id", "1");
        }
    }

    private static boolean has(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (has(((android.view.ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The viewer's picture view is laid out with a size and gets its picture. */
    private static void pictureLoads(Activity viewer, int id) {
        ImageView picture = viewer.findViewById(id);
        // A nonzero height shows the view was laid out; a drawable shows the picture arrived.
        waitUntil(() -> picture.getHeight() > 0 && picture.getDrawable() != null);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String one(String sql) {
        android.database.Cursor c = MyDbSource.getQueryResult(sql);
        // Gives the first column of the first row, or null when the query matches nothing.
        return c.moveToFirst() ? c.getString(0) : null;
    }

    /** Taps the list row that shows the text and starts the screen it opens. */
    private static <T extends Activity> T openRow(Activity a, int listId, String text, Class<T> type) {
        tapRow(a.findViewById(listId), text);
        return start(type, next(a, type));
    }

    /** Hands the messaging service a push of the given type, as the push service would. */
    private static void push(String type) {
        Map<String, String> data = new HashMap<>();
        data.put("message", "New circular");
        data.put("type", type);
        data.put("uid", "1");
        data.put("utype", "teacher");
        // Each push builds a fresh service and calls onMessageReceived on it directly.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        // The condition is already true, so this call is only there for whatever waitUntil does
        // before returning; that lets the push's effects reach the tile before the next check.
        waitUntil(() -> true);
    }

    /** The unread count the tile shows, "" when it shows none. */
    private static String badge(GridView grid, String name) {
        TextView count = row(grid, name).findViewById(R.id.txt_notification_count);
        // A hidden count view reads as an empty string, which the tests use to mean nothing is
        // unread.
        return count.isShown() ? count.getText().toString() : "";
    }
}
