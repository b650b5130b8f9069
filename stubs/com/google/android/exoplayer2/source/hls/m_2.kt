// Stand-in for ExoPlayer's shrunk HLS media period (library insides reached only from
// app.delegate.MultiDelegate): its pending count, sample stream wrappers, track groups, callback.
package com.google.android.exoplayer2.source.hls

import w7.c1_2
import w7.d1_2

class m_2(@JvmField val F: Callback) {
    @JvmField
    var G = 0

    @JvmField
    var H: d1_2? = null

    @JvmField
    var I: Array<Stream> = arrayOf()

    class Stream {
        @JvmField
        val X = Groups()

        fun b() {
        }
    }

    class Groups {
        @JvmField
        val c = 0

        fun a(index: Int): c1_2 = c1_2()
    }

    interface Callback {
        fun a(period: m_2)

        fun f(period: m_2)
    }
}
