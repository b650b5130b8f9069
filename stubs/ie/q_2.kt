// Stand-in for a shrunk stack-trace helper (library insides reached only from app.DispatchRunnable
// kind 15): the throwable's stack trace as text.
package ie

object q_2 {
    @JvmStatic
    fun n(throwable: Throwable): String = throwable.stackTraceToString()
}
