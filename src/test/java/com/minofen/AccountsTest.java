/*
 * Drives the saved-accounts screen through its UI under Robolectric. The tests sign in as a
 * student, add a teacher and a principal through the add-account login, switch accounts by tapping
 * rows, and log accounts out through a confirmation dialog. The checks cover the list's rows and
 * their order, the dashboard each account lands on, the local login table, the session status
 * preference, and the push id the server keeps for each account.
 */
package com.minofen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.minofen.activity.AppAddAcountActivity;
import com.minofen.activity.AppLoginActivity;
import com.minofen.activity.PrincipleDashboradActivity;
import com.minofen.activity.StudentsModuleListActivity;
import com.minofen.activity.TeacherModuleListActivity;
import com.minofen.helper.MyDbSource;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AccountsTest extends JobTest {

    @Test
    public void addedAccountJoinsTheListAndTappingAnotherLogsItIn() {
        Activity student = start(StudentsModuleListActivity.class,
                login("tom@school.test", "pass123", StudentsModuleListActivity.class));
        AppAddAcountActivity accounts = accounts(student);
        assertEquals(List.of("tom@school.test"), emails(accounts));

        tap(accounts.findViewById(R.id.btn_add_account));
        Intent add = next(accounts, AppLoginActivity.class);
        // The defaults passed are the opposite of the expected values, so each assertion fails
        // when the extra is missing.
        assertFalse(add.getBooleanExtra("isComeFrommSplash", true));
        assertTrue(add.getBooleanExtra("isAddbtn", false));
        AppLoginActivity login = start(AppLoginActivity.class, add);
        ((EditText) login.findViewById(R.id.edt_login_uemaid)).setText("robert@school.test");
        ((EditText) login.findViewById(R.id.edt_login_upassword)).setText("pass123");
        tap(login.findViewById(R.id.btn_login_signin));
        // Only the teacher's dashboard is started, and the principal then signs in from the same
        // login screen object.
        Activity teacher = start(TeacherModuleListActivity.class, next(login, TeacherModuleListActivity.class));
        // Back on the same login screen, the principal signs in there too.
        ((EditText) login.findViewById(R.id.edt_login_uemaid)).setText("principal@school.test");
        tap(login.findViewById(R.id.btn_login_signin));
        // The principal's dashboard intent is taken but never started, so the teacher's dashboard
        // is the one used to reopen the list.
        next(login, PrincipleDashboradActivity.class);

        accounts = accounts(teacher);
        // The three accounts are expected in sign-in order, oldest first.
        assertEquals(List.of("tom@school.test", "robert@school.test", "principal@school.test"), emails(accounts));
        tapAccount(accounts, "robert@school.test");
        // Tapping the teacher's row must launch the teacher dashboard, even though the teacher's
        // dashboard is not the screen the list was reopened from.
        next(accounts, TeacherModuleListActivity.class);
        tapAccount(accounts, "tom@school.test");
        StudentsModuleListActivity again = start(StudentsModuleListActivity.class, next(accounts, StudentsModuleListActivity.class));
        // Switching back to the student is judged by what the new dashboard gets and shows:
        // student_id "1", a "Home Work" tile, the student-login toast, and status "1" in the
        // session preferences.
        assertEquals("1", again.getIntent().getStringExtra("student_id"));
        assertTrue(LoginTest.tiles(again).contains("Home Work"));
        assertEquals(accounts.getString(R.string.str_login_student), ShadowToast.getTextOfLatestToast());
        assertEquals("1", new com.minofen.connection.SessionManager().getPreferences(accounts, "status"));

        // Reopening from the new dashboard shows the same three rows, so switching neither adds
        // nor drops accounts.
        accounts = accounts(again);
        assertEquals(List.of("tom@school.test", "robert@school.test", "principal@school.test"), emails(accounts));

        // The account signed in again keeps this device's id, so its logout stops the pushes here.
        logOut(accounts, "tom@school.test");
        waitUntil(() -> ShadowToast.showedToast("Logout successfully"));
        // The logout toast is awaited before the server record is read.
        assertEquals("", SERVER.find("students", "student_email", "tom@school.test").get("gcm_id").getAsString());
    }

    @Test
    public void loggingOutSwitchesToTheNewestRemainingAccountThenBackToLogin() {
        Activity dashboard = start(StudentsModuleListActivity.class,
                login("tom@school.test", "pass123", StudentsModuleListActivity.class));
        dashboard = add(dashboard, "robert@school.test", TeacherModuleListActivity.class);
        dashboard = add(dashboard, "principal@school.test", PrincipleDashboradActivity.class);
        JsonObject principal = SERVER.find("principals", "principal_username", "principal@school.test");
        // The principal's server record starts with a non-empty push id, so the later wait can see
        // it cleared.
        assertEquals("local-no-push", principal.get("gcm_id").getAsString());

        AppAddAcountActivity accounts = accounts(dashboard);
        logOut(accounts, "principal@school.test");
        // Removing the newest account switches to the teacher, the newest one left.
        Activity teacher = start(TeacherModuleListActivity.class, switched(accounts, TeacherModuleListActivity.class));
        // Two of the three rows remain in the local login table.
        assertEquals(2, MyDbSource.getQueryResult("SELECT * FROM login").getCount());
        assertEquals(List.of(), emails(accounts));   // the list left behind is emptied on screen too
        waitUntil(() -> "".equals(principal.get("gcm_id").getAsString()));

        accounts = accounts(teacher);
        logOut(accounts, "robert@school.test");
        // Removing the teacher falls back to the student, the only account left.
        Activity student = start(StudentsModuleListActivity.class, switched(accounts, StudentsModuleListActivity.class));
        settle();   // the dashboard's re-check of the account has answered

        accounts = accounts(student);
        assertEquals(List.of("tom@school.test"), emails(accounts));
        logOut(accounts, "tom@school.test");
        // Removing the last account must lead to the login screen and a reloaded accounts screen,
        // empty the login table and status, and finish this accounts screen.
        Intent toLogin = next(accounts, AppLoginActivity.class);
        next(accounts, AppAddAcountActivity.class);
        assertFalse(toLogin.getBooleanExtra("isComeFrommSplash", true));
        assertEquals(0, MyDbSource.getQueryResult("SELECT * FROM login").getCount());
        assertEquals("", new com.minofen.connection.SessionManager().getPreferences(accounts, "status"));
        assertTrue(accounts.isFinishing());
    }

    /** Opens the saved accounts from the dashboard's drawer. */
    private static AppAddAcountActivity accounts(Activity dashboard) {
        drawer(dashboard, "Add account");
        return start(AppAddAcountActivity.class, next(dashboard, AppAddAcountActivity.class));
    }

    /** After a logout: the dashboard of the account switched to, then the reloaded list. */
    private static Intent switched(AppAddAcountActivity accounts, Class<? extends Activity> dashboard) {
        // The switch after a logout can arrive later, so this waits until the next started
        // activity is the expected dashboard; its intent must then come before the reloaded
        // accounts screen.
        waitUntil(() -> Shadows.shadowOf(accounts).peekNextStartedActivity().getComponent().getClassName()
                .equals(dashboard.getName()));
        Intent i = next(accounts, dashboard);
        next(accounts, AppAddAcountActivity.class);
        return i;
    }

    /**
     * Signs one more account in through the add button with the shared password, and returns the
     * dashboard it lands on as the caller's type.
     */
    private static <T extends Activity> T add(Activity dashboard, String email, Class<T> type) {
        AppAddAcountActivity accounts = accounts(dashboard);
        tap(accounts.findViewById(R.id.btn_add_account));
        AppLoginActivity login = start(AppLoginActivity.class, next(accounts, AppLoginActivity.class));
        ((EditText) login.findViewById(R.id.edt_login_uemaid)).setText(email);
        ((EditText) login.findViewById(R.id.edt_login_upassword)).setText("pass123");
        tap(login.findViewById(R.id.btn_login_signin));
        return start(type, next(login, type));
    }

    private static List<String> emails(AppAddAcountActivity accounts) {
        ListView list = accounts.findViewById(R.id.lst_account);
        // Pending main-thread work runs first so rows just added or removed are seen;
        // getChildCount counts the rows laid out on screen, not the adapter's items.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        List<String> emails = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            emails.add(((TextView) row.findViewById(R.id.txt_user_emailid)).getText().toString());
        }
        return emails;
    }

    private static View row(AppAddAcountActivity accounts, String email) {
        ListView list = accounts.findViewById(R.id.lst_account);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txt_user_emailid)).getText().toString().equals(email)) {
                return row;
            }
        }
        // The test fails here instead of returning null when no row shows that email.
        throw new AssertionError("no saved account " + email);
    }

    private static void tapAccount(AppAddAcountActivity accounts, String email) {
        // The liner_login part of a row switches account, while txt_logout in logOut starts
        // removal.
        tap(row(accounts, email).findViewById(R.id.liner_login));
    }

    private static void logOut(AppAddAcountActivity accounts, String email) {
        tap(row(accounts, email).findViewById(R.id.txt_logout));
        // The dialog must be the remove-account confirmation before its positive button is tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(accounts.getString(R.string.str_remove_account),
                ((TextView) dialog.findViewById(R.id.txt_alter_title)).getText().toString());
        tap(dialog.findViewById(R.id.txt_positive));
    }
}
