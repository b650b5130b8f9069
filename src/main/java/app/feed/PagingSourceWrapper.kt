/*
 * Pages through a FeedPager, passing each page's items together with flag through k0_2.C before
 * handing them to the callback. Pages start at key 0 and follow the nextKey of each result,
 * failures go to callback.receiver.onError, and loading backwards is unsupported.
 */
package app.feed

import androidx.work.k0_2
import feedpaging.FeedPager
import initialloading.InitialLoadParams
import loading.LoadParams
import paging.PageCallback
import paging.PageDataSource

class PagingSourceWrapper(val pager: FeedPager) : PageDataSource<Int, Any>() {

    /**
     * Always true, and it is the second argument to k0_2.C in both loads.
     */
    val flag = true

    override fun loadAfter(params: LoadParams<Int>, callback: PageCallback<Int, Any>) {
        try {
            val result = pager.loadPage(params.key)
            callback.onResult(k0_2.C(result.items, flag), result.nextKey)
        } catch (e: Exception) {
            callback.receiver.onError(null, e, true)
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: PageCallback<Int, Any>) {
        throw NotImplementedError()
    }

    override fun loadInitial(params: InitialLoadParams<Int>, callback: PageCallback<Int, Any>) {
        val flagValue = flag
        try {
            // The first page is always requested with key 0, whatever params carries.
            val result = pager.loadPage(0)
            val items = result.items
            if (items.isNotEmpty() && items.size < 0) {
                throw IllegalArgumentException("Drop count must be < ${items.size}")
            }
            callback.onInitialResult(k0_2.C(items, flagValue), result.nextKey)
        } catch (e: Exception) {
            callback.receiver.onError(null, e, true)
        }
    }
}
