package pl.obsalix.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Paths;

import app.install.InstallState;
import app.install.WeatherRepository;
import backend.BackendServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import pl.obsalix.rodo.RodoActivity;
import pl.obsalix.rodo.RodoConnector;
import pl.obsalix.rodo.RodoViewType;

/**
 * J01, J02, J08: the first start shows the consent board after the splash; once it is accepted, the
 * content installs from the backend and a second start shows the home tab with the backend's areas.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {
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
    public void consentBoardThenHomeFromBackend() throws Exception {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> WeatherRepository.Companion.getInstance().getState() == InstallState.INSTALLED);
        Intent board = shadowOf(first).getNextStartedActivity();
        assertEquals(RodoActivity.class.getName(), board.getComponent().getClassName());
        assertEquals(RodoViewType.SPLASH_COOKIES_VIEW, board.getSerializableExtra("view_type_key"));

        RodoActivity rodo = Robolectric.buildActivity(RodoActivity.class, board).setup().get();
        rodo.findViewById(R.id.acceptButton).performClick();
        assertTrue(RodoConnector.isAdsPartnersEnabled());
        assertTrue(rodo.isFinishing());

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> text(second.getWindow().getDecorView()).contains("Kraj"));
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
