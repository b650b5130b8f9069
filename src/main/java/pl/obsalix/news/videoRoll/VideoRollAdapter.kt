/*
 * Turns a paged list of reel items into full-page reel video views and ad views, and keeps each
 * created holder in a weak map so it can save per-reel view state and destroy views. saveState
 * wraps per-holder entries in a Bundle. restoreState only parks them in pendingState, and
 * onBindViewHolder applies them by reel id as reels are bound again. onLoadStateChanged records
 * the end-of-list load state, which binding the last item uses to retry or observe loading. q and
 * r activate and deactivate reel views, and q also turns tag changes into next or previous player
 * events and swipe tracking.
 */
package pl.obsalix.news.videoRoll

import ad.ReelAdData
import analytics.ReelAnalytics
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.StatefulAdapter
import com.gemius.sdk.stream.Player
import config.AdConfig
import diff.ReelItemDiffCallback
import java.util.WeakHashMap
import app.events.Destroyable2 as Destroyable
import listener.ReelEventListener
import model.ReelData
import model.ReelListItem
import paging.PagedAdapter
import paging.PagedLoader
import pl.obsalix.news.R
import pl.obsalix.news.view.reel.ReelAdView
import pl.obsalix.news.view.reel.ReelView
import playback.PlaybackController
import tracking.Tracker
import tracking.TrackingAction
import util.BundleUtils
import viewtype.ReelItemType

