/*
 * Wraps an untyped target plus a kind number behind many listener and factory interfaces. Most
 * methods cast target to the one type they need, so the holder must be built around the matching
 * object: a CountDownLatch for task callbacks, an AssetManager for build, a paging controller for
 * the load methods, and so on. The two paging methods share that controller's PageStore, request
 * counters and load-state notifier. They keep placeholder counts, stored counts and change
 * notifications consistent for prepends and appends.
 */
package app.dispatch3

import android.content.res.AssetManager
import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import com.bumptech.glide.load.data.d_2
import com.bumptech.glide.load.data.j_2
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.common.util.concurrent.i0_2
import io.reactivex.internal.operators.flowable.k
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import net.AssetFetcher
import net.DataFetcherFactory
import net.DataLoader
import net.FetchOptions
import net.FetcherCallback
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import org.json.JSONObject
import app.media.TaggedHolder
import events.EventSource
import messaging.AnalyticsBinder
import v1.LoadState
import v1.LoadType
import v1.LoadStateNotifier
import v1.PageResult
import v1.PageStore
import v1.ContiguousPagedList as PagingController
import com.google.android.gms.ads.internal.zzk
import com.google.android.gms.internal.ads.zzfxf
import loading.ErrorThrower
import dash.DashMediaSource

/**
 * The casts are unchecked per call, so calling a method whose expected type target does not have
 * throws ClassCastException; kind matters only to toString.
 */
