/*
 * Runs a bottom navigation bar that keeps one NavHostFragment per configured page, all in the same
 * container under each page's tag, and keeps a host detached until its tab is shown.
 * setupWithNavController must be called first: it stores the FragmentManager, creates the hosts,
 * maps each graph id to a tag, attaches the selected or splash host, installs the select and
 * reselect listeners, routes deep links and registers a back stack listener. Each later tab change
 * goes through switchToItem, which pops back to a base fragment, attaches the new host and
 * publishes its NavController through navControllerLiveData. Badge counts arrive as EventBus
 * events while the view is attached to a window.
 */
package pl.obsalix.news.view.component.bottomnavigation

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.os.Bundle
import android.util.AttributeSet
import android.util.SparseArray

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.BackStackEntry
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment

import config.NavigationConfig

import events.LatestBadgeEvent
import events.WeeklyBadgeEvent

import java.lang.ref.WeakReference

import com.google.android.material.R.style as j_2
import com.google.android.material.R.styleable as k

import app.navigation.NavigationTab as Page

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.google.android.material.bottomnavigation.BottomNavigationView

import pl.obsalix.news.BaseTabFragment as BottomBarOwnerFragment
import pl.obsalix.news.TabBarState as BottomBarState
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.pojo.menu.AMenu

import androidx.navigation.NavController
import androidx.navigation.NavOptions

import app.location.Dimensions
import navigation.FragmentHost

class ObsalixBottomNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    BottomNavigationView(context, attrs, j_2.Widget_Design_BottomNavigationView) {

    /**
     * Assigned only in setupWithNavController; any method that uses it before that call throws,
     * since the property is lateinit.
     */
    internal lateinit var fragmentManager: FragmentManager
    /**
     * Graph id of the first page in navigationConfig; the back stack listener reselects it when
     * the first tab's back stack entry is gone.
     */
    internal var defaultItemId: Int = 0
        private set
    /**
     * Maps a graph id, which also serves as the menu item id, to the tag of that graph's host.
     */
    private val fragmentTagsById: SparseArray<String> = SparseArray()
    /**
     * Tag of the default page; the back stack entry added when leaving that tab carries this name.
     */
    private lateinit var firstFragmentTag: String
    val navControllerLiveData: MutableLiveData<NavController> = MutableLiveData()
    private var ownerRef: WeakReference<BottomBarOwnerFragment<*>>? = null
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    /**
     * Starts as the splash tag, so the first switchToItem treats the splash host as the base to
     * leave.
     */
    private var currentFragmentTag: String = SPLASH_FRAGMENT_TAG
    /**
     * True while the default page's tab is the one shown; the back stack listener reads it.
     */
    private var onFirstFragment = false
    var menuConfig: AMenu? = null

    var animationEnabled = true

    init {

        val attributes = getContext().obtainStyledAttributes(
            attrs, k.BottomNavigationView,
            0, j_2.Widget_Design_BottomNavigationView
        )
        val typedArray = attributes as TypedArray
        setItemHorizontalTranslationEnabled(
            typedArray.getBoolean(
                k.BottomNavigationView_itemHorizontalTranslationEnabled,
                true
            )
        )
        // The minimum height is only overridden when the attribute is present, so the view keeps
        // its own value otherwise.
        if (typedArray.hasValue(k.BottomNavigationView_android_minHeight)) {
            minimumHeight = typedArray.getDimensionPixelSize(
                k.BottomNavigationView_android_minHeight,
                0
            )
        }
        // The TypedArray must be recycled once all values are read.
        attributes.recycle()

    }

    private fun setupItemReselected(menuItemIdsToFragmentNames: SparseArray<String>) {
        this.setOnNavigationItemReselectedListener { item ->
            if (fragmentManager.isStateSaved) return@setOnNavigationItemReselectedListener
            val newlySelectedItemTag = menuItemIdsToFragmentNames[item.itemId]
            // The tab's stack is cleared by navigating to the graph id with popUpTo on that same
            // graph, inclusive, so only the start destination is left.
            val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
            val navController = selectedFragment.navController
            // Go back to the start destination of the reselected tab
            navController.navigate(
                navController.graph.id,
                null,
                NavOptions.Builder().setPopUpTo(navController.graph.id, true).build()
            )
        }
    }

