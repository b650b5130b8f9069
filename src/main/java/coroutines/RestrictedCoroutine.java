/*
 * Base for suspend lambdas that may only run without a coroutine context. The constructor rejects
 * any continuation whose context is not EmptyContext, and getContext always reports EmptyContext.
 */
package coroutines;

import coroutine.Continuation;
import coroutine.CoroutineContext;
import coroutine.internal.EmptyContext;

public abstract class RestrictedCoroutine extends SuspendLambda {
    public RestrictedCoroutine(Continuation continuation) {
        super(continuation);
        // A null continuation passes this check.
        if (continuation != null && continuation.getContext() != EmptyContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyContext.INSTANCE;
    }
}
