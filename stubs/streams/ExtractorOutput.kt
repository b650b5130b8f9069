// Stand-in for ExoPlayer's ExtractorOutput (renamed by the shrinker; reached only from
// TaggedHolder kind 15).
package streams

interface ExtractorOutput
