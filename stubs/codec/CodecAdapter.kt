// Stand-ins for ExoPlayer's synchronous MediaCodec adapter insides (renamed by the shrinker;
// reached only from TaggedHolder kind 1): the adapter's calls and the frame-rendered bridge.
package codec

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Bundle
import android.os.Handler
import android.view.Surface
import decoder.CryptoInfo
import video.FrameRenderedListener
import java.nio.ByteBuffer

interface CodecAdapter {
    fun getOutputFormat(): MediaFormat
    fun setParameters(bundle: Bundle)
    fun flush()
    fun releaseOutputBuffer(index: Int, renderTimeNs: Long)
    fun releaseOutputBuffer(index: Int, render: Boolean)
    fun dequeueInputBufferIndex(): Int
    fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo): Int
    fun setOnFrameRenderedListener(listener: FrameRenderedListener, handler: Handler)
    fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long)
    fun queueSecureInputBuffer(index: Int, cryptoInfo: CryptoInfo, presentationTimeUs: Long)
    fun setVideoScalingMode(mode: Int)
    fun getInputBuffer(index: Int): ByteBuffer?
    fun getOutputBuffer(index: Int): ByteBuffer?
    fun setOutputSurface(surface: Surface)
    fun release()
}

class FrameRenderedCallback(
    @JvmField val adapter: Any?,
    @JvmField val listener: FrameRenderedListener,
    @JvmField val kind: Int
) : MediaCodec.OnFrameRenderedListener {
    override fun onFrameRendered(codec: MediaCodec, presentationTimeUs: Long, nanoTime: Long) {
        listener.onFrameRendered(adapter, presentationTimeUs, nanoTime)
    }
}
