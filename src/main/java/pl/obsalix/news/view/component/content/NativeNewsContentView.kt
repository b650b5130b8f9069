/*
 * Builds the scrolling content list for a native news article and shows it in a RecyclerView.
 * load2 chooses an item pipeline by content type. Each pipeline mixes the header, the embeds and
 * ad slots into the engine's contentItems. load2 then gives that list to a ContentAdapter and
 * starts summing scroll distance. load2 must run before the other overrides: getShare reads the
 * lateinit engine, and pause, resume and destroy do nothing while the adapter is null. Scroll
 * position is saved and restored through the RecyclerView's own instance state.
 */
package pl.obsalix.news.view.component.content

import android.content.Context
import android.content.res.Configuration
import android.os.Parcelable
import android.speech.tts.TextToSpeech
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.h1_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.common.util.concurrent.j0

import ads.tracking.AnalyticsEvent
import app.events.ContentAdapter
import app.events.ContentItem
import app.embed4.PhotoAlbumEmbedItem
import app.embed4.PhotoEmbedItem
import app.embed4.TextEmbedItem
import feed.NewsLeadItem
import feed.PhotoGalleryItem
import feed.RectangleAdItem
import strings.toSlug as toLinkKey
import newsengine.ArticleView
import app.newscontent.ArticleViewBase
import app.newscontent.EngineData
import app.news.model.NativeNews
import app.scroll.BaseContentView
import app.scroll.NewsContentViewConfig
import app.scroll.PageData
import app.scroll.PageScrollData
import app.support2.Share as ShareData
import app.speech.TextToSpeechData
import app.location.Dimensions

import pl.obsalix.news.R
import pl.obsalix.news.backend.api.pojo.news.NewsContentType
import pl.obsalix.news.databinding.NativeNewsContentViewBinding
import pl.obsalix.news.view.SaveRestoreAbleRecycleView

class NativeNewsContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseContentView(context, attrs, defStyleAttr) {

