/*
 * Six CAQILevel constants, VERY_LOW through VERY_HIGH plus UNKNOWN, exposed through getEntries and
 * paired with a CAQILevelCompanion instance in Companion.
 */
package pl.obsalix.news.backend.inmemorydb.weather;

import androidx.annotation.Keep;

import weather.CAQILevelCompanion;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

@Keep
public enum CAQILevel {
    VERY_LOW,
    LOW,
    MEDIUM,
    HIGH,
    VERY_HIGH,
    UNKNOWN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public static final CAQILevelCompanion Companion = new CAQILevelCompanion();
}
