/*
 * Runs one of many unrelated tasks, chosen by an integer type code, against the single target
 * object each instance is built with. A caller pairs a code with a target at construction, and
 * run() casts the target to whatever its branch expects, so a mismatched pair fails only when
 * run() executes, not when the runnable is created. The branches cover several areas: fragment and
 * lifecycle callbacks, stepping spring animations one frame at a time, loading an emoji font,
 * turning app events into batched JSON posts over HTTP, draining a websocket outbox, and starting
 * a database migration. Instances keep no state of their own beyond the pair; each branch reads
 * and writes state held by its target or by static holders.
 */
package app

import android.graphics.Typeface
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.util.Log
import android.view.Choreographer
import android.view.View
import androidx.fragment.app.f1_2
import androidx.fragment.app.f2_2
import androidx.fragment.app.j0
import androidx.fragment.app.k1
import androidx.fragment.app.u1_2
import androidx.lifecycle.k0_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.swiperefreshlayout.widget.l
import com.airbnb.lottie.e0_2
import com.facebook.appevents.cloudbridge.b_2
import com.facebook.appevents.cloudbridge.d_2
import com.facebook.appevents.cloudbridge.h_2
import com.facebook.appevents.cloudbridge.i_2
import com.facebook.appevents.cloudbridge.j_2
import com.facebook.appevents.cloudbridge.n_2
import com.facebook.appevents.cloudbridge.p_2
import com.facebook.appevents.cloudbridge.q_2
import com.facebook.appevents.cloudbridge.r
import com.facebook.appevents.cloudbridge.s_2
import com.facebook.appevents.cloudbridge.t_2
import com.facebook.appevents.cloudbridge.w_2
import com.facebook.appevents.cloudbridge.x_2
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.c2_2
import com.google.android.exoplayer2.j2_2
import com.google.android.exoplayer2.m0
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.a
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.sidesheet.h
import com.google.android.material.sidesheet.i
import com.google.android.material.sidesheet.s
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textfield.t
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import database.DatabaseHelper
import ih.z0
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import kotlin.UninitializedPropertyAccessException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import app.log.Logger as SdkLog
import app.install.NewsService
import o5.c0_2
import o5.l0_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import messaging.Traffic as TrafficPayload
import pl.obsalix.iwamobilesdk.traffic.datatype.send.EndPageData
import pl.obsalix.iwamobilesdk.traffic.datatype.send.PageData
import pl.obsalix.iwamobilesdk.traffic.datatype.send.SharedData
import pl.obsalix.news.view.component.HintView
import app.tracking.TrafficData as QueuedItem
import app.websocket.TrafficSocketClient as SocketClient
import app.websocket.SocketEventListener as SocketListener

class DispatchRunnable : Runnable {

    /**
     * Selects the branch in run(). Codes 0 through 28 each have a branch, and any other value
     * falls through to the last one.
     */
    val type: Int
    /**
     * Untyped on purpose, since each branch casts it to the type it needs. Only branches 2 and 9
     * cast to a nullable type and tolerate null; every other branch throws on the cast if the
     * target is null or of the wrong type.
     */
    val target: Any?

    constructor(player: m0, target: c2_2) {
        type = 16
        this.target = target
    }

