/*
 * A frame layout that lists originators. Each call appends one bold text view per originator,
 * showing the forename and surname, with the news text colour and a pixel size scaled from a
 * dimension.
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import pl.obsalix.news.ObsalixNewsApplication
import pl.obsalix.news.R
import pl.obsalix.news.backend.AppPreferences
import pl.obsalix.news.backend.api.util.applyFontScale
import pl.obsalix.news.backend.api.pojo.news.content.orginators.ANewsOriginator

class OriginatorsListView(context: Context, attrsSet: AttributeSet?) : FrameLayout(context, attrsSet, 0) {

    init {
        LayoutInflater.from(context).inflate(R.layout.originators_list_view, this, true)
        applyFontScale(ObsalixNewsApplication.getFontScale())
    }

    /**
     * Views are only appended and never removed, so calling this twice shows every name twice; an
     * empty list adds nothing.
     */
    fun setOriginators(originators: List<ANewsOriginator>) {
        originators.forEach {
            findViewById<LinearLayout>(R.id.originatorsContainer).addView(ObsalixTextView(context, null).apply {
                text = "${it.forename} ${it.surname}"
                setTextColor(ResourcesCompat.getColor(resources, R.color.newsContentText, null))
                typeface = ResourcesCompat.getFont(context, R.font.open_sans_bold)
                // getDimension already returns pixels and scaleFont rescales them, so
                // COMPLEX_UNIT_PX stops the display density from being applied a second time.
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, AppPreferences.scaleFont(
                        resources.getDimension(
                            R.dimen.mdf
                        )
                    )
                )
            })
        }
    }
}
