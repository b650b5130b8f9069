/*
 * Presents an AudioEmbed through LiveStreamAudioEmbedView. Binding passes only the embed and no
 * event listener, and useViewExclusively returns true.
 */
package app.embed4

import android.view.View
import app.embed2.AudioEmbed
import app.events.ContentItem
import pl.obsalix.news.R
import pl.obsalix.news.view.component.audio.LiveStreamAudioEmbedView

class LiveStreamAudioEmbedItem(val embed: AudioEmbed) : ContentItem() {

    /**
     * Differs from the attachment-file audio item only in its layout and view class, since both
     * take the same AudioEmbed type.
     */
    override fun getLayoutResId(): Int = R.layout.item_live_stream_audio_embed_view

    override fun bindView(view: View) {
        (view as LiveStreamAudioEmbedView).setData(embed)
    }

    override fun getGroupKey(): Int = Companion.viewType

    override fun useViewExclusively() = true

    companion object {
        @JvmField
        val viewType = ContentItem.viewTypeCounter.incrementAndGet()
    }
}
