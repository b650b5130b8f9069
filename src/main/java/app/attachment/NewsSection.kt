package app.attachment

/** Where a video plays, which picks its ad tag and its stream reports: live streams among them. */
enum class NewsSection {
    News,
    Live,
    Sg,
    SgLive,
    Reels;

    fun isLive(): Boolean = this == Live || this == SgLive
}
