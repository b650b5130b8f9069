/*
 * Opens a video article from a url extra, then scrolls the article's recycler view until the app's
 * video embed is bound. It plays the video and toggles fullscreen twice. Fullscreen is judged by
 * the parent of the player's video view: first the news fragment's visible full-screen container,
 * then the card's playerFrame with the container gone. openVideoArticle and idle are
 * package-visible, and WebVideoEmbedTest reuses both.
 */
package pl.obsalix.news.view.component.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.obsalix.news.AnsweredStart.find;
import static pl.obsalix.news.AnsweredStart.idleUntil;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import backend.LocalBackend;
import java.time.Duration;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.R;
import pl.obsalix.news.view.NativeNewsContentRecycleView;
import pl.obsalix.news.news.NewsFragment;
import pl.obsalix.news.news.OpenArticleTest;

/** An article's own video plays and goes fullscreen over the article and back into its card. */
@RunWith(RobolectricTestRunner.class)
public class VideoEmbedTest {
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void videoPlaysAndGoesFullscreen() throws Exception {
        MainActivity main = openVideoArticle();
        View root = main.getWindow().getDecorView();
        RecyclerView content = find(root, NativeNewsContentRecycleView.class);
        // At most 30 steps of 300 pixels, 9000 in total. If the embed never binds, find below
        // returns null and the click throws.
        for (int i = 0; i < 30 && find(root, ObsalixVideoEmbedView.class) == null; i++) {
            content.scrollBy(0, 300);
            idle();
        }
        ObsalixVideoEmbedView video = find(root, ObsalixVideoEmbedView.class);
        video.findViewById(R.id.exo_play).performClick();
        // getPlayWhenReady reports the request to play rather than actual output, so it holds
        // right after the click without decoding any media.
        assertTrue(video.player.getPlayWhenReady());

        video.findViewById(R.id.exo_fullscreen).performClick();
        // Idling lets the video view move into the container before its parent is compared.
        idle();
        ViewGroup container = AnsweredStart.shown(main.getSupportFragmentManager(), NewsFragment.class)
                .requireView().findViewById(R.id.videoFullScreenContainer);
        assertSame(container, video.getVideoView().getParent());
        assertEquals(View.VISIBLE, container.getVisibility());

        // This fullscreen button is looked up inside the container, because the player view now
        // sits there.
        container.findViewById(R.id.exo_fullscreen).performClick();
        idle();
        assertEquals(View.GONE, container.getVisibility());
        assertSame(video.findViewById(R.id.playerFrame), video.getVideoView().getParent());
    }

    /** Opens the article with the video embeds (kultura-4001) from a url, as a push would, and waits for its content. */
    static MainActivity openVideoArticle() throws Exception {
        // The url's nId picks the article served by the local backend. This method only waits for
        // the content recycler; scrolling to the embeds is left to the callers.
        MainActivity main = AnsweredStart.start(new Intent(Intent.ACTION_MAIN)
                .putExtra("url", "https://wydarzenia.news-portal.example/kultura/news-festiwal-filmowy,nId,4001"));
        OpenArticleTest.ttsEngineStarts();
        View root = main.getWindow().getDecorView();
        idleUntil(() -> find(root, NativeNewsContentRecycleView.class) != null);
        return main;
    }

    /** Lets the frames and the main looper run for a second. */
    static void idle() throws InterruptedException {
        // Ten rounds of 100 ms of looper time plus a 30 ms real sleep each. One call advances the
        // main looper clock by 1000 ms and gives other threads about 300 ms of real time.
        for (int k = 0; k < 10; k++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }
}
