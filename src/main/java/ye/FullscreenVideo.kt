package ye

import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener

/**
 * A video the YouTube player takes to full screen: showCustomView gets the player's full-screen
 * view and the call that leaves full screen; on leaving, onCustomViewHidden runs and attachPlayer
 * puts the inline player back.
 */
interface FullscreenVideo : FullscreenListener {
    fun attachPlayer()

    fun showCustomView(view: View, closeListener: () -> Unit)

    fun onCustomViewHidden()

    override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) =
        showCustomView(fullscreenView, exitFullscreen)

    override fun onExitFullscreen() {
        onCustomViewHidden()
        attachPlayer()
    }
}
