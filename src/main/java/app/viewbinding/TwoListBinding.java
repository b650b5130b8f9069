package app.viewbinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import p2.a_2;

public final class TwoListBinding implements a_2 {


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
        // The first RecyclerView is the root. second and variant are stored as given.
        return first;
    }

}
