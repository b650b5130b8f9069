package pl.obsalix.news.backend.pojo.news.embed.social;

import androidx.annotation.Keep;

import app.transition.EnumEntries;

import app.enums.EnumEntriesList;

@Keep
public enum SocialType {
    FACEBOOK,
    INSTAGRAM,
    TWITTER,
    TELEGRAM,
    TIKTOK,
    SPOTIFY,
    PINTEREST,
    UNKNOWN;

    private static final EnumEntriesList $ENTRIES = EnumEntries.entriesOf(values());

    public static EnumEntriesList getEntries() {
        return $ENTRIES;
    }
}
