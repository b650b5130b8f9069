/*
 * Fills a table indexed by HomeSectionType ordinal with case numbers 1 to 6 for six constants,
 * BIG_ITEM through WEATHER; every other constant keeps 0. Each store sits in its own try, so a
 * NoSuchFieldError for one constant leaves just that slot at 0 rather than failing class
 * initialization.
 */
package itemtypes;

import sectiontype.HomeSectionType;

public abstract class ItemTypeSwitchMap {
    // Maps each ItemType ordinal to its case index in switch statements
    public static final int[] ENTRIES;

    static {
        int[] entries = new int[HomeSectionType.values().length];
        try {
            entries[HomeSectionType.BIG_ITEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            entries[HomeSectionType.MEDIUM_ITEM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            entries[HomeSectionType.ITEM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            entries[HomeSectionType.LIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            entries[HomeSectionType.WEB.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            entries[HomeSectionType.WEATHER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        ENTRIES = entries;
    }
}
