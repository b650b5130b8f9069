/*
 * Packages a push-token request as a no-argument callback: the constructor captures a context, a
 * key, a handler and two result callbacks, and invoking it later passes all five unchanged to the
 * helper's token fetch.
 */
package app.async;

import android.content.Context;
import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DelegatingInvoker implements Function0 {
    public final Context context;
    public final String key;
    public final Handler handler;
    public final Function1 onSuccess;
    public final Function1 onFailure;

    public DelegatingInvoker(Context context,
                             String key,
                             Handler handler,
                             Function1 onSuccess,
                             Function1 onFailure) {
        this.context = context;
        this.key = key;
        this.handler = handler;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke() {
        HmsPushHelper.INSTANCE.fetchToken(context, key, handler, onSuccess, onFailure);
        // Returns Unit because a Kotlin function with no result still has to yield that object.
        return Unit.INSTANCE;
    }
}
