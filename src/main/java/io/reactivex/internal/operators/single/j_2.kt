package io.reactivex.internal.operators.single

import io.reactivex.Scheduler
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * RxJava's Single.observeOn observer (SingleObserveOn.ObserveOnSingleObserver, package-private in
 * RxJava) under the shrinker's name: the result or error reaches the observer on the scheduler.
 */
class j_2 private constructor(observer: SingleObserveOn.ObserveOnSingleObserver<Any?>) : SingleObserver<Any?> by observer, Disposable by observer {
    constructor(observer: SingleObserver<in Any?>, scheduler: Scheduler) : this(SingleObserveOn.ObserveOnSingleObserver(observer, scheduler))
}
