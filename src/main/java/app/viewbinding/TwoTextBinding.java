/*
 * Pairs two TextViews with a caller-chosen variant; the first text view also serves as the root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
    public final int variant;
    public final TextView first;
    public final TextView second;

    public TwoTextBinding(TextView first, TextView second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public View getRoot() {
        return first;
    }


}
