package io.reactivex.internal.operators.flowable

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleObserver
import org.reactivestreams.Publisher

/** RxJava's Flowable.toList under the shrinker's name: one list of every item. */
@Suppress("UNCHECKED_CAST")
class j1_2(private val source: Publisher<*>) : Single<Any?>() {
    override fun subscribeActual(observer: SingleObserver<in Any?>) =
        Flowable.fromPublisher(source as Publisher<Any?>).toList().subscribe(observer as SingleObserver<in MutableList<Any?>>)
}
