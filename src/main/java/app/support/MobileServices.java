package app.support;

import app.enums.EnumEntriesList;
import app.transition.EnumEntries;

public enum MobileServices {
    HMS,
    GMS;

    /**
     * Entries list built once from values().
     */
    private static final EnumEntriesList $ENTRIES = EnumEntries.entriesOf(values());
}
