package pl.obsalix.news.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.net.Uri;
import android.widget.PopupMenu;
import android.widget.TextView;


import backend.LocalBackend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.R;
import pl.obsalix.news.toolbar.AppToolbarView;

/**
 * The toolbar menu's "about" opens the about screen with the app's version; its contact
 * button writes to the contact address in a mail app.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutAppTest {
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void aboutScreenShowsTheVersionAndWritesToContact() throws Exception {
        MainActivity home = AnsweredStart.start();
        AnsweredStart.find(home.getWindow().getDecorView(), AppToolbarView.class).findViewById(R.id.toolbarMore).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.aboutAppNav));
        AnsweredStart.idleUntil(() -> AnsweredStart.shown(home.getSupportFragmentManager(), AboutAppFragment.class) != null);
        AboutAppFragment about = AnsweredStart.shown(home.getSupportFragmentManager(), AboutAppFragment.class);
        assertNotNull(about);
        assertEquals(home.getString(R.string.appVersionLabel, "4.3.37"), ((TextView) about.requireView().findViewById(R.id.tvAppVersion)).getText().toString());

        // A mail app is installed on the device.
        IntentFilter mail = new IntentFilter(Intent.ACTION_SENDTO);
        mail.addDataScheme("mailto");
        mail.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName mailApp = new ComponentName("org.example.mail", "org.example.mail.Compose");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(mailApp, mail);
        about.requireView().findViewById(R.id.btnContact).performClick();
        Intent compose = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, compose.getAction());
        assertEquals(Uri.parse("mailto:"), compose.getData());
        assertArrayEquals(new String[]{home.getString(R.string.appContactEmail)}, compose.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
