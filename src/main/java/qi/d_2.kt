package qi

import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.source.BundledExtractorsAdapter
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor

/**
 * A class the shrinker merged under this name. Kind 25 is the progressive media source's
 * extractor factory: each call hands on to ExoPlayer's bundled extractors over [a]. Kinds 3 and 7
 * (DispatchTask) carry an analytics event time [a] and its payload [b].
 */
class d_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val kind: Int) : ProgressiveMediaExtractor.Factory {
    constructor(a: Any?, kind: Int) : this(a, null, kind)

    override fun createProgressiveMediaExtractor(playerId: com.google.android.exoplayer2.analytics.PlayerId): ProgressiveMediaExtractor =
        BundledExtractorsAdapter(a as ExtractorsFactory)
}
