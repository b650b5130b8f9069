package pl.obsalix.news.view.component.bottomnavigation

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.os.Bundle
import android.util.AttributeSet
import android.util.SparseArray

import androidx.fragment.app.a_2
import androidx.fragment.app.f1_2
import androidx.fragment.app.h1_2
import androidx.fragment.app.k1
import androidx.fragment.app.l1_2
import androidx.fragment.app.s1_2
import androidx.fragment.app.t1_2
import androidx.lifecycle.f0_2

import com.google.android.material.internal.m_2

import config.NavigationConfig

import events.LatestBadgeEvent
import events.WeeklyBadgeEvent

import app.config.p_2

import java.lang.ref.WeakReference

import ka.j_2
import ka.k

import navigation.Page

import org.greenrobot.eventbus.ThreadMode

import pa.e_2

import pl.obsalix.news.BottomBarOwnerFragment
import pl.obsalix.news.BottomBarState
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.pojo.menu.AMenu

import r1.a0_2

import util.Dimensions
import util.FragmentUtils

class ObsalixBottomNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    e_2(context, attrs, j_2.Widget_Design_BottomNavigationView) {

    internal lateinit var fragmentManager: l1_2
    internal var defaultItemId: Int = 0
        private set
    private val fragmentTagsById: SparseArray<String> = SparseArray()
    private lateinit var firstFragmentTag: String
    val navControllerLiveData: f0_2<a0_2> = f0_2()
    private var ownerRef: WeakReference<BottomBarOwnerFragment<*>>? = null

    private var currentFragmentTag: String = SPLASH_FRAGMENT_TAG
    private var onFirstFragment = false
    private var menu: AMenu? = null

    var animationEnabled = true

    init {

        val attributes = com.google.android.material.internal.l.e(
            getContext(), attrs, k.BottomNavigationView,
            0, j_2.Widget_Design_BottomNavigationView
        )
        val typedArray = attributes.r as TypedArray
        setItemHorizontalTranslationEnabled(
            typedArray.getBoolean(
                k.BottomNavigationView_itemHorizontalTranslationEnabled,
                true
            )
        )
        if (typedArray.hasValue(k.BottomNavigationView_android_minHeight)) {
            minimumHeight = typedArray.getDimensionPixelSize(
                k.BottomNavigationView_android_minHeight,
                0
            )
        }
        attributes.u()
        m_2.a(this, p_2(29))

    }

    private fun setupItemReselected(menuItemIdsToFragmentNames: SparseArray<String>) {
        this.setOnNavigationItemReselectedListener { item ->
            if (fragmentManager.Q()) return@setOnNavigationItemReselectedListener
            val newlySelectedItemTag = menuItemIdsToFragmentNames[item.itemId]
            val selectedFragment = fragmentManager.F(newlySelectedItemTag) as t1.i_2
            val navController = selectedFragment.t()
            // Go back to the start destination of the reselected tab
            navController.c(navController.b.g().e.a, null, null)
        }
    }

