package start;

import org.robolectric.shadows.ShadowChoreographer;

/**
 * What a device gives the app and Robolectric leaves out, for the start command and the tests that
 * start the app: the window shows (the splash animation plays only in a shown window), frames run
 * only as the clock is idled forward (endless animations would otherwise move the clock by
 * themselves). The manifest's content providers are created before the Application's onCreate, as
 * Android does, by the plugin ProvidersFirst.
 */
public final class Host {
    private Host() {
    }

    public static void prepare() throws Exception {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        ShadowChoreographer.setPaused(true);
    }
}
