/*
 * Holds the views of the area reordering screen: the toolbar, the list of areas, the edit, done
 * and help buttons, the text over the draggable list, its scrolling header and the edit-mode
 * group. The constructor sets each final field once. getRoot returns the CoordinatorLayout root
 * under its own type, so callers need no cast.
 */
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
 * list with its edit and done buttons, the back button (which asks to save in edit mode) and the
 * edit-mode divider.
 */
public final class AreasOrderBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final ChannelButtonView buttonDone;
    public final RecyclerView recyclerView;
    public final AppCompatImageView buttonHelp;
    /**
     * Typed only as View, so whatever the layout holds here, the binding exposes just View's
     * methods, such as visibility.
     */
    public final View editModeGroup;
    public final ChannelButtonView buttonEdit;
    public final ObsalixTextView dragListText;
    public final NestedScrollView headerReorderLayout;
    public final Toolbar toolbar;

    /**
     * The parameters come in a different order from the field declarations, and each is stored in
     * the field of the same name.
     */
    public AreasOrderBinding(CoordinatorLayout root, ChannelButtonView buttonDone,
            RecyclerView recyclerView, AppCompatImageView buttonHelp, View editModeGroup,
            ChannelButtonView buttonEdit, ObsalixTextView dragListText,
            NestedScrollView headerReorderLayout, Toolbar toolbar) {
        this.root = root;
        this.buttonDone = buttonDone;
        this.recyclerView = recyclerView;
        this.buttonHelp = buttonHelp;
        this.editModeGroup = editModeGroup;
        this.buttonEdit = buttonEdit;
        this.dragListText = dragListText;
        this.headerReorderLayout = headerReorderLayout;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
