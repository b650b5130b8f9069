/*
 * A news card variant for special entries that shows no image, paints the card background with the
 * given colour and, once bound, turns a tap anywhere on the view into a news-item event for the
 * listener.
 */
package pl.obsalix.news.list.type.home.newsofday.special.view

import android.content.Context
import android.util.AttributeSet
import pl.obsalix.news.R
import app.install.NewsService
import pl.obsalix.news.backend.api.pojo.news.NewsEntry
import pl.obsalix.news.list.ListEvent
import pl.obsalix.news.list.NewsItemAction
import app.navigation2.NewsEventListener
import pl.obsalix.news.view.component.NewsItemView

class SpecialSingleFullWidthView(context: Context, attrs: AttributeSet?) : NewsItemView(context, attrs, 0) {

    override fun getLayoutResId() = R.layout.special_single_full_width_view

    override fun showsImage() = false

    override fun setCardColor(color: Int) {
        cardView.setBackgroundColor(color)
    }

    override fun isSpecial() = true

    override fun bind(data: NewsEntry, service: NewsService, listener: NewsEventListener?) {
        super.bind(data, service, listener)
        // Set after super.bind, so this handler replaces any click listener set earlier on this
        // view; with a null listener a tap does nothing.
        setOnClickListener {
            listener?.onEvent(ListEvent(NewsItemAction(data)))
        }
    }
}
