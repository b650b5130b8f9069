package pl.obsalix.rodo;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A holder the shrinker merged several roles into: the query SqliteDatabase takes (androidx.sqlite's
 * SupportSQLiteQuery; no app code opens that database), and, through getInstance, this install's id
 * for the consent service, made once and then kept in the consent SDK's preferences.
 */
public interface TaggedHolder {
    /** The install id this holder carries; null for a holder in another role. */
    default String getId() {
        return null;
    }

    static TaggedHolder getInstance(Context context) {
        synchronized (InstallId.class) {
            if (InstallId.instance == null) {
                SharedPreferences preferences = RodoConnector.preferences(context);
                String id = preferences.getString("unique_id", null);
                if (id == null) {
                    id = UUID.randomUUID().toString();
                    preferences.edit().putString("unique_id", id).apply();
                }
                InstallId.instance = new InstallId(id);
            }
            return InstallId.instance;
        }
    }

    /** This install's id. */
    final class InstallId implements TaggedHolder {
        private static InstallId instance;
        private final String id;

        private InstallId(String id) {
            this.id = id;
        }

        @Override
        public String getId() {
            return id;
        }
    }
}
