package functions

/** A callback without arguments that returns a result (Unit where there is none). */
fun interface Action {
    operator fun invoke(): Any?
}
