/*
 * Starts the app with only the personalize question left to show, taps its button, and checks two
 * things: the areas order screen opens already in edit mode, and the app counts as ready only
 * after that tap.
 */
package pl.obsalix.news.info;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pl.obsalix.news.AnsweredStart.idleUntil;
import static pl.obsalix.news.AnsweredStart.shown;

import androidx.fragment.app.FragmentManager;
import backend.LocalBackend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.R;
import pl.obsalix.news.backend.AppPreferences;
import pl.obsalix.news.channel.AreasOrderFragment;

/**
 * OK on the last onboarding question (personalize) finishes the start (the app is ready)
 * and opens the areas editor in edit mode.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalizeQuestionTest {
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void okOpensTheAreasEditor() throws Exception {
        AnsweredStart.answer();
        // The flag is cleared after answer(), so the personalize question is the one still to show
        // when MainActivity is built below.
        AppPreferences.INSTANCE.setPersonalizeQuestionShowed(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fragments = main.getSupportFragmentManager();
        idleUntil(() -> shown(fragments, PersonalizeAppInfoFragment.class) != null);
        // While the question is on screen, the start is not finished, so the activity must not
        // report ready yet.
        assertFalse(main.isAppReady());
        shown(fragments, PersonalizeAppInfoFragment.class).requireView().findViewById(R.id.button).performClick();
        idleUntil(() -> shown(fragments, AreasOrderFragment.class) != null);
        AreasOrderFragment order = shown(fragments, AreasOrderFragment.class);
        // Edit mode is detected by the edit-mode group being visible while the edit button is
        // hidden.
        assertTrue(order.binding.editModeGroup.isShown());
        assertFalse(order.binding.buttonEdit.isShown());
        assertTrue(main.isAppReady());
    }
}
