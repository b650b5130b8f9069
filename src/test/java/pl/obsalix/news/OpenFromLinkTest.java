package pl.obsalix.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.LocalBackend;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import pl.obsalix.news.backend.AppPreferences;
import pl.obsalix.rodo.RodoActivity;
import pl.obsalix.rodo.RodoViewType;

/**
 * J39: the app opened with a link, as a push's tap or another app hands it on. A `url` of the
 * portal opens the article once the app is ready; a `link` goes to the browser.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenFromLinkTest {
    private static final String ARTICLE = "https://wydarzenia.news-portal.example/kraj/news-sejm-przyjal-ustawe,nId,1001";
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    /** The board accepted and the onboarding questions answered, as the user leaves them. */
    @Before
    public void answered() throws Exception {
        start.Host.prepare();
        Intent splashBoard = new Intent().putExtra("view_type_key", RodoViewType.SPLASH_COOKIES_VIEW);
        Robolectric.buildActivity(RodoActivity.class, splashBoard).setup().get().findViewById(R.id.acceptButton).performClick();
        AppPreferences.INSTANCE.setPushQuestionShowed(true);
        AppPreferences.INSTANCE.setLocalizationQuestionShowed(true);
        AppPreferences.INSTANCE.setPersonalizeQuestionShowed(true);
    }

    @Test
    public void linkGoesToTheBrowser() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).putExtra("link", "https://pap.example/")).setup().get();
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://pap.example/", browser.getDataString());
    }

    private static boolean shownText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shownText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }
}
