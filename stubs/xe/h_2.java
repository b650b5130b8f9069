package xe;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for the YouTube player's JavaScript bridge as the shrinker renamed it (reached only from
 * DispatchTask kinds 22-26): the web view with its player listeners.
 */
public class h_2 {
    public final Player a = new Player();

    public static class Player {
        private final ArrayList<Listener> listeners = new ArrayList<>();

        public Collection<Listener> getListeners() {
            return listeners;
        }

        public Object getInstance() {
            return this;
        }
    }

    /** A player listener: error (e), quality (b) and rate (d) changes. */
    public interface Listener {
        void e(Object player, String error);

        void b(Object player, c_2 quality);

        void d(Object player, d_2 rate);
    }
}
