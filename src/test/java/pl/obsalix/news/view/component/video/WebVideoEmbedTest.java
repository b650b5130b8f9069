package pl.obsalix.news.view.component.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.obsalix.news.AnsweredStart.find;

import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import backend.LocalBackend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowWebView;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.view.NativeNewsContentRecycleView;

/** An article's YouTube embed loads the YouTube player page and its external video embed loads its page. */
@RunWith(RobolectricTestRunner.class)
public class WebVideoEmbedTest {
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void videoEmbedsLoadTheirPlayers() throws Exception {
        MainActivity main = VideoEmbedTest.openVideoArticle();
        View root = main.getWindow().getDecorView();
        RecyclerView content = find(root, NativeNewsContentRecycleView.class);
        for (int i = 0; i < 30 && (find(root, YoutubeVideoEmbedView.class) == null || find(root, WebVideoEmbedView.class) == null); i++) {
            content.scrollBy(0, 300);
            VideoEmbedTest.idle();
        }
        // The device reports its network, on which the YouTube player waits before it loads.
        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        VideoEmbedTest.idle();
        ShadowWebView.LoadDataWithBaseURL player = shadowOf(find(find(root, YoutubeVideoEmbedView.class), WebView.class)).getLastLoadDataWithBaseURL();
        // The player page is loaded on the app's origin with the controls and the fullscreen button on.
        assertEquals("https://www.news-portal.example/", player.baseUrl);
        assertTrue(player.data.contains("\"controls\":1") && player.data.contains("\"fs\":1"));
        assertEquals("https://embed.media-delivery.example/v/4001-wywiad",
                shadowOf(find(find(root, WebVideoEmbedView.class), WebView.class)).getLastLoadedUrl());
    }
}
