/*
 * Binds a LinearLayout root containing an icon, a nested LinearLayout container, a text view and a
 * frame. The caller passes variant to tell which layout these views came from.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import pl.obsalix.news.view.component.ObsalixTextView;

public final class LinearBinding implements ViewBinding {

    public final int variant;

    public final FrameLayout frame;

    public final AppCompatImageView icon;

    public final LinearLayout container;

    public final ObsalixTextView text;

    public final LinearLayout root;

    /**
     * Argument order differs from field order: frame comes last, just before variant.
     */
    public LinearBinding(LinearLayout root, AppCompatImageView icon, LinearLayout container,
                         ObsalixTextView text, FrameLayout frame, int variant) {
        this.variant = variant;
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.text = text;
        this.frame = frame;

    }

    @Override
    public View getRoot() {
        return root;
    }

}
