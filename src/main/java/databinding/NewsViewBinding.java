/*
 * Inflates the article screen's layout and gathers the views used while an article loads or fails.
 * inflate builds the view tree and attaches it only when asked. It then looks up each required
 * view by id and stops at the first missing one. Finally it wraps the two loader views in the
 * nested Loader.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

import pl.obsalix.news.R;
import pl.obsalix.news.view.component.InfoView;

/**
 * The views of news_view: the error view and the loading placeholder (news_pager_loader) shown
 * while an article loads.
 */
public final class NewsViewBinding implements ViewBinding {

    /**
     * The included news_pager_loader: its shimmer root and the placeholder rows inside it.
     */
    public static final class Loader {
        public final ShimmerFrameLayout shimmerLoader;
        public final ConstraintLayout loaderContainer;

        Loader(ShimmerFrameLayout shimmerLoader, ConstraintLayout loaderContainer) {
            this.shimmerLoader = shimmerLoader;
            this.loaderContainer = loaderContainer;
        }
    }

    public final FrameLayout root;
    public final InfoView errorView;
    public final Loader newsContentLoaderView;

    private NewsViewBinding(FrameLayout root, InfoView errorView, Loader newsContentLoaderView) {
        this.root = root;
        this.errorView = errorView;
        this.newsContentLoaderView = newsContentLoaderView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static NewsViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply only the layout params. When attachToParent is
        // true, the root is added by hand on the next lines, and it stays added even if a lookup
        // below throws.
        View root = inflater.inflate(R.layout.news_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The order matters: views[0], views[1] and views[2] are cast below as the error view, the
        // shimmer root and the loader container, so reordering the ids means reordering the casts.
        int[] ids = {R.id.errorView, R.id.newsContentLoaderView, R.id.loaderContainer};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
            if (views[i] == null) {
                // A missing view fails here, naming its id by resource name, instead of surfacing
                // later as a null field.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new NewsViewBinding((FrameLayout) root, (InfoView) views[0],
                new Loader((ShimmerFrameLayout) views[1], (ConstraintLayout) views[2]));
    }
}
