/*
 * Binds the web browser screen. bind looks up the news toolbar under the given root and wraps it,
 * and the root itself serves as both root and contentLayout. The public constructor takes a
 * container view but keeps none of it, delegating to the private two-argument one.
 */
package viewbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.viewbinding.PartViewBinding;
import pl.obsalix.news.R;

/**
 * Binding of fragment_news_web_browser: the news toolbar over the container of the web browser.
 */
public final class NewsWebBrowserBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout contentLayout;
    public final PartViewBinding toolbarInclude;

    private NewsWebBrowserBinding(ConstraintLayout root, PartViewBinding toolbarInclude) {
        this.root = root;
        this.contentLayout = root;
        this.toolbarInclude = toolbarInclude;
    }

    public NewsWebBrowserBinding(ConstraintLayout root, PartViewBinding toolbarInclude,
            android.widget.FrameLayout webBrowserFragmentContainer) {
        this(root, toolbarInclude);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static NewsWebBrowserBinding bind(View rootView) {
        View toolbar = rootView.findViewById(R.id.newsToolbar);
        // The cast requires the root to be a ConstraintLayout; otherwise it throws.
        return new NewsWebBrowserBinding((ConstraintLayout) rootView, new PartViewBinding(toolbar, toolbar, 16));
    }
}
