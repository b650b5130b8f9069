package t6;

import java.util.concurrent.ExecutorService;

/**
 * Stand-in for ExoPlayer's audio track releaser statics as the shrinker renamed them (reached only
 * from DispatchTask kind 8): lock, pending count and executor.
 */
public final class y_2 {
    public static final Object g0 = new Object();
    public static int i0;
    public static ExecutorService h0;

    private y_2() {
    }
}
