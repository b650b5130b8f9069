// Stand-in for ExoPlayer's audio renderer event dispatcher that the shrinker renamed: it holds the
// player's component listener (player), to which DeferredAction's kinds other than 0 hand a
// renderer's skip-silence change. Only the library's insides would post those kinds.
package mediaplayer

import com.google.android.exoplayer2.d0_2

class PlayerHolder(@JvmField val player: d0_2)
