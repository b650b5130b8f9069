package app.callbacks2

import app.viewbinding.ReelBinding
import pl.obsalix.news.view.reel.ReelAdView

/** The reels pager's ad page; its ad view is destroyed when the adapter releases it. */
class AdViewHolder(val binding: ReelBinding) : BaseReelViewHolder(binding.adContainer) {
    override fun release() {
        (binding.adContainer as ReelAdView).destroy()
    }
}
