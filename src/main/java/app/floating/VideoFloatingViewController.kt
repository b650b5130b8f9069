package app.floating

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.log.Logger
import pl.FloatingVideoAction
import pl.obsalix.news.MainActivity
import pl.obsalix.news.floatingvideo.VideoFloatingView

/**
 * The floating mini-player of MainActivity: [show] brings it up; its players are freed with the
 * activity.
 */
class VideoFloatingViewController(val activity: MainActivity, val view: VideoFloatingView) : DefaultLifecycleObserver {
    init {
        view.player = this
        activity.lifecycle.addObserver(this)
    }

    fun show(action: FloatingVideoAction) {
        Logger.i("floating video shown: $action")
        view.visibility = View.VISIBLE
    }

    /** Hides the floating player (an article video started) and frees its players. */
    fun hideSheet() {
        view.visibility = View.GONE
        view.destroyPlayers()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        view.destroyPlayers()
        view.player = null
    }
}
