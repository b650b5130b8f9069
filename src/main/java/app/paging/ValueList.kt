package app.paging

import androidx.paging.PagedList
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry

/** A channel's paged list of news entries, as the list screens get it. */
typealias ValueList = PagedList<ANewsEntry>
