package pl.obsalix.rodo;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/** Where the consent board keeps what it was shown and what was consented to. */
public final class ConsentStorage {
    public final SharedPreferences preferences;

    public ConsentStorage(Context context) {
        preferences = RodoConnector.preferences(context);
    }

    /** The consents given so far, as the traffic events name them. */
    public ArrayList<String> obtainActiveConsents() {
        ArrayList<String> active = new ArrayList<>();
        for (ConsentType type : ConsentType.values()) {
            if (preferences.getBoolean(type.getPrefName(), false)) active.add(type.getIwaEc3());
        }
        return active;
    }
}
