// Stand-ins for library insides reached only from app.dispatch.DispatchRunnable: a state check
// (kind 12) and a result source (its default branch).
package app.base

object Preconditions2 {
    @JvmStatic
    fun check(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }
}

fun interface ResultSource {
    fun result(): Any?
}
