/*
 * Binds a shimmer loading placeholder whose root is a ShimmerFrameLayout. bind takes each required
 * child from b_2.e(rootView, id) in a fixed order, stops at the first null result and throws with
 * that ID's resource name; otherwise it builds the binding. The constructor only stores its 22
 * arguments, and bind passes the root twice, as rootView and as shimmerLoader. Besides the
 * divider, the three header texts, the container and the fifteen numbered plugText views, bind
 * also requires eighteen Space views to be present.
 */
package app.viewbinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.play.core.appupdate.b_2;

import pl.obsalix.news.R;

public final class HeaderLoaderBinding implements ViewBinding {
    /**
     * When built by bind, this is the same object as shimmerLoader, because bind passes its cast
     * root for both.
     */
    public final ShimmerFrameLayout rootView;

    /**
     * Typed as plain View, so any view class can fill this slot; bind applies no cast for the
     * divider, the header texts or the plugText views.
     */
    public final View dividerLine;

    public final View headerText1;

    public final View headerText2;

    public final View headerText3;

    /**
     * Always the root itself when created by bind, though a direct constructor call may pass a
     * different layout here.
     */
    public final ShimmerFrameLayout shimmerLoader;

    /**
     * The only child field with a concrete container type; bind casts its result to
     * ConstraintLayout before the null check.
     */
    public final ConstraintLayout loaderContainer;

    /**
     * The plugText fields are declared and passed in 1, 10–15, 2–9 order, which is the string
     * order of their names. Anyone adding a field must keep the constructor's parameter order in
     * step with the call in bind.
     */
    public final View plugText1;

    public final View plugText10;

    public final View plugText11;

    public final View plugText12;

    public final View plugText13;

    public final View plugText14;

    public final View plugText15;

    public final View plugText2;

    public final View plugText3;

    public final View plugText4;

    public final View plugText5;

    public final View plugText6;

    public final View plugText7;

    public final View plugText8;

    public final View plugText9;

    /**
     * Stores each argument unchanged, with no null checks. Parameter position alone decides which
     * field gets which view, so swapping two View arguments still compiles.
     */
    public HeaderLoaderBinding(ShimmerFrameLayout rootView, View dividerLine, View headerText1,
            View headerText2, View headerText3, ShimmerFrameLayout shimmerLoader,
            ConstraintLayout loaderContainer, View plugText1, View plugText10, View plugText11,
            View plugText12, View plugText13, View plugText14, View plugText15, View plugText2,
            View plugText3, View plugText4, View plugText5, View plugText6, View plugText7,
            View plugText8, View plugText9) {
        this.rootView = rootView;
        this.dividerLine = dividerLine;
        this.headerText1 = headerText1;
        this.headerText2 = headerText2;
        this.headerText3 = headerText3;
        this.shimmerLoader = shimmerLoader;
        this.loaderContainer = loaderContainer;
        this.plugText1 = plugText1;
        this.plugText10 = plugText10;
        this.plugText11 = plugText11;
        this.plugText12 = plugText12;
        this.plugText13 = plugText13;
        this.plugText14 = plugText14;
        this.plugText15 = plugText15;
        this.plugText2 = plugText2;
        this.plugText3 = plugText3;
        this.plugText4 = plugText4;
        this.plugText5 = plugText5;
        this.plugText6 = plugText6;
        this.plugText7 = plugText7;
        this.plugText8 = plugText8;
        this.plugText9 = plugText9;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the ShimmerFrameLayout root, the same object bind also stores in shimmerLoader.
        return rootView;
    }

