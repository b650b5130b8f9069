/*
 * Wraps a floating video layout: a constraint layout holding a frame for the player. bind looks
 * the frame up by id under the given view and casts that view to ConstraintLayout, so a root of
 * any other type throws ClassCastException.
 */
package viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of video_floating_view: the frame that holds the floating player. */
public final class VideoFloatingViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout playerContainer;

    public VideoFloatingViewBinding(ConstraintLayout rootView, FrameLayout playerContainer) {
        this.rootView = rootView;
        this.playerContainer = playerContainer;
    }

    public static VideoFloatingViewBinding bind(View rootView) {
        FrameLayout playerContainer = rootView.findViewById(pl.obsalix.news.R.id.playerContainer);
        // A layout without the frame fails at once, naming the missing id's resource, instead of
        // leaving a null field.
        if (playerContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(pl.obsalix.news.R.id.playerContainer));
        }
        return new VideoFloatingViewBinding((ConstraintLayout) rootView, playerContainer);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
