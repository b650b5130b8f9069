/*
 * Text view for a channel button, padded left and right by the app's horizontal margin, with no
 * vertical padding.
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.util.AttributeSet
import pl.obsalix.news.R

class ChannelButtonView(
        context: Context,
        attrs: AttributeSet?) : ObsalixTextView(context, attrs, 0) {

    init {
        val padding = context.resources.getDimensionPixelSize(R.dimen.horizontalAppMargins)
        setPadding(padding, 0, padding, 0)
    }
}