    fun getOrCreateNavHost(
        graphId: Int,
        tag: String
    ): NavHostFragment {
        // A host with this tag is reused when the manager already has one, for example after state
        // restoration.
        var navHostFragment: NavHostFragment? = fragmentManager.findFragmentByTag(tag) as NavHostFragment?

        if (navHostFragment == null) {
            // A graphId of 0 gives no arguments, so the host is created without a graph.
            val args = if (graphId != 0) {
                Bundle().also { it.putInt("android-support-nav:fragment:graphId", graphId) }
            } else {
                null
            }
            navHostFragment = NavHostFragment()
            args?.let { navHostFragment.setArguments(it) }
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.navHostContainer, navHostFragment, tag)
            // Added detached: its view comes with the attach, and one made here would take the
            // container's NavController from a host still shown.
            transaction.detach(navHostFragment)
            // Committed synchronously so the host can be found by tag and its navController read
            // as soon as this returns.
            transaction.commitNow()
        }
        return navHostFragment
    }

    /**
     * Switch to a new Fragment tab.
     *
     * @param menuItemId the item menu id
     */
    fun switchToItem(menuItemId: Int): Boolean {
        val newlySelectedItemTag = fragmentTagsById[menuItemId]

        // Returning false tells the bar not to move its selection, both when transactions are
        // blocked and when the tab is already shown.
        if (fragmentManager.isStateSaved) {
            return false
        } else if (currentFragmentTag == newlySelectedItemTag) {
            return false
        }

        // The fragment the back stack is popped to
        val baseFragmentTag =
            if (currentFragmentTag == SPLASH_FRAGMENT_TAG) SPLASH_FRAGMENT_TAG else firstFragmentTag

        // The splash host is removed for good, not detached, and no back stack entry brings it
        // back.
        if (baseFragmentTag == SPLASH_FRAGMENT_TAG) {
            val splashFragment =
                this.fragmentManager.findFragmentByTag(baseFragmentTag) as NavHostFragment
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(splashFragment)
            transaction.commit()
        }

        // Example: on HOME (the first page), switching to WEEKLY records an entry named with
        // HOME's tag; switching on to REELS pops that entry, which reattaches HOME, and the
        // transaction below detaches HOME again and re-adds the entry, so Back always lands on
        // HOME.
        fragmentManager.popBackStack(baseFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment

        // When switching back to the first tab, the pop above has already reattached it, so no
        // transaction is needed.
        if (currentFragmentTag == SPLASH_FRAGMENT_TAG || firstFragmentTag != newlySelectedItemTag) {
            val transaction = fragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
            transaction.attach(selectedFragment)
            transaction.setPrimaryNavigationFragment(selectedFragment)
            transaction.detach(fragmentManager.findFragmentByTag(baseFragmentTag)!!)
            // Only a switch away from the first tab is recorded, so leaving the splash cannot be
            // undone with Back.
            if (baseFragmentTag == firstFragmentTag) {
                transaction.addToBackStack(firstFragmentTag)
            }
            transaction.setReorderingAllowed(true)
            transaction.commit()
        }

        this.currentFragmentTag = newlySelectedItemTag!!
        onFirstFragment = newlySelectedItemTag == firstFragmentTag
        // Observers of the LiveData get the NavController of the tab now shown.
        navControllerLiveData.setValue(selectedFragment.navController)
        return true
    }

    /**
     * @param intent the intent checked for deep links
     */
    fun setupWithNavController(
        fragmentManager: FragmentManager,
        intent: Intent,
        navOnCreateSplash: Boolean
    ): MutableLiveData<NavController> {
        this.fragmentManager = fragmentManager
        // A switch committed just before (updateBottomMenu) runs first: each host's view takes the
        // container's NavController in turn, and one destroyed out of that order finds none.
        fragmentManager.executePendingTransactions()

        // First create a NavHostFragment for each NavGraph ID
        navigationConfig.pages.reversed().forEachIndexed { index, page ->
            val navHostFragment = this.getOrCreateNavHost(
                page.navigationResId,
                tag = page.tag
            )
            // The graph id comes from the host's NavController, whose graph was set from the
            // arguments added in getOrCreateNavHost.
            val graphId = navHostFragment.navController.graph.id

            // The graph at the last index is the default item
            if (index == navigationConfig.pages.lastIndex) {
                defaultItemId = graphId
            }

            // Save the navigation graph id to fragment tag mapping
            fragmentTagsById.put(graphId, page.tag)

            // When the splash is shown, or this graph is not the bar's selected item, the host
            // stays detached.
            if (!navOnCreateSplash && this.selectedItemId == graphId) {
                // Update livedata with the selected graph
                navControllerLiveData.setValue(navHostFragment.navController)

                // The pages are walked in reverse: the default (first) page is at the last index.
                val isFirstPage = index == navigationConfig.pages.lastIndex
                val transaction = fragmentManager.beginTransaction()
                transaction.attach(navHostFragment)
                if (isFirstPage) {
                    transaction.setPrimaryNavigationFragment(navHostFragment)
                }
                transaction.commitNow()

                currentFragmentTag = page.tag
            } else {
                // Otherwise, ensure the host is detached
                val transaction = fragmentManager.beginTransaction()
                transaction.detach(navHostFragment)
                transaction.commitNow()
            }
        }

        // The splash host is attached last and becomes the primary navigation fragment, so
        // currentFragmentTag ends as the splash tag.
        if (navOnCreateSplash) {
            val navHostFragment = this.getOrCreateNavHost(
                R.navigation.splash,
                tag = SPLASH_FRAGMENT_TAG
            )
            navControllerLiveData.setValue(navHostFragment.navController)

            val transaction = fragmentManager.beginTransaction()
            transaction.attach(navHostFragment)
            transaction.setPrimaryNavigationFragment(navHostFragment)
            transaction.commitNow()

            currentFragmentTag = SPLASH_FRAGMENT_TAG
        }

        // Read after the loop, since defaultItemId is only set when the last index is reached.
        firstFragmentTag = fragmentTagsById[defaultItemId]
        onFirstFragment = currentFragmentTag == firstFragmentTag

        // Selections from the bar, including those made by setting selectedItemId in code, go
        // through switchToItem.
        this.setOnNavigationItemSelectedListener { item ->
            if (this.fragmentManager.isStateSaved) {
                return@setOnNavigationItemSelectedListener false
            }
            return@setOnNavigationItemSelectedListener switchToItem(item.itemId)
        }
        setupItemReselected(fragmentTagsById)

        // The hosts already exist, so these calls only look them up; each host that handles the
        // intent selects its tab, which runs switchToItem through the listener above, and a later
        // page in the list wins.
        for (graph in navigationConfig.pages) {
            val navHostFragment = this.getOrCreateNavHost(
                graph.navigationResId,
                tag = graph.tag
            )
            // Handle deep link
            if (navHostFragment.navController.handleDeepLink(intent) && this.selectedItemId != navHostFragment.navController.graph.id) {
                this.selectedItemId = navHostFragment.navController.graph.id
            }
        }

        // The previous listener is removed so repeated setup calls don't stack listeners on the
        // same manager.
        backStackListener?.let { fragmentManager.removeOnBackStackChangedListener(it) }
        val listener = FragmentManager.OnBackStackChangedListener {
            // Go back to the default item when the first fragment is no longer on the back stack
            if (!onFirstFragment) {
                // When Back has popped the first tab's entry, the fragments are already restored;
                // selecting defaultItemId runs switchToItem, which then only updates the tag, the
                // flag and the LiveData.
                if (!hasBackstackEntry(this.fragmentManager, firstFragmentTag)) {
                    this.selectedItemId = defaultItemId
                }
            }

            // Reset the graph if there is no current destination
            navControllerLiveData.value?.let {
                // A controller left with no destination is sent back to its graph's start
                // destination.
                if (it.currentDestination == null) {
                    it.navigate(it.graph.id, null, null)
                }
            }
        }
        fragmentManager.addOnBackStackChangedListener(listener)
        backStackListener = listener
        return navControllerLiveData
    }

    /**
     * Scans every entry in order and matches by entry name, which is the name passed to
     * addToBackStack.
     */
    private fun hasBackstackEntry(fragmentManager: FragmentManager, tag: String): Boolean {
        val backstackEntryCount = fragmentManager.backStackEntryCount
        for (index in 0 until backstackEntryCount) {
            val backstackEntry: BackStackEntry = fragmentManager.getBackStackEntryAt(index)
            if (backstackEntry.name == tag) {
                return true
            }
        }
        return false
    }

    fun setOwner(showBottomBarOwner: BottomBarOwnerFragment<*>) {
        // Passing the current owner again does nothing; otherwise the outgoing owner, if still
        // attached to an activity, keeps the bar's visibility and translation in its
        // previousTabBarState before the reference is replaced.
        if (this.ownerRef?.get() != showBottomBarOwner) {
            this.ownerRef?.get()?.apply {
                if (activity != null) {
                    val bottomBar = FragmentHost.of(this).bottomNavigation()
                    previousTabBarState = BottomBarState(bottomBar.visibility, bottomBar.translationY)
                }
            }
            // Held weakly, so this view doesn't keep the owner fragment alive.
            this.ownerRef = WeakReference(showBottomBarOwner)
        }
    }

    /**
     * The current tab is read from the primary navigation fragment, which switchToItem and setup
     * keep up to date.
     */
    fun switchToPage(page: Page, after: () -> Unit) {
        val currNavHostFragment = fragmentManager.primaryNavigationFragment as? NavHostFragment
        xn.b_2.a.f("switchToPage ${page.tag}, currNavHostFragment tag ${currNavHostFragment?.tag}, currSelectedItemId $selectedItemId")
        if (navigationConfig.pages.any { it == page }) {
            if (currNavHostFragment != null) {
                // Already on the page's tab, so the callback runs at once.
                if (currNavHostFragment.tag == page.tag) {
                    after.invoke()
                } else {
                    animationEnabled = false
                    // Setting the selection runs the selected-item listener and thus switchToItem;
                    // page.id is used as the menu item id.
                    selectedItemId = page.id

                    // postpone executing of the "after" callback
                    post {
                        after.invoke()
                    }
                }
            } else {
                // In this branch and the next the callback is never invoked; the exception object
                // is created and passed on, not thrown.
                xn.b_2.a.d(NullableNavFragmentException("Current NavHostFragment is null"))
            }
        } else {
            xn.b_2.a.d(NullablePageException("Page $page not found in config"))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with unregistration in onDetachedFromWindow, so events only reach
        // this view while it is in a window.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, as badge drawables belong to the view hierarchy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onEvent(event: LatestBadgeEvent) {
        setBadgeFor(R.id.latestNav, event.count)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onEvent(event: WeeklyBadgeEvent) {
        setBadgeFor(R.id.weeklyNav, event.count)
    }

    private fun setBadgeFor(menuNavItemId: Int, badgeValue: Int) {
        // A count of 0 removes the badge rather than showing zero.
        if (badgeValue != 0) {
            val badge = getOrCreateBadge(menuNavItemId)
            badge.verticalOffset = Dimensions.dp(5)
            // With a maximum of two characters, any count above 9 is shown as "9+".
            badge.maxCharacterCount = 2
            badge.number = badgeValue
            badge.backgroundColor = resources.getColor(R.color.badgeBackground, null)
        } else {
            removeBadge(menuNavItemId)
        }
    }

    class NullableNavFragmentException(message: String) : Exception(message)

    class NullablePageException(message: String) : Exception(message)

    companion object {
        /**
         * Also the back stack name compared in switchToItem when the splash is the base.
         */
        private const val SPLASH_FRAGMENT_TAG = "bottomNavigation#splash"

        /**
         * The list order matters: the first page becomes the default item and the back stack
         * target.
         */
        @JvmField
        var navigationConfig = NavigationConfig(listOf(Page.HOME, Page.REELS, Page.WEEKLY, Page.WEATHER))
    }
}
