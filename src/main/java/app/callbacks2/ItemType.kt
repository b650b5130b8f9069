package app.callbacks2

import app.reels.ReelItem

/** The kinds of reels pager pages; the ordinal is the adapter's view type. */
enum class ItemType {
    Reel,
    Ad;

    companion object {
        fun fromReelItem(item: ReelItem): ItemType = if (item.isAdItem) Ad else Reel
    }
}
