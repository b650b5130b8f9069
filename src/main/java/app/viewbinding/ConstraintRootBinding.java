/*
 * Holds a ConstraintLayout root together with an int variant tag, and no child views are bound.
 * getRoot hands back that root whatever the tag is, so callers get only the root from this
 * binding.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding implements ViewBinding {
    // Which layout this binding was created for; every variant shares the same root.
    public final int variant;

    public final ConstraintLayout rootView;

    public ConstraintRootBinding(ConstraintLayout rootView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Values other than 0 and 1 fall to the default branch, which returns the same root.
        switch (variant) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            default:
                return rootView;
        }
    }
}
