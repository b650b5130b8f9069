package q8;

/**
 * Stand-in for ExoPlayer's internal player listener as the shrinker renamed it (reached only from
 * DispatchTask kinds 2, 3 and 7): the player internals it reaches through b.c.
 */
public final class q_2 {
    public final Owner b = new Owner();

    public static final class Owner {
        public final Internals c = new Internals();
    }

    /** The player internals: the last metadata (x0), its listeners (B) and analytics (H). */
    public static final class Internals {
        public Object x0;
        public final Listeners B = new Listeners();
        public final Analytics H = new Analytics();
    }

    public static final class Listeners {
        public void f(int eventFlag, Object event) {
        }
    }

    /** The analytics collector: its media-period queue (s) and event sending. */
    public static final class Analytics {
        public final Queue s = new Queue();

        public Object Q(Object mediaPeriodId) {
            return null;
        }

        public void T(Object eventTime, int eventId, Object event) {
        }
    }

    public static final class Queue {
        public Object e;
    }
}
