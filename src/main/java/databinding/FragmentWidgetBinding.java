package databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.news.view.component.categoryheader.ObsalixCategoryHeaderView;

/**
 * Binding of fragment_widget (built in app.callbacks.CallbackDispatcher kind 22): the clickable
 * area, the header placeholder and the container of the widget's web browser.
 */
public final class FragmentWidgetBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView clickArea;
    public final ObsalixCategoryHeaderView placeholder;
    public final FrameLayout contentView;

    public FragmentWidgetBinding(ConstraintLayout root, AppCompatImageView clickArea,
            ObsalixCategoryHeaderView placeholder, FrameLayout contentView) {
        this.root = root;
        this.clickArea = clickArea;
        this.placeholder = placeholder;
        this.contentView = contentView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
