/*
 * Holds the list pager screen's CoordinatorLayout root and four child views as final, typed
 * fields. Nothing here looks views up: whoever calls the public constructor passes views it has
 * already found, and no null check is made.
 */
package app.viewbinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import pl.obsalix.news.list.RootConstrainLayout;
import pl.obsalix.news.toolbar.ObsalixAppBarLayout;

/** The views of fragment_list_pager (ListPagerFunction index 0 builds it). */
public final class ListPagerBinding implements ViewBinding {

    public final CoordinatorLayout root;

    public final ObsalixAppBarLayout appBar;

    public final ViewPager2 viewPager;

    public final RootConstrainLayout rootLayout;

    public final TabLayout tabLayout;

    public ListPagerBinding(CoordinatorLayout root, ObsalixAppBarLayout appBar, ViewPager2 viewPager,
            RootConstrainLayout rootLayout, TabLayout tabLayout) {
        this.root = root;
        this.appBar = appBar;
        this.viewPager = viewPager;
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
    }

    /**
     * Returns the CoordinatorLayout field, the outermost view of this binding.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
