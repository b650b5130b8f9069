package listmodel

import app.feed.FeedSource

/** A channel's list: loadNews loads its first page, fresh from the backend when refresh is set. */
class ListViewModel(val channel: FeedSource) {

    fun loadNews(refresh: Boolean) = channel.loadFeed(refresh)
}
