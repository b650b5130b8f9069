// Stand-in for a library's shrunk event hub (library insides reached only from
// app.dispatch.DispatchRunnable kind 24): hands each event to its subscribers.
package app.events

import app.events.model.HubEvent

class EventHub {
    @JvmField
    val subscribers = ArrayList<(HubEvent) -> Unit>()

    fun dispatch(event: HubEvent) {
        for (subscriber in subscribers) subscriber(event)
    }
}
