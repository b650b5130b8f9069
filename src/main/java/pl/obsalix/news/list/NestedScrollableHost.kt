/*
 * Wraps one scrollable child inside a ViewPager2 and decides, gesture by gesture, whether the
 * child or the enclosing pager handles the touch. On ACTION_DOWN it claims the gesture for itself.
 * On ACTION_MOVE it gives the gesture back to the pager when the swipe runs across the pager's
 * axis, when the child cannot scroll that way, or when the child is on its last slide and the
 * swipe moves forward. It always returns FrameLayout's own interception result and steers only
 * through requestDisallowInterceptTouchEvent.
 */
package pl.obsalix.news.list

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import pl.obsalix.news.list.type.home.area.DynamicHeightViewPager
import app.livestatus.SliderPagerAdapter
import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableHost : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f
    /**
     * Walks up the view tree to the nearest ViewPager2 ancestor; when there is none, touches are
     * not steered.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return if (v is ViewPager2) v else null
        }
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    fun canScroll(delta: Float, direction: Int): Boolean {
        // The sign is flipped because a finger moving by a positive delta scrolls content the
        // negative way, so delta 10 checks direction -1.
        val scrollToV: Int = -sign(delta).toInt()
        // Direction values follow ViewPager2 orientation, 0 horizontal and 1 vertical; any other
        // value throws.
        return when (direction) {
            0 -> child?.canScrollHorizontally(scrollToV) ?: false
            1 -> child?.canScrollVertically(scrollToV) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val parentVp = parentViewPager
        if (parentVp != null) {
            val orientation = parentVp.orientation
            // Steering applies only if the child can scroll at least one way along the pager's
            // axis.
            if (canScroll(-1f, orientation) || canScroll(1f, orientation)) {
                if (ev.action == MotionEvent.ACTION_DOWN) {
                    initialX = ev.x; initialY = ev.y
                    // The gesture is claimed at touch down; later moves may hand it back.
                    parent.requestDisallowInterceptTouchEvent(true)
                } else if (ev.action == MotionEvent.ACTION_MOVE) {
                    val dx = ev.x - initialX
                    val dy = ev.y - initialY
                    val isVpHorizontal = orientation == 0

                    // The child is expected to be a DynamicHeightViewPager whose adapter, when
                    // set, is a SliderPagerAdapter.
                    val child = child as DynamicHeightViewPager
                    val adapterPager = child.adapter

                    // Swiping forward on the last slide hands the gesture back to the parent pager
                    if (adapterPager != null) {
                        val currentPos = (this.child as DynamicHeightViewPager).currentItem
                        val pageCount = (adapterPager as SliderPagerAdapter).items.size
                        // For example, with 5 items at position 4 and dx of -30 the check passes.
                        if (currentPos + 1 == pageCount && dx < 0) {
                            parent.requestDisallowInterceptTouchEvent(false)
                            return super.onInterceptTouchEvent(ev)
                        }
                    }

                    // Movement along the pager's axis is halved. In a horizontal pager, dx 40 and
                    // dy 25 give 20 against 25, which counts as vertical and goes to the parents.
                    val scaledDx = abs(dx) * if (isVpHorizontal) .5f else 1f
                    val scaledDy = abs(dy) * if (isVpHorizontal) 1f else .5f

                    val myOrientation = if (scaledDy > scaledDx) 1 else 0

                    // Nothing changes until one scaled movement passes touchSlop, so small jitters
                    // keep the claim made at touch down.
                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        // A gesture perpendicular to the parent pager is left to the parents
                        if (isVpHorizontal == (myOrientation == 1)) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // canScroll negates the sign, so a positive dx (finger moving right)
                            // asks whether the child can scroll left.
                            val scaledDelta = if (isVpHorizontal) dx else dy
                            if (canScroll(scaledDelta, orientation)) {
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
