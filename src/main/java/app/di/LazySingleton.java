/*
 * Lazily computes one value from a provider and caches it, using double-checked locking on this
 * object. Only while instance holds the UNINITIALIZED sentinel does get take the lock and call
 * provider; after that it returns the cached value without locking.
 */
package app.di;

import inject.Provider;

import ident.SectionIdent;

public final class LazySingleton implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile SectionIdent provider;

    @Override
    public final Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    Object currentInstance = instance;
                    // The lock is reentrant, so provider.get may have called back into get on the
                    // same thread and stored a different value already; that case is rejected
                    // rather than overwritten.
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException(
                            "Scoped provider was invoked recursively returning different results: "
                                + currentInstance + " & " + result
                                + ". This is likely due to a circular dependency.");
                    }
                    instance = result;
                    provider = null;
                }
            }
        }
        return result;
    }
}
