/*
 * A comments entry view that inflates its layout, applies the app font scale and sends clicks on
 * its root to a NewsCommentsClickListener that holds this view. bind stores the comments data and
 * the listener, then builds a label made of the prefix and the count in parentheses.
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import pl.obsalix.news.ObsalixNewsApplication
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.util.applyFontScale
import pl.obsalix.news.backend.api.pojo.news.content.ANewsComments
import app.navigation2.NewsEventListener
import app.support2.TypefaceSpan as FontSpan

class NewsCommentsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    init {
        LayoutInflater.from(context).inflate(R.layout.news_comments_view, this, true)
        applyFontScale(ObsalixNewsApplication.getFontScale())

        val rootView = findViewById<ConstraintLayout>(R.id.root)
        rootView.setOnClickListener(NewsCommentsClickListener(this))
    }

    /**
     * Only bind sets these, so reading either one before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: ANewsComments
        private set
    lateinit var eventListener: NewsEventListener
        private set

    fun bind(data: ANewsComments, eventListener: NewsEventListener) {
        this.data = data
        this.eventListener = eventListener
        // The label is the prefix plus " (count)". The light-font span runs from the prefix length
        // to the end, so prefix "Comments" with count 5 gives "Comments (5)", with the span over "
        // (5)" at indices 8 to 12.
        val text = SpannableString("${resources.getString(R.string.news_comments_label_prefix)} (${data.count})")
        // The count part after the prefix is drawn in the light font
        text.setSpan(
            FontSpan(ResourcesCompat.getFont(context, R.font.open_sans_light)!!),
            resources.getString(R.string.news_comments_label_prefix).length, "${resources.getString(R.string.news_comments_label_prefix)} (${data.count})".length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        findViewById<TextView>(R.id.label).text = text

    }


}
