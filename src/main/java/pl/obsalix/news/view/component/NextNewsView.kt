/*
 * Inflates next_news_view into this FrameLayout, builds a ThreeLineBinding from six required child
 * views checked in a fixed order, and fills it once from a news entry. Construction throws
 * NullPointerException naming the first of those views that is missing. setNews shows the content
 * Group, sets a title text, removes the ShimmerFrameLayout from the layout and installs a click
 * listener carrying the entry; a null entry removes every child instead. Because the view
 * intercepts every touch, taps reach this view's own listener rather than its children.
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import animation.animateIn
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.play.core.appupdate.b_2
import app.news.handlers.ViewClickDispatcher
import app.navigation2.NewsEventListener
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import app.viewbinding.ThreeLineBinding

/**
 * Custom view linking to the next news entry; a shimmer placeholder is shown until the news is set.
 */
class NextNewsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    /**
     * Assigned once in init; if any required view is missing the constructor throws before this is
     * set.
     */
    val binding: ThreeLineBinding
    /**
     * Stays null until the first non-null setNews call, and once set it makes later non-null calls
     * do nothing.
     */
    var newsEntry: ANewsEntry? = null
    var listener: NewsEventListener? = null

    init {
        // attachToRoot is false, so the inflated root itself is returned and added on the next
        // line; the binding below also needs that root.
        val view = LayoutInflater.from(context).inflate(R.layout.next_news_view, this, false)
        addView(view)
        // id holds the view being looked up, so a missing one can be reported
        binding = run {
            var id = R.id.contentGroup
            // The checks are nested in order, so the first null result decides the message: if
            // label is absent, id is R.id.label when control falls through to the throw.
            val group = b_2.e(view, R.id.contentGroup) as Group?
            if (group != null) {
                id = R.id.horizontalLine
                if ((b_2.e(view, R.id.horizontalLine) as HorizontalBarWithCenterLineView?) != null) {
                    id = R.id.label
                    if ((b_2.e(view, R.id.label) as ObsalixTextView?) != null) {
                        id = R.id.newsViewTitle
                        val title = b_2.e(view, R.id.newsViewTitle) as ObsalixTextView?
                        if (title != null) {
                            id = R.id.nextNewsIconArrow
                            if ((b_2.e(view, R.id.nextNewsIconArrow) as TextView?) != null) {
                                // This cast is unchecked, so a root that is not a ConstraintLayout
                                // throws ClassCastException rather than the NullPointerException
                                // below.
                                val layout = view as ConstraintLayout
                                id = R.id.shimmer
                                val shimmer = b_2.e(view, R.id.shimmer) as ShimmerFrameLayout?
                                if (shimmer != null) {
                                    // The same layout fills two constructor positions;
                                    // horizontalLine, label and nextNewsIconArrow are only checked
                                    // for presence and not kept.
                                    return@run ThreeLineBinding(layout, group, title, layout, shimmer, 4)
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a check failed; getResourceName returns the package:type/name form
            // for the message.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    /**
     * Returning true takes every touch gesture from the children, so a tap is handled by the click
     * listener set in setNews.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?) = true

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    fun setNews(news: ANewsEntry?) {
        // This detaches the inflated layout too, while binding still refers to the detached views.
        if (news == null) {
            removeAllViews()
        } else if (newsEntry == null) {
            newsEntry = news
            val views = binding
            (views.imagePlug as ObsalixTextView).text = news.getTitle()
            (views.secondLine as ConstraintLayout).removeView(views.thirdLine as ShimmerFrameLayout)
            (views.firstLine as Group).visibility = View.VISIBLE
            animateIn()

            // The listener receives this view and the entry applied here, so it stays tied to the
            // first entry.
            this.setOnClickListener(ViewClickDispatcher(1, this, news))
        }
    }
}
