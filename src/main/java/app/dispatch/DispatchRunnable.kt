/*
 * Bundles many unrelated short jobs into one Runnable. The constructor stores a kind code and two
 * objects, and run() switches on that code, casts target and argument to the types that branch
 * expects, and does the job, mostly by calling a method on target. Branches share nothing, and an
 * instance keeps no state beyond its three constructor values, so each run of one instance does
 * the same job. Callers must pair each kind with objects of the matching types, because a mismatch
 * only shows up at run time as a ClassCastException. Any kind without its own branch falls through
 * to the result-callback branch.
 */
package app.dispatch

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Process
import android.os.StrictMode
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.b2_2
import androidx.fragment.app.f2_2
import androidx.fragment.app.o0
import androidx.fragment.app.u1_2
import androidx.fragment.app.z1_2
import androidx.room.c0_2

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.e2
import com.google.android.exoplayer2.f0_2
import com.google.android.exoplayer2.g0_2
import com.google.android.exoplayer2.m2_2
import com.google.android.exoplayer2.o2_2
import com.google.android.exoplayer2.t1_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.datepicker.h0_2
import com.google.android.material.textfield.TextInputLayout
import com.google.common.collect.d0_2
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.metrics.AppStartTrace

import app.base.Preconditions2
import app.base.ResultSource
import app.callback.ResultCallback
import app.collections.ListUtils
import app.color.ColorMatrices
import app.concurrent.PendingFuture
import app.concurrent.ThreadSettings
import app.config.IntentProcessor
import app.dispatch2.BlockingCall
import app.events.EventHub
import app.events.model.HubEvent
import app.DispatchRunnable as FeedDispatchRunnable
import app.inject.DeferredHandler
import app.inject.Provider
import app.links.UriHandler
import app.log.Logger
import app.media.MediaPeriodId
import app.perf.PerfCache
import app.perfproto.ProcessState
import app.perfproto.TraceBuilder
import app.perfproto.TraceRecord
import app.push.PushProvider
import com.google.gson.reflect.TypeToken
import app.res.MaterialStrings
import app.tracking.ButtonLogger
import app.tracking.ClickTracker
import setup.SetupParamsBuilder
import app.ui.ScreenEvent
import app.ui.ScreenTask
import messaging.MessageType
import app.websocket.SocketEventListener
import app.websocket.TrafficSocketClient
import workdb.WorkGenerationalId

import java.text.DateFormat
import java.util.Arrays
import java.util.Date
import java.util.concurrent.Callable

import org.json.JSONException
import org.json.JSONObject

import pl.obsalix.iwamobilesdk.traffic.datatype.receive.AckPageData
import pl.obsalix.iwamobilesdk.traffic.datatype.send.PageData
import pl.obsalix.iwamobilesdk.traffic.datatype.send.SetupParams
import pl.obsalix.rodo.FutureHolder

