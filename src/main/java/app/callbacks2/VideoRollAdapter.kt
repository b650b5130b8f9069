/*
 * Shows a list of reel items in a pager, creating reel or ad holders by item type and loading each
 * reel view with a video source built from the reel's attachment id. Every created holder goes
 * into a weak map, so saveState can snapshot reel view states and destroy can release them all.
 * Binding tags each reel view with its position; attaching compares that tag with lastPosition to
 * report the swipe direction, then starts playback. Binding the last item also acts on
 * listEndState, which v keeps up to date for the END load type.
 */
package app.callbacks2

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.StatefulAdapter
import com.google.android.exoplayer2.MediaItem
import com.google.common.util.concurrent.j0
import app.install.NewsService
import app.events.Destroyable2
import app.log.Logger
import app.viewbinding.ReelBinding
import app.viewbinding.TitleTextBinding
import app.reels.ReelItem
import ads.tracking.Analytics
import ads.tracking.AnalyticsEvent
import ads.tracking.StreamEventTracker
import ads.tracking.SwipeDirection
import com.google.android.exoplayer2.util.Util
import pl.obsalix.news.R
import pl.obsalix.news.backend.AppPreferences
import pl.obsalix.news.videoRoll.`VideoRollAdapter$ReelsViewState`
import pl.obsalix.news.videoRoll.`VideoRollAdapter$SavedState`
import pl.obsalix.news.videoRoll.VideoRollFragment
import pl.obsalix.news.view.component.InfoView
import pl.obsalix.news.view.reel.ReelAdView
import pl.obsalix.news.view.reel.ReelView
import reel.ReelViewConfig
import u4.f
import util.BundleUtils
import v1.b
import w7.o0
import java.util.Collections
import java.util.WeakHashMap

/**
 * The diff callback is built with type 0, so every list entry must be a ReelItem or its casts
 * fail.
 */
