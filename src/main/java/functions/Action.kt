package functions

/** A callback without arguments that returns a result (Unit where there is none): a Kotlin function type. */
fun interface Action : () -> Any? {
    override operator fun invoke(): Any?
}
