/*
 * Holds one inflated reel view for the video roll adapter, which can destroy the view or pause it
 * by calling its player's p0 with false.
 */
package app.callbacks2

import app.viewbinding.ReelBinding
import pl.obsalix.news.view.reel.ReelView

class ReelViewHolder(val adapter: VideoRollAdapter, val binding: ReelBinding) :
    BaseReelViewHolder(binding.adContainer as ReelView) {

    /**
     * Set during binding to the reel's id, which the adapter saves and later matches against
     * restored states.
     */
    var currentUrl: String? = null

    override fun release() {
        (binding.adContainer as ReelView).destroy()
    }

    override fun pause() {
        (binding.adContainer as ReelView).player.p0(false)
    }
}
