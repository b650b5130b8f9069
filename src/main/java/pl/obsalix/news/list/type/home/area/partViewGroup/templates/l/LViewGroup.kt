/*
 * Hosts a RecyclerView of templates and decides whether the nearest ViewPager2 ancestor may take a
 * touch. It works like a sibling links view, except that a move must exceed the system touch slop
 * before it changes anything. onInterceptTouchEvent asks canScroll whether the list can move, then
 * blocks or releases the parent chain's interception through requestDisallowInterceptTouchEvent.
 * The superclass result is always returned, so the view never starts intercepting by itself.
 */
package pl.obsalix.news.list.type.home.area.partViewGroup.templates.l

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import app.navigation2.NewsEventListener
import pl.obsalix.news.R
import app.viewbinding.RecyclerListBinding
import views.ViewUtils
import kotlin.math.abs
import kotlin.math.sign

/**
# LViewGroup

Lista szablonów w [RecyclerListBinding].
Przejmuje przesunięcia od nadrzędnego ViewPagera, dopóki lista może się przewijać,
a ruch przekracza touch slop.

 */

class LViewGroup(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    val binding: RecyclerListBinding
    lateinit var eventListener: NewsEventListener

    private val touchSlop: Int

    // inicjacja

    init {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.templates_links_view, this, false)
        addView(root)
        binding = RecyclerListBinding.bind(root)
        ViewUtils.setup(this)
        // Scaled to the device density, in pixels, and compared with the weighted deltas.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    // zarządzanie scrollem

    private fun getParentViewPager() = generateSequence(this as View) {
        (it.parent as? View)
    }.firstOrNull {
        // The search starts at this view and climbs while the parent is a View; null means no
        // ViewPager2 ancestor.
        it is ViewPager2
    }?.let {
        it as ViewPager2
    }

    fun canScroll(touchMove: Float, pagerOrientation: Int) = when (pagerOrientation) {
        // The scroll direction is the negated sign of the move: +25 px gives -1, asking whether
        // the list can scroll back toward its start; orientations other than the two constants
        // throw IllegalArgumentException.
        ViewPager2.ORIENTATION_HORIZONTAL -> (-touchMove.sign).toInt().let {
            binding.recyclerView.canScrollHorizontally(it)
        }
        ViewPager2.ORIENTATION_VERTICAL -> (-touchMove.sign).toInt().let {
            binding.recyclerView.canScrollVertically(it)
        }
        else -> throw IllegalArgumentException()
    }

    private var downX = 0F
    private var downY = 0F

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val pagerOrientation = getParentViewPager()?.orientation ?: return super.onInterceptTouchEvent(ev)
        // Only a list that can scroll some way competes with the pager; otherwise the pager keeps
        // the gesture.
        if (canScroll(-1F, pagerOrientation) || canScroll(1F, pagerOrientation)) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                downX = ev.x
                downY = ev.y
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (ev.action == MotionEvent.ACTION_MOVE) {
                val dx = ev.x - downX
                val dy = ev.y - downY
                val scalars = FloatArray(2) { 1F }.also {
                    // ruch wzdłuż osi pagera liczony z wagą 0.5
                    it[if (pagerOrientation == ViewPager2.ORIENTATION_HORIZONTAL) 0 else 1] = 0.5F
                }
                val (absDX, absDY) = (abs(dx) * scalars[0] to abs(dy) * scalars[1])
                // With slop 16 and a horizontal pager, dx = 30 and dy = 5 weigh to 15 and 5, so
                // nothing changes and the block from ACTION_DOWN stays; dx = 40 weighs to 20 and
                // passes.
                val showIntention = absDX > touchSlop || absDY > touchSlop
                if (showIntention) {
                    val hisGain = pagerOrientation != if (absDY > absDX) {
                        ViewPager2.ORIENTATION_VERTICAL
                    } else {
                        ViewPager2.ORIENTATION_HORIZONTAL
                    }
                    if (hisGain) {
                        // ruch w poprzek osi pagera - gest może przejąć rodzic
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // ruch wzdłuż osi pagera - zatrzymujemy gest, jeśli lista może się przewinąć
                        val dxy = pagerOrientation == ViewPager2.ORIENTATION_HORIZONTAL
                        // With dx = 40 along a horizontal pager, canScroll checks direction -1; if
                        // the list is already at its start, the parent is released.
                        if (canScroll(if (dxy) dx else dy, pagerOrientation)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
