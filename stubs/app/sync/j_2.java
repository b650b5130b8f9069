// Stand-in for a data-store record helper renamed by the shrinker, reached only from the library
// branch app.sync.ChainFunction kind 0: the keys of the last endpoint (d) and of the count (c), the
// stored record of an endpoint (c(prefs, endpoint), whose a is its host) and its removal (d).
package app.sync;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.b_2;

public class j_2 {
    public static final Preferences.Key<String> d = PreferencesKeys.stringKey("last_endpoint");
    public static final Preferences.Key<Long> c = PreferencesKeys.longKey("endpoint_count");

    public Record c(b_2 prefs, String endpoint) { return null; }

    public void d(b_2 prefs, String endpoint) {}

    public static class Record {
        public String a;
    }
}
