// Stand-in for an RxJava inside under a shrunk name (the observer of Single.observeOn: results are
// handed on on the given scheduler); used only by app.callbacks2.ActionDispatcher kind 10, which no
// app code creates.
package io.reactivex.internal.operators.single

import io.reactivex.Scheduler
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class j_2(private val observer: SingleObserver<Any?>, private val scheduler: Scheduler) : SingleObserver<Any?> {
    override fun onSubscribe(d: Disposable) {
        observer.onSubscribe(d)
    }

    override fun onSuccess(value: Any) {
        scheduler.scheduleDirect { observer.onSuccess(value) }
    }

    override fun onError(e: Throwable) {
        scheduler.scheduleDirect { observer.onError(e) }
    }
}
