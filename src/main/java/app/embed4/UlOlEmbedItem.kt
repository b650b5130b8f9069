/*
 * Builds a list embed inside a NewsUlOlView. bindView inflates one ListItemBinding row for each
 * entry of ulOlData.items, gives the row's icon fixed marker text in the primary colour, and fills
 * its content through setHtmlText with that entry's index. It then passes all row roots to the
 * view at once, in item order. The item asks for exclusive use of its view through fullWidth.
 */
package app.embed4

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pl.obsalix.news.view.component.ObsalixTextView
import embed2.UlEmbed
import app.events.HtmlContentItem
import app.viewbinding.ListItemBinding
import pl.obsalix.news.R
import pl.obsalix.news.view.component.NewsUlOlView

class UlOlEmbedItem(private val ulOlData: UlEmbed) : HtmlContentItem() {
    private val layoutId = R.layout.item_ul_ol_embed_view
    private val fullWidth = true

    override fun getName(): String {
        // Each item becomes one line ending in a newline, the last one too, so an empty items list
        // gives an empty string.
        val b = StringBuilder()
        for (text in ulOlData.items) {
            b.append(htmlToText(text))
            b.append("\n")
        }
        return b.toString()
    }

    override fun bindView(view : View) {
        val cvView = view as NewsUlOlView
        val layoutInflater: LayoutInflater = LayoutInflater.from(cvView.context)
        val viewBindings = ArrayList<ConstraintLayout>()
        for ((i, text) in ulOlData.items.withIndex()) {
            val itemView = ListItemBinding.inflate(layoutInflater, view)
            with(itemView.icon as TextView) {
                setTextColor(cvView.context.resources.getColor(R.color.colorPrimary, null))
                // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to
                // avoid scaling it a second time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, cvView.resources.getDimension(R.dimen.font15))
                this.text = "\u2b24 "
            }
            setHtmlText(itemView.content as ObsalixTextView, text, i)
            viewBindings.add(itemView.root as ConstraintLayout)
        }
        cvView.setData(viewBindings)
    }

    override fun getGroupKey(): Int = TYPE_ID
    override fun getLayoutResId(): Int = layoutId
    override fun useViewExclusively(): Boolean = fullWidth

    companion object {
        val TYPE_ID: Int = idCounter.incrementAndGet()
    }
}
