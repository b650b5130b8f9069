package pl.obsalix.news.news;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static pl.obsalix.news.AnsweredStart.find;
import static pl.obsalix.news.AnsweredStart.idleUntil;
import static pl.obsalix.news.news.OpenArticleTest.scrollUntil;
import static pl.obsalix.news.news.OpenArticleTest.shownText;
import static pl.obsalix.news.news.OpenArticleTest.ttsEngineStarts;

import android.content.Intent;
import android.view.View;


import androidx.recyclerview.widget.RecyclerView;
import backend.LocalBackend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;

/** An article of an article's "read also" list opens in its own article screen. */
@RunWith(RobolectricTestRunner.class)
public class FollowLinkTest {
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void readAlsoArticleOpens() throws Exception {
        MainActivity main = AnsweredStart.start(new Intent(Intent.ACTION_MAIN)
                .putExtra("url", "https://wydarzenia.news-portal.example/kraj/news-sejm-przyjal-ustawe,nId,1001"));
        View root = main.getWindow().getDecorView();
        ttsEngineStarts();
        scrollUntil(root, () -> shownText(root, "Gminy dostaną nowe pieniądze") != null);
        String related = "Szczyt klimatyczny zakończony porozumieniem";
        RecyclerView content = find(root, RecyclerView.class);
        for (int i = 0; i < 40 && shownText(root, related) == null; i++) {
            content.scrollBy(0, 400);
            idleUntil(() -> true);
        }
        View item = shownText(root, related);
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        ttsEngineStarts();
        scrollUntil(root, () -> shownText(root, "Porozumienie podpisało 190 państw.") != null);
        assertNotNull(shownText(root, "Porozumienie podpisało 190 państw."));
        assertNull(shownText(root, "Gminy dostaną nowe pieniądze"));
    }
}
