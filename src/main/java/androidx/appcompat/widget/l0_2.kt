package androidx.appcompat.widget

import android.view.View
import android.view.ViewTreeObserver
import app.viewbinding.PartViewBinding
import pl.obsalix.news.list.type.home.area.partViewGroup.templates.s.SliderViewGroup
import pl.obsalix.news.view.reel.ReelView

/**
 * Global layout listeners that the shrinker merged into one class: [kind] picks the listener,
 * [target] is the view it serves. Kind 2: the home slider's pager, hidden while FeedViewHolder
 * refilled it, was laid out: it is shown again, once. Kind 4: the reel controller's progress bar was laid out; the
 * side panel (mute button), which sits in the same bottom corner, is kept above it. The first
 * commit does not show this body: it is the plainest form the layouts imply.
 */
class l0_2(@JvmField val target: Any?, @JvmField val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (kind) {
            2 -> {
                val pager = (target as SliderViewGroup).pager
                pager.visibility = View.VISIBLE
                pager.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            4 -> {
                val reel = target as ReelView
                val progressGroup = reel.controllerBinding.loader
                val sidePanel = (reel.sidePanelBinding.icon as PartViewBinding).content
                sidePanel.translationY = -progressGroup.height.toFloat()
            }
            else -> throw IllegalArgumentException("No layout listener of kind $kind")
        }
    }
}
