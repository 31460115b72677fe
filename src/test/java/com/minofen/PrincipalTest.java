package com.minofen;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.minofen.activity.AppLoginActivity;
import com.minofen.activity.PrincipleAddCircularActivity;
import com.minofen.activity.PrincipleAddInstructionsforTeacherActivity;
import com.minofen.activity.PrincipleCircularListActivity;
import com.minofen.activity.PrincipleCircularListDeatilsActivity;
import com.minofen.activity.PrincipleDashboradActivity;
import com.minofen.activity.PrincipleInstructionListActivity;
import com.minofen.activity.PrincipleLeaveDeatilsActionActivity;
import com.minofen.activity.PrincipleLeaveTabActivity;
import com.minofen.activity.PrincipleTeacherAttendenceListActivity;
import com.minofen.activity.PrincipleTeaherAttendenceshowActivity;
import com.minofen.activity.SchoolHolidayListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PrincipalTest extends JobTest {

    /** Logs the principal in, opens the dashboard and taps the tile with the name. */
    private static Intent tap(String tile, Class<? extends Activity> screen) {
        PrincipleDashboradActivity dash = start(PrincipleDashboradActivity.class,
                login("principal@school.test", "pass123", PrincipleDashboradActivity.class));
        // tapRow scrolls the grid until a cell shows the tile's name, then taps that cell through
        // the window's root.
        tapRow(dash.findViewById(R.id.grid_menu_module), tile);
        return next(dash, screen);
    }

    /** Hands the result the add screen set back to the list screen that started it. */
    private static void returnResult(Activity list, Activity add, Intent started) {
        // The add screen must have finished itself. Its recorded result code and data are then
        // delivered to the list's onActivityResult under the request that started it, which
        // Robolectric matches by the started intent.
        assertTrue(add.isFinishing());
        Shadows.shadowOf(list).receiveResult(started, Shadows.shadowOf(add).getResultCode(),
                Shadows.shadowOf(add).getResultIntent());
    }

    @Test
    public void dashboardShowsTheModulesAlsoFromTheSavedSessionAndPassesTheSchool() {
        Intent holiday = tap("Holiday", SchoolHolidayListActivity.class);
        assertEquals("1", holiday.getStringExtra("loginSchoolid"));

        // The login screen is opened again with only the splash flag while an account is saved. It
        // must go straight to the dashboard without any credentials being typed.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AppLoginActivity.class);
        i.putExtra("isComeFrommSplash", true);
        AppLoginActivity again = start(AppLoginActivity.class, i);
        PrincipleDashboradActivity dash = start(PrincipleDashboradActivity.class, next(again, PrincipleDashboradActivity.class));
        GridView grid = dash.findViewById(R.id.grid_menu_module);
        String[] tiles = {"Circulars", "Leave", "Instructions", "Teachers' attendance", "Gallery",
                "Institute directory", "Holiday", "Calendar", "Event videos"};
        assertEquals(tiles.length, grid.getAdapter().getCount());
        for (String tile : tiles) {
            assertTrue(shows(grid, tile));
        }
        // The dashboard opened from the saved session carries the same school id as the one opened
        // after signing in.
        assertEquals("1", dash.getIntent().getStringExtra("loginSchoolid"));
    }

    @Test
    public void circularIsAddedListedOpenedAndDeletedWithALongPress() {
        PrincipleCircularListActivity list = start(PrincipleCircularListActivity.class,
                tap("Circulars", PrincipleCircularListActivity.class));
        ListView rows = list.findViewById(R.id.lst_Cir);
        assertTrue(shows(rows, "Meeting for upcoming new semester"));

        tap(list.findViewById(R.id.btn_Cir_add));
        Intent addIntent = next(list, PrincipleAddCircularActivity.class);
        PrincipleAddCircularActivity add = start(PrincipleAddCircularActivity.class, addIntent);
        ((EditText) add.findViewById(R.id.edt_admin_cir_title)).setText("Sports day moved");
        ((EditText) add.findViewById(R.id.edt_admin_cir_desc)).setText("Now on Friday");
        tap(add.findViewById(R.id.edt_admin_cir_date));   // one tap opens the picker
        // Pressing the picker's positive button fills the date field, which the upload needs along
        // with the title and description.
        tap(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        tap(add.findViewById(R.id.btn_admin_cir_upload));
        returnResult(list, add, addIntent);
        // The list shows the seeded circular plus the new one. The new one is asserted at row 0.
        waitUntil(() -> rows.getChildCount() == 2);
        assertTrue(shows(rows.getChildAt(0), "Sports day moved"));

        tapRow(rows, "Sports day moved");
        PrincipleCircularListDeatilsActivity details = start(PrincipleCircularListDeatilsActivity.class,
                next(list, PrincipleCircularListDeatilsActivity.class));
        assertTrue(shows(details, "Sports day moved"));
        assertTrue(shows(details, "Now on Friday"));

        // A long press on the first row opens a confirmation dialog, and its positive text
        // confirms the deletion.
        longTap(rows.getChildAt(0));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.txt_positive));
        // The row count is checked right after the confirming tap, with no wait.
        assertEquals(1, rows.getAdapter().getCount());
        assertFalse(shows(rows, "Sports day moved"));
        // With one circular left, the empty-list message must stay hidden.
        assertFalse(shows(list, "No data found"));

        // With the last one removed, the screen says there is none.
        longTap(rows.getChildAt(0));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_positive));
        assertTrue(shows(list, "No data found"));
    }

    /** The list on the leave page of the status. */
    private static ListView leavePage(PrincipleLeaveTabActivity tabs, int status) {
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            // Each pager page keeps the string resource id of its tab title as the "status"
            // argument. Pages whose view is not created yet are skipped.
            if (f.getArguments().getInt("status") == status && f.getView() != null) {
                return f.getView().findViewById(R.id.lst_leave);
            }
        }
        throw new AssertionError("no page");
    }

    @Test
    public void leaveDecisionActsOnTheRequestShownWhichMovesToItsTab() {
        // The controller is kept so the tab screen can be paused and stopped while the details
        // screen runs, then brought back as when the user returns to it.
        ActivityController<PrincipleLeaveTabActivity> screen = Robolectric.buildActivity(PrincipleLeaveTabActivity.class,
                tap("Leave", PrincipleLeaveTabActivity.class)).setup();
        PrincipleLeaveTabActivity tabs = screen.get();
        // Lucy's request is from class 1, Sam's from class 2: the principal sees all the school's.
        String[][] decided = {{"Lucy Hale", "2", "1"}, {"Sam Reed", "3", "2"}};
        int[] buttons = {R.id.txt_adminl_approve, R.id.txt_adminl_reject};
        int[] pages = {R.string.str_leave_satus_approve, R.string.str_reject_leave_tab};
        for (int d = 0; d < 2; d++) {
            final String name = decided[d][0];
            final int page = pages[d];
            tapTab(tabs, R.id.tab_te_leave, 0);
            ListView pending = leavePage(tabs, R.string.str_peanding_leave_tab);
            waitUntil(() -> shows(pending, name));
            // The roll-number label must sit beside or right under its value on the pending page.
            beside(tabs, R.id.txt_te_id_title, "Roll number", R.id.txt_te_id);
            tapRow(pending, name);
            PrincipleLeaveDeatilsActionActivity details = start(PrincipleLeaveDeatilsActionActivity.class,
                    next(tabs, PrincipleLeaveDeatilsActionActivity.class));
            // Stopping the tab screen here makes the restart below run its restart, start and
            // resume callbacks, as a real return would.
            screen.pause().stop();
            assertTrue(shows(details, name));
            beside(details, R.id.txt_stname, "Student", R.id.txt_adminl_stuname);
            tap(details.findViewById(buttons[d]));
            waitUntil(details::isFinishing);
            assertEquals(decided[d][2], SERVER.find("leaves", "leave_id", decided[d][1]).get("is_approved").getAsString());

            screen.restart().start().resume();
            // Tab d + 1 is the page of the decision just made: tab 1 for approve, tab 2 for
            // reject.
            tapTab(tabs, R.id.tab_te_leave, d + 1);
            waitUntil(() -> shows(leavePage(tabs, page), name));
            tapTab(tabs, R.id.tab_te_leave, 0);
            // settle waits until every request the app sent has been answered, so the pending
            // page's contents are final before the request's absence there is checked.
            settle();
            waitUntil(() -> !shows(leavePage(tabs, R.string.str_peanding_leave_tab), name));
        }
        // After both rounds, the first request still holds its approval, so the later rejection
        // changed only its own request.
        assertEquals("1", SERVER.find("leaves", "leave_id", "2").get("is_approved").getAsString());
    }

    @Test
    public void instructionIsWrittenForAPickedTeacherAndListed() {
        PrincipleInstructionListActivity list = start(PrincipleInstructionListActivity.class,
                tap("Instructions", PrincipleInstructionListActivity.class));
        ListView rows = list.findViewById(R.id.lst_instruction);
        tap(list.findViewById(R.id.btn_instruction_add));
        Intent addIntent = next(list, PrincipleAddInstructionsforTeacherActivity.class);
        PrincipleAddInstructionsforTeacherActivity add = start(PrincipleAddInstructionsforTeacherActivity.class, addIntent);

        // Tapping the teacher field opens a dialog listing the teachers. Tapping a row puts that
        // name into the field.
        tap(add.findViewById(R.id.txt_teacher_selection));
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.lst_rollnolist_data), "Meena Joshi");
        assertEquals("Meena Joshi", ((TextView) add.findViewById(R.id.txt_teacher_selection)).getText().toString());
        ((EditText) add.findViewById(R.id.txt_instruction_msg)).setText("Lab inspection on Monday");
        tap(add.findViewById(R.id.btn_instruction_save));
        returnResult(list, add, addIntent);

        // The new instruction reaches the list only after the result is handed back, so the test
        // waits for rows to appear.
        waitUntil(() -> rows.getChildCount() > 0);
        assertTrue(shows(rows.getChildAt(0), "Meena Joshi"));
        assertTrue(shows(rows.getChildAt(0), "Lab inspection on Monday"));
    }

    @Test
    public void teachersAttendanceListOpensATeachersAttendance() {
        PrincipleTeacherAttendenceListActivity list = start(PrincipleTeacherAttendenceListActivity.class,
                tap("Teachers' attendance", PrincipleTeacherAttendenceListActivity.class));
        RecyclerView teachers = list.findViewById(R.id.lst_teacher);
        // The teacher list is a RecyclerView, so tapRow scrolls it with scrollToPosition until the
        // name's row is laid out.
        tapRow(teachers, "Meena Joshi");
        PrincipleTeaherAttendenceshowActivity show = start(PrincipleTeaherAttendenceshowActivity.class,
                next(list, PrincipleTeaherAttendenceshowActivity.class));
        assertTrue(shows(show, "Meena Joshi"));
        assertTrue(shows(show, "Working days : 22"));
    }
}
