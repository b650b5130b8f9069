/*
 * HomeBaseViewHolder that only wraps its row view.
 */
package pl.obsalix.news.list.type.home;

import android.view.View;

public final class HomeWeatherViewHolder extends HomeBaseViewHolder {
    public HomeWeatherViewHolder(View view) {
        super(view);
    }
}
