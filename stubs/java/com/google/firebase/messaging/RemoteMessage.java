// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging),
// which no reachable registry serves. Only what MyFirebaseMessagingService calls: the data payload
// and the notification payload. Built from a data map, so it never has a notification payload.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {

    /** The notification payload of a message; a data-only message has none. */
    public static class Notification {
    }

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }

    /** Always null: messages built here carry data only. */
    public Notification getNotification() {
        return null;
    }
}
