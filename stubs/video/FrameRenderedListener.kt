// Stand-in for ExoPlayer's codec frame-rendered listener (renamed by the shrinker; reached only
// from TaggedHolder kind 1).
package video

fun interface FrameRenderedListener {
    fun onFrameRendered(codec: Any?, presentationTimeUs: Long, nanoTime: Long)
}
