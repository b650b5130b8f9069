/*
 * Binds the category header layout's eleven child views once, by resource id, so callers get them
 * as typed fields instead of repeated lookups. bind() looks each id up under the given root and
 * throws, naming the resource, at the first id it cannot find. It then hands the found views, in
 * id order, to the private constructor, which casts each one by its position.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

import pl.obsalix.news.R;
import pl.obsalix.news.view.component.ObsalixTextView;
import pl.obsalix.news.view.component.image.AttachmentImageView;

/**
 * The views of category_header_view: the dividers, the section titles row, the header logo with
 * its shimmer and title, and the plain title and date.
 */
public final class CategoryHeaderBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final AttachmentImageView categoriesLogoTitle;
    public final RecyclerView categoriesTitle;
    public final TextView date;
    public final View dividerCustomColor;
    public final View grayDividerLeft;
    public final View grayDividerRight;
    public final Group groupDivider;
    public final ObsalixTextView headerLogoTitle;
    public final ShimmerFrameLayout imgLoader;
    public final ObsalixTextView title;
    public final Group titleViews;

    /**
     * views must hold the found views in exactly the order of the ids array in bind(). Each index
     * is cast to its field's type, so reordering one side but not the other gives a
     * ClassCastException or puts a view in the wrong field.
     */
    private CategoryHeaderBinding(ConstraintLayout root, View[] views) {
        this.root = root;
        this.categoriesLogoTitle = (AttachmentImageView) views[0];
        this.categoriesTitle = (RecyclerView) views[1];
        this.date = (TextView) views[2];
        this.dividerCustomColor = views[3];
        this.grayDividerLeft = views[4];
        this.grayDividerRight = views[5];
        this.groupDivider = (Group) views[6];
        this.headerLogoTitle = (ObsalixTextView) views[7];
        this.imgLoader = (ShimmerFrameLayout) views[8];
        this.title = (ObsalixTextView) views[9];
        this.titleViews = (Group) views[10];
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static CategoryHeaderBinding bind(View rootView) {
        // This order is the contract with the constructor's indices. For example, R.id.date is
        // third, so its view lands in views[2] and becomes date.
        int[] ids = {R.id.categoriesLogoTitle, R.id.categoriesTitle, R.id.date, R.id.dividerCustomColor,
                R.id.grayDividerLeft, R.id.grayDividerRight, R.id.groupDivider, R.id.headerLogoTitle, R.id.imgLoader,
                R.id.title, R.id.titleViews};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            // A null here means the layout lacks that id. Throwing at once names the missing
            // resource, instead of letting a later use of the field fail.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root itself is cast to ConstraintLayout, so binding a view of another type throws
        // ClassCastException.
        return new CategoryHeaderBinding((ConstraintLayout) rootView, views);
    }
}
