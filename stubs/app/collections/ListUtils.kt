// Stand-in for a shrunk collection helper (library insides reached only from
// app.dispatch.DispatchRunnable kind 11).
package app.collections

object ListUtils {
    @JvmStatic
    fun contains(items: Iterable<*>, item: Any?): Boolean = items.contains(item)
}
