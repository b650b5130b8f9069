package pl.obsalix.news.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static pl.obsalix.news.AnsweredStart.idleUntil;
import static pl.obsalix.news.news.OpenArticleTest.shownText;
import static pl.obsalix.news.news.OpenArticleTest.ttsEngineStarts;

import android.content.Intent;
import android.view.View;


import backend.LocalBackend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.R;

/** The article toolbar's share button hands the article's link to a share chooser. */
@RunWith(RobolectricTestRunner.class)
public class ShareArticleTest {
    private static final String ARTICLE = "https://wydarzenia.news-portal.example/kraj/news-sejm-przyjal-ustawe,nId,1001";
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void shareSendsTheArticleLink() throws Exception {
        MainActivity main = AnsweredStart.start(new Intent(Intent.ACTION_MAIN).putExtra("url", ARTICLE));
        View root = main.getWindow().getDecorView();
        ttsEngineStarts();
        idleUntil(() -> shownText(root, "Gminy dostaną nowe pieniądze") != null);
        main.findViewById(R.id.toolbarShare).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(ARTICLE, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Sejm przyjął ustawę o transporcie lokalnym", send.getStringExtra(Intent.EXTRA_TITLE));
    }
}
