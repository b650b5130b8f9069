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
import org.robolectric.android.controller.ActivityController;
import pl.obsalix.news.info.NotificationInfoFragment;
import pl.obsalix.news.info.PersonalizeAppInfoFragment;
import pl.obsalix.news.info.WeatherInfoFragment;
import pl.obsalix.news.list.ListPagerFragment;
import pl.obsalix.rodo.RodoActivity;
import pl.obsalix.rodo.RodoConnector;
import pl.obsalix.rodo.RodoViewType;
import start.Host;

/**
 * The first start installs the content and shows the consent board after the
 * splash; accepting it stores the consents and closes the board, whose result goes back to the
 * activity that started it (as Android has it): there the onboarding questions (notifications,
 * weather, personalizing) follow the splash, and home shows once they are answered.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void consentBoardThenOnboardingQuestionsThenHome() throws Exception {
        Host.prepare();
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = start.get();
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent board = shadowOf(main).getNextStartedActivity();
        assertEquals(RodoActivity.class.getName(), board.getComponent().getClassName());
        assertEquals(RodoViewType.SPLASH_COOKIES_VIEW, board.getSerializableExtra("view_type_key"));

        ActivityController<RodoActivity> rodo = Host.startOver(start, RodoActivity.class, board);
        rodo.get().findViewById(R.id.acceptButton).performClick();
        assertTrue(RodoConnector.isAdsPartnersEnabled());
        assertTrue(rodo.get().isFinishing());
        Host.finish(rodo, start);

        // Back in the activity that started the board, the onboarding questions follow the splash,
        // then home shows.
        for (Class<? extends Fragment> question : List.of(NotificationInfoFragment.class, WeatherInfoFragment.class, PersonalizeAppInfoFragment.class)) {
            idleUntil(() -> shown(main.getSupportFragmentManager(), question) != null);
            shown(main.getSupportFragmentManager(), question).requireView().findViewById(R.id.buttonAlt).performClick();
        }
        idleUntil(() -> shown(main.getSupportFragmentManager(), ListPagerFragment.class) != null);
        assertNotNull(shown(main.getSupportFragmentManager(), ListPagerFragment.class));
        assertTrue(main.findViewById(R.id.bottomNav).isShown());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
