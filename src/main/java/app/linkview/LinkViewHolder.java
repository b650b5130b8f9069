/*
 * Wraps one list row: the constructor passes the row and each of two ids to b_2.e, and when both
 * results are non-null builds a WebBinding from them and the row; the AreaAdapter it receives is
 * kept as is.
 */
package app.linkview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.appupdate.b_2;

import app.home.list.AreaAdapter;

import app.viewbinding.WebBinding;

import pl.obsalix.news.R;
import pl.obsalix.news.view.component.ObsalixTextView;

public final class LinkViewHolder extends RecyclerView.ViewHolder
{
    public final WebBinding binding;
    public final AreaAdapter callbacks;

    public LinkViewHolder(AreaAdapter callbacks, View view)
    {
        super(view);
        this.callbacks = callbacks;
        // Tracks the id being looked up, so the exception names whichever view came back null
        // first: arrow if it is null, otherwise linkLabel.
        int missingId = R.id.arrow;
        ImageView arrow = (ImageView) b_2.e(view, R.id.arrow);
        if (arrow != null)
        {
            missingId = R.id.linkLabel;
            ObsalixTextView linkLabel = (ObsalixTextView) b_2.e(view, R.id.linkLabel);
            if (linkLabel != null)
            {
                // The root is cast to RelativeLayout and passed twice; a root of any other type
                // throws ClassCastException here.
                RelativeLayout layout = (RelativeLayout) view;
                WebBinding itemAreaLinkBinding = new WebBinding(layout, arrow, linkLabel, layout, 1);
                this.binding = itemAreaLinkBinding;
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Construction is aborted rather than leaving binding unset, since the field is final.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
