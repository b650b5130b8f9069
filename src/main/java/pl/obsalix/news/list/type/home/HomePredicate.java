/*
 * Three shared Boolean predicates over list items, told apart by index: 0 is AD_PREDICATE, 1 is
 * WEATHER_PREDICATE and 2 is WEB_PREDICATE. Null input gives false for each of them, since
 * instanceof is false for null.
 */
package pl.obsalix.news.list.type.home;

import app.news.handlers.NewsEntryView;

import pl.obsalix.news.list.type.home.weather.WeatherView;
import pl.obsalix.news.view.component.listitem.WebNewsView;

import app.functions.Callback2;

public final class HomePredicate implements Callback2 {
    public static final HomePredicate AD_PREDICATE;
    public static final HomePredicate WEATHER_PREDICATE;
    public static final HomePredicate WEB_PREDICATE;
    public final int index;

    static {
        final int i10 = 0;
        AD_PREDICATE = new HomePredicate(i10);
        final int i11 = 1;
        WEATHER_PREDICATE = new HomePredicate(i11);
        final int i12 = 2;
        WEB_PREDICATE = new HomePredicate(i12);
    }

    public HomePredicate(int i10) {
        this.index = i10;
    }

    // Each instance tests for a different view type, selected by index.
    @Override // functions.Callback2
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // Same test as AdTypeFilter.
                return Boolean.valueOf(obj instanceof NewsEntryView);
            case 1:
                return Boolean.valueOf(obj instanceof WeatherView);
            // default covers index 2 and any other value given to the public constructor, so new
            // HomePredicate(7) behaves like WEB_PREDICATE.
            default:
                return Boolean.valueOf(obj instanceof WebNewsView);
        }
    }
}
