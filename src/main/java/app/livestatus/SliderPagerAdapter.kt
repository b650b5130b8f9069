/*
 * Supplies slider pages by inflating one photo news view per item and binding it to that item and
 * the shared event listener. Each page's View also serves as its key object, matched by identity
 * and removed on destroy.
 */
package app.livestatus

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.navigation2.NewsEventListener
import app.news.handlers.NewsEntryView
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry

class SliderPagerAdapter(
    val context: Context,
    val items: List<Any>,
    val eventListener: NewsEventListener
) : PagerAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount() = items.size

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    /** Each page is a photo tile of one entry; the page's key object is its View. */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated unattached and then added below, because attaching here would make inflate
        // return the container rather than the page. Any item that is not an ANewsEntry fails the
        // cast.
        val view = inflater.inflate(R.layout.item_text_on_photo_news_view, container, false)
        (view as NewsEntryView).bind(items[position] as ANewsEntry, eventListener)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
