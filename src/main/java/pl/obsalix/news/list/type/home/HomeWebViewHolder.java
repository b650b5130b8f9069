/*
 * HomeBaseViewHolder that adds nothing beyond its row view.
 */
package pl.obsalix.news.list.type.home;

import android.view.View;

public final class HomeWebViewHolder extends HomeBaseViewHolder {
    public HomeWebViewHolder(View view) {
        super(view);
    }
}
