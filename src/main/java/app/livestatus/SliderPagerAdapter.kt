package app.livestatus

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.navigation2.NewsEventListener

/**
 * Holds one entry per slider page; its size marks the last position.
 */
class SliderPagerAdapter(
    val context: Context,
    val items: List<Any>,
    val eventListener: NewsEventListener
) : PagerAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Each page's key object must be its View, or this cast throws.
        container.removeView(obj as View)
    }
}
