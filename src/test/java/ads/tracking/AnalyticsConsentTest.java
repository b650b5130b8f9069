/*
 * Robolectric tests that Analytics passes events and screens on only once the analytics consent
 * preference is true. A LogTree planted into Logger collects the lines starting with "firebase
 * event", and the test treats each as an event sent.
 */
package ads.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.log.LogTree;
import app.log.Logger;
import pl.obsalix.rodo.ConsentType;
import pl.obsalix.rodo.RodoConnector;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsConsentTest {

    @Test
    public void eventsReachTheAnalyticsServiceOnlyWithConsentNormalisedAndCut() {
        Application app = RuntimeEnvironment.getApplication();
        RodoConnector.init(app);
        Analytics.INSTANCE.setAppCtx(app);
        List<String> logged = new ArrayList<>();
        Logger.plant(new LogTree() {
            @Override
            public void write(String tag, int priority, String message, Throwable t) {
                if (message.startsWith("firebase event")) logged.add(message);
            }
        });

        // No consent is stored yet, so this event must leave no log line.
        Analytics.INSTANCE.trackEvent(AnalyticsEvent.MENU_SHARE_APP_CLICK, null, null);
        assertTrue(logged.isEmpty());

        RodoConnector.preferences(app).edit().putBoolean(ConsentType.ANALYTICS.getPrefName(), true).commit();
        Analytics.INSTANCE.trackEvent(AnalyticsEvent.CATEGORY_SHOW, "Łódź. Sport i rekreacja na co dzień", null);
        assertEquals(1, logged.size());
        // The label is folded to ASCII, with the dot and the space each becoming an underscore,
        // and the name is cut to 40 characters, the Firebase event name limit: "Łódź. Sport i
        // rekreacja..." gives category_show_Lodz__Sport_i_rekreacja_na, then the logged null.
        assertTrue(logged.get(0), logged.get(0).startsWith("firebase event: category_show_Lodz__Sport_i_rekreacja_na null"));
    }

    /** A screen is left open for the next flush to end only when the analytics service saw it start. */
    @Test
    public void screensWaitForTheirEndOnlyWithConsent() {
        Application app = RuntimeEnvironment.getApplication();
        RodoConnector.init(app);
        Analytics.INSTANCE.setAppCtx(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Analytics.INSTANCE.trackScreen(activity, "Strona glowna", null);
        // Without consent trackScreen leaves no pending screen.
        assertNull(Analytics.INSTANCE.getPendingScreenId());

        RodoConnector.preferences(app).edit().putBoolean(ConsentType.ANALYTICS.getPrefName(), true).commit();
        Analytics.INSTANCE.trackScreen(activity, "Strona glowna", null);
        assertNotNull(Analytics.INSTANCE.getPendingScreenId());
        // With consent the screen stayed pending, and flush ends it and clears the id.
        Analytics.INSTANCE.flush(0f, 0f, 0f);
        assertNull(Analytics.INSTANCE.getPendingScreenId());
    }
}
