// Stand-ins for ExoPlayer's shrunk playback-info insides (timeline, playlist timeline, media
// source holder, period, playback info and its update) that app.dispatch.DispatchRunnable kind 12
// touches: only the library posts that kind.
package com.google.android.exoplayer2

import app.media.MediaPeriodId

open class o2_2 {
    open fun p(): Boolean = true

    open fun g(uid: Any?, period: m2_2): m2_2 = period
}

class e2(@JvmField val w: Array<Any?>) : o2_2()

class f0_2 {
    @JvmField
    var b: Any? = null
}

class m2_2 {
    @JvmField
    var t = 0L
}

class t1_2(@JvmField val a: o2_2, @JvmField val b: MediaPeriodId, @JvmField val d: Long, @JvmField val r: Long)

class j0(@JvmField val b: t1_2) {
    @JvmField
    var c = 0

    @JvmField
    var d = false

    @JvmField
    var e = 0

    @JvmField
    var f = false

    @JvmField
    var g = 0
}
