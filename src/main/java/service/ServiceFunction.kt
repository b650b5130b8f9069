package service

import io.reactivex.Completable
import io.reactivex.functions.Function

/**
 * Adapts an app function to RxJava's Function, by kind: 0 maps the value with it, 2 runs it with
 * the value and completes (a flatMapCompletable step).
 */
@Suppress("UNCHECKED_CAST")
class ServiceFunction(private val target: Any, private val kind: Int) : Function<Any, Any?> {
    override fun apply(value: Any): Any? {
        val function = target as (Any?) -> Any?
        if (kind == 2) {
            function.invoke(value)
            return Completable.complete()
        }
        return function.invoke(value)
    }
}