// Runs one of several small tasks selected by [kind] on [target] and [argument].
class DispatchRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    /**
     * Builds a kind-3 task with the two operations as target and argument; controller is not
     * stored.
     */
    constructor(inOperation: f2_2, outOperation: f2_2, controller: androidx.fragment.app.p_2) : this(3, inOperation, outOperation) {}

    /**
     * Builds a kind-4 task whose target is the view and whose argument is the rect; owner is not
     * stored.
     */
    constructor(owner: b2_2, view: View, rect: Rect) : this(4, view, rect) {}

    /**
     * Builds a kind-14 task that later passes listenableFuture to future.s; i is not stored.
     */
    constructor(future: com.google.common.util.concurrent.g0_2, i: Int, listenableFuture: ListenableFuture<*>) : this(14, future, listenableFuture) {}

    override fun run() {

        // Every branch casts target and argument before it does anything else, so the kind number
        // alone decides which types the caller must supply.
        when (this.kind) {
            0 -> {
                val provider = this.target as DeferredProvider
                val delegate = this.argument as Provider
                // Provide-once rule: a second call finds delegate already replaced and throws
                // before it touches the handler.
                if (provider.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The handler is taken and cleared, and the delegate is installed, in one locked
                // step, so no concurrent reader sees the new delegate while the old handler is
                // still attached; the handler then runs outside the lock.
                val handler: DeferredHandler = synchronized(provider) {
                    val current = provider.handler
                    provider.handler = null
                    provider.delegate = delegate
                    current
                }
                handler.handle(delegate)
                return
            }
            1 -> {
                val providerSet = this.target as ProviderSet
                val provider = this.argument as Provider
                synchronized(providerSet) {
                    // While values is null, the provider is only queued in pending to be resolved
                    // later; once values exists, get() is called at once and its result is added,
                    // all under the set's lock.
                    if (providerSet.values == null) {
                        providerSet.pending.add(provider)
                    } else {
                        providerSet.values!!.add(provider.get())
                    }
                }
            }
            2 -> {
                val executor = this.target as c0_2
                val runnable = this.argument as Runnable
                // The finally block makes executor.a() run even when the runnable throws; the
                // exception still propagates afterwards.
                try {
                    runnable.run()
                } finally {
                    executor.a()
                }
                return
            }
            3 -> {
                val inOperation: f2_2 = this.target as f2_2
                val outOperation: f2_2 = this.argument as f2_2

                val inFragment: Fragment = inOperation.c
                val outFragment: Fragment = outOperation.c
                val impl: z1_2 = u1_2.a
                return
            }
            4 -> {
                val view: View = this.target as View
                b2_2.j(this.argument as Rect, view)
                return
            }
            5 -> {
                val controller: androidx.fragment.app.p_2 = this.target as androidx.fragment.app.p_2
                val viewGroup: ViewGroup = this.argument as ViewGroup
                // Only operations whose fragment currently has a view are passed on with the
                // container; fragments without a view are skipped.
                for (info in controller.c as ArrayList<androidx.fragment.app.q_2>) {
                    val operation = info.e as f2_2
                    val view: View? = operation.c.view
                    if (view != null) {
                        operation.a.a(view, viewGroup)
                    }
                }
                return
            }
            6 -> {
                val runnable: Runnable = this.target as Runnable
                val executor: c0_2 = this.argument as c0_2
                // Same as kind 2 with the roles swapped: target is the runnable and argument is
                // the executor, and a() runs in finally.
                try {
                    runnable.run()
                    return
                } finally {
                    executor.a()
                }
            }



            7 -> {

                val processor = this.target as androidx.work.impl.d_2
                val workGenerationalId: WorkGenerationalId = this.argument as WorkGenerationalId
                // The list j is walked while holding the lock object k, and each entry gets d(id,
                // false).
                synchronized(processor.k) {
                    val it = (processor.j as ArrayList<*>).iterator()
                    while (it.hasNext()) {
                        (it.next() as androidx.work.impl.a_2).d(workGenerationalId, false)
                    }
                }
            }
            8 -> {

                val handler: UriHandler = this.target as UriHandler
                val uri: Uri = this.argument as Uri
                // busy is cleared before handle is called, so handle runs with the flag already
                // false.
                handler.busy = false
                handler.handle(uri)
                return
            }
            9 -> {

                val settings: ThreadSettings = this.target as ThreadSettings
                val runnable2: Runnable = this.argument as Runnable
                // Priority and StrictMode policy are applied to the thread that runs this task and
                // stay in effect on it after runnable2 returns; a null policy leaves the thread's
                // current policy in place.
                Process.setThreadPriority(settings.priority)
                val threadPolicy: StrictMode.ThreadPolicy? = settings.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                runnable2.run()
                return
            }
            10 -> {

                val command: Callable<*> = this.target as Callable<*>
                val future = (this.argument as FutureHolder).future as PendingFuture
                // Completes the future with the callable's value through i, or with the thrown
                // Exception through j; Errors are not caught.
                try {
                    future.i(command.call())
                    return
                } catch (e: Exception) {
                    future.j(e)
                    return
                }
            }

            11 -> {
                val index: Int? = this.target as Int?
                val list: List<*> = this.argument as List<*>
                // The list is only re-queued for an index that is absent from a and present in b;
                // any other index is ignored.
                if (!ListUtils.contains(com.facebook.appevents.cloudbridge.q_2.a, index)) {
                    if (ListUtils.contains(com.facebook.appevents.cloudbridge.q_2.b, index)) {
                        // Counter e limits re-queuing: starting from 0, five calls prepend the
                        // list (e goes 0 to 5), and the sixth clears the queue and resets e to 0.
                        if (com.facebook.appevents.cloudbridge.q_2.e >= 5) {
                            com.facebook.appevents.cloudbridge.q_2.b().clear()
                            com.facebook.appevents.cloudbridge.q_2.e = 0
                        } else {
                            com.facebook.appevents.cloudbridge.q_2.b().addAll(0, list as List<Map<String, Any>>)
                            com.facebook.appevents.cloudbridge.q_2.e += 1
                        }
                    }
                }
            }
            12 -> {

                val player: g0_2 = this.target as g0_2
                val update = this.argument as com.google.android.exoplayer2.j0
                // X counts outstanding updates; it is decreased by c. Example: X = 3 and c = 2
                // gives 1, so nothing is applied; a later update with c = 1 brings it to 0 and the
                // update is applied.
                player.X -= update.c

                val pendingAcks: Int = player.X

                // The d and f values are stored on every update, even when the count is not yet
                // zero, so the final apply uses the latest ones.
                if (update.d) {
                    player.Y = update.e
                    player.Z = true
                }
                if (update.f) {
                    player.a0 = update.g
                }
                if (pendingAcks == 0) {
                    val timeline: o2_2 = update.b.a
                    // When the old timeline was non-empty and the new one is empty, A0 and B0 are
                    // reset to -1 and 0.
                    if (!player.z0.a.p() && timeline.p()) {
                        player.A0 = -1
                        player.B0 = 0L
                    }
                    if (!timeline.p()) {
                        val timelines = Arrays.asList(*(timeline as e2).w)
                        // Each entry of E receives the timeline at the same index, which requires
                        // the two lists to have equal length.
                        Preconditions2.check(timelines.size == player.E.size)
                        for (i in timelines.indices) {
                            (player.E[i] as f0_2).b = timelines[i]
                        }
                    }
                    var position: Long
                    var z = false
                    if (player.Z) {
                        // z is true when the period id or position in the update differs from the
                        // player's current state.
                        z = update.b.b != player.z0.b || update.b.d != player.z0.r

                        // The position is only computed when the Z flag set above is on and z is
                        // true; every other case passes the fixed constant.
                        position = if (z) {
                            if (timeline.p() || update.b.b.isAd()) {
                                update.b.d
                            } else {
                                val info: t1_2 = update.b
                                val periodId: MediaPeriodId = info.b
                                val periodPosition: Long = info.d
                                val period: m2_2 = player.D
                                timeline.g(periodId.uid, period)
                                // The stored period is filled by timeline.g and its t offset is
                                // added. Example: a period position of 1000 and t = 500 give 1500.
                                periodPosition + period.t
                            }
                        } else {
                            -9223372036854775807L
                        }
                    } else {
                        position = -9223372036854775807L
                    }
                    // Z is cleared after each apply, so a later update starts without it unless
                    // its own d is true.
                    player.Z = false
                    player.v0(update.b, 1, player.a0, z, player.Y, position, -1, false)
                }
            }
            13 -> {

                val exampleArgs = arrayOfNulls<Any>(1)
                val watcher = this.target as com.google.android.material.datepicker.h_2
                val useArgs = arrayOfNulls<Any>(1)
                val text: String = this.argument as String
                val textInputLayout: TextInputLayout = watcher.c
                val dateFormat: DateFormat = watcher.r
                val context: Context = textInputLayout.context
                // The error text has three lines: the invalid-format message, the message that
                // quotes the typed text, and an example built from today's date.
                val string: String = context.getString(MaterialStrings.mtrl_picker_invalid_format)
                val useFormat: String = context.getString(MaterialStrings.mtrl_picker_invalid_format_use)
                // Spaces become non-breaking spaces, so the inserted text and the example date are
                // not broken across lines.
                useArgs[0] = text.replace(' ', '\u00a0')
                val format = String.format(useFormat, *useArgs)
                val string2: String = context.getString(MaterialStrings.mtrl_picker_invalid_format_example)
                exampleArgs[0] = dateFormat.format(Date(h0_2.f().timeInMillis)).replace(' ', '\u00a0')
                textInputLayout.setError(
                    string + "\n" + format + "\n" + String.format(
                        string2,
                        *exampleArgs
                    )
                )
                // watcher.a() runs after the error has been set on the layout.
                watcher.a()
                return
            }
            14 -> {
                val future = this.target as com.google.common.util.concurrent.g0_2
                val listenableFuture2: ListenableFuture<*> = this.argument as ListenableFuture<*>
                // Hands listenableFuture to future.s.
                future.s(listenableFuture2)
                return
            }
            15 -> {
                (this.target as com.google.common.util.concurrent.g0_2).p(this.argument as d0_2)
                return
            }
            16 -> {
                // Passes the metadata object and the list to the static UserMetadata.b.
                UserMetadata.b(this.target as UserMetadata, this.argument as List<*>)
                return
            }
            17 -> {

                val trafficSocketClient: TrafficSocketClient = this.target as TrafficSocketClient
                val setupParamsBuilder: SetupParamsBuilder = this.argument as SetupParamsBuilder
                try {
                    // The advertising id lookup can fail; the failure is only printed.
                    trafficSocketClient.currentUrl = PushProvider.service.getAdvertisingId(trafficSocketClient.context)

                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Because these steps sit in finally, the client always connects, using
                    // whatever currentUrl held when the lookup failed.
                    setupParamsBuilder.userIdfa = trafficSocketClient.currentUrl
                    trafficSocketClient.setupParams = SetupParams(setupParamsBuilder, 0)
                    trafficSocketClient.connect()
                }

                return
            }

            18 -> {

                val listener: SocketEventListener = this.target as SocketEventListener
                val str: String = this.argument as String
                val trafficSocketClient2: TrafficSocketClient = listener.manager
                Logger.debug("ws:onMessage:text: %s", str)
                try {
                    // A malformed body or a missing Msg_Type key throws JSONException, and an
                    // unknown type name makes valueOf throw IllegalArgumentException; both are
                    // caught below and only printed.
                    val string3: String = JSONObject(str).getString("Msg_Type")
                    val messageType: MessageType = MessageType.valueOf(string3)
                    when (messageType) {
                        MessageType.ACK_LOAD -> {

                            Logger.debug("deserialize to AckLoadData")
                            // An ACK_LOAD resends the stored page as a continuation, but only when
                            // both pageData and clientId are set.
                            trafficSocketClient2.connected = false
                            val pageData: PageData? = trafficSocketClient2.pageData
                            if (pageData != null && trafficSocketClient2.clientId != null) {
                                trafficSocketClient2.send(pageData.copyAsContinuation())
                            }
                        }
                        MessageType.ACK_PAGE_VIEW -> {

                            Logger.debug("deserialize to AckPageData")
                            // The page-view ack is parsed into AckPageData with Gson, and its
                            // pageViewId becomes the client id later used by the ACK_LOAD check.
                            val pageViewId: String? = (com.google.gson.Gson().fromJson(
                                str,
                                TypeToken.get(
                                    AckPageData::class.java
                                )
                            ) as AckPageData).pageViewId()
                            trafficSocketClient2.clientId = pageViewId
                            Logger.debug("set pageViewID: %s", pageViewId)
                            trafficSocketClient2.connected = false
                        }
                        else -> {

                            Logger.debug("!HANDLE DATA: %s", MessageType.valueOf(string3))
                        }
                    }
                } catch (illegalArgumentException: IllegalArgumentException) {
                    illegalArgumentException.printStackTrace()
                } catch (jSONException: JSONException) {
                    jSONException.printStackTrace()
                }
                // This runs after every message, including unparseable ones, so kind 24 of the
                // feed runnable is queued on the client's executor each time.
                trafficSocketClient2.executor.execute(FeedDispatchRunnable(trafficSocketClient2, 24))
            }

            19 -> {

                val host: o0 = this.target as o0
                val event: ScreenEvent = this.argument as ScreenEvent
                // Wraps the event in a kind-0 ScreenTask bound to the host and passes it to
                // host.c.a.
                host.c.a(ScreenTask(0, event, host))
            }
            20 -> {

                (this.target as IntentProcessor).process(this.argument as Intent)
                return
            }
            21 -> {

                val firebaseMessaging: FirebaseMessaging = this.target as FirebaseMessaging
                val taskCompletionSource = this.argument as TaskCompletionSource<Any?>
                FirebaseMessaging.INSTANCE_ID_SCOPE

                try {
                    // Completes the task with firebaseMessaging.a(), or with the exception it
                    // throws.
                    taskCompletionSource.setResult(firebaseMessaging.a())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }

                return
            }
            22 -> {

                val call: BlockingCall = this.target as BlockingCall
                val taskCompletionSource2 = this.argument as TaskCompletionSource<Any?>
                try {
                    // Runs the blocking call on this thread; its result or its Exception completes
                    // the task.
                    taskCompletionSource2.setResult(call.execute())
                    return
                } catch (e: Exception) {
                    taskCompletionSource2.setException(e)
                    return
                }
            }
            23 -> {

                val eventName = this.target as String?
                val buttonText = this.argument as String
                ClickTracker.trackedIds
                // Logs the click with the event name and button text and an empty float array.
                ButtonLogger.logClick(eventName, buttonText, *floatArrayOf())
            }
            24 -> {

                val hub: EventHub = this.target as EventHub
                val event: HubEvent = this.argument as HubEvent
                hub.dispatch(event)
                return
            }
            25 -> {

                val fontProvider: ColorMatrices = this.target as ColorMatrices
                val create: Typeface? = this.argument as Typeface?
                fontProvider.applyTypeface(create)
                return
            }
            26 -> {

                val cache: PerfCache = this.target as PerfCache
                val context: Context? = this.argument as Context?
                if (cache.preferences == null && context != null) {
                    cache.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
                return
            }
            27 -> {

                val service: JobService = this.target as JobInfoSchedulerService
                val params: JobParameters = this.argument as JobParameters
                // false tells JobScheduler that the job does not need rescheduling.
                service.jobFinished(params, false)
                return
            }
            28 -> {

                val trace: AppStartTrace = this.target as AppStartTrace
                val builder: TraceBuilder = this.argument as TraceBuilder
                // Builds the record from the builder and passes it on with the
                // FOREGROUND_BACKGROUND state.
                trace.e.c(builder.g() as TraceRecord, ProcessState.FOREGROUND_BACKGROUND)
                return
            }
            else -> {

                // Reached for every kind above 28 or below 0; the source's result goes straight to
                // the callback on this thread.
                val source: ResultSource = this.target as ResultSource

                val callback: ResultCallback = this.argument as ResultCallback
                callback.onResult(source.result())
            }
        }
    }
}
