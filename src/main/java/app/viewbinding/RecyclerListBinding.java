/*
 * Pairs a root ViewGroup with a RecyclerView and an int variant tag. The static bind builds
 * variant 0 from a view that is already inflated.
 */
package app.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
    // Which layout this binding was created for; every variant shares the same root.
    public final int variant;

    /**
     * Declared as ViewGroup so the constructor accepts any container; bind always supplies a
     * ConstraintLayout.
     */
    public final ViewGroup rootView;

    public final RecyclerView recyclerView;

    public RecyclerListBinding(ViewGroup rootView, RecyclerView recyclerView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            default:
                return rootView;
        }
    }

    /** Binding of templates_links_view: the templates list in its frame. */
    public static RecyclerListBinding bind(View rootView) {
        // rootView must be a ConstraintLayout or this cast throws ClassCastException. findViewById
        // returns null when no descendant has R.id.recyclerView, and that null is stored
        // unchanged.
        return new RecyclerListBinding((ConstraintLayout) rootView,
                rootView.findViewById(pl.obsalix.news.R.id.recyclerView), 0);
    }
}
