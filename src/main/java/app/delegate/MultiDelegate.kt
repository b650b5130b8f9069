/*
 * Lets one object serve as any of many unrelated callbacks. Each constructor fixes `kind` and
 * `delegate`, and each interface method casts `delegate` to the type that callback expects and
 * forwards the work to it. Of the callbacks, only `i` branches on `kind`. The other callbacks
 * trust the caller to register an instance only for the callback that matches how it was built.
 * Otherwise the cast inside the callback throws at call time.
 */
package app.delegate

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.app.d0_2
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.V
import androidx.appcompat.widget.c
import androidx.appcompat.widget.g0
import androidx.appcompat.widget.q3
import androidx.appcompat.widget.r3_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.coordinatorlayout.widget.C
import androidx.coordinatorlayout.widget.D
import androidx.core.view.l2_2
import androidx.core.view.p0
import androidx.core.view.v_2
import androidx.core.view.x0_2
import androidx.fragment.app.z0
import androidx.recyclerview.widget.o0
import androidx.work.impl.WorkDatabase

import app.analytics.AnalyticsLogger as ActivityCallback

import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.e
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.ads.lh
import com.google.android.gms.internal.ads.zzass
import com.google.android.gms.internal.ads.zzasx
import com.google.android.gms.internal.ads.zzbkx
import com.google.android.gms.internal.ads.zzcfb
import com.google.android.gms.internal.location.zzbi
import com.google.android.gms.internal.location.zzdz
import com.google.android.gms.internal.measurement.zzr
import com.google.android.gms.measurement.internal.zzgs
import com.google.android.gms.measurement.internal.zzht
import com.google.android.gms.measurement.internal.zzpg
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.a
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.L
import com.google.android.material.appbar.v

import app.config.i0_2
import app.config.u_2

import app.inappupdate.InAppUpdateHelper as GmsActivityHandler
import app.location2.LocationUpdatesCallback as GmsHandler
import app.update2.HmsUpdateListener as HmsActivityHandler
import hmshandler.HmsHandler

import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import app.support.PushTokens
import app.support.MobileServices as ServicesProvider

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface

import pl.obsalix.news.MainActivity

import w7.c1_2
import w7.d1_2
import w7.u0_2
import w7.v0_2

/**
 * One class playing several callback roles; [kind] tells which role an instance has
 * and [delegate] holds the object that role works on.
 */
