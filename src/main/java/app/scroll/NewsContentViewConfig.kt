/*
 * Bundles what a content view's load2 needs: the news, lifecycle, service, event listener, list
 * position, and the callback to run when loading ends.
 */
package app.scroll

import androidx.lifecycle.Lifecycle
import app.install.NewsService
import app.model.HasDesktopLink
import app.navigation2.NewsEventListener

data class NewsContentViewConfig(val news: HasDesktopLink, val lifecycle: Lifecycle, val service: NewsService, val eventListener: NewsEventListener, val index: Int?, val list: v1.ValueList<*>?, val onLoadCompleted: () -> Unit) {


    /**
     * Combines all seven properties with factor 31; a null index or list counts as 0. equals stays
     * the generated one.
     */
    override fun hashCode(): Int {
        var result = news.hashCode()
        result = 31 * result + lifecycle.hashCode()
        result = 31 * result + service.hashCode()
        result = 31 * result + eventListener.hashCode()
        result = 31 * result + (index ?: 0)
        result = 31 * result + (list?.hashCode() ?: 0)
        result = 31 * result + onLoadCompleted.hashCode()
        return result
    }
}
