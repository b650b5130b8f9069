package com.google.android.exoplayer2

import android.content.Context

/**
 * ExoPlayer.Builder under its shrunk name: the app sets the fields below, then a() builds the
 * player.
 */
class q_2(private val context: Context) {
    /** Set once the player is built. */
    @JvmField
    var s = false

    /** Pause when the audio output becomes noisy (headphones unplugged). */
    @JvmField
    var i = false

    /** Gives the media source factory (with the ads loader) the player builds its sources with. */
    @JvmField
    var d: n_2? = null

    fun a(): g0_2 {
        check(!s)
        s = true
        val builder = ExoPlayer.Builder(context).setHandleAudioBecomingNoisy(i)
        d?.let { builder.setMediaSourceFactory(it.get()) }
        return g0_2(builder.build())
    }
}
