// Stand-in for ExoPlayer's Log (shrunk): log(tag, message, t) is an error log line through the app's
// log. Reached only from net.SourceAdapter's DASH time-offset branch.
package util

object Logger {
    @JvmStatic
    fun log(tag: String, message: String, t: Throwable?) = app.log.Logger.error(t, "$tag: $message")
}
