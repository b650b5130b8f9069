package ga

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy

/** ExoPlayer's default load error policy, under the name the shrinker gave it; kind is the merged class's tag. */
class m_2(@JvmField val kind: Int) : DefaultLoadErrorHandlingPolicy()
