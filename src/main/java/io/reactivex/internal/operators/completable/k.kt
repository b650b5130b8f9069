package io.reactivex.internal.operators.completable

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.Scheduler

/**
 * RxJava's completable steps merged by the shrinker under this name: with a scheduler,
 * CompletableSubscribeOn; with a second completable (kind 1), that one runs after the first
 * (andThen).
 */
class k(private val source: CompletableSource, private val next: Any, private val kind: Int) : Completable() {
    constructor(source: CompletableSource, scheduler: Scheduler) : this(source, scheduler, 0)

    override fun subscribeActual(observer: CompletableObserver) {
        val completable = if (next is Scheduler) wrap(source).subscribeOn(next) else wrap(source).andThen(next as CompletableSource)
        completable.subscribe(observer)
    }
}
