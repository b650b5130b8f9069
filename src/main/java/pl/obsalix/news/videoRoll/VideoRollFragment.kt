/*
 * Shows reels in a pager fed by the service's in-memory reels. onCreateView builds the stream
 * tracker, restoring its player from saved state if present. onReady then creates the adapter,
 * loads the reels and registers the page callback, and onDestroyView releases them in reverse.
 * Swipe or tab refresh first reruns the reels refresh action on an io thread, then reloads. Both
 * loads deliver to the same callbacks on the main thread. Events from elsewhere advance the pager
 * or show a load-failure snackbar.
 */
package pl.obsalix.news.videoRoll

import news.service.CallbackAdapter as ConsumerAdapter
import app.callbacks.DispatchingSupplier as FragmentAction
import app.feed.RefreshAction as ReelsRefreshAction
import app.callbacks2.ReelPageChangeCallback
import app.callbacks2.ReelsCallback
import app.callbacks2.ActionDispatcher as ReelsLoadedCallback
import app.callbacks2.ReelNoNetworkEvent as ReelsLoadingFailed
import app.callbacks2.ReelVideoEndEvent as ScrollToNextReel
import app.callbacks2.StatePropertyCallback
import app.callbacks2.VideoRollAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.news.handlers.NewsListItemKind as ButtonActionAdapter
import app.news.handlers.NewsListItemKind as ClickActionAdapter
import com.gemius.sdk.stream.Player
import com.google.android.material.snackbar.Snackbar
import com.google.common.util.concurrent.fillStatusBar
import extensions.mainActivity as hostActivity
import util.BundleUtils
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.e_2 as SingleEventFactory
import io.reactivex.schedulers.Schedulers
import kotlin.Pair
import databinding.FragmentVideoRollBinding
import app.navigation2.EventWrapper
import app.navigation2.NewsEventListener
import pl.obsalix.news.BaseTabFragment
import pl.obsalix.news.R
import ads.tracking.StreamEventTracker
import app.support2.StateProperty
import app.functions.Callback2

