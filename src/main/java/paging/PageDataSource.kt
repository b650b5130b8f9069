package paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * A source of pages keyed by K: each load reports its page (and the next key) or its error through
 * the callback. The paged list reads it through pagingSource, where an error leaves the list ready
 * to retry.
 */
abstract class PageDataSource<K : Any, V : Any> {

    abstract fun loadInitial(params: initialloading.InitialLoadParams<K>, callback: PageCallback<K, V>)

    abstract fun loadAfter(params: loading.LoadParams<K>, callback: PageCallback<K, V>)

    abstract fun loadBefore(params: loading.LoadParams<K>, callback: PageCallback<K, V>)

    val pagingSource: PagingSource<K, V> = object : PagingSource<K, V>() {
        override suspend fun load(params: LoadParams<K>): LoadResult<K, V> {
            val callback = PageCallback<K, V>()
            when (params) {
                is LoadParams.Refresh -> loadInitial(initialloading.InitialLoadParams(params.loadSize), callback)
                is LoadParams.Append -> loadAfter(loading.LoadParams(params.key, params.loadSize), callback)
                is LoadParams.Prepend -> loadBefore(loading.LoadParams(params.key, params.loadSize), callback)
            }
            return callback.take()
        }

        override fun getRefreshKey(state: PagingState<K, V>): K? = null
    }
}