    /**
     * Requires rootView to be a ShimmerFrameLayout; otherwise the cast that follows the header
     * checks throws ClassCastException. Every child result is tested for null before the next one
     * is fetched.
     */
    @NonNull
    public static HeaderLoaderBinding bind(@NonNull View rootView) {
        // Set to each ID just before its child is fetched, so after a break it still holds the ID
        // that came back null.
        int id;
        // The first null result breaks out of this labeled block, which skips the return and
        // reaches the throw below. Example: if headerText2 is absent, dividerLine and headerText1
        // pass, id becomes R.id.headerText2, the null check breaks, and the message ends with that
        // ID's resource name.
        missingId: {
            id = R.id.dividerLine;
            View dividerLine = b_2.e(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.headerText1;
            View headerText1 = b_2.e(rootView, id);
            if (headerText1 == null) {
                break missingId;
            }

            id = R.id.headerText2;
            View headerText2 = b_2.e(rootView, id);
            if (headerText2 == null) {
                break missingId;
            }

            id = R.id.headerText3;
            View headerText3 = b_2.e(rootView, id);
            if (headerText3 == null) {
                break missingId;
            }

            // The root itself doubles as shimmerLoader. This cast comes after four checks, so a
            // missing divider or header text is reported before a wrong root type raises
            // ClassCastException.
            ShimmerFrameLayout shimmerLoader = (ShimmerFrameLayout) rootView;

            id = R.id.loaderContainer;
            // Casting null yields null, so a missing container still reaches the null check. A
            // present view of another class throws ClassCastException here instead of the
            // missing-view error.
            ConstraintLayout loaderContainer = (ConstraintLayout) b_2.e(rootView, id);
            if (loaderContainer == null) {
                break missingId;
            }

            // The plugText checks run in the same 1, 10–15, 2–9 order as the fields, and that
            // order decides which ID is reported when several are missing.
            id = R.id.plugText1;
            View plugText1 = b_2.e(rootView, id);
            if (plugText1 == null) {
                break missingId;
            }

            id = R.id.plugText10;
            View plugText10 = b_2.e(rootView, id);
            if (plugText10 == null) {
                break missingId;
            }

            id = R.id.plugText11;
            View plugText11 = b_2.e(rootView, id);
            if (plugText11 == null) {
                break missingId;
            }

            id = R.id.plugText12;
            View plugText12 = b_2.e(rootView, id);
            if (plugText12 == null) {
                break missingId;
            }

            id = R.id.plugText13;
            View plugText13 = b_2.e(rootView, id);
            if (plugText13 == null) {
                break missingId;
            }

            id = R.id.plugText14;
            View plugText14 = b_2.e(rootView, id);
            if (plugText14 == null) {
                break missingId;
            }

            id = R.id.plugText15;
            View plugText15 = b_2.e(rootView, id);
            if (plugText15 == null) {
                break missingId;
            }

            id = R.id.plugText2;
            View plugText2 = b_2.e(rootView, id);
            if (plugText2 == null) {
                break missingId;
            }

            id = R.id.plugText3;
            View plugText3 = b_2.e(rootView, id);
            if (plugText3 == null) {
                break missingId;
            }

            id = R.id.plugText4;
            View plugText4 = b_2.e(rootView, id);
            if (plugText4 == null) {
                break missingId;
            }

            id = R.id.plugText5;
            View plugText5 = b_2.e(rootView, id);
            if (plugText5 == null) {
                break missingId;
            }

            id = R.id.plugText6;
            View plugText6 = b_2.e(rootView, id);
            if (plugText6 == null) {
                break missingId;
            }

            id = R.id.plugText7;
            View plugText7 = b_2.e(rootView, id);
            if (plugText7 == null) {
                break missingId;
            }

            id = R.id.plugText8;
            View plugText8 = b_2.e(rootView, id);
            if (plugText8 == null) {
                break missingId;
            }

            id = R.id.plugText9;
            View plugText9 = b_2.e(rootView, id);
            if (plugText9 == null) {
                break missingId;
            }

            // Each Space must be found, and must be a Space, for bind to return; a view of another
            // class under one of these IDs throws ClassCastException at its cast.
            id = R.id.space1;
            Space space1 = (Space) b_2.e(rootView, id);
            if (space1 == null) {
                break missingId;
            }

            id = R.id.space10;
            Space space10 = (Space) b_2.e(rootView, id);
            if (space10 == null) {
                break missingId;
            }

            id = R.id.space11;
            Space space11 = (Space) b_2.e(rootView, id);
            if (space11 == null) {
                break missingId;
            }

            id = R.id.space12;
            Space space12 = (Space) b_2.e(rootView, id);
            if (space12 == null) {
                break missingId;
            }

            id = R.id.space13;
            Space space13 = (Space) b_2.e(rootView, id);
            if (space13 == null) {
                break missingId;
            }

            id = R.id.space14;
            Space space14 = (Space) b_2.e(rootView, id);
            if (space14 == null) {
                break missingId;
            }

            id = R.id.space15;
            Space space15 = (Space) b_2.e(rootView, id);
            if (space15 == null) {
                break missingId;
            }

            id = R.id.space2;
            Space space2 = (Space) b_2.e(rootView, id);
            if (space2 == null) {
                break missingId;
            }

            id = R.id.space3;
            Space space3 = (Space) b_2.e(rootView, id);
            if (space3 == null) {
                break missingId;
            }

            id = R.id.space4;
            Space space4 = (Space) b_2.e(rootView, id);
            if (space4 == null) {
                break missingId;
            }

            id = R.id.space5;
            Space space5 = (Space) b_2.e(rootView, id);
            if (space5 == null) {
                break missingId;
            }

            id = R.id.space6;
            Space space6 = (Space) b_2.e(rootView, id);
            if (space6 == null) {
                break missingId;
            }

            id = R.id.space7;
            Space space7 = (Space) b_2.e(rootView, id);
            if (space7 == null) {
                break missingId;
            }

            id = R.id.space8;
            Space space8 = (Space) b_2.e(rootView, id);
            if (space8 == null) {
                break missingId;
            }

            id = R.id.space9;
            Space space9 = (Space) b_2.e(rootView, id);
            if (space9 == null) {
                break missingId;
            }

            // spaceDivider, spaceHeader2 and spaceHeader3 are checked last, so they are reported
            // only if every numbered space was found.
            id = R.id.spaceDivider;
            Space spaceDivider = (Space) b_2.e(rootView, id);
            if (spaceDivider == null) {
                break missingId;
            }

            id = R.id.spaceHeader2;
            Space spaceHeader2 = (Space) b_2.e(rootView, id);
            if (spaceHeader2 == null) {
                break missingId;
            }

            id = R.id.spaceHeader3;
            Space spaceHeader3 = (Space) b_2.e(rootView, id);
            if (spaceHeader3 == null) {
                break missingId;
            }

            // shimmerLoader fills both the rootView and shimmerLoader parameters. The argument
            // order must match the constructor exactly, since most parameters share the type View
            // and a mismatch would not be caught at compile time.
            return new HeaderLoaderBinding(shimmerLoader, dividerLine, headerText1, headerText2,
                    headerText3, shimmerLoader, loaderContainer, plugText1, plugText10, plugText11,
                    plugText12, plugText13, plugText14, plugText15, plugText2, plugText3, plugText4,
                    plugText5, plugText6, plugText7, plugText8, plugText9);
        }
        // getResourceName turns the numeric ID into a package:type/entry name, for example one
        // ending in id/plugText7, so the message shows a readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout lacking any of these views surfaces as a NullPointerException carrying this
        // message, so that is the type a caller has to catch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
