package io.reactivex.internal.operators.single

import app.rx.SubscribeAction
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleObserver
import java.util.concurrent.Callable

/**
 * The shrinker's merge of RxJava's SingleCreate, SingleFromCallable and SingleError: kind 0 with an
 * app.rx.SubscribeAction creates (the action gets an emitter), kind 0 with a callable gives its value,
 * kind 1 gives the callable's error. The callable may be a Kotlin function.
 */
@Suppress("UNCHECKED_CAST")
class b_2(val source: Any?, val kind: Int) : Single<Any?>() {

    private fun call(): Any? = if (source is Callable<*>) source.call() else (source as () -> Any?).invoke()

    override fun subscribeActual(observer: SingleObserver<in Any?>) {
        val single: Single<Any?> = when {
            kind == 1 -> Single.error { call() as Throwable }
            source is SubscribeAction -> create { source.subscribe(a_2(it)) }
            else -> Single.fromCallable { call() }
        }
        single.subscribe(observer)
    }

    fun g(scheduler: Scheduler): Single<Any?> = subscribeOn(scheduler)

    fun e(observer: SingleObserver<in Any?>) = subscribe(observer)
}
