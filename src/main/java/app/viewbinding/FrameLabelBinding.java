package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.news.view.component.ObsalixTextView;

/**
 * Same shape as FrameTextBinding: a FrameLayout root holding one ObsalixTextView title, and
 * getRoot returns the frame.
 */
public final class FrameLabelBinding implements ViewBinding {
    public final FrameLayout rootView;

    @NonNull
    public final ObsalixTextView titleText;

    public FrameLabelBinding(@NonNull FrameLayout rootView, @NonNull ObsalixTextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
