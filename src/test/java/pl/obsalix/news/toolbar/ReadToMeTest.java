/*
 * Opens an article by passing its url in the launch intent, then tests the toolbar's read-to-me
 * region. Once the region becomes clickable, a press hands the article's text to the
 * text-to-speech engine and posts the audio player's notification. A second press stops the engine
 * and leaves AudioPlayerService.secondaryFragment null. The notification permission is granted and
 * the speech engine prepared before the article fragment is awaited.
 */
package pl.obsalix.news.toolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.obsalix.news.AnsweredStart.idleUntil;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import backend.LocalBackend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.R;
import pl.obsalix.news.audioplayer.AudioPlayerService;
import pl.obsalix.news.news.NewsFragment;
import pl.obsalix.news.news.OpenArticleTest;

/** "read to me" in the article's toolbar speaks the article and shows the player's notification. */
@RunWith(RobolectricTestRunner.class)
public class ReadToMeTest {
    /**
     * One backend for the whole class, started before its first test and stopped after its last.
     */
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void readToMeSpeaksTheArticle() throws Exception {
        MainActivity main = AnsweredStart.start(new Intent(Intent.ACTION_MAIN)
                .putExtra("url", "https://wydarzenia.news-portal.example/kraj/news-sejm-przyjal-ustawe,nId,1001"));
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the press so that posting the player's notification is permitted on
        // platform levels that require this permission.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        OpenArticleTest.ttsEngineStarts();
        idleUntil(() -> AnsweredStart.shown(main.getSupportFragmentManager(), NewsFragment.class) != null);
        NewsFragment article = AnsweredStart.shown(main.getSupportFragmentManager(), NewsFragment.class);
        // The button takes presses once the article's text is loaded.
        View region = article.getToolbar().findViewById(R.id.readToMeClickRegion);
        idleUntil(region::isClickable);
        // The engine is taken before the press so that the same shadow is checked for spoken text
        // and later for the stop.
        TextToSpeech engine = article.getTtsHelper().tts;
        region.performClick();
        // The wait ends once any text was spoken; the expected sentence is then matched against
        // every spoken chunk, not only the last one.
        idleUntil(() -> shadowOf(engine).getLastSpokenText() != null);
        assertTrue(shadowOf(engine).getSpokenTextList().contains("Gminy dostaną nowe pieniądze na połączenia, które dotąd się nie opłacały"));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertNotNull(shadowOf(notifications).getNotification(AudioPlayerService.NOTIFICATION_ID));

        // A second press stops the reading.
        region.performClick();
        assertTrue(shadowOf(engine).isStopped());
        assertEquals(null, AudioPlayerService.secondaryFragment);
    }
}
