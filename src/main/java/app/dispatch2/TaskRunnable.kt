package app.dispatch2

import functions.Action as DeferredAction
import app.news.embed2.CallbackAdapter
import analytics.EventCall
import analytics.EventCollector
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.SharedPreferences
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.e1_2
import androidx.lifecycle.y0
import appevents.EventFlusher
import appevents.FlushCause
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.gms.internal.ads.u9
import com.google.android.material.carousel.CarouselLayoutManager
import completion.PendingCallback
import countdown.CountdownTask
import eventcore.BaseEventSource
import events.EventSource
import fonts.FontLoader
import it.sephiroth.android.library.xtooltip.b_2
import it.sephiroth.android.library.xtooltip.c_2
import it.sephiroth.android.library.xtooltip.e_2
import it.sephiroth.android.library.xtooltip.f_2
import it.sephiroth.android.library.xtooltip.g_2
import it.sephiroth.android.library.xtooltip.h_2
import it.sephiroth.android.library.xtooltip.i_2
import it.sephiroth.android.library.xtooltip.j_2
import it.sephiroth.android.library.xtooltip.k
import it.sephiroth.android.library.xtooltip.l
import it.sephiroth.android.library.xtooltip.m_2
import it.sephiroth.android.library.xtooltip.n_2
import it.sephiroth.android.library.xtooltip.q_2
import it.sephiroth.android.library.xtooltip.r
import it.sephiroth.android.library.xtooltip.s_2
import it.sephiroth.android.library.xtooltip.u_2
import java.lang.reflect.Method
import java.util.ArrayDeque
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import jobs.QueuedJob
import lists.ListUtils
import app.log.Logger as Logs
import notifications.NotificationFields
import observers.ViewTreeScanner
import pipeline.Converter
import pipeline.Delivery
import pipeline.Stage
import pl.obsalix.news.R
import pl.obsalix.news.backend.AppPreferences
import pl.obsalix.news.toolbar.NewsToolbarView
import pl.obsalix.news.view.component.ToolbarReadToMeView
import pl.obsalix.news.view.component.video.ObsalixVideoEmbedView
import pl.obsalix.news.view.reel.ReelView
import pl.obsalix.news.webview.WebBrowserFragment
import polls.PollFields
import privacy.SensitiveViews
import recreation.ActivityRestarter
import recreation.LifecycleWatcher
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import screens.ScreenViews
import seennews.SeenNewsFields
import services.ClientTask
import services.PendingOperation
import services.ServiceCallback
import services.SignalRequest
import services.Tracker
import storage.EntityBox
import strings.TextConcat
import suggestions.ClickTracker
import suggestions.ViewScanner
import suggestions.ViewTree
import tasks.PostedTask
import toggles.ToggleState
import video.VideoSurface

class TaskRunnable(val target: Any?, val kind: Int) : Runnable {

