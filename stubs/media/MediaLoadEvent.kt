// Stand-in for ExoPlayer's LoadEventInfo (shrunk): the response headers of a load; built only in
// net.SourceAdapter's DASH time-offset branch.
package media

class MediaLoadEvent(@JvmField val responseHeaders: Map<String, List<String>>)
