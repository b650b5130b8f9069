/*
 * Drives the main activity against a local backend through two paths. First, a launch intent with
 * the openAppNotificationSettings extra must land on the notification settings fragment, whose
 * switch starts unchecked and turns the stored push preference on when clicked. Then the back
 * button leaves that screen, and the test waits for the toolbar view to appear. Finally it picks
 * the notification entry from the toolbar's overflow popup and checks the intent that opens the
 * system's notification settings for this package. Both paths share one activity, and the toolbar
 * is looked up only after the back press.
 */
package pl.obsalix.news.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.CompoundButton;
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
import pl.obsalix.news.backend.AppPreferences;
import pl.obsalix.news.toolbar.AppToolbarView;

/**
 * A push that asks for the notification settings opens the app's screen, whose switch turns
 * pushes on; the toolbar menu's entry opens the system's notification settings of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {
    /**
     * A class rule, so JUnit sets the backend up before the first test of the class and tears it
     * down after the last.
     */
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void pushOpensTheSettingsWhoseSwitchTurnsPushesOn() throws Exception {
        MainActivity home = AnsweredStart.start(new Intent().putExtra("openAppNotificationSettings", true));
        AnsweredStart.idleUntil(() -> AnsweredStart.shown(home.getSupportFragmentManager(), NotificationSettingsFragment.class) != null);
        NotificationSettingsFragment settings = AnsweredStart.shown(home.getSupportFragmentManager(), NotificationSettingsFragment.class);
        assertNotNull(settings);
        CompoundButton pushes = settings.requireView().findViewById(R.id.notificationSwitch);
        // The switch must start off, or the click below would turn pushes off and the preference
        // check would fail.
        assertFalse(pushes.isChecked());
        pushes.performClick();
        assertTrue(AppPreferences.INSTANCE.getPushEnabled());

        settings.requireView().findViewById(R.id.btnBack).performClick();
        AnsweredStart.idleUntil(() -> AnsweredStart.find(home.getWindow().getDecorView(), AppToolbarView.class) != null);
        AnsweredStart.find(home.getWindow().getDecorView(), AppToolbarView.class).findViewById(R.id.toolbarMore).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the listener the toolbar registered on the popup with the notification item, as a
        // tap on that row would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.notificationSettingsNav));
        // getNextStartedActivity returns the intent the activity launched rather than a running
        // screen, so the action and package extra are checked on that intent.
        Intent system = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        assertEquals(home.getPackageName(), system.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}
