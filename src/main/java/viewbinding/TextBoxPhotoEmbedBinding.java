/*
 * Keeps the five views of a text box with a photo, each found and passed in by whoever constructs
 * it, since nothing here looks them up. getRoot returns the constraint layout given as root, so
 * that layout is what a caller attaches to its parent.
 */
package viewbinding;

import android.view.View;

import pl.obsalix.news.view.component.image.AttachmentImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import pl.obsalix.news.view.component.ObsalixTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The views of text_box_photo_embed_view: the photo with its loading shimmer, the text and the title.
 */
public final class TextBoxPhotoEmbedBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final AttachmentImageView image;
    public final ShimmerFrameLayout imgLoader;
    public final ObsalixTextView text;
    public final ObsalixTextView title;

    public TextBoxPhotoEmbedBinding(ConstraintLayout root, AttachmentImageView image, ShimmerFrameLayout imgLoader, ObsalixTextView text, ObsalixTextView title) {
        this.root = root;
        this.image = image;
        this.imgLoader = imgLoader;
        this.text = text;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
