/*
 * Carries everything needed to show one news page: the url, platform, lifecycle and service, the
 * event and scroll listeners, an optional position within a list, and an optional callback that
 * BaseContentView.create runs once the news has loaded.
 */
package app.scroll

import androidx.lifecycle.Lifecycle
import app.install.NewsService
import app.navigation2.NewsEventListener
import pl.obsalix.news.backend.pojo.NewsPlatform

data class NewsViewConfig(
        val url: String,
        val platform: NewsPlatform,
        val lifecycle: Lifecycle,
        val service: NewsService,
        val eventListener: NewsEventListener,
        val newsViewListener: ScrollListener,
        val index: Int?,
        val list: v1.ValueList<*>?,
        val retryListener: (() -> Unit)?){

    /** Where the news of url is loaded from. */
    val newsRepository: NewsRepository
        get() = NewsRepository

    /**
     * Folds all nine properties with factor 31, and nulls count as 0. A null index therefore
     * contributes the same as an index of 0.
     */
    override fun hashCode(): Int {
        var result: Int = url.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + lifecycle.hashCode()
        result = 31 * result + service.hashCode()
        result = 31 * result + eventListener.hashCode()
        result = 31 * result + newsViewListener.hashCode()
        result = 31 * result + (index ?: 0)
        result = 31 * result + if (list != null) list.hashCode() else 0
        result = 31 * result + if (retryListener != null) retryListener.hashCode() else 0
        return result
    }

}
