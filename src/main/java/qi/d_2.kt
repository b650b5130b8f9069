package qi

import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.source.BundledExtractorsAdapter
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor

/**
 * A class the shrinker merged under this name. Kind 25 is the progressive media source's
 * extractor factory: each call hands on to ExoPlayer's bundled extractors over [a].
 */
class d_2(@JvmField val a: Any?, @JvmField val kind: Int) : ProgressiveMediaExtractor.Factory {
    override fun createProgressiveMediaExtractor(playerId: com.google.android.exoplayer2.analytics.PlayerId): ProgressiveMediaExtractor =
        BundledExtractorsAdapter(a as ExtractorsFactory)
}
