package ads.tracking

import android.content.Context
import android.media.AudioManager
import android.util.Size

/** Conversions the stream statistics report in: seconds, volume percent and resolution text. */
object StreamUtils {
    fun millisToSeconds(millis: Long): Int = (millis / 1000).toInt()

    /** The music stream's volume as a percent of its maximum. */
    fun getVolumePercent(context: Context): Int {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        return if (max == 0) 0 else audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max
    }

    /** "640x360" for a 640 by 360 video. */
    fun sizeToString(size: Size): String = "${size.width}x${size.height}"
}
