/*
 * Wraps one list row view, keeping the AreaAdapter it was made for and a WebBinding built from
 * three views obtained by id from that row. The constructor looks them up in a fixed order and, at
 * the first null result, throws a NullPointerException naming that id's resource instead of
 * building the binding.
 */
package app.home.list;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.WebBinding;

import pl.obsalix.news.R;
import pl.obsalix.news.view.component.ObsalixTextView;

public final class NewsViewHolder extends RecyclerView.ViewHolder {
    public final AreaAdapter adapter;
    public final WebBinding binding;

    public NewsViewHolder(AreaAdapter areaAdapter, View view) {
        super(view);
        this.adapter = areaAdapter;
        // i is set to each id just before its lookup, so the message names the first missing one;
        // e.g. a null for R.id.templateDivider leaves i at that id, and the templateLabel lookup
        // never runs.
        int i = R.id.bottomDivider;
        View bottomDivider = com.google.android.play.core.appupdate.b_2.e(view, R.id.bottomDivider);
        if (bottomDivider != null) {
            i = R.id.templateDivider;
            ImageView imageView = (ImageView) com.google.android.play.core.appupdate.b_2.e(view, R.id.templateDivider);
            if (imageView != null) {
                i = R.id.templateLabel;
                ObsalixTextView obsalixTextView = (ObsalixTextView) com.google.android.play.core.appupdate.b_2.e(view, R.id.templateLabel);
                if (obsalixTextView != null) {
                    // The row view itself must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    this.binding = new WebBinding((ConstraintLayout) view, bottomDivider, imageView, obsalixTextView, 2);
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
