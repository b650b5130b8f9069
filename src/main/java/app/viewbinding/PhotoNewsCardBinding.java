/*
 * One binding type serves several photo-news card layouts, each tagged by an int variant. Each
 * stores five child views in View-typed fields whose concrete class depends on the constructor
 * used. One constructor takes the variant as an argument, and the other five fix it at 0, 2, 3, 4
 * or 5. Because the fields are plain View, a caller must check variant before casting a field to a
 * layout-specific class. getRoot returns the ConstraintLayout root in every case.
 */
package app.viewbinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import pl.obsalix.news.view.component.HorizontalBarOnlyCenterLine;
import pl.obsalix.news.view.component.ObsalixTextView;
import pl.obsalix.news.view.component.PhotoDescriptionView;
import pl.obsalix.news.view.component.ToolbarReadToMeView;
import pl.obsalix.news.view.component.image.AttachmentImageView;

public final class PhotoNewsCardBinding implements ViewBinding {
    // Which layout this binding was created for; every variant shares the same root.
    public final int variant;

    public final ConstraintLayout rootView;

    /**
     * The fixed-variant constructors put a LinearLayout (0), ConstraintLayout (2),
     * ShimmerFrameLayout (3), ObsalixTextView (4) or HorizontalBarOnlyCenterLine (5) here.
     */
    public final View photoDescription;

    /**
     * The concrete class depends on the constructor: ImageView for the general constructor and
     * variants 0 and 5, ToolbarReadToMeView for 2, TextView for 3, and ObsalixTextView for 4.
     */
    public final View contentGroup;

    /**
     * Holds a Group for the general constructor and variant 2, a ShimmerFrameLayout for 5, and an
     * AttachmentImageView for 0, 3 and 4. The field name alone does not tell which.
     */
    public final View imageView;

    /**
     * Holds a FrameLayout from the general constructor, a ShimmerFrameLayout for variant 4, and a
     * plain View for 0, 2, 3 and 5.
     */
    public final View overlayLayout;

    /**
     * Holds a FrameLayout from the general constructor, a WebView for 5, a Group for 2, an
     * ObsalixTextView for 3, a PhotoDescriptionView for 4 and an AppCompatImageView for 0.
     */
    public final View captionLayout;

    /**
     * The only constructor that takes variant as an argument, so it can store values no other
     * constructor sets, such as 1. Its photoDescription is a PhotoDescriptionView.
     */
    public PhotoNewsCardBinding(ConstraintLayout rootView, PhotoDescriptionView photoDescription, Group imageView,
            FrameLayout overlayLayout, FrameLayout captionLayout, ImageView contentGroup, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.photoDescription = photoDescription;
        this.imageView = imageView;
        this.overlayLayout = overlayLayout;
        this.captionLayout = captionLayout;
        this.contentGroup = contentGroup;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Values above 5 or below 0 take the default branch, which returns the same root.
        switch (variant) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            case 2:
                return rootView;
            case 3:
                return rootView;
            case 4:
                return rootView;
            case 5:
                return rootView;
            default:
                return rootView;
        }
    }

    /**
     * Fixes variant at 5. Parameter order differs between the constructors and from the field
     * order, so each argument lands in a field by the name used in the assignments, not by its
     * position.
     */
    public PhotoNewsCardBinding(ConstraintLayout rootView, HorizontalBarOnlyCenterLine photoDescription,
            View overlayLayout, ShimmerFrameLayout imageView, WebView captionLayout, ImageView contentGroup) {
        this.variant = 5;
        this.rootView = rootView;
        this.photoDescription = photoDescription;
        this.overlayLayout = overlayLayout;
        this.imageView = imageView;
        this.captionLayout = captionLayout;
        this.contentGroup = contentGroup;
    }

    /**
     * Fixes variant at 2; both imageView and captionLayout receive a Group here.
     */
    public PhotoNewsCardBinding(ConstraintLayout rootView, ConstraintLayout photoDescription,
            ToolbarReadToMeView contentGroup, View overlayLayout, Group imageView, Group captionLayout,
            AppCompatImageView firstIcon, AppCompatImageView secondIcon) {
        this.variant = 2;
        this.rootView = rootView;
        this.photoDescription = photoDescription;
        this.contentGroup = contentGroup;
        this.overlayLayout = overlayLayout;
        this.imageView = imageView;
        this.captionLayout = captionLayout;
    }

    /**
     * Fixes variant at 3. Here imageView comes second in the argument list, ahead of
     * photoDescription.
     */
    public PhotoNewsCardBinding(ConstraintLayout rootView, AttachmentImageView imageView,
            ShimmerFrameLayout photoDescription, ConstraintLayout container, TextView contentGroup,
            ObsalixTextView captionLayout, View overlayLayout) {
        this.variant = 3;
        this.rootView = rootView;
        this.imageView = imageView;
        this.photoDescription = photoDescription;
        this.contentGroup = contentGroup;
        this.captionLayout = captionLayout;
        this.overlayLayout = overlayLayout;
    }

    /**
     * Variant 4. Here photoDescription and contentGroup are both ObsalixTextView.
     */
    public PhotoNewsCardBinding(ConstraintLayout rootView, ObsalixTextView photoDescription,
            ObsalixTextView contentGroup, AttachmentImageView imageView, ShimmerFrameLayout overlayLayout,
            PhotoDescriptionView captionLayout) {
        this.variant = 4;
        this.rootView = rootView;
        this.photoDescription = photoDescription;
        this.contentGroup = contentGroup;
        this.imageView = imageView;
        this.overlayLayout = overlayLayout;
        this.captionLayout = captionLayout;
    }

    /**
     * Fixes variant at 0. contentGroup takes the first ImageView argument, and captionLayout takes
     * the AppCompatImageView at the end of the list.
     */
    public PhotoNewsCardBinding(ConstraintLayout rootView, LinearLayout photoDescription, ImageView contentGroup,
            ImageView secondImage, ImageView thirdImage, AttachmentImageView imageView, View overlayLayout,
            AppCompatImageView captionLayout) {
        this.variant = 0;
        this.rootView = rootView;
        this.photoDescription = photoDescription;
        this.contentGroup = contentGroup;
        this.imageView = imageView;
        this.overlayLayout = overlayLayout;
        this.captionLayout = captionLayout;
    }
}
