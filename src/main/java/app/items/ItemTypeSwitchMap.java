/*
 * Maps each HomeSectionType ordinal to a case number: BIG_ITEM 1, MEDIUM_ITEM 2, ITEM 3, LIVE 4,
 * WEB 5, WEATHER 6, and 0 for any other constant. The field name says ItemType, but the table is
 * indexed by HomeSectionType ordinals.
 */
package app.items;

import sectiontype.HomeSectionType;

// Ordinal lookup table for switches over HomeSectionType.
public abstract class ItemTypeSwitchMap {
    public static final int[] $SwitchMap$listing$ItemType;

    static {
        // Sized from values() so every ordinal has a slot; a NoSuchFieldError for one constant is
        // swallowed and leaves only that slot 0.
        int[] is = new int[HomeSectionType.values().length];
        try {
            is[HomeSectionType.BIG_ITEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[HomeSectionType.MEDIUM_ITEM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[HomeSectionType.ITEM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[HomeSectionType.LIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[HomeSectionType.WEB.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[HomeSectionType.WEATHER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$listing$ItemType = is;
    }
}
