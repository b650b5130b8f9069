package u4;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * Stand-in for the Facebook SDK's app event queue as the shrinker renamed it (reached only from
 * DispatchTask kind 9): the pending events by access-token pair, the flush executor and task.
 */
public final class h_2 {
    public static final Store a_3 = new Store();
    public static final ScheduledExecutorService b = Executors.newSingleThreadScheduledExecutor();
    public static volatile ScheduledFuture<?> c;
    public static final Runnable d = () -> d(n_2.TIMER);

    private h_2() {
    }

    public static void d(n_2 reason) {
        c = null;
    }

    /** The pending events by access-token pair. */
    public static final class Store {
        private final Map<b_2, Bucket> buckets = new HashMap<>();

        public synchronized Bucket d(b_2 accessTokenAppId) {
            Bucket bucket = buckets.get(accessTokenAppId);
            if (bucket == null) {
                bucket = new Bucket();
                buckets.put(accessTokenAppId, bucket);
            }
            return bucket;
        }

        public synchronized int c() {
            int count = 0;
            for (Bucket bucket : buckets.values()) {
                count += bucket.events.size();
            }
            return count;
        }
    }

    /** One pair's events. */
    public static final class Bucket {
        final java.util.List<e_2> events = new java.util.ArrayList<>();

        public synchronized void a(e_2 event) {
            events.add(event);
        }
    }
}
