package pl.obsalix.news.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;
import static pl.obsalix.news.AnsweredStart.idleUntil;
import static pl.obsalix.news.news.FontSizeTest.recreated;
import static pl.obsalix.news.news.FontSizeTest.shownMore;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatDelegate;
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
import pl.obsalix.news.backend.AppPreferences;

/** J29: the dark theme chosen in the toolbar's dialog is kept and the screen is made again in it. */
@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void chosenThemeIsKeptAndShown() throws Exception {
        MainActivity main = AnsweredStart.start();
        idleUntil(() -> shownMore(main) != null);
        shownMore(main).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menuTheme));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity dark = recreated(main);
        assertNotSame(main, dark);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppPreferences.INSTANCE.getNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_YES, dark.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }
}
