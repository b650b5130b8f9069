// Stand-in for a Firebase In-App Messaging inside renamed by the shrinker (the display manager that
// keeps the contextual triggers); only the members the app's merged callbacks touch.
package vc;

import java.util.Set;

public class b_2 {
    public final Triggers c = new Triggers();

    public static class Triggers {
        public Set<String> names;

        public void i(Set<String> triggers) { names = triggers; }
    }
}
