package x7;

/**
 * Stand-in for an ExoPlayer manifest callback the shrinker renamed (reached only from DispatchTask
 * kind 21): released flag (b) and the media source holder (c).
 */
public class g_2 {
    public boolean b;
    public final Holder c = new Holder();

    /** Keeps the manifest (v) and the per-period outputs (w). */
    public static class Holder {
        public b_2 v;
        public e_2[][] w;

        public void x() {
        }

        public void y() {
        }
    }
}
