package com.minofen;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.minofen.activity.AppLoginActivity;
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
import com.minofen.objects.TecherListModuleObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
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
        return start(TeacherModuleListActivity.class, login("robert@school.test", "pass123", TeacherModuleListActivity.class));
    }

    private static StudentsModuleListActivity tom() {
        return start(StudentsModuleListActivity.class, login("tom@school.test", "pass123", StudentsModuleListActivity.class));
    }

    /** Taps the dashboard tile of that name and returns the intent it started. */
    private static Intent tile(Activity dashboard, String name, Class<? extends Activity> expected) {
        GridView grid = dashboard.findViewById(R.id.grid_menu_module);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Object item = grid.getAdapter().getItem(i);
            String itemName;
            try {
                itemName = String.valueOf(item.getClass().getMethod("getName").invoke(item));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            if (itemName.equals(name)) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                return next(dashboard, expected);
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** The unread count shown on the tile, or null when it shows none. */
    private static String badge(GridView grid, String name) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((TecherListModuleObject) grid.getAdapter().getItem(i)).getName().equals(name)) {
                TextView count = grid.getAdapter().getView(i, null, grid).findViewById(R.id.txt_notification_count);
                return count.getVisibility() == View.VISIBLE ? count.getText().toString() : null;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** Taps the list row whose views show the text. */
    private static void tapRow(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (showsIn(row, text)) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean showsIn(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (showsIn(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean listShows(ListView list, String text) {
        if (list.getAdapter() == null) {
            return false;
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (showsIn(list.getAdapter().getView(i, null, list), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void dashboardShowsTheModulesUnreadCountsAndTheProfile() {
        Intent te = login("robert@school.test", "pass123", TeacherModuleListActivity.class);
        RuntimeEnvironment.getApplication().getSharedPreferences("Edinivnotifi", 0).edit().putInt("chat", 2).commit();
        TeacherModuleListActivity dash = start(TeacherModuleListActivity.class, te);
        GridView grid = dash.findViewById(R.id.grid_menu_module);
        assertEquals(22, grid.getAdapter().getCount());
        assertEquals("2", badge(grid, "Chat"));
        AppController.getInstance().getObserver().setValue(ObserverID.getnNotificationTeLeave);   // a leave request arrives
        assertEquals("1", badge(grid, "Students' leave"));
        assertEquals("Robert Mills", ((TextView) dash.findViewById(R.id.txt_user_name)).getText().toString());
        dash.findViewById(R.id.txt_user_name).performClick();
        TeacherProfileActivity profile = start(TeacherProfileActivity.class, next(dash, TeacherProfileActivity.class));
        assertEquals("Robert Mills", ((TextView) profile.findViewById(R.id.txt_profile_user_name)).getText().toString());
        assertEquals("Class One", ((TextView) profile.findViewById(R.id.txt_profile_clss_name)).getText().toString());
        assertEquals("Section A", ((TextView) profile.findViewById(R.id.txt_profile_section_name)).getText().toString());
        assertEquals("14-03-1985", ((TextView) profile.findViewById(R.id.txt_profile_user_dob)).getText().toString());
    }

    @Test
    public void teachersOwnScreensOpenFromTheirTiles() {
        TeacherModuleListActivity dash = teacher();
        TeacherSelfModuleActivity circulars = start(TeacherSelfModuleActivity.class, tile(dash, "My circulars", TeacherSelfModuleActivity.class));
        ListView list = circulars.findViewById(R.id.lst_Cir);
        tapRow(list, "Meeting for Acme");
        TeacherSelfCircularDetailActivity detail = start(TeacherSelfCircularDetailActivity.class,
                next(circulars, TeacherSelfCircularDetailActivity.class));
        assertTrue(shows(detail, "BE present for meeting at my Office"));

        TeacherSelfModuleActivity instructions = start(TeacherSelfModuleActivity.class, tile(dash, "My instructions", TeacherSelfModuleActivity.class));
        assertTrue(listShows(instructions.findViewById(R.id.lst_instructionTeacherlist), "Please submit your class report"));
        start(TeacherSelfModuleActivity.class, tile(dash, "Class reports", TeacherSelfModuleActivity.class));
        start(TeacherSelfModuleActivity.class, tile(dash, "My fees", TeacherSelfModuleActivity.class));

        TeacherSelfModuleActivity leave = start(TeacherSelfModuleActivity.class, tile(dash, "My leave", TeacherSelfModuleActivity.class));
        waitUntil(() -> leave.findViewById(R.id.lst_te_leave_apply) != null);
        assertTrue(listShows(leave.findViewById(R.id.lst_te_leave_apply), "Sick Leave"));
    }

    /** Waits for the showing dialog holding the list, then taps its row that shows the text. */
    private static void pick(int listId, String text) {
        waitUntil(() -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            if (d == null || !d.isShowing() || d.findViewById(listId) == null) {
                return false;
            }
            return listShows((ListView) d.findViewById(listId), text);
        });
        tapRow((ListView) ShadowDialog.getLatestDialog().findViewById(listId), text);
    }

    /** Lays the recycler out and returns its row that shows the text, or null. */
    private static View recyclerRow(RecyclerView rv, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (showsIn(rv.getChildAt(i), text)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** Picks the date in the showing date picker and presses OK. */
    private static void pickDate(LocalDate date) {
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        d.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
    }


    /** Whether the view's background is the drawable resource. */
    private static boolean hasBackground(View v, int drawable) {
        return v.getBackground() != null && v.getBackground().getConstantState()
                .equals(v.getContext().getResources().getDrawable(drawable, null).getConstantState());
    }

    /** The save action of the attendance screens' toolbar. */
    private static MenuItem saveItem(Activity a) {
        waitUntil(() -> ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().findItem(R.id.attedenceSave) != null);
        return ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().findItem(R.id.attedenceSave);
    }

    /** Class One, Section A on the attendance screen. */
    private static void chooseClassOneSectionA(Activity a) {
        a.findViewById(R.id.txt_class_selection).performClick();
        pick(R.id.lst_calsslist_data, "Class One");
        a.findViewById(R.id.txt_section_selection).performClick();
        pick(R.id.lst_sectionlist_data, "Section A");
    }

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

    @Test
    public void attendanceMarksTodaysAbsenteeAndTheStudentSeesIt() {
        TeacherModuleListActivity dash = teacher();
        TeacherAddAttendenceListActivity atten = start(TeacherAddAttendenceListActivity.class,
                tile(dash, "Attendance", TeacherAddAttendenceListActivity.class));
        chooseClassOneSectionA(atten);
        RecyclerView rv = atten.findViewById(R.id.lst_student);
        waitUntil(() -> recyclerRow(rv, "Tom Baker") != null && recyclerRow(rv, "Lucy Hale") != null
                && saveItem(atten).isVisible());
        recyclerRow(rv, "Tom Baker").findViewById(R.id.img_atten).performClick();
        saveItem(atten).getActionView().findViewById(R.id.txt_save).performClick();
        String today = LocalDate.now().toString();
        waitUntil(() -> attendanceOf(today) != null);
        assertEquals("[\"1\"]", attendanceOf(today).get("absent").toString());

        // The roll-number grid shows today's absentee and saves another.
        TeacherAddAttendenaceActivity grid = start(TeacherAddAttendenaceActivity.class,
                tile(dash, "Attendance by roll number", TeacherAddAttendenaceActivity.class));
        chooseClassOneSectionA(grid);
        RecyclerView cells = grid.findViewById(R.id.recycler_view);
        waitUntil(() -> recyclerRow(cells, "2") != null
                && hasBackground(recyclerRow(cells, "1").findViewById(R.id.txt_num), R.drawable.circle_red_background));
        recyclerRow(cells, "2").findViewById(R.id.txt_num).performClick();
        saveItem(grid).getActionView().findViewById(R.id.txt_save).performClick();
        waitUntil(() -> attendanceOf(today).get("absent").toString().equals("[\"1\",\"2\"]"));

        StudentsModuleListActivity student = tom();
        start(StudentListAttendeanceActivity.class, tile(student, "Attendance", StudentListAttendeanceActivity.class));
        waitUntil(() -> {
            Cursor c = MyDbSource.getQueryResult("SELECT apsent_date FROM apsentdate");
            boolean seen = c.moveToFirst() && c.getString(0).contains(today);
            c.close();
            return seen;
        });
    }

    @Test
    public void attendanceOfAPastDateIsShownButNotSaved() {
        LocalDate past = LocalDate.of(2026, 12, 10);   // Tom and Lucy (rolls 1, 2) were away
        String today = String.valueOf(attendanceOf(LocalDate.now().toString()));
        TeacherModuleListActivity dash = teacher();
        Intent fromTile = tile(dash, "Attendance", TeacherAddAttendenceListActivity.class);

        TeacherAddAttendenceListActivity list = start(TeacherAddAttendenceListActivity.class, fromTile);
        chooseClassOneSectionA(list);
        list.findViewById(R.id.txt_atten_date).performClick();
        pickDate(past);
        RecyclerView rv = list.findViewById(R.id.lst_student);
        waitUntil(() -> recyclerRow(rv, "Tom Baker") != null && recyclerRow(rv, "Lucy Hale") != null
                && hasBackground(recyclerRow(rv, "Tom Baker").findViewById(R.id.img_atten), R.drawable.ic_test_ans_false_dp));
        View tom = recyclerRow(rv, "Tom Baker").findViewById(R.id.img_atten);
        assertFalse(tom.isEnabled());
        assertFalse(saveItem(list).isVisible());
        saveItem(list).getActionView().findViewById(R.id.txt_save).performClick();

        // The roll-number grid refuses the same way.
        TeacherAddAttendenaceActivity grid = start(TeacherAddAttendenaceActivity.class,
                tile(dash, "Attendance by roll number", TeacherAddAttendenaceActivity.class));
        chooseClassOneSectionA(grid);
        grid.findViewById(R.id.txt_atten_date).performClick();
        pickDate(past);
        RecyclerView cells = grid.findViewById(R.id.recycler_view);
        waitUntil(() -> recyclerRow(cells, "2") != null
                && hasBackground(recyclerRow(cells, "2").findViewById(R.id.txt_num), R.drawable.circle_red_background));
        assertEquals(View.GONE, saveItem(grid).getActionView().findViewById(R.id.txt_save).getVisibility());
        saveItem(grid).getActionView().findViewById(R.id.txt_save).performClick();
        settle();
        assertEquals(today, String.valueOf(attendanceOf(LocalDate.now().toString())));
    }

    /** Hands the screen's result back to the screen that started it for one. */
    private static void returnResult(Activity from, Activity to, Intent started) {
        waitUntil(from::isFinishing);
        Shadows.shadowOf(to).receiveResult(started, Shadows.shadowOf(from).getResultCode(),
                Shadows.shadowOf(from).getResultIntent());
    }

    /** Long-presses the row that shows the text and answers yes to the remove question. */
    private static void removeRow(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (showsIn(row, text)) {
                list.getOnItemLongClickListener().onItemLongClick(list, row, i, list.getAdapter().getItemId(i));
                ShadowDialog.getLatestDialog().findViewById(R.id.txt_positive).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean stored(String table, String key, String value) {
        return !SERVER.where(table, key, value).isEmpty();
    }

    @Test
    public void circularIsAddedOpenedSeenByTheClassAndDeleted() {
        TeacherModuleListActivity dash = teacher();
        TeacherClassListForCircularActivity classes = start(TeacherClassListForCircularActivity.class,
                tile(dash, "Circulars", TeacherClassListForCircularActivity.class));
        ListView classList = classes.findViewById(R.id.recy_classlist);
        waitUntil(() -> listShows(classList, "Class One"));
        tapRow(classList, "Class One");
        TeacherListCircularActivity circulars = start(TeacherListCircularActivity.class,
                next(classes, TeacherListCircularActivity.class));
        circulars.findViewById(R.id.txt_section_selection).performClick();
        pick(R.id.lst_sectionlist_data, "Section A");
        ListView list = circulars.findViewById(R.id.lst_cir_data);
        waitUntil(() -> listShows(list, "Winter Vacation"));

        circulars.findViewById(R.id.fbn_circular_add).performClick();
        Intent addIntent = next(circulars, TeacherAddCircularActivity.class);
        TeacherAddCircularActivity add = start(TeacherAddCircularActivity.class, addIntent);
        add.findViewById(R.id.txt_section_selection).performClick();
        pick(R.id.lst_sectionlist_data, "Section A");
        ((EditText) add.findViewById(R.id.edt_cir_title)).setText("Art Day");
        ((EditText) add.findViewById(R.id.edt_cir_desc)).setText("Bring crayons on Friday.");
        add.findViewById(R.id.btn_cir_upload).performClick();
        returnResult(add, circulars, addIntent);
        assertTrue(listShows(list, "Art Day"));
        assertTrue(stored("circulars", "circular_title", "Art Day"));

        tapRow(list, "Art Day");
        ViewCircularDetailActivity detail = start(ViewCircularDetailActivity.class, next(circulars, ViewCircularDetailActivity.class));
        assertTrue(shows(detail, "Bring crayons on Friday."));

        StudentsModuleListActivity student = tom();
        StudentListCircularActivity seen = start(StudentListCircularActivity.class,
                tile(student, "Circular", StudentListCircularActivity.class));
        waitUntil(() -> listShows(seen.findViewById(R.id.lst_st_cir_data), "Art Day"));

        removeRow(list, "Art Day");
        waitUntil(() -> !stored("circulars", "circular_title", "Art Day"));
        assertFalse(listShows(list, "Art Day"));
    }

    /** The view of the host's fragment of that type, once the pager has made it. */
    private static View page(AppCompatActivity host, Class<? extends Fragment> type) {
        waitUntil(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError();
    }

    /** Homework & classwork tile, Section A picked on the tab of that type; returns the tabs. */
    private static TeacherTabHomeClassworkActivity workTab(Class<? extends Fragment> type) {
        TeacherTabHomeClassworkActivity tabs = start(TeacherTabHomeClassworkActivity.class,
                tile(teacher(), "Homework & classwork", TeacherTabHomeClassworkActivity.class));
        page(tabs, type).findViewById(R.id.txt_section_selection).performClick();
        pick(R.id.lst_sectionlist_data, "Section A");
        return tabs;
    }

    private static void sectionAndSubject(Activity add) {
        add.findViewById(R.id.txt_section_selection).performClick();
        pick(R.id.lst_sectionlist_data, "Section A");
        add.findViewById(R.id.txt_subject_selection).performClick();
        pick(R.id.lst_subjectlist_data, "Mathematics");
    }

    @Test
    public void homeworkAndClassworkAreAddedOpenedSeenAndDeleted() {
        TeacherTabHomeClassworkActivity tabs = workTab(TeacherListHomework.class);
        View homeworkTab = page(tabs, TeacherListHomework.class);
        ListView homework = homeworkTab.findViewById(R.id.lst_homework);
        waitUntil(() -> listShows(homework, "Do the sums 1 to 10"));
        homeworkTab.findViewById(R.id.fab_homework_add).performClick();
        Intent addHomework = next(tabs, TeacherAddHomeworkActivity.class);
        TeacherAddHomeworkActivity hw = start(TeacherAddHomeworkActivity.class, addHomework);
        galleryOpensThePictureChooser(hw, R.id.img_adminhome_uplaod);
        sectionAndSubject(hw);
        ((EditText) hw.findViewById(R.id.edt_adminhome_desc)).setText("Learn the five times table.");
        hw.findViewById(R.id.txt_adminhome_upload).performClick();
        returnResult(hw, tabs, addHomework);
        assertTrue(listShows(homework, "Learn the five times table."));
        assertTrue(stored("homework", "homeworks_desc", "Learn the five times table."));
        tapRow(homework, "Learn the five times table.");
        assertTrue(shows(start(ViewHomeWorkDetailActivity.class, next(tabs, ViewHomeWorkDetailActivity.class)),
                "Learn the five times table."));

        View classworkTab = page(tabs, TeacherListClasswork.class);
        classworkTab.findViewById(R.id.txt_section_selection).performClick();
        pick(R.id.lst_sectionlist_data, "Section A");
        ListView classwork = classworkTab.findViewById(R.id.lst_classwork);
        waitUntil(() -> listShows(classwork, "Addition with carrying"));
        classworkTab.findViewById(R.id.fab_classwork_add).performClick();
        Intent addClasswork = next(tabs, TeacherAddClassworkActivity.class);
        TeacherAddClassworkActivity cw = start(TeacherAddClassworkActivity.class, addClasswork);
        sectionAndSubject(cw);
        ((EditText) cw.findViewById(R.id.edt_classwork_desc)).setText("Count the beads in tens.");
        cw.findViewById(R.id.txt_classwork_upload).performClick();
        returnResult(cw, tabs, addClasswork);
        assertTrue(listShows(classwork, "Count the beads in tens."));
        tapRow(classwork, "Count the beads in tens.");
        assertTrue(shows(start(ViewClassworkDetailActivity.class, next(tabs, ViewClassworkDetailActivity.class)),
                "Count the beads in tens."));

        StudentsModuleListActivity student = tom();
        StudentTabHomeClassworkActivity seen = start(StudentTabHomeClassworkActivity.class,
                tile(student, "Home Work", StudentTabHomeClassworkActivity.class));
        waitUntil(() -> listShows(page(seen, StudentListHomework.class).findViewById(R.id.lst_st_homework), "Learn the five times table.")
                && listShows(page(seen, StudentListClasswork.class).findViewById(R.id.lst_classwork), "Count the beads in tens."));

        // The row the add screen hands back has no id; the reloaded list has the server's.
        homeworkTab.findViewById(R.id.txt_section_selection).performClick();
        pick(R.id.lst_sectionlist_data, "Section A");
        waitUntil(() -> listShows(homework, "Learn the five times table."));
        removeRow(homework, "Learn the five times table.");
        waitUntil(() -> !stored("homework", "homeworks_desc", "Learn the five times table."));
        removeRow(classwork, "Count the beads in tens.");
        waitUntil(() -> !stored("classwork", "classworks_desc", "Count the beads in tens."));
    }

    @Test
    public void homeworkWithNoSectionChosenIsNotSent() {
        TeacherTabHomeClassworkActivity tabs = workTab(TeacherListHomework.class);
        page(tabs, TeacherListHomework.class).findViewById(R.id.fab_homework_add).performClick();
        TeacherAddHomeworkActivity hw = start(TeacherAddHomeworkActivity.class, next(tabs, TeacherAddHomeworkActivity.class));
        TextView section = hw.findViewById(R.id.txt_section_selection);
        hw.findViewById(R.id.txt_subject_selection).performClick();   // subjects need a section first
        ((EditText) hw.findViewById(R.id.edt_adminhome_desc)).setText("Homework for no section.");
        hw.findViewById(R.id.txt_adminhome_upload).performClick();
        settle();
        assertEquals(hw.getString(R.string.section_spinner_hint), section.getText().toString());
        assertEquals(hw.getResources().getColor(R.color.bg_apsent_leave), section.getCurrentTextColor());
        assertFalse(hw.isFinishing());
        assertFalse(stored("homework", "homeworks_desc", "Homework for no section."));
    }

    @Test
    public void remarkIsAddedAndTheStudentSeesIt() {
        TeacherModuleListActivity dash = teacher();
        Intent started = tile(dash, "Remarks", TeacherAddRemarksActivity.class);
        TeacherAddRemarksActivity add = start(TeacherAddRemarksActivity.class, started);
        add.findViewById(R.id.txt_section_selection).performClick();
        pick(R.id.lst_sectionlist_data, "Section A");
        add.findViewById(R.id.txt_roll_selection).performClick();
        pick(R.id.lst_rollnolist_data, "Tom Baker");
        add.findViewById(R.id.txt_remarkstype_selection).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.liner_merits).performClick();
        pick(R.id.lst_merits_data, "Always on time");
        ((EditText) add.findViewById(R.id.txt_reamrks_commnets)).setText("Punctual-every-day");
        add.findViewById(R.id.btn_remarks_save).performClick();
        waitUntil(add::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(add).getResultCode());
        JsonObject remark = SERVER.find("remarks", "remark_comments", "Punctual-every-day");
        assertEquals("1", remark.get("student_id").getAsString());
        assertEquals("Always on time", remark.get("0").getAsString());

        StudentsModuleListActivity student = tom();
        StudentListReamrksActivity seen = start(StudentListReamrksActivity.class,
                tile(student, "Remarks", StudentListReamrksActivity.class));
        waitUntil(() -> listShows(seen.findViewById(R.id.lst_stu_reamrk), "Punctual-every-day"));
    }

    @Test
    public void resourceFileIsUploadedAndTheStudentsSeeIt() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Shadows.shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        File pdf = new File(RuntimeEnvironment.getApplication().getFilesDir(), "number-line.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 number line".getBytes(StandardCharsets.UTF_8));

        TeacherAddResourceActivity add = start(TeacherAddResourceActivity.class,
                tile(teacher(), "Resources", TeacherAddResourceActivity.class));
        add.findViewById(R.id.txt_section_selection).performClick();
        pick(R.id.lst_sectionlist_data, "Section A");
        ((EditText) add.findViewById(R.id.edt_adminres_desc)).setText("Number-line-chart");
        galleryOpensThePictureChooser(add, R.id.img_adminres_uplaod);
        tap(add.findViewById(R.id.img_adminres_uplaod));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_file));
        ShadowActivity.IntentForResult chooser = chooser(add);
        Shadows.shadowOf(add).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        assertEquals("number-line.pdf", ((TextView) add.findViewById(R.id.edt_adminres_uploadlist)).getText().toString());
        add.findViewById(R.id.txt_adminres_upload).performClick();
        waitUntil(add::isFinishing);
        JsonObject row = SERVER.find("resources", "resource_title", "Number-line-chart");
        assertEquals("pdf", row.get("file_type").getAsString());
        try (InputStream in = new URL(row.get("uploaded_file_path").getAsString()).openStream()) {
            assertEquals("%PDF-1.4 number line", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        StudentsModuleListActivity student = tom();
        StudentListResourceActivity seen = start(StudentListResourceActivity.class,
                tile(student, "Resource", StudentListResourceActivity.class));
        waitUntil(() -> listShows(seen.findViewById(R.id.lst_st_resource), "Number-line-chart"));
    }

    /** With storage access, the attach button's gallery icon opens the chooser of pictures. */
    private static void galleryOpensThePictureChooser(Activity add, int attach) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(add.findViewById(attach));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_gallery));
        Intent pick = chooser(add).intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", pick.getType());
    }

    /** The chooser the screen started, past its permission requests. */
    private static ShadowActivity.IntentForResult chooser(Activity a) {
        ShadowActivity.IntentForResult started;
        do {
            started = Shadows.shadowOf(a).getNextStartedActivityForResult();
            assertNotNull("no chooser opened", started);
        } while (!Intent.ACTION_CHOOSER.equals(started.intent.getAction()));
        return started;
    }
}
