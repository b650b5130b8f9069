package pl.obsalix.news.list.type;

import java.util.LinkedHashMap;
import java.util.Map;

import app.enums.EnumEntriesList;

import app.transition.EnumEntries;

import collections.MapUtils;

public enum ListItemType {
    TITLE,
    BIG_ITEM,
    MEDIUM_ITEM,
    ITEM,
    AD,
    PROGRESS;

    private static final EnumEntriesList $ENTRIES = EnumEntries.entriesOf(values());
    public static final ListTypeCompanion Companion;
    private static final Map<Integer, ListItemType> map;

    static {
        ListTypeCompanion listTypeCompanion = new ListTypeCompanion();
        Companion = listTypeCompanion;
        ListItemType[] listItemTypeArrValues = values();
        // Capacity is raised to at least 16; with six constants the map never resizes while it is
        // filled.
        int iMapCapacity = MapUtils.mapCapacity(listItemTypeArrValues.length);
        if (iMapCapacity < 16) {
            iMapCapacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(iMapCapacity);
        for (ListItemType listItemType : listItemTypeArrValues) {
            // Keys are ordinals, so reordering the constants changes which type each integer maps
            // to.
            linkedHashMap.put(Integer.valueOf(listItemType.ordinal()), listItemType);
        }
        map = linkedHashMap;
    }

    public static final Map getMap() {
        return map;
    }
}
