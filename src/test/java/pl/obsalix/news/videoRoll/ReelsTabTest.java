/*
 * Switches to the reels tab from the bottom navigation and waits until the reel fragment is shown
 * and a visible text contains the first listed reel's title. It then presses the mute button of
 * the first reel view found and checks the muted flag stored in app preferences. The shows helper
 * walks the fragment's view tree to find that text.
 */
package pl.obsalix.news.videoRoll;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;


import backend.LocalBackend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.R;
import pl.obsalix.news.backend.AppPreferences;
import pl.obsalix.news.view.reel.ReelView;

/**
 * The reels tab pages through the reels the reels API lists; the mute button mutes the reels
 * and the choice is kept for the next ones.
 */
@RunWith(RobolectricTestRunner.class)
public class ReelsTabTest {
    /**
     * Shared backend for the class, set up once before its first test.
     */
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void reelsTabShowsTheListedReels() throws Exception {
        MainActivity home = AnsweredStart.start();
        home.findViewById(R.id.bottomNav).findViewById(R.id.reelsNav).performClick();
        // The condition also requires the title, so the wait lasts until reels are bound rather
        // than only until the fragment is attached.
        AnsweredStart.idleUntil(() -> AnsweredStart.shown(home.getSupportFragmentManager(), VideoRollFragment.class) != null
                && shows(AnsweredStart.shown(home.getSupportFragmentManager(), VideoRollFragment.class).requireView(), "Poranek nad Bałtykiem"));
        VideoRollFragment reels = AnsweredStart.shown(home.getSupportFragmentManager(), VideoRollFragment.class);
        assertNotNull(reels);
        assertTrue(shows(reels.requireView(), "Poranek nad Bałtykiem"));

        // find yields one ReelView, and its mute button is pressed; the stored flag, not the
        // button's look, is what gets checked.
        AnsweredStart.find(reels.requireView(), ReelView.class).findViewById(R.id.reelMuteBtn).performClick();
        assertTrue(AppPreferences.INSTANCE.isReelsMuted());
    }

    /**
     * True if root or any descendant is a shown TextView whose text contains the given text. It is
     * a substring match, so a longer caption still counts. A view that is not shown fails its own
     * check, but its children are still searched.
     */
    private static boolean shows(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
