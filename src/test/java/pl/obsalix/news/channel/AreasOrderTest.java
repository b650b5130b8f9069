/*
 * Drives home to its last row and taps the "More sections" text there to open the areas order,
 * then checks that the four areas are listed. In edit mode it switches off the second row (Kraj),
 * saves with done and goes back. Home's second row must then show a video entry instead of Kraj,
 * so the test depends on the local backend's fixed content. Each read of the UI first waits with
 * idleUntil, because fragments and lists lay out asynchronously on the main looper.
 */
package pl.obsalix.news.channel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import backend.LocalBackend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.R;
import pl.obsalix.news.list.type.home.HomeFragment;
import pl.obsalix.news.list.type.home.HomeTabTest;

/**
 * Home's "more sections" opens the areas order; there an area switched off in edit mode and
 * saved is gone from home.
 */
@RunWith(RobolectricTestRunner.class)
public class AreasOrderTest {
    /**
     * As a class rule, one local backend is shared by all tests of the class.
     */
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void areaSwitchedOffLeavesHome() throws Exception {
        MainActivity activity = AnsweredStart.start();
        FragmentManager fragments = activity.getSupportFragmentManager();
        AnsweredStart.idleUntil(() -> AnsweredStart.shown(fragments, HomeFragment.class) != null);
        RecyclerView home = AnsweredStart.shown(fragments, HomeFragment.class).binding.list;
        // The last adapter position holds the "More sections" button. A view holder exists only
        // for a laid-out row, and findViewHolderForAdapterPosition returns null otherwise, so the
        // list is scrolled there and waited on before the row is read.
        home.scrollToPosition(home.getAdapter().getItemCount() - 1);
        AnsweredStart.idleUntil(() -> home.findViewHolderForAdapterPosition(home.getAdapter().getItemCount() - 1) != null);
        clickText(home.findViewHolderForAdapterPosition(home.getAdapter().getItemCount() - 1).itemView, "More sections");
        AnsweredStart.idleUntil(() -> AnsweredStart.shown(fragments, AreasOrderFragment.class) != null);
        AreasOrderFragment order = AnsweredStart.shown(fragments, AreasOrderFragment.class);
        // The order screen lists its areas only after it loads them, so the wait is on one known
        // name before the whole list is read.
        AnsweredStart.idleUntil(() -> HomeTabTest.texts(order.requireView()).contains("Kraj"));
        List<String> listed = HomeTabTest.texts(order.requireView());
        assertTrue(listed.toString(), listed.containsAll(List.of("Najważniejsze", "Kraj", "Świat", "Sport")));

        order.binding.buttonEdit.performClick();
        RecyclerView rows = order.binding.recyclerView;
        // Position 1 is the first area after Najważniejsze; the next assertion checks it is Kraj
        // before its switch is toggled.
        AnsweredStart.idleUntil(() -> rows.findViewHolderForAdapterPosition(1) != null);
        View kraj = rows.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(HomeTabTest.texts(kraj).contains("Kraj"));
        AnsweredStart.find(kraj, SwitchCompat.class).performClick();
        order.binding.buttonDone.performClick();
        // Back closes the order screen. Home's list is then looked up anew rather than reusing the
        // earlier reference.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AnsweredStart.idleUntil(() -> AnsweredStart.shown(fragments, HomeFragment.class) != null);
        RecyclerView again = AnsweredStart.shown(fragments, HomeFragment.class).binding.list;
        AnsweredStart.idleUntil(() -> again.findViewHolderForAdapterPosition(1) != null);
        again.scrollToPosition(1);
        AnsweredStart.idleUntil(() -> again.findViewHolderForAdapterPosition(1) != null);
        List<String> second = HomeTabTest.texts(again.findViewHolderForAdapterPosition(1).itemView);
        assertFalse(second.toString(), second.contains("Kraj"));
        assertTrue(second.toString(), second.contains("Wideo: zimowy poranek nad morzem"));
    }

    /**
     * Walks the view tree depth first. On a TextView whose text equals the given one, it climbs
     * the parents to the first view with a click listener and clicks it. The walk does not stop
     * after a click, so every matching text in the tree triggers its own click.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) { v.performClick(); return; }
            }
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) clickText(((android.view.ViewGroup) view).getChildAt(i), text);
        }
    }
}
