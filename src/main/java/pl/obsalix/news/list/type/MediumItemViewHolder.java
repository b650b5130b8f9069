/*
 * RecyclerView row holder keeping a reference to the NewsEntriesAdapter it was created with.
 */
package pl.obsalix.news.list.type;

import android.view.View;

public final class MediumItemViewHolder extends BaseListViewHolder {
    public final NewsEntriesAdapter binding;

    public MediumItemViewHolder(NewsEntriesAdapter newsEntriesAdapter, View view) {
        super(view);
        this.binding = newsEntriesAdapter;
    }
}
