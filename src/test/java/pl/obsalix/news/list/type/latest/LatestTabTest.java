/*
 * Opens the Latest tab through the bottom navigation and waits until a known headline is shown. It
 * then checks that the section header "Najnowsze" is present and that one headline comes before
 * another in the collected texts. Those texts are gathered in depth-first view-tree order.
 */
package pl.obsalix.news.list.type.latest;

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

/** The Latest tab lists the latest feed's news, newest first, taken from its channels in turns. */
@RunWith(RobolectricTestRunner.class)
public class LatestTabTest {
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void latestTabListsTheLatestNews() throws Exception {
        MainActivity activity = AnsweredStart.start();
        // The tab is opened by clicking its item inside the bottom navigation, as a tap would.
        activity.findViewById(R.id.bottomNav).findViewById(R.id.latestNav).performClick();
        AnsweredStart.idleUntil(() -> AnsweredStart.shown(activity.getSupportFragmentManager(), LatestFragment.class) != null
                && HomeTabTest.texts(AnsweredStart.shown(activity.getSupportFragmentManager(), LatestFragment.class).requireView())
                .contains("Szczyt klimatyczny zakończony porozumieniem"));
        List<String> shown = HomeTabTest.texts(AnsweredStart.shown(activity.getSupportFragmentManager(), LatestFragment.class).requireView());
        // indexOf returns -1 for a missing text, so the first headline is required to be present
        // before the order is compared. The wait above ensured the second one is shown.
        assertTrue(shown.toString(), shown.contains("Najnowsze")
                && shown.indexOf("Sejm przyjął ustawę o transporcie lokalnym") >= 0
                && shown.indexOf("Sejm przyjął ustawę o transporcie lokalnym") < shown.indexOf("Szczyt klimatyczny zakończony porozumieniem"));
    }
}
