package io.reactivex.internal.operators.completable

import app.streams.InitCallback
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.Scheduler
import io.reactivex.exceptions.Exceptions

/**
 * RxJava's completable sources, merged by the shrinker under one name; kind picks the source:
 * 0 create (an InitCallback reports through an emitter), 3 fromAction (an RxJava Action, a
 * Runnable or a Kotlin function), 4 merge of a list of completables, 5 the given completable,
 * which completes on an error too (onErrorComplete).
 */
@Suppress("UNCHECKED_CAST")
class c_2(private val source: Any, private val kind: Int) : Completable() {

    override fun subscribeActual(observer: CompletableObserver) {
        when (kind) {
            0 -> {
                val emitter = b_2(observer)
                observer.onSubscribe(emitter)
                try {
                    (source as InitCallback).subscribe(emitter)
                } catch (e: Throwable) {
                    Exceptions.throwIfFatal(e)
                    emitter.onError(e)
                }
            }
            3 -> Completable.fromAction {
                when (source) {
                    is io.reactivex.functions.Action -> source.run()
                    is Runnable -> source.run()
                    else -> (source as () -> Any?).invoke()
                }
            }.subscribe(observer)
            4 -> Completable.merge(source as Iterable<CompletableSource>).subscribe(observer)
            else -> Completable.wrap(source as CompletableSource).onErrorComplete().subscribe(observer)
        }
    }

    fun e(scheduler: Scheduler): Completable = subscribeOn(scheduler)
}