    /**
     * General form: the caller picks any code and must pass a target whose type matches that
     * code's branch.
     */
    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    override fun run() {
        when (type) {
            0 -> (target as PendingTask).execute()
            1 -> {
                // The cache is filled under the evaluator's own lock, so concurrent runs create it
                // at most once. A value that is already set is kept, not replaced.
                val evaluator = (target as Evaluator)
                synchronized(evaluator) {
                    evaluator.cache = evaluator.cache ?: sc.d_2(3)
                }
            }
            // Reads the element held by the reference at run time, not at construction, so a
            // function stored in it later is still the one invoked. A null element does nothing.
            2 -> ((target as kotlin.jvm.internal.Ref.ObjectRef<*>).element as Function0<*>?)?.invoke()
            3 -> u1_2.a(4, target as ArrayList<*>)
            4 -> {
                val transitionEffect = target as androidx.fragment.app.p_2
                // The verbose log line is written only when k1.M(2) returns true.
                if (k1.M(
                        2
                    )
                ) Log.v(
                    "FragmentManager",
                    "Transition for all operations has completed"
                )
                // Each entry of c gets c(...) on its e with this same effect object. An empty list
                // does nothing beyond the log line.
                val fragmentStateManagers =
                    transitionEffect.c as ArrayList<androidx.fragment.app.q_2>
                for (n in fragmentStateManagers) {
                    (n.e as f2_2).c(transitionEffect)
                }
            }
            5 -> {
                // Hands the saved state to the child fragment manager, then drops it.
                val savedStateProvider = target as j0
                savedStateProvider.k0_3.t.v(
                    savedStateProvider.s
                )
                // Clearing s after passing it on means a second run passes null instead of handing
                // over the same state twice.
                savedStateProvider.s = null
            }
            6 -> {
                for (fragment in (target as k1).o as ArrayList<f1_2>) {
                    fragment.javaClass
                }
            }
            7 -> {
                val owner = target as k0_2
                val lifecycle = owner.u
                // A zero e triggers ON_PAUSE and sets r. The ON_STOP check runs afterwards and
                // needs both r and a zero c, so when both counters are zero a single run emits
                // ON_PAUSE and then ON_STOP. For example, e=1, c=0 and r=false emits nothing.
                if (owner.e == 0) {
                    owner.r = true
                    lifecycle.f(androidx.lifecycle.o_2.ON_PAUSE)
                }
                if (owner.c == 0 && owner.r) {
                    lifecycle.f(androidx.lifecycle.o_2.ON_STOP)
                    owner.s = true
                }
            }
            8 -> {
                val swipeRefreshLayout = target as SwipeRefreshLayout
                swipeRefreshLayout.l()
            }
            // A null target is skipped through the safe call.
            9 -> (target as z0?)?.f(null)
            10 -> {
                // Advances every running spring animation by one frame.
                val animationHandler = (target as b1.d_2).c.e as b1.d_2
                // currentTime sets the frame time stored on each animation. delay, read just after
                // it, is compared with the scheduled times in the handler's map a.
                val currentTime = SystemClock.uptimeMillis()
                val endingAnims = animationHandler.b
                val delay = SystemClock.uptimeMillis()
                var i = 0
                // The loop walks by index rather than with an iterator, because finished
                // animations null their slot in the list during the pass instead of removing it.
                while (i < endingAnims.size) {
                    val anim = endingAnims[i] as b1.i_2?
                    if (anim != null) {
                        val endTime = animationHandler.a.get(anim) as Long?
                        if (endTime != null) {
                            // An animation whose scheduled time in a has not yet passed is skipped
                            // this frame and keeps its entry. Once the time passes, the entry is
                            // removed and the animation steps normally from then on.
                            if (endTime >= delay) {
                                i++
                                continue
                            }
                            animationHandler.a.remove(anim)
                        }
                        val lastFrameTime = anim.i
                        // A zero i means no earlier frame exists. The time is recorded and the
                        // current value b is pushed through c(...) without stepping, so the first
                        // frame never uses a delta.
                        if (lastFrameTime == 0L) {
                            anim.i = currentTime
                            anim.c(anim.b)
                        } else {
                            anim.i = currentTime
                            val scale = b1.i_2.b().g
                            // Elapsed milliseconds are divided by the factor g before stepping.
                            // For example, 16 ms with g = 0.5 gives deltaT = 32. A factor of 0 is
                            // treated as an elapsed time of Int.MAX_VALUE.
                            val deltaT = (if (scale == 0f) Int.MAX_VALUE.toLong() else ((currentTime - lastFrameTime) / scale).toLong())
                            val finished: Boolean
                            // When o is set, the animation jumps straight to the spring's final
                            // position i with zero velocity and counts as finished in this frame.
                            // Before that, a pending target held in n is applied.
                            if (anim.o) {
                                val targetValue = anim.n
                                // Float.MAX_VALUE serves as the marker for "no pending target" in
                                // n. It is restored after every use, so each pending target is
                                // applied only once.
                                if (targetValue != Float.MAX_VALUE) {
                                    anim.m.i = targetValue.toDouble()
                                    anim.n = Float.MAX_VALUE
                                }
                                anim.b = anim.m.i.toFloat()
                                anim.a = 0f
                                anim.o = false
                                finished = true
                            } else {
                                // A target that changes mid-flight is applied halfway through the
                                // frame. The first half-step runs against the old final position,
                                // i is then switched to n, and the second half-step continues from
                                // the intermediate position and velocity. For example, deltaT 32
                                // gives two steps of 16.
                                if (anim.n != Float.MAX_VALUE) {
                                    val lastPosition = anim.m.c(
                                        anim.b.toDouble(), anim.a.toDouble(), deltaT / 2
                                    )
                                    anim.m.i = anim.n.toDouble()
                                    anim.n = Float.MAX_VALUE
                                    val nextPosition = anim.m.c(
                                        lastPosition.a.toDouble(), lastPosition.b.toDouble(), deltaT / 2
                                    )
                                    anim.b = nextPosition.a
                                    anim.a = nextPosition.b
                                } else {
                                    val nextPosition = anim.m.c(
                                        anim.b.toDouble(), anim.a.toDouble(), deltaT
                                    )
                                    anim.b = nextPosition.a
                                    anim.a = nextPosition.b
                                }
                                // Clamps the value to the range from h to g. For example, with h =
                                // 0 and g = 1, a stepped value of 1.2 becomes 1.
                                anim.b = max(anim.b, anim.h)
                                anim.b = min(anim.b, anim.g)
                                val position = anim.b
                                val velocity = anim.a
                                val spring = anim.m
                                // The animation is finished only when the speed is below the
                                // spring's e and the distance to the final position is below its
                                // d. It then snaps exactly onto i with zero velocity, so the end
                                // value carries no leftover error.
                                finished = (abs(velocity).toDouble() < spring.e &&
                                        abs(position - spring.i.toFloat()).toDouble() < spring.d)
                                if (finished) {
                                    anim.b = anim.m.i.toFloat()
                                    anim.a = 0f
                                }
                            }
                            // The clamp is repeated here so that the o path, which skips the clamp
                            // above, is also bounded before c(...) publishes the value.
                            anim.b = min(anim.b, anim.g)
                            anim.b = max(anim.b, anim.h)
                            anim.c(anim.b)
                            if (finished) { // set the animation in the end state
                                // The listener list is captured before the end-state reset.
                                val executedEndListeners = anim.k
                                anim.f = false
                                val handler = b1.i_2.b()
                                // The slot is nulled rather than removed so the outer index loop
                                // stays valid. Setting f asks for the list to be compacted after
                                // the pass.
                                handler.a.remove(anim)
                                val index = handler.b.indexOf(anim)
                                if (index >= 0) {
                                    handler.b[index] = null
                                    handler.f = true
                                }
                                // Resetting i to 0 makes the next start of this animation take the
                                // first-frame path again.
                                anim.i = 0
                                anim.c = false
                                var j = 0
                                // Listeners are called by index and null entries are skipped. The
                                // nulls are removed afterwards, walking backwards so each removal
                                // leaves the indexes still to visit unchanged.
                                while (j < executedEndListeners.size) {
                                    if (executedEndListeners[j] != null) {
                                        val listener =
                                            executedEndListeners[j] as m2.q_2
                                        val value: Float = anim.b
                                        val animation = listener.a
                                        val trigger = m2.t_2.k_2
                                        val transitionSet = animation.g
                                        // With a final value below 1, first is detached from its
                                        // parent I. The set is then moved to totalDuration through
                                        // two F calls, animation.a records that position, the
                                        // optional callback f runs, K is cleared, and the saved
                                        // parent gets y(..., true). With a value of 1 or more,
                                        // only y(..., false) runs on the set.
                                        if (value < 1f) {
                                            val totalDuration = transitionSet.N
                                            val first = transitionSet.P(0)
                                            val cloneParent = first.I
                                            first.I = null
                                            transitionSet.F(-1L, animation.a)
                                            transitionSet.F(totalDuration, -1L)
                                            animation.a = totalDuration
                                            animation.f?.run()
                                            transitionSet.K.clear()
                                            if (cloneParent != null) {
                                                cloneParent.y(cloneParent, trigger, true)
                                            }
                                        } else {
                                            transitionSet.y(transitionSet, trigger, false)
                                        }
                                    }
                                    j++
                                }
                                j = executedEndListeners.size - 1
                                while (j >= 0) {
                                    if (executedEndListeners[j] == null) {
                                        executedEndListeners.removeAt(j)
                                    }
                                    j--
                                }
                            }
                        }
                    }
                    i++
                }
                // Null slots left by finished animations are removed back to front, so removing
                // one slot never shifts an index still to be checked. On API 33 and above, a list
                // that ends up empty also triggers h.a().
                if (animationHandler.f) {
                    for (j in endingAnims.size - 1 downTo 0) {
                        if (endingAnims[j] == null) {
                            endingAnims.removeAt(j)
                        }
                    }
                    if (endingAnims.size == 0 && Build.VERSION.SDK_INT >= 33) {
                        animationHandler.h.a()
                    }
                    animationHandler.f = false
                }
                // A new frame callback is posted only while animations remain. Once the list is
                // empty, the stepping stops until something posts a frame again.
                if (endingAnims.size > 0) {
                    val choreographer = animationHandler.e.e as Choreographer
                    choreographer.postFrameCallback(
                        b1.c_2(animationHandler.d)
                    )
                }
            }
            11 -> {
                val hintView = target as HintView
                // GONE also removes the view from layout, so the space it used is freed, unlike
                // INVISIBLE.
                hintView.visibility = View.GONE
            }
            12 -> {
                val metadataAggregate = target as c1.q_2
                // A null w at the start means nobody is waiting for the result, so no font work is
                // done at all.
                synchronized(metadataAggregate.s) {
                    if (metadataAggregate.w == null) {
                        return
                    }
                }
                try {
                    val result: r0.h_2 = metadataAggregate.b()
                    val resultCode = result.f
                    if (resultCode == 2) {
                        synchronized(metadataAggregate.s) {}
                    }
                    // Any result code other than 0 is turned into an exception, so it reaches the
                    // catch block below and is reported through J, the same way as a load failure.
                    if (resultCode != 0) {
                        throw RuntimeException(
                            "fetchFonts result is not OK. ($resultCode)"
                        )
                    }
                    val repo: gd.q_2 = try {
                        // Android trace sections nest per thread. Each finally block closes the
                        // section opened just before it, so the sections stay paired even when
                        // typeface creation or mmap throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        Trace.beginSection(com.bumptech.glide.d_2.p("TypefaceCompat.createFromFontInfo"))
                        val typeface: Typeface? = try {
                            l0.f_2.a.c(metadataAggregate.c, arrayOf(result), 0)
                        } finally {
                            Trace.endSection()
                        }
                        val buffer = androidx.core.graphics.TypefaceCompatUtil.mmap(
                            metadataAggregate.c, null,
                            result.a
                        )
                        // Both the typeface and the memory-mapped font data are required. If
                        // either is missing, the run goes to the failure path.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            gd.q_2(typeface, w4.i_2.w(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // w is read again under the lock and called through a safe call, because it
                    // may have been cleared while the font loaded. a() runs on both the success
                    // and the failure path.
                    synchronized(metadataAggregate.s) {
                        metadataAggregate.w?.K(repo)
                    }
                    metadataAggregate.a()
                } catch (t: Throwable) {
                    synchronized(metadataAggregate.s) {
                        metadataAggregate.w?.J(t)
                    }
                    metadataAggregate.a()
                }
            }
            13 -> {
                val stream = target as ByteArrayInputStream
                // The stream is passed to n3.l.b as it is.
                n3.l.b(stream)
            }
            14 -> {
                (target as e0_2).c()
            }
            15 -> {
                // Converts the graph request into conversion events and sends them in batches of up to 10.
                val requestContainer = target as t4.o_2
                val input: String? = requestContainer.b
                // The request path must split into exactly two segments around "/". For example,
                // "123/activities" proceeds, while "activities" only logs an error with the
                // request container.
                val endpointComponents: List<String>? = input?.split("/")
                if (endpointComponents != null && endpointComponents.size == 2) {
                    // The URL has the form "<b>/capi/<a>/events", built from the stored
                    // credentials. If the credentials are missing, the error is logged and the run
                    // returns before any event is queued or sent.
                    val url = try {
                        val credentials = q_2.c
                            ?: throw UninitializedPropertyAccessException("lateinit property credentials has not been initialized")
                        "${credentials.b}/capi/${credentials.a}/events"
                    } catch (e: UninitializedPropertyAccessException) {
                        c0_2.d.let {
                            ga.p_2.i(t4.t_2.DEVELOPER_ERRORS, "CAPITransformerWebRequests", "\n Credentials not initialized Error when logging: \n%s", e
                            )
                        }
                        return
                    }
                    var eventsToSend: List<Map<String, Any>>? = null
                    // Without a graph object nothing is transformed, eventsToSend stays null, and
                    // the run ends at the null check further down.
                    val graphObject = requestContainer.c
                    if (graphObject != null) {
                        // Works on a mutable copy of the request parameters, with the request's
                        // custom events added under "custom_events".
                        val body = l0_2.g(graphObject).toMutableMap()
                        body["custom_events"] = requestContainer.e as Any

                        val parameterString = StringBuilder()
                        // Builds one "key : value" line per parameter, purely for the log output.
                        for (key in body.keys) {
                            parameterString.append(key).append(" : ")
                                .append(body[key]).append(
                                System.getProperty(
                                    "line.separator"
                                )
                            )
                        }
                        c0_2.d.let {
                            ga.p_2.i(
                                t4.t_2.APP_EVENTS, "CAPITransformerWebRequests",
                                "\nGraph Request data: \n\n%s \n\n",
                                parameterString
                            )
                        }

                        val userData = LinkedHashMap<String, Any>()
                        val appData = LinkedHashMap<String, Any>()
                        val restOfData = ArrayList<Map<String, Any>>()
                        val otherFields = LinkedHashMap<String, Any>()
                        val eventName = body[x_2.EVENT.a()] as String
                        // Only these two event names are transformed. Any other name becomes
                        // OTHER, which skips all field mapping and leaves nothing to send.
                        val eventType = when (eventName) {
                            "MOBILE_APP_INSTALL" -> b_2.MOBILE_APP_INSTALL
                            "CUSTOM_APP_EVENTS" -> b_2.CUSTOM
                            else -> b_2.OTHER
                        }
                        if (eventType != b_2.OTHER) {
                            for ((key, value) in body) {
                                // Parameters named in d_2 go to app data or user data, as the
                                // section in n_2.a decides. The renamed key comes from the
                                // mapping's b. Entries whose section is neither of these are
                                // dropped.
                                val userAndAppDataField = d_2.values().firstOrNull { it.a() == key }
                                if (userAndAppDataField != null) {
                                    val mapping = (n_2.a as Map<*, *>)[userAndAppDataField] as j_2?
                                    if (mapping != null) {
                                        when (mapping.a) {
                                            t_2.APP_DATA -> {
                                                val fieldName = ((n_2.a as Map<*, *>)[userAndAppDataField] as j_2?)?.b?.a()
                                                if (fieldName != null) {
                                                    appData[fieldName] = value
                                                }
                                            }
                                            t_2.USER_DATA -> {
                                                // The USER_DATA parameter itself holds a JSON object
                                                // string, and its fields are merged into userData.
                                                // If parsing fails, the error is logged and those
                                                // fields are left out.
                                                if (userAndAppDataField == d_2.USER_DATA) {
                                                    try {
                                                        userData.putAll(l0_2.g(JSONObject(value as String)))
                                                    } catch (e: JSONException) {
                                                        c0_2.d.let {
                                                            ga.p_2.i(t4.t_2.APP_EVENTS, "AppEventsConversionsAPITransformer", "\n transformEvents JSONException: \n%s\n%s", value, e)
                                                        }
                                                    }
                                                } else {
                                                    val fieldName = ((n_2.a as Map<*, *>)[userAndAppDataField] as j_2?)?.b?.a()
                                                    if (fieldName != null) {
                                                        userData[fieldName] = value
                                                    }
                                                }
                                            }
                                            else -> {}
                                        }
                                    }
                                } else {
                                    val isCustomEvents = key == t_2.CUSTOM_EVENTS.a()
                                    val isString = value is String
                                    // Outside the custom-events case, an unmapped parameter is
                                    // kept only if h_2 names it. Anything else is dropped.
                                    if (eventType != b_2.CUSTOM || !isCustomEvents || !isString) {
                                        val otherField = h_2.values().firstOrNull { it.a() == key }
                                        if (otherField != null) {
                                            otherFields[key] = value
                                        }
                                    } else {
                                        val json = value as String
                                        val parsedEvents = ArrayList<Map<String, Any>>()
                                        var customEvents: ArrayList<Map<String, Any>>? = null
                                        try {
                                            // custom_events must be a JSON array of JSON object
                                            // strings, each turned into a map. A parse error is
                                            // logged and adds no events.
                                            for (eventJson in l0_2.f(JSONArray(json)) as ArrayList<String>) {
                                                parsedEvents.add(l0_2.g(JSONObject(eventJson)))
                                            }
                                            // customEvents is created only when at least one event
                                            // was parsed, so an empty array adds nothing to
                                            // restOfData.
                                            if (parsedEvents.isNotEmpty()) {
                                                customEvents = ArrayList()
                                            }
                                        } catch (e: JSONException) {
                                            c0_2.d.let {
                                                ga.p_2.i(t4.t_2.APP_EVENTS, "AppEventsConversionsAPITransformer", "\n transformEvents JSONException: \n%s\n%s", json, e)
                                            }
                                        }
                                        if (customEvents != null) {
                                            for (event in parsedEvents) {
                                                val customData = LinkedHashMap<String, Any>()
                                                val eventData = LinkedHashMap<String, Any>()
                                                for (eventKey in event.keys) {
                                                    val customEventField = w_2.values().firstOrNull { it.a() == eventKey }
                                                    val sectionMapping = (n_2.b as Map<*, *>)[customEventField] as i_2?
                                                    if (customEventField != null && sectionMapping != null) {
                                                        val capiField = sectionMapping.b
                                                        val section = sectionMapping.a
                                                        if (section != null) {
                                                            if (section == t_2.CUSTOM_DATA) {
                                                                val fieldName = capiField.a()
                                                                val fieldValue = event[eventKey] as Any
                                                                customData[fieldName] = n_2.a(fieldValue, eventKey) as Any
                                                            }
                                                        } else {
                                                            try {
                                                                val fieldName = capiField.a()
                                                                if (customEventField == w_2.EVENT_NAME && event[eventKey] as String? != null) {
                                                                    var name = event[eventKey] as String
                                                                    val eventNames = n_2.c as Map<*, *>
                                                                    // Event names found in n_2.c are replaced by the
                                                                    // mapped name, and a null mapping gives "". Names
                                                                    // not in the map are kept as they are.
                                                                    if (eventNames.containsKey(name)) {
                                                                        val mapped = eventNames[name] as s_2?
                                                                        name = mapped?.a() ?: ""
                                                                    }
                                                                    eventData[fieldName] = name
                                                                } else if (customEventField == w_2.EVENT_TIME && event[eventKey] as Int? != null) {
                                                                    val fieldValue = event[eventKey] as Any
                                                                    eventData[fieldName] = n_2.a(fieldValue, eventKey) as Any
                                                                }
                                                            } catch (e: ClassCastException) {
                                                                c0_2.d.let {
                                                                    ga.p_2.i(t4.t_2.APP_EVENTS, "AppEventsConversionsAPITransformer", "\n transformEvents ClassCastException: \n %s ", ie.q_2.n(e))
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Custom data is nested under its section key only
                                                // when at least one field landed there.
                                                if (customData.isNotEmpty()) {
                                                    eventData[t_2.CUSTOM_DATA.a()] = customData
                                                }
                                                customEvents.add(eventData)
                                            }
                                            restOfData.addAll(customEvents)
                                        }
                                    }
                                }
                            }
                        }
                        if (eventType != b_2.OTHER) {
                            val installTime = body[x_2.INSTALL_EVENT_TIME.a()]
                            // Every outgoing event starts from this shared block: the action
                            // source, the user data, the app data and the kept extra fields.
                            val commonData = LinkedHashMap<String, Any>()
                            commonData[x_2.ACTION_SOURCE.a()] = x_2.APP.a()
                            commonData[t_2.USER_DATA.a()] = userData
                            commonData[t_2.APP_DATA.a()] = appData
                            commonData.putAll(otherFields)
                            eventsToSend = when (eventType) {
                                b_2.MOBILE_APP_INSTALL -> {
                                    // An install event is built only when the request carries an
                                    // install time. Otherwise nothing is sent.
                                    if (installTime == null) {
                                        null
                                    } else {
                                        val installEvent = LinkedHashMap<String, Any>()
                                        installEvent.putAll(commonData)
                                        installEvent[r.EVENT_NAME.a()] = x_2.MOBILE_APP_INSTALL.a()
                                        installEvent[r.EVENT_TIME.a()] = installTime
                                        listOf(installEvent)
                                    }
                                }
                                b_2.CUSTOM -> {
                                    if (restOfData.isEmpty()) {
                                        null
                                    } else {
                                        val events = ArrayList<Map<String, Any>>()
                                        for (customEvent in restOfData) {
                                            val eventData = LinkedHashMap<String, Any>()
                                            // The event's own fields are added after the common
                                            // block, so on a shared key the event's value wins.
                                            eventData.putAll(commonData)
                                            eventData.putAll(customEvent)
                                            events.add(eventData)
                                        }
                                        events
                                    }
                                }
                                else -> null
                            }
                        }
                    }
                    if (eventsToSend == null) {
                        return
                    }

                    q_2.b().addAll(eventsToSend)
                    // The queue keeps at most 1000 events. For example, with 1005 queued,
                    // removeCount is 5 and kg.j_2.M(5, queue) becomes the new queue.
                    val removeCount = max(0, q_2.b().size - 1000)
                    if (removeCount > 0) {
                        q_2.d = kg.j_2.M(removeCount, q_2.b()) as MutableList<Map<String, Any>>
                    }

                    // Takes up to 10 events from the front of the queue. slice copies them, so
                    // clearing the sublist does not empty the batch. For example, with 23 queued,
                    // 10 are sent and 13 remain.
                    val batchSize = min(q_2.b().size, 10)
                    val batchList = q_2.b().slice(0 until batchSize)

                    // The batch leaves the queue before the request is made. After a failure, what
                    // happens to these events rests with the handler built from batchList.
                    q_2.b().subList(0, batchSize).clear()
                    val dataArray = JSONArray(batchList)
                    val jsonBodyMap: MutableMap<String, Any> = LinkedHashMap()
                    jsonBodyMap["data"] = dataArray
                    // The credentials are read again here, and the access key c goes into the body
                    // next to the "data" array.
                    val currentCredentials = q_2.c
                        ?: throw UninitializedPropertyAccessException("lateinit property credentials has not been initialized")
                    jsonBodyMap["accessKey"] = currentCredentials.c
                    val jsonBody = JSONObject(jsonBodyMap).toString()

                    val headers = mapOf("Content-Type" to "application/json")

                    val requestExceptionHandlerCapi = p_2(batchList)
                    try {

                        val connection =
                            FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
                        connection.requestMethod = "POST"

                        for (key in headers.keys) {
                            connection.setRequestProperty(key, headers[key])
                        }
                        // Because the method is POST, this is true, which the connection needs
                        // before its output stream can be written.
                        connection.doOutput = connection.requestMethod == "POST" || connection.requestMethod == "PUT"
                        connection.connectTimeout = 60000

                        val outputStream = BufferedOutputStream(connection.outputStream)
                        val writer = BufferedWriter(OutputStreamWriter(outputStream, "UTF-8"))
                        // If writing fails, the connection is closed and the exception rethrown.
                        // It ends in the IOException catch below, which only logs and never calls
                        // the handler.
                        try {
                            writer.use {
                                it.write(jsonBody)
                                it.flush()
                            }
                        } catch (e: IOException) {
                            connection.disconnect()
                            throw e
                        }

                        outputStream.close()

                        val responseBody = StringBuilder()
                        // The response body is read only for codes listed in q_2.a. For any other
                        // code the handler gets an empty string along with the code.
                        if (q_2.a.contains(connection.responseCode)) {
                            BufferedReader(InputStreamReader(connection.inputStream, "UTF-8")).use { bufferedReader ->
                                var line: String?
                                while (bufferedReader.readLine().also { line = it } != null) {
                                    responseBody.append(line)
                                }
                            }
                        }

                        val bodyStr = responseBody.toString()
                        c0_2.d.let {
                            ga.p_2.i(t4.t_2.APP_EVENTS, "CAPITransformerWebRequests", "\nResponse Received: \n%s\n%s", bodyStr, connection.responseCode)
                        }
                        requestExceptionHandlerCapi.f(bodyStr, connection.responseCode)
                    } catch (e: UnknownHostException) {
                        c0_2.d.let {
                            ga.p_2.i(t4.t_2.APP_EVENTS, "CAPITransformerWebRequests", "Connection failed, retrying: \n%s", e.toString())
                        }
                        requestExceptionHandlerCapi.f(null, 503)
                    } catch (e: IOException) {
                        c0_2.d.let {
                            ga.p_2.i(t4.t_2.DEVELOPER_ERRORS, "CAPITransformerWebRequests", "Send to server failed: \n%s", e.toString())
                        }
                    }
                } else {
                    c0_2.d.let {
                        ga.p_2.i(t4.t_2.DEVELOPER_ERRORS, "CAPITransformerWebRequests", "\n GraphPathComponents Error when logging: \n%s", requestContainer
                        )
                    }
                }
            }
            16 -> {
                val message = target as c2_2
                try {
                    synchronized(message) {}
                    try {
                        // b(true) runs in the finally block, so it is called whether or not
                        // delivery throws. An ExoPlaybackException is then logged and rethrown
                        // wrapped in a RuntimeException.
                        message.a.c(message.d, message.e)
                    } finally {
                        message.b(true)
                    }
                } catch (e: ExoPlaybackException) {
                    p8.a_2.s("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            17 -> {
                val playbackException: j2_2 = target as j2_2
                playbackException.d()
            }
            18 -> {
                (target as u2.i_2).m()
            }
            19 -> {
                (target as MaterialButton).a()
            }
            20 -> {
                (target as com.google.android.material.textfield.c_2).s(true)
            }
            21 -> {
                val exposedDropdownEndIconDelegate = target as com.google.android.material.textfield.k
                // The popup state is read once and used for both s(...) and m, so the two cannot
                // disagree within this run.
                val popupShowing = exposedDropdownEndIconDelegate.h.isPopupShowing
                exposedDropdownEndIconDelegate.s(popupShowing)
                exposedDropdownEndIconDelegate.m = popupShowing
            }
            22 -> {
                (target as TextInputLayout).t.requestLayout()
            }
            23 -> {
                val sidesheetAction = target as c8.e_2
                // b is cleared first. If the behaviour's i exists and f() returns true, the action
                // calls e(c) on itself. Otherwise s(c) runs only when the behaviour's h equals 2,
                // and in any other case nothing more happens.
                sidesheetAction.b = false
                val beh = sidesheetAction.e as SideSheetBehavior<*>
                val localRef = beh.i
                if (localRef != null &&
                    localRef.f()
                ) {
                    sidesheetAction.e(sidesheetAction.c)
                } else if (beh.h == 2) {
                    beh.s(sidesheetAction.c)
                }
            }
            24 -> {
                val cw: SocketClient = target as SocketClient
                val queue = cw.outbox
                // Items leave the queue only after send succeeds, so a failed item stays at the
                // head for the next attempt. An empty queue or a client waiting for an ack returns
                // without reconnecting.
                while (true) {
                    val item = queue.peek() as QueuedItem?
                    if (item == null || cw.connected) {
                        return
                    }
                    val data: SharedData = item.sharedData
                    if (!cw.send(data as TrafficPayload)) {
                        // A failed send leaves the loop, which then disconnects and
                        // connects again.
                        break
                    }
                    // pageData tracks the last PageData sent, and an EndPageData clears it.
                    if (data is PageData) {
                        cw.pageData = data
                    }
                    if (data is EndPageData) {
                        cw.pageData = null
                    }
                    // The item is removed only after pageData has been updated, so the bookkeeping
                    // always matches what was sent.
                    queue.poll()
                }
                // Reached only through the break, so the client reconnects only after a failed
                // send, and the unsent item is still at the head of the queue.
                cw.disconnect()
                cw.connect()
            }
            25 -> {
                val webSocketListener: SocketListener = target as SocketListener
                SdkLog.log("ws:onOpen")
                val client = webSocketListener.manager
                // As soon as the socket opens, the manager's loadData is sent right away.
                client.send(client.loadData)
            }
            26 -> {
                // Binary frames are only logged, as hex.
                SdkLog.debug("ws:onMessage:bytes: %s", (target as okio.ByteString).hex())
            }
            27 -> {
                val legacyDb: NewsService = target as NewsService
                // Uses version 5 and the same file name that is checked below. application must be
                // set, or the !! throws.
                val db =
                    DatabaseHelper(
                        legacyDb.application!!,
                        "ObsalixNews.db",
                        null, 5
                    )
                // Migration work is queued through NewsService.db only when the database file
                // exists. Otherwise only the "already migrated" message is logged.
                if (legacyDb.application!!.getDatabasePath("ObsalixNews.db")
                        .exists()
                ) {
                    xn.b_2.a.f("Start DB migration process")
                    NewsService.db.g(androidx.work.impl.constraints.l(5, db, legacyDb))
                } else {
                    xn.b_2.a.a("DB already migrated")
                }
            }
            28 -> {
                val eventProductHandler: f.j_2 = target as f.j_2
                // e is cleared after it runs, so a second run does nothing. If run() throws, e
                // stays set.
                eventProductHandler.e?.let { runnable ->
                    runnable.run()
                    eventProductHandler.e = null
                }
            }
            else -> {
                f.m_2.a(target as f.m_2)
            }
        }
    }
}
