/*
 * Enumerates two Play services modes, FULL and GMS, with a companion object and Kotlin enum
 * entries.
 */
package app.support;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlayServicesMode {
    FULL,
    GMS;

    public static final Companion Companion = new Companion();
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