class VideoRollFragment:
    BaseTabFragment<FragmentVideoRollBinding>(R.layout.fragment_video_roll),
    NewsEventListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in onReady and destroyed and nulled in onDestroyView, so it is null outside that
     * span; callers use safe calls.
     */
    var adapter: VideoRollAdapter? = null
    /**
     * Saved and restored under "currentReelsId" through savedStateConfig. The initial load in
     * onReady receives it, while a refresh passes null instead.
     */
    var currentReelsId: String? = null
    private var pageChangeCallback: ReelPageChangeCallback? = null
    /**
     * Assigned in onCreateView before super inflates the view. onSaveInstanceState checks
     * isInitialized because saving can happen when no view was ever created.
     */
    private lateinit var videoStreamManager: StreamEventTracker
    /**
     * Holds the failure snackbar currently shown, so it can be dismissed before a new one appears
     * or when the view is destroyed.
     */
    private var retryDisposable: Snackbar? = null

    val reelsListener: Callback2 = ReelsCallback(this, 1)

    override fun createBindingInflater(): Callback2 = Callback2 { app.callbacks2.VideoRollAction(this, 1)(it) }

    override val savedStateConfig = SingleEventFactory(
        *arrayOf(
            Pair(
                "currentReelsId",
                StateProperty(VideoRollFragment::currentReelsId, String::class, StatePropertyCallback(0))
            )
        )
    )

    //BaseTabFragment start

    override fun refreshContent() {
        // Both the service and its reels must exist; otherwise nothing happens and the spinner is
        // not turned on.
        if (_service != null) {
            if (service.memoryDb.reels != null) {
                // A programmatic refresh does not show the swipe indicator by itself, so it is set
                // before onRefresh runs.
                binding.swipeRefresh.isRefreshing = true
                onRefresh()
            }
        }
    }

    override val hasMultipleTabs: Boolean = true

    //BaseTabFragment end

    override fun onRefresh() {
        val memoryDb = service.memoryDb
        val reels = memoryDb.reels ?: return
        // The refresh action runs on an io thread, then reels.toSingle() follows it. The result or
        // error is delivered on the main thread.
        val reelsSingle = Completable.fromAction(ReelsRefreshAction(reels, 1))
            .subscribeOn(Schedulers.io())
            .andThen(reels.toSingle())
            .observeOn(AndroidSchedulers.mainThread())
        // success and error callbacks wrapped as Rx consumers
        val observer = ConsumerSingleObserver(
            ConsumerAdapter(ReelsLoadedCallback(0, this, null), 28),
            ConsumerAdapter(ReelsCallback(this, 0), 29)
        )
        reelsSingle.subscribe(observer)
        // Kept in disposables alongside the fragment's other subscriptions.
        disposables.add(observer)
    }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
       // Restores the Player that onSaveInstanceState stored under "GEMIUS_PLAYER"; a fresh start
       // gets a tracker without a player.
       videoStreamManager = if (savedInstanceState != null) {
            val player = BundleUtils.getSerializable(savedInstanceState, "GEMIUS_PLAYER", Player::class.java)
            StreamEventTracker(requireContext(), player)
        } else {
            StreamEventTracker(requireContext(), null)
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        retryDisposable?.dismiss()
        retryDisposable = null

        // The callback is unregistered while the binding is still valid, before
        // super.onDestroyView.
        pageChangeCallback?.let {
            binding.pager.unregisterOnPageChangeCallback(it)
        }
        pageChangeCallback = null

        videoStreamManager.destroy()
        adapter?.destroy()
        adapter = null

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        adapter?.let {
            // Pauses the key of every holder the adapter currently tracks.
            for (entry in it.holders) entry.key.pause()
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        // The player is stored under the same key that onCreateView reads back.
        if (::videoStreamManager.isInitialized) {
            bundle.putSerializable("GEMIUS_PLAYER", videoStreamManager.eventHelper.gtPlayer)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hostActivity().supportActionBar?.hide()

        binding.root.fillStatusBar(hasFocus = false)

        binding.swipeRefresh.setColorSchemeColors(resources.getColor(R.color.colorPrimary, null))
        binding.swipeRefresh.setOnRefreshListener(this)

        binding.errorView.setIcon(R.drawable.ic_info_loading_error_icon)
        // The same action serves both the error icon tap and the error button.
        val retryAction = FragmentAction(this, 1)
        binding.errorView.getDefaultIcon().setOnClickListener(ClickActionAdapter(2, retryAction))
        binding.errorView.setButtonAction(R.string.info_loading_error_ok, retryAction)
    }

    override fun onReady() {
        adapter = VideoRollAdapter(this, service, videoStreamManager)
        binding.pager.adapter = adapter

        val memoryDb = service.memoryDb
        // Throws IllegalArgumentException with this message if reels are absent when the fragment
        // becomes ready.
        val reels = requireNotNull(memoryDb.reels) { "Reels shouldn't be null in VideoRollFragment" }
        val reelsSingle = reels.toSingle()
        // success and error callbacks wrapped as Rx consumers
        val observer = ConsumerSingleObserver(
            ConsumerAdapter(ReelsLoadedCallback(0, this, currentReelsId), 28),
            ConsumerAdapter(ReelsCallback(this, 0), 29)
        )
        reelsSingle.subscribe(observer)
        disposables.add(observer)

        pageChangeCallback = ReelPageChangeCallback(this, 0)
        // Registered only after the adapter is attached; the same instance is unregistered in
        // onDestroyView.
        binding.pager.registerOnPageChangeCallback(pageChangeCallback!!)
    }

    override fun onEvent(eventWrapper: EventWrapper) {
        when (eventWrapper) {
            is ScrollToNextReel -> {
                // The flag is set before the page changes. ViewPager2 clamps the target to the
                // last item, so on item 4 of 5 the request for 5 leaves the pager in place.
                adapter?.scrollAfterNextProgression = true
                binding.pager.setCurrentItem(binding.pager.currentItem + 1, true)
            }
            is ReelsLoadingFailed -> {
                val msg = eventWrapper.msg
                // Dismissing the previous snackbar first means repeated failures replace each
                // other instead of queuing.
                retryDisposable?.dismiss()
                retryDisposable = Snackbar.make(binding.snackbarView, msg, Snackbar.LENGTH_SHORT).apply { show() }
            }
        }
    }
}
