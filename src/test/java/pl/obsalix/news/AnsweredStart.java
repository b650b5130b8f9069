package pl.obsalix.news;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import pl.obsalix.news.backend.AppPreferences;
import pl.obsalix.rodo.ConsentType;
import pl.obsalix.rodo.RodoConnector;

/**
 * Starts the app as Android would once the consent board and the onboarding questions were
 * answered: what the board's accept and the three questions store is set first, as they store it.
 */
public final class AnsweredStart {
    private AnsweredStart() {
    }

    public static MainActivity start() throws Exception {
        return start(null);
    }

    /** The same, with the intent Android hands the launcher (a push's or a link's extras). */
    public static MainActivity start(Intent intent) throws Exception {
        answer();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Until home is laid out, as the user sees it once it is drawn.
        idleUntil(() -> shown(activity.getSupportFragmentManager(), pl.obsalix.news.list.ListPagerFragment.class) != null
                && !activity.getWindow().getDecorView().isLayoutRequested());
        return activity;
    }

    /** Stores what the board's accept and the three questions store. */
    public static void answer() throws Exception {
        start.Host.prepare();
        SharedPreferences.Editor consent = RodoConnector.preferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("first_time_display", true);
        for (ConsentType type : ConsentType.values()) consent.putBoolean(type.getPrefName(), true);
        consent.commit();
        AppPreferences.INSTANCE.setPushQuestionShowed(true);
        AppPreferences.INSTANCE.setPushQuestionShowedForAndroid13(true);
        AppPreferences.INSTANCE.setLocalizationQuestionShowed(true);
        AppPreferences.INSTANCE.setPersonalizeQuestionShowed(true);
    }

    /** The fragment of that class whose view is shown, searched through the hosts' children. */
    public static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null && fragment.getView().isShown()) return type.cast(fragment);
            T child = shown(fragment.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    /** The first shown view of that class under root. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }
}
