/*
 * Holds the reels screen's views so screen code can reach them by name. The constructor takes the
 * root and the four views inside it and keeps each in a final field. getRoot hands back that root
 * as the view to attach or show.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import pl.obsalix.news.view.component.InfoView;

/** Binding of fragment_video_roll, the reels screen; app.callbacks2.VideoRollAction builds it. */
public final class FragmentVideoRollBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final InfoView errorView;
    public final ViewPager2 pager;
    public final CoordinatorLayout snackbarView;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Stores each argument as given, with no lookup or check, so a view passed as null stays null
     * in its field.
     */
    public FragmentVideoRollBinding(ConstraintLayout root, InfoView errorView, ViewPager2 pager,
            CoordinatorLayout snackbarView, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.errorView = errorView;
        this.pager = pager;
        this.snackbarView = snackbarView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
