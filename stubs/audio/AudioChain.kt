// Stand-ins for ExoPlayer's audio processor chain insides (renamed by the shrinker; reached only
// from TaggedHolder kind 9, which the app never builds): just the members it touches.
package audio

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.ShortBuffer

interface Processor {
    companion object {
        @JvmField
        val EMPTY_BUFFER: ByteBuffer = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder())
    }
}

class SampleFormat(@JvmField val sampleRate: Int, @JvmField val channelCount: Int, @JvmField val encoding: Int) {
    companion object {
        @JvmField
        val NOT_SET = SampleFormat(-1, -1, -1)
    }
}

class SilenceSkipper : Processor

/**
 * Only fields with their idle defaults and no methods here, so nothing configures or processes
 * audio, unlike ExoPlayer's Sonic-based speed processor.
 */
class SpeedProcessor : Processor {
    @JvmField var speed = 1f
    @JvmField var pitch = 1f
    @JvmField var pendingInputFormat = SampleFormat.NOT_SET
    @JvmField var pendingOutputFormat = SampleFormat.NOT_SET
    @JvmField var inputFormat = SampleFormat.NOT_SET
    @JvmField var outputFormat = SampleFormat.NOT_SET
    @JvmField var buffer: ByteBuffer = Processor.EMPTY_BUFFER
    @JvmField var shortBuffer: ShortBuffer = Processor.EMPTY_BUFFER.asShortBuffer()
    @JvmField var outputBuffer: ByteBuffer = Processor.EMPTY_BUFFER
    @JvmField var pendingOutputSampleRate = -1
}

class Capabilities {
    companion object {
        @JvmField
        val DEFAULT = Capabilities()
    }
}

class SinkDefaults {
    companion object {
        @JvmField
        val DEFAULT = SinkDefaults()
    }
}
