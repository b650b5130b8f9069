/*
 * Exposes one shared instance, created when the class loads, as a constant.
 */
package app.rx;

import io.reactivex.internal.schedulers.s_2;

public abstract class ImmediateSchedulers {

    public static final s_2 immediate = new s_2();
}
