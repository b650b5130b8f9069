package app.feed

/**
 * The kind of a channel's feed: it decides where the pages come from and whether a link is needed.
 */
enum class ChannelSortOrder {
    REGULAR,
    LATEST,
    WEEKLY,
    CATEGORY;

    /** Entries asked for in one pack (packSize). */
    fun pageSize() = 20
}
