package androidx.appcompat.widget

import android.view.ViewTreeObserver
import app.viewbinding.PartViewBinding
import pl.obsalix.news.view.reel.ReelView

/**
 * Global layout listeners that the shrinker merged into one class: [kind] picks the listener,
 * [target] is the view it serves. Kind 4: the reel controller's progress bar was laid out; the
 * side panel (mute button), which sits in the same bottom corner, is kept above it. The first
 * commit does not show this body: it is the plainest form the layouts imply.
 */
class l0_2(@JvmField val target: Any?, @JvmField val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (kind) {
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
