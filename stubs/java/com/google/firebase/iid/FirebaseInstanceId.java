// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid), which no reachable registry
// serves. Only what AppLoginActivity calls: getInstance().getToken(). There is no push service here,
// so the token is a fixed local value; the login request sends it as gcm_id and it is stored with
// the account row.
package com.google.firebase.iid;

public class FirebaseInstanceId {

    /** Fixed token sent as gcm_id when logging in. */
    public static final String LOCAL_TOKEN = "local-no-push";

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return LOCAL_TOKEN;
    }
}
