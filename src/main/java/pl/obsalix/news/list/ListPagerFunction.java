/*
 * Callback2 with two behaviours chosen by index. With index 0 it takes a ViewGroup parent,
 * inflates the list pager layout and returns a ListPagerBinding only once the app bar, pager, root
 * and tab views are all found, throwing otherwise. With any other index it takes a channel string:
 * null is ignored; otherwise the fragment's channel is set, a category-show event is tracked and
 * the shared view model's live data is reset to null.
 */
package pl.obsalix.news.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.viewbinding.ListPagerBinding;

import ads.tracking.Analytics;
import ads.tracking.AnalyticsEvent;
import ads.tracking.TextUtils;

import kotlin.Unit;

import pl.obsalix.news.R;
import pl.obsalix.news.SettingsViewModel;
import pl.obsalix.news.toolbar.ObsalixAppBarLayout;

import app.functions.Callback2;

public final class ListPagerFunction implements Callback2 {
    public final int index;
    public final ListPagerFragment fragment;

    public ListPagerFunction(ListPagerFragment listPagerFragment, int i10) {
        this.index = i10;
        this.fragment = listPagerFragment;
    }

    @Override // functions.Callback2
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                ViewGroup viewGroup = (ViewGroup) obj;
                // attachToRoot is false, so the parent only supplies layout params and the view is
                // not added to it here.
                View viewInflate = this.fragment.getLayoutInflater().inflate(R.layout.fragment_list_pager, viewGroup, false);
                // i10 is set to each ID just before its lookup, so if a lookup gives null the
                // exception names that view; e.g. a missing tabLayout leaves i10 as
                // R.id.tabLayout.
                int i10 = R.id.appBarLayout;
                ObsalixAppBarLayout obsalixAppBarLayout = (ObsalixAppBarLayout) com.google.android.play.core.appupdate.b_2.e(viewInflate, R.id.appBarLayout);
                if (obsalixAppBarLayout != null) {
                    i10 = R.id.listPager;
                    ViewPager2 viewPager2 = (ViewPager2) com.google.android.play.core.appupdate.b_2.e(viewInflate, R.id.listPager);
                    if (viewPager2 != null) {
                        i10 = R.id.root;
                        RootConstrainLayout rootConstrainLayout = (RootConstrainLayout) com.google.android.play.core.appupdate.b_2.e(viewInflate, R.id.root);
                        if (rootConstrainLayout != null) {
                            i10 = R.id.tabLayout;
                            TabLayout tabLayout = (TabLayout) com.google.android.play.core.appupdate.b_2.e(viewInflate, R.id.tabLayout);
                            if (tabLayout != null) {
                                return new ListPagerBinding((CoordinatorLayout) viewInflate, obsalixAppBarLayout, viewPager2, rootConstrainLayout, tabLayout);
                            }
                        }
                    }
                }
                String resourceName = viewInflate.getResources().getResourceName(i10);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                String str = (String) obj;
                // Null input returns Unit with no side effects.
                if (str != null) {
                    ListPagerFragment listPagerFragment = this.fragment;
                    listPagerFragment.setChannel(str);
                    Analytics analytics = Analytics.INSTANCE;
                    // The event carries a slug derived from the string, not the raw string.
                    analytics.trackEvent(AnalyticsEvent.CATEGORY_SHOW, TextUtils.INSTANCE.slugFromPageId(str), null);
                    listPagerFragment.getSharedViewModel().liveData.setValue(null);
                }
                return Unit.INSTANCE;
        }
    }
}
