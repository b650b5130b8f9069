/*
 * Shows a section's links in a RecyclerView and decides, per gesture, whether the nearest
 * ViewPager2 ancestor may take the touch. bind must run first: it stores the listener, builds an
 * AreaAdapter whose item clicks go to onItemClick, and colours the backgrounds.
 * onInterceptTouchEvent asks canScroll whether the list can move, then blocks or releases the
 * parent chain's interception; it returns the superclass result unchanged.
 */
package pl.obsalix.news.list.type.home.area.partViewGroup.staticlinks

import app.home.list.AreaAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import layout.Area
import app.navigation2.NewsEventListener
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import pl.obsalix.news.list.NewsEntryContext
import pl.obsalix.news.list.SingleNewsViewClickEvent
import section.SectionKey
import app.viewbinding.WebBinding
import kotlin.math.abs
import kotlin.math.sign

/**
# StaticLinksView

Odpowiada za wyświetlenie:

- lista linków w adapterze [AreaAdapter]
- podstawowa metoda: [bind] - ustawia adapter z podaną listą obiektów
- przejmuje przesunięcia od nadrzędnego ViewPagera, dopóki lista może się przewijać w kierunku ruchu.

 */

class StaticLinksView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    // właściwości

    val binding: WebBinding

    /**
     * Set only in bind, before the adapter that calls onItemClick is created, so clicks from that
     * adapter find it assigned.
     */
    lateinit var eventListener: NewsEventListener

    // bazowa inicjalizacja

    init {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.widget_links_special_view, this, false)
        addView(root)
        binding = WebBinding.bind(root)
    }

    // logika

    private fun getParentViewPager() = generateSequence(this as View) {
        (it.parent as? View)
    }.firstOrNull {
        // The walk starts at this view itself and climbs while the parent is a View; the nearest
        // ViewPager2 wins, and null means there is none.
        it is ViewPager2
    }?.let {
        it as ViewPager2
    }

    private fun setLeftRightDividersColor(color: Int) {
        binding.layout.setBackgroundColor(color)
        binding.links.setBackgroundColor(color)
    }

    // zarządzanie scrollem

    fun canScroll(touchMove: Float, pagerOrientation: Int) = when (pagerOrientation) {
        // The touch delta maps to the opposite scroll direction: a finger delta of -30 px gives
        // sign -1 and direction 1, so the list is asked whether it can scroll further toward its
        // end. Any other orientation throws IllegalArgumentException.
        ViewPager2.ORIENTATION_HORIZONTAL -> (-touchMove.sign).toInt().let {
            binding.web.canScrollHorizontally(it)
        }
        ViewPager2.ORIENTATION_VERTICAL -> (-touchMove.sign).toInt().let {
            binding.web.canScrollVertically(it)
        }
        else -> throw IllegalArgumentException()
    }

    private var downX = 0F
    private var downY = 0F

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val pagerOrientation = getParentViewPager()?.orientation ?: return super.onInterceptTouchEvent(ev)
        // If the list cannot scroll either way, nothing is blocked and the pager keeps the
        // gesture.
        if (canScroll(-1F, pagerOrientation) || canScroll(1F, pagerOrientation)) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                downX = ev.x
                downY = ev.y
                // The parent chain is told not to intercept on touch down, so the list holds the
                // gesture until a move decides otherwise.
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (ev.action == MotionEvent.ACTION_MOVE) {
                val dx = ev.x - downX
                val dy = ev.y - downY
                val scalars = FloatArray(2) { 1F }.also {
                    // ruch wzdłuż osi pagera liczony z wagą 0.5
                    it[if (pagerOrientation == ViewPager2.ORIENTATION_HORIZONTAL) 0 else 1] = 0.5F
                }
                // Example for a horizontal pager: dx = 40 and dy = 30 give absDX = 20 and absDY =
                // 30, so the vertical axis dominates.
                val absDX = abs(dx) * scalars[0]
                val absDY = abs(dy) * scalars[1]

                // Any nonzero movement counts, with no touch-slop threshold.
                val showIntention = absDX > 0F || absDY > 0F
                if (showIntention) {
                    // True when the dominant axis differs from the pager's; in the example above,
                    // vertical differs from horizontal, so the parent is released.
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
                        // The raw signed delta decides here: dx = 40 checks direction -1, and
                        // blocking stays only if the list can still move that way.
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

    // metody realizujące zadania

    fun bind(
        eventListener: NewsEventListener,
        sectionStatic: SectionKey,
        area: Area
    ) {
        this.eventListener = eventListener
        // ustawienie adaptera
        (binding.web as RecyclerView).let {
            val context = it.context
            val list = sectionStatic.section.links
            AreaAdapter(
                context, list, area, this::onItemClick
            ).let { adapter ->
                it.adapter = adapter
            }
        }
        binding.web.isNestedScrollingEnabled = false
        // The !! throws NullPointerException on a null result, after the adapter is already set.
        setLeftRightDividersColor(area.getPaddingEnd(context)!!)
    }

    private fun onItemClick(entry: ANewsEntry) {
        eventListener.onEvent(SingleNewsViewClickEvent(NewsEntryContext(entry, null, null)))
    }
}
