// Stand-ins for kotlinx.coroutines' completion states (CompletedExceptionally, the job's waiting
// marker and unboxing), library insides reached only from concurrent.i0_2.z.
package completion

class CompletionState(@JvmField val handled: Boolean, @JvmField val cause: Throwable)

object CompletionUtils {
    @JvmField
    val WAITING_STATE = Any()

    @JvmStatic
    fun unbox(state: Any?): Any? = state
}
