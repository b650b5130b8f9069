package paging

import androidx.paging.PagingSource

/** Takes the result of one load of a PageDataSource: a page and the key of the next one, or an error. */
class PageCallback<K : Any, V : Any> {

    private var result: PagingSource.LoadResult<K, V>? = null

    val receiver = Receiver()

    inner class Receiver {
        fun onError(type: Any?, error: Throwable, retryable: Boolean) {
            result = PagingSource.LoadResult.Error(error)
        }
    }

    fun onResult(items: List<V>, nextKey: K?) {
        result = PagingSource.LoadResult.Page(items, null, nextKey)
    }

    fun onInitialResult(items: List<V>, nextKey: K?) = onResult(items, nextKey)

    internal fun take(): PagingSource.LoadResult<K, V> =
        result ?: PagingSource.LoadResult.Error(IllegalStateException("The load gave no result"))
}
