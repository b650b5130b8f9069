package pl.obsalix.news.list.type.weekly;

import static org.junit.Assert.assertTrue;

import java.nio.file.Paths;
import java.util.List;

import backend.BackendServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.R;
import pl.obsalix.news.list.type.home.HomeTabTest;

/** J11: the Weekly tab lists the news of the weekly's channel (the menu's book app), in the feed's order. */
@RunWith(RobolectricTestRunner.class)
public class WeeklyTabTest {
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
    public void weeklyTabListsTheWeeklysNews() throws Exception {
        MainActivity activity = AnsweredStart.start();
        activity.findViewById(R.id.bottomNav).findViewById(R.id.weeklyNav).performClick();
        AnsweredStart.idleUntil(() -> AnsweredStart.shown(activity.getSupportFragmentManager(), WeeklyFragment.class) != null
                && HomeTabTest.texts(AnsweredStart.shown(activity.getSupportFragmentManager(), WeeklyFragment.class).requireView())
                .contains("Rozmowa tygodnia: o przyszłości miast"));
        List<String> shown = HomeTabTest.texts(AnsweredStart.shown(activity.getSupportFragmentManager(), WeeklyFragment.class).requireView());
        assertTrue(shown.toString(), shown.indexOf("Reportaż: zima w Bieszczadach") >= 0
                && shown.indexOf("Reportaż: zima w Bieszczadach") < shown.indexOf("Rozmowa tygodnia: o przyszłości miast"));
    }
}
