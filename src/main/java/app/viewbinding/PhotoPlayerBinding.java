/*
 * Binds a ConstraintLayout root holding a photo description view and a frame container that wraps
 * an ExoPlayer PlayerView. The caller supplies variant, and getRoot always returns root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import androidx.viewbinding.ViewBinding;

import pl.obsalix.news.view.component.PhotoDescriptionView;

public final class PhotoPlayerBinding implements ViewBinding {

    public final int variant;

    public final ConstraintLayout root;

    public final FrameLayout container;

    public final com.google.android.exoplayer2.ui.PlayerView player;

    public final PhotoDescriptionView description;

    /**
     * Argument order is description, container, player, which differs from field declaration
     * order.
     */
    public PhotoPlayerBinding(ConstraintLayout root, PhotoDescriptionView description,
                              FrameLayout container, PlayerView player, int variant) {
        this.variant = variant;
        this.root = root;
        this.description = description;
        this.container = container;
        this.player = player;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
