// Stand-ins for a library's delivery pipeline insides (a stage that advances, a delivery handing a
// converted value to its receiver), reached only from TaskRunnable: just the members it touches.
package pipeline

import io.reactivex.functions.Consumer

class Stage {
    companion object {
        @JvmStatic
        fun advance(stage: Stage) {
        }
    }
}

class Delivery(@JvmField val receiver: Consumer<Any?>, @JvmField val value: Any?)

object Converter {
    @JvmStatic
    fun convert(value: Any?): Any? = value
}
