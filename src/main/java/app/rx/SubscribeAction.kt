package app.rx

import io.reactivex.internal.operators.single.a_2

/** The body of a Single built by b_2 kind 0: it hands one outcome to the emitter. */
fun interface SubscribeAction {
    fun subscribe(emitter: a_2<Any?>)
}
