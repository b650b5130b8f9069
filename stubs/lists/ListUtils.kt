// Stand-in for the Kotlin collections helper the shrinker renamed (reached only from TaskRunnable
// kind 22 and areas.AreaListAdapter): copies every element of one collection into another, or
// into a new list.
package lists

object ListUtils {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> toList(items: Iterable<*>): List<T> = items.toList() as List<T>

    @JvmStatic
    fun <T> copyInto(from: Iterable<T>, to: MutableCollection<in T>) {
        for (item in from) to.add(item)
    }
}
