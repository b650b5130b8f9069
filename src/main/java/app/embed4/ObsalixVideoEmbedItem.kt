/*
 * Wraps an ArticleAttachment as a video item whose layout depends on the attachment's noMargins
 * flag. Binding passes the attachment and the item's listener to ObsalixVideoEmbedView.
 */
package app.embed4

import android.view.View
import app.attachment.ArticleAttachment
import app.events.ContentItem
import pl.obsalix.news.R
import pl.obsalix.news.view.component.video.ObsalixVideoEmbedView

class ObsalixVideoEmbedItem(val embed: ArticleAttachment) : ContentItem() {

    companion object {
        @JvmField
        val viewType = ContentItem.viewTypeCounter.incrementAndGet()
    }

    /**
     * Evaluated once when the item is built, and getLayoutResId returns this stored value.
     */
    val layoutId: Int =
        if (embed.noMargins) R.layout.item_obsalix_video_no_margins_embed_view else R.layout.item_obsalix_video_embed_view

    override fun getGroupKey(): Int = Companion.viewType

    override fun getLayoutResId() = layoutId

    override fun useViewExclusively() = true

    override fun bindView(view: View) = with(view as ObsalixVideoEmbedView) {
        setEmbed(embed, this@ObsalixVideoEmbedItem.eventListener)
    }
}
