/*
 * Static button layouts, each tied to an API name; nameToType, built once after the constants
 * exist, turns an API name such as "staticLinks" back into its constant.
 */
package pl.obsalix.news.backend.pojo;

import androidx.annotation.Keep;

import layout.StaticButtonsTypeCompanion;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

@Keep
public enum StaticButtonsType {
    BUTTONS("staticButtons"),
    LINKS("staticLinks"),
    FRAME_BUTTONS("staticButtonsFrame");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final StaticButtonsTypeCompanion Companion = new StaticButtonsTypeCompanion();
    private final String apiName;
    /**
     * A name not in the map yields null from get.
     */
    public static final Map<String, StaticButtonsType> nameToType;

    // Lookup of types by their API name
    static {
        StaticButtonsType[] types = values();
        // mapCapacity(3) gives 3 + 3/3 = 4, below 16, so the map starts at 16.
        int capacity = MapsKt.mapCapacity(types.length);
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map<String, StaticButtonsType> map = new LinkedHashMap<>(initialCapacity);
        for (StaticButtonsType type : types) {
            // LinkedHashMap keeps declaration order; a repeated apiName would overwrite the
            // earlier entry.
            map.put(type.apiName, type);
        }
        nameToType = map;
    }

    StaticButtonsType(final String apiName) {
        this.apiName = apiName;
    }

    public final String getApiName() {
        return this.apiName;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
