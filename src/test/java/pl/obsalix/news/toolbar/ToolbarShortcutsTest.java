/*
 * Starts home, finds the toolbar's mail icon among the visible views and clicks it. With the mail
 * app not installed, the started intent must be a view intent whose address contains the mail
 * app's market id from resources.
 */
package pl.obsalix.news.toolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import backend.LocalBackend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.R;

/**
 * The toolbar's mail icon opens the mail app's store page when the app is not installed.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolbarShortcutsTest {
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void mailOpensTheMailAppsStorePage() throws Exception {
        MainActivity activity = AnsweredStart.start();
        shown(activity.getWindow().getDecorView(), R.id.toolbarMail).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The address is also the assertion message, so a failure shows which link was opened.
        assertTrue(store.getDataString(), store.getDataString().contains(activity.getString(R.string.mailAppMarketId)));
    }

    /**
     * Searches depth-first from view for the first view with the id that is also shown. Views with
     * the id that are not shown are passed over, and null comes back when no match is found.
     */
    private static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
