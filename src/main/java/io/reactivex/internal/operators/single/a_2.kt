package io.reactivex.internal.operators.single

import io.reactivex.SingleEmitter

/** The emitter a SubscribeAction reports to (the shrinker's SingleCreate emitter): a = onSuccess, b = tryOnError. */
class a_2<T>(private val emitter: SingleEmitter<T>) {
    fun a(value: T) = emitter.onSuccess(value!!)

    fun b(error: Throwable): Boolean = emitter.tryOnError(error)
}
