/*
 * Hosts the app's bottom-navigation shell: it builds the tab bar and its nav graph from the config
 * that NewsService emits, turns EventBus toolbar and category events into navigation, and opens a
 * notification intent once the app is ready. The config subscription made in onCreate stores
 * appConfig and refreshes the menu; while the activity is stopped it only marks the refresh as
 * pending, and onStart applies it. setupBottomNavigationBar checks whether the home setup flow is
 * still needed, and only when it is not does it set isAppReady and call triggerAppReady, which
 * hands the waiting intent to tryHandleNewIntent. tryHandleNewIntent needs a ready app, a config
 * and an unhandled intent, and retries while the fragment manager holds only one untagged
 * fragment. setFullscreenVideo moves a video view into the full-screen container, hides and later
 * restores the bottom bar, and enables the back callback that leaves full screen.
 */
package pl.obsalix.news

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.iterator
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.common.util.concurrent.j0
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import ads.tracking.Analytics
import ads.tracking.AnalyticsEvent
import ads.tracking.NotificationEventValues
import androidx.core.content.res.ResourcesCompat
import app.install.NewsService
import app.install.InstallState
import app.delegate.MainViewDelegate
import app.extensions.clearFullscreen
import app.extensions.getParcelableCompat
import app.extensions.setFullscreen
import app.floating.VideoFloatingViewController
import app.fragments.currentNavController
import app.log.Logger
import app.navigation.NavigationTab
import app.navigator.navigateSafely
import config.NavigationConfig as PageList
import app.tracking.IwaTracker
import app.support.PushTokens
import app.support.MobileServices as MobileServicesType
import pl.obsalix.news.list.MoreAreasEvent as CategoriesEvent
import app.toolbar.ToolbarEvent
import app.analytics.AnalyticsLogger
import app.inappupdate.InAppUpdateHelper
import app.video.ads.VideoController as VideoComponent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import location.LocationEventType
import location.LocationListener
import location.LocationTracker
import location.WeatherUpdateEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pl.obsalix.news.backend.AppPreferences
import app.viewbinding.ThreeLineBinding as ActivityMainBinding
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import layout.Label
import pl.obsalix.news.floatingvideo.VideoFloatingView
import pl.obsalix.news.view.component.bottomnavigation.ObsalixBottomNavigationView
import java.util.concurrent.TimeUnit

/**
 * Main activity class
 */
class MainActivity : AppCompatActivity(), LocationListener {
    /**
     * The extension properties at the end of this file map the binding's generic fields to the
     * bottom bar, snackbar host, floating video view and full-screen container.
     */
    lateinit var binding: ActivityMainBinding
    private var mainPresenter: MainViewDelegate? = null
    /**
     * Set only by setupBottomNavigationBar, so until then every navigation call below does
     * nothing.
     */
    private var navHostLiveData: LiveData<NavController?>? = null
    val currentNavController get() = navHostLiveData
    var locationData: android.location.Location? = null
    val disposables = CompositeDisposable()
    private val intentDisposables = CompositeDisposable()
    /**
     * True only when setupBottomNavigationBar found the home setup flow finished;
     * tryHandleNewIntent does nothing while it is false.
     */
    var isAppReady = false

