package io.reactivex.internal.operators.single

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleObserver
import java.util.concurrent.Callable

/**
 * RxJava's callable singles under the shrinker's name; kind 0 fromCallable (the value),
 * 1 error (the callable gives the error). The callable may be a Kotlin function.
 */
@Suppress("UNCHECKED_CAST")
class b_2(private val callable: Any, private val kind: Int) : Single<Any?>() {

    private fun call(): Any? = if (callable is Callable<*>) callable.call() else (callable as () -> Any?).invoke()

    override fun subscribeActual(observer: SingleObserver<in Any?>) {
        val single: Single<Any?> = if (kind == 1) Single.error { call() as Throwable } else Single.fromCallable { call() }
        single.subscribe(observer)
    }

    fun g(scheduler: Scheduler): Single<Any?> = subscribeOn(scheduler)

    fun e(observer: SingleObserver<in Any?>) = subscribe(observer)
}
