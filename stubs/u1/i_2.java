// Stand-in for androidx.navigation's NavController insides renamed by the shrinker, reached only from
// the merged observer ads.LifecycleEventHandler and app.sync.ChainFunction's last kind: the host's
// lifecycle state (p), its graph (c), the back stack (f, each entry's lifecycle holder w) and a
// navigation call a(destination, arguments, options, extras) that does nothing here.
package u1;

import android.os.Bundle;
import androidx.lifecycle.Lifecycle;
import java.util.ArrayList;
import java.util.List;

public class i_2 {
    public Lifecycle.State p;
    public Object c;
    public final List<Entry> f = new ArrayList<>();

    public void a(r1.w_2 destination, Bundle arguments, r1.j_2 options, List<Object> extras) {}

    public static class Entry {
        public final Listener w = new Listener();
    }

    public static class Listener {
        public final Holder a = new Holder();
        public Lifecycle.State d;

        public void b() {}
    }

    public static class Holder {
        public Lifecycle.State s;
    }
}
