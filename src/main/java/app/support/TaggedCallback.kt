/*
 * One adapter class serves many callback interfaces from different libraries; each instance
 * carries a fixed target and an integer tag. Every override casts target to the type that method
 * expects, sometimes choosing the type or action by tag, and then forwards the incoming value.
 * Nothing changes after construction, so which calls are valid depends entirely on pairing the
 * right tag with the right target. A mismatched pair fails with a ClassCastException at the first
 * cast rather than being ignored.
 */
package app.support

import android.app.Activity
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.x0_2
import com.google.android.exoplayer2.PlaybackException
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.i0_2
import f.q_2
import h6.r
import io.reactivex.internal.operators.flowable.k
import java.io.IOException
import lc.m_2
import location.LocationSettingsErrorHandler
import pl.obsalix.msb.location.gms.GMSResolvableApiException
import pl.obsalix.news.info.NotificationInfoFragment
import pl.obsalix.news.splash.SplashFragment
import pl.obsalix.rodo.RodoConnector
import provider.AppContextProvider
import qe.i_2
import uf.d0_2
import vc.b0_2
import vc.f0_2
import vc.s0_2
import w7.s_2

/** Callback whose behaviour for [target] is chosen by [tag]. */
class TaggedCallback(@JvmField val target: Any?, @JvmField val tag: Int) :
    OnCompleteListener<Any?>,
    ActivityResultCallback<Any?>,
    io.reactivex.functions.Function<Any, Any?>,
    io.reactivex.functions.Consumer<Any?>,
    p8.h_2,
    OnSuccessListener<Any?>,
    ad.a_2,
    OnFailureListener,
    io.reactivex.functions.Predicate<Any>,
    SuccessContinuation<Any?, Any?>,
    uf.h_2 {

    /**
     * The source argument is dropped; only target and tag are stored.
     */
    constructor(source: s6.a_2, target: Any?, tag: Int) : this(target, tag)

    /**
     * Only data survives: it becomes the target with tag 5, so invoke later passes it to the
     * listener's c method. The info, error and canceled arguments are discarded.
     */
    constructor(source: s6.a_2, info: w7.n_2, data: s_2, error: IOException, canceled: Boolean) : this(data, 5)

    override fun onActivityResult(bool: Any?) {
        // Tag 1 expects a NotificationInfoFragment and a Boolean. Every other tag expects a
        // SplashFragment and an ActivityResult.
        when (tag) {
            1 -> {
                val info = target as NotificationInfoFragment
                val isSystem = bool as Boolean
                if (isSystem) {
                    info.acceptNotifications()
                } else {
                    info.showPermissionSnackbar()
                }
            }
            else -> {
                val dialog = target as SplashFragment
                val result = bool as ActivityResult
                // Only RESULT_OK refreshes consent from RodoConnector's ads-partners flag and sets
                // consentRequired; any other result code leaves both untouched.
                if (result.resultCode == Activity.RESULT_OK) {
                    AppContextProvider.updateConsent(RodoConnector.isAdsPartnersEnabled())
                    dialog.consentRequired = true
                }
            }
        }
    }

    override fun accept(model: Any?) {
        // Tags 3, 4, 12, 13 and 23, and any tag not listed, simply invoke target as a one-argument
        // function. Only 16 and 17 inspect the model themselves.
        when (tag) {
            3 -> (target as (Any?) -> Unit).invoke(model)
            4 -> (target as (Any?) -> Unit).invoke(model)
            12 -> (target as (Any?) -> Unit).invoke(model)
            13 -> (target as (Any?) -> Unit).invoke(model)
            16 -> {
                val manager = target as vc.b_2
                val response = model as ie.o_2
                // The set gathers the w() string of every m_2 in every he.f_2 of the response.
                // Null or empty names are skipped, and the HashSet keeps each repeated name once,
                // so two campaigns sharing an event add a single entry.
                val triggers = HashSet<String>()
                val iterator = response.y().iterator()
                while (iterator.hasNext()) {
                    for (trigger in (iterator.next() as he.f_2).B() as Iterable<m_2>) {
                        if (!TextUtils.isEmpty(trigger.v().w())) {
                            triggers.add(trigger.v().w())
                        }
                    }
                }
                // The warning fires at 51 or more distinct names; exactly 50 stays silent.
                if (triggers.size > 50) {
                    i0_2.x("Too many contextual triggers defined - limiting to 50")
                }
                i0_2.w("Updating contextual triggers for the following analytics events: " + triggers)
                manager.c.i(triggers)
            }
            17 -> {
                val tracker = target as s0_2
                val response = model as ie.o_2
                val flags = tracker.a
                // Once tracker.b is set, this branch does nothing on later responses.
                if (!tracker.b) {
                    // Because of short-circuiting, d is incremented only while c is true. Starting
                    // from d = 0, calls one to four leave c set, and the fifth clears it and
                    // writes fresh_install as false exactly once.
                    if (tracker.c && ++tracker.d >= 5) {
                        tracker.c = false
                        flags.a("fresh_install", false)
                    }
                    val iterator = response.y().iterator()
                    while (iterator.hasNext()) {
                        if ((iterator.next() as he.f_2).y()) {
                            tracker.b = true
                            flags.a("test_device", true)
                            i0_2.x("Setting this device as a test device")
                            // Returning on the first he.f_2 whose y() is true marks the device and
                            // logs only once, skipping the rest of the list.
                            return
                        }
                    }
                }
            }
            23 -> (target as (Any?) -> Unit).invoke(model)
            else -> (target as (Any?) -> Unit).invoke(model)
        }
    }

    /**
     * The result is cast to d0_2 for tags 2 and 11, handed on uncast for tag 22 (AppToolbarView's
     * install result), and cast to ej.d_2 otherwise. Any other type throws.
     */
    override fun apply(viewState: Any): Any? =
        when (tag) {
            2 -> (target as (Any?) -> Any?).invoke(viewState) as d0_2
            22 -> (target as (Any?) -> Any?).invoke(viewState)
            11 -> (target as (Any?) -> Any?).invoke(viewState) as d0_2
            else -> (target as (Any?) -> Any?).invoke(viewState) as ej.d_2
        }

    /**
     * Overwrites the f0_2's a field with whatever the provider yields at call time.
     */
    override fun b(provider: ad.c_2) {
        (target as f0_2).a = provider.get()
    }

    /**
     * Installs a new TaggedCallback with tag 28 that wraps the emitter as the b0_2 held in the
     * xc.e_2's c field, replacing any earlier one.
     */
    override fun c(emitter: k) {
        ((target as xc.e_2).c as b0_2).a = TaggedCallback(emitter, 28)
    }

    /**
     * Wraps the raw bytes in an e6.a_2 with DEFAULT and no third value, and hands it to r.a
     * together with a q_2 built with 7.
     */
    fun upload(bytes: ByteArray) {
        (target as r).a(e6.a_2(bytes, e6.d_2.DEFAULT, null), q_2(7))
    }

    fun commitContent(inputContentInfo: i_2, flags: Int, opts: Bundle?): Boolean {
        val view = target as AppCompatEditText
        val api = Build.VERSION.SDK_INT
        var extras = opts
        // Bit 1 of flags asks for a content-read permission, and it is honoured only on API 25 and
        // above. If d() throws, the content is refused and false is returned.
        if (api >= 25 && (flags and 1) != 0) {
            try {
                (inputContentInfo.c as v0.g_2).d()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = (inputContentInfo.c as v0.g_2).o() as Parcelable
            // The Bundle copy constructor leaves the caller's opts unchanged while the content
            // info is added; a null opts gets a fresh Bundle.
            if (extras == null) {
                extras = Bundle()
            } else {
                extras = Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }

        // The clip is built from the content's description and the single item from b(). Source 2
        // is used on both branches.
        val info = inputContentInfo.c as v0.g_2
        val clip = ClipData(info.getDescription(), ClipData.Item(info.b()))
        val builder: androidx.core.view.e_2
        // API 31 and above uses the d_2 builder. Older versions fill the fields of the f_2
        // compatibility builder directly.
        if (api >= 31) {
            builder = androidx.core.view.d_2(clip, /* source */ 2)
        } else {
            val compatBuilder = androidx.core.view.f_2()
            builder = compatBuilder
            compatBuilder.b = clip
            compatBuilder.c = /* source */ 2
        }
        builder.b(info.f())
        builder.setExtras(extras)
        // Success is reported only when x0_2.j returns null for the built payload.
        return x0_2.j(view, builder.build()) == null
    }

    override fun invoke(listener: Any?) {
        // Tag 5 sends the stored s_2 to c, and tag 6 sends the PlaybackException to a. Any other
        // tag sends a v6.d_2 to g.
        when (tag) {
            5 -> {
                val data = target as s_2
                (listener as s6.c_2).c(data)
            }
            6 -> {
                val error = target as PlaybackException
                (listener as s6.c_2).a(error)
            }
            else -> {
                val format = target as v6.d_2
                (listener as s6.c_2).g(format)
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val callback = target as (Any?) -> Unit
        // task.result throws when the task failed or was cancelled, so such tasks are skipped and
        // the callback only ever receives a successful result.
        if (!task.isSuccessful) return
        val result = task.result
        callback.invoke(result)
    }

    override fun onFailure(exception: Exception) {
        val handler = target as LocationSettingsErrorHandler
        val e = exception as ApiException
        // The status code goes through unchanged only for 6 and 8502; every other code becomes -1.
        // Any exception that is not an ApiException fails at the cast above.
        val resolution: Int = when (e.statusCode) {
            6 -> CommonStatusCodes.RESOLUTION_REQUIRED
            8502 -> LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE
            else -> -1
        }
        // Resolvable exceptions are wrapped in GMSResolvableApiException before reaching the
        // handler, and all others are passed as they are.
        val error = when (exception) {
            is ResolvableApiException -> GMSResolvableApiException(exception)
            else -> exception
        }
        handler.f(resolution, error)
    }

    override fun onSuccess(data: Any?) {
        // Every tag, listed or not, ends in the same call: target invoked with the success value.
        when (tag) {
            8 -> (target as (Any?) -> Unit).invoke(data)
            9 -> (target as (Any?) -> Unit).invoke(data)
            else -> (target as (Any?) -> Unit).invoke(data)
        }
    }

    // AppToolbarView
    override fun test(maybeMob: Any): Boolean = (target as (Any?) -> Boolean).invoke(maybeMob)

    /**
     * The incoming result is ignored; the returned Task is already complete and holds target cast
     * to wd.e_2.
     */
    override fun then(result: Any?): Task<Any?> = Tasks.forResult(target as wd.e_2)
}
