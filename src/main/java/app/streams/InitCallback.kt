package app.streams

import io.reactivex.internal.operators.completable.b_2

/** The work of a completable built with completable.c_2 kind 0: it reports through the emitter. */
fun interface InitCallback {
    fun subscribe(emitter: b_2)
}
