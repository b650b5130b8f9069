/*
 * Keeps a ConstraintLayout root, its ObsalixTextView title and an int variant tag. getRoot yields
 * the root for variant 0 and for every other value alike, so callers that need to tell layouts
 * apart must read variant themselves.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.news.view.component.ObsalixTextView;

public final class TitleTextBinding implements ViewBinding {
    // Which layout this binding was created for; every variant shares the same root.
    public final int variant;

    public final ConstraintLayout rootView;

    @NonNull
    public final ObsalixTextView titleText;

    /**
     * Arguments are stored without checks, and variant may be any int.
     */
    public TitleTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull ObsalixTextView titleText, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }
}
