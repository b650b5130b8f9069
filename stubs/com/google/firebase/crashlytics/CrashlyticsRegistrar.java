// Stand-in for a Firebase Crashlytics inside (Crashlytics is not served here), reached only from the
// merged callback androidx.privacysandbox.ads.adservices.java.internal.a_2; the component registrar, which builds no Crashlytics here.
package com.google.firebase.crashlytics;

import com.google.firebase.components.ComponentContainer;

public class CrashlyticsRegistrar {
    public static Object a(CrashlyticsRegistrar registrar, ComponentContainer container) { return null; }
}
