/*
 * Kinds of rows in a news list, with a map from each constant's ordinal back to the constant,
 * built once at class load; e.g. 2 maps to MEDIUM_ITEM.
 */
package pl.obsalix.news.list.type;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import kotlin.collections.MapsKt;

public enum ListItemType {
    TITLE,
    BIG_ITEM,
    MEDIUM_ITEM,
    ITEM,
    AD,
    PROGRESS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final ListTypeCompanion Companion;
    private static final Map<Integer, ListItemType> map;

    static {
        ListTypeCompanion listTypeCompanion = new ListTypeCompanion();
        Companion = listTypeCompanion;
        ListItemType[] listItemTypeArrValues = values();
        int iMapCapacity = MapsKt.mapCapacity(listItemTypeArrValues.length);
        // mapCapacity(6) gives 9, below 16, so the map is sized at 16.
        if (iMapCapacity < 16) {
            iMapCapacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(iMapCapacity);
        for (ListItemType listItemType : listItemTypeArrValues) {
            // Keys are ordinals, so reordering constants changes which integer gets which kind.
            linkedHashMap.put(Integer.valueOf(listItemType.ordinal()), listItemType);
        }
        map = linkedHashMap;
    }

    public static final Map getMap() {
        return map;
    }
}
