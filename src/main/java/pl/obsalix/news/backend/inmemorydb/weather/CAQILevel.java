package pl.obsalix.news.backend.inmemorydb.weather;

import androidx.annotation.Keep;

import weather.CAQILevelCompanion;

import enumsupport.EnumValueLists;

import enums.EnumValueList;

@Keep
public enum CAQILevel {
    /**
     * Levels run from lowest to highest with UNKNOWN last, so reordering them changes their
     * ordinals.
     */
    VERY_LOW,
    LOW,
    MEDIUM,
    HIGH,
    VERY_HIGH,
    UNKNOWN;

    private static final EnumValueList $ENTRIES = EnumValueLists.of(values());

    public static EnumValueList getEntries() {
        return $ENTRIES;
    }

    public static final CAQILevelCompanion Companion = new CAQILevelCompanion();
}