class CallbackHolder(val target: Any?, val kind: Int) :
    EventSource, OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener, zzfxf,
    DataFetcherFactory, FetcherCallback, ErrorThrower {

    /**
     * Id 7 gets an empty Bundle, and any other id gets a one-count latch that the three task
     * callbacks release; kind is set to the id.
     */
    constructor(id: Int) : this(when (id) {
        7 -> Bundle()
        else -> CountDownLatch(1)
    }, id)

    /** The wrapped object, as kind 7's callers read it (its Bundle). */
    val value: Any?
        get() = target

    /**
     * target must be an AssetManager; this holder is passed to the AssetFetcher as its third
     * argument.
     */
    override fun build(options: FetchOptions): DataLoader {
        val manager = target as AssetManager
        return AssetFetcher(0, manager, this)
    }

    /**
     * Ignores target and builds the fetcher only from the given manager and path.
     */
    override fun buildFetcher(manager: AssetManager?, path: String?): d_2 {
        return j_2(manager, path, 0)
    }

    /**
     * Registers a listener wrapping query under the "fiam" origin with the binder's connector, and
     * keeps the returned handle on the binder.
     */
    override fun subscribe(query: k?) {
        i0_2.w("Subscribing to analytics events.")
        val h = target as AnalyticsBinder
        val apm = h.connector

        val listener = TaggedHolder(28).apply {
            this.first = query
        }

        h.handle = apm.registerListener("fiam", listener)
    }

    /**
     * Elapsed time is now minus start; for example, a start of 1000 and a current time of 1250
     * report 250.
     */
    override fun zza(code: Int, startMillis: Long) {
        val elapsed = System.currentTimeMillis() - startMillis
        (target as zzk).w.zzb(code, elapsed)
    }

    override fun zzb(code: Int, startMillis: Long, message: String?) {
        val elapsed = System.currentTimeMillis() - startMillis
        (target as zzk).w.zzf(code, elapsed, message)
    }

    fun enableAlgorithmicDarkening() {
        (target as WebSettingsBoundaryInterface).setAlgorithmicDarkeningAllowed(true)
    }

    fun enableForceDark() {
        (target as WebSettingsBoundaryInterface).setForceDark(2)
    }

    /**
     * Kind 10 means target is a JSONObject and the text is its JSON; other kinds use the default
     * Object text.
     */
    override fun toString(): String {
        return when (kind) {
            10 -> (target as JSONObject).toString()
            else -> super.toString()
        }
    }

    /**
     * Success, failure and cancel each count the latch down, so with its count of 1 a waiting
     * thread wakes on whichever outcome comes first.
     */
    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    /**
     * The loader gets the first chance to rethrow its own error; a stored manifest error is thrown
     * next, and with neither the method returns normally.
     */
    override fun maybeThrowError() {
        (target as DashMediaSource).let { source ->
            source.loader.maybeThrowError()
            val loaderException = source.manifestError
            if (loaderException != null) {
                throw loaderException
            }
        }
    }

    /**
     * Load type 2 maps to START and 1 to END, and any other type throws; the error is marked
     * retryable only when endOfPaginationReached is true.
     */
    fun notifyLoadError(loadType: Int, t: Throwable, endOfPaginationReached: Boolean) {
        val notifier = (target as PagingController).loadStateNotifier
        val errorState =
            if (endOfPaginationReached) LoadState.RETRYABLE_ERROR else LoadState.ERROR
        when (loadType) {
            2 -> notifier.setState(LoadType.START, errorState, t)
            1 -> notifier.setState(LoadType.END, errorState, t)
            else -> throw IllegalStateException("TODO")
        }
    }

    /**
     * The controller's detached flag acts as the stop signal: an INVALID page sets it, and every
     * later result is ignored.
     */
    fun onPageResult(loadType: Int, page: PageResult) {
        val pc = target as PagingController
        val endOfPaginationReached: AtomicBoolean = pc.detached
        val pageStore: PageStore = pc.storage
        val notifier: LoadStateNotifier = pc.loadStateNotifier

        if (page === PageResult.INVALID) {
            endOfPaginationReached.set(true)
            return
        } else if (endOfPaginationReached.get()) {
            return
        } else {
            val data = page.items

            when (loadType) {
                // initial load
                0 -> {
                    // An initial load replaces everything with one page and no placeholders; for
                    // example, 20 items give loadedCount, storageCount and pageSize of 20.
                    pageStore.leadingNullCount = 0
                    pageStore.pages.apply {
                        clear()
                        add(data)
                    }

                    pageStore.trailingNullCount = 0
                    pageStore.positionOffset = 0
                    pageStore.loadedCount = data.size
                    pageStore.storageCount = pageStore.loadedCount
                    pageStore.pageSize = data.size
                    pageStore.numberPrepended = 0
                    pageStore.numberAppended = 0

                    pc.notifyInserted(0, pageStore.size())

                    if (pageStore.leadingNullCount <= 0) {
                        val trailing = pageStore.trailingNullCount
                    }

                    // -1 means no position has been recorded yet, so it starts mid-page, for
                    // example at 10 for 20 items.
                    if (pc.lastLoad == -1) {
                        pc.lastLoad = data.size / 2
                    }
                }
                // prepend
                2 -> {
                    val previousSize: Int = pageStore.pages.size
                    val count = data.size

                    // An empty prepend means nothing lies before the list, so the START side is
                    // marked DONE.
                    if (count == 0) {
                        notifier.setState(LoadType.START, LoadState.DONE, null)
                    } else {
                        // pageSize survives only uniform pages: with pageSize 20 and one stored
                        // page, prepending 30 adopts 30, while prepending 10 sets -1 (irregular).
                        if (pageStore.pageSize > 0 && count != pageStore.pageSize) {
                            if (previousSize == 1 && count > pageStore.pageSize) {
                                pageStore.pageSize = count
                            } else {
                                pageStore.pageSize = -1
                            }
                        }

                        pageStore.pages.add(0, data)
                        pageStore.loadedCount += count
                        pageStore.storageCount += count

                        // New items first fill leading placeholders and the rest become new
                        // positions; with 5 leading nulls and 8 items, 5 are converted, 3 inserted
                        // and positionOffset drops by 3.
                        val convertedToPlaceholders = Math.min(pageStore.leadingNullCount, count)
                        val insertedPages = count - convertedToPlaceholders
                        if (convertedToPlaceholders != 0) {
                            pageStore.leadingNullCount -= convertedToPlaceholders
                        }
                        pageStore.positionOffset -= insertedPages
                        pageStore.numberPrepended += count
                        // After the reduction, the leading-null count is the index of the first
                        // converted placeholder; for example, 10 nulls minus 4 items gives
                        // position 6.
                        val position = pageStore.leadingNullCount

                        val changedCount = convertedToPlaceholders + insertedPages
                        // The request shrinks by the whole page; while some of it is still
                        // outstanding, another prepend is scheduled, otherwise START goes idle.
                        pc.prependItemsRequested -= changedCount

                        if (pc.prependItemsRequested > 0) {
                            pc.schedulePrepend()
                        } else {
                            notifier.setState(LoadType.START, LoadState.IDLE, null)
                        }
                        pc.notifyChanged(position, convertedToPlaceholders)
                        pc.notifyInserted(0, insertedPages)

                        // Inserting at the front shifts every remembered index down by the
                        // inserted count.
                        pc.lastLoad += insertedPages
                        pc.lowestIndexAccessed += insertedPages
                        pc.highestIndexAccessed += insertedPages
                    }
                }
                // append
                1 -> {
                    val count = data.size

                    // An empty append means the end has been reached, so the END side is marked
                    // DONE.
                    if (count == 0) {
                        notifier.setState(LoadType.END, LoadState.DONE, null)
                    } else {
                        // pageSize is kept only if the last stored page matched it and the new
                        // page is no larger; otherwise it becomes -1.
                        if (pageStore.pageSize > 0) {
                            val lastPageSize =
                                (pageStore.pages[pageStore.pages.size - 1] as List<*>).size
                            if (lastPageSize != pageStore.pageSize || count > pageStore.pageSize) {
                                pageStore.pageSize = -1
                            }
                        }

                        pageStore.pages.add(data)
                        pageStore.loadedCount += count
                        pageStore.storageCount += count

                        // Appended items first fill trailing placeholders, and only the remainder
                        // adds new positions.
                        val convertedToPlaceholders = Math.min(pageStore.trailingNullCount, count)
                        val insertedPages = count - convertedToPlaceholders
                        if (convertedToPlaceholders != 0) {
                            pageStore.trailingNullCount -= convertedToPlaceholders
                        }
                        pageStore.numberAppended += count

                        // This is the index of the first appended item; with 0 leading nulls,
                        // storageCount 60 after adding and count 20, it is 40.
                        val position: Int = pageStore.leadingNullCount + pageStore.storageCount - count

                        pc.appendItemsRequested -= convertedToPlaceholders + insertedPages
                        if (pc.appendItemsRequested > 0) {
                            pc.scheduleAppend()
                        } else {
                            notifier.setState(LoadType.END, LoadState.IDLE, null)
                        }

                        pc.notifyChanged(position, convertedToPlaceholders)
                        // Converted trailing slots are reported as changed at position, and the
                        // truly new items are inserted right after them.
                        pc.notifyInserted(position + convertedToPlaceholders, insertedPages)
                    }
                }
                else -> throw IllegalArgumentException("unexpected resultType $loadType")
            }
        }
    }

    companion object {
        @JvmStatic
        fun createCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): CallbackHolder {
            // Builds a non-hierarchical CollectionInfo and wraps it with kind 1.
            val info =
                AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode)
            return CallbackHolder(info, 1)
        }
    }
}
