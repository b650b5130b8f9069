// Stand-in for an ExoPlayer inside (VideoFrameReleaseHelper, shrunk): the display's vsync periods in
// ns, which news.service.CallbackAdapter.onDisplayChanged sets; nothing of the app reads them.
package video

class FrameReleaseHelper {
    @JvmField
    var refreshPeriodNs: Long = 0L

    @JvmField
    var adjustedPeriodNs: Long = 0L
}