    /**
     * Assigned in the init block, which inflates the layout and adds it as the only child added
     * here.
     */
    private val binding: NativeNewsContentViewBinding
    /**
     * Set only by load2; reading it earlier, as getShare does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var engine: ArticleViewBase
    /**
     * A non-null adapter marks that load2 has already run, and lifecycle calls are skipped while
     * it is still null.
     */
    private var adapter: ContentAdapter? = null
    /**
     * Running sum of vertical scroll deltas since load2; restoreState does not change it.
     */
    private var scrollOffset = 0
    /**
     * The cast on news assumes a NativeNews, so any other type fails here with ClassCastException.
     */
    override fun load2(config: NewsContentViewConfig) {
        val news = config.news
        this.config = config
        if (adapter != null) {
            throw IllegalAccessError("You can call load() function only once")
        }
        news as NativeNews

        // Only the NEWS branch sets engine.model, built from the title, the link key and the text
        // of every content item.
        val engine: ArticleViewBase = when (news.contentType) {
            NewsContentType.NEWS -> {
                val engine = ArticleView(EngineData(config, AnalyticsEvent.NEWS_SCROLL))
                val data = engine.buildEmbeds(news.embeds)
                data.add(0, engine.buildHeader())
                val items = buildAndInsertAdds(data)
                engine.contentItems = ArticleViewBase.insertFirstSeparator(items)
                engine.model = TextToSpeechData(
                    news.linkDesktop.toLinkKey(),
                    news.title,
                    buildString {
                        // Each item with a non-empty name adds one line, so the text-to-speech
                        // input follows the list order, header first.
                        engine.contentItems.forEach {
                            val text = it.getName()
                            if (text.isNotEmpty()) {
                                append(text)
                                append("\n")
                            }
                        }
                    }.getSentences()
                )
                engine
            }

            // The article bottom ad is swapped for the gallery bottom ad, and each album is
            // expanded into single-photo items.
            NewsContentType.IMG_GALLERY -> {
                val engine = ArticleView(EngineData(config, AnalyticsEvent.GALLERY_SCROLL))
                var photoCount = 0

                val items = engine
                    .buildEmbeds(news.embeds)
                    .apply {
                        add(0, engine.buildHeader())
                    }.flatMap {
                        if (it is RectangleAdItem && it.adPlace == j0.ARTICLE_BOTTOM) {
                            listOf(RectangleAdItem(j0.GALLERY_BOTTOM))
                        } else if (it is PhotoAlbumEmbedItem) {
                            // An album with three photos becomes three items for indexes 0, 1 and
                            // 2, all sharing the same album data.
                            it.data.photos.mapIndexed { index, _ -> PhotoGalleryItem(it.data, index) }
                        } else {
                            listOf(it)
                        }
                    }
                    .flatMap {
                        // An ad follows every second photo, starting with the first one
                        if (it is PhotoGalleryItem && photoCount++ % 2 == 0) {
                            listOf(
                                it,
                                RectangleAdItem(j0.GALLERY_BETWEEN_PHOTOS)
                            )
                        } else {
                            listOf(it)
                        }
                    }

                // Drops an ad placed directly before the gallery bottom ad
                val data = items.filterIndexed { index, curr ->
                    val next = items.getOrNull(index + 1)

                    !(curr is RectangleAdItem && next is RectangleAdItem && next.adPlace == j0.GALLERY_BOTTOM)
                }

                engine.contentItems = ArticleViewBase.insertFirstSeparator(data)
                engine
            }

            NewsContentType.VIDEO_GALLERY -> {
                val engine = ArticleView(EngineData(config, AnalyticsEvent.VIDEO_CLICK))
                val data = engine.buildEmbeds(news.embeds)

                // The header goes after the first embed, so an empty embed list makes add(1, ...)
                // throw IndexOutOfBoundsException.
                data.add(1, engine.buildHeader())

                // An ad slot is placed after each NewsLeadItem.
                val newData = data.flatMap {
                    if (it is NewsLeadItem) {
                        listOf(it, RectangleAdItem(j0.ARTICLE_UNDER_LEAD_OR_FIRST_PHOTO))
                    } else {
                        listOf(it)
                    }
                }

                engine.contentItems = ArticleViewBase.insertFirstSeparator(newData)
                engine
            }

            else -> {
                // Any other content type stops loading before an adapter is created, so the view
                // stays empty.
                throw IllegalArgumentException("Unknown news content type ${news.contentType}")
            }
        }

        this.engine = engine
        // Passes the news and the engine's text-to-speech model on as page data.
        setPagedData(PageData(news, engine.model))
        adapter = ContentAdapter(
            this.engine.contentItems,
            config.lifecycle,
            config.service,
            config.eventListener
        )
        binding.recycleView.adapter = adapter

        // The distance is summed from dy values as the list scrolls, not read back from the layout
        // manager.
        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollOffset += dy
            }
        })
        // Called only after the adapter and scroll listener are in place.
        config.onLoadCompleted()
    }

    // Places the article ad slots after the text at index 3 and after the first photo
    private fun buildAndInsertAdds(data: List<ContentItem>): ArrayList<ContentItem> {
        val items = ArrayList<ContentItem>()
        var textCount = 0
        var photoAdAdded = false
        for (item in data) {
            items.add(item)
            if (item is TextEmbedItem) {
                if (textCount++ == 3) {
                    items.add(RectangleAdItem(j0.ARTICLE_UNDER_THIRD_TEXT))
                }
                continue
            }
            if (item is PhotoEmbedItem && !photoAdAdded) {
                items.add(RectangleAdItem(j0.ARTICLE_UNDER_LEAD_OR_FIRST_PHOTO))
                photoAdAdded = true
            }
        }
        return items
    }

    // Splits the text into sentences that fit the text-to-speech input limit
    private fun String.getSentences(): ArrayList<String> {
        val maxSpeechInputLength = TextToSpeech.getMaxSpeechInputLength()
        val sentences = ArrayList<String>()
        replace("(...)", "").lines().forEach { line ->
            line.split(".").forEach {
                val sentence = it.trim()
                if (!sentence.isBlank()) {
                    if (sentence.length <= maxSpeechInputLength) {
                        sentences.add(sentence)
                    } else {
                        sentences.addAll(sentence.chunked(maxSpeechInputLength))
                    }
                }
            }
        }
        return sentences
    }

    /**
     * Expects the Parcelable returned by saveState, which is the RecyclerView's own state.
     */
    override fun restoreState(state: Parcelable) {
        binding.recycleView.onRestoreInstanceState(state)
    }

    override fun pause() {
        adapter?.pause()
    }

    override fun destroy() {
        adapter?.destroy()
    }

    override fun resume() {
        adapter?.resume()
    }

    override fun saveState(): Parcelable? {
        return binding.recycleView.onSaveInstanceState()
    }

    /**
     * Offset, total scroll range and view height are all in pixels.
     */
    override val pageScrollData: PageScrollData
        get() = PageScrollData(
            scrollOffset.toFloat(),
            binding.recycleView.computeVerticalScrollRange().toFloat(),
            height.toFloat()
        )

    /**
     * Share data holds the title, a null second field and the desktop link, read through the
     * engine, so it needs load2 first.
     */
    override fun getShare(): ShareData {
        val news = engine.engineData.config.news
        return ShareData(
            (news as NativeNews).title,
            null,
            news.linkDesktop,
        )
    }

    /**
     * Only the top padding is recomputed; left, right and bottom keep their current values.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        val recycleView: View = binding.recycleView

        recycleView.setPadding(
            recycleView.paddingLeft,
            Dimensions.toPx(h1_2.d(context)),
            binding.recycleView.paddingRight,
            binding.recycleView.paddingBottom
        )
    }


    /**
     * Inflating with attachToRoot false and then calling addView keeps the inflated root, which
     * the binding is built from.
     */
    init {
        binding = LayoutInflater.from(context).inflate(R.layout.native_news_content_view, this, false).let {
            addView(it)
            NativeNewsContentViewBinding.bind(it)
        }

        // Items are laid out in one vertical list.
        binding.recycleView.layoutManager = LinearLayoutManager(context)
        j0.d(binding.recycleView, applyBottomOffset = true)
    }
}
