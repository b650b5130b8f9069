package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * What a device gives the app and Robolectric leaves out, for the start command and the tests that
 * start the app: the window shows (the splash animation plays only in a shown window), frames run
 * only as the clock is idled forward (endless animations would otherwise move the clock by
 * themselves), and the device knows where it is (its location service has a fix, in Kraków). An
 * activity that another starts, and its end, go as Android has them (startOver, finish), and the
 * user can answer the system's permission dialog (allowPermissions). The manifest's content
 * providers are created before the Application's onCreate, as Android does, by the plugin
 * ProvidersFirst. The build is a device's: AppCompat gives an activity its night-mode configuration
 * from its first view (the window's background too) only when the build is not Robolectric's.
 */
public final class Host {
    private Host() {
    }

    public static void prepare() throws Exception {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        ShadowBuild.setFingerprint("generic/device/device:15/AP4A/1:user/release-keys");
        ShadowChoreographer.setPaused(true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(50.0647);
        here.setLongitude(19.945);
        here.setAccuracy(10);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(here);
    }

    /**
     * The user allows what the system's permission dialog, shown for the activity, last asked; the
     * answer goes back to the activity as the system sends it.
     */
    public static void allowPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[asked.requestedPermissions.length]);
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, asked.requestCode), ClassParameter.from(Intent.class, answer));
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
