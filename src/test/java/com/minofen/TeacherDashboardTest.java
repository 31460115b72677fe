/*
 * Robolectric tests that sign a teacher account in and drive the teacher's tiles, from the
 * dashboard and profile through leave, attendance, circulars, homework, classwork, remarks and
 * resources. Where the teacher adds something, the test reads it back from the stub SERVER's
 * tables and then signs a student account in to see it on the student's screens. Screens opened
 * for a result are finished and have their result handed back to the screen that started them,
 * which then shows the new row. Several tests remove a row from the server's table before asking
 * the app to delete it, to check that the refused deletion keeps the row and shows the sorry
 * alert. The dialog helpers wait for the dialog that actually holds the wanted list, because
 * progress dialogs can be opened on top of it.
 */
package com.minofen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.minofen.activity.StudentListAttendeanceActivity;
import com.minofen.activity.StudentListCircularActivity;
import com.minofen.activity.StudentListReamrksActivity;
import com.minofen.activity.StudentListResourceActivity;
import com.minofen.activity.StudentTabHomeClassworkActivity;
import com.minofen.activity.StudentsModuleListActivity;
import com.minofen.activity.TeacherAddAttendenaceActivity;
import com.minofen.activity.TeacherAddAttendenceListActivity;
import com.minofen.activity.TeacherAddCircularActivity;
import com.minofen.activity.TeacherAddClassworkActivity;
import com.minofen.activity.TeacherAddHomeworkActivity;
import com.minofen.activity.TeacherAddRemarksActivity;
import com.minofen.activity.TeacherAddResourceActivity;
import com.minofen.activity.TeacherClassListForCircularActivity;
import com.minofen.activity.TeacherListCircularActivity;
import com.minofen.activity.TeacherModuleListActivity;
import com.minofen.activity.TeacherProfileActivity;
import com.minofen.activity.TeacherSelfCircularDetailActivity;
import com.minofen.activity.TeacherSelfModuleActivity;
import com.minofen.activity.TeacherTabHomeClassworkActivity;
import com.minofen.activity.ViewCircularDetailActivity;
import com.minofen.activity.ViewClassworkDetailActivity;
import com.minofen.activity.ViewHomeWorkDetailActivity;
import com.minofen.common.ObserverID;
import com.minofen.connection.AppController;
import com.minofen.fragment.StudentListClasswork;
import com.minofen.fragment.StudentListHomework;
import com.minofen.fragment.TeacherListClasswork;
import com.minofen.fragment.TeacherListHomework;
import com.minofen.helper.MyDbSource;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class TeacherDashboardTest extends JobTest {

    /** Signs robert in and opens the dashboard the app built. */
    private static TeacherModuleListActivity teacher() {
        // Every call makes a fresh login and a fresh dashboard.
        return start(TeacherModuleListActivity.class, login("robert@school.test", "pass123", TeacherModuleListActivity.class));
    }

    /**
     * Signs the student account in, so a test can check from the student's side what the teacher
     * just added.
     */
    private static StudentsModuleListActivity tom() {
        return start(StudentsModuleListActivity.class, login("tom@school.test", "pass123", StudentsModuleListActivity.class));
    }

    /** Taps the dashboard tile of that name and returns the intent it started. */
    private static Intent tile(Activity dashboard, String name, Class<? extends Activity> expected) {
        // The grid is looked up on the dashboard that is passed in, so the helper works for both
        // the teacher's and the student's dashboards.
        tapRow((GridView) dashboard.findViewById(R.id.grid_menu_module), name);
        return next(dashboard, expected);
    }

    /** The unread count shown on the tile, or null when it shows none. */
    private static String badge(GridView grid, String name) {
        TextView count = row(grid, name).findViewById(R.id.txt_notification_count);
        // A count that is hidden gives null rather than its stale text, so a tile without unread
        // items compares as null.
        return count.isShown() ? count.getText().toString() : null;
    }

    /** Whether a row of the list laid out on screen shows the text. */
    private static boolean listShows(ListView list, String text) {
        // Idles the main looper first, so rows that an adapter update just posted are laid out
        // before they are searched.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return shows(list, text);
    }

    @Test
    public void dashboardShowsTheModulesUnreadCountsAndTheProfile() {
        Intent te = login("robert@school.test", "pass123", TeacherModuleListActivity.class);
        // The chat count is written to the preferences after login but before the dashboard
        // starts, so the dashboard reads 2 when it builds its tiles.
        RuntimeEnvironment.getApplication().getSharedPreferences("Edinivnotifi", 0).edit().putInt("chat", 2).commit();
        TeacherModuleListActivity dash = start(TeacherModuleListActivity.class, te);
        GridView grid = dash.findViewById(R.id.grid_menu_module);
        // The teacher's dashboard has 22 tiles.
        assertEquals(22, grid.getAdapter().getCount());
        assertEquals("2", badge(grid, "Chat"));
        // Pushing the leave notification ID through the app's observer is what makes the leave
        // tile's badge show 1.
        AppController.getInstance().getObserver().setValue(ObserverID.getnNotificationTeLeave);   // a leave request arrives
        assertEquals("1", badge(grid, "Students' leave"));
        // The profile opens from the user name in the navigation drawer, not from a tile.
        tap(drawer(dash).findViewById(R.id.txt_user_name));
        TeacherProfileActivity profile = start(TeacherProfileActivity.class, next(dash, TeacherProfileActivity.class));
        assertEquals("Robert Mills", ((TextView) profile.findViewById(R.id.txt_profile_user_name)).getText().toString());
        assertEquals("Class One", ((TextView) profile.findViewById(R.id.txt_profile_clss_name)).getText().toString());
        assertEquals("Section A", ((TextView) profile.findViewById(R.id.txt_profile_section_name)).getText().toString());
        assertEquals("14-03-1985", ((TextView) profile.findViewById(R.id.txt_profile_user_dob)).getText().toString());
        beside(profile, R.id.txt_tename, "Name", R.id.txt_profile_user_name);
    }

    @Test
    public void teachersOwnScreensOpenFromTheirTiles() {
        TeacherModuleListActivity dash = teacher();
        // Several of the teacher's own tiles open the same activity class, which shows a different
        // screen depending on the tile.
        TeacherSelfModuleActivity circulars = start(TeacherSelfModuleActivity.class, tile(dash, "My circulars", TeacherSelfModuleActivity.class));
        ListView list = circulars.findViewById(R.id.lst_Cir);
        tapRow(list, "Meeting for Acme");
        TeacherSelfCircularDetailActivity detail = start(TeacherSelfCircularDetailActivity.class,
                next(circulars, TeacherSelfCircularDetailActivity.class));
        assertTrue(shows(detail, "BE present for meeting at my Office"));
        beside(detail, R.id.txt_by, "By", R.id.txt_cir_teacher_name);

        TeacherSelfModuleActivity instructions = start(TeacherSelfModuleActivity.class, tile(dash, "My instructions", TeacherSelfModuleActivity.class));
        assertTrue(listShows(instructions.findViewById(R.id.lst_instructionTeacherlist), "Please submit your class report"));
        start(TeacherSelfModuleActivity.class, tile(dash, "Class reports", TeacherSelfModuleActivity.class));
        start(TeacherSelfModuleActivity.class, tile(dash, "My fees", TeacherSelfModuleActivity.class));

        TeacherSelfModuleActivity leave = start(TeacherSelfModuleActivity.class, tile(dash, "My leave", TeacherSelfModuleActivity.class));
        // The leave list view may not exist right after start, so the test waits for it before
        // searching it.
        waitUntil(() -> leave.findViewById(R.id.lst_te_leave_apply) != null);
        assertTrue(listShows(leave.findViewById(R.id.lst_te_leave_apply), "Sick Leave"));
        beside(leave, R.id.txtststus, "Status", R.id.txtstaus_value);
        // Tab 1 holds the leave application form with its start and end date fields.
        tapTab(leave, R.id.tabs, 1);
        beside(leave, R.id.txtdateto, "to", R.id.edt_leave_enddate);
        tapWord(leave, "End date");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Each date dialog is dismissed, so the next getLatestDialog check sees a newly opened
        // dialog.
        ShadowDialog.getLatestDialog().dismiss();
        tap(leave.findViewById(R.id.edt_leave_stardate));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // A reason of only spaces is refused: the field is emptied and its hint turns red.
        tap(leave.findViewById(R.id.txt_leavetype_selection));
        pick(R.id.lst_leavetypelist_data, "Sick Leave");
        EditText reason = leave.findViewById(R.id.edt_leave_subject);
        reason.setText("   ");
        // With only spaces as the reason, the apply tap is refused. The field is emptied and its
        // hint turns red, as the assertions below check.
        tap(leave.findViewById(R.id.btn_leave_apply));
        assertEquals("", reason.getText().toString());
        assertEquals(leave.getResources().getColor(R.color.bg_apsent_leave), reason.getCurrentHintTextColor());
        // A refused application leaves the form on tab 1.
        assertEquals(1, ((android.support.design.widget.TabLayout) leave.findViewById(R.id.tabs)).getSelectedTabPosition());
    }

    /**
     * Waits for the showing dialog holding the list, then taps its row that shows the text. A
     * progress dialog of another request may have shown after it.
     */
    private static void pick(int listId, String text) {
        // A one-element array lets the lambda keep the dialog it found between polls.
        android.app.Dialog[] d = new android.app.Dialog[1];
        waitUntil(() -> {
            for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
                // Checks every shown dialog and keeps the last one that is showing and whose list
                // shows the text. A progress dialog opened later does not replace the match,
                // because it lacks the list.
                d[0] = shown.isShowing() && shown.findViewById(listId) != null && shows(shown.findViewById(listId), text) ? shown : d[0];
            }
            return d[0] != null;
        });
        JobTest.tapRow((ListView) d[0].findViewById(listId), text);
        // Waiting for the dialog to close ensures the choice has been applied before the caller's
        // next step.
        waitUntil(() -> !d[0].isShowing());
    }

    /** The recycler's row laid out on screen that shows the text, or null. */
    private static View recyclerRow(RecyclerView rv, String text) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Only rows that are laid out are children, so a row scrolled out of view is not found and
        // the method returns null.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (shows(rv.getChildAt(i), text)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** Picks the date in the showing date picker and presses OK. */
    private static void pickDate(LocalDate date) {
        DatePickerDialog d = null;
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            // Keeps the last showing DatePickerDialog. If none is showing, d stays null and the
            // updateDate call below throws.
            d = shown instanceof DatePickerDialog && shown.isShowing() ? (DatePickerDialog) shown : d;
        }
        // DatePicker months are zero-based, so December, with getMonthValue 12, is passed as 11.
        d.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        tap(d.getButton(DatePickerDialog.BUTTON_POSITIVE));
    }


    /** Whether the view's background is the drawable resource. */
    private static boolean hasBackground(View v, int drawable) {
        // Compares the drawables' constant states, because each getDrawable call returns a new
        // object that would never be equal by identity.
        return v.getBackground() != null && v.getBackground().getConstantState()
                .equals(v.getContext().getResources().getDrawable(drawable, null).getConstantState());
    }

    /** The save action of the attendance screens' toolbar. */
    private static MenuItem saveItem(Activity a) {
        // The toolbar inflates its menu after start, so the save item is looked up only once it
        // exists.
        waitUntil(() -> ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().findItem(R.id.attedenceSave) != null);
        return ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().findItem(R.id.attedenceSave);
    }

    /** Class One, Section A on the attendance screen. */
    private static void chooseClassOneSectionA(Activity a) {
        tap(a.findViewById(R.id.txt_class_selection));
        pick(R.id.lst_calsslist_data, "Class One");
        tap(a.findViewById(R.id.txt_section_selection));
        pick(R.id.lst_sectionlist_data, "Section A");
    }

    /** Class Two puts the section chosen for Class One back to its hint; then Class One, Section A again. */
    private static void chooseClassOneSectionAAfterClassTwo(Activity a) {
        chooseClassOneSectionA(a);
        tap(a.findViewById(R.id.txt_class_selection));
        pick(R.id.lst_calsslist_data, "Class Two");
        // Picking another class resets the section field to its hint, so the section has to be
        // chosen again afterwards.
        assertEquals(a.getString(R.string.section_spinner_hint), ((TextView) a.findViewById(R.id.txt_section_selection)).getText().toString());
        chooseClassOneSectionA(a);
    }

    /**
     * Returns the first attendance row on the server for class 1, section 1 and the given ISO
     * date, such as yyyy-MM-dd, or null when there is none. The IDs are compared as strings.
     */
    private static JsonObject attendanceOf(String isoDate) {
        for (JsonElement e : SERVER.table("attendance")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("class_id").getAsString().equals("1") && row.get("section_id").getAsString().equals("1")
                    && row.get("date").getAsString().equals(isoDate)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Marks a student absent from the list screen, adds a second absentee from the roll-number
     * grid, and then checks that the student's own attendance screen stored the date locally.
     */
    @Test
    public void attendanceMarksTodaysAbsenteeAndTheStudentSeesIt() {
        TeacherModuleListActivity dash = teacher();
        TeacherAddAttendenceListActivity atten = start(TeacherAddAttendenceListActivity.class,
                tile(dash, "Attendance", TeacherAddAttendenceListActivity.class));
        chooseClassOneSectionA(atten);
        RecyclerView rv = atten.findViewById(R.id.lst_student);
        waitUntil(() -> recyclerRow(rv, "Tom Baker") != null && recyclerRow(rv, "Lucy Hale") != null
                && saveItem(atten).isVisible());
        // Tapping a student's attendance icon marks that student absent, and the save below sends
        // only roll 1 as absent.
        tap(recyclerRow(rv, "Tom Baker").findViewById(R.id.img_atten));
        // Exactly one visible "Save" view with a height above zero exists, so the toolbar's is the
        // only save on screen.
        assertEquals(1, showing(atten.getWindow().getDecorView(), "Save"));   // the toolbar's
        tap(saveItem(atten).getActionView().findViewById(R.id.txt_save));
        String today = LocalDate.now().toString();
        // The save reaches the server asynchronously, so the test waits for today's row to appear.
        waitUntil(() -> attendanceOf(today) != null);
        assertEquals("[\"1\"]", attendanceOf(today).get("absent").toString());

        // The roll-number grid shows today's absentee and saves another.
        TeacherAddAttendenaceActivity grid = start(TeacherAddAttendenaceActivity.class,
                tile(dash, "Attendance by roll number", TeacherAddAttendenaceActivity.class));
        chooseClassOneSectionA(grid);
        RecyclerView cells = grid.findViewById(R.id.recycler_view);
        waitUntil(() -> recyclerRow(cells, "2") != null
                && hasBackground(recyclerRow(cells, "1").findViewById(R.id.txt_num), R.drawable.circle_red_background));
        tap(recyclerRow(cells, "2").findViewById(R.id.txt_num));
        tap(saveItem(grid).getActionView().findViewById(R.id.txt_save));
        // The second save adds roll 2 to the same day's row instead of creating a separate row,
        // giving ["1","2"].
        waitUntil(() -> attendanceOf(today).get("absent").toString().equals("[\"1\",\"2\"]"));

        StudentsModuleListActivity student = tom();
        start(StudentListAttendeanceActivity.class, tile(student, "Attendance", StudentListAttendeanceActivity.class));
        waitUntil(() -> {
            // The student's attendance screen stores absent dates in the local apsentdate table,
            // and the first row must contain today.
            Cursor c = MyDbSource.getQueryResult("SELECT apsent_date FROM apsentdate");
            boolean seen = c.moveToFirst() && c.getString(0).contains(today);
            c.close();
            return seen;
        });
    }

    @Test
    public void attendanceOfAPastDateIsShownButNotSaved() {
        LocalDate past = LocalDate.of(2026, 12, 10);   // Tom and Lucy (rolls 1, 2) were away
        // Captures today's server row as a string before the test starts. String.valueOf turns a
        // missing row into "null", so the final comparison works either way.
        String today = String.valueOf(attendanceOf(LocalDate.now().toString()));
        TeacherModuleListActivity dash = teacher();
        Intent fromTile = tile(dash, "Attendance", TeacherAddAttendenceListActivity.class);

        TeacherAddAttendenceListActivity list = start(TeacherAddAttendenceListActivity.class, fromTile);
        chooseClassOneSectionAAfterClassTwo(list);
        tap(list.findViewById(R.id.txt_atten_date));
        pickDate(past);
        RecyclerView rv = list.findViewById(R.id.lst_student);
        waitUntil(() -> recyclerRow(rv, "Tom Baker") != null && recyclerRow(rv, "Lucy Hale") != null
                && hasBackground(recyclerRow(rv, "Tom Baker").findViewById(R.id.img_atten), R.drawable.ic_test_ans_false_dp));
        View tom = recyclerRow(rv, "Tom Baker").findViewById(R.id.img_atten);
        // A past day's marks are shown but disabled, and the save action is hidden.
        assertFalse(tom.isEnabled());
        assertFalse(saveItem(list).isVisible());

        // The roll-number grid refuses the same way.
        TeacherAddAttendenaceActivity grid = start(TeacherAddAttendenaceActivity.class,
                tile(dash, "Attendance by roll number", TeacherAddAttendenaceActivity.class));
        chooseClassOneSectionAAfterClassTwo(grid);
        tap(grid.findViewById(R.id.txt_atten_date));
        pickDate(past);
        RecyclerView cells = grid.findViewById(R.id.recycler_view);
        waitUntil(() -> recyclerRow(cells, "2") != null
                && hasBackground(recyclerRow(cells, "2").findViewById(R.id.txt_num), R.drawable.circle_red_background));
        assertFalse(saveItem(grid).getActionView().findViewById(R.id.txt_save).isShown());
        // Settles so that any save already started would have reached the server before today's
        // row is compared again.
        settle();
        assertEquals(today, String.valueOf(attendanceOf(LocalDate.now().toString())));
    }

    /** How many views laid out on the screen show just that word. */
    static int showing(View v, String word) {
        // The height check leaves out TextViews that count as shown but have not been laid out.
        // Only an exact text match counts.
        int n = v instanceof TextView && v.isShown() && v.getHeight() > 0 && ((TextView) v).getText().toString().equals(word) ? 1 : 0;
        // The loop condition also tests that v is a ViewGroup, so a plain view adds nothing beyond
        // its own count.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            n += showing(((ViewGroup) v).getChildAt(i), word);
        }
        return n;
    }

    /** Hands the screen's result back to the screen that started it for one. */
    private static void returnResult(Activity from, Activity to, Intent started) {
        // The added screen finishes itself, and only after that is its result code and intent set
        // to be read.
        waitUntil(from::isFinishing);
        // Passing the intent that started the screen lets the starter's result handler match it to
        // its request.
        Shadows.shadowOf(to).receiveResult(started, Shadows.shadowOf(from).getResultCode(),
                Shadows.shadowOf(from).getResultIntent());
    }

    /** Long-presses the row on screen that shows the text and answers yes to the remove question. */
    private static void removeRow(ListView list, String text) {
        longTap(row(list, text));
        // The confirmation dialog is the latest one, opened by the long press.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_positive));
    }

    private static boolean stored(String table, String key, String value) {
        // True when the server table has at least one row whose key holds the value.
        return !SERVER.where(table, key, value).isEmpty();
    }

    @Test
    public void circularIsAddedOpenedSeenByTheClassAndDeleted() {
        TeacherModuleListActivity dash = teacher();
        TeacherClassListForCircularActivity classes = start(TeacherClassListForCircularActivity.class,
                tile(dash, "Circulars", TeacherClassListForCircularActivity.class));
        ListView classList = classes.findViewById(R.id.recy_classlist);
        // The class list loads asynchronously, so the test waits for the row before tapping it.
        waitUntil(() -> listShows(classList, "Class One"));
        tapRow(classList, "Class One");
        TeacherListCircularActivity circulars = start(TeacherListCircularActivity.class,
                next(classes, TeacherListCircularActivity.class));
        tap(circulars.findViewById(R.id.txt_section_selection));
        pick(R.id.lst_sectionlist_data, "Section A");
        ListView list = circulars.findViewById(R.id.lst_cir_data);
        waitUntil(() -> listShows(list, "Winter Vacation"));

        tap(circulars.findViewById(R.id.fbn_circular_add));
        Intent addIntent = next(circulars, TeacherAddCircularActivity.class);
        TeacherAddCircularActivity add = start(TeacherAddCircularActivity.class, addIntent);
        tap(add.findViewById(R.id.txt_section_selection));
        pick(R.id.lst_sectionlist_data, "Section A");
        ((EditText) add.findViewById(R.id.edt_cir_title)).setText("Art Day");
        ((EditText) add.findViewById(R.id.edt_cir_desc)).setText("Bring crayons on Friday.");
        tap(add.findViewById(R.id.edt_cir_date));   // one tap opens the picker
        pickDate(LocalDate.now().plusDays(3));
        tap(add.findViewById(R.id.btn_cir_upload));
        // The new circular appears on the list only after this result is handed back to the
        // circular list.
        returnResult(add, circulars, addIntent);
        assertTrue(listShows(list, "Art Day"));
        assertTrue(stored("circulars", "circular_title", "Art Day"));
        // The server stores the picked date in ISO form, three days after today.
        assertEquals(LocalDate.now().plusDays(3).toString(), SERVER.find("circulars", "circular_title", "Art Day").get("circular_date").getAsString());

        tapRow(list, "Art Day");
        ViewCircularDetailActivity detail = start(ViewCircularDetailActivity.class, next(circulars, ViewCircularDetailActivity.class));
        assertTrue(shows(detail, "Bring crayons on Friday."));
        beside(detail, R.id.txt_by, "By", R.id.txt_stud_home_personname);

        StudentsModuleListActivity student = tom();
        StudentListCircularActivity seen = start(StudentListCircularActivity.class,
                tile(student, "Circular", StudentListCircularActivity.class));
        waitUntil(() -> listShows(seen.findViewById(R.id.lst_st_cir_data), "Art Day"));

        // Deletes from the teacher's list, which is still open behind the student's screens.
        removeRow(list, "Art Day");
        waitUntil(() -> !stored("circulars", "circular_title", "Art Day"));
        assertFalse(listShows(list, "Art Day"));

        // The server refuses to remove a circular it no longer has: the row stays and the teacher is told.
        settle();
        // Removing the row from the server first makes the app's delete request fail.
        SERVER.table("circulars").remove(SERVER.find("circulars", "circular_title", "Winter Vacation"));
        removeRow(list, "Winter Vacation");
        waitUntil(() -> sorryShown(circulars));
        assertTrue(listShows(list, "Winter Vacation"));
    }

    /** Whether the "sorry, try again" alert is showing. */
    private static boolean sorryShown(Context c) {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        return alert != null && alert.isShowing()
                && c.getString(R.string.str_sorry_try_again).equals(String.valueOf(Shadows.shadowOf(alert).getMessage()));
    }

    /** The view of the host's fragment of that type, once the pager has made it. */
    private static View page(AppCompatActivity host, Class<? extends Fragment> type) {
        // The pager creates its fragments and their views later, so the test waits until a
        // fragment of the type has a view.
        waitUntil(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        // Searches a second time to return the view that the wait found.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        // Reached only if the fragment lost its view between the wait and the search above.
        throw new AssertionError();
    }

    /** Homework & classwork tile, Section A picked on the tab of that type; returns the tabs. */
    private static TeacherTabHomeClassworkActivity workTab(Class<? extends Fragment> type) {
        TeacherTabHomeClassworkActivity tabs = start(TeacherTabHomeClassworkActivity.class,
                tile(teacher(), "Homework & classwork", TeacherTabHomeClassworkActivity.class));
        tap(page(tabs, type).findViewById(R.id.txt_section_selection));
        pick(R.id.lst_sectionlist_data, "Section A");
        return tabs;
    }

    /**
     * The subject list is fetched for the chosen section, so the section must be picked first.
     */
    private static void sectionAndSubject(Activity add) {
        tap(add.findViewById(R.id.txt_section_selection));
        pick(R.id.lst_sectionlist_data, "Section A");
        tap(add.findViewById(R.id.txt_subject_selection));
        pick(R.id.lst_subjectlist_data, "Mathematics");
    }

    @Test
    public void homeworkAndClassworkAreAddedOpenedSeenAndDeleted() {
        TeacherTabHomeClassworkActivity tabs = workTab(TeacherListHomework.class);
        View homeworkTab = page(tabs, TeacherListHomework.class);
        ListView homework = homeworkTab.findViewById(R.id.lst_homework);
        waitUntil(() -> listShows(homework, "Do the sums 1 to 10"));
        // Checked right after the section was picked in its dialog, so "Close" must not show on
        // the tab itself.
        assertFalse(shows(homeworkTab, "Close"));   // the section dialog's views are the dialog's only
        tap(homeworkTab.findViewById(R.id.fab_homework_add));
        Intent addHomework = next(tabs, TeacherAddHomeworkActivity.class);
        TeacherAddHomeworkActivity hw = start(TeacherAddHomeworkActivity.class, addHomework);
        // Also checks the picture chooser on the homework screen before the section and subject
        // are chosen.
        galleryOpensThePictureChooser(hw);
        sectionAndSubject(hw);
        ((EditText) hw.findViewById(R.id.edt_adminhome_desc)).setText("Learn the five times table.");
        tap(hw.findViewById(R.id.txt_adminhome_upload));
        // The tabs screen started the add screen, so it receives the result and adds the row.
        returnResult(hw, tabs, addHomework);
        assertTrue(listShows(homework, "Learn the five times table."));
        assertTrue(stored("homework", "homeworks_desc", "Learn the five times table."));
        tapRow(homework, "Learn the five times table.");
        assertTrue(shows(start(ViewHomeWorkDetailActivity.class, next(tabs, ViewHomeWorkDetailActivity.class)),
                "Learn the five times table."));

        // Tab 1 is classwork. Its fragment has its own section picker, which must be set before
        // its list loads.
        tapTab(tabs, R.id.tab_reamrk, 1);
        View classworkTab = page(tabs, TeacherListClasswork.class);
        tap(classworkTab.findViewById(R.id.txt_section_selection));
        pick(R.id.lst_sectionlist_data, "Section A");
        ListView classwork = classworkTab.findViewById(R.id.lst_classwork);
        waitUntil(() -> listShows(classwork, "Addition with carrying"));
        tap(classworkTab.findViewById(R.id.fab_classwork_add));
        Intent addClasswork = next(tabs, TeacherAddClassworkActivity.class);
        TeacherAddClassworkActivity cw = start(TeacherAddClassworkActivity.class, addClasswork);
        sectionAndSubject(cw);
        ((EditText) cw.findViewById(R.id.edt_classwork_desc)).setText("Count the beads in tens.");
        tap(cw.findViewById(R.id.txt_classwork_upload));
        returnResult(cw, tabs, addClasswork);
        assertTrue(listShows(classwork, "Count the beads in tens."));
        tapRow(classwork, "Count the beads in tens.");
        assertTrue(shows(start(ViewClassworkDetailActivity.class, next(tabs, ViewClassworkDetailActivity.class)),
                "Count the beads in tens."));

        StudentsModuleListActivity student = tom();
        StudentTabHomeClassworkActivity seen = start(StudentTabHomeClassworkActivity.class,
                tile(student, "Home Work", StudentTabHomeClassworkActivity.class));
        // The student's homework and classwork appear on two tabs of the same screen, so each is
        // checked on its own tab.
        waitUntil(() -> listShows(page(seen, StudentListHomework.class).findViewById(R.id.lst_st_homework), "Learn the five times table."));
        tapTab(seen, R.id.tab_reamrk, 1);
        waitUntil(() -> listShows(page(seen, StudentListClasswork.class).findViewById(R.id.lst_classwork), "Count the beads in tens."));

        // The row the add screen hands back has no id; the reloaded list has the server's.
        tapTab(tabs, R.id.tab_reamrk, 0);
        // Picking the section again reloads the list, so the row that is removed below carries the
        // server's ID.
        tap(homeworkTab.findViewById(R.id.txt_section_selection));
        pick(R.id.lst_sectionlist_data, "Section A");
        waitUntil(() -> listShows(homework, "Learn the five times table."));
        removeRow(homework, "Learn the five times table.");
        waitUntil(() -> !stored("homework", "homeworks_desc", "Learn the five times table."));
        // A row the server no longer has stays when its removal is refused, with the sorry alert.
        settle();
        SERVER.table("homework").remove(SERVER.find("homework", "homeworks_desc", "Do the sums 1 to 10 on page 24."));
        removeRow(homework, "Do the sums 1 to 10");
        waitUntil(() -> sorryShown(tabs));
        assertTrue(listShows(homework, "Do the sums 1 to 10"));
        // Dismisses the alert, so the next sorryShown check waits for a new alert that is showing.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        tapTab(tabs, R.id.tab_reamrk, 1);
        removeRow(classwork, "Count the beads in tens.");
        waitUntil(() -> !stored("classwork", "classworks_desc", "Count the beads in tens."));
        settle();
        // The classwork case repeats the same refusal with the classwork table.
        SERVER.table("classwork").remove(SERVER.find("classwork", "classworks_desc", "Addition with carrying, examples 1 to 5."));
        removeRow(classwork, "Addition with carrying");
        waitUntil(() -> sorryShown(tabs));
        assertTrue(listShows(classwork, "Addition with carrying"));
    }

    @Test
    public void homeworkWithNoSectionChosenIsNotSent() {
        TeacherTabHomeClassworkActivity tabs = workTab(TeacherListHomework.class);
        tap(page(tabs, TeacherListHomework.class).findViewById(R.id.fab_homework_add));
        TeacherAddHomeworkActivity hw = start(TeacherAddHomeworkActivity.class, next(tabs, TeacherAddHomeworkActivity.class));
        TextView section = hw.findViewById(R.id.txt_section_selection);
        // Tapping the subject field with no section chosen opens nothing to pick, so the upload
        // below still has no section.
        tap(hw.findViewById(R.id.txt_subject_selection));   // subjects need a section first
        ((EditText) hw.findViewById(R.id.edt_adminhome_desc)).setText("Homework for no section.");
        tap(hw.findViewById(R.id.txt_adminhome_upload));
        settle();
        // The refused upload leaves the section field on its hint text, now shown in the red
        // colour.
        assertEquals(hw.getString(R.string.section_spinner_hint), section.getText().toString());
        assertEquals(hw.getResources().getColor(R.color.bg_apsent_leave), section.getCurrentTextColor());
        // The screen stays open and nothing is stored under the description.
        assertFalse(hw.isFinishing());
        assertFalse(stored("homework", "homeworks_desc", "Homework for no section."));
    }

    @Test
    public void remarkIsAddedAndTheStudentSeesIt() {
        TeacherModuleListActivity dash = teacher();
        Intent started = tile(dash, "Remarks", TeacherAddRemarksActivity.class);
        TeacherAddRemarksActivity add = start(TeacherAddRemarksActivity.class, started);
        tap(add.findViewById(R.id.txt_section_selection));
        pick(R.id.lst_sectionlist_data, "Section A");
        tap(add.findViewById(R.id.txt_roll_selection));
        pick(R.id.lst_rollnolist_data, "Tom Baker");
        tap(add.findViewById(R.id.txt_remarkstype_selection));
        // The type dialog's merits row opens the list of merits, which pick then waits for.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.liner_merits));
        pick(R.id.lst_merits_data, "Always on time");
        ((EditText) add.findViewById(R.id.txt_reamrks_commnets)).setText("Punctual-every-day");
        // Switched to needs improvement and closed with none picked, the merit is not saved as one.
        tap(add.findViewById(R.id.txt_remarkstype_selection));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.liner_improvemnt));
        waitUntil(() -> shows(ShadowDialog.getLatestDialog().findViewById(R.id.lst_remarks_need_data), "Talks in class"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_close));
        tap(add.findViewById(R.id.btn_remarks_save));
        settle();
        assertFalse(add.isFinishing());
        // The save is refused, because switching the type cleared the earlier merit.
        assertFalse(stored("remarks", "remark_comments", "Punctual-every-day"));
        tap(add.findViewById(R.id.txt_remarkstype_selection));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.liner_merits));
        pick(R.id.lst_merits_data, "Always on time");
        // A merit the server no longer has is refused, and the screen stays open.
        JsonObject merit = SERVER.find("merits", "merits_title", "Always on time");
        // The merit is removed from the server here and added back below, so the same save can be
        // tried once refused and then accepted.
        SERVER.table("merits").remove(merit);
        tap(add.findViewById(R.id.btn_remarks_save));
        waitUntil(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), add.getString(R.string.str_sorry_try_again)));
        assertFalse(add.isFinishing());
        // Dismisses the sorry dialog with its OK button before the save is retried.
        tap(word(ShadowDialog.getLatestDialog().getWindow().getDecorView(), add.getString(R.string.str_ok)));
        SERVER.table("merits").add(merit);
        tap(add.findViewById(R.id.btn_remarks_save));
        waitUntil(add::isFinishing);
        // A successful save finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(add).getResultCode());
        JsonObject remark = SERVER.find("remarks", "remark_comments", "Punctual-every-day");
        assertEquals("1", remark.get("student_id").getAsString());
        // The stored remark holds the merit's title under the key "0" and the student's ID 1.
        assertEquals("Always on time", remark.get("0").getAsString());

        StudentsModuleListActivity student = tom();
        StudentListReamrksActivity seen = start(StudentListReamrksActivity.class,
                tile(student, "Remarks", StudentListReamrksActivity.class));
        waitUntil(() -> listShows(seen.findViewById(R.id.lst_stu_reamrk), "Punctual-every-day"));
    }

    @Test
    public void resourceFileIsUploadedAndTheStudentsSeeIt() throws Exception {
        // Read access is granted first, because opening the file goes through the permission
        // check.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // Maps the pdf extension in the shadow MimeTypeMap, so the app can derive a type from the
        // file's name.
        Shadows.shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        File pdf = new File(RuntimeEnvironment.getApplication().getFilesDir(), "number-line.pdf");
        // Writes a small file into the app's files directory to act as the chosen file. Its exact
        // bytes are compared after the upload.
        Files.write(pdf.toPath(), "%PDF-1.4 number line".getBytes(StandardCharsets.UTF_8));

        TeacherAddResourceActivity add = start(TeacherAddResourceActivity.class,
                tile(teacher(), "Resources", TeacherAddResourceActivity.class));
        tap(add.findViewById(R.id.txt_section_selection));
        pick(R.id.lst_sectionlist_data, "Section A");
        ((EditText) add.findViewById(R.id.edt_adminres_desc)).setText("Number-line-chart");
        galleryOpensThePictureChooser(add);
        tapWord(add, "Attach");
        tap(word(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "File"));
        ShadowActivity.IntentForResult chooser = chooser(add);
        // Answers the chooser as if the file had been picked, handing back its file URI.
        Shadows.shadowOf(add).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        // The chosen file's name is shown in the upload field.
        assertEquals("number-line.pdf", ((TextView) add.findViewById(R.id.edt_adminres_uploadlist)).getText().toString());
        tap(add.findViewById(R.id.txt_adminres_upload));
        waitUntil(add::isFinishing);
        JsonObject row = SERVER.find("resources", "resource_title", "Number-line-chart");
        // The server records the type as pdf and serves the upload at a URL whose content must
        // equal the written bytes.
        assertEquals("pdf", row.get("file_type").getAsString());
        try (InputStream in = new URL(row.get("uploaded_file_path").getAsString()).openStream()) {
            assertEquals("%PDF-1.4 number line", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        StudentsModuleListActivity student = tom();
        StudentListResourceActivity seen = start(StudentListResourceActivity.class,
                tile(student, "Resource", StudentListResourceActivity.class));
        // The student's resource list must show the new title after it loads.
        waitUntil(() -> listShows(seen.findViewById(R.id.lst_st_resource), "Number-line-chart"));
    }

    /** With storage access, the attach button's gallery icon opens the chooser of pictures. */
    private static void galleryOpensThePictureChooser(Activity add) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        tapWord(add, "Attach");
        // The attach dialog offers Gallery and File. This helper takes Gallery.
        tap(word(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Gallery"));
        // The chooser wraps the real pick intent in EXTRA_INTENT, and that inner intent must ask
        // for images.
        Intent pick = chooser(add).intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", pick.getType());
    }

    /** The chooser the screen started, past its permission requests. */
    private static ShadowActivity.IntentForResult chooser(Activity a) {
        ShadowActivity.IntentForResult started;
        do {
            // Other started activities, such as permission requests, are skipped until a chooser
            // appears. Running out of started activities fails the assertion below instead of
            // looping forever.
            started = Shadows.shadowOf(a).getNextStartedActivityForResult();
            assertNotNull("no chooser opened", started);
        } while (!Intent.ACTION_CHOOSER.equals(started.intent.getAction()));
        return started;
    }
}
