package io.reactivex.internal.operators.completable

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.Scheduler

/** RxJava's mergeArray of completables under the shrinker's name (both kinds merge). */
class f_2(private val sources: Array<out CompletableSource>, kind: Int) : Completable() {

    override fun subscribeActual(observer: CompletableObserver) = Completable.mergeArray(*sources).subscribe(observer)

    fun e(scheduler: Scheduler): Completable = subscribeOn(scheduler)
}
