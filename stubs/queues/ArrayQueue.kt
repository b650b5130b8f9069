// Stand-in for Kotlin's ArrayDeque as the shrinker renamed it (renamed by the shrinker; reached only from androidx.room.s_2 roles).
package queues

class ArrayQueue<T> {
    private val items = ArrayDeque<T>()

    fun addLast(item: T) = items.addLast(item)
}
