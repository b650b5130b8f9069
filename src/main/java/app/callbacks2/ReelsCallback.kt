package app.callbacks2

import android.view.View
import app.functions.Callback2
import app.navigation2.EventWrapper
import com.google.android.play.core.appupdate.b_2
import pl.obsalix.news.videoRoll.VideoRollFragment

/**
 * The reels screen's callbacks: kind 0 takes a failed reels load (the refresh stops, the error view
 * with its retry shows, the error is logged); kind 1 takes the reels' events to the screen.
 */
class ReelsCallback(private val fragment: VideoRollFragment, private val kind: Int) : Callback2 {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                fragment.binding.swipeRefresh.isRefreshing = false
                fragment.binding.errorView.visibility = View.VISIBLE
                b_2.h(14, null, value as Throwable)
            }
            else -> fragment.onEvent(value as EventWrapper)
        }
        return Unit
    }
}
