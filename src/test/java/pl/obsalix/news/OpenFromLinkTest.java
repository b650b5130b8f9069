package pl.obsalix.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static pl.obsalix.news.AnsweredStart.idleUntil;

import android.content.Intent;
import backend.LocalBackend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app opened with a link, as a push's tap or another app hands it on: a `link` goes to the
 * browser once the app is ready (a `url` of the portal opens the article: OpenArticleTest).
 */
@RunWith(RobolectricTestRunner.class)
public class OpenFromLinkTest {
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void linkGoesToTheBrowser() throws Exception {
        MainActivity main = AnsweredStart.start(new Intent(Intent.ACTION_MAIN).putExtra("link", "https://pap.example/"));
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://pap.example/", browser.getDataString());
    }
}
