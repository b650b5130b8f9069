/*
 * Handles clicks on reel controls, with kind selecting one of three actions on the reel view's
 * player. Kinds 0 and 1 only call player methods. Every other value takes the last branch, which
 * also shows the PlayerView controller.
 */
package reel

import android.view.View
import com.google.android.exoplayer2.ui.PlayerView
import app.viewbinding.PartViewBinding
import pl.obsalix.news.view.reel.ReelView

class ReelControlClickListener(
    private val reelView: ReelView,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> { // Play
                with(reelView.player) {
                    // 1: player is idle and has to be prepared first
                    if (c0() == 1) i0()
                    reelView.reelPlayerHelper?.live = false
                    p0(true)
                }
            }
            1 -> { // Toggle sound
                val player = reelView.player
                player.x0()
                // Writes 1f when q0 reads exactly 0f and 0f otherwise, so a reading of 0.5f also
                // gives 0f.
                player.s0(if (player.q0 == 0f) 1f else 0f)
            }
            else -> { // Pause
                with(reelView.player) {
                    p0(false)
                    reelView.reelPlayerHelper?.live = false
                    ((reelView.mainBinding.icon as PartViewBinding).content as PlayerView).showController()
                }
            }
        }
    }
}
