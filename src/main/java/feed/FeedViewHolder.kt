/*
 * Binds one home-feed section into a list holder whose layout depends on viewType. At construction
 * the view is cast to the class that viewType expects and wrapped in a binding. bind takes the
 * matching viewType branch, casts the binding back, and pushes the section's links, the holder's
 * content and the AreaAdapter's listener into that view. Type 0 builds a new grid adapter from the
 * section's template, type 1 wires a slider pager, types 6 and 7 build nested lists, and the final
 * branch loads a web widget. The slider listener fields outlive a single bind, so a recycled
 * holder can remove the old listeners first.
 */
package feed

import app.feed2.ItemViewHolder
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.l0_2
import pl.obsalix.news.list.NewsEntryContext
import pl.obsalix.news.list.OnOverScrollChangedCallback
import pl.obsalix.news.list.SingleNewsViewClickEvent
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.ads.yk
import app.home.list.AreaAdapter
import layout.SectionType
import layout.ApTemplate as TemplateAp
import layout.DkTemplate as TemplateDk
import layout.TemplateDkk
import layout.TemplateDkl
import layout.DklpTemplate as TemplateDklp
import layout.DkpTemplate as TemplateDkp
import layout.TemplateP
import app.install.NewsService
import newslist.NewsListAdapter
import app.news.handlers.ItemSpanLookup
import app.grid.GridItemDecoration
import app.navigation2.NewsEventListener
import app.livestatus.SliderPageChangeListener
import app.livestatus.PagerActionHandler
import app.navigation.OverScrollListener
import app.viewbinding.PartViewBinding
import app.viewbinding.RecyclerListBinding
import section.SectionKey
import pl.obsalix.news.R
import pl.obsalix.news.list.HorizontalObservableWebView
import pl.obsalix.news.list.type.home.area.partViewGroup.staticButtonsFrame.StaticFrameButtonsView
import pl.obsalix.news.list.type.home.area.partViewGroup.staticbuttons.StaticButtonsView
import pl.obsalix.news.list.type.home.area.partViewGroup.staticlinks.StaticLinksView
import pl.obsalix.news.list.type.home.area.partViewGroup.templates.l.LViewGroup
import pl.obsalix.news.list.type.home.area.partViewGroup.templates.s.SliderViewGroup
import pl.obsalix.news.list.type.home.area.partViewGroup.widgetlinks.WidgetLinksView
import pl.obsalix.news.list.type.home.area.partViewGroup.widgetwebview.WidgetWebView
import pl.obsalix.news.view.component.categoryheader.ObsalixSpecialCategoryLogoView

