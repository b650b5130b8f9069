/*
 * Kinds of home screen areas, with a map from each constant's ordinal back to the constant, built
 * once at class load; e.g. 2 maps to ADDITIONAL_SPACE.
 */
package pl.obsalix.news.list.type.home;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import kotlin.collections.MapsKt;

public enum HomeAreaType {
    AREA,
    MORE_AREAS,
    ADDITIONAL_SPACE,
    AD;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final HomeAreaTypeCompanion Companion;
    private static final Map<Integer, HomeAreaType> map;

    static {
        HomeAreaTypeCompanion homeAreaTypeCompanion = new HomeAreaTypeCompanion();
        Companion = homeAreaTypeCompanion;
        HomeAreaType[] homeAreaTypeArrValues = values();
        int iMapCapacity = MapsKt.mapCapacity(homeAreaTypeArrValues.length);
        // mapCapacity(4) gives 6, below 16, so the map is sized at 16.
        if (iMapCapacity < 16) {
            iMapCapacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(iMapCapacity);
        for (HomeAreaType homeAreaType : homeAreaTypeArrValues) {
            // Keys are ordinals, so reordering constants changes which integer maps to which area.
            linkedHashMap.put(Integer.valueOf(homeAreaType.ordinal()), homeAreaType);
        }
        map = linkedHashMap;
    }

    public static final Map getMap() {
        return map;
    }
}
