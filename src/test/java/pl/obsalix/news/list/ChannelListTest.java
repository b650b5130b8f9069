/*
 * Selects the Kraj tab on home and waits for its first page of news. It then scrolls to the list's
 * end until an entry from the next page appears. Finally it calls the fragment's refresh and
 * waits, by object identity, until the adapter's t() returns something other than before, then
 * checks the first page's entry is shown at the top again. All texts are read from the fragment's
 * view with HomeTabTest.texts, which rescans the tree on each call.
 */
package pl.obsalix.news.list;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static pl.obsalix.news.AnsweredStart.idleUntil;
import static pl.obsalix.news.AnsweredStart.shown;

import android.view.View;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import backend.LocalBackend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.list.type.home.HomeTabTest;
import pl.obsalix.news.list.type.regular.RegularChannelFragment;

/**
 * A channel's tab on home shows the channel's news from the backend; scrolling to its end
 * loads the next page; a refresh loads it again from the first page.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelListTest {
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void channelTabListsItsNewsAndLoadsTheNextPageOnScroll() throws Exception {
        MainActivity main = AnsweredStart.start();
        ListPagerFragment home = shown(main.getSupportFragmentManager(), ListPagerFragment.class);
        TabLayout tabs = home.getBinding().tabLayout;
        // Tabs are matched by their title text; selecting the Kraj tab makes its
        // RegularChannelFragment the shown one that the wait below looks for.
        for (int i = 0; i < tabs.getTabCount(); i++) if ("Kraj".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        idleUntil(() -> shown(main.getSupportFragmentManager(), RegularChannelFragment.class) != null
                && HomeTabTest.texts(shown(main.getSupportFragmentManager(), RegularChannelFragment.class).requireView())
                .contains("Nowe połączenia kolejowe od stycznia"));
        // The view is read once and reused: texts() walks it afresh on each call, so later checks
        // also see rows added after more loading.
        View kraj = shown(main.getSupportFragmentManager(), RegularChannelFragment.class).requireView();
        assertTrue(HomeTabTest.texts(kraj).toString(), HomeTabTest.texts(kraj).containsAll(
                List.of("Sejm przyjął ustawę o transporcie lokalnym", "Nowe połączenia kolejowe od stycznia")));

        // The recycler is taken from the fragment's binding so that scrolling can be driven
        // directly.
        RecyclerView list = shown(main.getSupportFragmentManager(), RegularChannelFragment.class).getBinding().getNewsRecycler();
        // Scrolling down to the end of the first page loads the second one, whose news then show.
        for (int i = 0; i < 5 && !HomeTabTest.texts(kraj).contains("Policja podsumowała akcję na drogach"); i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            idleUntil(() -> HomeTabTest.texts(kraj).contains("Policja podsumowała akcję na drogach"));
        }
        assertTrue(HomeTabTest.texts(kraj).contains("Policja podsumowała akcję na drogach"));

        // A pull to refresh loads the channel again from its first page.
        RegularChannelFragment channel = shown(main.getSupportFragmentManager(), RegularChannelFragment.class);
        // The object t() returns before the refresh is kept, so that the wait below can tell, by
        // identity, when a different one is returned.
        v1.r<?, ?> entries = (v1.r<?, ?>) list.getAdapter();
        Object withSecondPage = entries.t();
        channel.onRefresh();
        idleUntil(() -> entries.t() != withSecondPage);
        assertNotSame(withSecondPage, entries.t());
        // The list is scrolled back to the top, because the first page's first entry must be laid
        // out again to be found.
        list.scrollToPosition(0);
        idleUntil(() -> HomeTabTest.texts(kraj).contains("Sejm przyjął ustawę o transporcie lokalnym"));
        assertTrue(HomeTabTest.texts(kraj).contains("Sejm przyjął ustawę o transporcie lokalnym"));
    }
}
