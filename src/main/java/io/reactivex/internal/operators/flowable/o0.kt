/*
 * Emits each element of the iterable in iteration order to every subscriber, then completes.
 */
package io.reactivex.internal.operators.flowable

import io.reactivex.Flowable
import org.reactivestreams.Subscriber

/** RxJava's Flowable.fromIterable under the shrinker's name. */
class o0(private val items: Iterable<*>, kind: Int) : Flowable<Any?>() {
    override fun subscribeActual(subscriber: Subscriber<in Any?>) = fromIterable(items).subscribe(subscriber)
}
