/*
 * Holds a ConstraintLayout root with two ImageViews and a caller-chosen variant that tells which
 * layout was bound; getRoot always returns root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageBinding implements ViewBinding {


    public final int variant;

    public final ConstraintLayout root;

    public final ImageView first;
    public final ImageView second;

    public ImageBinding(ConstraintLayout root, ImageView first, ImageView second, int variant) {
        this.variant = variant;
        this.root = root;
        this.first = first;
        this.second = second;
    }

    @Override
    public View getRoot() {
        return root;
    }


}
