/*
 * Keeps a single instance, created once at class load, in a public constant.
 */
package app.rx;

import io.reactivex.internal.schedulers.k;

public abstract class TrampolineSchedulers {

    public static final k trampoline = new k();
}
