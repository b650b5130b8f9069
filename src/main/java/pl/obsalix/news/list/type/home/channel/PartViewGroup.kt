/*
 * Shows one news channel as a labelled row: a title label above a grid RecyclerView whose adapter
 * and spacing depend on the channel's view type and on whether it is the lead row. The host calls
 * bind, which stores the channel and its collaborators, hides the grid and starts loading through
 * setAdapterWithData. When items arrive, the callback styles the label, rebuilds decorations,
 * adapter and GridLayoutManager, then reveals the grid. onMeasure keeps each channel's tallest
 * measured height in an activity-scoped ChannelSizeModel, so a rebound row is never reported
 * shorter than before.
 */
package pl.obsalix.news.list.type.home.channel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.item_list_view_with_label.view.*
import pl.obsalix.news.ObsalixNewsApplication
import pl.obsalix.news.R
import app.install.NewsService
import pl.obsalix.news.backend.api.pojo.channel.CategoryViewType
import pl.obsalix.news.backend.api.util.getActivity
import pl.obsalix.news.backend.api.util.isNetworkError
import pl.obsalix.news.backend.api.util.setMargins
import pl.obsalix.news.backend.model.Channel
import pl.obsalix.news.list.decoration.SpacingItemDecoration
import pl.obsalix.news.list.model.ChannelSizeModel
import pl.obsalix.news.list.model.adapter.BaseChannelAdapter
import pl.obsalix.news.list.type.home.channel.big.ChannelBigAdapter
import pl.obsalix.news.list.type.home.channel.compact.ChannelCompactAdapter
import pl.obsalix.news.list.type.home.channel.standard.ChannelStandardAdapter
import pl.obsalix.news.list.type.home.channel.wide.ChannelWideAdapter
import app.navigation2.NewsEventListener
import timber.log.Timber

