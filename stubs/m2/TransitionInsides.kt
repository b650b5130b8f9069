// Stand-ins for androidx.transition's shrunk insides (a seekable transition's spring end listener
// and the transition it drives) that app.DispatchRunnable kind 10 touches: library code only.
package m2

open class t_2 {
    @JvmField
    var I: t_2? = null

    @JvmField
    val K = ArrayList<Any?>()

    @JvmField
    var N = 0L

    fun P(index: Int): t_2 = this

    fun F(playTime: Long, lastPlayTime: Long) {
    }

    fun y(transition: t_2, trigger: Any?, isReversed: Boolean) {
    }

    companion object {
        @JvmField
        val k_2: Any = Any()
    }
}

class q_2(@JvmField val a: Seek) {
    class Seek(@JvmField val g: t_2) {
        @JvmField
        var a = 0L

        @JvmField
        var f: Runnable? = null
    }
}
