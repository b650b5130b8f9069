package app.feed2

/**
 * View types of a home area's rows; the ordinal is the RecyclerView view type.
 */
enum class ItemViewType {
    TYPE_HEADER,
    TYPE_HEADER_LOGO,
    TYPE_LOGO,
    TYPE_SPECIAL_LOGO,
    TYPE_WIDGET,
    TYPE_WIDGET_LINKS,
    TYPE_NEWS,
    TYPE_NEWS_LINKS,
    TYPE_SLIDER,
    TYPE_STATIC_BUTTONS,
    TYPE_STATIC_LINKS,
    TYPE_STATIC_FRAME_BUTTONS;

    companion object {
        /** View type (ordinal) to type. */
        val map: Map<Int, ItemViewType> = entries.associateBy { it.ordinal }
    }
}
