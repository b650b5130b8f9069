/*
 * Pairs two RecyclerViews with a caller-chosen variant; the first list also serves as the
 * binding's root.
 */
package app.viewbinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class TwoListBinding implements ViewBinding {


    public final int variant;


    public final RecyclerView first;


    public final RecyclerView second;



    public TwoListBinding(RecyclerView first, RecyclerView second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;

    }

    @Override
    public View getRoot() {
        return first;
    }

}
