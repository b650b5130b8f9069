/*
 * Constants for social platforms an embedded post can come from, plus UNKNOWN, kept from shrinking
 * by @Keep.
 */
package pl.obsalix.news.backend.pojo.news.embed.social;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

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

    /**
     * Built once from values(), so it follows declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
