package paging

import androidx.paging.PagedList
import app.reels.ReelItem

/** The paged list of reels (MainPageSource) the reels tab shows. */
typealias PageList = PagedList<ReelItem>
