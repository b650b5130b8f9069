package w7;

/**
 * Stand-in for ExoPlayer's progressive media period as the shrinker renamed it (reached only from
 * DispatchTask kind 19): the seek map, duration and flags it keeps, its listener (v) and y().
 */
public class l0_2 {
    public Object G;
    public Object N;
    public long O;
    public boolean P;
    public int Q;
    public boolean U;
    public boolean K;
    public final Listener v = new Listener();

    public void y() {
    }

    /** Hears the source info: duration, seekable, live. */
    public static class Listener {
        public void t(long durationUs, boolean isSeekable, boolean isLive) {
        }
    }
}
