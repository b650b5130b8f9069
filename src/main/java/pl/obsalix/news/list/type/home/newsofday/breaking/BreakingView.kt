/*
 * Shows the breaking entry of a NewsOfTheDay as a title on a background coloured by that entry. A
 * bar is shown only when a special section is present. bindNewsOfDay stores the listener, fills
 * the views and sets a click listener built from the entry, this view and the whole NewsOfTheDay.
 */
package pl.obsalix.news.list.type.home.newsofday.breaking

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.utils.ApiUtils
import pl.obsalix.news.backend.api.pojo.news.newsofday.ApiNewsEntry
import pl.obsalix.news.backend.api.pojo.news.response.NewsOfTheDay
import app.navigation2.NewsEventListener
import pl.obsalix.news.view.component.ObsalixTextView

class BreakingView : FrameLayout {

    private lateinit var eventListener: NewsEventListener

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        LayoutInflater.from(context)
            .inflate(R.layout.breaking_view, this, true)
        ApiUtils.inject(this)
    }

    fun bindNewsOfDay(eventListener: NewsEventListener, newsOfTheDay: NewsOfTheDay) {
        this.eventListener = eventListener
        // Throws if breakingNews is null, so this must only be bound when a breaking entry exists.
        val breakingNews: ApiNewsEntry = newsOfTheDay.breakingNews!!
        o.a.a.a("breakingNews: $breakingNews")

        // The color must come without a leading hash, as RRGGBB or AARRGGBB. With the added hash
        // parseColor accepts only these, so any other value throws.
        findViewById<ConstraintLayout>(R.id.item).setBackgroundColor(Color.parseColor("#${breakingNews.color}"))

        findViewById<View>(R.id.bar).visibility = if (newsOfTheDay.specialNews != null) View.VISIBLE else View.GONE

        findViewById<ObsalixTextView>(R.id.label).apply { text = breakingNews.news.title }

        setOnClickListener(BreakingClickListener(breakingNews, this, newsOfTheDay))

    }


}
