/*
 * Covers app start-up. The splash clears the icon badge and opens the login screen after three
 * seconds. A relaunch with a saved session goes on from the login screen to the dashboard of the
 * student, teacher or principal account last signed in, without asking again. Accounts are added
 * through each dashboard's drawer, and each new sign-in becomes the session the next relaunch
 * uses. actAsLauncher and launcherBadge are shared with other tests: the first registers a
 * receiver for the badge broadcast, and the second reads back the last count sent to it.
 */
package com.minofen;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import com.minofen.activity.AppAddAcountActivity;
import com.minofen.activity.AppLoginActivity;
import com.minofen.activity.PrincipleDashboradActivity;
import com.minofen.activity.StudentsModuleListActivity;
import com.minofen.activity.TeacherModuleListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends JobTest {

    @Test
    public void splashClearsBadgeThenOpensLoginAfterThreeSeconds() {
        // The launcher receiver must exist before the splash starts, so the badge reset it sends
        // has a receiver to reach.
        actAsLauncher();
        // A count of 4 is stored first, so the test can tell that the splash reset it to 0 in the
        // preferences and sent 0 to the launcher.
        RuntimeEnvironment.getApplication().getSharedPreferences("Edinivnotifi", 0).edit().putInt("bageCount", 4).commit();

        AppSplashScreenActivity splash = Robolectric.setupActivity(AppSplashScreenActivity.class);
        SharedPreferences prefs = splash.getSharedPreferences("Edinivnotifi", 0);
        assertEquals(0, prefs.getInt("bageCount", -1));
        assertEquals(0, launcherBadge());

        // At 2900 ms nothing has started yet; another 200 ms crosses the 3000 ms mark and the
        // login screen starts.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(Shadows.shadowOf(splash).peekNextStartedActivity());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent login = next(splash, AppLoginActivity.class);
        assertEquals(true, login.getBooleanExtra("isComeFrommSplash", false));
        AppLoginActivity screen = start(AppLoginActivity.class, login);
        // With no saved session, the login screen starts nothing by itself and shows the email
        // field.
        assertNull(Shadows.shadowOf(screen).peekNextStartedActivity());
        assertTrue(screen.findViewById(R.id.edt_login_uemaid).isShown());
    }

    @Test
    public void relaunchWithSavedSessionOpensThatRolesDashboardWithoutAsking() {
        Activity student = start(StudentsModuleListActivity.class,
                login("tom@school.test", "pass123", StudentsModuleListActivity.class));
        // relaunch returns the intent the login screen started on its own; it still carries
        // student_id "1".
        StudentsModuleListActivity again = start(StudentsModuleListActivity.class, relaunch(StudentsModuleListActivity.class));
        assertEquals("1", again.getIntent().getStringExtra("student_id"));
        assertTrue(LoginTest.tiles(again).contains("Home Work"));

        Activity teacher = addAccount(student, "robert@school.test", TeacherModuleListActivity.class);
        TeacherModuleListActivity t = start(TeacherModuleListActivity.class, relaunch(TeacherModuleListActivity.class));
        assertEquals("1", t.getIntent().getStringExtra("teacher_id"));
        assertTrue(LoginTest.tiles(t).contains("Students' leave"));

        addAccount(teacher, "principal@school.test", PrincipleDashboradActivity.class);
        PrincipleDashboradActivity p = start(PrincipleDashboradActivity.class, relaunch(PrincipleDashboradActivity.class));
        // The principal's dashboard has 9 tiles.
        assertEquals(9, LoginTest.tiles(p).size());
    }

    /** Launches the app again: the splash, then the login screen, which goes on by itself. */
    private static Intent relaunch(Class<? extends Activity> dashboard) {
        AppSplashScreenActivity splash = Robolectric.setupActivity(AppSplashScreenActivity.class);
        // 3000 ms is the splash delay; the first test shows that nothing starts at 2900 ms.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        AppLoginActivity login = start(AppLoginActivity.class, next(splash, AppLoginActivity.class));
        // With a saved session, the login screen starts the dashboard without the form being
        // filled, so next can collect that intent directly.
        return next(login, dashboard);
    }

    /** From the dashboard's drawer: saved accounts, "add", sign in; returns the new dashboard. */
    private static <T extends Activity> T addAccount(Activity dashboard, String email, Class<T> type) {
        drawer(dashboard, "Add account");
        // The drawer's "Add account" opens the saved-accounts screen, and its add button leads to
        // a blank login screen.
        AppAddAcountActivity accounts = start(AppAddAcountActivity.class, next(dashboard, AppAddAcountActivity.class));
        tap(accounts.findViewById(R.id.btn_add_account));
        AppLoginActivity login = start(AppLoginActivity.class, next(accounts, AppLoginActivity.class));
        ((EditText) login.findViewById(R.id.edt_login_uemaid)).setText(email);
        ((EditText) login.findViewById(R.id.edt_login_upassword)).setText("pass123");
        tap(login.findViewById(R.id.btn_login_signin));
        // The login screen starts the dashboard that matches the new account's role, and that
        // dashboard is built and returned for the next step.
        return start(type, next(login, type));
    }

    /** Installs a home screen that takes badge counts, as the phone's launcher does. */
    static void actAsLauncher() {
        // No class of this name is ever loaded; only the package manager's record of a receiver
        // with the badge-count filter is added.
        ComponentName receiver = new ComponentName("com.example.launcher", "com.example.launcher.BadgeReceiver");
        org.robolectric.shadows.ShadowPackageManager pm =
                Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The receiver has to be registered before a filter can be attached to it.
        pm.addReceiverIfNotPresent(receiver);
        pm.addIntentFilterForReceiver(receiver, new IntentFilter("android.intent.action.BADGE_COUNT_UPDATE"));
    }

    /** The count the launcher was last told to show on the app's icon, or -1 if none. */
    static int launcherBadge() {
        // getBroadcastIntents holds every broadcast sent during the test. The loop keeps the last
        // badge count, so a 4 followed by a 0 yields 0.
        List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        int count = -1;
        for (Intent i : sent) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())) {
                count = i.getIntExtra("badge_count", -1);
            }
        }
        return count;
    }
}
