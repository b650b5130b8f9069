// Stand-in for Firebase Analytics, which the registry here does not serve: events are logged,
// not sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import app.log.Logger;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public boolean collectionEnabled = true;
    public String userId;

    /**
     * The context is ignored in this stub.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /**
     * Only logged here, not uploaded as Firebase Analytics does.
     */
    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) Logger.debug("firebase event: %s %s", name, params);
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) { collectionEnabled = enabled; }

    public void setUserId(String id) { userId = id; }

    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";
    }

    public static final class Param {
        public static final String SCREEN_NAME = "screen_name";
        public static final String SCREEN_CLASS = "screen_class";
    }
}
