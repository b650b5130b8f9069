package pl.obsalix.news.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pl.obsalix.news.AnsweredStart.idleUntil;
import static pl.obsalix.news.AnsweredStart.shown;

import java.util.ArrayList;
import java.util.List;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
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
import pl.obsalix.news.list.type.home.HomeTabTest;

/**
 * The channels list (no destination opens it, so it is added over home) lists the app's
 * channels; a switch turned off and an order dragged in edit mode and accepted are stored; back in
 * edit mode drops the drag; a tapped channel opens in home's channel pager.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelsFragmentTest {
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void channelsAreSwitchedReorderedAndOpened() throws Exception {
        MainActivity main = AnsweredStart.start();
        ChannelsFragment channels = new ChannelsFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, channels).commitNow();
        RecyclerView list = channels.requireView().findViewById(R.id.channelsList);
        idleUntil(() -> titles(list).size() > 2);
        assertEquals(List.of("Kraj", "Świat", "Sport"), titles(list));

        // Świat switched off: edit mode lists only the channels switched on.
        AnsweredStart.find(list.findViewHolderForAdapterPosition(1).itemView, SwitchCompat.class).performClick();
        channels.requireView().findViewById(R.id.editButton).performClick();
        idleUntil(() -> titles(list).equals(List.of("Kraj", "Sport")));
        assertEquals(List.of("Kraj", "Sport"), titles(list));
        // A drag that back drops: all channels show again in their old order.
        drag(list);
        assertEquals(List.of("Sport", "Kraj"), titles(list));
        assertTrue(channels.handleBackPressed());
        idleUntil(() -> titles(list).size() == 3);
        assertEquals(List.of("Kraj", "Świat", "Sport"), titles(list));

        // The same drag accepted is stored, and so is the switch: a reload shows both.
        channels.requireView().findViewById(R.id.editButton).performClick();
        idleUntil(() -> titles(list).size() == 2);
        drag(list);
        channels.requireView().findViewById(R.id.acceptButton).performClick();
        channels.onReady();
        idleUntil(() -> titles(list).equals(List.of("Sport", "Kraj", "Świat")));
        assertEquals(List.of("Sport", "Kraj", "Świat"), titles(list));
        assertFalse(AnsweredStart.find(list.findViewHolderForAdapterPosition(2).itemView, SwitchCompat.class).isChecked());
        assertFalse(channels.handleBackPressed());

        // A tapped channel is shown in home's channel pager.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        TabLayout tabs = shown(main.getSupportFragmentManager(), ListPagerFragment.class).getBinding().tabLayout;
        idleUntil(() -> "Kraj".contentEquals(tabs.getTabAt(tabs.getSelectedTabPosition()).getText()));
        assertEquals("Kraj", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
    }

    /** Drags the first row by its handle below the second, as a finger would. */
    private static void drag(RecyclerView list) throws InterruptedException {
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        float x = row.getLeft() + row.findViewById(R.id.dragView).getLeft() + 1;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        row.findViewById(R.id.dragView).performLongClick();
        for (int i = 1; i <= 8; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + row.getHeight() * 1.6f * i / 8, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + row.getHeight() * 1.6f, 0));
        idleUntil(() -> !list.isAnimating());
    }

    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row == null) return out;
            out.add(HomeTabTest.texts(row.itemView).stream().filter(t -> !t.isEmpty()).findFirst().orElse(""));
        }
        return out;
    }
}
