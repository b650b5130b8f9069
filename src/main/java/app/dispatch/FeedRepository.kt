package app.dispatch

import app.feed.ChannelSortOrder
import app.feed.LinkTarget
import news.service.ApiClient

/**
 * The pages of one channel's news entries, from the backend's feed of the channel
 * (v1/feed/{feedId}/{version}, feedId = the channel's id, version = its link's): page n (from 0)
 * is pack n + 1 of the sort order's page size, kept once loaded. The paged list (LegacyPagingSource)
 * reads it; a refresh (RefreshAction) puts a new repository in the channel's place.
 */
class FeedRepository(val sourceId: String, val type: ChannelSortOrder, val target: LinkTarget?) {

    /** A page of entries and the number of the next page, null after the last one. */
    class Page(val items: List<Any>, val nextKey: Int?)

    private val pages = java.util.concurrent.ConcurrentHashMap<Int, Page>()

    /** Page n, loaded on the calling thread the first time it is asked for; a failed request throws. */
    fun loadPage(page: Int): Page = pages.getOrPut(page) { fetchPage(page) }

    private fun fetchPage(page: Int): Page {
        val pageSize = type.pageSize()
        // A channel without a link (the latest news) asks for the first version of its feed.
        val version = target?.url ?: "1"
        val response = ApiClient.newService
            .getFeed(ApiClient.newApiToken, version, sourceId, page + 1, pageSize)
            .blockingGet()
        // Invalid entries are logged and dropped here.
        response.processAndValidate()
        val entries = response.entries
        return Page(entries, if (entries.size < pageSize) null else page + 1)
    }
}
