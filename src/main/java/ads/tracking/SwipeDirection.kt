package ads.tracking

/** The way the reels pager moved: to the next reel or back to the previous one. */
enum class SwipeDirection {
    NEXT,
    PREV
}
