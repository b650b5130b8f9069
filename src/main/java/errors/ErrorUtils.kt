package errors

/**
 * The NullPointerException that a failed subscribe is reported as (RxJava's "subscribeActual
 * failed"), with the failure as its cause.
 */
object ErrorUtils {
    @JvmStatic
    fun nullPointer(e: Throwable, message: String, cause: Throwable): NullPointerException {
        val npe = NullPointerException(message)
        npe.initCause(cause)
        return npe
    }
}
