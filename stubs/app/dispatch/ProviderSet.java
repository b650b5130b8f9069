// Stand-in for Firebase components' shrunk lazy set provider (library insides reached only from
// app.dispatch.DispatchRunnable kind 1): resolved values, or the providers still waiting.
package app.dispatch;

import app.inject.Provider;
import java.util.HashSet;
import java.util.Set;

public final class ProviderSet {
    public Set<Object> values;
    public final Set<Provider> pending = new HashSet<>();
}
