// Stand-ins for androidx.dynamicanimation's shrunk insides (animation handler, spring animation,
// spring force, frame callback) that app.DispatchRunnable kind 10 steps: only the library posts
// that kind, so they hold just the members it reads and writes.
package b1

import android.view.Choreographer

class d_2 {
    @JvmField
    val a = HashMap<Any?, Long>()

    @JvmField
    val b = ArrayList<Any?>()

    @JvmField
    val c = Provider()

    @JvmField
    val d = Any()

    @JvmField
    val e = Provider()

    @JvmField
    var f = false

    @JvmField
    var g = 1f

    @JvmField
    val h = Callback()

    class Provider {
        @JvmField
        var e: Any? = null
    }

    class Callback {
        fun a() {
        }
    }
}

class c_2(@JvmField val owner: Any?) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
    }
}

class i_2 {
    @JvmField
    var a = 0f

    @JvmField
    var b = 0f

    @JvmField
    var c = false

    @JvmField
    var f = false

    @JvmField
    var g = Float.MAX_VALUE

    @JvmField
    var h = -Float.MAX_VALUE

    @JvmField
    var i = 0L

    @JvmField
    val k = ArrayList<Any?>()

    @JvmField
    val m = Spring()

    @JvmField
    var n = Float.MAX_VALUE

    @JvmField
    var o = false

    fun c(value: Float) {
        b = value
    }

    class Spring {
        @JvmField
        var d = 0.0

        @JvmField
        var e = 0.0

        @JvmField
        var i = 0.0

        fun c(position: Double, velocity: Double, deltaT: Long): State = State(position.toFloat(), velocity.toFloat())
    }

    class State(@JvmField val a: Float, @JvmField val b: Float)

    companion object {
        private val handler = d_2()

        @JvmStatic
        fun b(): d_2 = handler
    }
}
