package pl.obsalix.news.webview;

import androidx.annotation.Keep;

import app.transition.EnumEntries;
import app.enums.EnumEntriesList;

@Keep
public enum WebViewType {
    WIDGET,
    DEFAULT;

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final EnumEntriesList ENTRIES = EnumEntries.of(values());

    public static EnumEntriesList getEntries() {
        return ENTRIES;
    }
}
