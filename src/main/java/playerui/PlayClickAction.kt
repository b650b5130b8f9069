package playerui

import app.callbacks.DispatchingSupplier
import app.embed2.AudioEmbed
import pl.obsalix.news.view.component.audio.LiveStreamAudioEmbedView

/**
 * The live stream audio view's two actions for its AudioEmbedController, told apart by the order
 * of the arguments: (view, embed) runs on a play click, (embed, view) supplies the item's
 * metadata (as DispatchingSupplier kind 17 does for the attachment file view).
 */
class PlayClickAction private constructor(
    private val view: LiveStreamAudioEmbedView,
    private val embed: AudioEmbed,
    private val kind: Int,
) : () -> Any? {

    constructor(view: LiveStreamAudioEmbedView, embed: AudioEmbed) : this(view, embed, 0)

    constructor(embed: AudioEmbed, view: LiveStreamAudioEmbedView) : this(view, embed, 1)

    override fun invoke(): Any? = when (kind) {
        // The play click itself loads and plays the task (ActionClickListener kind 8); nothing
        // else of the view's is known to run on it.
        0 -> Unit
        else -> DispatchingSupplier(embed, 17).invoke()
    }
}