class PartViewGroup(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    /**
     * The lateinit fields are set only in bind, but onAttachedToWindow and onMeasure read channel,
     * so either running before bind throws UninitializedPropertyAccessException.
     */
    private lateinit var eventListener: NewsEventListener
    private var labelFirst = false
    private lateinit var service: NewsService
    private lateinit var channel: Channel
    private lateinit var enabledChannels: List<Channel>
    private val disposables = CompositeDisposable()
    private val channelSizeModel: ChannelSizeModel

    init {
        LayoutInflater.from(context).inflate(R.layout.item_list_view_with_label, this, true)

        val activity = getActivity(context)
        // An activity-scoped ViewModelProvider returns one ChannelSizeModel shared by every
        // PartViewGroup in that activity; the cast throws if getActivity does not yield a
        // FragmentActivity.
        channelSizeModel = ViewModelProvider(activity as FragmentActivity).get(ChannelSizeModel::class.java)
    }

    fun bind(eventListener: NewsEventListener, channel: Channel, labelFirst: Boolean, service: NewsService, enabledChannels: List<Channel>) {
        this.eventListener = eventListener
        this.channel = channel
        this.labelFirst = labelFirst
        this.service = service
        this.enabledChannels = enabledChannels

        // The grid stays INVISIBLE until the item callback finishes, and onAttachedToWindow relies
        // on this to tell that the data has not been shown yet.
        itemsRecycler.visibility = View.INVISIBLE
        Timber.a("bind: " + this.channel.title)

        label.text = this.channel.title
        label.setOnClickListener(PartViewGroupClickListener(this))

        disposables.d()
        setAdapterWithData()
    }

    private fun setAdapterWithData() {
        Timber.a("setAdapterWithData: " + channel.title)
        // True only for the first enabled channel when labelFirst is set; an empty enabledChannels
        // list throws here.
        val withLeads = (channel.id == enabledChannels[0].id && labelFirst)
        val disposable = channel.getItems(true, withLeads)
                .i(Consumer { items ->

                    // marginesy i wypelnienia pierwszego boxa
                    val expanded = channel.isExpanded
                    val spacingUnit = ObsalixNewsApplication.spacingUnit()

                    if (withLeads) {
                        if (expanded) {
                            // Example: with a spacing unit of 20, (20 * 0.8).toInt() gives 16 for
                            // the top and bottom margins; a collapsed lead row gets only the top
                            // margin.
                            setMargins(label, top = (spacingUnit * 0.8).toInt(), bottom = (spacingUnit * 0.8).toInt())
                        } else {
                            setMargins(label, top = (spacingUnit * 0.8).toInt())
                        }
                        label.setPadding(label.paddingLeft,
                                0, label.paddingRight, 0)
                    } else {
                        // With a unit of 20, a non-lead row gets 16 top and 20 bottom padding,
                        // while the lead row above has its vertical padding cleared.
                        label.setPadding(label.paddingLeft,
                                (spacingUnit * 0.8).toInt(), label.paddingRight, spacingUnit)
                    }

                    // spacing
                    while (itemsRecycler.itemDecorationCount > 0) itemsRecycler.removeItemDecorationAt(0)
                    // Old decorations were removed just above, so repeated loads do not stack
                    // spacing. The adapter is chosen as follows: a lead row with any view type but
                    // the first declared one gets wide, a lead row with the first gets compact,
                    // LIST_BIG gets big, and everything else gets standard. Wide and standard rows
                    // pass half the unit as the second spacing argument.
                    val adapter: BaseChannelAdapter
                    if (withLeads) {
                        if (channel.viewType.ordinal != 0) {
                            itemsRecycler
                                    .addItemDecoration(SpacingItemDecoration(spacingUnit, spacingUnit / 2))

                            adapter = ChannelWideAdapter(context, service, eventListener)
                        } else {
                            itemsRecycler
                                    .addItemDecoration(SpacingItemDecoration(spacingUnit, spacingUnit))

                            adapter = ChannelCompactAdapter(context, service, eventListener)
                        }
                    } else {
                        if (channel.viewType == CategoryViewType.LIST_BIG) {
                            itemsRecycler
                                    .addItemDecoration(SpacingItemDecoration(spacingUnit, spacingUnit))
                            adapter = ChannelBigAdapter(context, service, eventListener)
                        } else {
                            itemsRecycler
                                    .addItemDecoration(SpacingItemDecoration(spacingUnit, spacingUnit / 2))
                            adapter = ChannelStandardAdapter(context, service, eventListener)
                        }
                    }

                    // The span count comes from the chosen adapter, so the layout manager is
                    // rebuilt on every load to match it.
                    val manager = GridLayoutManager(context, adapter.spanCount())
                    manager.spanSizeLookup = ChannelSpanSizeLookup(adapter, channel)
                    itemsRecycler.layoutManager = manager

                    // Items are bound before the adapter is attached, and both views become
                    // visible only afterwards.
                    adapter.bind(channel, items)
                    itemsRecycler.adapter = adapter

                    label.visibility = View.VISIBLE
                    Timber.a("visible: " + channel.title)
                    itemsRecycler.visibility = View.VISIBLE
                }, Consumer { e ->
                    if (isNetworkError(e)) {
                        // Network errors are logged with their message only, other failures with
                        // the throwable; neither path changes visibility, so the grid stays
                        // INVISIBLE.
                        Timber.c("%s: Network error:%s", "", e.message)
                    } else {
                        Timber.e(e, "")
                    }
                })
        Timber.a("add to disposable: " + channel.title)
        disposables.b(disposable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Timber.a("onAttachedToWindow: " + channel.title)
        // A reload happens only when disposables.f() returns 0 and the grid is still INVISIBLE,
        // that is, when a row is reattached before its items were ever shown.
        if (disposables.f() == 0) {
            if (itemsRecycler.visibility == View.INVISIBLE) {
                Timber.a("onAttachedToWindow -- setAdapter")
                setAdapterWithData()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Timber.a("onDetachedFromWindow: " + channel.title)
        disposables.d()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The cached map is keyed by channel id; value!! throws if the LiveData holds no value
        // yet.
        val cache = channelSizeModel.getChannelSize().value!!
        var savedHeight = cache[channel.id] ?: -1

        Timber.a("measuredHeight: " + measuredHeight + ", savedHeight: " + savedHeight)

        // Only positive heights above the cached one are stored, so the cache keeps each channel's
        // maximum.
        if (measuredHeight > 0 && measuredHeight > savedHeight) {
            Timber.a("save value (" + channel.title + "): " + measuredHeight)
            cache[channel.id] = measuredHeight
        }
        savedHeight = cache[channel.id] ?: -1
        // Example: a rebound row that measures 0 while its grid is invisible, with 480 cached, is
        // reported as 480 tall; a row that measures 520 saves 520 and keeps its own height.
        if (savedHeight > measuredHeight) {
            Timber.a("restore value (" + channel.title + "): " + savedHeight)
            setMeasuredDimension(measuredWidth, savedHeight)
        }
    }
}
