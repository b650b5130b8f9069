// Stand-in for an event source base the shrinker renamed (reached only from TaskRunnable kind 9):
// subscribers are kept in a list.
package eventcore

import events.EventSource

open class BaseEventSource : EventSource {
    @JvmField
    val subscribers = ArrayList<Any?>()

    fun subscribe(callback: Any?) {
        subscribers.add(callback)
    }

    override fun subscribe(query: io.reactivex.internal.operators.flowable.k?) {
        subscribers.add(query)
    }
}
