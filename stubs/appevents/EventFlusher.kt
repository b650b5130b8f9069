// Stand-ins for the Facebook SDK's app-event queue flush and its reason (internal to the SDK,
// reached only from TaskRunnable's flush branch): flushing does nothing here.
package appevents

enum class FlushCause {
    EXPLICIT,
    TIMER,
    SESSION_CHANGE,
    PERSISTED_EVENTS,
    EVENT_THRESHOLD,
    EAGER_FLUSHING_EVENT,
}

object EventFlusher {
    @JvmStatic
    fun flush(reason: FlushCause) {
    }
}
