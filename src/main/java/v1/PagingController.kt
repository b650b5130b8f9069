package v1

import androidx.paging.PagedList
import androidx.paging.PagingSource
import kotlinx.coroutines.runBlocking
import paging.PageDataSource
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import java.util.concurrent.Executor

/** A channel's paged list of news entries (androidx's PagedList). */
typealias PagingController = PagedList<Any>

/** A paged list handed to the screens. */
typealias ValueList<T> = PagedList<T>

/** A paged list of any items (the shrinker's p_2). */
typealias p_2 = PagedList<Any>

/**
 * Loads the first page of pages at once, on the calling thread, and builds the paged list on it:
 * later pages are fetched on fetchExecutor and handed out on notifyExecutor. A failed first page
 * throws its error.
 */
@Suppress("DEPRECATION")
fun PagingController(
    pages: PageDataSource<Int, Any>,
    notifyExecutor: Executor,
    fetchExecutor: Executor,
    config: PagedList.Config,
): PagingController {
    val source = pages.pagingSource
    val firstPage = runBlocking {
        source.load(PagingSource.LoadParams.Refresh(null, config.initialLoadSizeHint, config.enablePlaceholders))
    }
    return when (firstPage) {
        is PagingSource.LoadResult.Page -> PagedList.Builder(source, firstPage, config)
            .setNotifyExecutor(notifyExecutor)
            .setFetchExecutor(fetchExecutor)
            .build()
        is PagingSource.LoadResult.Error -> throw firstPage.throwable
        else -> throw IllegalStateException("The first page of $source is invalid")
    }
}

/** Loads again the pages whose load failed. */
fun PagedList<*>.q() = retry()

private val stateListeners = WeakHashMap<PlayerListener, (androidx.paging.LoadType, androidx.paging.LoadState) -> Unit>()

/** Tells listener the list's load states from now on, for as long as the listener lives. */
fun PagedList<*>.b(listener: PlayerListener) {
    val ref = WeakReference(listener)
    val adapter = synchronized(stateListeners) {
        stateListeners.getOrPut(listener) {
            { type, state -> ref.get()?.onStateChanged(type.toV1(), state.toV1(), (state as? androidx.paging.LoadState.Error)?.error) }
        }
    }
    addWeakLoadStateListener(adapter)
}

/** Tells listener no more of the list's load states. */
fun PagedList<*>.removeLoadStateListener(listener: PlayerListener) {
    val adapter = synchronized(stateListeners) { stateListeners.remove(listener) } ?: return
    removeWeakLoadStateListener(adapter)
}

internal fun androidx.paging.LoadType.toV1(): LoadType = when (this) {
    androidx.paging.LoadType.REFRESH -> LoadType.REFRESH
    androidx.paging.LoadType.PREPEND -> LoadType.START
    androidx.paging.LoadType.APPEND -> LoadType.END
}

internal fun androidx.paging.LoadState.toV1(): LoadState = when (this) {
    is androidx.paging.LoadState.Loading -> LoadState.LOADING
    is androidx.paging.LoadState.Error -> LoadState.RETRYABLE_ERROR
    is androidx.paging.LoadState.NotLoading -> if (endOfPaginationReached) LoadState.DONE else LoadState.IDLE
}
