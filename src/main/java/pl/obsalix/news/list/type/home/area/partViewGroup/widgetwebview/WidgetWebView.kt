/*
 * Hosts an inflated web widget layout and decides, gesture by gesture, whether this view or its
 * ancestors handle touches. The binding is built once at construction and fails fast if any of
 * three required children is absent. When this view is used as a touch listener, onTouch records
 * where and when a gesture starts. It then hands mostly vertical drags back to the ancestors, and
 * otherwise keeps the gesture and forwards it to this view's own onTouchEvent.
 */
package pl.obsalix.news.list.type.home.area.partViewGroup.widgetwebview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.play.core.appupdate.b_2
import app.navigation2.NewsEventListener
import pl.obsalix.news.R
import pl.obsalix.news.list.HorizontalObservableWebView
import app.viewbinding.WebBinding
import kotlin.math.abs

class WidgetWebView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0), View.OnTouchListener {

    /**
     * Position and eventTime in milliseconds of the last ACTION_DOWN; MOVE and UP measure their
     * deltas against these.
     */
    private var downX = 0f
    private var downY = 0f
    private var lastDownTime = 0L
    private var tapDetected = false
    val binding: WebBinding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_web_view, this, false)
        addView(view)
        // missingId is moved forward before each lookup, so if one comes back null the exception
        // names exactly that id.
        var missingId = R.id.shimmerBackground
        val shimmerBackground = b_2.e(view, R.id.shimmerBackground) as ImageView?
        if (shimmerBackground != null) {
            missingId = R.id.webWidget
            val webWidget = b_2.e(view, R.id.webWidget) as HorizontalObservableWebView?
            if (webWidget != null) {
                missingId = R.id.widgetLoader
                val widgetLoader = b_2.e(view, R.id.widgetLoader) as ShimmerFrameLayout?
                if (widgetLoader != null) {
                    return@run WebBinding(view as LinearLayout, shimmerBackground, webWidget, widgetLoader)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    var listener: NewsEventListener? = null

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastDownTime = event.eventTime
                downX = event.x
                downY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                // Example: moving 2 px sideways and 10 px down is mostly vertical and beyond 3 px,
                // so ancestors may intercept again and this listener declines the event.
                if (abs(event.x - downX) < abs(event.y - downY) && abs(event.y - downY) > 3f) {
                    requestDisallowInterceptTouchEvent(false)
                    return false
                }
            }

            // A short press without movement counts as a tap
            MotionEvent.ACTION_UP -> if (event.eventTime - lastDownTime <= 1000) {
                // Example: lifting after 400 ms with 1 px of drift on each axis counts as a tap; 4
                // px of drift on either axis does not.
                if (abs(event.x - downX) < 3f && abs(event.y - downY) < 3f) {
                    tapDetected = true
                    requestDisallowInterceptTouchEvent(true)
                    return onTouchEvent(event)
                }
            }
        }

        // Reached by DOWN, by small or mostly horizontal MOVEs, by UPs that are not taps, and by
        // any other action value; all of these keep ancestors from intercepting.
        requestDisallowInterceptTouchEvent(true)
        return onTouchEvent(event)
    }
}
