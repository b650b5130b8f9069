/*
 * Hands each resolved value to the stored executor as a kind 0 DispatchTask, so the follow-up runs
 * on that executor's thread rather than the caller's.
 */
package app.tasks;

import com.gemius.sdk.internal.utils.resolver.Resolver;

import java.util.concurrent.Executor;

public final class ExecutorResolveCallback implements Resolver.Callback {

    public final Executor executor;

    public ExecutorResolveCallback(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void onResolved(Object consentStatus) {
        executor.execute(new DispatchTask(0, this, (String) consentStatus));
    }



}
