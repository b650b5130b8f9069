package pl.obsalix.rodo;

import android.content.Context;

/**
 * Clears what the consent SDK stored on the device: the given consents, the board's first-display
 * mark and the chosen client, so the next start asks again.
 */
public final class DataCleaner {
    private static DataCleaner instance;
    private final Context context;

    private DataCleaner(Context context) {
        this.context = context;
    }

    public static synchronized DataCleaner getInstance(Context context) {
        if (instance == null) {
            instance = new DataCleaner(context.getApplicationContext());
        }
        return instance;
    }

    public void clearData() {
        RodoManager.preferences(context).edit().clear().apply();
    }
}
