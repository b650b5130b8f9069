/*
 * Enumerates two mobile service families, HMS and GMS, with Kotlin enum entries.
 */
package app.support;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MobileServices {
    HMS,
    GMS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
