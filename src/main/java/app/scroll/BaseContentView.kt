package app.scroll

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.FrameLayout
import app.events.Destroyable2
import app.events.OnPageReadyEvent
import app.events.PageViewListener
import app.support2.Share as ShareData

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

}
