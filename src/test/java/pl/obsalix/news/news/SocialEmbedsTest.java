package pl.obsalix.news.news;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.obsalix.news.AnsweredStart.idleUntil;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import backend.LocalBackend;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.view.NativeNewsContentRecycleView;

/** An article's social embeds show the posts their oEmbed services answer. */
@RunWith(RobolectricTestRunner.class)
public class SocialEmbedsTest {
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void postsOfTheArticleShowInItsEmbeds() throws Exception {
        MainActivity main = AnsweredStart.start(new Intent(Intent.ACTION_MAIN)
                .putExtra("url", "https://wydarzenia.news-portal.example/swiat/news-szczyt-klimatyczny,nId,2001"));
        OpenArticleTest.ttsEngineStarts();
        View root = main.getWindow().getDecorView();
        idleUntil(() -> AnsweredStart.find(root, NativeNewsContentRecycleView.class) != null);
        RecyclerView content = AnsweredStart.find(root, NativeNewsContentRecycleView.class);
        // The reader scrolls through the article; each embed loads its post as it comes into view.
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < content.getAdapter().getItemCount(); i++) {
            content.scrollToPosition(i);
            for (int k = 0; k < 10; k++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(30);
            }
            seen.append(loaded(root));
        }
        assertTrue(seen.toString().contains("Porozumienie podpisane."));
        assertTrue(seen.toString().contains("Delegacje po podpisaniu porozumienia."));
    }

    /** What the web views under the view have loaded as data. */
    private static String loaded(View view) {
        List<String> pages = new ArrayList<>();
        collect(view, pages);
        return String.join("\n", pages);
    }

    private static void collect(View view, List<String> pages) {
        if (view instanceof WebView) {
            ShadowWebView.LoadDataWithBaseURL data = shadowOf((WebView) view).getLastLoadDataWithBaseURL();
            if (data != null) pages.add(data.data);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), pages);
        }
    }
}
