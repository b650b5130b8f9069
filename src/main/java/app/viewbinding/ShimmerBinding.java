/*
 * Binds shimmer placeholder layouts that each have a ConstraintLayout root, an image, a shimmer
 * frame and a title. Three constructors differ only in argument order, and that order fixes the
 * variant: title-first is 0, shimmer-first is 1 and button-first is 2. getRoot returns root in
 * every case.
 */
package app.viewbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

import pl.obsalix.news.view.component.ObsalixButton;
import pl.obsalix.news.view.component.ObsalixTextView;
import pl.obsalix.news.view.component.image.AttachmentImageView;

public final class ShimmerBinding implements ViewBinding {

    public final int variant;

    public final AttachmentImageView image;

    public final ConstraintLayout root;

    public final ShimmerFrameLayout shimmer;
    public final ObsalixTextView title;

    public ShimmerBinding(ConstraintLayout root, ObsalixTextView title, AttachmentImageView image,
                          ShimmerFrameLayout shimmer) {
        this.variant = 0;
        this.root = root;
        this.title = title;
        this.image = image;
        this.shimmer = shimmer;
    }

    public ShimmerBinding(ConstraintLayout root, ShimmerFrameLayout shimmer, AttachmentImageView image,
                          ObsalixTextView title) {
        this.variant = 1;
        this.root = root;
        this.shimmer = shimmer;
        this.image = image;
        this.title = title;
    }

    /**
     * Of the button and the other views, only image, shimmer and title are kept alongside the
     * root.
     */
    public ShimmerBinding(ConstraintLayout root, ObsalixButton button, AttachmentImageView image,
                          ShimmerFrameLayout shimmer, ObsalixTextView title) {
        this.variant = 2;
        this.root = root;
        this.image = image;
        this.shimmer = shimmer;
        this.title = title;
    }
    @Override
    public View getRoot() {
        return root;
    }

}
