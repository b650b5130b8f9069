/*
 * A feed item that shows a horizontal bar and, on each bind, replaces the view's left and right
 * margins with the app's horizontal margin dimension while keeping its top and bottom margins.
 */
package feed

import android.view.View
import android.view.ViewGroup
import app.events.ContentItem
import pl.obsalix.news.R
import pl.obsalix.news.view.component.HorizontalBarView

class HorizontalBarItem : ContentItem() {

    override fun getLayoutResId(): Int {
        return R.layout.item_news_horizontal_bar_view
    }

    override fun bindView(view: View) {
        val horizontalBar = view as HorizontalBarView
        val horizontalMargin: Int =
            horizontalBar.getResources().getDimensionPixelSize(R.dimen.horizontalAppMargins)
        val margin = horizontalBar.getLayoutParams() as ViewGroup.MarginLayoutParams
        margin.setMargins(
            horizontalMargin,
            margin.topMargin,
            horizontalMargin,
            margin.bottomMargin
        )
        // Setting the params back makes the view lay itself out again with the changed margins.
        horizontalBar.setLayoutParams(margin)
    }

    override fun getGroupKey(): Int = Companion.viewType

    companion object {
        /**
         * Drawn once per class from the shared counter, so every instance of this item shares one
         * group key.
         */
        private val viewType: Int = ContentItem.idCounter.incrementAndGet()
    }
}
