/*
 * Inflates the long-text-on-photo news layout, attaches it to the given parent, then checks that
 * twelve named children exist before returning a binding. Only the ConstraintLayout root and the
 * gradient view are kept, and variant is set to 0. If a child is missing, inflate throws a
 * NullPointerException naming that child's ID, and by then the inflated root has already been
 * added to the parent.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.play.core.appupdate.b_2;

import pl.obsalix.news.R;
import pl.obsalix.news.view.component.ObsalixDividerLineView;
import pl.obsalix.news.view.component.ObsalixTextView;
import pl.obsalix.news.view.component.authors.AuthorsView;
import pl.obsalix.news.view.component.image.AttachmentImageView;
import pl.obsalix.news.view.labels.ObsalixEditorialLabelBig;
import pl.obsalix.news.view.labels.ObsalixFunctionLabelBig;

public final class LongTextOnPhotoNewsViewBinding implements ViewBinding {
    // Which layout this binding was created for; every variant shares the same root.
    public final int variant;

    public final ConstraintLayout rootView;

    /**
     * Stored as plain View, so any view class placed under R.id.gradient fits.
     */
    public final View gradient;

    /**
     * Does not check its arguments; the inflate path is what guarantees that gradient is non-null.
     */
    public LongTextOnPhotoNewsViewBinding(ConstraintLayout rootView, View gradient, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.gradient = gradient;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Any variant value, including negative ones, reaches rootView through the default branch.
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

    /**
     * parent must be non-null, because the layout is inflated against it and then added to it.
     */
    @NonNull
    public static LongTextOnPhotoNewsViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false keeps the inflater from attaching the view, so the call returns the
        // layout's own root rather than parent. With true the returned view would be parent, and
        // the ConstraintLayout cast at the end would apply to the wrong object.
        View root = inflater.inflate(R.layout.long_text_on_photo_news_view, parent, false);
        // Runs before any child check, so a failing check leaves the new view attached to parent
        // while the exception propagates.
        parent.addView(root);
        // Updated before each check so that, after a break, it holds the ID of the child that was
        // missing.
        int id;
        // The first null result breaks out here and skips the return. The order of the checks
        // below decides which ID is reported when several children are absent.
        missingId: {
            id = R.id.authorsView;
            // A cast of null stays null, so an absent view reaches the null check. A present view
            // of a different class throws ClassCastException instead.
            AuthorsView authorsView = (AuthorsView) b_2.e(root, id);
            if (authorsView == null) {
                break missingId;
            }

            id = R.id.dividerLine;
            ObsalixDividerLineView dividerLine = (ObsalixDividerLineView) b_2.e(root, id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.gradient;
            // No cast is applied, so any view class under R.id.gradient passes this check.
            View gradient = b_2.e(root, id);
            if (gradient == null) {
                break missingId;
            }

            id = R.id.iconContentTypeOfNews;
            AppCompatImageView iconContentTypeOfNews = (AppCompatImageView) b_2.e(root, id);
            if (iconContentTypeOfNews == null) {
                break missingId;
            }

            id = R.id.iconGroup;
            Group iconGroup = (Group) b_2.e(root, id);
            if (iconGroup == null) {
                break missingId;
            }

            id = R.id.image;
            AttachmentImageView image = (AttachmentImageView) b_2.e(root, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.imageLoader;
            ShimmerFrameLayout imageLoader = (ShimmerFrameLayout) b_2.e(root, id);
            if (imageLoader == null) {
                break missingId;
            }

            id = R.id.paramEditorialLabel;
            ObsalixEditorialLabelBig paramEditorialLabel = (ObsalixEditorialLabelBig) b_2.e(root, id);
            if (paramEditorialLabel == null) {
                break missingId;
            }

            id = R.id.paramFunctionLabel;
            ObsalixFunctionLabelBig paramFunctionLabel = (ObsalixFunctionLabelBig) b_2.e(root, id);
            if (paramFunctionLabel == null) {
                break missingId;
            }

            id = R.id.spaceTypeMargin;
            Space spaceTypeMargin = (Space) b_2.e(root, id);
            if (spaceTypeMargin == null) {
                break missingId;
            }

            id = R.id.spaceTypeStartMargin;
            Space spaceTypeStartMargin = (Space) b_2.e(root, id);
            if (spaceTypeStartMargin == null) {
                break missingId;
            }

            id = R.id.title;
            ObsalixTextView title = (ObsalixTextView) b_2.e(root, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, so a layout whose root is another class
            // throws ClassCastException even when every child was found.
            return new LongTextOnPhotoNewsViewBinding((ConstraintLayout) root, gradient, 0);
        }
        // Produces a package:type/entry name, for example one ending in id/title when only the
        // last check fails.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
