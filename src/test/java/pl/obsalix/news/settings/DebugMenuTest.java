package pl.obsalix.news.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.PopupMenu;

import ads.AdTagSource;
import backend.LocalBackend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.R;
import pl.obsalix.news.toolbar.AppToolbarView;

/** Thirty quick taps (each within 250 ms) on the about screen's logo open the debug menu; its video ad tag entry copies a tag to the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class DebugMenuTest {
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void quickTapsOpenTheDebugMenuWhichCopiesAnAdTag() throws Exception {
        MainActivity home = AnsweredStart.start();
        AnsweredStart.find(home.getWindow().getDecorView(), AppToolbarView.class).findViewById(R.id.toolbarMore).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.aboutAppNav));
        AnsweredStart.idleUntil(() -> AnsweredStart.shown(home.getSupportFragmentManager(), AboutAppFragment.class) != null);
        View logo = AnsweredStart.shown(home.getSupportFragmentManager(), AboutAppFragment.class).requireView().findViewById(R.id.logoView);
        // A pause of more than 250 ms (the app reads the wall clock) starts the count again.
        for (int i = 0; i < 29; i++) logo.performClick();
        Thread.sleep(300);
        logo.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        for (int i = 0; i < 29; i++) logo.performClick();

        AlertDialog debugMenu = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(debugMenu).clickOnItem(1);
        debugMenu.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AnsweredStart.idleUntil(() -> ShadowDialog.getLatestDialog() != debugMenu);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(AdTagSource.News.ordinal());
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("News: adTag=https://redefine.hit.stat24.com/ad.xml?id=NEWS_AD_TAG_ID",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
