// Stand-in for a coroutine Deferred job as the privacy-sandbox adapter sees it (renamed by the
// shrinker): a handler runs when it completes.
package ih;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface DeferredJob extends Deferred {
    Object invokeOnCompletion(Function1<? super Throwable, Unit> handler);
}
