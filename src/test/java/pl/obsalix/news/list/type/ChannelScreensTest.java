/*
 * Puts three channel screens, one after another, over the started app's content, each with Kraj's
 * id and template type as arguments, and checks each shows a known Kraj headline. Kraj is looked
 * up by title among the active channels held in NewsService's memory database. Each screen is
 * removed before the next is added.
 */
package pl.obsalix.news.list.type;

import static org.junit.Assert.assertTrue;
import static pl.obsalix.news.AnsweredStart.idleUntil;

import java.util.List;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import app.feed.FeedSource;
import app.install.NewsService;
import backend.LocalBackend;
import kotlin.Pair;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.list.type.home.HomeTabTest;
import pl.obsalix.news.list.type.lifestyle.LifestyleFragment;
import pl.obsalix.news.list.type.listbig.ListBigFragment;
import pl.obsalix.news.list.type.tilebig.TileBigFragment;

/**
 * The channel list's other screens (lifestyle, list-big, tile-big): nothing in this version opens them,
 * so each is put on the started app with a channel's arguments; each shows that channel's news.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelScreensTest {
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void eachChannelScreenShowsItsChannelsNews() throws Exception {
        MainActivity main = AnsweredStart.start();
        FeedSource kraj = null;
        // If no active channel has the title Kraj, kraj stays null and building the arguments
        // below throws a NullPointerException.
        for (FeedSource channel : NewsService.Companion.getInstance().memoryDb.getActiveChannels()) {
            if (channel.getTitle().equals("Kraj")) kraj = channel;
        }
        for (Fragment screen : List.of(new LifestyleFragment(), new ListBigFragment(), new TileBigFragment())) {
            // The screens read the channel from the "channelId" and "templateType" argument keys;
            // the template type comes from the channel's own layout.
            screen.setArguments(BundleKt.bundleOf(new Pair<>("channelId", kraj.getSourceId()),
                    new Pair<>("templateType", kraj.getLayout().getTemplate().type)));
            main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
            // Only this screen's view is searched, so the check cannot be met by another
            // fragment's text.
            idleUntil(() -> HomeTabTest.texts(screen.requireView()).contains("Sejm przyjął ustawę o transporcie lokalnym"));
            assertTrue(screen.getClass().getSimpleName() + HomeTabTest.texts(screen.requireView()),
                    HomeTabTest.texts(screen.requireView()).contains("Sejm przyjął ustawę o transporcie lokalnym"));
            // Removing the screen keeps added screens from piling up over the activity's content.
            main.getSupportFragmentManager().beginTransaction().remove(screen).commitNow();
        }
    }
}
