package app.support;

import app.enums.EnumEntriesList;
import app.transition.EnumEntries;

/**
 * Entries list built once from values().
 */
public enum PlayServicesMode {
    FULL,
    GMS;

    public static final Companion Companion = new Companion();
    private static final EnumEntriesList $ENTRIES = EnumEntries.entriesOf(values());
}