class VideoRollAdapter(
    val fragment: VideoRollFragment,
    val callbacks: NewsService,
    val videoStreamManager: StreamEventTracker
) : v1.r<ReelItem, BaseReelViewHolder>(ItemDiffCallback(0) as DiffUtil.ItemCallback<ReelItem>), StatefulAdapter, Destroyable2 {

    /**
     * Weak keys let holders the RecyclerView drops be collected; the values are placeholders, so
     * the map serves as a weak set.
     */
    val holders = WeakHashMap<BaseReelViewHolder, Any>()

    /**
     * Position of the reel attached last; -1 equals RecyclerView.NO_POSITION, so the first attach
     * reports no swipe.
     */
    var lastPosition = -1

    /**
     * Restored states still waiting for their reels to be bound; each is used once and the field
     * is cleared when none remain.
     */
    var savedState: `VideoRollAdapter$SavedState`? = null
    /**
     * Last state reported by v for the END type; lateinit, so it must be set before the last item
     * is bound.
     */
    lateinit var listEndState: v1.m_2
    /**
     * While true, attaching a view neither reports a swipe, moves lastPosition nor starts
     * playback.
     */
    var ignoreScroll = false
    var scrollAfterNextProgression = false

    /**
     * Walks the live holders in the weak map's own order: a reel holder stores its reel id and
     * view state, an ad holder an empty entry, and other holder kinds are skipped.
     */
    override fun saveState(): Parcelable {
        val list = ArrayList<`VideoRollAdapter$ReelsViewState`>()

        holders.keys.forEach { holder ->
            if (holder is ReelViewHolder) {
                val reels = holder.binding.adContainer as ReelView
                list.add(`VideoRollAdapter$ReelsViewState`(holder.currentUrl, reels.onSaveInstanceState()))
            } else if (holder is AdViewHolder) {
                list.add(`VideoRollAdapter$ReelsViewState`(null, null))
            }
        }

        return Bundle().apply {
            // The key must match the one restoreState reads.
            putParcelable("videoRollAdapterState", `VideoRollAdapter$SavedState`(list))
        }
    }

    /**
     * Input that is not a Bundle is ignored, leaving any earlier savedState in place.
     */
    override fun restoreState(savedState: Parcelable) {
        if (savedState is Bundle) {
            // A class loader is needed to unparcel the app's own SavedState class.
            if (savedState.classLoader == null) {
                savedState.classLoader = VideoRollAdapter::class.java.classLoader
            }
            this.savedState =
                BundleUtils.getParcelable(savedState, "videoRollAdapterState", `VideoRollAdapter$SavedState`::class.java)
        }
    }

    /**
     * Holders are never removed from the map, so this releases every holder not yet collected.
     */
    override fun destroy() {
        for (holder in holders.keys) {
            holder.release()
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item: ReelItem? = u(position)
        val type = when {
            // A position with no item is reported as a Reel type.
            item != null -> ItemType.fromReelItem(item)
            else -> ItemType.Reel
        }
        // onCreateViewHolder turns this ordinal back into an ItemType, so the enum order is part
        // of the contract.
        return type.ordinal
    }

    override fun onBindViewHolder(holder: BaseReelViewHolder, position: Int) {
        val item: ReelItem? = u(position)
        val type = when {
            item == null -> null
            else -> ItemType.fromReelItem(item)
        }

        when (type) {
            ItemType.Reel -> {
                holder as ReelViewHolder

                val reel = item!!.reel!!

                val view = holder.binding
                val reels = view.adContainer as ReelView

                // onViewAttachedToWindow reads this tag back as an Int and compares it with lastPosition.
                reels.tag = holder.bindingAdapterPosition

                val id = reel.id
                // Holds the reel id rather than a URL; it is the key saveState writes and the
                // lookup below matches.
                holder.currentUrl = id

                val savedState = savedState
                if (savedState != null) {
                    val states = savedState.states

                    // A saved state for this reel is applied once and removed, so later binds of
                    // the same id start fresh.
                    states.find { state -> state.reelId == id }?.let { current ->
                        reels.onRestoreInstanceState(current.viewState)
                        states.remove(current)
                    }

                    // Once every saved state has been used, clearing the field stops further
                    // lookups.
                    if (states.isEmpty()) {
                        this.savedState = null
                    }
                }

                // The position is passed one-based: adapter position 0 becomes 1.
                reels.reel = ReelViewConfig(
                    reel,
                    callbacks,
                    fragment,
                    holder.absoluteAdapterPosition + 1
                )
                (reels.controllerBinding.list as TitleTextBinding).titleText.text = reel.title

                val player = reels.player
                // With attachment id "abc", this gives the resource prefix followed by "abc-V1.mp4".
                val url = "${u4.g_2.f(reels.resources)}${reel.attachmentId}-V1.mp4"
                Logger.log("Load $url")

                // Progressive media source for the reel's video file
                val dataSourceFactory = io.reactivex.internal.operators.single.e_2(reels.context, 23)
                val extractorsFactory = y6.h_2()
                val extractorFactory = qi.d_2(extractorsFactory, 25)
                val lock = Any()
                val loadErrorPolicy = ga.m_2(28)
                val mediaItem = MediaItem.fromUri(Uri.parse(url))
                val drmConfiguration = mediaItem.localConfiguration!!.drmConfiguration
                // A DRM session manager is built only when the media item has a DRM configuration
                // and the SDK is 18 or newer; otherwise w6.k.a is used.
                val drmSessionManager = if (drmConfiguration != null && Util.SDK_INT >= 18) {
                    synchronized(lock) {
                        val manager = if (!drmConfiguration.equals(null)) {
                            ja.a_2.u(drmConfiguration)
                        } else {
                            null
                        }
                        manager!!
                    }
                } else {
                    w6.k.a
                }
                val source = o0(mediaItem, dataSourceFactory, extractorFactory, drmSessionManager, loadErrorPolicy, 1048576)

                // The player is loaded with exactly one source, this reel's video, before audio
                // settings are applied.
                player.x0()
                player.setMediaSources(Collections.singletonList(source), true)
                reels.reelPlayerHelper = videoStreamManager
                player.i0()
                // Audio follows AppPreferences.isReelsMuted: muted gives volume 0 and unmuted
                // gives 1, and the sound icon is then refreshed to match.
                player.m0(reels.audioOptions, !AppPreferences.isReelsMuted)
                player.s0(if (AppPreferences.isReelsMuted) 0.0f else 1.0f)
                reels.updateSoundIcon()

                // Reaching the last loaded reel: retry a failed page and wait for the next one
                if (holder.bindingAdapterPosition == s.a() - 1) {
                    // With 10 items, binding position 9 gets here: a RETRYABLE_ERROR is retried
                    // first, then unless the state is DONE the info view is hidden and the reel
                    // view is passed to b.
                    if (listEndState == v1.m_2.RETRYABLE_ERROR) {
                        t()!!.retry()
                    }
                    if (listEndState != v1.m_2.DONE) {
                        val list = t()!!
                        (reels.mainBinding.content as InfoView).visibility = View.GONE
                        list.b(reels)
                    }
                }
            }

            ItemType.Ad -> {
                holder as AdViewHolder

                val adView = holder.binding.adContainer as ReelAdView

                // Every ad view receives the same j0.REEL data; nothing from the item is used.
                val data = j0.REEL
                adView.setData(data)
            }

            else -> throw IllegalArgumentException("Unknown item type: $item")
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): BaseReelViewHolder {
        // viewType is an ordinal from getItemViewType; a value outside the enum's range throws.
        val type = ItemType.values()[viewType]

        val holder: BaseReelViewHolder

        when (type) {
            ItemType.Reel -> {
                val view = LayoutInflater.from(group.context)
                    .inflate(R.layout.item_reel_view, group, false)
                    ?: throw NullPointerException("rootView")
                holder = ReelViewHolder(this, ReelBinding(view as ReelView, 1))
            }

            ItemType.Ad -> {
                val view = LayoutInflater.from(group.context)
                    .inflate(R.layout.item_reel_ad_view, group, false)
                    ?: throw NullPointerException("rootView")
                holder = AdViewHolder(ReelBinding(view as ReelAdView, 0))
            }
        }

        // Registration lets saveState() and destroy() reach every created holder.
        holders[holder] = Any()

        return holder
    }

    override fun onViewAttachedToWindow(holder: BaseReelViewHolder) {
        if (ignoreScroll) return

        if (holder !is ReelViewHolder) return

        val view = holder.binding
        val reels = view.adContainer as ReelView
        // Reads the position stored on the view when it was bound.
        val position = reels.tag as Int
        val lastPosition = lastPosition

        // With lastPosition 3, a view tagged 4 reports NEXT and one tagged 2 reports PREV; the
        // same position reports nothing, though playback still starts.
        if (lastPosition != RecyclerView.NO_POSITION) {
            if (position > lastPosition) {
                videoStreamManager.onSwipe(SwipeDirection.NEXT)
                Analytics.trackEvent(
                    AnalyticsEvent.REELS_SWIPE,
                    "nastepna"
                )
            } else if (position < lastPosition) {
                videoStreamManager.onSwipe(SwipeDirection.PREV)
                Analytics.trackEvent(
                    AnalyticsEvent.REELS_SWIPE,
                    "poprzednia"
                )
            }
        }

        // Updated on the first attach as well, so the next attach has a position to compare
        // against.
        this.lastPosition = position

        reels.startPlayback()
    }

    override fun onViewDetachedFromWindow(holder: BaseReelViewHolder) {
        // Only reel views detach their player; ad holders are left as they are.
        if (holder !is ReelViewHolder) return

        (holder.binding.adContainer as ReelView).detachPlayer()
    }

    /**
     * Only END changes are kept; other load types are ignored, and the value is read when the last
     * reel is bound.
     */
    override fun v(type: v1.o_2, state: v1.m_2, error: Throwable?) {
        when (type) {
            v1.o_2.END -> listEndState = state
            else -> Unit
        }
    }
}
