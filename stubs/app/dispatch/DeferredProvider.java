// Stand-in for Firebase components' shrunk deferred provider (library insides reached only from
// app.dispatch.DispatchRunnable kind 0): its delegate and the handler waiting for it.
package app.dispatch;

import app.inject.DeferredHandler;
import app.inject.Provider;

public final class DeferredProvider {
    public static final Provider EMPTY = () -> null;
    public Provider delegate = EMPTY;
    public DeferredHandler handler;
}
