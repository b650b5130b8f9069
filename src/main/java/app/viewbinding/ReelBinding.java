package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import p2.a_2;

public final class ReelBinding implements a_2 {
    public final int variant;
    public final FrameLayout adContainer;


    /**
     * The given frame is kept as adContainer and also serves as root.
     */
    public ReelBinding(FrameLayout root, int variant) {
        this.variant = variant;
        this.adContainer=root;

    }
    @Override
    public View getRoot() {
        return adContainer;
    }
}
