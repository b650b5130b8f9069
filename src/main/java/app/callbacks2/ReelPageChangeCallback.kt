package app.callbacks2

import androidx.viewpager2.widget.ViewPager2
import pl.obsalix.news.videoRoll.VideoRollFragment

/**
 * Follows the reels pager (kind 0): the reel shown is the screen's open reel, whose id the screen
 * saves and restores.
 */
class ReelPageChangeCallback(private val fragment: VideoRollFragment, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.adapter?.u(position)?.reel?.let { fragment.currentReelsId = it.id }
    }
}
