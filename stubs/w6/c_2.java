package w6;

import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ExoPlayer's DRM session reference as the shrinker renamed it (reached only from
 * DispatchTask kind 18): the manager (s), its flags and the acquired session (e).
 */
public class c_2 {
    public final Manager s = new Manager();
    public boolean r;
    public Object e;
    public Object c;

    /** The DRM session manager: prepare count (p), playback looper (t), references (n). */
    public static class Manager {
        public int p;
        public Looper t;
        public final List<Object> n = new ArrayList<>();

        public Object f(Looper looper, Object eventDispatcher, Object format, boolean shouldReportAcquire) {
            return null;
        }
    }
}
