/*
 * Pairs a text box's root constraint layout with its single text view, both passed in by the
 * caller, and returns that root as the binding's root view.
 */
package viewbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.news.view.component.ObsalixTextView;

/** Binding of text_box_embed_view: the box's text. */
public final class TextBoxEmbedViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ObsalixTextView content;

    public TextBoxEmbedViewBinding(ConstraintLayout rootView, ObsalixTextView content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
