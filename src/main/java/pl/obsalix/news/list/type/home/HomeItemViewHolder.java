/*
 * HomeBaseViewHolder that adds nothing beyond wrapping its row view.
 */
package pl.obsalix.news.list.type.home;

import android.view.View;

public final class HomeItemViewHolder extends HomeBaseViewHolder {
    public HomeItemViewHolder(View view) {
        super(view);
    }
}
