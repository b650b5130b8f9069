/*
 * Shows a web video attachment. The layout is chosen from the attachment's noMargins flag.
 * bindView passes the inherited eventListener and a WebVideoData wrapper to a WebVideoEmbedView,
 * and the item asks for exclusive use of its view.
 */
package app.embed4

import android.view.View
import app.attachment.ArticleAttachment
import app.events.ContentItem
import pl.obsalix.news.R
import pl.obsalix.news.view.component.video.WebVideoEmbedView

class WebVideoEmbedItem(embed: ArticleAttachment) : ContentItem() {
    /**
     * Picked once from noMargins at construction. A later change to noMargins does not switch this
     * item's layout.
     */
    private val layoutId = if (embed.noMargins) {
        R.layout.item_web_video_no_margins_embed_view
    } else {
        R.layout.item_web_video_embed_view
    }
    /**
     * Wrapped once here, so every bind passes the same WebVideoData instance.
     */
    private val videoData: WebVideoData = WebVideoData(embed)

    override fun bindView(view: View) {
        val cvView = view as WebVideoEmbedView
        cvView.setData(eventListener, videoData)
    }

    override fun getGroupKey(): Int = TYPE_ID
    override fun getLayoutResId(): Int = layoutId
    override fun useViewExclusively(): Boolean = true

    companion object {
        val TYPE_ID: Int = idCounter.incrementAndGet()
    }
}
