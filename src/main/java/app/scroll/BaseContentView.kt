package app.scroll

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.FrameLayout
import app.events.Destroyable2
import app.events.OnPageReadyEvent
import app.events.PageViewListener
import app.support2.Share as ShareData
import app.model.AChannelNews as ChannelNews
import app.model.HasDesktopLink
import app.news.model.NativeNews
import pl.obsalix.news.view.component.content.NativeNewsContentView
import pl.obsalix.news.view.component.content.NewsView

abstract class BaseContentView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), Destroyable2, PageViewListener {

    var pageData: PageData? = null
        private set

    lateinit var config: NewsContentViewConfig

    /**
     * The default null means the view has nothing to save.
     */
    open fun saveState(): Parcelable? = null

    open fun restoreState(parcelable: Parcelable) {
        /*Do nothing*/
    }

    /**
     * May be called only once; a second call throws. config must be assigned first, because the
     * ready event reads config.eventListener.
     */
    fun setPagedData(content: PageData) {
        if (pageData != null) throw IllegalArgumentException("pageData ca be assigned only once")
        pageData = content
        config.eventListener.onEvent(OnPageReadyEvent(OnPageReadyEventData(this, content)))
    }


    abstract fun load2(config: NewsContentViewConfig)

    abstract val pageScrollData: PageScrollData?

    abstract fun getShare(): ShareData?

    var onScrollListener: ScrollListener? = null

    companion object {
        /**
         * The content view for loaded news, as NewsViewContentHandler picks it: a native article
         * and a channel page get their own views, any other page a web view. The saved state is
         * handed over before the news loads; the config's retryListener runs once it has loaded.
         * The owner holds the view as its content before it loads, so the page's ready event finds it there.
         */
        fun create(owner: NewsView, news: HasDesktopLink, config: NewsViewConfig, savedState: Parcelable?): BaseContentView {
            val context = owner.context
            val view = when (news) {
                is NativeNews -> NativeNewsContentView(context)
                is ChannelNews -> ChannelNewsView(context)
                else -> WebNewsView2(context)
            }
            view.onScrollListener = config.newsViewListener
            savedState?.let { view.restoreState(it) }
            owner.pageContent = view
            view.load2(
                NewsContentViewConfig(news, config.lifecycle, config.service, config.eventListener, config.index, config.list) {
                    config.retryListener?.invoke()
                }
            )
            return view
        }
    }

}
