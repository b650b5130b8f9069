package app.categoryheader;

import app.util.collections.y_2;

import app.viewbinding.CategoryHeaderBinding;

import pl.obsalix.news.view.component.categoryheader.ObsalixCategoryHeaderView;

/**
 * Invoking this triggers the header's action view.
 */
public final class CategoryHeaderCallback implements yg.a_2 {

    public final CategoryHeaderBinding itemBinding;

    public final int kind;

    public CategoryHeaderCallback(CategoryHeaderBinding itemBinding, int kind) {
        this.kind = kind;
        this.itemBinding = itemBinding;
    }

    @Override
    public final Object invoke() {
        int sdk_int;
        // Every kind value, known or not, triggers the action view and returns the same result,
        // y_2.a.
        switch (kind) {
            case 0:
                sdk_int = ObsalixCategoryHeaderView.DEFAULT_VALUE;
                itemBinding.actionView.trigger();
                return y_2.a;
            default:
                sdk_int = ObsalixCategoryHeaderView.DEFAULT_VALUE;
                itemBinding.actionView.trigger();
                return y_2.a;
        }
    }

}
