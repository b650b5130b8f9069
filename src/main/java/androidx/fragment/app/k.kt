package androidx.fragment.app

/**
 * One task of the audio player: an article read aloud or an audio embed. The player service keeps
 * the loaded and the playing task; j() identifies a task, o() is its title in the notification,
 * A() plays it, z() pauses it and C() releases it. Its holders (the view that made it, the player
 * while it is loaded) let go of it with D(); the last one to let go releases it.
 */
abstract class k(@JvmField val owner: Any?) {
    @JvmField
    val e = LinkedHashSet<Any?>().apply { add(owner) }

    fun D(holder: Any?) {
        if (e.remove(holder) && e.isEmpty()) C()
    }

    abstract fun j(): String

    abstract fun o(): String

    abstract fun A()

    abstract fun z()

    abstract fun C()
}
