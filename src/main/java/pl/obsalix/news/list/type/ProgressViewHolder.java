/*
 * Progress row holder whose showError swaps in an error view and wires its click to a
 * ViewClickDispatcher holding this holder and the PagedList passed in.
 */
package pl.obsalix.news.list.type;

import android.view.View;

import app.news.handlers.ViewClickDispatcher;

import pl.obsalix.news.R;

import androidx.paging.PagedList;

public final class ProgressViewHolder extends BaseListViewHolder {
    public ProgressViewHolder(View view) {
        super(view);
    }

    // Swaps the progress indicator for the error view and wires its click handler.
    public final void showError(PagedList valueList) {
        View itemView = this.itemView;
        // 0 is View.VISIBLE and 8 is View.GONE, so the progress view also stops taking up space.
        itemView.findViewById(R.id.error).setVisibility(0);
        itemView.findViewById(R.id.progress).setVisibility(8);
        itemView.findViewById(R.id.error).setOnClickListener(new ViewClickDispatcher(5, this, valueList));
    }
}
