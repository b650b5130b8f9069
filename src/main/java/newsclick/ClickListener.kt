package newsclick

import android.view.View
import app.feed.FeedSource
import app.navigation2.NewsEventListener
import layout.Area
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import pl.obsalix.news.list.NewsEntryContext
import pl.obsalix.news.list.TextOnPhotoNewsViewClickEvent

/**
 * The click on a news tile of a list (kind tells the tile's view type: 0 authors on photo,
 * 1 latest tile, 2 list, 3 text on photo, 4 tile): the listener gets the entry with the feed
 * source and area it was shown in, as a list click (ListLambdaBase, which the Latest and Weekly
 * screens take).
 */
class ClickListener(
    val kind: Int,
    private val feedSource: FeedSource?,
    private val view: View,
    private val area: Area?,
    private val listener: NewsEventListener?,
    private val entry: ANewsEntry,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener?.onEvent(TextOnPhotoNewsViewClickEvent(NewsEntryContext(entry, feedSource, area)))
    }
}
