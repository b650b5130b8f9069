/*
 * Declares two web view kinds and caches them once in a Kotlin EnumEntries list that getEntries
 * returns.
 */
package pl.obsalix.news.webview;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum WebViewType {
    WIDGET,
    DEFAULT;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
