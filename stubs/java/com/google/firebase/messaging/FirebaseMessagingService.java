// Stand-in for Firebase Cloud Messaging's service base class (com.google.firebase:firebase-messaging),
// which no reachable registry serves. It is a plain android.app.Service, so subclasses such as
// MyFirebaseMessagingService use the ordinary Service members; nothing delivers messages here, but
// a test can build a RemoteMessage and call onMessageReceived directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** Called with each received message; does nothing unless overridden. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
