package y6

/** ExoPlayer's DefaultExtractorsFactory, under the name the shrinker gave it. */
typealias h_2 = com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
