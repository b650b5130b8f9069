package io.reactivex.internal.operators.observable

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleObserver
import java.util.concurrent.Callable

/** RxJava's completable toSingle under the shrinker's name: once the completable completes, the callable gives the value. */
@Suppress("UNCHECKED_CAST")
class u3_2(kind: Int, private val source: CompletableSource, private val value: Any) : uf.a0_2() {

    override fun subscribeActual(observer: SingleObserver<in Any?>) =
        Completable.wrap(source).toSingle { if (value is Callable<*>) value.call() else (value as () -> Any?).invoke() }.subscribe(observer)

    fun g(scheduler: Scheduler): Single<Any?> = subscribeOn(scheduler)

    fun e(observer: SingleObserver<in Any?>) = subscribe(observer)
}
