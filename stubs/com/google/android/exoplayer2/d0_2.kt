// Stand-in for ExoPlayer's component listener the shrinker renamed: the player (c) it belongs to,
// which video surfaces hand their surface to (reached from TaskRunnable kind 15 and DispatchTask
// kind 4) and which DeferredAction reads.
package com.google.android.exoplayer2

class d0_2(@JvmField val c: g0_2)