class VideoRollAdapter(
    private val eventListener: ReelEventListener,
    private val analytics: ReelAnalytics,
    private val playbackController: PlaybackController,
) : PagedAdapter<ReelListItem>(ReelItemDiffCallback), StatefulAdapter, Destroyable {
    /**
     * Restored entries not yet applied; each is removed once a reel with the same id is bound, and
     * the field is nulled when the list empties.
     */
    private var pendingState: SavedState? = null
    /**
     * Only END load-state reports update this; it is read when the last item binds, so an END
     * report must arrive before that bind.
     */
    private lateinit var listEndState: PagedLoader.LoadState
    /**
     * While true, q neither activates reel views nor reports swipes.
     */
    private var suppressPageEvents = false
    /**
     * Tag of the last reel activated in q; -1 means none yet, so the first activation sends no
     * NEXT or PREV event.
     */
    private var lastPosition = -1

    // Weak set of created holders, used for saving state and destroying views
    private val viewHolders = WeakHashMap<BaseReelViewHolder<*>, Any>()

    /**
     * Only holders still held by the weak map contribute. Reel holders save their id with the
     * view's instance state, and ad holders add an entry whose id and state are both null.
     */
    override fun saveState(): Parcelable {
        val viewsStates = mutableListOf<ReelsViewState>()
        viewHolders.keys.forEach { holder ->
            when (holder) {
                is ReelViewHolder -> ReelsViewState(reelsId = holder.reelId, state = holder.reelView.onSaveInstanceState())
                is ReelAdViewHolder -> ReelsViewState(null, null)
                else -> null
            }?.let {
                viewsStates.add(it)
            }
        }
        // The key must match the one read back in restoreState.
        return Bundle().also {
            it.putParcelable("videoRollAdapterState", SavedState(viewsStates))
        }
    }

    override fun restoreState(savedState: Parcelable) {
        if (savedState is Bundle) {
            // Without a class loader the Bundle could fail to unmarshal the adapter's nested
            // SavedState and ReelsViewState classes.
            if (savedState.classLoader == null) {
                savedState.classLoader = VideoRollAdapter::class.java.classLoader
            }
            // Nothing is applied here; entries are consumed later in onBindViewHolder.
            pendingState = BundleUtils.getParcelable(savedState, "videoRollAdapterState", SavedState::class.java)
        }
    }

    override fun destroy() {
        viewHolders.forEach {
            it.key.destroyView()
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as BaseReelViewHolder<*>
        val item = getItem(position)

        // A null item or an unknown type reaches the else branch and throws.
        when (item?.let { ReelItemType.fromItem(it) }) {
            ReelItemType.REEL -> (holder as ReelViewHolder).also {
                val data = item!!.reel!!
                with(it.reelView) {
                    // The tag is read back as an Int in q to tell the swipe direction.
                    tag = it.e()
                }
                it.reelId = data.id

                // Example: pending entries for ids "a" and "b". Binding reel "a" restores its view
                // state and removes that entry, then binding "b" does the same, and the now empty
                // list nulls pendingState.
                pendingState?.let { state ->
                    state.viewsStates.find { viewState -> viewState.reelsId == it.reelId }?.let { currentViewState ->
                        it.reelView.onRestoreInstanceState(currentViewState.state)
                        state.viewsStates.remove(currentViewState)
                    }
                    if (state.viewsStates.isEmpty()) pendingState = null
                }

                it.reelView.bind(ReelView.Params(data, analytics, eventListener, it.f() + 1), playbackController)

                // Only for the last item: RETRYABLE_ERROR triggers a retry and then observing,
                // LOADING is observed only, and DONE does neither.
                if (it.e() == itemCount - 1) {
                    if (listEndState == PagedLoader.LoadState.RETRYABLE_ERROR) {
                        currentList!!.retry()
                    }
                    if (listEndState != PagedLoader.LoadState.DONE) {
                        it.reelView.observeLoadState(currentList!!)
                    }
                }
            }
            ReelItemType.AD -> (holder as ReelAdViewHolder).also {
                // Every ad page gets AdConfig.REEL, whatever the item holds.
                val data = AdConfig.REEL
                with(it.adView) {
                    setData(data)
                }
            }
            else -> throw IllegalArgumentException("Unknown item type: $item")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is an ordinal from getItemViewType, so an index outside ReelItemType.values()
        // throws.
        val holder = when (ReelItemType.values()[viewType]) {
            ReelItemType.REEL -> ReelViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_reel_view, parent, false) as ReelView
            )
            ReelItemType.AD -> ReelAdViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_reel_ad_view, parent, false) as ReelAdView
            )
        }
        // The weak map drops the entry once the holder is garbage collected, so saveState and
        // destroy never keep it alive.
        viewHolders[holder] = Any()
        return holder
    }

    /**
     * Example: with lastPosition 3, a tag of 4 sends NEXT and tracks "nastepna", 2 sends PREV and
     * tracks "poprzednia", and 3 sends nothing. In each case lastPosition then takes the tag and
     * the view is activated.
     */
    override fun q(holder: RecyclerView.ViewHolder) {
        val holder = holder as BaseReelViewHolder<*>
        if (suppressPageEvents.not()) {
            (holder as? ReelViewHolder)?.reelView?.let {
                val position = it.tag as Int
                if (lastPosition != -1) {
                    if (position > lastPosition) {
                        playbackController.sendEvent(Player.EventType.NEXT)
                        Tracker.trackEvent(TrackingAction.REELS_SWIPE, "nastepna")
                    } else if (position < lastPosition) {
                        playbackController.sendEvent(Player.EventType.PREV)
                        Tracker.trackEvent(TrackingAction.REELS_SWIPE, "poprzednia")
                    }
                }
                lastPosition = position
                it.activate()
            }
        }
    }

    /**
     * Only reel views are deactivated; ad holders pass through untouched.
     */
    override fun r(holder: RecyclerView.ViewHolder) {
        val holder = holder as BaseReelViewHolder<*>
        (holder as? ReelViewHolder)?.reelView?.deactivate()
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Items without data fall back to REEL, so a reel holder is created for them.
        return (item?.let { ReelItemType.fromItem(it) } ?: ReelItemType.REEL).ordinal
    }

    override fun onLoadStateChanged(type: PagedLoader.LoadType, state: PagedLoader.LoadState, error: Throwable?) {
        if (type == PagedLoader.LoadType.END) {
            listEndState = state
        }
    }

    /**
     * The parcel holds the entry count, then each entry in list order; the Parcel constructor
     * reads them back in the same order.
     */
    class SavedState(val viewsStates: MutableList<ReelsViewState>) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt().let { size ->
                ArrayList<ReelsViewState>(size).also { list ->
                    for (i in 0 until size) {
                        list.add(ReelsViewState.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(viewsStates.size)
            viewsStates.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SavedState) return false
            return viewsStates == other.viewsStates
        }

        override fun hashCode(): Int = viewsStates.hashCode()

        override fun toString(): String = "SavedState(viewsStates=$viewsStates)"

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    class ReelsViewState(
        val reelsId: String?,
        val state: Parcelable?,
    ) : Parcelable {
        /**
         * Reads the id, then the nested view state with this class's loader, the same order
         * writeToParcel uses.
         */
        constructor(parcel: Parcel) : this(
            reelsId = parcel.readString(),
            state = parcel.readParcelable(ReelsViewState::class.java.classLoader)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(reelsId)
            parcel.writeParcelable(state, flags)
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReelsViewState) return false
            if (reelsId != other.reelsId) return false
            if (state != other.state) return false
            return true
        }

        override fun hashCode(): Int {
            // The nullable hashCode extension gives 0 for a null id or state, so entries without
            // either still hash.
            var result = reelsId.hashCode()
            result = (31 * result) + state.hashCode()
            return result
        }

        override fun toString(): String = "ReelsViewState(reelsId=$reelsId, state=$state)"

        companion object CREATOR : Parcelable.Creator<ReelsViewState> {
            override fun createFromParcel(parcel: Parcel): ReelsViewState {
                return ReelsViewState(parcel)
            }

            override fun newArray(size: Int): Array<ReelsViewState?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * reelId is set on each bind and is the key that saveState writes and onBindViewHolder matches
     * on restore.
     */
    inner class ReelViewHolder(val reelView: ReelView) : BaseReelViewHolder<ReelData>(reelView) {
        var reelId: String? = null

        override fun pausePlayback() {
            reelView.player.pause()
        }

        override fun destroyView() {
            reelView.destroy()
        }
    }

    inner class ReelAdViewHolder(val adView: ReelAdView) : BaseReelViewHolder<ReelAdData>(adView) {
        override fun destroyView() {
            adView.destroy()
        }
    }

    /**
     * pausePlayback does nothing unless a subclass overrides it, as ReelViewHolder does, while
     * destroyView must be given by each holder.
     */
    abstract class BaseReelViewHolder<T : Any>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        open fun pausePlayback() {}

        abstract fun destroyView()
    }
}
