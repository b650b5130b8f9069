// Stand-in for ExoPlayer's load error handling policy (renamed by the shrinker; reached only from
// TaggedHolder's DRM branch).
package loading

class LoadErrorPolicy(@JvmField val kind: Int)
