package events

/**
 * The number of new items of the weekly tab; the bottom bar shows it as the tab's badge, 0 hides it.
 */
data class WeeklyBadgeEvent(val count: Int)