    override fun run() {

        when (kind) {
            0 -> (target as y0).run {
                synchronized(t as ArrayDeque<*>) {
                    val editor = (e as SharedPreferences).edit()
                    val key = r as String
                    val contents = StringBuilder()
                    for (item in t as ArrayDeque<String>) {
                        contents.append(item)
                        contents.append(s as String)
                    }
                    editor.putString(key, contents.toString()).commit()
                }
            }

            1 -> (target as IntentBindRequest).run {
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + intent.action + " finishing."
                )
                taskCompletionSource.trySetResult(null)
            }

            2 -> (target as SignalRequest).run {
                signalFuture?.let { adFormatWrapper ->
                    (adFormatWrapper.e as com.google.android.gms.ads.nonagon.signalgeneration.l).run {
                        if (!r && !e) {
                            adFormatWrapper.h()
                        }
                    }
                }
                scheduledTask = null
            }

            3 -> (target as PendingOperation).run { execute() }

            4 -> (target as ServiceCallback).run {
                val serviceClient = client
                serviceClient.handler.post(ClientTask(serviceClient, 8))
            }

            5 -> (target as Activity).run {
                if (isFinishing) {
                    return
                }

                val mainHandler = ActivityRestarter.mainHandler
                val relaunchMethod: Method? = ActivityRestarter.relaunchMethod
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 28) {
                    return recreate()
                }

                // API 26 and 27 relaunch the activity through the activity thread
                val requiresRelaunch = sdkInt == 26 || sdkInt == 27

                if ((!requiresRelaunch || relaunchMethod != null) &&
                    (ActivityRestarter.primaryStopMethod != null || ActivityRestarter.fallbackStopMethod != null)
                ) {
                    try {
                        val token = ActivityRestarter.tokenField.get(this)
                        if (token != null) {
                            val activityThread = ActivityRestarter.mainThreadField.get(this)
                            if (activityThread != null) {
                                val app = application
                                val callback = LifecycleWatcher(this)
                                app.registerActivityLifecycleCallbacks(callback)
                                mainHandler.post(PostedTask(4, callback, token, false))
                                try {
                                    if (requiresRelaunch) {
                                        relaunchMethod!!.invoke(
                                            activityThread,
                                            token,
                                            null,
                                            null,
                                            0,
                                            false,
                                            null,
                                            null,
                                            false,
                                            false
                                        )
                                    } else {
                                        recreate()
                                    }
                                } finally {
                                    mainHandler.post(PostedTask(5, app, callback, false))
                                }
                                return
                            }
                        }
                    } catch (ignored: Throwable) {
                    }
                }
                recreate()
            }

            6 -> (target as ViewScanner).run {
                if (CrashShieldHandler.isObjectCrashing(ViewScanner::class.java)) {
                    return
                }

                try {
                    val rootView = ScreenViews.rootViewOf(activityReference.get() as Activity?)
                    val currentActivity = activityReference.get() as Activity?
                    if (rootView == null || currentActivity == null) {
                        return
                    }

                    for (view in ViewTree.collectViews(rootView) as ArrayList<View>) {
                        if (SensitiveViews.isSensitive(view)) {
                            continue
                        }
                        val viewContent = ViewTree.textOf(view)
                        if (viewContent.length in 1..300) {
                            ClickTracker.attach(view, rootView, currentActivity.localClassName)
                        }
                    }
                } catch (ignored: Exception) {
                } catch (th: Throwable) {
                    CrashShieldHandler.handleThrowable(th, ViewScanner::class.java)
                }
            }

            7 -> (target as CountdownTask).run {
                synchronized(lock) {
                    if (cancelled) {
                        return
                    }
                    remaining -= 1
                    if (remaining > 0) {
                        return
                    }
                    if (remaining < 0) {
                        val illegalStateException = IllegalStateException()
                        synchronized(lock) {
                            failure = illegalStateException
                        }
                    } else {
                        finish()
                    }
                }
            }

            // The players' progress updaters (posted 1000 ms after playback starts, removed on
            // pause): each run updates the view and posts itself again while the player plays.
            8 -> (target as ObsalixVideoEmbedView).run {
                updateDurationVisibility(null)
                if (player.w()) postDelayed(hideControlsRunnable, 1000)
            }

            9 -> (target as Tracker).run {
                val eventSource = source as EventSource
                val callback = CallbackAdapter(this, 13)
                (eventSource as BaseEventSource).subscribe(callback)
            }

            10 -> (target as DefaultTimeBar).run {
                hideScrubber(false)
            }

            11 -> (target as ReelView).run {
                if (player.w()) postDelayed(retryRunnable, 1000)
            }

            12 -> Stage.advance(target as Stage)
            13 -> (target as Delivery).run { receiver.accept(Converter.convert(value)) }

            14 -> (target as WebBrowserFragment).run {
                val navController = com.google.android.play.core.appupdate.b_2.f(requireView())
                navController.navigateUp()
            }

            15 -> (target as VideoSurface).run {
                val currentSurface = surface
                if (currentSurface != null) {
                    for (listener in listeners as CopyOnWriteArrayList<com.google.android.exoplayer2.d0_2>) {
                        listener.c.r0(null as Surface?)
                    }
                }
                surfaceTexture?.release()
                currentSurface?.release()
                surfaceTexture = null
                surface = null
            }

