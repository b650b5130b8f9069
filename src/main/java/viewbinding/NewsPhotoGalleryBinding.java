/*
 * Holds the views of the photo gallery screen: the included news toolbar, the content view that
 * renders the gallery, and a container for full-screen video. getRoot returns the ConstraintLayout
 * root under its own type.
 */
package viewbinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.viewbinding.PartViewBinding;
import pl.obsalix.news.view.component.content.NativeNewsContentView;

/**
 * Binding of fragment_news_photo_gallery (built in app.callbacks.CallbackDispatcher kind 16): the
 * news toolbar, the gallery's content view and the full-screen video container.
 */
public final class NewsPhotoGalleryBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * The toolbar is an included layout, so it is reached through its own PartViewBinding rather
     * than as a single view.
     */
    public final PartViewBinding toolbarInclude;
    public final NativeNewsContentView contentView;
    public final FrameLayout videoFullScreenContainer;

    public NewsPhotoGalleryBinding(ConstraintLayout root, PartViewBinding toolbarInclude,
            NativeNewsContentView contentView, FrameLayout videoFullScreenContainer) {
        this.root = root;
        this.toolbarInclude = toolbarInclude;
        this.contentView = contentView;
        this.videoFullScreenContainer = videoFullScreenContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
