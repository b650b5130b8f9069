/*
 * Pairs two ImageViews with a caller-chosen variant; the first image also serves as the root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class TwoImageBinding implements ViewBinding {

    public final int variant;

    public final ImageView first;

    public final ImageView second;

    public TwoImageBinding(ImageView first, ImageView second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public View getRoot() {
        return first;
    }
}
