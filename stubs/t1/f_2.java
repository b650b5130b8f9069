// Stand-in for androidx.navigation's FragmentNavigator insides renamed by the shrinker, reached only
// from the merged observer ads.LifecycleEventHandler kind 4: the navigator's state (b()), its back
// stack entries (f.c.I(), each with its id u) and the completion of an entry's transition (c(entry)).
package t1;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    private final State state = new State();

    public static boolean n() { return false; }

    public State b() { return state; }

    public static class Entry {
        public String u;
    }

    public static class State {
        public final Flow f = new Flow();

        public void c(Entry entry) { f.c.entries.remove(entry); }
    }

    public static class Flow {
        public final Entries c = new Entries();
    }

    public static class Entries {
        final List<Entry> entries = new ArrayList<>();

        public List<Entry> I() { return entries; }
    }
}
