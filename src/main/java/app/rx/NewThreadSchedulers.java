/*
 * Holds a single static instance, created once at class load, for shared use.
 */
package app.rx;

import io.reactivex.internal.schedulers.j_2;

public abstract class NewThreadSchedulers {

    public static final j_2 newThread = new j_2();
}
