package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.news.view.component.ObsalixTextView;

/**
 * Like TitleTextBinding without a variant: a ConstraintLayout root with one ObsalixTextView title,
 * and getRoot always returns the root.
 */
public final class ConstraintTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final ObsalixTextView titleText;

    public ConstraintTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull ObsalixTextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
