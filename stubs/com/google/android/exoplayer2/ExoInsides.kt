// Stand-ins for ExoPlayer's shrunk insides (the internal player, a player message, a playback
// error holder) that app.DispatchRunnable kinds 16 and 17 touch: only the library posts them.
package com.google.android.exoplayer2

class m0

class c2_2(@JvmField val a: Target, @JvmField val d: Int, @JvmField val e: Any?) {
    @JvmField
    var delivered = false

    fun b(processed: Boolean) {
        delivered = processed
    }

    fun interface Target {
        fun c(messageType: Int, payload: Any?)
    }
}

open class j2_2 {
    open fun d() {
    }
}
