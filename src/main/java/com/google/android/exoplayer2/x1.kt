package com.google.android.exoplayer2

/**
 * Player.Listener under its shrunk name: each callback the app overrides under its shrunk name is
 * what the real listener method hands on to.
 */
interface x1 : Player.Listener {
    /** Whether the player is playing. */
    fun N(isPlaying: Boolean) {}

    fun a(error: PlaybackException) {}

    fun k(volume: Float) {}

    fun n(state: Int) {}

    fun v(volume: Int, muted: Boolean) {}

    fun E(playbackState: Int, playWhenReady: Boolean) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) = N(isPlaying)

    override fun onPlayerError(error: PlaybackException) = a(error)

    override fun onVolumeChanged(volume: Float) = k(volume)

    override fun onPlaybackStateChanged(playbackState: Int) = n(playbackState)

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) = v(volume, muted)

    @Deprecated("ExoPlayer's own deprecation")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) = E(playbackState, playWhenReady)
}
