package app.callbacks2

import databinding.FragmentVideoRollBinding
import paging.PageList
import pl.obsalix.news.videoRoll.VideoRollFragment

/**
 * Runs once a new reels list is shown (kind 0): the pager goes back to the reel the screen was on
 * (source, by id). Without one, or when that reel is no longer in the list, the pager stays where
 * the new list put it.
 */
class VideoRollCallback(
    private val pages: PageList,
    private val fragment: VideoRollFragment,
    private val source: String?,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (source == null) return
        val index = pages.indexOfFirst { it?.id == source }
        if (index >= 0) {
            (fragment.binding as FragmentVideoRollBinding).pager.setCurrentItem(index, false)
        }
    }
}
