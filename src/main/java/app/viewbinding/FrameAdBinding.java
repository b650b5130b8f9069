/*
 * Pairs a FrameLayout root with an AdView child, both stored exactly as passed. getRoot returns
 * the frame, not the ad view, so callers reach the ad only through adView.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.news.ad.AdView;

public final class FrameAdBinding implements ViewBinding {
    public final FrameLayout rootView;

    @NonNull
    public final AdView adView;

    public FrameAdBinding(@NonNull FrameLayout rootView, @NonNull AdView adView) {
        this.rootView = rootView;
        this.adView = adView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
