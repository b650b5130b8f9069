package sectiontype

/**
 * View types of a home area's news list; the ordinal is the RecyclerView view type.
 */
enum class HomeSectionType {
    BIG_ITEM,
    MEDIUM_ITEM,
    ITEM,
    LIVE,
    WEB,
    WEATHER,
}
