// Stand-in for a Firebase Crashlytics inside (Crashlytics is not served here), reached only from the
// merged callback androidx.privacysandbox.ads.adservices.java.internal.a_2; the session report sender.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

public class SessionReportingCoordinator {
    public static Object b(SessionReportingCoordinator coordinator, Task<?> task) { return task.isSuccessful(); }
}
