// Stand-in for Kotlin's CoroutineSingletons (internal to the standard library): the suspension
// marker is the library's own.
package suspension

object CoroutineSingletons {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
