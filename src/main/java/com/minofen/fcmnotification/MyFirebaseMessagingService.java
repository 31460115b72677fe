package com.minofen.fcmnotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.minofen.R;
import com.minofen.AppSplashScreenActivity;
import com.minofen.common.ObserverID;
import com.minofen.common.Utils;
import com.minofen.connection.AppController;

import java.util.ArrayList;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Receives FCM messages, shows one combined notification, and counts unread items per category in
 * the "Edinivnotifi" preferences file.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Only read here, never changed, so the "Push" extra always carries "0".
     */
    private static int NOTIFICATION_ID = 0;
    Intent intent;
    NotificationPreferences notiprefernce;
    SharedPreferences sharedPreferences;

    /**
     * These keep their earlier values when a message lacks "message" or "type", so such a message
     * reuses the last title, type and chat ids.
     */
    String Title, chatStId, chatTeId, chatUsertype;
    Integer type;


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // If the application is in the foreground handle both data and notification messages here.
        // Also if you intend on generating your own notifications as a result of a received FCM
        // message, here is where that should be initiated. See sendNotification method below.

        if (remoteMessage.getData().size() > 0) {
            remoteMessage.getNotification();
        }

        // Title and type are refreshed only when both keys are present. "type" must be an integer
        // string, or Integer.valueOf throws NumberFormatException.
        if (remoteMessage.getData().containsKey("message") && remoteMessage.getData().containsKey("type")) {
            Title = remoteMessage.getData().get("message").toString();
            type = Integer.valueOf(remoteMessage.getData().get("type").toString());

            // Type 17 is the chat type (see the "chat" counter below) and also needs "uid" and
            // "utype".
            if (type == 17) {

                chatStId = remoteMessage.getData().get("uid").toString();
                chatUsertype = remoteMessage.getData().get("utype").toString();

            }

        }

        Utils.Log("data :,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,, " + remoteMessage.getData());
        notiprefernce = new NotificationPreferences();
        sharedPreferences = getSharedPreferences("Edinivnotifi",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Only messages with a non-empty body raise the launcher badge count.
        if (!Title.equals("")) {

                /*SharedPreferences For App count*/
            int bageCount = sharedPreferences.getInt("bageCount", 0);
            Utils.Log("onMessageReceived :,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,, " + bageCount);
            editor.putInt("bageCount", bageCount + 1);

        }
        // apply() writes to disk in the background, but the in-memory value changes at once. So
        // sendNotification reads the new "bageCount" immediately.
        editor.apply();

        sendNotification(Title, type, chatStId, chatUsertype);

        // Each type has its own counter key and observer id. Types not listed here, such as 7 or
        // 10 to 15, only raise the notification and the badge.
        if (type == 1)
        {
            int nCir = sharedPreferences.getInt("cir", 0);
            Utils.Log("onMessageReceived : " + nCir);
            editor.putInt("cir", nCir + 1);

            ((AppController) getApplication()).getObserver().setValue(ObserverID.nNotificationCir);

        } else if (type == 2 || type == 3)
        {
            int nHome = sharedPreferences.getInt("home", 0);
            editor.putInt("home", nHome + 1);

            ((AppController) getApplication()).getObserver().setValue(ObserverID.nNotificationHome);

        } else if (type == 4)
        {
            int nLeazeStu = sharedPreferences.getInt("stleave", 0);
            editor.putInt("stleave", nLeazeStu + 1);

            ((AppController) getApplication()).getObserver().setValue(ObserverID.nNotificationLeave);
        } else if (type == 5)
        {
            int nLeazeStu = sharedPreferences.getInt("teleave", 0);
            editor.putInt("teleave", nLeazeStu + 1);

            ((AppController) getApplication()).getObserver().setValue(ObserverID.getnNotificationTeLeave);
        } else if (type == 8)
        {
            // Whoever reads or resets this counter must use exactly this key string.
            int nRemarks = sharedPreferences.getInt("reamrks", 0);
            editor.putInt("reamrks", nRemarks + 1);

            ((AppController) getApplication()).getObserver().setValue(ObserverID.nNotificationRemark);
        } else if (type == 6)
        {
            int nRemarks = sharedPreferences.getInt("stresult", 0);
            editor.putInt("stresult", nRemarks + 1);

            ((AppController) getApplication()).getObserver().setValue(ObserverID.nNotificationResult);
        } else if (type == 9)
        {
            int nAttendence = sharedPreferences.getInt("attendence", 0);
            editor.putInt("attendence", nAttendence + 1);

            ((AppController) getApplication()).getObserver().setValue(ObserverID.nNotificationAttendence);
        } else if (type == 16)
        {
            int nResource = sharedPreferences.getInt("resource", 0);
            editor.putInt("resource", nResource + 1);

            ((AppController) getApplication()).getObserver().setValue(ObserverID.nNotificationResource);
        } else if (type == 17)
        {
            int nChat = sharedPreferences.getInt("chat", 0);
            editor.putInt("chat", nChat + 1);
            ((AppController) getApplication()).getObserver().setValue(ObserverID.nNotificationChat);
        }

        // Saves the per-type counter. The badge edit was already saved by the earlier apply().
        editor.apply();
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    NotificationCompat.InboxStyle notificationStyle;
    /**
     * Static, so it keeps every message body received while the process lives, newest first, and
     * shares them across service instances.
     */
    public static ArrayList<String> arrMsg = new ArrayList<>();

    /**
     * Builds the tap intent to the splash screen, carrying type, body and chat ids, then shows the
     * combined notification.
     */
    private void sendNotification(String messageBody, Integer type, String chatStId, String chatUsertype) {

        intent = new Intent(this, AppSplashScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle extras = new Bundle();
        extras.putBoolean("isFromNotification", true);
        extras.putString("Push", String.valueOf(NOTIFICATION_ID));
        extras.putInt("type", type);
        extras.putString("message", messageBody);
        extras.putString("uid", chatStId);
        extras.putString("utype", chatUsertype);

        intent.putExtras(extras);

        // Extras do not count when PendingIntents are matched. With the same target activity and
        // request code 0, every call maps to one PendingIntent identity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The content text comes from the Title field, not messageBody. The caller passes Title,
        // so both hold the same value.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(getNotificationIcon())
                .setColor(getResources().getColor(R.color.appbg))
                .setContentTitle("Karan Mehta")
                .setContentText(Title)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setPriority(Notification.PRIORITY_MAX)
                .setContentIntent(pendingIntent);


        notificationStyle = new NotificationCompat.InboxStyle();

             /*Collect lines for more then one Notification*/
        arrMsg.add(0, messageBody);
        for (int i = 0; i < arrMsg.size(); i++) {
            if (i >= 10)
            {
                notificationStyle.addLine((arrMsg.size() - i)+" more notifications");
                break;
            }
            notificationStyle.addLine(arrMsg.get(i));
        }
        notificationBuilder.setStyle(notificationStyle);
        /*for codeing more then one Notification*/

         /*Shared Prfernce for Notification Counter*/
        notiprefernce = new NotificationPreferences();
        sharedPreferences = getSharedPreferences("Edinivnotifi",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

                /*Clear On click*/
                final Notification notification = notificationBuilder.getNotification();
                notification.flags |= Notification.FLAG_AUTO_CANCEL;


        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                /*Working for App Count*/
        ShortcutBadger.applyNotification(this, notificationBuilder.build(), sharedPreferences.getInt("bageCount", 0));
        // The badge number is the "bageCount" kept by onMessageReceived.
        ShortcutBadger.applyCount(this, sharedPreferences.getInt("bageCount", 0));
        // Fixed ID 0 replaces the previous notification, so only one is ever visible. The inbox
        // lines hold the history.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());


    }


    private int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.mipmap.ic_launcher : R.mipmap.ic_launcher;
    }
}
