/*
 * Checks that ViewHeightMeasurer reports a ScrollView's child height plus its vertical padding,
 * and zero once the view is gone.
 */
package ui.measure;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ScrollView;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewHeightMeasurerTest {

    @Test
    public void scrollViewMeasuresItsChildPlusPaddingAndGoneViewsMeasureNothing() {
        ScrollView scroll = new ScrollView(RuntimeEnvironment.getApplication());
        View child = new View(scroll.getContext());
        child.setMinimumHeight(300);
        scroll.addView(child);
        scroll.setPadding(0, 10, 0, 20);
        // The scroll is measured at exactly 50 high, so the 330 expected below cannot come from
        // its own measured height. It is the child's 300 minimum plus 10 top and 20 bottom
        // padding.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        ViewHeightMeasurer measurer = new ViewHeightMeasurer();
        measurer.view = scroll;
        assertEquals(330, measurer.measureHeight());
        scroll.setVisibility(View.GONE);
        assertEquals(0, measurer.measureHeight());
    }
}
