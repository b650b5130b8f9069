// Stand-in for ExoPlayer's merged data source factory (renamed by the shrinker; reached only from
// TaggedHolder's DRM branch).
package datasource

class SourceFactory(@JvmField val kind: Int)
