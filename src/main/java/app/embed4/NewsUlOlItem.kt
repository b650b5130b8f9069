/*
 * Lays out an OlEmbed's entries as numbered rows in NewsUlOlView and builds a plain-text name for
 * the whole list. The name puts each entry's number and a space in front of it, not the dot the
 * rows show, before HTML conversion, so entries A and B hand "1 A" and "2 B" to htmlToText.
 */
package app.embed4

import android.widget.TextView
import pl.obsalix.news.view.component.ObsalixTextView
import android.view.LayoutInflater
import android.view.View
import app.events.ContentItem
import app.events.HtmlContentItem
import embed2.OlEmbed
import app.viewbinding.ListItemBinding
import pl.obsalix.news.R
import pl.obsalix.news.view.component.NewsUlOlView

class NewsUlOlItem(val data: OlEmbed) : HtmlContentItem() {

    companion object {
        @JvmField
        val viewType = ContentItem.viewTypeCounter.incrementAndGet()
    }

    override fun useViewExclusively() = true

    override fun getLayoutResId(): Int = R.layout.item_ul_ol_embed_view

    override fun bindView(view: View) {
        val root = view as NewsUlOlView
        val inflater = LayoutInflater.from(root.context)
        // Rows are inflated anew on every bind, one per entry, and each label is its index plus
        // one, so the third entry shows "3.".
        val items = data.items.mapIndexed { index, text ->
            val itemBinding = ListItemBinding.inflate(inflater, root)
            (itemBinding.icon as TextView).text = "${index + 1}."
            setHtmlText(itemBinding.content as ObsalixTextView, text, index)
            itemBinding.root
        }
        root.setData(items)
    }

    // Every entry is followed by a newline, including the last one
    override fun getName(): String = data.items.mapIndexed { index, text ->
        "${index + 1} " + text
    }.joinToString(separator = "") { text ->
        HtmlContentItem.htmlToText(text) + "\n"
    }

    override fun getGroupKey(): Int = Companion.viewType
}
