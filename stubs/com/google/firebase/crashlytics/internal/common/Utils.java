// Stand-in for a Firebase Crashlytics inside (Crashlytics is not served here), reached only from the
// merged callback androidx.privacysandbox.ads.adservices.java.internal.a_2; releases a latch when a task completes.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.CountDownLatch;

public class Utils {
    public static Object a(CountDownLatch latch, Task<?> task) {
        latch.countDown();
        return null;
    }
}
