package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.news.view.component.content.NewsView;

/**
 * Binding of fragment_news (one article): the news toolbar include, the news view and the
 * full-screen video container. NewsFragmentLambda kind 0 builds it.
 */
public final class NewsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final PartViewBinding toolbarInclude;
    public final NewsView newsView;
    public final FrameLayout videoFullScreenContainer;

    public NewsBinding(ConstraintLayout root, PartViewBinding toolbarInclude, NewsView newsView,
            FrameLayout videoFullScreenContainer) {
        this.root = root;
        this.toolbarInclude = toolbarInclude;
        this.newsView = newsView;
        this.videoFullScreenContainer = videoFullScreenContainer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