class FeedViewHolder(
    val adapter: AreaAdapter,
    view: View,
    val viewType: Int
): ItemViewHolder(adapter.area, view) {

    /**
     * Each viewType expects one exact view class, and the cast throws ClassCastException if the
     * inflated view differs. Types 1 to 8 wrap the view in a PartViewBinding; every other value,
     * including 0, expects a RecyclerView and gets a RecyclerListBinding.
     */
    val binding = when (viewType) {
        1 -> (view as SliderViewGroup).let { PartViewBinding(it, it, 12) }
        2 -> (view as ObsalixSpecialCategoryLogoView).let { PartViewBinding(it, it, 7) }
        3 -> (view as StaticFrameButtonsView).let { PartViewBinding(it, it, 9) }
        4 -> (view as StaticButtonsView).let { PartViewBinding(it, it, 8) }
        5 -> (view as StaticLinksView).let { PartViewBinding(it, it, 10) }
        6 -> (view as LViewGroup).let { PartViewBinding(it, it, 4) }
        7 -> (view as WidgetLinksView).let { PartViewBinding(it, it, 6) }
        8 -> (view as WidgetWebView).let { PartViewBinding(it, it, 11) }
        else -> (view as RecyclerView).let { RecyclerListBinding(it, it, 0) }
    }

    /**
     * These three listeners are kept only for the slider branch, so the next bind of this recycled
     * holder can remove them before attaching new ones.
     */
    private var slidePageListener: SliderPageChangeListener? = null
    private var slideTabListener: PagerActionHandler? = null
    private var slideLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Each branch casts binding back to the type chosen at construction for the same viewType, so
     * the two when expressions must agree. The final else branch serves viewType 8.
     */
    override fun bind(section: SectionKey, position: Int) {
        when(viewType) {
            0 -> {
                (binding as RecyclerListBinding).apply {
                    // Throws ClassCastException if the area adapter's listener is not a
                    // NewsEventListener. The same cast is repeated in every branch.
                    val listener = adapter.listener as NewsEventListener
                    val context = adapter.context

                    val space = context.resources.getDimensionPixelSize(R.dimen.horizontalAppMargins)
                    // The holder is reused across binds, so the spacing decoration is added only
                    // once; adding it on every bind would stack the gaps.
                    if (recyclerView.itemDecorationCount == 0) {
                        recyclerView.addItemDecoration(GridItemDecoration(space, null, null))
                    }

                    val template = content.layout.template

                    // A new NewsListAdapter replaces the old one on every bind. In the template
                    // branches, leadingCount is set before init() is called, so init runs with
                    // that value. TemplateDkl and unknown templates skip both steps and keep the
                    // adapter's own defaults.
                    val newsAdapter = when (template) {
                        is TemplateDklp -> NewsListAdapter(context, listener, 1).apply {
                            leadingCount = 1
                            init()
                        }
                        is TemplateDkp -> NewsListAdapter(context, listener, 2).apply {
                            leadingCount = 1
                            init()
                        }

                        is TemplateDkl -> NewsListAdapter(context, listener)

                        is TemplateDk -> NewsListAdapter(context, listener, 5).apply {
                            leadingCount = 1
                            init()
                        }
                        is TemplateP -> NewsListAdapter(context, listener, 3).apply {
                            leadingCount = 2
                            init()
                        }
                        is TemplateDkk -> NewsListAdapter(context, listener, 6).apply {
                            leadingCount = 2
                            init()
                        }
                        is TemplateAp -> NewsListAdapter(context, listener, 4).apply {
                            leadingCount = 1
                            init()
                        }
                        else -> NewsListAdapter(context, listener)
                    }

                    // The grid's span count is whatever the adapter reports after the template
                    // setup above, so it has to run after the when block.
                    val gridLayoutManager = GridLayoutManager(context, newsAdapter.getLeadingCount())
                    gridLayoutManager.spanSizeLookup = ItemSpanLookup(newsAdapter, 3)
                    recyclerView.layoutManager = gridLayoutManager

                    // These links become the adapter's items, and the weather branch below reads
                    // listData[0], so a weather section needs at least one link.
                    val listData = section.section.links
                    // The holder adapter's items must be a NewsService, or the cast throws.
                    val weather = adapter.items as NewsService

                    val area = content

                    // weather sections repeat the first entry as the second item
                    if(area.injectItem == SectionType.WEATHER) {
                        // For example, links [A, B, C] become [A, A, B, C]. The copy leaves the
                        // section's own list unchanged.
                        val source = listData.toMutableList()
                        source.add(1, listData[0])
                        newsAdapter.newsItems = source
                    } else {
                        newsAdapter.newsItems = listData
                    }
                    newsAdapter.section = content
                    newsAdapter.weatherData = weather
                    // The big and medium item counts come straight from the template's span and
                    // index fields.
                    newsAdapter.bigItemCount = area.layout.template.span
                    newsAdapter.mediumItemCount = area.layout.template.index

                    // The adapter is attached last, after its items, section, weather data and
                    // counts are set, so the first layout pass uses the new values.
                    recyclerView.adapter = newsAdapter

                }
            }


            1 -> {
                (binding as PartViewBinding).content.let { view ->
                    (view as SliderViewGroup).apply {
                        eventListener = adapter.listener as NewsEventListener
                        this.section = section
                        area = content
                        // The pager is hidden before refreshPager rebuilds it with the new section
                        // and area.
                        pager.visibility = View.INVISIBLE
                        refreshPager()
                        // Removing the previous bind's listeners first keeps one page, tab and
                        // layout listener on each pager. Without this step, every rebind of the
                        // recycled holder would add another set.
                        this@FeedViewHolder.slidePageListener?.let { pager.removeOnPageChangeListener(it) }
                        this@FeedViewHolder.slideTabListener?.let { tabLayout.removeOnTabSelectedListener(it) }
                        this@FeedViewHolder.slideLayoutListener?.let { pager.viewTreeObserver.removeOnGlobalLayoutListener(it) }
                        // The new listeners are stored in the holder fields so the next bind can
                        // detach them.
                        this@FeedViewHolder.slidePageListener = SliderPageChangeListener(
                                this
                            ).also { pager.addOnPageChangeListener(it) }
                        this@FeedViewHolder.slideTabListener = PagerActionHandler(this, 0).also { tabLayout.addOnTabSelectedListener(it) }
                        this@FeedViewHolder.slideLayoutListener = l0_2(this, 2).also { pager.viewTreeObserver.addOnGlobalLayoutListener(it) }
                    }
                }
            }
            2 -> {
                // The end margin comes from content and the adapter's context, and it is passed
                // with the first link. An empty link list throws here.
                val logoMarginEnd = content.getPaddingEnd(adapter.context)
                (binding as PartViewBinding).content.let { view ->
                    (view as  ObsalixSpecialCategoryLogoView).apply {
                        bind(adapter.listener as NewsEventListener, section.section.links[0], logoMarginEnd)
                    }
                }
            }
            3 -> {
                (binding as PartViewBinding).content.let { view ->
                    (view as StaticFrameButtonsView).apply {
                        // The listener, area and items are assigned before updateItems(false), so
                        // the refresh uses this section's values.
                        eventListener = adapter.listener as NewsEventListener
                        area = content
                        items = section.section.links
                        updateItems(false)
                    }
                }
            }
            4 -> {
                (binding as PartViewBinding).content.let { view ->
                    (view as StaticButtonsView).apply {
                        // Same order as the framed buttons: set the listener, area and items, then
                        // refresh with updateItems(false).
                        eventListener = adapter.listener as NewsEventListener
                        area = content
                        items = section.section.links
                        updateItems(false)
                    }
                }
            }
            5 -> {
                (binding as PartViewBinding).content.let { view ->
                    (view as StaticLinksView).apply {
                        // The whole section and the holder's content go to the view's own bind.
                        bind(adapter.listener as NewsEventListener, section, content)
                    }
                }
            }
            7 -> {
                (binding as PartViewBinding).content.let { view ->
                    (view as WidgetLinksView).run {
                        // The listener is set on the WidgetLinksView first. The click lambda below
                        // reads it with a safe call when a click happens, so a null listener drops
                        // the click.
                        listener = adapter.listener as NewsEventListener
                        this.binding.first.apply {
                            // Inside this apply, adapter and context belong to the inner list, not
                            // to the holder. Item clicks go to the WidgetLinksView's listener.
                            adapter = AreaAdapter(context, section.section.links, content) { listener?.onEvent(SingleNewsViewClickEvent(NewsEntryContext(it, null, null))) }
                            // With nested scrolling off, the inner list does not take part in
                            // nested scrolling with the outer feed.
                            ViewCompat.setNestedScrollingEnabled(this, false)
                        }
                    }
                }
            }
            6 -> {
                (binding as PartViewBinding).content.let { view ->
                    (view as LViewGroup).run {
                        // eventListener is stored on the LViewGroup, and the inner adapter's click
                        // lambda forwards each clicked item through it, wrapped with two null
                        // context fields.
                        eventListener = adapter.listener as NewsEventListener
                        val listItems = section.section.links
                        this.binding.recyclerView.apply {
                            // more than two items scroll sideways, otherwise they stack
                            layoutManager = LinearLayoutManager(
                                context,
                                if (listItems.size > 2) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL,
                                false)
                            // For example, three links give a horizontal list, while one or two
                            // give a vertical one. A new adapter and layout manager are created on
                            // every bind.
                            adapter = AreaAdapter(
                                context,
                                listItems,
                                content) { eventListener.onEvent(SingleNewsViewClickEvent(NewsEntryContext(it, null, null))) }
                            ViewCompat.setNestedScrollingEnabled(this, false)

                        }
                    }
                }
            }
            else -> {
                (binding as PartViewBinding).content.let { view ->
                    (view as WidgetWebView).apply {
                        // The first link supplies the widget. If its widgetData is null, the web
                        // view and image keep their previous size and nothing is loaded.
                        this.listener = adapter.listener as NewsEventListener
                        this.binding.apply {
                            val item = section.section.links[0]
                            item.widgetData?.let { widgetData ->
                                val height = (widgetData.height *
                                        context.resources.displayMetrics.density).toInt()
                                // The same full-width params object sizes both the web view and
                                // the image container, so the two always match in height.
                                val params = FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    height
                                )
                                val webView = layout as HorizontalObservableWebView
                                webView.layoutParams = params
                                (container as ImageView).layoutParams = params
                                webView.settings.apply {
                                    javaScriptEnabled = true
                                    domStorageEnabled = true
                                    useWideViewPort = true
                                }
                                webView.run {
                                    // The WidgetWebView itself is set as the touch listener for
                                    // the web view.
                                    setOnTouchListener(view)
                                    webViewClient = yk(view, 2)
                                    // The widget URL is loaded again on every bind.
                                    loadUrl(widgetData.url)
                                    // A sideways over-scroll hands the touch back to the parent list.
                                    onOverScrollChangedCallback = OnOverScrollChangedCallback { view.requestDisallowInterceptTouchEvent(false) }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
