package viewpager

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * The view of the page at [position], or null while that page is not laid out. ViewPager2 keeps
 * its pages in the RecyclerView it holds as its only child.
 */
fun getPageView(viewPager: ViewPager2, position: Int): View? =
    (viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView

/**
 * The view of the page the pager shows now.
 */
fun getCurrentPageView(viewPager: ViewPager2): View? = getPageView(viewPager, viewPager.currentItem)
