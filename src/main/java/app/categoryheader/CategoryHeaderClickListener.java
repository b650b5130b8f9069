/*
 * Forwards a click to the header view's onItemClick with the news entry given at construction. The
 * kind value picks a switch branch, but case 0, case 1 and every other value all make the same
 * call, so kind never changes what a click does.
 */
package app.categoryheader;

import android.view.View;

import pl.obsalix.news.backend.api.pojo.news.ANewsEntry;
import pl.obsalix.news.view.component.categoryheader.ObsalixCategoryHeaderView;

public final class CategoryHeaderClickListener implements View.OnClickListener {

    public final ObsalixCategoryHeaderView headerView;

    public final ANewsEntry entry;

    public final int kind;

    public CategoryHeaderClickListener(ObsalixCategoryHeaderView headerView,
            ANewsEntry entry, int kind) {
        this.kind = kind;
        this.headerView = headerView;
        this.entry = entry;
    }

    @Override
    public final void onClick(View v) {
        int sdk_int;
        switch (kind) {
            case 0:
            default:
                sdk_int = ObsalixCategoryHeaderView.DEFAULT_VALUE;
                headerView.onItemClick(entry);
                break;

            case 1:
                sdk_int = ObsalixCategoryHeaderView.DEFAULT_VALUE;
                headerView.onItemClick(entry);
                break;
        }
    }

}
