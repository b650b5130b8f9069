// Stand-in for Firebase Crashlytics' core (firebase-crashlytics is not served here): only the
// member app.feed.MultiTaskCallable kind 2 calls. No crash reports are collected or sent.
package com.google.firebase.crashlytics.internal.common

class CrashlyticsCore {
    companion object {
        /** The background start-up task of the core: nothing to start, no result. */
        @JvmStatic
        fun b(core: CrashlyticsCore): Any? = null
    }
}
