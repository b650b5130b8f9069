/*
 * Holds the views of an ad slot for two unrelated layouts in one binding type, and variant records
 * which constructor filled it. The ConstraintLayout constructor serves the placeholder-and-shimmer
 * layout that inflate builds. The FrameLayout constructor serves a native ad layout with a label,
 * button, image, media and text. Because both layouts share the same fields, each field has a
 * broad View type, and callers must cast according to variant, the same way getRoot picks its
 * root.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBinding;

import pl.obsalix.news.ad.AdInnerFrameView;
import pl.obsalix.news.view.component.ObsalixButton;
import pl.obsalix.news.view.component.ObsalixTextView;

public final class AdBinding implements ViewBinding {

    // 0: layout rooted at a ConstraintLayout, 1: layout rooted at a FrameLayout
    public final int variant;

    /**
     * In variant 0 this is the placeholder frame; in variant 1 it is the layout root that getRoot
     * returns.
     */
    public final FrameLayout adContainer;

    public final TextView label;

    /**
     * Variant 0 stores the ConstraintLayout root here, which getRoot returns; variant 1 stores the
     * NativeAdView.
     */
    public final ViewGroup nativeAdView;

    public final ViewGroup adFrame;

    public final View group;

    public final View image;

    public final View media;

    public final View content;

    /**
     * inflate passes its looked-up views positionally, so this parameter order must stay in step
     * with its ids array.
     */
    public AdBinding(ConstraintLayout nativeAdView, AdInnerFrameView adFrame, TextView label,
                     View group, View image,
                     FrameLayout adContainer, View media, ShimmerFrameLayout content) {
        this.variant = 0;
        this.nativeAdView = nativeAdView;
        this.adFrame = adFrame;
        this.label = label;
        this.group = group;
        this.image = image;
        this.adContainer = adContainer;
        this.media = media;
        this.content = content;
    }

    @Override
    public View getRoot() {
        // Only variant 0 has nativeAdView as its root; every other value falls through to
        // adContainer.
        switch (variant) {
            case 0:
                return nativeAdView;
            default:
                return adContainer;
        }
    }

    public AdBinding(FrameLayout adContainer, TextView label, NativeAdView nativeAdView,
                     ObsalixButton adFrame, Group group,
                     ImageView image, MediaView media,
                     ObsalixTextView content) {
        this.variant = 1;
        this.adContainer = adContainer;
        this.label = label;
        this.nativeAdView = nativeAdView;
        this.adFrame = adFrame;
        this.group = group;
        this.image = image;
        this.media = media;
        this.content = content;
    }


    /**
     * Inflates ad_view (variant 0) into parent: the ad frame, its label, the dividers below and
     * above it, the placeholder with its media and the loading shimmer.
     */
    public static AdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so the parent only supplies layout parameters;
        // attaching happens separately below and then needs a non-null parent.
        View root = inflater.inflate(pl.obsalix.news.R.layout.ad_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Index order matters: element i becomes the constructor argument after the root in the
        // same position, e.g. index 4 (placeholder) is cast to FrameLayout and stored as
        // adContainer.
        int[] ids = {pl.obsalix.news.R.id.adFrame, pl.obsalix.news.R.id.adLabel, pl.obsalix.news.R.id.dividerBottom,
                pl.obsalix.news.R.id.dividerTop, pl.obsalix.news.R.id.placeholder, pl.obsalix.news.R.id.placeholderMedia,
                pl.obsalix.news.R.id.shimmer};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
            // The first absent id aborts binding with its resource name, so a layout without the
            // shimmer fails here at index 6 rather than later through a null field.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new AdBinding((ConstraintLayout) root, (AdInnerFrameView) views[0], (TextView) views[1], views[2], views[3],
                (FrameLayout) views[4], views[5], (ShimmerFrameLayout) views[6]);
    }
}
