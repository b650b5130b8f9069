package vc;

import java.util.List;

/**
 * Stand-in for Firebase In-App Messaging's headless experiment updater as the shrinker renamed it
 * (reached only from DispatchTask kind 14): the A/B testing client it reports to.
 */
public final class a_2 {
    public final AbTesting a = new AbTesting();

    /** The A/B testing client (firebase-abt is not served): keeps the active experiments. */
    public static final class AbTesting {
        public final java.util.ArrayList<Object> active = new java.util.ArrayList<>();

        public void d() {
        }

        public void a(List<?> experiments) {
            active.clear();
            active.addAll(experiments);
        }
    }
}