            16 -> (target as CarouselLayoutManager).run { B0() }

            17 -> (target as EventCollector).run {
                dispatchEvent(currentEventTime(), 1028, EventCall(11))
                listenerSet.release()
            }

            18 -> (target as QueuedJob).run { execute() }

            19 -> (target as y0).run {
                val logger = Logs.tree
                logger.debug("Database clean up start")
                val pollEntityQueryBuilder = (r as EntityBox<*>).query()
                pollEntityQueryBuilder.d(PollFields.expiresAt, System.currentTimeMillis())
                logger.info("Database remove " + pollEntityQueryBuilder.a().h() + " old polls")
                val seenNewsEntityQueryBuilder = (s as EntityBox<*>).query()
                seenNewsEntityQueryBuilder.d(SeenNewsFields.expiresAt, System.currentTimeMillis())
                logger.info("Database remove " + seenNewsEntityQueryBuilder.a().h() + " old seen news")
                val fcmNotificationEntityQueryBuilder = (u as EntityBox<*>).query()
                fcmNotificationEntityQueryBuilder.d(NotificationFields.expiresAt, System.currentTimeMillis())
                logger.info("Database remove " + fcmNotificationEntityQueryBuilder.a().h() + " old fcm notifications")
                logger.info("Database clean up end")
            }

