/*
 * Holds a ConstraintLayout root, a plain View content slot and an inner ConstraintLayout, all
 * tagged with an int variant. The constructor stores all four values as given, and getRoot returns
 * the root for every variant.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoLayoutBinding implements ViewBinding {
    // Which layout this binding was created for; every variant shares the same root.
    public final int variant;

    public final ConstraintLayout rootView;

    /**
     * Typed as View, so its concrete class is decided by whoever constructs the binding.
     */
    public final View contentView;

    public final ConstraintLayout innerLayout;

    public TwoLayoutBinding(ConstraintLayout rootView, View contentView,
            ConstraintLayout innerLayout, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.contentView = contentView;
        this.innerLayout = innerLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Cases 0 to 5 and the default all return rootView, so adding a variant needs no change
        // here unless its root differs.
        switch (variant) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            case 2:
                return rootView;
            case 3:
                return rootView;
            case 4:
                return rootView;
            case 5:
                return rootView;
            default:
                return rootView;
        }
    }
}
