/*
 * Predicate Callback2 with one shared instance; it returns true only for a NewsEntryView, and
 * false for null.
 */
package pl.obsalix.news.list.type;

import app.news.handlers.NewsEntryView;

import app.functions.Callback2;

public final class AdTypeFilter implements Callback2 {
    public static final AdTypeFilter INSTANCE = new AdTypeFilter();

    @Override // functions.Callback2
    public final Object invoke(Object obj) {
        return Boolean.valueOf(obj instanceof NewsEntryView);
    }
}
