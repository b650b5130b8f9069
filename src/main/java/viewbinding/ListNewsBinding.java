package viewbinding;

import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import pl.obsalix.news.view.component.HorizontalBarView;

/**
 * The views of recommended_news_view that ListNewsView reads: the container whose constraints it
 * edits, the bottom separator bar and the space below the item.
 */
public final class ListNewsBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final HorizontalBarView bottomSeparator;
    public final Space marginSpace;

    public ListNewsBinding(ConstraintLayout root, ConstraintLayout container, HorizontalBarView bottomSeparator,
                           Space marginSpace) {
        this.root = root;
        this.container = container;
        this.bottomSeparator = bottomSeparator;
        this.marginSpace = marginSpace;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
