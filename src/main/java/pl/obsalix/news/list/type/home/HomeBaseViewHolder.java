/*
 * Abstract RecyclerView holder extended by the item, weather and web holders in this package.
 */
package pl.obsalix.news.list.type.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeBaseViewHolder extends RecyclerView.ViewHolder {
    public HomeBaseViewHolder(View view) {
        super(view);
    }
}
