/*
 * Pairs a tag with a value: tag 0 holds a CallbackDispatcher, tag 1 a b0_2.
 */
package androidx.room

import androidx.work.b0_2
import app.callbacks.CallbackDispatcher

class t_2 private constructor(
    @JvmField val a: Int,
    @JvmField val b: Any?,
) {
    constructor(dispatcher: CallbackDispatcher?) : this(0, dispatcher)

    constructor(clock: b0_2) : this(1, clock)
}
