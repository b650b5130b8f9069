// Stand-in for ExoPlayer's shrunk MediaPeriodId (library insides).
package app.media

class MediaPeriodId(@JvmField val uid: Any?, @JvmField val adGroupIndex: Int) {
    fun isAd(): Boolean = adGroupIndex != -1
}
