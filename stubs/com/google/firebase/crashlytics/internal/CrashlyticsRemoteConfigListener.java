// Stand-in for a Firebase Crashlytics inside (Crashlytics is not served here), reached only from the
// merged callback androidx.privacysandbox.ads.adservices.java.internal.a_2; a remote config listener.
package com.google.firebase.crashlytics.internal;

public class CrashlyticsRemoteConfigListener {
}
