/*
 * Implements many unrelated callback interfaces in one class: each instance wraps one delegate
 * object, and each interface method casts that delegate to the type it needs and then forwards or
 * adapts the call. The integer type picks between behaviours only in the methods that switch on
 * it: the remote-call accept, onCloseMenu, onOpenSubMenu, then and toString. The other methods
 * ignore it. The secondary constructors build the delegate for particular type values, such as a
 * concurrent map for 28 or a cached provider chain for 18. Because the delegate is typed Any?,
 * calling a method on an instance built for another purpose fails at the cast.
 */
package app.ui

import accessibility.ViewCommand
import ads.tracking.Analytics
import ads.tracking.AnalyticsEvent
import android.app.PendingIntent
import android.location.Location
import android.os.RemoteException
import android.util.Log
import android.util.Pair
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.d0_2
import androidx.core.view.l2_2
import androidx.core.view.u_2
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.j0
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.e1_2
import androidx.recyclerview.widget.f1_2
import androidx.recyclerview.widget.h2_2
import androidx.recyclerview.widget.w1_2
import androidx.viewpager2.widget.ViewPager2
import app.log.Logger
import app.navigation.OverScrollListener
import bottomnav.BottomNavigationBar
import checks.NullChecks
import clientstream.ClientStream
import clientstream.StreamTransportState
import collections.ListUtils
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.ads.internal.client.zzba
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.ads.internal.zzt
import com.google.android.gms.ads.nonagon.signalgeneration.zzap
import com.google.android.gms.ads.nonagon.signalgeneration.zzbc
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.api.internal.StatusCallback
import com.google.android.gms.common.api.internal.zabe
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.internal.zaj
import com.google.android.gms.internal.ads.aq
import com.google.android.gms.internal.ads.vv
import com.google.android.gms.internal.ads.zzbhv
import com.google.android.gms.internal.ads.zzhas
import com.google.android.gms.internal.location.g0_2
import com.google.android.gms.internal.location.zzaj
import com.google.android.gms.internal.location.zzbi
import com.google.android.gms.internal.location.zzdz
import com.google.android.gms.internal.location.zzg
import com.google.android.gms.internal.location.zzv
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.measurement.internal.zzgm
import com.google.android.gms.measurement.internal.zzic
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.navigation.r
import com.google.common.util.concurrent.l0_2
import components.ComponentFactory
import disposables.Disposable
import encoding.BaseEncoder
import factories.ValueFactory
import functions.BiFunction
import io.reactivex.functions.Consumer
import functions.Function
import headers.RequestHeaders
import inject.CachingProviders
import insets.InsetsPaddingHelper
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import loader.LoaderDependencies
import loader.SourceDataLoader
import menu.MenuModel
import menu.MenuModelCallback
import menu.MenuPresenterCallback
import menu.SubMenuModel
import modules.ModuleFactory
import pl.obsalix.news.BaseTabFragment
import net.DataFetcherFactory
import net.DataLoader
import net.FetchOptions
import net.SourceAdapter
import pager.PagerAccessibility
import pl.obsalix.news.R
import pl.obsalix.news.RefreshableFragment
import pl.obsalix.news.view.component.bottomnavigation.ObsalixBottomNavigationView
import pl.obsalix.rodo.RodoProviderFactory
import reactive.CompletableObserver
import reactive.Notification
import tabs.TabReselectHandler
import trace.TaskTrace
import transport.TransportCallback
import transport.TransportStream

