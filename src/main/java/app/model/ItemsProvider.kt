package app.model

/**
 * A response that holds a page of list items.
 */
interface ItemsProvider {
    fun getItems(): List<*>
}
