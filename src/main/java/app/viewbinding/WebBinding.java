/*
 * Binds several web and links layouts through four View slots and a variant. Each constructor
 * fixes a variant, except the general one, which takes it from the caller. getRoot decides by
 * variant whether container or links is the root, so any new variant number must be placed in the
 * right branch there. Slots hold different types per variant, for example web is a FlexboxLayout
 * in variant 0 and a WebView in variant 3.
 */
package app.viewbinding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;

import pl.obsalix.news.list.HorizontalObservableWebView;

public final class WebBinding implements ViewBinding {

    public final int variant;

    public final View container;

    public final View links;
    public final View web;
    public final View layout;

    /**
     * General constructor; the caller must pick a variant whose getRoot branch matches the view
     * actually passed as container or links.
     */
    public WebBinding(ViewGroup container, View layout, View links, View web, int variant) {
        this.variant = variant;
        this.container = container;
        this.layout = layout;
        this.links = links;
        this.web = web;
    }

    // The article embeds name the web slot webView.
    public View getWebView() {
        return web;
    }

    @Override
    public View getRoot() {
        // Variants 0 through 5 return container, and every other value returns links.
        switch (variant) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return container;
            default:
                // the remaining layout is rooted at the LinearLayout
                return links;
        }
    }

    /**
     * Variant 3 holds a WebView in the web slot inside a ConstraintLayout container.
     */
    public WebBinding(ConstraintLayout container, View links, ConstraintLayout layout,
                      WebView web) {
        this.variant = 3;
        this.container = container;
        this.links = links;
        this.layout = layout;
        this.web=web;
    }

    /**
     * Variant 6: here container is only an ImageView, so getRoot returns the LinearLayout stored
     * in links.
     */
    public WebBinding(LinearLayout links, ImageView container, HorizontalObservableWebView layout,
                      ShimmerFrameLayout web) {
        this.variant = 6;
        this.links = links;
        this.container = container;
        this.layout = layout;
        this.web = web;
    }

    /**
     * Variant 0 holds a FlexboxLayout in the web slot.
     */
    public WebBinding(ConstraintLayout container, LinearLayout links, FlexboxLayout web,
                      ConstraintLayout layout) {
        this.variant = 0;
        this.container = container;
        this.links = links;
        this.web = web;
        this.layout=layout;
    }


    /** Binding of widget_links_special_view: the links list (web) in its frame. */
    public static WebBinding bind(View rootView) {
        // rootView fills both container and layout, links stays null, and the linksList lookup is
        // not checked for presence.
        return new WebBinding((ViewGroup) rootView, rootView, null,
                rootView.findViewById(pl.obsalix.news.R.id.linksList), 0);
    }
}
