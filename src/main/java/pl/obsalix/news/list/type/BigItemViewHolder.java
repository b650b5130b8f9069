/*
 * RecyclerView row holder that keeps the NewsEntriesAdapter it was created with.
 */
package pl.obsalix.news.list.type;

import android.view.View;

public final class BigItemViewHolder extends BaseListViewHolder {
    public final NewsEntriesAdapter binding;

    public BigItemViewHolder(NewsEntriesAdapter newsEntriesAdapter, View view) {
        super(view);
        this.binding = newsEntriesAdapter;
    }
}
