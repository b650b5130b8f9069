package io.reactivex.internal.operators.single

import app.rx.SubscribeAction
import io.reactivex.Single
import io.reactivex.SingleObserver
import java.util.concurrent.Callable

/**
 * The shrinker's merge of SingleCreate (kind 0: source is a SubscribeAction) and SingleError
 * (kind 1: source is a Callable that gives the error); both hand on to RxJava.
 */
class b_2(val source: Any?, val kind: Int) : Single<Any?>() {
    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: SingleObserver<in Any?>) {
        val single = if (kind == 0) {
            create<Any?> { (source as SubscribeAction).subscribe(a_2(it)) }
        } else {
            error<Any?>(source as Callable<out Throwable>)
        }
        single.subscribe(observer)
    }
}
