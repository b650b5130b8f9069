// Stand-ins for ExoPlayer's analytics collector insides the shrinker renamed (reached only from
// TaskRunnable kind 17, its release): the event dispatch and the listener set.
package analytics

class EventCall(@JvmField val kind: Int)

class EventCollector {
    @JvmField
    val listenerSet = ListenerSet()

    fun currentEventTime(): Any? = null

    fun dispatchEvent(eventTime: Any?, eventId: Int, call: EventCall) {
    }

    class ListenerSet {
        @JvmField
        var released = false

        fun release() {
            released = true
        }
    }
}
