/*
 * Serves pages to a PageDataSource from one of two kinds of source. Kind 0 pages through source as
 * a ChannelPager, and any other kind hands source over as one ready list in the initial load. Load
 * failures are not thrown to the caller; they go to callback.receiver.onError. Loading backwards
 * is unsupported for both kinds.
 */
package app.feed

import app.dispatch.FeedRepository as ChannelPager
import initialloading.InitialLoadParams
import loading.LoadParams
import paging.PageCallback
import paging.PageDataSource

class LegacyPagingSource(val source: Any?, val kind: Int) : PageDataSource<Int, Any>() {

    override fun loadAfter(params: LoadParams<Int>, callback: PageCallback<Int, Any>) {
        when (kind) {
            0 -> {
                try {
                    // Uses the key supplied by the paging library, which comes from the nextKey
                    // that the previous load reported.
                    val result = (source as ChannelPager).loadPage(params.key)
                    callback.onResult(result.items, result.nextKey)
                } catch (e: Exception) {
                    callback.receiver.onError(null, e, true)
                }
            }
            else -> throw NotImplementedError()
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: PageCallback<Int, Any>) {
        throw NotImplementedError()
    }

    override fun loadInitial(params: InitialLoadParams<Int>, callback: PageCallback<Int, Any>) {
        when (kind) {
            0 -> {
                try {
                    // The first page is always requested with key 0, whatever params carries.
                    val result = (source as ChannelPager).loadPage(0)
                    val items = result.items
                    if (items.isNotEmpty() && items.size < 0) {
                        throw IllegalArgumentException("Drop count must be < ${items.size}")
                    }
                    callback.onInitialResult(items, result.nextKey)
                } catch (e: Exception) {
                    callback.receiver.onError(null, e, true)
                }
            }
            else -> {
                try {
                    // The whole list becomes the only page, with a null next key, and a source
                    // that is not a List fails the cast and is reported through onError.
                    @Suppress("UNCHECKED_CAST")
                    callback.onInitialResult(source as List<Any>, null)
                } catch (e: Exception) {
                    callback.receiver.onError(null, e, true)
                }
            }
        }
    }
}
