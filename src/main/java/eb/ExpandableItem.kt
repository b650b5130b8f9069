package eb

/** A list item that changes its state after a click on it (ViewClickDispatcher id 2). */
interface ExpandableItem {
    fun update(change: Int)
}
