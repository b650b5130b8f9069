package reel

import android.view.View
import com.google.android.exoplayer2.ui.PlayerControlView.VisibilityListener
import pl.obsalix.news.view.reel.ReelView

class ReelPauseOverlayListener(
    private val reelView: ReelView
) : VisibilityListener {

    override fun onVisibilityChange(visibility: Int) {
        // The additional pause overlay is shown while the controller is not visible
        with(reelView.sidePanelBinding.content) {
            // Both INVISIBLE and GONE show the overlay; only VISIBLE hides it.
            this.visibility = if (visibility != View.VISIBLE) View.VISIBLE else View.GONE
        }
    }
}
