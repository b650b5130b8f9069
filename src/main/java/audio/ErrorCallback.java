/*
 * Action that, on invoke, builds an Exception reading "OnError " plus the stored code, e.g.
 * "OnError 3", passes it to b_2.h, and returns Unit.
 */
package audio;

import kotlin.Unit;

import functions.Action;

public final class ErrorCallback implements Action {
    public final int code;

    public ErrorCallback(int code) {
        this.code = code;
    }

    @Override
    public final Object invoke() {
        Exception exception = new Exception("OnError " + this.code);
        com.google.android.play.core.appupdate.b_2.h(14, (Object) null, exception);
        return Unit.INSTANCE;
    }
}
