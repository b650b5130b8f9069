/*
 * Abstract RecyclerView holder that the row holders in this package extend.
 */
package pl.obsalix.news.list.type;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListViewHolder extends RecyclerView.ViewHolder {
    public BaseListViewHolder(View view) {
        super(view);
    }
}
