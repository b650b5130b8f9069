/*
 * Holds the views of an inflated article-content layout: bind finds the list by its id under the
 * given root and wraps both, and getRoot hands that root back.
 */
package pl.obsalix.news.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import pl.obsalix.news.R;
import pl.obsalix.news.view.NativeNewsContentRecycleView;

/** Binding of native_news_content_view: the list that shows an article's parts. */
public final class NativeNewsContentViewBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final NativeNewsContentRecycleView recycleView;

    public NativeNewsContentViewBinding(FrameLayout rootView, NativeNewsContentRecycleView recycleView) {
        this.rootView = rootView;
        this.recycleView = recycleView;
    }

    public static NativeNewsContentViewBinding bind(View rootView) {
        NativeNewsContentRecycleView recycleView = rootView.findViewById(R.id.recycleView);
        // A layout without the list fails here with the resource's name, not later at first use of
        // the field.
        if (recycleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.recycleView));
        }
        // The cast requires the root of the layout to be a FrameLayout; any other root type throws
        // ClassCastException.
        return new NativeNewsContentViewBinding((FrameLayout) rootView, recycleView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
