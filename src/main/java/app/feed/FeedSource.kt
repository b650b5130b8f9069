/*
 * Describes one feed channel and builds its data pipeline. It holds a FeedRepository that is
 * created on demand or by CallbackAdapter type 1, provides RxJava singles that load on the io
 * scheduler and deliver on the main thread, and builds a paging controller sized by the channel's
 * sort order. buildFeedStream combines loadFeed with a completable on the io scheduler that puts a
 * fresh FeedRepository into both repository fields.
 */
package app.feed

import app.callbacks.CallbackAdapter
import app.dispatch.FeedRepository
import app.paging.PagingConfig
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import pl.obsalix.news.backend.api.pojo.channel.ALayout
import v1.PagingController

open class FeedSource(
    val sourceId: String,
    val title: String,
    val layout: ALayout,
    val items: List<*>?,
    val groupId: String?,
    val type: ChannelSortOrder,
    val target: LinkTarget?
) {
    /**
     * lazySource reuses this one; the init callback replaces it together with currentRepository.
     */
    var repository: FeedRepository? = null

    var currentRepository: FeedRepository? = null

    /**
     * This is derived from sourceId, so equal ids share a stableId. Distinct ids can still collide
     * because String.hashCode is 32-bit.
     */
    val stableId = sourceId.hashCode().toLong()

    /**
     * Read by ResultMapper type 5, whose result CallbackAdapter.test returns.
     */
    var active = true

    /**
     * Locked on this, so concurrent first calls share one repository, and any repository already
     * stored is reused.
     */
    fun lazySource(): FeedRepository =
        synchronized(this) { (repository ?: FeedRepository(sourceId, type, target)).also { repository = it } }

    fun loadFeed(forceRefresh: Boolean = false): io.reactivex.internal.operators.single.m_2 {
        val source = io.reactivex.internal.operators.single.b_2(FeedLoadFunction(forceRefresh, this), 0)
            .g(Schedulers.io())
        return io.reactivex.internal.operators.single.m_2(3, source, AndroidSchedulers.mainThread())
    }

    fun buildFeedStream(): io.reactivex.internal.operators.single.m_2 {
        val feedEndCallback = io.reactivex.internal.operators.completable.c_2(CallbackAdapter(this, 1), 0)
            .e(Schedulers.io())
        return io.reactivex.internal.operators.single.m_2(
            3,
            io.reactivex.internal.operators.single.m_2(2, loadFeed(), feedEndCallback),
            AndroidSchedulers.mainThread()
        )
    }

    companion object {
        fun createPagedList(repository: FeedRepository): PagingController {
            val pagingSource = LegacyPagingSource(repository, 0)
            val type = repository.type as ChannelSortOrder
            var initialLoadSize = type.pageSize()
            val pageSize = type.pageSize()
            // Example: a sort order with pageSize 20 gives initialLoadSize 20 and PagingConfig(20,
            // 20, 20, false), while pageSize 0 throws here.
            if (pageSize < 1) {
                throw IllegalArgumentException("Page size must be a positive number")
            }
            // Without an explicit value the first load spans three pages
            if (initialLoadSize < 0) {
                initialLoadSize = pageSize * 3
            }
            if (pageSize == 0) {
                throw IllegalArgumentException("Placeholders and prefetch are the only ways to trigger loading of more data in the PagedList, so either placeholders must be enabled, or prefetch distance must be > 0.")
            }

            val pageConfigBuilder = PagingConfig(pageSize, pageSize, initialLoadSize, false)

            val firstExecutor = PagingExecutor(0)
            val secondExecutor = PagingExecutor(1)

            // The executors are passed in reverse order of creation, PagingExecutor(1) before
            // PagingExecutor(0).
            return PagingController(pagingSource, secondExecutor, firstExecutor, pageConfigBuilder)
        }
    }
}
