package pl.obsalix.news.news;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.obsalix.news.AnsweredStart.idleUntil;
import static pl.obsalix.news.AnsweredStart.shown;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import backend.LocalBackend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.view.NativeNewsContentRecycleView;

/**
 * An article the app is opened with (the url of a push or a link) opens in the article screen
 * and shows its title and text.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenArticleTest {
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void articleUrlShowsItsText() throws Exception {
        String title = "Sejm przyjął ustawę o transporcie lokalnym";
        MainActivity main = AnsweredStart.start(new Intent(Intent.ACTION_MAIN)
                .putExtra("url", "https://wydarzenia.news-portal.example/kraj/news-sejm-przyjal-ustawe,nId,1001"));
        View root = main.getWindow().getDecorView();
        ttsEngineStarts();
        idleUntil(() -> shownText(root, title) != null);
        assertTrue(shownText(root, title) != null);
        scrollUntil(root, () -> shownText(root, "Gminy dostaną nowe pieniądze") != null);
        assertNotNull(shown(main.getSupportFragmentManager(), NewsFragment.class));
        assertNotNull(shownText(root, "Gminy dostaną nowe pieniądze"));
    }

    /**
     * Scrolls the shown articles down a screen's part at a time, as a reader does, until done (their
     * lists lay out only what is on screen).
     */
    public static void scrollUntil(View root, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            if (i % 5 == 4) scrollArticles(root);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    private static void scrollArticles(View view) {
        if (!view.isShown()) return;
        if (view instanceof NativeNewsContentRecycleView) ((NativeNewsContentRecycleView) view).scrollBy(0, 300);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scrollArticles(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The device's speech engine answers the article's start with Polish available, as a device's would. */
    public static void ttsEngineStarts() throws InterruptedException {
        idleUntil(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        ShadowTextToSpeech.reset();
        ShadowTextToSpeech.addLanguageAvailability(new Locale("pl", "PL"));
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    /** The first shown text view that holds that text. */
    public static TextView shownText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shownText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
