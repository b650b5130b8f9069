package pl.obsalix.news.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.nio.file.Paths;

import backend.BackendServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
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
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0, Paths.get(BackendServer.DEFAULT_DATA));
        System.setProperty("news.backend", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty("news.backend");
    }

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
