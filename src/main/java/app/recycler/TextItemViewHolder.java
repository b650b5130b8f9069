package app.recycler;

import androidx.recyclerview.widget.w1_2;

import app.viewbinding.TwoImageBinding;

public final class TextItemViewHolder extends w1_2 {

    public final LocationService owner;
    public final TwoImageBinding item;

    public TextItemViewHolder(LocationService owner, TwoImageBinding item) {
        // item must be non-null, since item.first is read before any field is set.
        super(item.first);
        this.owner = owner;
        this.item = item;
    }
}
