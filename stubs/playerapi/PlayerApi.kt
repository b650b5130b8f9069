// Stand-in for the YouTube player library's inner player (its listener set and lock); reached only
// from app.callbacks.CallbackDispatcher kind 2, which no app code creates.
package playerapi

interface PlayerApi {
    val lock: Any
    val listeners: MutableCollection<Any>
}
