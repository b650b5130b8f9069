/*
 * Binds the news toolbar layout's five children by id. bind() looks each one up under the root and
 * throws, naming the first id it cannot find. It then passes the results to the private
 * constructor, casting them by position. The fields are final, so a binding stays tied to the
 * views it was bound with.
 */
package app.viewbinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

import pl.obsalix.news.R;
import pl.obsalix.news.view.component.ToolbarReadToMeView;

/**
 * The views of news_toolbar_view: back, share and the read-to-me button with its group and click
 * region.
 */
public final class NewsToolbarViewBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final AppCompatImageView toolbarBack;
    public final Group readToMeGroup;
    public final View readToMeClickRegion;
    public final ToolbarReadToMeView readToMe;
    public final AppCompatImageView toolbarShare;

    /**
     * Private, so bind() is the only way to create a binding, and it passes only views it has
     * found.
     */
    private NewsToolbarViewBinding(ConstraintLayout root, AppCompatImageView toolbarBack, Group readToMeGroup,
                                   View readToMeClickRegion, ToolbarReadToMeView readToMe, AppCompatImageView toolbarShare) {
        this.root = root;
        this.toolbarBack = toolbarBack;
        this.readToMeGroup = readToMeGroup;
        this.readToMeClickRegion = readToMeClickRegion;
        this.readToMe = readToMe;
        this.toolbarShare = toolbarShare;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static NewsToolbarViewBinding bind(View rootView) {
        // Index order matters: views[0] becomes toolbarBack, views[3] becomes readToMe, and so on
        // in the constructor call below. Adding a view means extending this array and that call
        // together.
        int[] ids = {R.id.toolbarBack, R.id.readToMeGroup, R.id.readToMeClickRegion, R.id.readToMe, R.id.toolbarShare};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root must be a ConstraintLayout, or this cast throws. views[2] is passed uncast, as
        // the click region is typed as a plain View.
        return new NewsToolbarViewBinding((ConstraintLayout) rootView, (AppCompatImageView) views[0], (Group) views[1],
                views[2], (ToolbarReadToMeView) views[3], (AppCompatImageView) views[4]);
    }
}
