package app.navigation2

/**
 * Receives the events that list items and article views raise (clicks, full screen, page ready).
 * A screen handles them either in onEvent or in handleEvent; post hands an event on to onEvent.
 */
interface NewsEventListener {
    fun onEvent(event: EventWrapper) = handleEvent(event)

    fun handleEvent(event: EventWrapper) {}

    fun post(event: EventWrapper) = onEvent(event)
}
