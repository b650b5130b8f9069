/*
 * Binds several list-screen layouts into one shape: a root, header, content frame, footer, loader,
 * empty view and list, with the variant supplied by the caller. Two constructors accept different
 * concrete view types for the same slots, and getRoot returns root for both.
 */
package app.viewbinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ContentBinding implements ViewBinding {

    public final int variant;
    public final View contentFrame;
    public final View footer;
    public final View header;
    public final ViewGroup root;
    public final View loader,empty;
    /**
     * Declared as Object so that either constructor's argument fits; callers cast it according to
     * variant.
     */
    public final Object list;

    public ContentBinding(ViewGroup root, View header, FrameLayout contentFrame,
                          FrameLayout footer, View loader, Object list, View empty, int variant) {
        this.variant = variant;
        this.root = root;
        this.header = header;
        this.contentFrame = contentFrame;
        this.footer = footer;
        this.loader = loader;
        this.list = list;
        this.empty = empty;
    }

    /**
     * Same slots with different view types. Note that contentFrame and header come in swapped
     * order compared with the other constructor.
     */
    public ContentBinding(ConstraintLayout root, View contentFrame, View header, ImageView footer,
                          View loader, View list, TextView empty, int variant) {
        this.variant = variant;
        this.root = root;
        this.header = header;
        this.footer = footer;
        this.contentFrame = contentFrame;
        this.loader = loader;
        this.list = list;
        this.empty = empty;
    }

    // The layouts of the edit-mode rows name the same slots as these views.
    public View getDefaultIcon() {
        // Each accessor simply returns one of the shared slots, so it is valid only for variants
        // whose layout put the matching view there.
        return footer;
    }

    public View getEditModeGroup() {
        return loader;
    }

    public Object getNormalModeGroup() {
        return list;
    }

    public View getTitle() {
        return empty;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
