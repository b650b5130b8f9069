package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of web_browser_shimmer: the placeholder shown until the page has loaded.
 */
public final class WebBrowserShimmerBinding implements ViewBinding {
    public final View shimmerLayout;

    private WebBrowserShimmerBinding(View shimmerLayout) {
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public View getRoot() {
        return shimmerLayout;
    }

    public static WebBrowserShimmerBinding bind(View rootView) {
        return new WebBrowserShimmerBinding(rootView);
    }
}
