/*
 * Delivers the one terminal signal of a create-style completable. Whichever of completion or error
 * first swaps the held disposable for DISPOSED reaches the observer, and later calls are dropped.
 * The resource set through setDisposable or setCancellable is disposed after the observer has been
 * told.
 */
package io.reactivex.internal.operators.completable

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Cancellable
import io.reactivex.internal.disposables.CancellableDisposable
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.atomic.AtomicReference

/**
 * RxJava's completable emitter (CompletableCreate's) under the shrinker's name: a() completes,
 * b(error) fails unless already done; each reaches the observer once.
 */
class b_2(private val observer: CompletableObserver) : AtomicReference<Disposable>(), CompletableEmitter, Disposable {

    fun a() = onComplete()

    fun b(error: Throwable): Boolean = tryOnError(error)

    override fun onComplete() {
        if (get() === DisposableHelper.DISPOSED) return
        // Because getAndSet is atomic, when two terminal calls race, only the one that saw a value
        // other than DISPOSED notifies.
        val previous = getAndSet(DisposableHelper.DISPOSED)
        if (previous === DisposableHelper.DISPOSED) return
        try {
            observer.onComplete()
        } finally {
            // Being in finally, the resource is disposed even when the observer throws.
            previous?.dispose()
        }
    }

    override fun onError(t: Throwable) {
        // An error that arrives after termination goes to RxJavaPlugins' global handler instead of
        // the observer.
        if (!tryOnError(t)) RxJavaPlugins.onError(t)
    }

    override fun tryOnError(t: Throwable): Boolean {
        if (get() === DisposableHelper.DISPOSED) return false
        val previous = getAndSet(DisposableHelper.DISPOSED)
        if (previous === DisposableHelper.DISPOSED) return false
        try {
            observer.onError(t)
        } finally {
            previous?.dispose()
        }
        return true
    }

    override fun setDisposable(d: Disposable?) {
        DisposableHelper.set(this, d)
    }

    override fun setCancellable(c: Cancellable?) {
        setDisposable(CancellableDisposable(c))
    }

    override fun dispose() {
        DisposableHelper.dispose(this)
    }

    override fun isDisposed(): Boolean = DisposableHelper.isDisposed(get())
}
