// Stand-in for ExoPlayer's ExtractorInput as the shrinker renamed it (renamed by the shrinker; reached only from androidx.room.s_2 roles).
package extraction

interface ExtractorSource {
    fun readFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean
}
