// Stand-ins for ExoPlayer's extractor insides (renamed by the shrinker; reached only from
// TaggedHolder kind 15, which the app never builds): the extractor, its input and the registry
// of extractors by file type. No extractor is registered here.
package extractor

import streams.ExtractorOutput
import upstream.DataReader

interface Extractor {
    fun sniff(input: ExtractorInput): Boolean
    fun init(output: ExtractorOutput)
}

class ExtractorInput(@JvmField val dataReader: DataReader, @JvmField var position: Long, @JvmField val length: Long) {
    @JvmField
    var peekPosition = 0
}

class ExtractorRegistry {
    fun addExtractors(fileType: Int, extractors: MutableList<Extractor>) {
    }

    companion object {
        @JvmField
        val FILE_TYPE_ORDER = intArrayOf(5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14)
    }
}
