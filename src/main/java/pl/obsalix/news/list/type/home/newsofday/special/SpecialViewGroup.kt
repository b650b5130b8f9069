/*
 * Lays out the special section of a NewsOfTheDay: an optional text label above a grid of entries
 * on a coloured background. bind builds a new SpecialNewsAdapter and GridLayoutManager on every
 * call, with span sizes taken from the adapter. It attaches a spacing decoration only once and
 * then feeds the entries to the adapter, reordering them for two-column layouts.
 */
package pl.obsalix.news.list.type.home.newsofday.special

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.obsalix.news.ObsalixNewsApplication
import pl.obsalix.news.R
import app.install.NewsService
import pl.obsalix.news.backend.api.pojo.news.NewsContentType.LIVE_NEWS
import pl.obsalix.news.backend.api.pojo.news.list.AListNewsEntry
import pl.obsalix.news.backend.api.pojo.news.newsofday.Special
import pl.obsalix.news.backend.api.pojo.news.response.NewsOfTheDay
import pl.obsalix.news.list.decoration.SpacingItemDecoration
import app.navigation2.NewsEventListener
import pl.obsalix.news.view.component.ObsalixTextView

class SpecialViewGroup : ConstraintLayout {

    private lateinit var eventListener: NewsEventListener
    private lateinit var service: NewsService

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        LayoutInflater.from(context)
            .inflate(R.layout.item_list_view_special, this, true)
        // The label padding comes from the application settings and is equal on all four sides.
        findViewById<ObsalixTextView>(R.id.label).apply {
            with(ObsalixNewsApplication.appSettings) {
                val padding = padding()
                setPadding(padding, padding, padding, padding)
            }
        }
    }

    fun bind(eventListener: NewsEventListener, service: NewsService, newsOfTheDay: NewsOfTheDay) {

        this.eventListener = eventListener
        this.service = service

        // Throws if specialNews is null, so this must only be bound when a special section exists.
        val specialNews: Special = newsOfTheDay.specialNews!!
        o.a.a.a("special: $specialNews")

        val label = findViewById<ObsalixTextView>(R.id.label)
        label.apply {
            // The text is always set, but the label is hidden when that text is null, empty or
            // whitespace.
            text = specialNews.text
        }.visibility = if (specialNews.text.isNullOrBlank()) View.GONE else View.VISIBLE

        // This count only drives the reordering below; the grid span count comes from the adapter.
        val numberColumns = context.resources.getInteger(R.integer.specialNewsCount)
        // The color must have no leading hash. The same colour fills the recycler and is passed to
        // the adapter.
        val backgroundColor = Color.parseColor("#${specialNews.color}")

        val itemsAdapter =
            SpecialNewsAdapter(
                context,
                service,
                eventListener,
                backgroundColor
            )

        val layoutManager = GridLayoutManager(context, itemsAdapter.spanCount()).apply {
            spanSizeLookup = SpecialSpanSizeLookup(itemsAdapter)
        }
        findViewById<RecyclerView>(R.id.itemsRecycler).apply {
            setLayoutManager(layoutManager)
            setAdapter(itemsAdapter)
            setBackgroundColor(backgroundColor)

            val spacing = ObsalixNewsApplication.appSettings.padding()

            // The decoration gets the full padding and half of it. For example, padding 16 gives
            // SpacingItemDecoration(16, 8). A view bound again keeps the one it has.
            if (itemDecorationCount == 0) addItemDecoration(SpacingItemDecoration(spacing, spacing / 2))
        }

        var mappedNews = specialNews.entries
        // With two columns, exactly three entries where only the middle one is live are reordered
        // so the live entry comes last: [A, Live, B] becomes [A, B, Live]. Any other list keeps
        // its order.
        if (numberColumns == 2)
            if (mappedNews.size == 3 && mappedNews[0].contentType != LIVE_NEWS && mappedNews[1].contentType == LIVE_NEWS && mappedNews[2].contentType != LIVE_NEWS)
                mappedNews = listOf(mappedNews[0], mappedNews[2], mappedNews[1])


        itemsAdapter.setItems(mappedNews as List<AListNewsEntry<*>>?)

    }

}
