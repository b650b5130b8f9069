// Stand-in for the Kotlin standard library's shrunk collection helpers (library insides): M drops
// the first n elements, O gives the first element or null.
package kg

object j_2 {
    @JvmStatic
    fun <T> M(n: Int, items: Iterable<T>): List<T> = items.drop(n)

    @JvmStatic
    fun <T> O(items: List<T>): T? = items.firstOrNull()
}
