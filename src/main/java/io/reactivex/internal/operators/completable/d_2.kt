package io.reactivex.internal.operators.completable

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposables

/** RxJava's CompletableEmpty under the shrinker's name: c completes at once. */
class d_2 private constructor() {
    companion object {
        @JvmField
        val c: uf.b_2 = object : uf.b_2() {
            override fun subscribeActual(observer: CompletableObserver) {
                observer.onSubscribe(Disposables.disposed())
                observer.onComplete()
            }
        }
    }
}
