/*
 * Holds a ConstraintLayout root with a title view and a group view, plus a caller-chosen variant
 * telling which layout was bound; getRoot always returns root.
 */
package app.viewbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintBinding implements ViewBinding {

    public final int variant;

    public final ConstraintLayout root;

    public final View title;

    public final View group;

    public ConstraintBinding(ConstraintLayout root, View title, View group, int variant) {
        this.variant = variant;
        this.root=root;
        this.title = title;
        this.group = group;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
