// Stand-in for the IMA SDK settings of ExoPlayer's IMA extension (not served by the registry),
// under the shrunk name the video embed builds them with; the ads loader stand-in reads nothing
// from it.
package app.codec

class ConfigBuilder(@JvmField val kind: Int)
