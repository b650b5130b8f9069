package pl.obsalix.news.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static pl.obsalix.news.AnsweredStart.idleUntil;
import static pl.obsalix.news.AnsweredStart.shown;
import static pl.obsalix.news.news.FontSizeTest.recreated;
import static pl.obsalix.news.news.FontSizeTest.shownMore;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.Menu;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatDelegate;
import backend.LocalBackend;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.R;
import pl.obsalix.news.backend.AppPreferences;

/**
 * The dark theme chosen in the toolbar's dialog is kept and the screen is made again in it; the
 * screen made again keeps the menu's tab names and opens an article handed to it (a push's or a
 * link's url, as Android hands it to the running activity).
 */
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

        Menu tabs = ((BottomNavigationView) dark.findViewById(R.id.bottomNav)).getMenu();
        idleUntil(() -> "Główna".contentEquals(tabs.findItem(R.id.homeNav).getTitle()));
        assertEquals("Główna", tabs.findItem(R.id.homeNav).getTitle().toString());
        assertEquals("Najnowsze", tabs.findItem(R.id.latestNav).getTitle().toString());
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(main), "controller");
        controller.newIntent(new Intent(Intent.ACTION_MAIN)
                .putExtra("url", "https://wydarzenia.news-portal.example/kraj/news-sejm-przyjal-ustawe,nId,1001"));
        idleUntil(() -> shown(((MainActivity) dark).getSupportFragmentManager(), NewsFragment.class) != null);
        assertNotNull(shown(((MainActivity) dark).getSupportFragmentManager(), NewsFragment.class));
    }
}
