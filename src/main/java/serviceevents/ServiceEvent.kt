package serviceevents

/** What the news service's install stream emits: that an install has started, or (event.Event) how it ended. */
open class ServiceEvent {
    companion object {
        @JvmField
        val installStarted = ServiceEvent()
    }
}
