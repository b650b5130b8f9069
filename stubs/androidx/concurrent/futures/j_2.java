// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Resolver, renamed by the shrinker.
package androidx.concurrent.futures;

public interface j_2 {
    Object c(i_2 completer);
}
