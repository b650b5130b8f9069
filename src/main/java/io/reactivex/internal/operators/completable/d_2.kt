package io.reactivex.internal.operators.completable

import io.reactivex.Completable

/** RxJava's CompletableEmpty under the shrinker's name: c completes at once. */
class d_2 private constructor() {
    companion object {
        @JvmField
        val c: Completable = Completable.complete()
    }
}
