/*
 * Opens the Weekly tab through the bottom navigation and waits until a known weekly headline is
 * shown. It then checks that another headline is present and comes before it in the texts
 * collected from the fragment's view.
 */
package pl.obsalix.news.list.type.weekly;

import static org.junit.Assert.assertTrue;

import java.util.List;

import backend.LocalBackend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.R;
import pl.obsalix.news.list.type.home.HomeTabTest;

/** The Weekly tab lists the news of the weekly's channel (the menu's book app), in the feed's order. */
@RunWith(RobolectricTestRunner.class)
public class WeeklyTabTest {
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void weeklyTabListsTheWeeklysNews() throws Exception {
        MainActivity activity = AnsweredStart.start();
        activity.findViewById(R.id.bottomNav).findViewById(R.id.weeklyNav).performClick();
        // The wait requires both that the Weekly fragment is shown and that its news has loaded,
        // since the fragment appears before its list is filled.
        AnsweredStart.idleUntil(() -> AnsweredStart.shown(activity.getSupportFragmentManager(), WeeklyFragment.class) != null
                && HomeTabTest.texts(AnsweredStart.shown(activity.getSupportFragmentManager(), WeeklyFragment.class).requireView())
                .contains("Rozmowa tygodnia: o przyszłości miast"));
        List<String> shown = HomeTabTest.texts(AnsweredStart.shown(activity.getSupportFragmentManager(), WeeklyFragment.class).requireView());
        // The whole text list is the failure message, so a failing order check shows what was on
        // screen.
        assertTrue(shown.toString(), shown.indexOf("Reportaż: zima w Bieszczadach") >= 0
                && shown.indexOf("Reportaż: zima w Bieszczadach") < shown.indexOf("Rozmowa tygodnia: o przyszłości miast"));
    }
}
