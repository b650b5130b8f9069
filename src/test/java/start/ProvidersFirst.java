package start;

import javax.inject.Inject;
import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.inject.Injector;

/**
 * The host's part, for the start command and every test (a Robolectric plugin, named in
 * META-INF/services): as Android does, the manifest's content providers are created before the
 * Application's onCreate (Firebase starts in its provider, and the Application's push install needs
 * it). Robolectric can do so but leaves it off; this turns it on for each test's environment.
 */
public final class ProvidersFirst implements TestEnvironmentLifecyclePlugin {
    private final Injector injector;

    @Inject
    public ProvidersFirst(Injector injector) {
        this.injector = injector;
    }

    @Override
    public void onSetupApplicationState() {
        ((AndroidTestEnvironment) injector.getInstance(TestEnvironment.class)).setInstallContentProviders(true);
    }
}
