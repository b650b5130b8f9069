/*
 * Shows a YouTube video attachment. The layout depends on the attachment's noMargins flag.
 * bindView passes the inherited eventListener and the attachment itself to a
 * YoutubeVideoEmbedView, and the item asks for exclusive use of its view.
 */
package app.embed4

import android.view.View
import app.attachment.ArticleAttachment
import app.events.ContentItem
import pl.obsalix.news.R
import pl.obsalix.news.view.component.video.YoutubeVideoEmbedView

class YoutubeVideoEmbedItem(embed: ArticleAttachment) : ContentItem() {
    /**
     * Kept unwrapped, unlike the web video item, which wraps its attachment in WebVideoData before
     * binding.
     */
    private val youtubeData: ArticleAttachment = embed
    /**
     * Picked once from noMargins at construction. A later change to noMargins does not switch this
     * item's layout.
     */
    private val layoutId = if (embed.noMargins) {
        R.layout.item_youtube_video_no_margins_embed_view
    } else {
        R.layout.item_youtube_video_embed_view
    }

    override fun bindView(view: View) {
        val cvView = view as YoutubeVideoEmbedView
        cvView.setData(eventListener, youtubeData)
    }

    override fun getGroupKey(): Int = TYPE_ID
    override fun getLayoutResId(): Int = layoutId
    override fun useViewExclusively(): Boolean = true

    companion object {
        val TYPE_ID: Int = idCounter.incrementAndGet()
    }
}
