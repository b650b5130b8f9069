// Stand-in for ExoPlayer's DrmSessionManager (renamed by the shrinker; reached only from
// TaggedHolder kind 14).
package drmsupport

open class SessionManager {
    companion object {
        @JvmField
        val UNSUPPORTED = SessionManager()
    }
}
