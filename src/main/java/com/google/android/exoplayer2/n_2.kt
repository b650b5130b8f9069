package com.google.android.exoplayer2

import com.google.android.exoplayer2.source.MediaSource

/**
 * Hands the player builder (q_2.d) the media source factory it was made with.
 */
class n_2(private val factory: Any, private val kind: Int) {
    fun get(): MediaSource.Factory = factory as MediaSource.Factory
}
