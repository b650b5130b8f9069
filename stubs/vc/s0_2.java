// Stand-in for a Firebase In-App Messaging inside renamed by the shrinker (the test-device helper);
// only the members the app's merged callbacks touch.
package vc;

import java.util.HashMap;
import java.util.Map;

public class s0_2 {
    public final Flags a = new Flags();
    public boolean b;
    public boolean c = true;
    public int d;

    public static class Flags {
        public final Map<String, Boolean> values = new HashMap<>();

        public void a(String name, boolean value) { values.put(name, value); }
    }
}
