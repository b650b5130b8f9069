package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.View;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * What a device gives the app and Robolectric leaves out, for the start command and the tests that
 * start the app: the window shows (the splash animation plays only in a shown window), frames run
 * only as the clock is idled forward (endless animations would otherwise move the clock by
 * themselves), and the manifest's content providers are created (Picasso takes its context there).
 * An activity that another starts, and its end, go as Android has them (startOver, finish).
 */
public final class Host {
    private Host() {
    }

    public static void prepare() throws Exception {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        ShadowChoreographer.setPaused(true);
        String app = RuntimeEnvironment.getApplication().getPackageName();
        ProviderInfo[] providers = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(app, PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    /**
     * Starts the activity that the shown one asked for, as Android does: the starter pauses, the
     * new one is created and shown, then the starter stops and its window hides (so its animations
     * pause until it shows again).
     */
    public static <T extends Activity> ActivityController<T> startOver(ActivityController<?> starter, Class<T> type, Intent intent) {
        starter.pause();
        ActivityController<T> started = Robolectric.buildActivity(type, intent).setup();
        starter.stop();
        starter.get().getWindow().getDecorView().setVisibility(View.INVISIBLE);
        return started;
    }

    /**
     * The top activity has finished, as Android goes on: the one below starts again, gets the
     * result for the request that started the finished one, resumes and shows; the finished one
     * stops and is destroyed.
     */
    public static void finish(ActivityController<?> finished, ActivityController<?> below) {
        finished.pause();
        below.restart();
        ShadowActivity result = shadowOf(finished.get());
        shadowOf(below.get()).receiveResult(finished.getIntent(), result.getResultCode(), result.getResultIntent());
        below.resume().visible();
        finished.stop().destroy();
    }
}
