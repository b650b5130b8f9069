package app.functions

/**
 * A callback that takes one value and returns a result (Unit where there is none). The app's
 * lambdas and the merged dispatchers (CallbackDispatcher, ...) implement it.
 */
fun interface Callback2 {
    operator fun invoke(value: Any?): Any?
}
