/*
 * Three no-argument actions on a NewsView, chosen by kind: 0 calls q on the request's list and
 * shows loading, 1 reloads the news, and any other value reveals the loaded page content.
 */
package app.scroll

import android.view.View
import pl.obsalix.news.view.component.content.NewsView

class NewsViewCallback(val view: NewsView,
                       val kind: Int) : () -> Unit {

    override fun invoke() {
        when(kind){
            0 -> {
                // The request and its list must both be non-null, or !! throws.
                val request = view.request!!
                val list = request.list
                (list!!).q()
                view.showLoading()
            }
            1 -> {
                view.loadNews()
            }
            else -> {
                // Hides the info view and the shimmer loader, then shows the page content.
                view.binding.infoView.visibility = View.INVISIBLE
                view.binding.headerLoader.shimmerLoader.visibility = View.GONE

                val pageContent = view.pageContent
                pageContent!!.visibility = View.VISIBLE
            }
        }
    }
}