// Shared callback implementation: [type] selects the behaviour, [delegate] is the wrapped object.
class CallbackDispatcher(
    val delegate: Any?,
    val type: Int,
) :
    DataFetcherFactory, Function<Any?, Any?>, Consumer<Any?>, MenuPresenterCallback,
    androidx.core.view.j_2, h2_2, ViewCommand, zzhas<Any?>, RemoteCall<Api.AnyClient, Any?>,
    Continuation<Any?, Any?>, MenuModelCallback, androidx.core.view.v_2, zzgm, TransportCallback,
    CompletableObserver, zaj {

    /**
     * Same as the primary constructor with the type and delegate in the other order; the middle
     * argument is discarded.
     */
    constructor(type: Int, ignored: Any?, delegate: Any?) : this(delegate, type)

    /**
     * Wraps the provider chain built by createRodoProvider and fixes type at 18.
     */
    constructor(dependencies: LoaderDependencies) : this(createRodoProvider(dependencies), 18)

    /**
     * Copies the map in glideOptions.a into a new HashMap and wraps it read-only, so later changes
     * to the source map do not show through; type is 12.
     */
    constructor(glideOptions: com.bumptech.glide.h_2) :
        this(Collections.unmodifiableMap(HashMap(glideOptions.a)), 12)

    constructor(type: Int) : this(
        when (type) {
            // Type 28 gets an empty ConcurrentHashMap with initial capacity 16; every other type
            // gets a fresh SourceAdapter, which is what getContentLoader later casts the delegate
            // to.
            28 -> ConcurrentHashMap<Any, Any>(16)
            else -> SourceAdapter()
        },
        type,
    )

    /**
     * Wraps the EditText in l0_2 and fixes type at 19.
     */
    constructor(text: EditText) : this(l0_2(text), 19)

    /**
     * The page index is read from the view passed in, but the scroll is applied to the pager held
     * by the delegate. For example, with the view on page 3, target.c receives 2 and true, and on
     * page 0 it receives -1.
     */
    override fun scrollTo(view: View): Boolean {
        val viewPager = view as ViewPager2
        val pagerAccessibility = delegate as PagerAccessibility
        val currentPage: Int = viewPager.currentItem - 1
        val target = pagerAccessibility.viewPager as ViewPager2
        // The call happens only when target.G is true; the command is reported as handled either
        // way.
        if (target.G) {
            target.c(currentPage, true)
        }
        return true
    }

    /**
     * Issues a location service call on behalf of a Task-based remote call. Type 14 sends the
     * delegate PendingIntent, and any other type sends the delegate LocationSettingsRequest. In
     * both cases the reply reaches source through a wrapper built around it.
     */
    @Throws(RemoteException::class)
    override fun accept(client: Api.AnyClient, source: TaskCompletionSource<Any?>) {
        when (type) {
            14 -> {
                // Type 14 needs a zzg client; a null PendingIntent fails checkNotNull with a
                // NullPointerException before the service is touched.
                val gmsClient: BaseGmsClient<*> = client as zzg
                val api: Api<*> = zzaj.zzb
                val resultHolder = com.google.android.gms.internal.location.f_2(source)
                val intent = delegate as PendingIntent?
                Preconditions.checkNotNull(intent, "PendingIntent must be specified.")
                Preconditions.checkNotNull(resultHolder, "ResultHolder not provided.")
                // The status callback carries the result holder, so the service's reply completes
                // source.
                val callback = StatusCallback(resultHolder)
                (gmsClient.service as zzv).zzn(intent, callback)
            }
            else -> {
                // Other types need a zzdz client; a null request makes checkArgument throw
                // IllegalArgumentException before the service call.
                val gmsClient: BaseGmsClient<*> = client as zzdz
                val request = delegate as LocationSettingsRequest?
                Preconditions.checkArgument(request != null, "locationSettingsRequest can't be null")
                (gmsClient.service as zzv).zzD(request, g0_2(source), null)
            }
        }
    }

    /**
     * Adapts the delegate BiFunction to a one-argument function. The input must be an array of
     * exactly two items, which become the first and second arguments in that order.
     */
    override fun apply(value: Any?): Any? {
        val values = value as Array<Any?>
        // An array of three items, for example, throws IllegalArgumentException naming size 3; a
        // non-array input fails at the cast instead.
        if (values.size != 2) {
            throw IllegalArgumentException(
                "Array of size 2 expected but got " + values.size
            )
        }

        return (delegate as BiFunction<Any?, Any?, Any?>).apply(values[0], values[1])
    }

    /**
     * Type 4 hands the closed menu to the delegate's s. Other types first close the whole tree
     * from its root when a submenu closes, then forward to the presenter's callback t if one is
     * set.
     */
    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        when (type) {
            4 -> (delegate as d0_2).s(menu)
            else -> {
                if (menu is SubMenuModel) {
                    menu.parentMenu.getRootMenu().close(false)
                }
                val callback = (delegate as androidx.appcompat.widget.n_2).t
                if (callback != null) {
                    callback.onCloseMenu(menu, allMenusAreClosing)
                }
            }
        }
    }

    /**
     * Queues an appear animation for a holder on the delegate RecyclerView. When pre-layout info
     * exists and its c or e differs from the post-layout values, a move is requested. Otherwise
     * the item view is set to alpha 0 and queued in animator.i.
     */
    fun animateAppearance(holder: w1_2, preInfo: u_2?, postInfo: u_2) {
        val recyclerView = delegate as RecyclerView
        holder.p(false)
        val animator = recyclerView.e0 as androidx.recyclerview.widget.l
        val animated: Boolean
        // For example, pre (0, 100) and post (0, 200) differ, so animator.g decides the outcome.
        // Equal positions, or no pre info, take the fade path, which always counts as animated.
        if (preInfo != null && (preInfo.c != postInfo.c || preInfo.e != postInfo.e)) {
            animated = animator.g(holder, preInfo.c, preInfo.e, postInfo.c, postInfo.e)
        } else {
            animator.l(holder)
            holder.a.alpha = 0.0f
            animator.i.add(holder)
            animated = true
        }
        // X is called on the RecyclerView only when something was queued.
        if (animated) {
            recyclerView.X()
        }
    }

    /**
     * Returns e1_2.P of the view minus its top margin; for example, P of 120 with a margin of 16
     * gives 104.
     */
    override fun d(view: View): Int {
        // The view's layout params must be f1_2, used here as margin params; any other params fail
        // the cast.
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as f1_2
        return e1_2.P(view) - layoutParams.topMargin
    }

    /**
     * Handles a bottom-navigation item event. Reselecting the already selected tab, when a
     * reselect handler u is installed, sends analytics and resets that tab. Any other item goes to
     * the listener t for normal selection. Returns false only when there is no listener or the
     * listener's handleItemSelected returns true.
     */
    override fun onDetailsResponse(menu: MenuModel, item: MenuItem): Boolean {
        val navigationBar: r = delegate as BottomNavigationBar
        var current: j0? = null
        // The reselect path runs only when a handler is installed and the item id equals the
        // selected one.
        if (navigationBar.u != null && item.itemId == navigationBar.selectedItemId) {
            val reselectHandler = navigationBar.u as TabReselectHandler
            val tabTags = reselectHandler.tags as SparseArray<*>
            val obsalixBottomNavigationView = reselectHandler.navigationView as ObsalixBottomNavigationView

            // Only the five known tab ids map to an event; any other id sends nothing.
            val ev = when (item.itemId) {
                R.id.homeNav -> AnalyticsEvent.TABBAR_START
                R.id.latestNav -> AnalyticsEvent.TABBAR_LATEST
                R.id.weeklyNav -> AnalyticsEvent.TABBAR_WEEKLY
                R.id.weatherNav -> AnalyticsEvent.TABBAR_WEATHER
                R.id.reelsNav -> AnalyticsEvent.TABBAR_REELS
                else -> null
            }
            ev?.let { Analytics.trackEvent(it) }

            // The tag stored for this item id in the handler's SparseArray is passed to the
            // fragment manager's F. A missing tag gives null here.
            val host = tabTags.get(item.itemId) as String?
            val fragment = obsalixBottomNavigationView.fragmentManager.F(host)

            // When no fragment comes back, the tags of every fragment the manager holds are
            // logged, comma-separated, so the log shows which tags did exist.
            if (fragment == null) {
                val builder = StringBuilder("setupItemReselected fragments in fragmentManager: ")
                for (added in obsalixBottomNavigationView.fragmentManager.c.j()) {
                    builder.append(added.tag + ", ")
                }
                Logger.instance.logMessage(builder.toString())
            }

            // If the fragment is not a BaseTabFragment, or it has no nav controller, control falls
            // through to logging a NullableNavFragmentException, and the event still counts as
            // handled.
            val baseTabFragment = fragment as? BaseTabFragment
            if (baseTabFragment != null) {
                val navController = baseTabFragment.navController()
                if (navController != null) {
                    val navState = navController.impl
                    // If popping back to the graph's start destination succeeds and the
                    // destination change is then dispatched, the tab has been reset and nothing
                    // else runs. Because of short-circuiting, dispatch is attempted only after a
                    // successful pop.
                    if (navState.popBackStack(navState.graph().startDestination.id, false, false) &&
                        navState.dispatchOnDestinationChanged()
                    ) {
                        return true
                    }

                    // Otherwise the child list of the manager's A fragment, if it is a
                    // BaseTabFragment, is searched with ListUtils.elementOrNull for the screen to
                    // refresh.
                    val primaryTab = obsalixBottomNavigationView.fragmentManager.A as? BaseTabFragment
                    val childFragmentManager = primaryTab?.childFragmentManager
                    if (childFragmentManager != null) {
                        val list = childFragmentManager.c.j()
                        if (list != null) {
                            current = ListUtils.elementOrNull(list) as j0?
                        }
                    }

                    // When that child is a RefreshableFragment its content is refreshed; true is
                    // returned either way.
                    val refreshable = current as RefreshableFragment?
                    if (refreshable != null) {
                        refreshable.refreshContent()
                        return true
                    }
                    return true
                }
            }
            Logger.instance.logError(
                ObsalixBottomNavigationView.NullableNavFragmentException("Current NavController is null")
            )
            return true
        }
        // Non-reselect path: with a listener t, analytics are sent only while trackSelection is
        // set, and then the view decides whether to accept the selection.
        val listener = navigationBar.t
        if (listener != null) {
            val navigationView = (listener as OverScrollListener).navigationView as ObsalixBottomNavigationView
            if (navigationView.trackSelection) {
                val ev = when (item.itemId) {
                    R.id.homeNav -> AnalyticsEvent.TABBAR_START
                    R.id.latestNav -> AnalyticsEvent.TABBAR_LATEST
                    R.id.weeklyNav -> AnalyticsEvent.TABBAR_WEEKLY
                    R.id.weatherNav -> AnalyticsEvent.TABBAR_WEATHER
                    R.id.reelsNav -> AnalyticsEvent.TABBAR_REELS
                    else -> null
                }
                ev?.let { Analytics.trackEvent(it) }
                navigationView.trackSelection = true
            }
            // A false from handleItemSelected makes this method return true; a true result, or
            // having no listener at all, ends in false.
            if (!navigationView.handleItemSelected(item.itemId)) {
                return true
            }
        }
        return false
    }

    /**
     * f and g bound the span from the top padding to D less the bottom padding. For example, D of
     * 800 with a bottom padding of 24 gives g = 776.
     */
    override fun f(): Int = (delegate as e1_2).paddingTop

    override fun g(): Int {
        val layoutManager = delegate as e1_2
        return layoutManager.D - layoutManager.paddingBottom
    }

    /**
     * Returns whatever the delegate's F yields for the index, which may be null.
     */
    override fun h(index: Int): View? {
        return (delegate as e1_2).F(index)
    }

    /**
     * The a, b and c values of the insets go into the helper's left, top and right fields before
     * applyInsets runs. No bottom value is copied, and the same insets object is returned as
     * received.
     */
    override fun i(view: View, insets: l2_2): l2_2 {
        val insetsHelper = delegate as InsetsPaddingHelper
        insetsHelper.systemInsetLeft = insets.a()
        insetsHelper.systemInsetTop = insets.b()
        insetsHelper.systemInsetRight = insets.c()
        insetsHelper.applyInsets()
        return insets
    }

    override fun isConnected(): Boolean {
        return (delegate as zabe).isConnected()
    }

    /**
     * A zero velocity is ignored and returns false. Otherwise p stops the running scroller
     * animation first, then the scroll view's j gets the velocity truncated toward zero. For
     * example, 1250.7 becomes 1250, and 0.5 becomes 0 but still returns true.
     */
    override fun j(velocity: Float): Boolean {
        if (velocity == 0f) return false

        p()
        (delegate as NestedScrollView).j(velocity.toInt())
        return true
    }

    /**
     * Type 4 passes the menu and 108 to the callback held by the delegate's A, if any, and always
     * returns true. Other types record the submenu item's id in N and let the presenter's callback
     * t decide.
     */
    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        when (type) {
            4 -> {
                val callback = (delegate as d0_2).A.callback
                if (callback != null) {
                    callback.onMenuOpened(108, menu)
                }
                return true
            }
            else -> {
                val presenter = delegate as androidx.appcompat.widget.n_2
                val rootMenu = presenter.r
                var handled = false
                // The root menu itself is never forwarded and yields false, as does a missing
                // callback; anything else must be a SubMenuModel or the cast fails.
                if (menu !== rootMenu) {
                    presenter.N = (menu as SubMenuModel).menuItem.id
                    val callback = presenter.t
                    if (callback != null) {
                        handled = callback.onOpenSubMenu(menu)
                    }
                }
                return handled
            }
        }
    }

    /**
     * Counterpart of d: e1_2.J of the view plus its bottom margin; for example, 300 with a margin
     * of 8 gives 308.
     */
    override fun l(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as f1_2
        return e1_2.J(view) + layoutParams.bottomMargin
    }

    /**
     * The options are ignored; the loader reads from the SourceAdapter that the single-int
     * constructor creates for every type except 28.
     */
    override fun getContentLoader(options: FetchOptions): DataLoader {
        return SourceDataLoader(delegate as SourceAdapter)
    }

    /**
     * Returns the scroll view's vertical scroll factor negated; for example, 64 becomes -64.
     */
    override fun n(): Float {
        return -(delegate as NestedScrollView).verticalScrollFactorCompat
    }

    override fun onMenuModeChange(menu: MenuModel) {
    }

    /**
     * Completion and subscription pass unchanged to the wrapped observer.
     */
    override fun onComplete() {
        (delegate as CompletableObserver).onComplete()
    }

    // Errors are reported downstream as a normal completion.
    override fun onError(e: Throwable) {
        (delegate as CompletableObserver).onComplete()
    }

    override fun onSubscribe(d: Disposable) {
        (delegate as CompletableObserver).onSubscribe(d)
    }

    /**
     * Calls abortAnimation on the scroll view's s; j runs this before passing a velocity on.
     */
    override fun p() {
        (delegate as NestedScrollView).s.abortAnimation()
    }

    /**
     * Queues a disappear animation for a holder on the delegate RecyclerView. The holder is first
     * passed to recyclerView.r.m and recyclerView.h. It is then either moved from its old position
     * to its new one, or queued in animator.h as a plain removal.
     */
    fun animateDisappearance(holder: w1_2, preInfo: u_2, postInfo: u_2?) {
        val recyclerView = delegate as RecyclerView
        recyclerView.r.m(holder)
        recyclerView.h(holder)
        holder.p(false)
        val animator = recyclerView.e0 as androidx.recyclerview.widget.l
        val oldLeft = preInfo.c
        val oldTop = preInfo.e
        val itemView = holder.a
        // With no post-layout info, the view's current left and top become the target. For
        // example, a view still at (0, 300) that started at (0, 300) takes the removal path.
        val newLeft = if (postInfo == null) itemView.left else postInfo.c
        val newTop = if (postInfo == null) itemView.top else postInfo.e
        val animated: Boolean
        // A move happens only when holder.j() is false and the position changed. The view is laid
        // out at the new spot with its width and height kept, and then animator.g is asked to
        // animate from the old spot.
        if (!holder.j() && (oldLeft != newLeft || oldTop != newTop)) {
            itemView.layout(newLeft, newTop, itemView.width + newLeft, itemView.height + newTop)
            animated = animator.g(holder, oldLeft, oldTop, newLeft, newTop)
        } else {
            animator.l(holder)
            animator.h.add(holder)
            animated = true
        }
        // As on appear, X runs only when something was queued.
        if (animated) {
            recyclerView.X()
        }
    }

    /**
     * Forwards the flag to the stream's controller under the stream's own key.
     */
    fun updateEnabledState(enabled: Boolean) {
        val stream = delegate as TransportStream
        stream.controller.updateEnabled(stream.key, enabled)
    }

    /**
     * Builds the request path from the stream method's full name, so a method named svc/Call gives
     * /svc/Call. With a payload, the stream's useGet is switched on and the payload is appended
     * after ? in BaseEncoder.BASE64 form. Without a payload the path has no query.
     */
    fun loadHtmlData(headers: RequestHeaders, payload: ByteArray?) {
        // The trace task starts before the closeable scope, and use closes that scope when the
        // block ends, including on an exception.
        TaskTrace.startTask()
        TaskTrace.CLOSEABLE.use {
            val stream = delegate as ClientStream
            var path = "/" + (stream.method.fullName as String)
            if (payload != null) {
                stream.useGet = true
                path = path + "?" + BaseEncoder.BASE64.encode(payload)
            }
            // The headers are written while holding the transport state's lock, so the write is
            // serialised against any other code locking that same object.
            synchronized(stream.transportState.lock) {
                StreamTransportState.writeHeaders(stream.transportState, headers, path)
            }
        }
    }

    /**
     * Type 15 copies a location task's outcome into the delegate TaskCompletionSource and returns
     * null; the try-set calls leave an already completed source untouched. Other types ignore the
     * task and return a finished Task holding a new ArrayList copy of the delegate collection.
     */
    override fun then(task: Task<Any?>): Any? {
        when (type) {
            15 -> {
                val clientKey: Api.ClientKey<*> = zzbi.a
                val source = delegate as TaskCompletionSource<Location>
                if (task.isSuccessful) {
                    source.trySetResult(task.result as Location?)
                } else {
                    val exception = task.exception
                    source.trySetException(Objects.requireNonNull(exception))
                }
                return null
            }
            else -> {
                // Because the result is a copy, later changes to the delegate collection do not
                // reach it.
                val list = ArrayList<Any?>()
                list.addAll(delegate as Collection<Any?>)
                return Tasks.forResult(list)
            }
        }
    }

    /**
     * Type 21 keeps its text as the delegate and returns it; other types use the default Object
     * form.
     */
    override fun toString(): String {
        return when (type) {
            21 -> delegate as String
            else -> super.toString()
        }
    }

    /**
     * Failure path of the SDK webview setup. It reports the error, sends an sgf event, and logs.
     * It then calls zzap.i again only while flag zzlc is on, Q is still false, and the counter
     * taken from R.getAndIncrement is below the zzld limit.
     */
    override fun zza(error: Throwable) {
        zzt.zzh().zzg(error, "SignalGeneratorImpl.initializeWebViewForSignalCollection")
        val zzap = delegate as zzap
        // The event carries the error message, which may be null, along with fixed fields: the
        // banner ad format, rtype 6, and the current value from R.get.
        com.google.android.gms.ads.nonagon.signalgeneration.zzv.zze(zzap.z, null, "sgf", *arrayOf<Pair<String, String?>>(
            Pair("sgf_reason", error.message),
            Pair("se", "query_g"),
            Pair("ad_format", AdFormat.BANNER.name),
            Pair("rtype", Integer.toString(6)),
            Pair("scar", "true"),
            Pair("sgi_rn", Integer.toString(pl.obsalix.news.R.get()))
        ))
        val zza = zze.zza
        zzo.zzg("Failed to initialize webview for loading SDKCore. ", error)
        // For example, with a limit of 3, counter values 0, 1 and 2 trigger a retry and 3 does
        // not. The counter rises each time this branch is reached, whether or not a retry follows.
        if (zzba.zzc().zzd(zzbhv.zzlc) as Boolean && !zzap.Q.get()) {
            val andIncrement = pl.obsalix.news.R.getAndIncrement()
            if (andIncrement < (zzba.zzc().zzd(zzbhv.zzld) as Int)) {
                zzap.i()
            }
        }
    }

    /**
     * Success path: always logs. Only when zzlc is on does it send the sgs event and set Q to
     * true, which closes the retry branch in zza.
     */
    override fun zzb(result: Any?) {
        result as zzbc
        val zza = zze.zza
        zzo.zzd("Initialized webview successfully for SDKCore.")
        if (zzba.zzc().zzd(zzbhv.zzlc) as Boolean) {
            val zzap = delegate as zzap
            com.google.android.gms.ads.nonagon.signalgeneration.zzv.zze(zzap.z, null, "sgs", *arrayOf<Pair<String, String?>>(
                Pair("se", "query_g"),
                Pair("ad_format", AdFormat.BANNER.name),
                Pair("rtype", Integer.toString(6)),
                Pair("scar", "true"),
                Pair("sgi_rn", Integer.toString(pl.obsalix.news.R.get()))
            ))
            zzap.Q.set(true)
        }
    }

    /**
     * Turns the received Throwable into a Notification built with k and hands it to the delegate
     * Consumer; a value that is not a Throwable fails at the cast.
     */
    override fun accept(value: Any?) {
        val error = value as Throwable
        val consumer = delegate as Consumer<Any?>
        NullChecks.requireNonNull(error, "error is null")
        consumer.accept(Notification(io.reactivex.internal.util.k(error)))
    }

    /**
     * True when logging at level 3 (Log.DEBUG) is enabled for the tag taken from the delegate's
     * zzaW().f().
     */
    override fun zza(): Boolean {
        return Log.isLoggable((delegate as zzic).zzaW().f(), 3)
    }

    private companion object {
        // Builds the cached provider chain wrapped for type 18.
        fun createRodoProvider(dependencies: LoaderDependencies): Any? {
            // Every stage is wrapped by CachingProviders.cached, and the same valueFactory feeds
            // the module, ads, component and combined stages. The ads and component providers feed
            // the combined one, which the final factory wraps.
            val valueFactory = ValueFactory(dependencies, 15)
            val moduleProvider = CachingProviders.cached(ModuleFactory(valueFactory, 15))
            val adsProvider = CachingProviders.cached(aq(29, valueFactory, moduleProvider))
            val componentProvider = CachingProviders.cached(ComponentFactory(valueFactory, 15))
            val combinedProvider = CachingProviders.cached(vv(adsProvider, componentProvider, valueFactory, 7))
            return CachingProviders.cached(RodoProviderFactory(combinedProvider, 15))
        }
    }
}
