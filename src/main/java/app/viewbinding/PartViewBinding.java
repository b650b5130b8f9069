/*
 * Pairs a content view, which serves as the root, with a toolbar view; the caller supplies
 * variant.
 */
package app.viewbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class PartViewBinding implements ViewBinding {

    public final int variant;

    public final View content,toolbar;

    public PartViewBinding(View content, View toolbar, int variant) {
        this.variant = variant;
        this.content = content;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return content;
    }

}
