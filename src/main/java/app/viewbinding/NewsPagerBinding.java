package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import pl.obsalix.news.view.component.InfoView;

/**
 * Binding of fragment_news_pager (the article pager): the error view, the loader include, the news
 * toolbar include, the pager and the full-screen video container. NewsPagerFragment reads the
 * pager as viewPager and the loader include as loadingInclude.
 */
public final class NewsPagerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final InfoView errorView;
    public final HeaderLoaderBinding loader;
    public final LoadingInclude loadingInclude;
    public final PartViewBinding toolbarInclude;
    public final ViewPager2 pager;
    public final ViewPager2 viewPager;
    public final FrameLayout videoFullScreenContainer;

    public NewsPagerBinding(ConstraintLayout root, InfoView errorView, HeaderLoaderBinding loader,
            PartViewBinding toolbarInclude, ViewPager2 pager, FrameLayout videoFullScreenContainer) {
        this.root = root;
        this.errorView = errorView;
        this.loader = loader;
        this.loadingInclude = new LoadingInclude(loader.getRoot());
        this.toolbarInclude = toolbarInclude;
        this.pager = pager;
        this.viewPager = pager;
        this.videoFullScreenContainer = videoFullScreenContainer;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The loader include: its root is the loading view. */
    public static final class LoadingInclude {
        public final View loadingView;

        public LoadingInclude(View loadingView) {
            this.loadingView = loadingView;
        }
    }
}
