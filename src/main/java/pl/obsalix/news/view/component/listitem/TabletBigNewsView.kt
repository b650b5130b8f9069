/*
 * A tablet list-item view for a large news entry with its own layout. Binding makes a click send
 * an OpenTabletNewsAction to the listener. Layout trims the lead to the lines left after the
 * optional header, the title and two xxxsm margins.
 */
package pl.obsalix.news.view.component.listitem

import android.content.Context
import android.util.AttributeSet

import pl.obsalix.news.R
import app.install.NewsService
import pl.obsalix.news.backend.api.pojo.news.NewsEntry
import pl.obsalix.news.list.NewsItemAction
import pl.obsalix.news.list.OpenTabletNewsAction
import app.navigation2.NewsEventListener
import pl.obsalix.news.view.component.NewsItemView

class TabletBigNewsView(context: Context, attrs: AttributeSet?) : NewsItemView(context, attrs, 0) {

    override fun getLayout(): Int = R.layout.tablet_big_news_view

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Limit the lead to as many lines as fit into the remaining height
        val availableHeight =
            (textContainer()).measuredHeight - (headerView()?.lineHeight ?: 0) - titleView().lineHeight
        // A missing header counts as 0. Example: 400 − 30 header − 50 title = 320, then minus 2 ×
        // 8 gives 304, and 304 / 32 lead line = 9 lines, using plain integer division with no
        // spacing factor.
        val qHeight = (availableHeight - context.resources.getDimensionPixelSize(R.dimen.xxxsm) * 2
                ) / leadView().lineHeight

        if (qHeight != leadView().maxLines) {
            leadView().maxLines = qHeight
            measure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
            )
        }
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun bindNewsItem(
        data: NewsEntry,
        service: NewsService,
        newsEventListener: NewsEventListener?
    ) {
        super.bindNewsItem(data, service, newsEventListener)
        // The listener is replaced on each bind. position() is evaluated when the click happens.
        setOnClickListener { newsEventListener?.onOpenNews(OpenTabletNewsAction(NewsItemAction(data, position()))) }
    }
}
