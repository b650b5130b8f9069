/*
 * Starts the app as a user already past the consent board and the onboarding questions. It checks
 * home's top area, then scrolls row by row to collect the headers, news and closing button of the
 * following areas. A second test folds and unfolds the shortcut buttons, found by content
 * description. The public static helpers startAnswered, texts, shown and idleUntil are also used
 * by other tests. Each UI read comes after idleUntil, which advances the main looper until a
 * condition holds.
 */
package pl.obsalix.news.list.type.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import backend.LocalBackend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.backend.AppPreferences;
import pl.obsalix.news.R;
import pl.obsalix.rodo.RodoActivity;
import pl.obsalix.rodo.RodoViewType;
import start.Host;

/**
 * Home (the home tab's first page) shows the main page's areas, each with its header and the
 * news of its feed.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void homeShowsTheMainPagesAreasWithTheirNews() throws Exception {
        MainActivity activity = startAnswered();
        idleUntil(() -> shown(activity.getSupportFragmentManager(), HomeFragment.class) != null);
        HomeFragment home = (HomeFragment) shown(activity.getSupportFragmentManager(), HomeFragment.class);
        // The top area's first headline is the signal that the feed has loaded.
        idleUntil(() -> texts(home.requireView()).contains("Sejm przyjął ustawę o transporcie lokalnym"));
        // The top area shows the latest feed's first four entries, taken from its channels in turns.
        assertEquals(List.of("Sejm przyjął ustawę o transporcie lokalnym", "Szczyt klimatyczny zakończony porozumieniem",
                "Reprezentacja wygrała mecz eliminacyjny", "Nowe połączenia kolejowe od stycznia"),
                texts(home.requireView()).stream().filter(t -> t.length() > 20).collect(Collectors.toList()));
        // Scrolling down shows each area of the main page with its header and news, then the
        // button to the areas order.
        List<String> seen = new ArrayList<>();
        // Rows below the top area must each be scrolled into view before their texts can be read.
        RecyclerView list = home.binding.list;
        // Starting at 1 skips the top area already checked. Texts are accumulated across rounds,
        // since rows seen earlier may be recycled once the list scrolls further.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            int row = i;
            list.scrollToPosition(row);
            idleUntil(() -> list.findViewHolderForAdapterPosition(row) != null);
            seen.addAll(texts(list));
        }
        assertTrue(seen.toString(), seen.containsAll(List.of("Kraj", "Zima na drogach: utrudnienia w trzech województwach",
                "Wideo: zimowy poranek nad morzem", "Świat", "Unia uzgodniła nowe sankcje", "Sport", "More sections")));
    }

    /** The shortcut buttons' "Show less" folds them behind "Show more", and that one shows them all again. */
    @Test
    public void shortcutButtonsFoldAndUnfold() throws Exception {
        MainActivity activity = startAnswered();
        idleUntil(() -> shown(activity.getSupportFragmentManager(), HomeFragment.class) != null);
        RecyclerView list = ((HomeFragment) shown(activity.getSupportFragmentManager(), HomeFragment.class)).binding.list;
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // Scrolling stops as soon as a shown view described as "Show less" exists.
        for (int i = 1; i < list.getAdapter().getItemCount() && described(list, "Show less") == null; i++) {
            int row = i;
            list.scrollToPosition(row);
            idleUntil(() -> list.findViewHolderForAdapterPosition(row) != null);
        }
        described(list, "Show less").performClick();
        idleUntil(() -> described(list, "Show more") != null);
        // Still folded once the next frames were laid out.
        idleUntil(() -> false);
        assertNotNull(described(list, "Show more"));
        described(list, "Show more").performClick();
        idleUntil(() -> described(list, "Show less") != null);
        assertTrue(texts(list).containsAll(List.of("Program TV", "Horoskop", "Kursy walut")));
    }

    /**
     * Searches depth first and returns the first shown view whose content description equals the
     * text, or null. String.valueOf turns a missing description into "null".
     */
    private static View described(View view, String description) {
        if (view.isShown() && description.contentEquals(String.valueOf(view.getContentDescription()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = described(((ViewGroup) view).getChildAt(i), description);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Starts the app as a user who accepted the consent board and answered the onboarding questions. */
    public static MainActivity startAnswered() throws Exception {
        Host.prepare();
        // The consent board is opened as the splash cookies view and accepted through its accept
        // button. The three flags below mark the push, location and personalize questions as
        // shown, so the MainActivity built afterwards goes past onboarding.
        Intent splashBoard = new Intent().putExtra("view_type_key", RodoViewType.SPLASH_COOKIES_VIEW);
        Robolectric.buildActivity(RodoActivity.class, splashBoard).setup().get().findViewById(R.id.acceptButton).performClick();
        AppPreferences.INSTANCE.setPushQuestionShowed(true);
        AppPreferences.INSTANCE.setLocalizationQuestionShowed(true);
        AppPreferences.INSTANCE.setPersonalizeQuestionShowed(true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Collects, depth first, the text of every shown TextView under the view, the view itself
     * included, and keeps empty strings. isShown is false under a hidden ancestor, so texts inside
     * hidden groups are never collected.
     */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * Searches the manager's fragments and, recursively, their child managers, returning the first
     * fragment of the type whose view exists and is shown, or null. A fragment's children are
     * searched before its later siblings.
     */
    public static Fragment shown(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null && fragment.getView().isShown()) return fragment;
            Fragment child = shown(fragment.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    /**
     * Each round advances the main looper by 100 ms and sleeps 30 ms of real time. After 150
     * rounds it returns without failing, so callers assert the condition again afterwards.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }
}
