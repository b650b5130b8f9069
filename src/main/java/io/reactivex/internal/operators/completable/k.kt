package io.reactivex.internal.operators.completable

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.Scheduler

/** RxJava's CompletableSubscribeOn under the shrinker's name. */
class k(private val source: CompletableSource, private val scheduler: Scheduler) : Completable() {
    override fun subscribeActual(observer: CompletableObserver) = wrap(source).subscribeOn(scheduler).subscribe(observer)
}
