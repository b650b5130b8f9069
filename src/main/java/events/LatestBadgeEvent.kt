package events

/**
 * The number of new items of the latest tab; the bottom bar shows it as the tab's badge, 0 hides it.
 */
data class LatestBadgeEvent(val count: Int)
