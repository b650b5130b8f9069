/*
 * Applies a filter or a map to a Flowable source at subscription time. Kind 0 keeps the items the
 * Predicate accepts; every other kind maps each item with the function through g_2.apply.
 */
package io.reactivex.internal.operators.flowable

import io.reactivex.Flowable
import io.reactivex.functions.Predicate
import io.reactivex.internal.operators.single.g_2
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/** RxJava's Flowable filter (kind 0, by the predicate) and map (kind 1) under the shrinker's name. */
@Suppress("UNCHECKED_CAST")
class c0_2(private val source: Publisher<*>, private val function: Any, private val kind: Int) : Flowable<Any?>() {
    override fun subscribeActual(subscriber: Subscriber<in Any?>) {
        // The source is wrapped again on each subscription, so every subscriber gets its own
        // chain.
        val upstream = fromPublisher(source as Publisher<Any?>)
        val flowable = if (kind == 0) upstream.filter { (function as Predicate<Any?>).test(it) } else upstream.map { g_2.apply(function, it) }
        flowable.subscribe(subscriber)
    }
}
