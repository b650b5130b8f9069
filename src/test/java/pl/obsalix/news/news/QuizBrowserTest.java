package pl.obsalix.news.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static pl.obsalix.news.AnsweredStart.find;
import static pl.obsalix.news.AnsweredStart.idleUntil;
import static pl.obsalix.news.AnsweredStart.shown;
import static pl.obsalix.news.news.OpenArticleTest.scrollUntil;
import static pl.obsalix.news.news.OpenArticleTest.ttsEngineStarts;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import backend.LocalBackend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.R;
import pl.obsalix.news.view.component.QuizEmbedView;

/** An article's quiz opens its page on the quiz host in the in-app browser (the page is not fetched here). */
@RunWith(RobolectricTestRunner.class)
public class QuizBrowserTest {
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void quizOpensInTheBrowser() throws Exception {
        MainActivity main = AnsweredStart.start(new Intent(Intent.ACTION_MAIN)
                .putExtra("url", "https://wydarzenia.news-portal.example/kraj/news-quiz-o-zimach,nId,1004"));
        View root = main.getWindow().getDecorView();
        ttsEngineStarts();
        scrollUntil(root, () -> find(root, QuizEmbedView.class) != null);
        find(root, QuizEmbedView.class).findViewById(R.id.button).performClick();
        idleUntil(() -> shown(main.getSupportFragmentManager(), NewsWebBrowserFragment.class) != null);
        // The page shows once loaded; the host loads nothing, so the view is looked up by its id.
        WebView page = shown(main.getSupportFragmentManager(), NewsWebBrowserFragment.class).requireView().findViewById(R.id.webView);
        assertEquals("https://polls.portal.example/wydarzenia/quiz,qId,77,av,1?av=1", shadowOf(page).getLastLoadedUrl());
    }
}
