package com.google.android.exoplayer2

import android.view.Surface
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioAttributes

/**
 * The app's player, under the name the shrinker gave ExoPlayer's implementation: the real ExoPlayer
 * (built by q_2), with the shrunk member names the app calls handed on to its public calls.
 */
class g0_2(private val exo: ExoPlayer) : ExoPlayer by exo {
    /** The player's listeners. */
    @JvmField
    val B = Listeners<Player.Listener>({ exo.addListener(it) }, { exo.removeListener(it) })

    /** The analytics collector: its listeners hear every playback event with its time. */
    @JvmField
    val H = AnalyticsCollector(Listeners({ exo.addAnalyticsListener(it) }, { exo.removeAnalyticsListener(it) }))

    /** The volume, 0 (muted) to 1. */
    val q0: Float
        get() = exo.volume

    /** Checks the calling thread; the real player checks it in each call itself. */
    fun x0() {}

    fun p0(playWhenReady: Boolean) {
        exo.playWhenReady = playWhenReady
    }

    fun w(): Boolean = exo.playWhenReady

    fun c0(): Int = exo.playbackState

    fun i0() = exo.prepare()

    fun C() = exo.release()

    fun h(): Long = exo.duration

    fun m0(attributes: AudioAttributes, handleAudioFocus: Boolean) = exo.setAudioAttributes(attributes, handleAudioFocus)

    fun s0(volume: Float) {
        exo.volume = volume
    }

    fun T(): Int = exo.currentMediaItemIndex

    /** Seeks to the position of the given item; the last flag (a repeat of the current item) changes nothing here. */
    fun E(mediaItemIndex: Int, positionMs: Long, isRepeatingCurrentItem: Boolean) = exo.seekTo(mediaItemIndex, positionMs)

    fun j0(listener: Player.Listener) = exo.removeListener(listener)

    fun r0(surface: Surface?) = exo.setVideoSurface(surface)

    class Listeners<T>(private val onAdd: (T) -> Unit, private val onRemove: (T) -> Unit) {
        fun add(listener: T) = onAdd(listener)

        fun remove(listener: T) = onRemove(listener)
    }

    class AnalyticsCollector(@JvmField val listeners: Listeners<AnalyticsListener>)
}
