/*
 * Two fixed layout presets for author lists, each pairing a count of names, dimension resource ids
 * for avatar and text size, and an alpha value.
 */
package authors;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import pl.obsalix.news.R;

public enum AuthorsLayout {
    Horizontal(2, R.dimen.margin30, R.dimen.font12, 1.0f),
    Vertical(5, R.dimen.margin46, R.dimen.font13, 0.75f);

    private final int avatarSize;
    private final int avatarsCount;
    private final int namesCount;
    private final int textSize;
    private final float alpha;

    /**
     * Built once from values() when the enum class loads, and returned as is by getEntries.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return AuthorsLayout.entries;
    }

    public final float getAlpha() {
        return this.alpha;
    }

    /**
     * This is a dimen resource id, not a pixel size; callers must resolve it through Resources.
     */
    public final int getAvatarSize() {
        return this.avatarSize;
    }

    public final int getAvatarsCount() {
        return this.avatarsCount;
    }

    public final int getNamesCount() {
        return this.namesCount;
    }

    public final int getTextSize() {
        return this.textSize;
    }

    /**
     * avatarsCount is not a parameter and is 2 for every constant; e.g. Vertical gets namesCount
     * 5, avatar size R.dimen.margin46, text size R.dimen.font13 and alpha 0.75.
     */
    private AuthorsLayout(int namesCount, int avatarSize, int textSize, float alpha) {
        this.avatarsCount = 2;
        this.namesCount = namesCount;
        this.avatarSize = avatarSize;
        this.textSize = textSize;
        this.alpha = alpha;
    }
}
