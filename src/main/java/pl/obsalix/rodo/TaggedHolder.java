package pl.obsalix.rodo;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** This install's id for the consent service: made once, then kept in the consent SDK's preferences. */
public final class TaggedHolder {
    private static TaggedHolder instance;
    public final String id;

    private TaggedHolder(String id) {
        this.id = id;
    }

    public static synchronized TaggedHolder getInstance(Context context) {
        if (instance == null) {
            SharedPreferences preferences = RodoConnector.preferences(context);
            String id = preferences.getString("unique_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                preferences.edit().putString("unique_id", id).apply();
            }
            instance = new TaggedHolder(id);
        }
        return instance;
    }
}
