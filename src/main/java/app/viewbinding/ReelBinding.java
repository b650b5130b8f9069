/*
 * Wraps a single FrameLayout that serves as both the ad container and the root; the caller
 * supplies variant.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ReelBinding implements ViewBinding {
    public final int variant;
    public final FrameLayout adContainer;


    public ReelBinding(FrameLayout root, int variant) {
        this.variant = variant;
        this.adContainer=root;

    }
    @Override
    public View getRoot() {
        return adContainer;
    }
}
