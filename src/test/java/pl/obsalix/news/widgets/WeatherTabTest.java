/*
 * Two tests open the weather tab from the bottom navigation and inspect the web view of the shown
 * browser fragment. The first expects the widget loaded from a fixed https address with av=1. The
 * second first calls AnsweredStart.answer(), grants fine location and turns on location for
 * weather in preferences. It then waits for script evaluated in the page to carry the device's
 * coordinates. Both settings are made before the activity is started.
 */
package pl.obsalix.news.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.webkit.WebView;


import backend.LocalBackend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.R;
import pl.obsalix.news.backend.AppPreferences;
import pl.obsalix.news.webview.WebBrowserFragment;

/** The weather tab opens the menu's weather widget in the web browser, over https with av=1. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTabTest {
    /**
     * Class-wide backend rule, shared by both tests.
     */
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void weatherTabLoadsTheWidget() throws Exception {
        MainActivity home = AnsweredStart.start();
        home.findViewById(R.id.bottomNav).findViewById(R.id.weatherNav).performClick();
        AnsweredStart.idleUntil(() -> AnsweredStart.shown(home.getSupportFragmentManager(), WebBrowserFragment.class) != null);
        WebBrowserFragment browser = AnsweredStart.shown(home.getSupportFragmentManager(), WebBrowserFragment.class);
        assertNotNull(browser);
        WebView page = browser.requireView().findViewById(R.id.webView);
        // getLastLoadedUrl reports only the latest loadUrl call, so a later reload to another
        // address would replace it.
        assertEquals("https://pogoda.news-portal.example/widget?av=1", shadowOf(page).getLastLoadedUrl());
    }

    /** With the place allowed at an earlier start, the tab hands the device's position to the widget. */
    @Test
    public void weatherTabGivesTheWidgetTheDevicesPlace() throws Exception {
        AnsweredStart.answer();
        // Location is both granted as a permission and enabled in preferences before start, so
        // both conditions hold.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppPreferences.INSTANCE.setLocalizationForWeatherEnabled(true);
        MainActivity home = AnsweredStart.start();
        home.findViewById(R.id.bottomNav).findViewById(R.id.weatherNav).performClick();
        AnsweredStart.idleUntil(() -> AnsweredStart.shown(home.getSupportFragmentManager(), WebBrowserFragment.class) != null);
        WebView page = AnsweredStart.shown(home.getSupportFragmentManager(), WebBrowserFragment.class).requireView().findViewById(R.id.webView);
        // String.valueOf turns the null seen before any evaluation into the text null, so the wait
        // keeps polling instead of throwing.
        AnsweredStart.idleUntil(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("latitude:50.0647"));
        // Both coordinates are matched together, with the exact comma and space the evaluated
        // script puts between them.
        assertTrue(String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("latitude:50.0647, longitude:19.945"));
    }
}
