// Stand-in for androidx.core's scroll feedback provider interface under a shrunk name (library
// insides): only audio.control.AudioPlaybackController implements it, with empty bodies.
package androidx.core.view

interface a0_2 {
    fun onScrollLimit(deviceId: Int, source: Int, axis: Int, isStart: Boolean)

    fun onScrollProgress(deviceId: Int, source: Int, axis: Int, deltaInPixels: Int)
}
