/*
 * RecyclerView holder storing the NewsListAdapter it was created with; it extends ViewHolder
 * directly, not HomeBaseViewHolder.
 */
package pl.obsalix.news.list.type.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import newslist.NewsListAdapter;

public final class HomeAreaViewHolder extends RecyclerView.ViewHolder {
    public final NewsListAdapter binding;

    public HomeAreaViewHolder(NewsListAdapter newsListAdapter, View view) {
        super(view);
        this.binding = newsListAdapter;
    }
}
