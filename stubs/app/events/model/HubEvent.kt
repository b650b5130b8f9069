// Stand-in for a library's shrunk event (library insides reached only from
// app.dispatch.DispatchRunnable kind 24).
package app.events.model

open class HubEvent
