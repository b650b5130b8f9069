/*
 * A FrameLayout that inflates the floating video layout as its single child and exposes it through
 * binding. destroyPlayers empties the player container and calls destroy on each removed child
 * that implements Destroyable. The player field only holds a controller; nothing shown here reads
 * it.
 */
package pl.obsalix.news.floatingvideo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.view.children

import app.events.Destroyable2 as Destroyable

import app.floating.VideoFloatingViewController as SheetController

import viewbinding.VideoFloatingViewBinding

import pl.obsalix.news.R

class VideoFloatingView(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

    /**
     * Inflates without attaching and then adds the view by hand, so the inflated root itself is
     * the view passed to bind.
     */
    val binding = VideoFloatingViewBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.video_floating_view, this, false).also { addView(it) }
    )
    var player: SheetController? = null

    fun destroyPlayers() {
        // Iterate over a copy, since children are removed along the way
        binding.playerContainer.children.toList()
            .forEach {
                binding.playerContainer.removeView(it)
                (it as? Destroyable)?.destroy()
            }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
