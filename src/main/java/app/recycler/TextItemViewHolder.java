/*
 * Uses the first view of a TwoImageBinding as the item's root view and keeps the binding and a
 * LocationService reference alongside it.
 */
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.TwoImageBinding;

public final class TextItemViewHolder extends RecyclerView.ViewHolder {

    public final LocationService owner;
    public final TwoImageBinding item;

    public TextItemViewHolder(LocationService owner, TwoImageBinding item) {
        super(item.first);
        this.owner = owner;
        this.item = item;
    }
}
