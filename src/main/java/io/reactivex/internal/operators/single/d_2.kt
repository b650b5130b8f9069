package io.reactivex.internal.operators.single

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource

/**
 * RxJava's single side-effect operators, merged by the shrinker under one name; kind picks the
 * operator: 0 doOnError, 1 doOnSuccess. The callback is an RxJava Consumer or a Kotlin function.
 */
@Suppress("UNCHECKED_CAST")
class d_2(source: SingleSource<*>, callback: Any, kind: Int) : Single<Any?>() {

    private val single: Single<Any?> = Single.wrap(source as SingleSource<Any?>).let { upstream ->
        if (kind == 0) upstream.doOnError { g_2.apply(callback, it) } else upstream.doOnSuccess { g_2.apply(callback, it) }
    }

    override fun subscribeActual(observer: SingleObserver<in Any?>) = single.subscribe(observer)

    fun g(scheduler: Scheduler): Single<Any?> = subscribeOn(scheduler)

    fun e(observer: SingleObserver<in Any?>) = subscribe(observer)
}
