// Stand-in for ExoPlayer's DataReader (renamed by the shrinker; reached only from TaggedHolder
// kind 15).
package upstream

interface DataReader {
    fun read(buffer: ByteArray, offset: Int, length: Int): Int
}
