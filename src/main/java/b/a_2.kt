package b

import io.reactivex.exceptions.Exceptions

/** RxJava's Exceptions under the shrinker's name: A rethrows fatal errors (throwIfFatal). */
object a_2 {
    @JvmStatic
    fun A(error: Throwable) = Exceptions.throwIfFatal(error)
}
