package uf

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.internal.operators.completable.k

/** RxJava's Completable under the shrinker's name; e subscribes it on the scheduler (subscribeOn). */
abstract class b_2 : Completable() {
    fun e(scheduler: Scheduler): k = k(this, scheduler)
}
