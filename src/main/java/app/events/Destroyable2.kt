package app.events

/**
 * A view or adapter that frees what it holds (players, web views, subscriptions) when its screen
 * is destroyed.
 */
interface Destroyable2 {
    fun destroy()
}
