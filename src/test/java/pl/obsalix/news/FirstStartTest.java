package pl.obsalix.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.nio.file.Paths;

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
 * J02: the first start shows the consent board after the splash; accepting it stores the consents,
 * closes the board, and a second start does not show it again.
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
    public void consentBoardAfterTheSplashUntilAccepted() throws Exception {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> shadowOf(first).peekNextStartedActivity() != null);
        Intent board = shadowOf(first).getNextStartedActivity();
        assertEquals(RodoActivity.class.getName(), board.getComponent().getClassName());
        assertEquals(RodoViewType.SPLASH_COOKIES_VIEW, board.getSerializableExtra("view_type_key"));

        RodoActivity rodo = Robolectric.buildActivity(RodoActivity.class, board).setup().get();
        rodo.findViewById(R.id.acceptButton).performClick();
        assertTrue(RodoConnector.isAdsPartnersEnabled());
        assertTrue(rodo.isFinishing());

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> shadowOf(second).peekNextStartedActivity() != null);
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }
}
