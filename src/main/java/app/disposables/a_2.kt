package app.disposables

import io.reactivex.disposables.CompositeDisposable

/**
 * RxJava's CompositeDisposable under the shrunk name the home views use: b(d) adds, f() is its
 * size, d() clears it.
 */
class a_2 {
    private val disposables = CompositeDisposable()

    fun b(disposable: io.reactivex.disposables.Disposable) = disposables.add(disposable)

    fun f(): Int = disposables.size()

    fun d() = disposables.clear()
}
