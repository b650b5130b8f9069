/*
 * Uses the first view of a TwoTextBinding as the item's root view and keeps the binding and a
 * LocationService reference for later binding.
 */
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.TwoTextBinding;

public final class CardItemViewHolder extends RecyclerView.ViewHolder {

    public final LocationService owner;
    public final TwoTextBinding item;

    public CardItemViewHolder(LocationService owner, TwoTextBinding item) {
        super(item.first);
        this.owner = owner;
        this.item = item;
    }
}
