package app.feed

import androidx.paging.PagedList
import app.paging.PagingConfig
import app.reels.ReelItem
import io.reactivex.Single
import news.service.ApiClient
import paging.PageCallback
import paging.PageDataSource
import v1.PagingController

/**
 * The reels of the reels tab: a paged list of the reels service's list (reels/v1/list, packs from
 * 1), kept until a refresh drops it.
 */
class MainPageSource {

    @Volatile
    private var reels: PagedList<ReelItem>? = null

    /** Drops the reels loaded so far, so the next list starts again from the first pack. */
    fun refresh() {
        reels = null
    }

    /** The reels list, its first pack loaded on the subscribing thread when there is none yet. */
    fun toSingle(): Single<PagedList<ReelItem>> = Single.fromCallable {
        reels ?: createReelList().also { reels = it }
    }

    @Suppress("UNCHECKED_CAST")
    private fun createReelList(): PagedList<ReelItem> {
        val pageSize = ChannelSortOrder.REGULAR.pageSize()
        return PagingController(ReelPages(pageSize), PagingExecutor(1), PagingExecutor(0), PagingConfig(pageSize, pageSize, pageSize, false)) as PagedList<ReelItem>
    }

    /** Pack n + 1 of the reels list for page n. */
    private class ReelPages(private val pageSize: Int) : PageDataSource<Int, Any>() {

        private fun load(page: Int, callback: PageCallback<Int, Any>) {
            try {
                val response = ApiClient.pushService.getReels(page + 1, pageSize).blockingGet()
                // Invalid reels are logged and dropped here.
                response.processAndValidate()
                val items = response.entries.map { ReelItem(it, false) }
                callback.onResult(items, if (items.size < pageSize) null else page + 1)
            } catch (e: Exception) {
                callback.receiver.onError(null, e, true)
            }
        }

        override fun loadInitial(params: initialloading.InitialLoadParams<Int>, callback: PageCallback<Int, Any>) = load(0, callback)

        override fun loadAfter(params: loading.LoadParams<Int>, callback: PageCallback<Int, Any>) = load(params.key, callback)

        override fun loadBefore(params: loading.LoadParams<Int>, callback: PageCallback<Int, Any>) {}
    }
}
