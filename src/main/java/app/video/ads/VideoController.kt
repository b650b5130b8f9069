package app.video.ads

import android.view.View
import androidx.lifecycle.Lifecycle

/**
 * A video in an article: the screen moves [videoView] into its full-screen container and back,
 * pauses it and frees it with the list.
 */
interface VideoController {
    val videoView: View

    fun exitFullscreen() {}

    fun pause() {}

    fun destroy()

    fun setLifecycle(lifecycle: Lifecycle)
}
