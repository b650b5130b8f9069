package pl.obsalix.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.obsalix.news.AnsweredStart.idleUntil;
import static pl.obsalix.news.AnsweredStart.shown;

import android.content.Intent;

import java.util.List;

import androidx.fragment.app.Fragment;
import backend.LocalBackend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import pl.obsalix.news.info.NotificationInfoFragment;
import pl.obsalix.news.info.PersonalizeAppInfoFragment;
import pl.obsalix.news.info.WeatherInfoFragment;
import pl.obsalix.news.list.ListPagerFragment;
import pl.obsalix.rodo.RodoActivity;
import pl.obsalix.rodo.RodoConnector;
import pl.obsalix.rodo.RodoViewType;

/**
 * J01, J02, J04-J06: the first start installs the content and shows the consent board after the
 * splash; accepting it stores the consents and closes the board. A second start does not show it
 * again: the onboarding questions (notifications, weather, personalizing) follow the splash, and
 * home shows once they are answered.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void consentBoardThenOnboardingQuestionsThenHome() throws Exception {
        start.Host.prepare();
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> shadowOf(first).peekNextStartedActivity() != null);
        Intent board = shadowOf(first).getNextStartedActivity();
        assertEquals(RodoActivity.class.getName(), board.getComponent().getClassName());
        assertEquals(RodoViewType.SPLASH_COOKIES_VIEW, board.getSerializableExtra("view_type_key"));

        RodoActivity rodo = Robolectric.buildActivity(RodoActivity.class, board).setup().get();
        rodo.findViewById(R.id.acceptButton).performClick();
        assertTrue(RodoConnector.isAdsPartnersEnabled());
        assertTrue(rodo.isFinishing());
        while (shadowOf(first).getNextStartedActivity() != null) { }

        // The second start asks the onboarding questions after the splash, then shows home.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Class<? extends Fragment> question : List.of(NotificationInfoFragment.class, WeatherInfoFragment.class, PersonalizeAppInfoFragment.class)) {
            idleUntil(() -> shown(second.getSupportFragmentManager(), question) != null);
            shown(second.getSupportFragmentManager(), question).requireView().findViewById(R.id.buttonAlt).performClick();
        }
        idleUntil(() -> shown(second.getSupportFragmentManager(), ListPagerFragment.class) != null);
        assertNotNull(shown(second.getSupportFragmentManager(), ListPagerFragment.class));
        assertTrue(second.findViewById(R.id.bottomNav).isShown());
        assertNull(shadowOf(second).getNextStartedActivity());
    }
}
