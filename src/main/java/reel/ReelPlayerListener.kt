/*
 * Reacts to player callbacks for one ReelView. Playback readiness starts or cancels a
 * retryRunnable posted 1000 ms later. The two network error codes raise a ReelNoNetworkEvent.
 * Volume changes store AppPreferences.isReelsMuted and refresh the sound icon. State 4 sends a
 * ReelVideoEndEvent. The muted flag written in k is read back in N when playWhenReady turns true.
 */
package reel

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.x1
import com.google.android.play.core.appupdate.b_2
import app.callbacks2.ReelNoNetworkEvent
import app.callbacks2.ReelVideoEndEvent
import pl.obsalix.news.R
import pl.obsalix.news.backend.AppPreferences
import pl.obsalix.news.view.reel.ReelView

class ReelPlayerListener(
    private val reelView: ReelView
) : x1 {

    override fun N(playWhenReady: Boolean) {
        val updateTask = reelView.retryRunnable

        if (playWhenReady) {
            with(reelView) {
                player.m0(audioOptions, !AppPreferences.isReelsMuted)
                postDelayed(updateTask, 1000L)
            }
        } else {
            // Cancels a still pending retryRunnable so it does not run after playWhenReady turns
            // false.
            reelView.removeCallbacks(updateTask)
        }
    }

    override fun a(error: PlaybackException) {
        val reelId = reelView.reel?.item?.id
        b_2.h(6, "Reel player error reelId = $reelId, error = ${error.errorCode}", error)

        // Errors with any other code get only the b_2.h call.
        if (error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED ||
            error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
        ) {
            reelView.reel?.run {
                eventListener.onEvent(ReelNoNetworkEvent(reelView.context.getString(R.string.generalNetworkErrorMsg)))
            }
        }
    }

    override fun k(volume: Float) {
        // Only exactly 0f counts as muted, so 0.01f stores false.
        AppPreferences.isReelsMuted = volume == 0f

        with(reelView.player) {
            x0()
            m0(
                reelView.audioOptions,
                q0 > 0f
            )
        }
        reelView.updateSoundIcon()
    }

    override fun n(state: Int) {
        when (state) {
            4 -> {
                reelView.reel?.run {
                    eventListener.onEvent(ReelVideoEndEvent(item))
                }
                reelView.reelPlayerHelper?.adStarted = true

                with(reelView.player) {
                    E(T(), -9223372036854775807L, false) // C.TIME_UNSET
                }
            }
        }
    }

    override fun v(mediaVolume: Int, muted: Boolean) {
        // Both conditions are needed for 1f. mediaVolume 5 with muted false gives 1f, while muted
        // true or mediaVolume 0 gives 0f.
        reelView.player.s0(if (mediaVolume != 0 && !muted) 1f else 0f)
        reelView.updateSoundIcon()
    }
}
