package io.reactivex.internal.operators.single

import io.reactivex.CompletableSource
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * RxJava's single operators with a second argument, merged by the shrinker under one name; kind
 * picks the operator: 1 zipArray(sources, zipper), 2 delaySubscription(completable: the
 * completable runs first), 3 observeOn(scheduler).
 */
@Suppress("UNCHECKED_CAST")
class m_2(private val kind: Int, private val source: Any, private val other: Any) : Single<Any?>() {

    override fun subscribeActual(observer: SingleObserver<in Any?>) {
        val single: Single<Any?> = when (kind) {
            1 -> Single.zipArray(other as Function<in Array<Any?>, out Any?>, *(source as Array<out SingleSource<out Any?>>))
            2 -> Single.wrap(source as SingleSource<Any?>).delaySubscription(other as CompletableSource)
            else -> Single.wrap(source as SingleSource<Any?>).observeOn(other as Scheduler)
        }
        single.subscribe(observer)
    }

    fun g(scheduler: Scheduler): Single<Any?> = subscribeOn(scheduler)

    fun e(observer: SingleObserver<in Any?>) = subscribe(observer)
}
