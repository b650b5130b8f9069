/*
 * Shows the live entry of a NewsOfTheDay as a title indented past a prefix label, with an animated
 * live dot. A bar is shown only when a special section exists. bindLiveNews measures the prefix
 * and builds a margin span from its width. It then starts the dot animation and sets a click
 * listener built from the entry, this view and the whole NewsOfTheDay.
 */
package pl.obsalix.news.list.type.home.newsofday.breaking

import android.content.Context
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.utils.ApiUtils
import pl.obsalix.news.backend.api.pojo.news.newsofday.ApiNewsEntry
import pl.obsalix.news.backend.api.pojo.news.response.NewsOfTheDay
import app.navigation2.NewsEventListener
import pl.obsalix.news.view.component.ObsalixTextView

class BreakingLiveView : FrameLayout {

    private lateinit var eventListener: NewsEventListener
    private var liveDot: AnimatedVectorDrawableCompat? = null
    private var animationCallback: Animatable2Compat.AnimationCallback? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        LayoutInflater.from(context)
            .inflate(R.layout.breaking_live_view, this, true)
        ApiUtils.inject(this)
    }

    fun bindLiveNews(eventListener: NewsEventListener, newsOfTheDay: NewsOfTheDay) {
        this.eventListener = eventListener
        // Throws if liveNews is null, so this must only be bound when a live entry is present.
        val breakingNews: ApiNewsEntry = newsOfTheDay.liveNews!!
        o.a.a.a("breakingLiveNews: $breakingNews")

        // Measuring with UNSPECIFIED gives the prefix its natural width even if layout has not run
        // yet.
        findViewById<ObsalixTextView>(R.id.titlePrefix).measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )

        val titlePrefixWidth = findViewById<ObsalixTextView>(R.id.titlePrefix).measuredWidth
        val titlePrefixMargin = resources.getDimension(R.dimen.xxsm).times(2).toInt()
        val textMargin = resources.getDimension(R.dimen.xxsm).toInt()
        val label: ObsalixTextView = findViewById(R.id.label)

        val title = breakingNews.news.title
        SpannableString(title).apply {
            // The first line is indented past the prefix, later lines by textMargin. For example,
            // a prefix 60 px wide and xxsm of 4 px give 60 + 8 + 4 = 72 on the first line and 4 on
            // the rest.
            val indent = (titlePrefixWidth + titlePrefixMargin + textMargin)
            setSpan(LeadingMarginSpan.Standard(indent, textMargin), 0, title.length, 0)
            label.text = this
        }

        // Each bind creates a new drawable and callback and replaces the ones held in the fields.
        liveDot = AnimatedVectorDrawableCompat.create(context, R.drawable.ic_live_dot_anim)!!

        findViewById<AppCompatImageView>(R.id.paramLive)
            .apply {
                setImageDrawable(liveDot)
                visibility = View.VISIBLE
            }

        // The callback is registered before start, so it is attached for the whole run of the
        // animation.
        animationCallback = LiveDotAnimationCallback().also {
            liveDot?.registerAnimationCallback(it)
            liveDot?.start()
        }

        findViewById<View>(R.id.bar).visibility =
            if (newsOfTheDay.specialNews != null) View.VISIBLE else View.GONE

        setOnClickListener(BreakingLiveClickListener(breakingNews, this, newsOfTheDay))

    }

}
