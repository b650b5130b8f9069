package app.paging

import androidx.paging.PagedList

/** The paging of a channel: pageSize items a page, the next one asked for prefetchDistance items before the end. */
@Suppress("FunctionName")
fun PagingConfig(pageSize: Int, prefetchDistance: Int, initialLoadSize: Int, enablePlaceholders: Boolean): PagedList.Config =
    PagedList.Config.Builder()
        .setPageSize(pageSize)
        .setPrefetchDistance(prefetchDistance)
        .setInitialLoadSizeHint(initialLoadSize)
        .setEnablePlaceholders(enablePlaceholders)
        .build()
