/*
 * RecyclerView row holder that stores the NewsEntriesAdapter it was created with.
 */
package pl.obsalix.news.list.type;

import android.view.View;

public final class TitleViewHolder extends BaseListViewHolder {
    public final NewsEntriesAdapter binding;

    public TitleViewHolder(NewsEntriesAdapter newsEntriesAdapter, View view) {
        super(view);
        this.binding = newsEntriesAdapter;
    }
}
