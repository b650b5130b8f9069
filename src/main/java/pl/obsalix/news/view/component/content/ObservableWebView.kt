package pl.obsalix.news.view.component.content

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import app.scroll.ScrollListener

class ObservableWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs, 0) {
    private var dragging = false
    private var touchStartY = 0
    var maxScrollY = 0
        private set

    /**
     * Tracks whether the user drags the content and keeps the parent
     * from intercepting touch events while dragging.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Calling super first lets scrollY reflect this move before it is compared.
        val handled = super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> touchStartY = scrollY
            // A drag starts once scrollY differs from its value at ACTION_DOWN.
            MotionEvent.ACTION_MOVE -> if (!dragging && touchStartY != scrollY) {
                dragging = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                touchStartY = 0
            }
        }
        // This is sent on every event, so after up or cancel the parent may intercept again.
        parent.requestDisallowInterceptTouchEvent(dragging)
        return handled
    }

    /**
     * Records the maximum reached scroll position and notifies the scroll listener.
     */
    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldX: Int, oldY: Int) {
        super.onScrollChanged(scrollX, scrollY, oldX, oldY)
        // This value only grows and is never reset.
        if (scrollY > maxScrollY) maxScrollY = scrollY
        // The delta is positive when scrolling down: going from 100 to 140 gives 40.
        onScrollListener?.onScrolled(scrollY, scrollY - oldY)
    }

    var onScrollListener: ScrollListener? = null
}
