package io.reactivex.internal.operators.maybe

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.internal.operators.single.g_2

/** RxJava's single flatMapCompletable under the shrinker's name: the function gives the completable to run with the value. */
@Suppress("UNCHECKED_CAST")
class i_2(private val source: SingleSource<*>, private val function: Any, kind: Int) : uf.b_2() {

    override fun subscribeActual(observer: CompletableObserver) =
        Single.wrap(source as SingleSource<Any?>).flatMapCompletable { g_2.apply(function, it) as CompletableSource }.subscribe(observer)

}
