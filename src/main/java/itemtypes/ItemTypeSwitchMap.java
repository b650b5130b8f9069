package itemtypes;

import feed.ItemType;

public abstract class ItemTypeSwitchMap {
    // Maps each ItemType ordinal to its case index in switch statements
    public static final int[] ENTRIES;

    static {
        // Types not assigned below keep 0, which maps to no case.
        int[] entries = new int[ItemType.values().length];
        // Catching NoSuchFieldError leaves a missing constant's slot at 0 instead of failing class
        // initialisation.
        try {
            entries[ItemType.BIG_ITEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            entries[ItemType.MEDIUM_ITEM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            entries[ItemType.ITEM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            entries[ItemType.LIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            entries[ItemType.WEB.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            entries[ItemType.WEATHER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        ENTRIES = entries;
    }
}
