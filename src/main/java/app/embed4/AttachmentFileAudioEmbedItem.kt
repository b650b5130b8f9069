/*
 * Presents an AudioEmbed through AttachmentFileAudioEmbedView. Binding passes only the embed and
 * no event listener, and useViewExclusively returns true.
 */
package app.embed4

import android.view.View
import app.embed2.AudioEmbed
import app.events.ContentItem
import pl.obsalix.news.R
import pl.obsalix.news.view.component.audio.AttachmentFileAudioEmbedView

class AttachmentFileAudioEmbedItem(val embed: AudioEmbed) : ContentItem() {

    override fun getLayoutResId(): Int = R.layout.item_attachment_file_audio_embed_view

    override fun bindView(view: View) {
        (view as AttachmentFileAudioEmbedView).setData(embed)
    }

    override fun getGroupKey(): Int = Companion.viewType

    override fun useViewExclusively() = true

    companion object {
        /**
         * Set when the class is initialized, taking the next counter value, even though the
         * companion sits below the overrides that read it.
         */
        @JvmField
        val viewType = ContentItem.viewTypeCounter.incrementAndGet()
    }
}
