/*
 * Opens home and, through one helper, taps four entries of the toolbar's overflow popup in turn,
 * checking each intent the activity starts. They are the consent board in its settings view, a
 * chooser wrapping a send intent whose text carries the store link, the store page itself, and the
 * regulations address. The store link is built from the appMarketId string resource, so the
 * expectation follows the configured id. Each clickMenuItem call reopens the popup, so the entries
 * are checked one after another on the same activity.
 */
package pl.obsalix.news.toolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import backend.LocalBackend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.R;
import pl.obsalix.rodo.RodoActivity;
import pl.obsalix.rodo.RodoViewType;

/**
 * The toolbar's menu on home: privacy policy opens the consent board's settings, recommend
 * shares the store link, rate opens the store page, regulations open the terms.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolbarMenuTest {
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void menuItemsOpenTheirScreens() throws Exception {
        MainActivity main = AnsweredStart.start();
        // Waits for a visible more button, because clickMenuItem clicks it without a null check.
        AnsweredStart.idleUntil(() -> shownMoreButton(main) != null);
        Intent board = clickMenuItem(main, R.id.menuPrivacyPolicy);
        assertEquals(RodoActivity.class.getName(), board.getComponent().getClassName());
        assertEquals(RodoViewType.SETTINGS_VIEW, board.getSerializableExtra("view_type_key"));

        String storePage = "https://play.google.com/store/apps/details?id=" + main.getString(R.string.appMarketId);
        Intent chooser = clickMenuItem(main, R.id.menuRecommendApp);
        // A chooser carries the real share intent as its EXTRA_INTENT extra, which is how
        // Intent.createChooser builds it.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(storePage));

        assertEquals(storePage, clickMenuItem(main, R.id.menuRateApp).getDataString());
        assertEquals("https://terms.example/regulations", clickMenuItem(main, R.id.menuRegulations).getDataString());
    }

    /**
     * Clicks the more button, gives the item with itemId to the newest popup's click listener, and
     * returns the next activity the main activity started, or null if none was started.
     */
    private static Intent clickMenuItem(MainActivity main, int itemId) {
        shownMoreButton(main).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        return shadowOf(main).getNextStartedActivity();
    }

    private static View shownMoreButton(MainActivity main) {
        View more = main.findViewById(R.id.toolbarMore);
        // Null unless the button exists and is shown, so the wait skips layouts where the toolbar
        // is still hidden.
        return more != null && more.isShown() ? more : null;
    }
}
