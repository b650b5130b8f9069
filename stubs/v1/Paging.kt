// Stand-ins for the old paging library's contiguous list insides (the page store, the load-state
// notifier and the list that owns them; androidx.paging keeps them internal); reached only from
// app.dispatch3.CallbackHolder's paging branches, which no app code runs. The load states and
// types are the v1 enums (lists).
package v1

import java.util.concurrent.atomic.AtomicBoolean

interface LoadStateNotifier {
    fun setState(type: Any, state: Any, error: Throwable?)
}

class PageResult(@JvmField val items: List<Any?>) {
    companion object {
        @JvmField
        val INVALID = PageResult(emptyList())
    }
}

class PageStore {
    @JvmField
    val pages = ArrayList<List<Any?>>()

    @JvmField
    var leadingNullCount = 0

    @JvmField
    var trailingNullCount = 0

    @JvmField
    var positionOffset = 0

    @JvmField
    var loadedCount = 0

    @JvmField
    var storageCount = 0

    @JvmField
    var pageSize = 0

    @JvmField
    var numberPrepended = 0

    @JvmField
    var numberAppended = 0

    fun size(): Int = leadingNullCount + storageCount + trailingNullCount
}

abstract class ContiguousPagedList(
    @JvmField val loadStateNotifier: LoadStateNotifier,
    @JvmField val storage: PageStore
) {
    @JvmField
    val detached = AtomicBoolean(false)

    @JvmField
    var lastLoad = -1

    @JvmField
    var prependItemsRequested = 0

    @JvmField
    var appendItemsRequested = 0

    @JvmField
    var lowestIndexAccessed = Int.MAX_VALUE

    @JvmField
    var highestIndexAccessed = Int.MIN_VALUE

    abstract fun notifyInserted(position: Int, count: Int)

    abstract fun notifyChanged(position: Int, count: Int)

    abstract fun schedulePrepend()

    abstract fun scheduleAppend()
}
