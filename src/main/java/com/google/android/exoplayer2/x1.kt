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

    // The player's other events (a_2 hands them on); no app listener acts on them.
    fun q(mediaItem: e1_2?) {}

    fun t(parameters: t6.PlaybackParameters?) {}

    fun B(state: c8.PlayerState?) {}

    fun q(metadata: MediaMetadata?) {}

    fun s(metadata: com.google.android.exoplayer2.metadata.Metadata?) {}

    fun o(info: l?) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) = N(isPlaying)

    override fun onPlayerError(error: PlaybackException) = a(error)

    override fun onVolumeChanged(volume: Float) = k(volume)

    override fun onPlaybackStateChanged(playbackState: Int) = n(playbackState)

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) = v(volume, muted)

    @Deprecated("ExoPlayer's own deprecation")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) = E(playbackState, playWhenReady)
}
