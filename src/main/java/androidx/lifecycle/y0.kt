package androidx.lifecycle

import io.objectbox.BoxStore
import pl.obsalix.news.backend.db.area.DArea
import pl.obsalix.news.backend.db.notification.DNotification
import pl.obsalix.news.backend.db.poll.DPoll
import pl.obsalix.news.backend.db.seennews.DSeenNews
import storage.EntityBox

/**
 * The shrinker's merged holder. As the app's database (NewsService.db) it holds the boxes: t the
 * areas, r the polls, s the seen news, u the notifications. As Firebase Messaging's shared
 * preferences queue, t is the queue, e the preferences, r the key and s the separator.
 */
class y0() {
    @JvmField var t: Any? = null
    @JvmField var e: Any? = null
    @JvmField var r: Any? = null
    @JvmField var s: Any? = null
    @JvmField var u: Any? = null

    /** The store the boxes belong to; its transactions run g and runInTransaction. */
    @JvmField var store: BoxStore? = null

    constructor(store: BoxStore) : this() {
        this.store = store
        t = EntityBox(store.boxFor(DArea::class.java))
        r = EntityBox(store.boxFor(DPoll::class.java))
        s = EntityBox(store.boxFor(DSeenNews::class.java))
        u = EntityBox(store.boxFor(DNotification::class.java))
    }

    fun g(task: Runnable) = store!!.runInTx(task)

    fun runInTransaction(block: () -> Unit) = store!!.runInTx(block)

    /** Replaces the stored areas with the given ones, in their order. */
    @Suppress("UNCHECKED_CAST")
    fun saveAreas(areas: List<DArea>) {
        val box = (t as EntityBox<DArea>).box
        box.removeAll()
        box.put(areas)
    }
}
