package app.functions

/**
 * A callback that takes one value and returns a result (Unit where there is none): a Kotlin
 * function type the app's lambdas and merged dispatchers (CallbackDispatcher, ...) implement.
 */
fun interface Callback2 : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any?
}
