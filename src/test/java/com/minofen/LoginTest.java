package com.minofen;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.minofen.activity.AppLoginActivity;
import com.minofen.activity.PrincipleDashboradActivity;
import com.minofen.activity.StudentsModuleListActivity;
import com.minofen.activity.TeacherModuleListActivity;
import com.minofen.helper.MyDbSource;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends JobTest {

    @Test
    public void emptyEmailOrPasswordShowsTheFieldsErrorAndSendsNothing() {
        AppLoginActivity login = openLogin();
        EditText email = login.findViewById(R.id.edt_login_uemaid);
        EditText pwd = login.findViewById(R.id.edt_login_upassword);
        // With both fields empty only the e-mail gets an error, so the e-mail is checked first and
        // the password is not checked until the e-mail is filled.
        tap(login.findViewById(R.id.btn_login_signin));
        assertEquals("Please enter your e-mail", String.valueOf(email.getError()));
        assertNull(pwd.getError());
        pwd.onEditorAction(EditorInfo.IME_ACTION_DONE);   // the keyboard's Done

        email.setText("tom@school.test");
        tap(login.findViewById(R.id.btn_login_signin));
        assertEquals("Please enter your password", String.valueOf(pwd.getError()));
        pwd.onEditorAction(EditorInfo.IME_ACTION_DONE);

        // Nothing sent: no progress shown, no dialog, no screen opened.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Robolectric forgets dialogs between tests, so a null latest dialog means this test's
        // taps created none, not even a progress dialog.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(Shadows.shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsInvalidCredentials() {
        AppLoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.edt_login_uemaid)).setText("tom@school.test");
        ((EditText) login.findViewById(R.id.edt_login_upassword)).setText("wrong");
        tap(login.findViewById(R.id.btn_login_signin));
        String invalid = login.getString(R.string.str_invalid_credentials);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && invalid.equals(String.valueOf(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(Shadows.shadowOf(login).peekNextStartedActivity());
        // An empty login table shows that a refused sign-in stores no account.
        assertEquals(0, MyDbSource.getQueryResult("SELECT * FROM login").getCount());
    }

    @Test
    public void studentLandsOnStudentDashboardAndIsSaved() {
        // login only checks which class the sign-in started; the dashboard runs only when the test
        // starts that intent itself.
        StudentsModuleListActivity student = start(StudentsModuleListActivity.class,
                login("tom@school.test", "pass123", StudentsModuleListActivity.class));
        List<String> tiles = tiles(student);
        assertTrue(tiles.toString(), tiles.contains("Home Work") && tiles.contains("Leave Request"));
        // A teacher-only tile being absent shows the student got the student's module set, not a
        // shared one.
        assertFalse(tiles.contains("Students' leave"));
        assertSaved("tom@school.test", "student");
    }

    @Test
    public void teacherLandsOnTeacherDashboardAndIsSaved() {
        TeacherModuleListActivity teacher = start(TeacherModuleListActivity.class,
                login("robert@school.test", "pass123", TeacherModuleListActivity.class));
        List<String> tiles = tiles(teacher);
        assertTrue(tiles.toString(), tiles.contains("Students' leave") && tiles.contains("Homework & classwork"));
        assertFalse(tiles.contains("Leave Request"));
        assertSaved("robert@school.test", "teacher");
    }

    @Test
    public void principalLandsOnPrincipalDashboardAndIsSaved() {
        Intent dashboard = login("principal@school.test", "pass123", PrincipleDashboradActivity.class);
        // By the time the dashboard intent is seen, the sign-in's progress dialog must already be
        // dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());   // the sign-in's progress
        PrincipleDashboradActivity principal = start(PrincipleDashboradActivity.class, dashboard);
        List<String> tiles = tiles(principal);
        // An exact count of nine fails if any tile of another role also appears.
        assertEquals(tiles.toString(), 9, tiles.size());
        assertFalse(tiles.contains("Home Work") || tiles.contains("Students' leave"));
        assertSaved("principal@school.test", "principal");
    }

    private static AppLoginActivity openLogin() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AppLoginActivity.class);
        i.putExtra("isComeFrommSplash", true);
        i.putExtra("isAddbtn", false);
        return start(AppLoginActivity.class, i);
    }

    /** The first text of each tile on the dashboard's grid, as the user sees them scrolling down. */
    static List<String> tiles(Activity dashboard) {
        GridView grid = dashboard.findViewById(R.id.grid_menu_module);
        List<String> names = new ArrayList<>();
        // A GridView holds child views only for the cells on screen, so each position is first
        // selected to scroll it into view. The looper then runs the layout.
        for (int pos = 0; pos < grid.getAdapter().getCount(); pos++) {
            grid.setSelection(pos);
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            // The child index is the position minus the first visible position. For example,
            // position 7 with position 3 first on screen is child 4.
            names.add(firstText(grid.getChildAt(pos - grid.getFirstVisiblePosition())));
        }
        return names;
    }

    private static String firstText(View v) {
        // Empty text views are skipped and the tree is searched depth-first. The result is null
        // when a tile shows no text at all.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            return ((TextView) v).getText().toString();
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                String s = firstText(g.getChildAt(i));
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    private static void assertSaved(String email, String userType) {
        Cursor c = MyDbSource.getQueryResult("SELECT user_type FROM login WHERE user_emailid = '" + email + "'");
        // A count of exactly one means the signed-in account was stored once under that e-mail.
        assertEquals(1, c.getCount());
        // A cursor starts before its first row, so it must be moved there before getString can
        // read the column.
        c.moveToFirst();
        assertEquals(userType, c.getString(0));
    }
}
