package viewbinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.news.view.component.ChannelButtonView;
import pl.obsalix.news.view.component.ObsalixTextView;

/**
 * Binding of fragment_areas_order (built in app.callbacks.CallbackDispatcher kind 13): the area
 * list with its edit and accept buttons.
 */
public final class AreasOrderBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final ChannelButtonView buttonHelp;
    public final RecyclerView recyclerView;
    public final AppCompatImageView btnBack;
    public final View editModeGroup;
    public final ChannelButtonView buttonEdit;
    public final ObsalixTextView dragListText;
    public final NestedScrollView scroll;
    public final Toolbar toolbar;

    public AreasOrderBinding(CoordinatorLayout root, ChannelButtonView buttonHelp,
            RecyclerView recyclerView, AppCompatImageView btnBack, View editModeGroup,
            ChannelButtonView buttonEdit, ObsalixTextView dragListText, NestedScrollView scroll,
            Toolbar toolbar) {
        this.root = root;
        this.buttonHelp = buttonHelp;
        this.recyclerView = recyclerView;
        this.btnBack = btnBack;
        this.editModeGroup = editModeGroup;
        this.buttonEdit = buttonEdit;
        this.dragListText = dragListText;
        this.scroll = scroll;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
