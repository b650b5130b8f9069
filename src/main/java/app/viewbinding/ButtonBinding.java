/*
 * Binds obsalix_button_view, whose root is a single TextView; both fields refer to that one view.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import pl.obsalix.news.R;

public final class ButtonBinding implements ViewBinding {

    public final TextView context;


    public final TextView button;
    public ButtonBinding(TextView context, TextView getContext) {
        this.context = context;
        this.button = getContext;
    }

    public static ButtonBinding inflate(
            LayoutInflater inflater, ConstraintLayout parent) {
        // The inflated view is always added to parent, and is cast to TextView, so the layout root
        // must be a TextView or the cast throws.
        View rootView = inflater.inflate(R.layout.obsalix_button_view, parent, false);
        parent.addView(rootView);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            TextView rootView1 = (TextView) rootView;
            return new ButtonBinding(rootView1,(TextView) rootView);
        }
    }

    @Override
    public View getRoot() {
        return context;
    }

}
