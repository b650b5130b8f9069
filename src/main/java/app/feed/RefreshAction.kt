package app.feed

import app.dispatch.FeedRepository
import io.reactivex.functions.Action

/**
 * Refreshes a source on the calling (io) thread: kind 0 a channel (a new repository with its first
 * page loaded takes the place of the old one, so the channel's lists show fresh entries), kind 1
 * the reels (MainPageSource).
 */
class RefreshAction(private val target: Any, private val kind: Int) : Action {
    override fun run() {
        if (kind == 0) {
            val channel = target as FeedSource
            val repository = FeedRepository(channel.sourceId, channel.type, channel.target)
            repository.loadPage(0)
            channel.repository = repository
            channel.currentRepository = repository
        } else {
            (target as MainPageSource).refresh()
        }
    }
}
