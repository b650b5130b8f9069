/*
 * Binds a poll to a PollEmbedView: the PollData is wrapped once in a PollState, and each bind
 * passes that same state object along with the inherited service.
 */
package app.embed4

import android.view.View
import app.events.ContentItem
import poll.PollData
import pl.obsalix.news.R
import pl.obsalix.news.view.component.PollEmbedView

class PollEmbedItem(data: PollData) : ContentItem() {
    private val pollModel = PollState(data)

    override fun bindView(view: View) {
        val cvView = view as PollEmbedView

        cvView.bind(pollModel, service)
    }

    override fun getGroupKey(): Int = TYPE_ID
    override fun getLayoutResId(): Int = R.layout.item_poll_embed_view

    companion object {
        val TYPE_ID: Int = idCounter.incrementAndGet()
    }
}
