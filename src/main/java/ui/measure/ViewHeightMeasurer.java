/*
 * Returns a view's height from its last measure pass: 0 when it is GONE, the first child's
 * measured height plus vertical padding for a ScrollView, and its own measured height otherwise.
 */
package ui.measure;

import android.view.View;
import android.widget.ScrollView;

public final class ViewHeightMeasurer {
    public android.view.View view;

    public boolean checked;

    public int visibility;

    public final int measureHeight() {
        android.view.View view = this.view;
        // 8 is View.GONE; an INVISIBLE view still reports its measured height.
        if (view.getVisibility() == 8) {
            return 0;
        }
        if (view instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) view;
            // Uses the child's height so the full content is counted rather than the visible
            // viewport, e.g. padding 10 + 10 with a 500-pixel child gives 520.
            return scrollView.getPaddingTop() + scrollView.getPaddingBottom() + ((android.view.View) scrollView.getChildAt(0)).getMeasuredHeight();
        }
        return view.getMeasuredHeight();
    }
}
