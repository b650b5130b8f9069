/*
 * Provides one instance, built at class load, through a public constant.
 */
package app.rx;

public abstract class SingleSchedulers {

    public static final io.reactivex.internal.schedulers.e_2 single = new io.reactivex.internal.schedulers.e_2();
}
