package app.items;

import listing.ItemType;

// Ordinal lookup table for switches over ItemType.
public abstract class ItemTypeSwitchMap {
    /**
     * Case numbers 1–6 per ItemType ordinal, in the order listed; 0 means no case. A
     * NoSuchFieldError from a constant missing at runtime is ignored and leaves that slot 0.
     */
    public static final int[] $SwitchMap$listing$ItemType;

    static {
        int[] is = new int[ItemType.values().length];
        try {
            is[ItemType.BIG_ITEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[ItemType.MEDIUM_ITEM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[ItemType.ITEM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[ItemType.LIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[ItemType.WEB.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[ItemType.WEATHER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$listing$ItemType = is;
    }
}
