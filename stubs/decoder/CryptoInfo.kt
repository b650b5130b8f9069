// Stand-in for ExoPlayer's decoder CryptoInfo (renamed by the shrinker; reached only from
// TaggedHolder kind 1): the platform crypto info it wraps.
package decoder

import android.media.MediaCodec

class CryptoInfo {
    @JvmField
    val platformCryptoInfo = MediaCodec.CryptoInfo()
}
