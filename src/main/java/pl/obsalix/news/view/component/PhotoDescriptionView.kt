/*
 * Shows a photo caption as one styled text: the trimmed title is colored, and the subtitle is
 * uppercased in the default locale and trimmed before CaptionFormatter.join combines them. The
 * view is built with a ContextThemeWrapper using the PhotoDescriptionView style.
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import formatting.CaptionFormatter
import java.util.Locale
import pl.obsalix.news.R

class PhotoDescriptionView(context: Context, attrs: AttributeSet?) :
    ObsalixTextView(
        ContextThemeWrapper(context, R.style.PhotoDescriptionView),
        attrs,
        defaultValue
    ) {
    companion object {
        const val defaultValue = 0
    }

    fun setCaption(title: String?, subtitle: String?) {
        val titleString = title?.trim() ?: ""
        // Uppercasing runs before trim, and a null subtitle becomes an empty string.
        val subtitleString = subtitle?.uppercase(Locale.getDefault())?.trim() ?: ""
        val description = CaptionFormatter.join(titleString, subtitleString)

        val caption = SpannableString(description)

        // color the title part of the caption
        val titleColor = resources.getColor(R.color.photoDescriptionTitle, null)
        // Colors the first titleString.length characters of the joined text: a title of " Sea "
        // trims to "Sea", so characters 0 to 3 get the color, and an empty title gives a
        // zero-length span.
        caption.setSpan(
            ForegroundColorSpan(titleColor), 0, titleString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        text = caption
    }
}
