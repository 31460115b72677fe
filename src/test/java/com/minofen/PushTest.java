/*
 * Checks that a push message received by the app's messaging service does four things: posts a
 * notification, sends a new count to the launcher's badge, stores the circular count and updates
 * the unread count on a student dashboard that is already open. The test signs a student in first
 * so the dashboard is showing before anything arrives. It then hands the service two messages
 * built from the same data map. The second message must turn the single notification into a list
 * with the newest line first.
 */
package com.minofen;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.minofen.activity.StudentsModuleListActivity;
import com.minofen.fcmnotification.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PushTest extends JobTest {

    @Test
    public void circularMessagePostsNotificationRaisesBadgeAndTheOpenDashboardsTile() {
        // The launcher's badge receiver must be registered before any push; otherwise
        // launcherBadge finds no badge broadcast and returns -1.
        StartTest.actAsLauncher();
        StudentsModuleListActivity dashboard = start(StudentsModuleListActivity.class,
                login("tom@school.test", "pass123", StudentsModuleListActivity.class));
        // An empty string means the Circular tile's count view is hidden, so nothing is unread
        // before the push.
        assertEquals("", tileCount(dashboard, "Circular"));

        Map<String, String> data = new HashMap<>();
        data.put("type", "1");
        data.put("message", "New circular: sports day");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(data));
        // Idling the main looper runs the work the service posted there, so the badge, preference
        // and tile checks below see its effects.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = Shadows.shadowOf(nm).getNotification(0);
        assertEquals("New circular: sports day", Shadows.shadowOf(n).getContentText().toString());
        // The tap intent opens the splash with the message type and a from-notification flag,
        // rather than the circular screen itself.
        Intent tap = Shadows.shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(AppSplashScreenActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(1, tap.getIntExtra("type", 0));
        assertTrue(tap.getBooleanExtra("isFromNotification", false));

        assertEquals(1, StartTest.launcherBadge());
        // "cir" in the "Edinivnotifi" preferences holds the stored unread count for circulars; one
        // push leaves it at 1.
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("Edinivnotifi", 0).getInt("cir", 0));
        assertEquals("1", tileCount(dashboard, "Circular"));

        data.put("message", "New circular: exam dates");
        // The second message is read under notification id 0 again, so it replaced the first
        // rather than posting a second notification.
        service.onMessageReceived(new RemoteMessage(data));
        CharSequence[] lines = Shadows.shadowOf(nm).getNotification(0).extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
        // The text lines run newest first: the second message's text sits at index 0 and the first
        // message's text at index 1.
        assertEquals("New circular: exam dates", lines[0].toString());
        assertEquals("New circular: sports day", lines[1].toString());
    }

    /** The unread count shown on the tile, "" when hidden. */
    private static String tileCount(StudentsModuleListActivity dashboard, String tile) {
        // Finds the tile whose row shows that name in the dashboard grid, then takes that tile's
        // count view.
        TextView count = row(dashboard.findViewById(R.id.grid_menu_module), tile).findViewById(R.id.txt_notification_count);
        return count.isShown() ? count.getText().toString() : "";
    }
}
