// Stand-in for an ExoPlayer inside (its Log, shrunk): warn(tag, message) logs a warning through the
// app's log. Reached only from news.service.CallbackAdapter.onDisplayChanged (video frame pacing).
package util

import app.log.Logger

object Preconditions2 {
    @JvmStatic
    fun warn(tag: String, message: String) = Logger.warn("%s: %s", tag, message)
}
