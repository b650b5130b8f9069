/*
 * Checks that RodoConnector.showSplashIfNeeded launches the consent board only once. With fresh
 * preferences it returns true and launches one intent for RodoActivity in the splash cookies view,
 * marked as started for result. After first_time_display is stored, it returns false and launches
 * nothing more. A hand-made launcher records the intents instead of starting activities.
 */
package pl.obsalix.rodo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsentBoardStartTest {

    @Test
    public void theBoardAfterTheSplashOpensUntilItHasBeenShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Intent> launched = new ArrayList<>();
        // Only launch is exercised; it records each intent, the other two overrides do nothing,
        // and getContract returns null because nothing here reads it.
        ActivityResultLauncher<Intent> launcher = new ActivityResultLauncher<Intent>() {
            @Override
            public void launch(Intent input, ActivityOptionsCompat options) {
                launched.add(input);
            }

            @Override
            public void unregister() {
            }

            @Override
            public ActivityResultContract<Intent, ?> getContract() {
                return null;
            }
        };

        assertTrue(RodoConnector.showSplashIfNeeded(activity, launcher));
        // The board is the first recorded intent; get(0) throws if nothing was launched.
        Intent board = launched.get(0);
        assertEquals("pl.obsalix.rodo.RodoActivity", board.getComponent().getClassName());
        assertEquals(RodoViewType.SPLASH_COOKIES_VIEW, board.getSerializableExtra("view_type_key"));
        assertTrue(board.getBooleanExtra("is_started_for_result", false));

        // What the board records when it shows itself.
        RodoConnector.preferences(activity).edit().putBoolean("first_time_display", true).commit();
        assertFalse(RodoConnector.showSplashIfNeeded(activity, launcher));
        // Still one intent, so the second call launched nothing.
        assertEquals(1, launched.size());
    }
}