    /**
     * Created disabled; setFullscreenVideo turns it on only while a video is full screen, so Back
     * leaves full screen instead of navigating.
     */
    private val backPressedCallback = object :
        OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            videoComponent?.let { setFullscreenVideo(it, false) }
        }
    }

    val destinationListener = DestinationListener(this)

    fun getBottomNavigation(): ObsalixBottomNavigationView {
        return binding.bottomNav
    }

    /**
     * Saved in the instance state, so a recreated activity does not replay the same intent;
     * onNewIntent resets it.
     */
    private var isIntentHandled = false
    var appConfig: NewsService? = null

    /**
     * Set at the end of onStop and cleared in onStart; the config subscription checks it before
     * refreshing the menu.
     */
    private var isStopped = false
    private var isMenuUpdatePending = false
    private var videoComponent: VideoComponent? = null
    var videoFloatingController: VideoFloatingViewController? = null
    /**
     * Bottom bar visibility and offset from before full screen, restored and cleared when full
     * screen ends.
     */
    private var savedBottomNavState: TabBarState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both bars use the light style with scrim colour 0, which is fully transparent, so
        // content draws behind them.
        enableEdgeToEdge(SystemBarStyle.light(0, 0), SystemBarStyle.light(0, 0))
        super.onCreate(savedInstanceState)
        Logger.i("onCreate")
        val newBinding = ActivityMainBinding.inflate(layoutInflater)
        binding = newBinding
        j0.d(binding.root, false)
        j0.e(binding.videoFloatingView, true) { _, insets -> insets }
        // Runs before the observeChanges subscription below and before isHomeSetupNeeded reads
        // NewsService.instance.
        NewsService.initialize()
        setContentView(binding.root)

        // The tracker is keyed by this instance's hashCode, so create, resume and pause are
        // matched per activity instance.
        IwaTracker.appState.onCreate(hashCode())

        mainPresenter = MainViewDelegate(this, binding.snackbarView) { getBottomNavigation() }.apply {
            updateController.initialize()
        }
        // Restored before any intent handling, so a handled intent stays handled across
        // recreation.
        if (savedInstanceState != null) {
            isIntentHandled = savedInstanceState.getBoolean(IS_INTENT_HANDLED)
        }
        videoFloatingController =
            VideoFloatingViewController(this, binding.videoFloatingView)

        // Building the bar only on a fresh start keeps it from being set up twice when state is
        // restored.
        if (savedInstanceState == null) {
            Logger.i("onCreate setupBottomNavigationBar")
            setupBottomNavigationBar()
        }

        // Empty config emissions are skipped. Each present config triggers an animated menu
        // refresh; the current one comes first, once the bar is set up (on recreation that is in
        // onRestoreInstanceState). One that comes while the activity is stopped (under the consent
        // board) updates the menu once it starts again.
        disposables.add(NewsService.observeChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.isPresent }
            .map { it.get() }
            .subscribe({
                appConfig = it
                if (!isStopped) updateBottomMenu(true) else isMenuUpdatePending = true
            }, { Logger.e(it) })
        )

        mainPresenter?.updateController?.setListener(InAppUpdateHelper(this, binding.snackbarView, AnalyticsLogger()))

        // Tied to this lifecycle owner, so the callback is removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Returns false while no nav controller has been emitted yet.
     */
    override fun onSupportNavigateUp(): Boolean =
        navHostLiveData?.value?.navigateUp() ?: false

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.i("MainActivity onConfigurationChanged")
        // Takes the first child of the current nav host fragment as the visible tab fragment.
        val fragment = (supportFragmentManager.primaryNavigationFragment as? NavHostFragment)
            ?.childFragmentManager
            ?.fragments
            ?.first() as BaseTabFragment<*>?
        if (fragment != null && fragment.isBackHandled()) {
            // Remove the child fragment and let it react once the removal is committed
            (supportFragmentManager.primaryNavigationFragment as? NavHostFragment)
                ?.childFragmentManager
                ?.beginTransaction()
                ?.remove(fragment)
                ?.runOnCommit {
                    fragment.handleBackPressed()
                }
                ?.commit()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Logger.i("onRestoreInstanceState setupBottomNavigationBar")
        // Runs after the saved fragment state is back, so the nav hosts are rebuilt on top of it.
        setupBottomNavigationBar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the config subscription and any pending intent retry along with the activity.
        disposables.clear()
        intentDisposables.clear()
    }

    override fun onResume() {
        super.onResume()
        IwaTracker.appState.resume(hashCode())
        mainPresenter?.updateController?.onResume()
    }

    override fun onPause() {
        super.onPause()
        IwaTracker.appState.pause(hashCode())
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.i("onNewIntent")
        isIntentHandled = false
        // Replacing the stored intent lets tryHandleNewIntent read the new extras; if the app is
        // not ready yet, triggerAppReady handles it later.
        setIntent(intent)
        tryHandleNewIntent(0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Logger.i("onSaveInstanceState")
        // Pending retries are dropped before state is saved, so no fragment navigation runs after
        // the state is saved.
        intentDisposables.clear()
        super.onSaveInstanceState(outState)
        outState.putBoolean(IS_INTENT_HANDLED, isIntentHandled)
    }

    override fun onStart() {
        super.onStart()
        isStopped = false
        // Refreshes on start when a config exists and the bar has never received a menu or a
        // refresh was deferred while stopped.
        if (appConfig != null && (binding.bottomNav.menuConfig == null || isMenuUpdatePending)) updateBottomMenu(true)
        isMenuUpdatePending = false
        // The check keeps EventBus from registering this subscriber twice, which it rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        LocationTracker.addListener(this)
    }

    override fun onStop() {
        // Unregistered before super.onStop, so no main-thread event navigates a stopped activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        mainPresenter?.updateController?.onStop()
        LocationTracker.removeListener(this)
        LocationTracker.stopLocationUpdates(this)
        super.onStop()
        // Set after super.onStop, so config emissions arriving from now on only mark the menu
        // refresh as pending.
        isStopped = true
    }

    /**
     * Apply new configuration data
     */
    fun updateBottomMenu(animated: Boolean) {
        // Becomes true only when the page list or the menu differs from what the bar already
        // shows.
        var setupNavGraph = false
        appConfig?.let {
            val bottomNav = binding.bottomNav
            val menu = it.menu
            // For example, a menu with reelsItem but no clockItem yields HOME, REELS, WEEKLY,
            // WEATHER: four tabs.
            val pages = listOfNotNull(
                NavigationTab.HOME,
                if (menu.reelsItem != null) NavigationTab.REELS else null,
                if (menu.clockItem != null) NavigationTab.LATEST else null,
                NavigationTab.WEEKLY,
                NavigationTab.WEATHER
            )
            val pageList = PageList(pages)

            Logger.d("setMenuData: old pages = ${ObsalixBottomNavigationView.navigationConfig.pages}, new pages = $pages")
            // The page list lives on ObsalixBottomNavigationView, not on this view. The nav graph
            // is rebuilt, and the tabs named, only when the tab list or this bar's menu changes.
            if (pages != ObsalixBottomNavigationView.navigationConfig.pages || bottomNav.menuConfig != menu) {
                Logger.d("set menu data new config")
                ObsalixBottomNavigationView.navigationConfig = pageList
                bottomNav.menuConfig = menu
                setupNavGraph = true
            }
        }

        binding.bottomNav.apply {
            // The splash is left for the tabs only once its flow is over: a config or a location
            // that comes during the consent board or the questions only updates the menu.
            if (!isHomeSetupNeeded()) switchToItem(selectedItemId)
            // A changed tab list needs a new nav graph and new tab titles, which
            // setupBottomNavigationBar builds.
            if (setupNavGraph) {
                setupBottomNavigationBar()
            }
            // Posted so it runs after the pending layout; slideUp brings the bar back into view if
            // scrolling had hidden it.
            post {
                val behavior = (binding.bottomNav.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
                (behavior as? HideBottomViewOnScrollBehavior<View>)?.slideUp(this, animated)
            }
        }
    }

    private fun setupBottomNavigationBar() {
        val setupHome = isHomeSetupNeeded()
        // For example, with the push question not yet shown, setupHome is true and isAppReady
        // stays false.
        isAppReady = !setupHome

        // With setupHome true the bar starts on the setup flow instead of the tabs; the LiveData
        // emits the current nav controller.
        val liveData = binding.bottomNav.setupWithNavController(
            supportFragmentManager,
            intent,
            setupHome
        )
        binding.bottomNav.apply {
            itemRippleColor = ResourcesCompat.getColorStateList(
                resources,
                R.color.rippleColorStateList,
                null
            )
            // Hides every menu item whose id is not in the shared page list and takes its title
            // from menuConfig.itemMap, keyed by the tab's menuIcon.
            for (menuItem in menu) {
                val navigationTab = ObsalixBottomNavigationView.navigationConfig.pages.find { it.id == menuItem.itemId }
                menuItem.isVisible = navigationTab != null
                menuConfig?.itemMap?.get(navigationTab?.menuIcon)?.let { tabName ->
                    menuItem.title = (tabName as Label).label
                }
            }
        }
        // Each newly emitted controller gets the same destination listener.
        liveData.observe(this) { navController ->
            navController?.addOnDestinationChangedListener(destinationListener)
        }
        navHostLiveData = liveData
        // Reached only when setup is finished; otherwise triggerAppReady is left for later.
        if (isAppReady) {
            triggerAppReady()
        }
    }

    /**
     * Setup is needed unless the install state is INSTALLED and all three question flags are set.
     */
    private fun isHomeSetupNeeded() =
        !(InstallState.INSTALLED == NewsService.instance.state && AppPreferences.isPersonalizeQuestionShowed && AppPreferences.isPushQuestionShowed && AppPreferences.isLocalizationQuestionShowed)

    fun triggerAppReady() {
        Logger.i("onAppReady")

        when (PushTokens.currentImplementation) {
            // The in-app messaging trigger fires only under the GMS implementation; HMS does
            // nothing here.
            MobileServicesType.GMS -> FirebaseInAppMessaging.getInstance().triggerEvent("onAppReady")
            MobileServicesType.HMS -> {}
        }

        tryHandleNewIntent(0)
    }

    /**
     * tryN counts the retries scheduled so far.
     */
    private fun tryHandleNewIntent(tryN: Int = 0) {
        Logger.i("tryHandleNewIntent isAppReady = $isAppReady, isIntentHandled = $isIntentHandled")
        if (!isAppReady || isIntentHandled || appConfig == null) {
            return
        }

        val fs = supportFragmentManager.fragments
        // While only one untagged fragment exists, it retries every 100 ms; after 30 retries,
        // about three seconds, it goes on anyway.
        if (fs.size == 1 && fs.first().tag == null && tryN < 30) {
            Logger.i("tryHandleNewIntent fragments.size == 1 and tag == null")
            // Added to intentDisposables, so onSaveInstanceState or onDestroy cancels a pending
            // retry.
            AndroidSchedulers.mainThread().scheduleDirect(
                { tryHandleNewIntent(tryN + 1) },
                100,
                TimeUnit.MILLISECONDS
            ).also(intentDisposables::add)
            return
        }

        Logger.i("handleWaitingIntent")
        // Push click analytics are sent only when the notification put its event values in the
        // extras.
        val pleExtras = intent.extras?.getParcelableCompat(
            "NOTIFICATION_EXTRAS_EVENT_VALUES",
            NotificationEventValues::class.java
        )
        pleExtras?.let { Analytics.trackNotification(AnalyticsEvent.PUSH_CLICK_EVENT, it) }

        val fcmConsoleLink = intent.getStringExtra("link")
        val newsUrl = intent.getStringExtra("url")
        val openAppNotificationSettings =
            intent.getBooleanExtra("openAppNotificationSettings", false)
        Logger.i("fcmConsoleLink = $fcmConsoleLink, newsUrl = $newsUrl")

        // Checked in order: an intent carrying both url and link opens only the news url.
        when {
            newsUrl != null && !newsUrl.isBlank() -> {
                // Switches to the home tab and hands it the news url to open.
                binding.bottomNav.switchToPage(NavigationTab.HOME, NewsUrlAction(this, newsUrl))
            }
            fcmConsoleLink != null && !fcmConsoleLink.isBlank() -> {
                com.bumptech.glide.c_2.q(this, fcmConsoleLink)
            }
            openAppNotificationSettings -> {
                // Navigates within the nav controller of the currently shown tab.
                supportFragmentManager.currentNavController()
                    ?.navigateSafely(R.id.notificationSettingsNav, null)
            }
            else -> {
            }
        }

        // Set even when no extra matched, so the same intent is never processed twice.
        isIntentHandled = true
    }

    fun setFullscreenVideo(videoComponent: VideoComponent, fullscreen: Boolean) {
        val videoFullScreenContainer = binding.videoFullScreenContainer
        // The callback is enabled exactly while the video is full screen.
        backPressedCallback.isEnabled = fullscreen
        if (fullscreen) {
            // Kept so the back callback can pass the same component back here with fullscreen
            // false.
            this.videoComponent = videoComponent
            val videoView = videoComponent.videoView
            videoFullScreenContainer.addView(videoView)
            videoView.requestFocus()
            videoFullScreenContainer.visibility = View.VISIBLE

            savedBottomNavState = binding.bottomNav.let { bn: ObsalixBottomNavigationView ->
                TabBarState(bn.visibility, bn.translationY)
            }
            // Offsetting by its measured height pushes the bar off screen while it keeps VISIBLE.
            val translatePx = binding.bottomNav.measuredHeight.toFloat()
            binding.bottomNav.apply {
                visibility = View.VISIBLE
                translationY = translatePx
            }

            // Full screen forces landscape, and leaving it forces portrait rather than restoring
            // the previous orientation.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            window.setFullscreen()
        } else {
            Logger.i("Turn off fullscreen, fvc ${this.videoComponent?.hashCode() ?: 0}, vc ${videoComponent.hashCode()}, vfsc ${videoFullScreenContainer.hashCode()}")
            this.videoComponent = null
            videoFullScreenContainer.removeView(videoComponent.videoView)
            videoFullScreenContainer.visibility = View.GONE

            // The bar animates back to its saved offset; without saved state it stays where it is.
            savedBottomNavState?.let {
                binding.bottomNav.apply {
                    visibility = it.visibility
                    animate().translationY(it.translationY).start()
                }
                savedBottomNavState = null
            }

            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            window.clearFullscreen()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(toolbarEvent: ToolbarEvent) {
        // Navigates to the event's destination on the current tab, doing nothing before the bar is
        // set up.
        navHostLiveData?.value?.navigateSafely(
            toolbarEvent.destinationId,
            null
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onEvent(categoriesEvent: CategoriesEvent) {
        // Opens the category order screen with runWithEditMode set.
        navHostLiveData?.value?.navigateSafely(
            R.id.categoriesOrderNav,
            Bundle().apply {
                putBoolean("runWithEditMode", true)
            }
        )
    }

    override fun onLocationStateChanged(event: WeatherUpdateEvent) {
        when (event.state) {
            LocationEventType.LOCATION_UPDATED,
            LocationEventType.LOCATION_UPDATE_FAILED -> {
                // A location is stored and its country looked up (MainActivityHandler).
                MainActivityHandler(this, 1)(event)
                // The trampoline scheduler runs the refresh on the calling thread without
                // animation; the disposable is kept for onDestroy.
                Schedulers.trampoline().scheduleDirect { updateBottomMenu(false) }
                    .also(disposables::add)
            }

            else -> {}
        }
    }

    companion object {
        const val DEFAULT_INT = 0
        /**
         * Bundle key for isIntentHandled.
         */
        private const val IS_INTENT_HANDLED = "isIntentHandled"
    }
}

/**
 * Each accessor casts a generic binding field to the view type this activity uses.
 */
private val ActivityMainBinding.bottomNav get() = imagePlug as ObsalixBottomNavigationView
private val ActivityMainBinding.snackbarView get() = firstLine
private val ActivityMainBinding.videoFloatingView get() = secondLine as VideoFloatingView
private val ActivityMainBinding.videoFullScreenContainer get() = thirdLine as android.widget.FrameLayout
