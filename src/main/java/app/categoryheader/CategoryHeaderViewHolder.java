/*
 * Wraps a list item's binding as a RecyclerView row and keeps the AreaAdapter alongside it.
 */
package app.categoryheader;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.home.list.AreaAdapter;
import app.viewbinding.ListItemBinding;

public final class CategoryHeaderViewHolder extends RecyclerView.ViewHolder {

    public final ListItemBinding itemBinding;

    public final AreaAdapter headerBinding;

    public CategoryHeaderViewHolder(AreaAdapter headerBinding, ListItemBinding itemBinding) {
        // The root is cast to LinearLayout, so a binding whose root is another view type throws
        // ClassCastException here.
        super((LinearLayout) itemBinding.root);
        this.headerBinding = headerBinding;
        this.itemBinding = itemBinding;
    }

}
