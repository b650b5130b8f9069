/*
 * Ties the web browser screen's layout to typed fields. bind casts the given root to a FrameLayout
 * and looks up the web view, the shimmer placeholder and the spinner by id. It then hands them to
 * the private constructor, so bind is the only way to get an instance.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import pl.obsalix.news.R;
import pl.obsalix.news.view.component.content.ObservableWebView;

/**
 * Binding of fragment_web_browser: the web view, its loading placeholder and the location spinner.
 */
public final class FragmentWebBrowserBinding implements ViewBinding {
    public final FrameLayout root;
    public final ObservableWebView webView;
    public final WebBrowserShimmerBinding shimmer;
    public final ProgressBar loadingIndicator;

    private FragmentWebBrowserBinding(FrameLayout root, ObservableWebView webView,
            WebBrowserShimmerBinding shimmer, ProgressBar loadingIndicator) {
        this.root = root;
        this.webView = webView;
        this.shimmer = shimmer;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentWebBrowserBinding bind(View rootView) {
        // The shimmer child is wrapped in its own binding class, which gives access to the
        // placeholder's inner views. The cast of rootView fails unless the layout's root is a
        // FrameLayout.
        return new FragmentWebBrowserBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.webView),
                WebBrowserShimmerBinding.bind(rootView.findViewById(R.id.shimmer)),
                rootView.findViewById(R.id.loadingIndicator));
    }
}
