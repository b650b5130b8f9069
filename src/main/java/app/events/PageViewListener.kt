package app.events

/**
 * A view (or adapter) told when the article page holding it is shown or hidden.
 */
interface PageViewListener {
    fun pause()

    fun resume()
}
