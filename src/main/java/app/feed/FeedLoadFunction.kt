package app.feed

import app.rx.SubscribeAction
import io.reactivex.internal.operators.single.a_2

/**
 * Loads a channel's paged list (its first page on the calling thread) and emits it, or the error of
 * the load. forceRefresh drops the channel's pages loaded so far first.
 */
class FeedLoadFunction(private val forceRefresh: Boolean, private val source: FeedSource) : SubscribeAction {
    override fun subscribe(emitter: a_2<Any?>) {
        try {
            if (forceRefresh) {
                source.repository = null
            }
            emitter.a(FeedSource.createPagedList(source.lazySource()))
        } catch (e: Exception) {
            emitter.b(e)
        }
    }
}