class MultiDelegate :
    WebMessageListenerBoundaryInterface,
    zzass,
    io.reactivex.functions.Function<Any, Any?>,
    v_2,
    o.i_2,
    o0,
    c1.i_2,
    u0_2,
    RemoteCall<Any, Any>,
    com.google.android.material.button.b_2,
    kb.c_2,
    zzbkx,
    zzr,
    u_2,
    OnTokenCanceledListener,
    pc.n_2 {

    /**
     * Role selector. It is read by the kind-only constructor and by the `when` in `i`. No other
     * shown method reads it.
     */
    @JvmField
    val kind: Int

    /**
     * Set once by a constructor and never reassigned. Its runtime type depends on which
     * constructor ran and, for the kind-only constructor, on `kind`.
     */
    @JvmField
    val delegate: Any?

    constructor(delegate: Any?, kind: Int) {
        // Stores both values without checking them. Any mismatch between `kind` and the delegate's
        // type only shows up when a callback casts `delegate`.
        this.kind = kind
        this.delegate = delegate
    }

    constructor(activity: MainActivity, view: View, callback: ActivityCallback) {
        // Kind is always 27 here. The delegate depends on `PushTokens.currentImplementation` as
        // read at construction time.
        kind = 27
        delegate = when (PushTokens.currentImplementation) {
            ServicesProvider.GMS -> GmsActivityHandler(activity, view, callback)
            // On the HMS path only the activity is passed on, so `view` and `callback` go unused.
            ServicesProvider.HMS -> HmsActivityHandler(activity)
        }
    }

    constructor(kind: Int) {
        // `kind` is assigned before the `when` runs, so any handler that receives `this` below can
        // already read it.
        this.kind = kind
        when (kind) {
            // Kinds 20, 25, 26, 28 and 29 build a specific delegate. Every other kind gets an
            // empty `HashSet`; for example, `MultiDelegate(5)` holds a new empty set.
            20 -> {
                delegate = p8.r()
            }

            25 -> {
                delegate = CopyOnWriteArrayList<Any?>()
            }

            26 -> {
                delegate = when (PushTokens.currentImplementation) {
                    // `this` is handed out before the constructor returns, so the handler sees an
                    // instance whose `delegate` is not yet assigned.
                    ServicesProvider.GMS -> GmsHandler(this)
                    ServicesProvider.HMS -> HmsHandler(this)
                }
            }

            28 -> {
                // Opens the named preferences file in private mode through the context returned by
                // `t4.k.a()`. The preferences object itself becomes the delegate.
                val sharedPreferences: SharedPreferences = t4.k.a().getSharedPreferences(
                    "com.facebook.AccessTokenManager.SharedPreferences",
                    Context.MODE_PRIVATE
                )
                delegate = sharedPreferences
            }

            29 -> {
                // The API level, checked once here, decides which of the two `u0` classes wraps
                // this instance.
                delegate =
                    if (Build.VERSION.SDK_INT >= 26) u0.g_2(this) else u0.f_2(this)
            }

            else -> {
                delegate = HashSet<Any?>()
            }
        }
    }

    /**
     * Wraps a `WorkDatabase` under kind 9.
     */
    constructor(workDatabase: WorkDatabase) : this(workDatabase, 9)

    /**
     * Keeps the application context instead of the given one, so an activity passed in is not
     * retained by this object. Kind is 10.
     */
    constructor(context: Context) : this(context.applicationContext, 10)

    /**
     * Always returns false, so selecting an item is never reported as handled here.
     */
    override fun e(menu: o.k?, item: MenuItem?): Boolean = false

    /**
     * Builds a pool with no core threads, at most one thread and an unbounded queue. With
     * `allowCoreThreadTimeOut`, that single thread ends after 15 seconds idle. The task also
     * receives the executor itself, along with `this` and `helper`.
     */
    override fun g(helper: u4.m_2?) {
        val threadFactory = c1.a_2("EmojiCompatInitializer", 0)
        val threadPoolExecutor =
            ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque(), threadFactory)
        threadPoolExecutor.allowCoreThreadTimeOut(true)
        threadPoolExecutor.execute(an.p_2(this, helper, threadPoolExecutor, 5))
    }

    /**
     * Decrements the counter `G` and stops while it is still above zero, so only the last of
     * several calls builds the result. It then flattens every group of every stream in `I` into
     * one array, stores it as `H` and notifies `F`. For example, streams holding 2 and 3 groups
     * give 5 slots: slots 0–1 come from the first stream and slots 2–4 from the second.
     */
    fun finalizeTracks() {
        val mediaPeriod = (delegate as com.google.android.exoplayer2.source.hls.m_2)
        mediaPeriod.G -= 1
        if (mediaPeriod.G > 0) {
            return
        }
        var totalGroups = 0
        for (chunkSampleStream in mediaPeriod.I) {
            // `b()` runs before each read of `X`, in both passes.
            chunkSampleStream.b()
            totalGroups += chunkSampleStream.X.c
        }
        // Sized from the first pass. The second pass must find the same group counts, or slots go
        // unfilled or the index runs past the end.
        val groups = arrayOfNulls<c1_2>(totalGroups)
        var position = 0
        for (chunkSampleStream in mediaPeriod.I) {
            chunkSampleStream.b()
            val groupCount = chunkSampleStream.X.c
            var index = 0
            while (index < groupCount) {
                chunkSampleStream.b()
                groups[position] = chunkSampleStream.X.a(index)
                index += 1
                position += 1
            }
        }
        mediaPeriod.H = d1_2(groups)
        mediaPeriod.F.f(mediaPeriod)
    }

    override fun getSupportedFeatures(): Array<String> {
        // Reports the two features this listener supports.
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    override fun onPostMessage(
        view: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler
    ) {
        // Turns the raw invocation handlers into typed boundary interfaces through `yh.b_2.d`,
        // builds a message, then forwards it with a reply peer to the `t2.e_2` delegate.
        val webMessageBoundaryInterface =
            yh.b_2.d(
                WebMessageBoundaryInterface::class.java,
                message
            ) as WebMessageBoundaryInterface

        val webMessage: t2.c_2?
        val webMessagePorts = webMessageBoundaryInterface.ports!!
        // One wrapper per incoming port, in the same order. Each wrapper keeps its typed port
        // interface in field `c`. A null port array fails at the `!!` just above.
        val ports: Array<qe.i_2?> = arrayOfNulls<qe.i_2>(webMessagePorts.size)
        for (index in webMessagePorts.indices) {
            val port = qe.i_2()
            port.c = yh.b_2.d(
                WebMessagePortBoundaryInterface::class.java,
                webMessagePorts[index]
            ) as WebMessagePortBoundaryInterface
            ports[index] = port
        }

        // When `m_2.a.b()` is true, the message comes from the typed payload. Otherwise it is
        // built from the message's `data`.
        if (m_2.a.b()) {
            val payloadBoundaryInterface = yh.b_2.d(
                WebMessagePayloadBoundaryInterface::class.java,
                webMessageBoundaryInterface.messagePayload
            ) as WebMessagePayloadBoundaryInterface
            val type = payloadBoundaryInterface.type
            // Type 0 carries a string, type 1 a byte buffer; other types are dropped.
            webMessage = if (type == 0x0) {
                t2.c_2(payloadBoundaryInterface.asString)
            } else if (type == 0x1) {
                t2.c_2(payloadBoundaryInterface.asArrayBuffer)
            } else {
                null
            }
        } else {
            webMessage = t2.c_2(webMessageBoundaryInterface.data)
        }

        // Only an unknown payload type yields null, and in that case the delegate is never called.
        if (webMessage == null) {
            return
        }

        val replyProxyBoundaryInterface = yh.b_2.d(
            JsReplyProxyBoundaryInterface::class.java,
            replyProxy
        ) as JsReplyProxyBoundaryInterface
        // The reply proxy supplies its peer object, built by the factory from `al.l` on first
        // request, and the peer is cast to `f_2` before being forwarded.
        val peer = replyProxyBoundaryInterface.getOrCreatePeer(
            al.l(replyProxyBoundaryInterface, 0x4)
        ) as f_2
        (delegate as t2.e_2).onPostMessage(
            view,
            webMessage,
            sourceOrigin,
            isMainFrame,
            peer
        )

    }

    /**
     * Forwards the value unchanged to the delegate's `zzd`.
     */
    override fun zza(value: zzasx?) {
        (delegate as zzcfb).zzd(value)
    }

    /**
     * Always null. The same holds for `getSelectorAt`, and `handleCommand` always returns false.
     */
    fun getSelectorFor(id: Int): u0.e_2? = null

    fun getSelectorAt(id: Int): u0.e_2? = null

    fun handleCommand(id: Int, action: Int, arguments: Bundle?): Boolean = false

    override fun apply(input: Any): Any? {
        // Sorts the given list in place with the delegate as comparator and returns that same
        // list. `Collections.sort` is stable, so elements that compare equal keep their order.
        val list = input as MutableList<Any?>
        Collections.sort(list, delegate as Comparator<Any?>)
        return list
    }

    /**
     * Three inset handlers chosen by `kind`: 3 for a decor-style delegate, 17 for a
     * `CoordinatorLayout`, and any other value for an `AppBarLayout`. Kind 3 dispatches its result
     * through `x0_2.i`; the other two return `result` as is.
     */
    override fun i(view: View?, insets: l2_2): l2_2 {
        var result = insets
        var layoutChanged = true
        val delegate = delegate
        var appliedInsets: l2_2? = null

        when (kind) {
            3 -> {
                // Captured so the method can later tell whether the top inset was consumed and new
                // insets must be built.
                val initialTop = insets.d()
                delegate as d0_2
                val context = delegate.z
                var topInset = insets.d()
                val targetView: View? = delegate.K

                // The guard stays hidden (visibility 8 below) unless this flag is set.
                var hasStatusGuard = false
                var visibility = 8
                // This block runs only when `K` exists and has margin layout params. The guard
                // visibility below is updated either way.
                if (targetView != null && delegate.K.layoutParams is ViewGroup.MarginLayoutParams) {
                    val marginLayoutParams =
                        delegate.K.layoutParams as ViewGroup.MarginLayoutParams
                    if (delegate.K.isShown) {
                        // Both rects are allocated on first use and reused on later calls.
                        if (delegate.r0 == null) {
                            delegate.r0 = Rect()
                            delegate.s0 = Rect()
                        }
                        val rect: Rect = delegate.r0
                        val rect2: Rect = delegate.s0
                        // Loads left, top, right and bottom from the insets into `rect`. The
                        // system computation then writes its output into `rect2`.
                        rect.set(insets.b(), insets.d(), insets.c(), insets.a())
                        val container = delegate.P
                        if (Build.VERSION.SDK_INT >= 29) {
                            val lookupDone = r3_2.a
                            q3.a(container, rect, rect2)
                        } else {
                            // Older platforms reach computeFitSystemWindows through reflection, looked up once.
                            if (!r3_2.a) {
                                r3_2.a = true
                                try {
                                    val clsArr = arrayOfNulls<Class<*>>(2)
                                    clsArr[0] = Rect::class.java
                                    clsArr[1] = Rect::class.java
                                    val declaredMethod = View::class.java.getDeclaredMethod(
                                        "computeFitSystemWindows", *clsArr
                                    )
                                    r3_2.b = declaredMethod
                                    if (!declaredMethod.isAccessible) {
                                        r3_2.b.isAccessible = true
                                    }
                                } catch (unused: NoSuchMethodException) {
                                    Log.d(
                                        "ViewUtils",
                                        "Could not find method computeFitSystemWindows. Oh well."
                                    )
                                }
                            }

                            val method: Method? = r3_2.b
                            if (method != null) {
                                try {
                                    // A failed call is only logged, and `rect` keeps the inset
                                    // values loaded above.
                                    method.invoke(container, rect, rect2)
                                } catch (e: Exception) {
                                    Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                                }
                            }
                        }
                        // The computed top, left and right values become `K`'s margins.
                        val top = rect.top
                        val left = rect.left
                        val right = rect.right

                        val containerView: View = delegate.P

                        val field = x0_2.a
                        // When root insets are missing, the guard's horizontal margins fall back
                        // to 0.
                        val orCreateRootWindowInsets = p0.a(containerView)
                        val insetLeft = if (orCreateRootWindowInsets == null) {
                            0
                        } else {
                            orCreateRootWindowInsets.b()
                        }
                        val insetRight = if (orCreateRootWindowInsets == null) {
                            0
                        } else {
                            orCreateRootWindowInsets.c()
                        }
                        // `layoutChanged` turns true only if a margin differs, so the unchanged
                        // case skips reassigning layout params further down.
                        if (marginLayoutParams.topMargin != top || marginLayoutParams.leftMargin != left || marginLayoutParams.rightMargin != right) {
                            marginLayoutParams.topMargin = top
                            marginLayoutParams.leftMargin = left
                            marginLayoutParams.rightMargin = right
                            layoutChanged = true
                        } else {
                            layoutChanged = false
                        }
                        // The guard view `R` is created at most once: on the first pass where top
                        // > 0, starting hidden. Its height equals the top margin, and it is
                        // appended to `P` at index -1, which adds it at the end.
                        if (top > 0 && delegate.R == null) {
                            delegate.R = View(context)
                            delegate.R.setVisibility(8)
                            val layoutParams =
                                FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51)
                            layoutParams.leftMargin = insetLeft
                            layoutParams.rightMargin = insetRight
                            delegate.P.addView(delegate.R, -1, layoutParams)
                        } else {
                            // An existing guard is resized only when its height or its horizontal
                            // margins differ.
                            val guardView: View? = delegate.R
                            if (guardView != null) {
                                val layoutParams2 =
                                    guardView.layoutParams as ViewGroup.MarginLayoutParams
                                if (layoutParams2.height != marginLayoutParams.topMargin || layoutParams2.leftMargin != insetLeft || layoutParams2.rightMargin != insetRight) {
                                    layoutParams2.height = marginLayoutParams.topMargin
                                    layoutParams2.leftMargin = insetLeft
                                    layoutParams2.rightMargin = insetRight
                                    delegate.R.layoutParams = layoutParams2
                                }
                            }
                        }
                        // Counts as present whenever `R` exists, even if the current top is 0.
                        if (delegate.R != null) {
                            hasStatusGuard = true
                        }
                        // The colour is chosen from a bit of the window's UI visibility flags, and
                        // only while the guard is not already at visibility 0.
                        if (hasStatusGuard && delegate.R.visibility != 0) {
                            val statusGuard = delegate.R
                            statusGuard.setBackgroundColor(if (statusGuard.windowSystemUiVisibility and 0x2000 != 0) i0.a_2.getColor(
                                context,
                                j.c_2.abc_decor_view_status_guard_light
                            ) else i0.a_2.getColor(
                                context,
                                j.c_2.abc_decor_view_status_guard
                            )
                            )
                        }

                        // With `W` false and a guard present, the top inset is consumed. For
                        // example, a top of 63 becomes 0 in the returned insets.
                        if (!delegate.W && hasStatusGuard) {
                            topInset = 0
                        }
                    } else {
                        // A hidden `K` has its top margin reset to 0. If it was already 0, nothing
                        // needs reapplying.
                        if (marginLayoutParams.topMargin != 0) {
                            marginLayoutParams.topMargin = 0
                        } else {
                            layoutChanged = false
                        }
                    }
                    if (layoutChanged) {
                        delegate.K.layoutParams = marginLayoutParams
                    }
                }
                // The guard is shown only if `hasStatusGuard` was set above. If `K` was missing,
                // the guard is hidden.
                val guard = delegate.R
                if (guard != null) {
                    if (hasStatusGuard) {
                        visibility = 0
                    }
                    guard.visibility = visibility
                }
                // Builds new insets only if the top changed. Left, right and bottom keep their
                // original values.
                if (initialTop != topInset) {
                    result = insets.f(insets.b(), topInset, insets.c(), insets.a())
                }
                return x0_2.i(view, result)
            }

            17 -> {
                delegate as CoordinatorLayout
                val impl = insets.a

                // Works only when the insets differ from the stored `C`. `D` is true when the top
                // inset is above 0, and drawing stays enabled if `D` holds or a background exists.
                if (delegate.C != insets) {
                    delegate.C = insets
                    delegate.D = delegate.C.d() > 0
                    delegate.setWillNotDraw(!delegate.D && delegate.background == null)
                    if (!impl.q()) {
                        val childCount = delegate.childCount
                        var index = 0
                        while (true) {
                            if (index < childCount) {
                                val childAt = delegate.getChildAt(index)
                                val field2 = x0_2.a
                                if (childAt.fitsSystemWindows) {
                                    val layoutParams = childAt.layoutParams as f0.e_2
                                    val h = layoutParams.a
                                    if (h != null && impl.q()) {
                                        break
                                    }
                                }
                                index += 1
                            } else {
                                break
                            }
                        }
                    }
                    // Layout is requested once per change of insets.
                    delegate.requestLayout()
                }
            }

            else -> {
                delegate as AppBarLayout
                if (delegate.fitsSystemWindows) {
                    // `appliedInsets` stays null unless the bar fits system windows, so a bar that
                    // doesn't fit stores null.
                    appliedInsets = result
                }
                // On a change, drawing is enabled only when `L` exists and the stored top inset is
                // above 0. The insets themselves are returned unchanged.
                if (delegate.v != appliedInsets) {
                    delegate.v = appliedInsets
                    var hasTopInset = false
                    if (delegate.L != null && (delegate.v?.d() ?: 0) > 0) {
                        hasTopInset = true
                    }
                    delegate.setWillNotDraw(!hasTopInset)
                    delegate.requestLayout()
                }
            }
        }
        return result
    }

    override fun o(menu: o.k?) {
        delegate as Toolbar

        // Each listener in `V.r` is told unless presenter `I` exists and its `i()` is true.
        // Iterating a `CopyOnWriteArrayList` walks a snapshot of it.
        val presenter = delegate.c.I
        if (presenter == null || !presenter.i()) {
            val iterator = (delegate.V.r as CopyOnWriteArrayList<*>).iterator()
            while (iterator.hasNext()) {
                (iterator.next() as z0).a.t(menu)
            }
        }
        // `g0` is called whenever it is set, whatever happened in the presenter check.
        val callback = delegate.g0
        callback?.o(menu)
    }

    override fun onFinish() {
        val owner = delegate as nc.c_2
        val fiamControllerImpl = owner.w
        // The listener is notified with `AUTO` before `y` and `z` are cleared, since clearing
        // first would lose it. Dismissal through `c(activity)` always happens.
        if (fiamControllerImpl.y != null) {
            val fiamListener = fiamControllerImpl.z
            if (fiamListener != null) {
                (fiamListener as lh).f(lc.v_2.AUTO)
            }
        }
        val activity = owner.u
        pc.f_2.a("Dismissing fiam")
        fiamControllerImpl.c(activity)
        fiamControllerImpl.y = null
        fiamControllerImpl.z = null
    }

    override fun a(source: v0_2?) {
        val mediaPeriod = delegate as com.google.android.exoplayer2.source.hls.m_2
        // Hands the media period to `F.a`. The `source` argument is not used.
        mediaPeriod.F.a(mediaPeriod)
    }

    /**
     * This method and the three after it each pass one adapter range change straight to the
     * delegate. `j` sends a null payload.
     */
    override fun b(positionStart: Int, itemCount: Int) {
        (delegate as v1.r<*, *>).notifyItemRangeInserted(positionStart, itemCount)
    }

    override fun j(positionStart: Int, itemCount: Int) {
        (delegate as v1.r<*, *>).notifyItemRangeChanged(positionStart, itemCount, null)
    }

    override fun d(positionStart: Int, itemCount: Int) {
        (delegate as v1.r<*, *>).notifyItemRangeRemoved(positionStart, itemCount)
    }

    override fun h(fromPosition: Int, toPosition: Int) {
        (delegate as v1.r<*, *>).notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Passes all five arguments to the delegate's `w`, unchanged.
     */
    override fun c(name: String?, code: Int, error: Throwable?, data: ByteArray?, values: Map<*, *>?) {
        (delegate as zzpg).w(name, code, error, data, values)
    }

    override fun zza(level: Int, format: String?, args: List<Any?>, isService: Boolean, isMonitored: Boolean) {
        val service: i0_2 = delegate as zzht
        // `level - 1` picks the logger. Levels 1, 2, 4 and 5 have their own branches, while level
        // 3 and any other level fall to `zzi`. For levels 2 and 5, the choice also depends on
        // `isService` first and then on `isMonitored`.
        val logger: zzgs = when (level - 1) {
            0 -> {
                service.a.zzaW().zzj()
            }

            1 -> {
                if (isService) {
                    service.a.zzaW().zzc()
                } else if (!isMonitored) {
                    service.a.zzaW().zzd()
                } else {
                    service.a.zzaW().zzb()
                }
            }

            3 -> {
                service.a.zzaW().zzk()
            }

            4 -> {
                if (isService) {
                    service.a.zzaW().zzf()
                } else if (!isMonitored) {
                    service.a.zzaW().zzh()
                } else {
                    service.a.zzaW().zze()
                }
            }

            else -> {
                service.a.zzaW().zzi()
            }
        }
        // One to three arguments use the matching overload. With zero or more than three, only
        // `format` is logged and `args` is not passed.
        val size = args.size
        if (size == 1) {
            logger.zzb(format, args[0])
        } else if (size == 2) {
            logger.zzc(format, args[0], args[1])
        } else if (size == 3) {
            logger.zzd(format, args[0], args[1], args[2])
        } else {
            logger.zza(format)
        }
    }

    /**
     * Runs `d()` on the task source's `a` when the token is cancelled.
     */
    override fun onCanceled() {
        delegate as TaskCompletionSource<*>
        (delegate as TaskCompletionSource<*>).a.d()
    }

    /**
     * Returns the delegate's `e` field.
     */
    override fun zza(): Any? {
        return (delegate as a4.d_2).e
    }

    @Throws(RemoteException::class)
    override fun accept(client: Any, taskSource: Any) {
        taskSource as TaskCompletionSource<*>
        client as zzdz
        val clientKey: Api.ClientKey<*> = zzbi.zzb.zab() as Api.ClientKey<*>
        delegate as Location

        client.zzA(
            delegate as Location,
            (taskSource as TaskCompletionSource<Void?>)
        )
    }

    /**
     * Removes the first weak reference whose referent is this exact activity, compared by
     * identity. Breaking right after the removal keeps the iterator from being used on the
     * modified list.
     */
    fun removeActivityListener(activity: Activity) {
        val servicesListener = delegate as p8.r
        val list = servicesListener.s as ArrayList<Any?>
        val i = list.iterator()
        while (true) {
            if (!i.hasNext()) break
            val next: Reference<*> = i.next() as WeakReference<*>
            if (next.get() === activity) {
                list.remove(next)
                break
            }
        }
        // The frame-metrics listener `t` is removed from the window even if no matching reference
        // was found.
        activity.window.removeOnFrameMetricsAvailableListener(servicesListener.t as h0.f_2)
    }

    override fun zza(scaleType: ImageView.ScaleType?) {
        // The scale type is wrapped and sent only when both the ad delegate and the scale type are
        // non-null. A `RemoteException` is logged and not rethrown.
        val adDelegate = (delegate as NativeAdView).e
        if (adDelegate != null && scaleType != null) {
            try {
                adDelegate.zzdC(ObjectWrapper.wrap(scaleType))
            } catch (e: RemoteException) {
                zzo.zzg("Unable to call setMediaViewImageScaleType on delegate", e)
            }
        }
    }
}
