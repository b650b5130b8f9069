package io.reactivex.internal.operators.single

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource

/**
 * RxJava's single operators that take a source and a function, merged by the shrinker under one
 * name; kind picks the operator: 0 flatMap, 1 map, 2 onErrorReturn, 3 onErrorResumeNext. The
 * function is an RxJava Function or a Kotlin function.
 */
@Suppress("UNCHECKED_CAST")
class g_2(source: SingleSource<*>, function: Any, kind: Int) : Single<Any?>() {

    private val single: Single<Any?> = run {
        val upstream = Single.wrap(source as SingleSource<Any?>)
        when (kind) {
            0 -> upstream.flatMap { apply(function, it) as SingleSource<Any?> }
            1 -> upstream.map { apply(function, it) }
            2 -> upstream.onErrorReturn { apply(function, it) }
            else -> upstream.onErrorResumeNext { error: Throwable -> apply(function, error) as SingleSource<Any?> }
        }
    }

    override fun subscribeActual(observer: SingleObserver<in Any?>) = single.subscribe(observer)

    fun g(scheduler: Scheduler): Single<Any?> = subscribeOn(scheduler)

    fun e(observer: SingleObserver<in Any?>) = subscribe(observer)

    internal companion object {
        /** Calls an RxJava Function or Consumer, or a Kotlin function, with the value. */
        fun apply(function: Any, value: Any?): Any? = when (function) {
            is io.reactivex.functions.Function<*, *> -> (function as io.reactivex.functions.Function<Any, Any?>).apply(value!!)
            is io.reactivex.functions.Consumer<*> -> (function as io.reactivex.functions.Consumer<Any>).accept(value!!)
            else -> (function as (Any?) -> Any?).invoke(value)
        }
    }
}
