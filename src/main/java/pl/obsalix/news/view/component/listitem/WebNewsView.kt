/*
 * A row that inflates WebNewsRowBinding into itself and acts as its own touch listener. A short,
 * nearly still press counts as a click and is sent to eventListener as a SingleNewsViewClickEvent.
 * A mostly vertical drag is handed back to the parent. Other events make the parent stop
 * intercepting and then pass to onTouchEvent.
 */
package pl.obsalix.news.view.component.listitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.viewbinding.WebNewsRowBinding
import app.navigation2.NewsEventListener
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import pl.obsalix.news.list.NewsEntryContext
import pl.obsalix.news.list.SingleNewsViewClickEvent

class WebNewsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), View.OnTouchListener {
    companion object {
        private const val DEFAULT_STYLE = 0
    }

    internal val binding: WebNewsRowBinding = WebNewsRowBinding.inflate(LayoutInflater.from(context), this, true)
    private var downTime: Long = 0
    private var downX: Float = 0.toFloat()
    private var downY: Float = 0.toFloat()
    /**
     * Both must be assigned before a qualifying ACTION_UP, or reading them throws.
     */
    lateinit var eventListener: NewsEventListener
    lateinit var aNewsEntry: ANewsEntry

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downTime = event.eventTime
                downX = event.x
                downY = event.y
            }
            // A click needs at most 1000 ms and under 3 px on each axis. Example: down at
            // (100,200), up at (102,201) after 400 ms is a click.
            MotionEvent.ACTION_UP -> if (event.eventTime - downTime <= 1000 && Math.abs(event.x - downX) < 3 && Math.abs(event.y - downY) < 3) {
                eventListener.onEvent(
                    SingleNewsViewClickEvent(
                        NewsEntryContext(
                            aNewsEntry,
                            null,
                            null
                        )
                    )
                )
            }
            // Example: moving from (100,200) to (101,210) gives dx 1 < dy 10 with dy > 3. The
            // parent may then intercept, and false leaves the event unhandled here.
            MotionEvent.ACTION_MOVE -> if (Math.abs(event.x - downX) < Math.abs(event.y - downY) && Math.abs(event.y - downY) > 3) {
                requestDisallowInterceptTouchEvent(false)
                return false
            }
        }
        requestDisallowInterceptTouchEvent(true)
        return onTouchEvent(event)
    }
}
