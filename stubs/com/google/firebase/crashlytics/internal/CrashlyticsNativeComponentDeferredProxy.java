// Stand-in for a Firebase Crashlytics inside (Crashlytics is not served here), reached only from the
// merged callback androidx.privacysandbox.ads.adservices.java.internal.a_2; the native component proxy.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public class CrashlyticsNativeComponentDeferredProxy {
    public static void b(CrashlyticsNativeComponentDeferredProxy proxy, Provider<?> provider) {}
}
