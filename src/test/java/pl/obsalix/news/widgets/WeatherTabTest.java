package pl.obsalix.news.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;


import backend.LocalBackend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.R;
import pl.obsalix.news.webview.WebBrowserFragment;

/** J12: the weather tab opens the menu's weather widget in the web browser, over https with av=1. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTabTest {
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
        assertEquals("https://pogoda.news-portal.example/widget?av=1", shadowOf(page).getLastLoadedUrl());
    }
}
