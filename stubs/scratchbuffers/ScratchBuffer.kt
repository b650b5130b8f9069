// Stand-in for ExoPlayer's ParsableByteArray as the shrinker renamed it (renamed by the shrinker; reached only from androidx.room.s_2 roles).
package scratchbuffers

class ScratchBuffer(size: Int) {
    @JvmField
    val data = ByteArray(size)
}
