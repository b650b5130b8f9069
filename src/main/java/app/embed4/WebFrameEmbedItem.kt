/*
 * Shows a web frame embed by handing the NewsWebEmbed unchanged to a WebFrameEmbedView's setData.
 * useViewExclusively returns true, so this item asks to have its view to itself.
 */
package app.embed4

import android.view.View
import app.events.ContentItem
import app.news.embed.NewsWebEmbed
import pl.obsalix.news.R
import pl.obsalix.news.view.component.social.WebFrameEmbedView

class WebFrameEmbedItem(private val webFrameData: NewsWebEmbed) : ContentItem() {

    override fun bindView(view: View) {
        val cvView = view as WebFrameEmbedView
        cvView.setData(webFrameData)
    }

    override fun getGroupKey(): Int = TYPE_ID
    override fun useViewExclusively(): Boolean = true
    override fun getLayoutResId(): Int = R.layout.item_web_frame_embed_view

    companion object {
        val TYPE_ID: Int = idCounter.incrementAndGet()
    }
}
