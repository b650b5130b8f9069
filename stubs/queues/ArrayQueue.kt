// Stand-in for Kotlin's ArrayDeque as the shrinker renamed it (renamed by the shrinker; reached
// only from androidx.room.s_2 roles).
package queues

class ArrayQueue {
    private val items = ArrayDeque<Any?>()

    fun addLast(item: Any?) = items.addLast(item)
}
