// Stand-in for kotlinx.coroutines' DispatchException (newer than the 1.9.0 on the class path) and
// the timeout exception's coroutine field under its shrunk name, for concurrent.i0_2.z.
package kotlinx.coroutines

class DispatchException(override val cause: Throwable) : Exception(cause)

val TimeoutCancellationException.c: Any?
    get() = javaClass.getField("coroutine").get(this)
