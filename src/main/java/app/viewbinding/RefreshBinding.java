/*
 * Binds a FrameLayout screen whose list area is described by a nested ContentBinding. The binding
 * also holds an InfoView, a RecyclerView and a SwipeRefreshLayout, and getRoot returns the outer
 * FrameLayout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pl.obsalix.news.view.component.InfoView;

import androidx.viewbinding.ViewBinding;

public final class RefreshBinding implements ViewBinding {

    public final ContentBinding content;

    public final InfoView info;

    public final RecyclerView list;

    public final FrameLayout root;

    public final SwipeRefreshLayout refresh;

    public RefreshBinding(FrameLayout root, InfoView infoView, ContentBinding content,
                          RecyclerView list, SwipeRefreshLayout refresh) {
        this.root = root;
        this.info = infoView;
        this.content = content;
        this.list = list;
        this.refresh = refresh;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
