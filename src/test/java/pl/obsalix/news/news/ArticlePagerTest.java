/*
 * Opens the article pager in two ways, by tapping a row in the Świat channel tab and by tapping a
 * row in the Latest tab. Each time it checks that the pager shows the tapped article's body text.
 * The first test then fake-drags the pager to the next page and checks that article's text. Texts
 * are found with OpenArticleTest's shownText and scrollUntil, searching the window's decor view
 * because the pager is not inside the list's fragment.
 */
package pl.obsalix.news.news;

import static org.junit.Assert.assertNotNull;
import static pl.obsalix.news.AnsweredStart.idleUntil;
import static pl.obsalix.news.AnsweredStart.shown;
import static pl.obsalix.news.news.OpenArticleTest.scrollUntil;
import static pl.obsalix.news.news.OpenArticleTest.shownText;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import backend.LocalBackend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.R;
import pl.obsalix.news.list.ListPagerFragment;
import pl.obsalix.news.list.type.latest.LatestFragment;
import pl.obsalix.news.list.type.regular.RegularChannelFragment;

/**
 * A news row of a channel's list opens the article pager of the channel on that article; a
 * swipe shows the channel's next article. The Latest tab's rows open the same pager.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticlePagerTest {
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void channelRowOpensThePagerAndASwipeShowsTheNextArticle() throws Exception {
        MainActivity main = AnsweredStart.start();
        View root = main.getWindow().getDecorView();
        TabLayout tabs = shown(main.getSupportFragmentManager(), ListPagerFragment.class).getBinding().tabLayout;
        // Tabs are matched by title; selecting Świat makes its RegularChannelFragment the shown
        // one.
        for (int i = 0; i < tabs.getTabCount(); i++) if ("Świat".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        idleUntil(() -> shown(main.getSupportFragmentManager(), RegularChannelFragment.class) != null
                && shownText(shown(main.getSupportFragmentManager(), RegularChannelFragment.class).requireView(), "Szczyt klimatyczny") != null);
        tap(shownText(shown(main.getSupportFragmentManager(), RegularChannelFragment.class).requireView(), "Szczyt klimatyczny"));
        // scrollUntil is used because the body text may lie below the article's visible part.
        scrollUntil(root, () -> shownText(root, "Porozumienie podpisało 190 państw.") != null);
        NewsPagerFragment pager = shown(main.getSupportFragmentManager(), NewsPagerFragment.class);
        assertNotNull(pager);
        assertNotNull(shownText(root, "Porozumienie podpisało 190 państw."));

        ViewPager2 pages = pager.binding.viewPager;
        // Dragging left by 60% of the pager's width passes the half-page mark, so the pager
        // settles on the next page when the drag ends; the negative offset moves forward.
        pages.beginFakeDrag();
        pages.fakeDragBy(-pages.getWidth() * 0.6f);
        pages.endFakeDrag();
        scrollUntil(root, () -> shownText(root, "Frekwencja przekroczyła siedemdziesiąt procent.") != null);
        assertNotNull(shownText(root, "Frekwencja przekroczyła siedemdziesiąt procent."));
    }

    @Test
    public void latestRowOpensThePagerOnItsArticle() throws Exception {
        MainActivity main = AnsweredStart.start();
        View root = main.getWindow().getDecorView();
        // The Latest tab is opened through the bottom navigation's item, as in LatestTabTest.
        main.findViewById(R.id.bottomNav).findViewById(R.id.latestNav).performClick();
        idleUntil(() -> shown(main.getSupportFragmentManager(), LatestFragment.class) != null
                && shownText(root, "Sejm przyjął ustawę o transporcie lokalnym") != null);
        tap(shownText(root, "Sejm przyjął ustawę o transporcie lokalnym"));
        scrollUntil(root, () -> shownText(root, "Gminy dostaną nowe pieniądze") != null);
        assertNotNull(shown(main.getSupportFragmentManager(), NewsPagerFragment.class));
        assertNotNull(shownText(root, "Gminy dostaną nowe pieniądze"));
    }

    /** Taps the row that shows view, as a finger on it would. */
    private static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // The loop above climbs from the text view to the first ancestor with a click listener,
        // which is the row, and that view is clicked.
        view.performClick();
    }
}
