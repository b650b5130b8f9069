// Stand-in for an RxJava inside under a shrunk name (the emitter of a created Flowable), as the
// Firebase in-app messaging analytics branches hand it on; reached only from library branches of
// app.dispatch3.CallbackHolder and app.support.TaggedCallback.
package io.reactivex.internal.operators.flowable

interface k {
    fun onNext(value: Any?)
}
