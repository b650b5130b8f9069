/*
 * Turns an HTML string into styled text on an ObsalixTextView. Link spans are swapped for
 * UrlClickSpan, which sends clicks to the item's event listener. Bold spans get a bold font span
 * on top. The result is cached per key on this item, so later calls with the same key skip the
 * parsing.
 */
package app.events

import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.URLSpan
import androidx.core.content.res.ResourcesCompat
import app.support2.TypefaceSpan
import pl.obsalix.news.R
import pl.obsalix.news.view.component.ObsalixTextView

abstract class HtmlContentItem : ContentItem() {
    /**
     * Entries are never removed, so a later call with the same key but different text shows the
     * cached text.
     */
    private val linkCache = mutableMapOf<Int, CharSequence>()

    protected fun setHtmlText(view: ObsalixTextView, text: String, key: Int) {
        val stringBuilder = linkCache[key] ?: run {
            // HTML collapses raw newlines, so each newline becomes a br tag to keep line breaks.
            val spanned = Html.fromHtml(text.replace("\n", "<br/>"), Html.FROM_HTML_MODE_LEGACY)

            val cachedBuilder = SpannableStringBuilder(spanned)

            val spans = cachedBuilder.getSpans(0, cachedBuilder.length, URLSpan::class.java)

            for (span in spans) {
                val start = cachedBuilder.getSpanStart(span)
                val end = cachedBuilder.getSpanEnd(span)

                val clickSpan = UrlClickSpan(this, span)
                // The new span covers the same range as the URLSpan and replaces it, so a tap
                // reaches the event listener instead of the default link handling.
                cachedBuilder.setSpan(clickSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                cachedBuilder.removeSpan(span)
            }

            // getFont can return null; bold spans are then left as they are, and the cached text
            // keeps that result.
            val boldTypeface: Typeface? = ResourcesCompat.getFont(view.context, R.font.open_sans_bold)
            if (boldTypeface != null) {
                val boldSpans = cachedBuilder.getSpans(0, cachedBuilder.length, StyleSpan::class.java)

                for (span in boldSpans) {
                    // Only spans with the bold bit are kept, so italic is skipped but bold-italic
                    // is handled.
                    if ((span.style and Typeface.BOLD) == 0) continue
                    val start = cachedBuilder.getSpanStart(span)
                    val end = cachedBuilder.getSpanEnd(span)

                    cachedBuilder.setSpan(
                            TypefaceSpan(boldTypeface),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            linkCache[key] = cachedBuilder

            cachedBuilder
        }

        view.text = stringBuilder
        // Without LinkMovementMethod the TextView would not pass taps to ClickableSpan.
        view.movementMethod = LinkMovementMethod.getInstance()
    }


    companion object {
        /**
         * Parses the HTML and returns the plain text, with tags removed and entities unescaped.
         */
        fun htmlToText(text: String): String {
            val unescaped = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
            return unescaped.toString()
        }
    }
}
