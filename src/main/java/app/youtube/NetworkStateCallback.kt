/*
 * Turns connectivity callbacks into PlaybackRetryTask runs on the main looper: availability posts
 * kind 0 and loss posts kind 1. Each event posts a new task for the same manager, so the tasks run
 * in posting order on the main thread, not on the callback's thread.
 */
package app.youtube

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import network.PlayerManager

// ─────────────────────────────────────────────────────────────
//   NETWORK STATE CALLBACK
// ─────────────────────────────────────────────────────────────

/**
 * Receives network online/offline events and handles them on the main thread.
 */
class NetworkStateCallback(
    val manager: PlayerManager
) : ConnectivityManager.NetworkCallback() {
    val handler = Handler(Looper.getMainLooper())

    override fun onAvailable(network: Network) {
        handler.post(PlaybackRetryTask(manager = manager, kind = 0))
    }

    override fun onLost(network: Network) {
        handler.post(PlaybackRetryTask(manager = manager, kind = 1))
    }
}
