package audioembed

import com.google.android.exoplayer2.MediaMetadata

/**
 * Builds what an audio embed's player shows for the item: its title, and its source as the
 * artist line.
 */
object AudioEmbedFactory {
    @JvmStatic
    fun create(title: String, source: String): MediaMetadata =
        MediaMetadata.Builder().setTitle(title).setArtist(source).build()
}
