package app.navigation

import io.reactivex.functions.Consumer

/**
 * Hands each value (a result or an error) of an Rx stream on to the callback it wraps; the
 * shrinker merged several such consumer lambdas into this one class, kind tells which one.
 */
class OverScrollListener(private val target: Any, private val kind: Int) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (target as (Any?) -> Any?).invoke(value)
    }
}
