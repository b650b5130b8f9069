/*
 * Holds the views of a photo embed: the image, the shimmer shown while the image loads, its
 * description and a horizontal line view. The constructor stores each view as given. getRoot
 * returns the ConstraintLayout root typed as a plain View.
 */
package viewbinding;

import android.view.View;

import pl.obsalix.news.view.component.image.AttachmentImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import pl.obsalix.news.view.component.HorizontalBarWithCenterLineView;
import pl.obsalix.news.view.component.PhotoDescriptionView;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The views of photo_embed_view: the photo, its loading shimmer, the description and the line above it.
 */
public final class PhotoEmbedBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final PhotoDescriptionView description;
    public final HorizontalBarWithCenterLineView horizontalLineBottom;
    /**
     * image and imgLoader are separate views, so the loading shimmer and the photo can be shown or
     * hidden independently.
     */
    public final AttachmentImageView image;
    public final ShimmerFrameLayout imgLoader;

    public PhotoEmbedBinding(ConstraintLayout root, PhotoDescriptionView description, HorizontalBarWithCenterLineView horizontalLineBottom, AttachmentImageView image, ShimmerFrameLayout imgLoader) {
        this.root = root;
        this.description = description;
        this.horizontalLineBottom = horizontalLineBottom;
        this.image = image;
        this.imgLoader = imgLoader;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
