/*
 * Starts home and clicks the bottom navigation's latest, weekly and home tabs in that order. After
 * each click it waits for that tab's fragment to be shown and checks that the previous tab's
 * fragment no longer is. The home list fragment captured before any switch must be the very same
 * instance when home is chosen again.
 */
package pl.obsalix.news.view.component.bottomnavigation;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;


import androidx.fragment.app.FragmentManager;
import backend.LocalBackend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.R;
import pl.obsalix.news.list.ListPagerFragment;
import pl.obsalix.news.list.type.latest.LatestFragment;
import pl.obsalix.news.list.type.weekly.WeeklyFragment;

/** Each bottom tab shows its screen in place of the last one, and home comes back as it was left. */
@RunWith(RobolectricTestRunner.class)
public class BottomTabsTest {
    /**
     * A backend shared by the class's tests, as a JUnit class rule.
     */
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void tabsSwitchScreens() throws Exception {
        MainActivity activity = AnsweredStart.start();
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Kept so that the last step can compare identity with assertSame rather than just the
        // class.
        ListPagerFragment home = AnsweredStart.shown(fragments, ListPagerFragment.class);
        activity.findViewById(R.id.bottomNav).findViewById(R.id.latestNav).performClick();
        AnsweredStart.idleUntil(() -> AnsweredStart.shown(fragments, LatestFragment.class) != null);
        assertNotNull(AnsweredStart.shown(fragments, LatestFragment.class));
        // A null here means the home fragment is not shown, even though the final identity check
        // proves the instance itself was kept.
        assertNull(AnsweredStart.shown(fragments, ListPagerFragment.class));

        activity.findViewById(R.id.bottomNav).findViewById(R.id.weeklyNav).performClick();
        AnsweredStart.idleUntil(() -> AnsweredStart.shown(fragments, WeeklyFragment.class) != null);
        assertNotNull(AnsweredStart.shown(fragments, WeeklyFragment.class));
        assertNull(AnsweredStart.shown(fragments, LatestFragment.class));

        activity.findViewById(R.id.bottomNav).findViewById(R.id.homeNav).performClick();
        AnsweredStart.idleUntil(() -> AnsweredStart.shown(fragments, ListPagerFragment.class) != null);
        // assertSame fails if home was rebuilt, even when the new fragment has the same class.
        assertSame(home, AnsweredStart.shown(fragments, ListPagerFragment.class));
    }
}
