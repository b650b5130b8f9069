/*
 * Handles the outcome of a NewsView's news load by kind: 0 receives the loaded news, and any other
 * value receives a Throwable that is passed to showError.
 */
package app.scroll

import android.view.View
import app.model.ChannelNews
import app.model.HasDesktopLink
import app.news.model.NativeNews
import pl.obsalix.news.view.component.content.NativeNewsContentView
import pl.obsalix.news.view.component.content.NewsView

class NewsViewContentHandler(val view: NewsView, val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when(kind){
            0 -> {
                val news = value as HasDesktopLink
                // Marks the load as done and runs the request's retryListener before the content
                // view is built.
                view.loadState = LoadState.DONE
                val request = view.request!!
                (request.retryListener)?.invoke()
                val context = view.context
                // NativeNews gets a native view and ChannelNews gets ChannelNewsView; any other
                // news gets WebNewsView2.
                val webNewsView2 = when {
                    news is NativeNews -> NativeNewsContentView(context)
                    (news is ChannelNews) -> ChannelNewsView(context)
                    else -> WebNewsView2(context)
                }
                view.pageContent = webNewsView2
                val contentView = view.pageContent
                contentView!!.onScrollListener = (request.newsViewListener)
                // The saved state is handed over before load2 and then cleared, so it is used only
                // once.
                val savedState = view.savedState
                if (savedState != null) {
                    contentView!!.restoreState(savedState)
                    view.savedState = null
                }
                // The view is added invisible. NewsViewCallback kind 2, passed as onLoadCompleted,
                // reveals it and hides the loaders when loading ends.
                contentView!!.visibility = View.INVISIBLE
                view.addView(contentView)
                contentView!!.load2(
                    NewsContentViewConfig(
                        news = news,
                        lifecycle = request.lifecycle,
                        service = request.service,
                        eventListener = request.eventListener,
                        index = request.index,
                        list = request.list,
                        onLoadCompleted = NewsViewCallback(view, 2)
                    )
                )
            }
            else -> {
                view.showError(value as Throwable)
            }
        }
    }
}
