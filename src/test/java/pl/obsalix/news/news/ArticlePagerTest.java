package pl.obsalix.news.news;

import static org.junit.Assert.assertNotNull;
import static pl.obsalix.news.AnsweredStart.idleUntil;
import static pl.obsalix.news.AnsweredStart.shown;
import static pl.obsalix.news.news.OpenArticleTest.shownText;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;
import backend.LocalBackend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.R;
import pl.obsalix.news.list.type.latest.LatestFragment;

/**
 * J16: a news row of a channel list (the Latest tab) opens the article pager of its channel on
 * that article; a swipe shows the channel's next article.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticlePagerTest {
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void latestRowOpensThePagerAndASwipeShowsTheNextArticle() throws Exception {
        MainActivity main = AnsweredStart.start();
        View root = main.getWindow().getDecorView();
        main.findViewById(R.id.bottomNav).findViewById(R.id.latestNav).performClick();
        idleUntil(() -> shown(main.getSupportFragmentManager(), LatestFragment.class) != null
                && shownText(root, "Sejm przyjął ustawę o transporcie lokalnym") != null);
        tap(shownText(root, "Sejm przyjął ustawę o transporcie lokalnym"));
        idleUntil(() -> shownText(root, "Gminy dostaną nowe pieniądze") != null);
        NewsPagerFragment pager = shown(main.getSupportFragmentManager(), NewsPagerFragment.class);
        assertNotNull(pager);
        assertNotNull(shownText(root, "Gminy dostaną nowe pieniądze"));

        ViewPager2 pages = pager.binding.viewPager;
        pages.beginFakeDrag();
        pages.fakeDragBy(-pages.getWidth() * 0.6f);
        pages.endFakeDrag();
        idleUntil(() -> shownText(root, "Porozumienie podpisało 190 państw.") != null);
        assertNotNull(shownText(root, "Porozumienie podpisało 190 państw."));
    }

    /** Taps the row that shows view, as a finger on it would. */
    private static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }
}
