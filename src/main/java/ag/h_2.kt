package ag

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

/** RxJava's Functions under the shrinker's name: c turns a two-value function into the zipper of an array of two values. */
object h_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(function: BiFunction<*, *, *>): Function<Array<Any?>, Any?> =
        Function { values -> (function as BiFunction<Any, Any, Any?>).apply(values[0]!!, values[1]!!) }
}
