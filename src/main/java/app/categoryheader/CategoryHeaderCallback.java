package app.categoryheader;

import app.viewbinding.CategoryHeaderBinding;

import pl.obsalix.news.view.component.categoryheader.ObsalixCategoryHeaderView;

/**
 * Invoking this hides the header logo's loading shimmer once the logo is set.
 */
public final class CategoryHeaderCallback implements functions.Action {

    public final CategoryHeaderBinding itemBinding;

    public final int kind;

    public CategoryHeaderCallback(CategoryHeaderBinding itemBinding, int kind) {
        this.kind = kind;
        this.itemBinding = itemBinding;
    }

    @Override
    public final Object invoke() {
        int sdk_int;
        // Every kind value, known or not, hides the logo's loading shimmer and returns Unit.
        switch (kind) {
            case 0:
                sdk_int = ObsalixCategoryHeaderView.DEFAULT_VALUE;
                itemBinding.imgLoader.hideShimmer();
                return kotlin.Unit.INSTANCE;
            default:
                sdk_int = ObsalixCategoryHeaderView.DEFAULT_VALUE;
                itemBinding.imgLoader.hideShimmer();
                return kotlin.Unit.INSTANCE;
        }
    }

}
