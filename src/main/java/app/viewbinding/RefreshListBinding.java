/*
 * Binds item_refresh_list_view_entire, whose root is itself the SwipeRefreshLayout wrapping a
 * RecyclerView. For that reason the root and refresh fields refer to the same object.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import pl.obsalix.news.R;

public final class RefreshListBinding implements ViewBinding {

    public final SwipeRefreshLayout root;

    public final RecyclerView list;

    public final SwipeRefreshLayout refresh;

    public RefreshListBinding(SwipeRefreshLayout root, RecyclerView list, SwipeRefreshLayout refresh) {
        this.root = root;
        this.list = list;
        this.refresh = refresh;
    }


    public static RefreshListBinding inflate(
            LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflated without attaching; viewGroup only supplies layout parameters.
        View rootView = inflater.inflate(R.layout.item_refresh_list_view_entire, viewGroup, false);
        // Kept as the id named in the exception; newsRecycler is the only view looked up.
        int id = R.id.newsRecycler;
        RecyclerView newsRecycler = (RecyclerView) com.google.android.play.core.appupdate.b_2.e(rootView, R.id.newsRecycler);
        if (newsRecycler != null) {
            SwipeRefreshLayout rootView1 = (SwipeRefreshLayout) rootView;
            // The root is cast to SwipeRefreshLayout and stored twice, once as root and once as
            // refresh.
            return new RefreshListBinding(rootView1, newsRecycler, rootView1);
        } else {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @Override
    public View getRoot() {
        return root;
    }

}
