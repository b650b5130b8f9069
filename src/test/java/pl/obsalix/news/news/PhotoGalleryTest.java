package pl.obsalix.news.news;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static pl.obsalix.news.AnsweredStart.idleUntil;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import backend.LocalBackend;
import java.time.Duration;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.view.NativeNewsContentRecycleView;
import pl.obsalix.news.view.component.PhotoAlbumEmbedView;

/** A tap on an article's photo album opens the gallery, which shows the album's photos counted. */
@RunWith(RobolectricTestRunner.class)
public class PhotoGalleryTest {
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void albumOpensTheGallery() throws Exception {
        MainActivity main = AnsweredStart.start(new Intent(Intent.ACTION_MAIN)
                .putExtra("url", "https://wydarzenia.news-portal.example/kraj/news-sejm-przyjal-ustawe,nId,1001"));
        OpenArticleTest.ttsEngineStarts();
        View root = main.getWindow().getDecorView();
        idleUntil(() -> AnsweredStart.find(root, NativeNewsContentRecycleView.class) != null);
        RecyclerView content = AnsweredStart.find(root, NativeNewsContentRecycleView.class);
        for (int i = 0; i < content.getAdapter().getItemCount() && AnsweredStart.find(root, PhotoAlbumEmbedView.class) == null; i++) {
            content.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        AnsweredStart.find(root, PhotoAlbumEmbedView.class).getChildAt(0).performClick();
        idleUntil(() -> AnsweredStart.shown(main.getSupportFragmentManager(), NewsPhotoGalleryFragment.class) != null
                && OpenArticleTest.shownText(root, "1 / ") != null);
        assertNotNull(AnsweredStart.shown(main.getSupportFragmentManager(), NewsPhotoGalleryFragment.class));
        assertNotNull(OpenArticleTest.shownText(root, "1 / "));
    }
}
