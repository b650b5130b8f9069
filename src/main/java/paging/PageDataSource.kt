package paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * A source of pages keyed by K: each load reports its page (and the next key) or its error through
 * the callback; an error leaves the list ready to retry.
 */
abstract class PageDataSource<K : Any, V : Any> : PagingSource<K, V>() {

    abstract fun loadInitial(params: initialloading.InitialLoadParams<K>, callback: PageCallback<K, V>)

    abstract fun loadAfter(params: loading.LoadParams<K>, callback: PageCallback<K, V>)

    abstract fun loadBefore(params: loading.LoadParams<K>, callback: PageCallback<K, V>)

    override suspend fun load(params: PagingSource.LoadParams<K>): PagingSource.LoadResult<K, V> {
        val callback = PageCallback<K, V>()
        when (params) {
            is PagingSource.LoadParams.Refresh -> loadInitial(initialloading.InitialLoadParams(params.loadSize), callback)
            is PagingSource.LoadParams.Append -> loadAfter(loading.LoadParams(params.key, params.loadSize), callback)
            is PagingSource.LoadParams.Prepend -> loadBefore(loading.LoadParams(params.key, params.loadSize), callback)
        }
        return callback.take()
    }

    override fun getRefreshKey(state: PagingState<K, V>): K? = null
}
