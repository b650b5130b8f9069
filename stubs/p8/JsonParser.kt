// Stand-in for ExoPlayer's shrunk Util.constrainValue (library insides): hands on to it.
package p8

import com.google.android.exoplayer2.util.Util

object JsonParser {
    @JvmStatic
    fun clamp(value: Long, min: Long, max: Long): Long = Util.constrainValue(value, min, max)
}
