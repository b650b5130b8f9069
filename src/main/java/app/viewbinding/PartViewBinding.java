package app.viewbinding;

import android.view.View;

import p2.a_2;

public final class PartViewBinding implements a_2 {

    public final int variant;

    public final View content,toolbar;

    public PartViewBinding(View content, View toolbar, int variant) {
        this.variant = variant;
        this.content = content;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        // content is the root. toolbar and variant are stored as given.
        return content;
    }

}
