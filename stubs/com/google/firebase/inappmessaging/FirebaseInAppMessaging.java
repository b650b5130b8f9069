package com.google.firebase.inappmessaging;

import android.util.Log;

/**
 * Stand-in for Firebase In-App Messaging, which the registry does not serve: no campaigns are
 * fetched or shown; triggered events go to logcat.
 */
public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void triggerEvent(String eventName) {
        Log.d("FIAM", "triggerEvent " + eventName + ": no campaigns");
    }
}