    fun getOrCreateNavHost(
        graphId: Int,
        tag: String
    ): t1.i_2 {
        var navHostFragment: t1.i_2? = fragmentManager.F(tag) as t1.i_2?

        if (navHostFragment == null) {
            // A graphId of 0 gives the host no arguments.
            val args = if (graphId != 0) {
                Bundle().also { it.putInt("android-support-nav:fragment:graphId", graphId) }
            } else {
                null
            }
            navHostFragment = t1.i_2()
            args?.let { navHostFragment.setArguments(it) }
            val transaction = a_2(fragmentManager)
            transaction.d(R.id.navHostContainer, navHostFragment, tag, 1)
            transaction.k()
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

        if (fragmentManager.Q()) {
            return false
        } else if (currentFragmentTag == newlySelectedItemTag) {
            return false
        }

        // The fragment the back stack is popped to
        val baseFragmentTag =
            if (currentFragmentTag == SPLASH_FRAGMENT_TAG) SPLASH_FRAGMENT_TAG else firstFragmentTag

        if (baseFragmentTag == SPLASH_FRAGMENT_TAG) {
            val splashFragment =
                this.fragmentManager.F(baseFragmentTag) as t1.i_2
            val transaction = a_2(fragmentManager)
            transaction.n(splashFragment)
            transaction.i()
        }

        fragmentManager.y(h1_2(fragmentManager, baseFragmentTag, -1), false)

        val selectedFragment = fragmentManager.F(newlySelectedItemTag) as t1.i_2

        // When leaving another tab for firstFragmentTag after the splash is gone, no transaction
        // is made; the pop back to baseFragmentTag is the only step taken.
        if (currentFragmentTag == SPLASH_FRAGMENT_TAG || firstFragmentTag != newlySelectedItemTag) {
            val transaction = a_2(fragmentManager)
            transaction.d = R.anim.fade_in
            transaction.e = R.anim.fade_out
            transaction.f = R.anim.fade_in
            transaction.g = R.anim.fade_out
            transaction.b(s1_2(selectedFragment, 7))
            transaction.p(selectedFragment)
            transaction.l(fragmentManager.F(baseFragmentTag)!!)
            // Only switches based on firstFragmentTag record that tag, and hasBackstackEntry
            // searches for it to decide whether to fall back to defaultItemId.
            if (baseFragmentTag == firstFragmentTag) {
                transaction.c(firstFragmentTag)
            }
            transaction.r = true
            transaction.i()
        }

        // menuItemId must be a key of fragmentTagsById, or this tag is null.
        this.currentFragmentTag = newlySelectedItemTag!!
        onFirstFragment = newlySelectedItemTag == firstFragmentTag
        navControllerLiveData.h(selectedFragment.t())
        return true
    }

    /**
     * @param intent the intent checked for deep links
     */
    fun setupWithNavController(
        fragmentManager: l1_2,
        intent: Intent,
        navOnCreateSplash: Boolean
    ): f0_2<a0_2> {
        this.fragmentManager = fragmentManager

        // First create a NavHostFragment for each NavGraph ID
        kg.j_2.a0(navigationConfig.pages).forEachIndexed { index, page ->
            val navHostFragment = this.getOrCreateNavHost(
                page.graphId,
                tag = page.tag
            )
            val graphId = navHostFragment.t().b.g().e.a

            // The graph at the last index is the default item
            if (index == navigationConfig.pages.lastIndex) {
                // defaultItemId is the id read from the last configured page's host, not that
                // page's menuItemId.
                defaultItemId = graphId
            }

            // Save the navigation graph id to fragment tag mapping
            fragmentTagsById.put(graphId, page.tag)

            if (!navOnCreateSplash && this.selectedItemId == graphId) {
                // Update livedata with the selected graph
                navControllerLiveData.h(navHostFragment.t())

                val isFirstPage = index == 0
                val transaction = a_2(fragmentManager)
                transaction.b(s1_2(navHostFragment, 7))
                // Only the host at index 0 gets p; other selected hosts get only the s1_2
                // operation.
                if (isFirstPage) {
                    transaction.p(navHostFragment)
                }
                transaction.k()

                currentFragmentTag = page.tag
            } else {
                // Otherwise, ensure the host is detached
                val transaction = a_2(fragmentManager)
                transaction.l(navHostFragment)
                transaction.k()
            }
        }

        // The splash host is added after every tab host, and currentFragmentTag becomes the splash
        // tag, so the first switchToItem pops back to it.
        if (navOnCreateSplash) {
            val navHostFragment = this.getOrCreateNavHost(
                R.navigation.splash,
                tag = SPLASH_FRAGMENT_TAG
            )
            navControllerLiveData.h(navHostFragment.t())

            val transaction = a_2(fragmentManager)
            transaction.b(s1_2(navHostFragment, 7))
            transaction.p(navHostFragment)
            transaction.k()

            currentFragmentTag = SPLASH_FRAGMENT_TAG
        }

        // This is the tag of the last configured page, the one whose id is defaultItemId.
        firstFragmentTag = fragmentTagsById[defaultItemId]
        onFirstFragment = currentFragmentTag == firstFragmentTag

        this.setOnNavigationItemSelectedListener { item ->
            if (this.fragmentManager.Q()) {
                return@setOnNavigationItemSelectedListener false
            }
            return@setOnNavigationItemSelectedListener switchToItem(item.itemId)
        }
        setupItemReselected(fragmentTagsById)

        // Hosts already exist after the first loop, so getOrCreateNavHost only finds them by tag
        // here.
        for (graph in navigationConfig.pages) {
            val navHostFragment = this.getOrCreateNavHost(
                graph.graphId,
                tag = graph.tag
            )
            // Handle deep link
            if (navHostFragment.t().b(intent) && this.selectedItemId != navHostFragment.t().b.g().e.a) {
                this.selectedItemId = navHostFragment.t().b.g().e.a
            }
        }

        // Each back stack change sends the bar back to defaultItemId once firstFragmentTag is no
        // longer recorded, unless that page is already shown.
        fragmentManager.o.add(f1_2 {
            // Go back to the default item when the first fragment is no longer on the back stack
            if (!onFirstFragment) {
                if (!hasBackstackEntry(this.fragmentManager, firstFragmentTag)) {
                    this.selectedItemId = defaultItemId
                }
            }

            // Reset the graph if there is no current destination
            navControllerLiveData.d()?.let {
                if (it.b.f() == null) {
                    it.c(it.b.g().e.a, null, null)
                }
            }
        })
        return navControllerLiveData
    }

    private fun hasBackstackEntry(fragmentManager: k1, tag: String): Boolean {
        // Counts the entries in d plus one more when h is set, which is read at index d.size; for
        // example, two entries in d and a non-null h give indices 0 and 1 from d and 2 from h.
        val backstackEntryCount = fragmentManager.d.size + if (fragmentManager.h != null) 1 else 0
        for (index in 0 until backstackEntryCount) {
            val backstackEntry: t1_2 = if (index == fragmentManager.d.size) {
                fragmentManager.h ?: throw IndexOutOfBoundsException()
            } else {
                fragmentManager.d[index] as a_2
            }
            if (backstackEntry.k == tag) {
                return true
            }
        }
        return false
    }

    fun setOwner(showBottomBarOwner: BottomBarOwnerFragment<*>) {
        // Before replacing the owner, the previous owner's bar visibility and translation are
        // saved, but only while it still has an activity; the weak reference lets a destroyed
        // owner be collected.
        if (this.ownerRef?.get() != showBottomBarOwner) {
            this.ownerRef?.get()?.apply {
                if (activity != null) {
                    val bottomBar = FragmentUtils.host(this).bottomBar()
                    bottomBarState = BottomBarState(bottomBar.visibility, bottomBar.translationY)
                }
            }
            this.ownerRef = WeakReference(showBottomBarOwner)
        }
    }

    fun switchToPage(page: Page, after: () -> Unit) {
        val currNavHostFragment = fragmentManager.A as? t1.i_2
        xn.b_2.a.f("switchToPage ${page.tag}, currNavHostFragment tag ${currNavHostFragment?.tag}, currSelectedItemId $selectedItemId")
        // A page missing from the config, or no current host, is only logged, and after is never
        // called.
        if (navigationConfig.pages.any { it == page }) {
            if (currNavHostFragment != null) {
                if (currNavHostFragment.tag == page.tag) {
                    after.invoke()
                } else {
                    // When the tab changes, after is posted so it runs once the selection has been
                    // handled, with animations turned off.
                    animationEnabled = false
                    selectedItemId = page.menuItemId

                    // postpone executing of the "after" callback
                    post {
                        after.invoke()
                    }
                }
            } else {
                xn.b_2.a.d(NullableNavFragmentException("Current NavHostFragment is null"))
            }
        } else {
            xn.b_2.a.d(NullablePageException("Page $page not found in config"))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with the unregister call in onDetachedFromWindow.
        ai.d_2.b().j(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ai.d_2.b().l(this)
    }

    @ai.j_2(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onEvent(event: LatestBadgeEvent) {
        setBadgeFor(R.id.latestNav, event.count)
    }

    @ai.j_2(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onEvent(event: WeeklyBadgeEvent) {
        setBadgeFor(R.id.weeklyNav, event.count)
    }

    private fun setBadgeFor(menuNavItemId: Int, badgeValue: Int) {
        // A count of 0 removes the badge, and any other value creates or updates it.
        if (badgeValue != 0) {
            val badge = a(menuNavItemId)
            val badgeState = badge.t
            badge.l(Dimensions.dp(5))
            val currentState = badgeState.b
            // The value 2 is written to both states, and the badge is refreshed only when it
            // changes.
            if (currentState.A != 2) {
                badgeState.a.A = 2
                currentState.A = 2
                badge.j()
            }
            badge.k(badgeValue)
            val color = resources.getColor(R.color.badgeBackground, null)
            badgeState.a.e = color
            badgeState.b.e = color

            val badgeBackgroundColor = ColorStateList.valueOf(badgeState.b.e)
            val shapeDrawable = badge.e
            // The new colour is applied and redrawn only when it differs from the drawable's
            // current one.
            if (shapeDrawable.e.d !== badgeBackgroundColor) {
                shapeDrawable.o(badgeBackgroundColor)
                badge.invalidateSelf()
            }
        } else {
            val menuView = this.e
            val itemView = menuView.f(menuNavItemId)
            if (itemView != null) {
                val icon = itemView.I
                if (itemView.p0 != null) {
                    if (icon != null) {
                        itemView.setClipChildren(true)
                        itemView.setClipToPadding(true)
                        val existingBadge = itemView.p0
                        if (existingBadge != null) {
                            if (existingBadge.e() != null) {
                                existingBadge.e().setForeground(null)
                            } else {
                                icon.getOverlay().remove(existingBadge)
                            }
                        }
                    }
                    itemView.p0 = null
                }
            }
            // The entry is cleared even when no item view exists for this id.
            menuView.K.put(menuNavItemId, null)
        }
    }

    class NullableNavFragmentException(message: String) : Exception(message)

    class NullablePageException(message: String) : Exception(message)

    companion object {
        /**
         * This tag must differ from every page tag, or switchToItem would treat that page as the
         * splash.
         */
        private const val SPLASH_FRAGMENT_TAG = "bottomNavigation#splash"

        @JvmField
        var navigationConfig = NavigationConfig(listOf(Page.HOME, Page.REELS, Page.WEEKLY, Page.WEATHER))
    }
}
