/*
 * A Runnable that moves a slider's pager by one page. Direction 0 advances one page and schedules
 * the slider's end-edge callback after 500 ms. Any other value first records in preferences that
 * the sliding animation was shown and then steps back one page.
 */
package app.livestatus;

import java.util.concurrent.TimeUnit;

import pl.obsalix.news.backend.AppPreferences;
import pl.obsalix.news.list.type.home.area.partViewGroup.templates.s.SliderViewGroup;

public final class SliderTask implements Runnable {

    public final int direction;
    public final SliderViewGroup slider;

    public SliderTask(SliderViewGroup sliderViewGroup, int direction) {
        this.direction = direction;
        slider = sliderViewGroup;
    }

    @Override
    public final void run() {
        switch (direction) {
            case 0:
                // From page 2, for example, this asks for page 3.
                int nextItem = slider.getPager().getCurrentItem() + 1;
                slider.getPager().setCurrentItem(nextItem);

                // run the edge callback after a short delay
                slider.pageChangeHelper.b(
                        vf.b_2.a().scheduleDirect(slider.edgeCallbackEnd, 500L, TimeUnit.MILLISECONDS));
                break;
            default:
                int edgeDelay = SliderViewGroup.SCHEDULE_EDGE_CALLBACK;
                AppPreferences.INSTANCE.setSlidingAnimationShowedStatus(true);
                // The preference is written before the page changes, so it is stored even if
                // setting the page fails.
                slider.getPager().setCurrentItem(slider.getPager().getCurrentItem() - 1);
        }
    }
}