            20 -> {
                (target as FlushCause).let {
                    if (CrashShieldHandler.isObjectCrashing(EventFlusher::class.java)) {
                        return
                    }

                    try {
                        EventFlusher.flush(it)
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, EventFlusher::class.java)
                    }
                }
            }

            21 -> (target as ToggleState).run {
                active = active && !suppressed
            }

            22 -> (target as NewsToolbarView).run {
                if (windowToken != null) {
                    val ctx = context
                    val logger = Logs.tree
                    val builder = j_2()
                    builder.b = b_2.b
                    builder.e = e_2.ToolTipLayoutDefaultStyle
                    builder.f = c_2.ttlm_defaultStyle
                    val rttView = binding.readToMe as ToolbarReadToMeView
                    val yOffset = (if (Build.VERSION.SDK_INT == 30) -getStatusBarHeight() else 0)
                    builder.d = rttView
                    builder.i = true
                    val point = Point(0, yOffset)
                    builder.a = point
                    builder.b = b_2.c
                    logger.verbose("closePolicy: " + builder.b)
                    builder.g =
                        FontLoader.load(getContext(), R.font.open_sans_semibold)
                    builder.c = ctx.getString(R.string.readToMeTooltipMsg)
                    builder.f = 0
                    builder.e = R.style.ToolTipLayoutStyle
                    builder.h = i_2.a
                    if (builder.d == null && builder.a == null) {
                        throw IllegalArgumentException("missing anchor point or anchor view")
                    }
                    val tooltip = r(ctx, builder)
                    val location = k.BOTTOM
                    val hasArrow = tooltip.l_2
                    val textDrawable = tooltip.C
                    val animation = tooltip.r
                    val padding = tooltip.m
                    val followAnchor = tooltip.w
                    val anchorRef = tooltip.D
                    if (!tooltip.b && (!followAnchor || anchorRef?.get() != null)) {
                        tooltip.d = false
                        val params = WindowManager.LayoutParams()
                        params.gravity = Gravity.TOP or Gravity.LEFT
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT
                        params.format = PixelFormat.TRANSLUCENT
                        var flags = params.flags or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        flags = flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE.inv()
                        if (tooltip.n.a and 8 != 8) {
                            flags = flags or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        }
                        flags = flags or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                                WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR or
                                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or
                                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                        params.flags = flags
                        params.type = tooltip.f
                        params.token = windowToken
                        params.softInputMode = tooltip.g
                        params.title = "ToolTip:" + Integer.toHexString(tooltip.hashCode())
                        val existingContainer = tooltip.i
                        if (existingContainer != null) {
                            val overlayView = tooltip.B
                            if (overlayView != null && location == k.CENTER) {
                                existingContainer.removeView(overlayView)
                                tooltip.B = null
                            }
                        } else {
                            val viewContainer = m_2(tooltip, ctx)
                            if (tooltip.t && tooltip.B == null) {
                                val overlay = tooltip.u
                                val overlayView = s_2(ctx, null, 0)
                                val image = u_2(ctx, overlay)
                                overlayView.setImageDrawable(image)
                                val a = ctx.theme.obtainStyledAttributes(
                                    overlay,
                                    f_2.TooltipOverlay
                                )
                                a.getDimensionPixelSize(
                                    f_2.TooltipOverlay_android_layout_margin,
                                    0
                                )
                                a.recycle()
                                tooltip.B = overlayView
                                overlayView.adjustViewBounds = true
                                overlayView.layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            }
                            val layoutInflater = LayoutInflater.from(ctx)
                            val contentView = layoutInflater.inflate(
                                tooltip.p,
                                viewContainer,
                                false
                            )
                            val textStyle = tooltip.A
                            val themedContext = androidx.appcompat.view.c_2(ctx, textStyle)
                            tooltip.F = e1_2(themedContext, null).apply { id = android.R.id.text1 }
                            (contentView as ViewGroup).addView(tooltip.F)
                            if (animation != null) {
                                contentView.setPadding(4, 4, 4, 4)
                            }
                            val textView = contentView.findViewById<View>(tooltip.q) as TextView
                            tooltip.F = textView
                            if (textDrawable != null) {
                                textView.background = textDrawable
                            }
                            if (hasArrow) {
                                textView.setPadding(padding, padding, padding, padding)
                            } else {
                                val halfPadding = padding / 2
                                textView.setPadding(halfPadding, halfPadding, halfPadding, halfPadding)
                            }
                            val content = tooltip.j
                            var text: CharSequence? = content
                            if (text !is Spannable) {
                                text = Html.fromHtml(content as String)
                            }
                            textView.text = text
                            val typeface = tooltip.o
                            if (typeface != null) {
                                textView.typeface = typeface
                            }
                            val arrowView = tooltip.B
                            if (arrowView != null) {
                                viewContainer.addView(
                                    arrowView,
                                    FrameLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                )
                            }
                            viewContainer.addView(
                                contentView,
                                FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            )
                            viewContainer.isMeasureAllChildren = true
                            viewContainer.measure(0, 0)
                            logger.info("viewContainer size: " + viewContainer.measuredWidth + ", " + viewContainer.measuredHeight)
                            logger.info("contentView size: " + contentView.measuredWidth + ", " + contentView.measuredHeight)
                            val listener = u9()
                            listener.e = g_2(tooltip)
                            listener.r = h_2(tooltip)
                            tooltip.F.addOnAttachStateChangeListener(listener)
                            tooltip.E = contentView
                            tooltip.i = viewContainer
                        }
                        val possibleLocations = ArrayList<k>()
                        ListUtils.copyInto(tooltip.c, possibleLocations)
                        possibleLocations.remove(location)
                        possibleLocations.add(0, location)
                        val anchorView = anchorRef?.get() as View?
                        val offset = tooltip.k_2
                        val arrowSize = tooltip.m
                        val positions: l?
                        if (tooltip.i == null || possibleLocations.isEmpty()) {
                            positions = null
                        } else {
                            val gravity = possibleLocations.removeAt(0)
                            logger.info("findPosition. " + gravity + ", offset: " + offset)
                            val displayFrame = Rect()
                            val anchorPosition = intArrayOf(0, 0)
                            val centerPosition = PointF(offset)
                            getWindowVisibleDisplayFrame(displayFrame)
                            if (anchorView != null) {
                                anchorView.getLocationOnScreen(anchorPosition)
                                centerPosition.x = centerPosition.x + (anchorView.width / 2 + anchorPosition[0])
                                centerPosition.y = centerPosition.y + (anchorView.height / 2 + anchorPosition[1])
                                when (n_2.`$SwitchMap$it$sephiroth$android$library$xtooltip$k`[gravity.ordinal]) {
                                    1 -> {
                                        anchorPosition[1] = anchorView.height / 2 + anchorPosition[1]
                                    }

                                    2 -> {
                                        anchorPosition[0] = anchorView.width + anchorPosition[0]
                                        anchorPosition[1] = anchorView.height / 2 + anchorPosition[1]
                                    }

                                    3 -> {
                                        anchorPosition[0] = anchorView.width / 2 + anchorPosition[0]
                                    }

                                    4 -> {
                                        anchorPosition[0] = anchorView.width / 2 + anchorPosition[0]
                                        anchorPosition[1] = anchorView.height + anchorPosition[1]
                                    }

                                    5 -> {
                                        anchorPosition[0] = anchorView.width / 2 + anchorPosition[0]
                                        anchorPosition[1] = anchorView.height / 2 + anchorPosition[1]
                                    }
                                }
                            }
                            anchorPosition[0] += offset.x
                            anchorPosition[1] += offset.y
                            logger.debug("anchorPosition: " + anchorPosition[0] + ", " + anchorPosition[1])
                            logger.debug("centerPosition: " + centerPosition)
                            logger.debug("displayFrame: " + displayFrame)
                            val contentWidth = tooltip.E.measuredWidth
                            val contentHeight = tooltip.E.measuredHeight
                            logger.verbose(TextConcat.pair(contentWidth, contentHeight, "contentView size: ", ", "))
                            val contentPosition = Point()
                            val arrowPosition = Point()
                            val arrowInset = if (tooltip.r != null) 4 else 0
                            when (n_2.`$SwitchMap$it$sephiroth$android$library$xtooltip$k$`[gravity.ordinal]) {
                                1 -> {
                                    contentPosition.x = anchorPosition[0] - contentWidth
                                    val halfHeight = contentHeight / 2
                                    contentPosition.y = anchorPosition[1] - halfHeight
                                    arrowPosition.y = halfHeight - arrowSize / 2 - arrowInset
                                }

                                2 -> {
                                    val halfWidth = contentWidth / 2
                                    contentPosition.x = anchorPosition[0] - halfWidth
                                    contentPosition.y = anchorPosition[1] - contentHeight
                                    arrowPosition.x = halfWidth - arrowSize / 2 - arrowInset
                                }

                                3 -> {
                                    contentPosition.x = anchorPosition[0]
                                    val halfHeight = contentHeight / 2
                                    contentPosition.y = anchorPosition[1] - halfHeight
                                    arrowPosition.y = halfHeight - arrowSize / 2 - arrowInset
                                }

                                4 -> {
                                    val halfWidth = contentWidth / 2
                                    contentPosition.x = anchorPosition[0] - halfWidth
                                    contentPosition.y = anchorPosition[1]
                                    arrowPosition.x = halfWidth - arrowSize / 2 - arrowInset
                                }

                                5 -> {
                                    contentPosition.x = anchorPosition[0] - contentWidth / 2
                                    contentPosition.y = anchorPosition[1] - contentHeight / 2
                                }
                            }
                            if (anchorView == null) {
                                val overlayView = tooltip.B
                                if (overlayView != null) {
                                    when (n_2.`$SwitchMap$it$sephiroth$android$library$xtooltip$k$$`[gravity.ordinal]) {
                                        1 -> {
                                            contentPosition.x -= overlayView.measuredWidth / 2
                                        }

                                        2 -> {
                                            contentPosition.x = overlayView.measuredWidth / 2 + contentPosition.x
                                        }

                                        3 -> {
                                            contentPosition.y -= overlayView.measuredHeight / 2
                                        }

                                        4 -> {
                                            contentPosition.y = overlayView.measuredHeight / 2 + contentPosition.y
                                        }
                                    }
                                }
                            }
                            logger.debug("arrowPosition: " + arrowPosition)
                            logger.debug("centerPosition: " + centerPosition)
                            logger.debug("contentPosition: " + contentPosition)
                            positions = l(
                                displayFrame,
                                PointF(arrowPosition),
                                centerPosition,
                                PointF(contentPosition),
                                gravity,
                                params
                            )
                        }
                        if (positions != null) {
                            val newFinalLayoutParams = positions.h
                            val finalLocation = positions.g
                            tooltip.b = true
                            tooltip.J = positions
                            val textView = tooltip.F
                            val contentView = tooltip.E
                            if (textView !== contentView && animation != null) {
                                val attribute = if (finalLocation != k.TOP && finalLocation != location) {
                                    "translationX"
                                } else {
                                    "translationY"
                                }
                                val animator = ObjectAnimator.ofFloat(textView, attribute, -4f, 4f)
                                tooltip.s = animator
                                animator.duration = 600
                                animator.interpolator = AccelerateDecelerateInterpolator()
                                animator.repeatCount = ObjectAnimator.INFINITE
                                animator.repeatMode = ObjectAnimator.REVERSE
                            }
                            if (followAnchor && anchorRef?.get() != null) {
                                val anchor = anchorRef!!.get() as View
                                val listener = u9()
                                listener.r = q_2(tooltip)
                                anchor.addOnAttachStateChangeListener(listener)
                                if (tooltip.x) {
                                    val viewTreeObserver = anchor.viewTreeObserver
                                    val preDrawListener = tooltip.I
                                    viewTreeObserver.addOnPreDrawListener(preDrawListener)
                                }
                            }
                            if (textDrawable != null) {
                                val arrowOffset = if (!hasArrow) 0 else padding / 2
                                val arrowPoint: PointF? = if (!hasArrow) {
                                    null
                                } else {
                                    val position = positions.d
                                    val startPos = position.x + positions.a
                                    val topPos = position.y + positions.b
                                    PointF(startPos, topPos)
                                }
                                logger.info("setAnchor(" + finalLocation + ", " + arrowOffset + ", " + arrowPoint + ")")
                                if (finalLocation != textDrawable.l_2 || arrowOffset != textDrawable.j || !Objects.equals(
                                        textDrawable.i,
                                        arrowPoint
                                    )
                                ) {
                                    textDrawable.l_2 = finalLocation
                                    textDrawable.j = arrowOffset
                                    textDrawable.k_2 = (arrowOffset / textDrawable.g).toInt()
                                    if (arrowPoint != null) {
                                        textDrawable.i =
                                            PointF(arrowPoint.x, arrowPoint.y)
                                    } else {
                                        textDrawable.i = null
                                    }
                                    if (!textDrawable.bounds.isEmpty) {
                                        textDrawable.a(textDrawable.bounds)
                                        textDrawable.invalidateSelf()
                                    }
                                }
                            }
                            tooltip.c(0.0f, 0.0f)
                            newFinalLayoutParams.packageName = ctx.packageName
                            val container = tooltip.i
                            container?.fitsSystemWindows = tooltip.e
                            tooltip.a.addView(tooltip.i, newFinalLayoutParams)
                            val enterAnim = tooltip.y
                            if (tooltip.b && !tooltip.d) {
                                if (enterAnim != 0) {
                                    tooltip.F.clearAnimation()
                                    val anim = AnimationUtils.loadAnimation(ctx, enterAnim)
                                    tooltip.F.startAnimation(anim)
                                }
                                tooltip.d = true
                            }
                        }
                    }
                } else {
                    AppPreferences.readToMeTooltipShowed = false
                }
            }

            23 -> (target as ViewTreeScanner).run {
                if (CrashShieldHandler.isObjectCrashing(ViewTreeScanner::class.java)) {
                    return
                }

                try {
                    scan()
                } catch (th: Throwable) {
                    CrashShieldHandler.handleThrowable(th, ViewTreeScanner::class.java)
                }
            }

            24 -> (target as PendingCallback).run {
                if (!done) {
                    listener?.onResult(result)
                    owner.pending.remove(this)
                    done = true
                }
            }

            25 -> (target as com.google.android.exoplayer2.drm.a_2).run { a(null) }
            else -> (target as DeferredAction).invoke()
        }
    }
}
