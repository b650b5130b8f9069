/*
 * Maps each item of a Flowable source to a single and emits the singles' values as they finish,
 * with at most maxConcurrency subscribed at once. Errors are not delayed, so the first failure
 * ends the stream.
 */
package io.reactivex.internal.operators.flowable

import io.reactivex.Flowable
import io.reactivex.SingleSource
import io.reactivex.internal.operators.single.g_2
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/** RxJava's Flowable.flatMapSingle under the shrinker's name, with at most maxConcurrency singles at once. */
@Suppress("UNCHECKED_CAST")
class j0(private val source: Publisher<*>, private val mapper: Any, private val maxConcurrency: Int) : Flowable<Any?>() {
    override fun subscribeActual(subscriber: Subscriber<in Any?>) =
        fromPublisher(source as Publisher<Any?>)
            .flatMapSingle({ g_2.apply(mapper, it) as SingleSource<Any?> }, false, maxConcurrency)
            .subscribe(subscriber)
}
