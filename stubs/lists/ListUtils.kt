// Stand-in for the Kotlin collections helper the shrinker renamed (reached only from TaskRunnable
// kind 22): copies every element of one collection into another.
package lists

object ListUtils {
    @JvmStatic
    fun <T> copyInto(from: Iterable<T>, to: MutableCollection<in T>) {
        for (item in from) to.add(item)
    }
}
