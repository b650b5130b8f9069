/*
 * Bundles many unrelated small jobs into one Runnable. The constructor fixes an integer type code
 * and two untyped objects, and run() switches on that code, casts target and payload to the
 * classes its branch needs, and does the work. The branches cover setting a pager position, event
 * logging and library detection, experiment updates, a repeating timer, swapping a surface,
 * releasing an audio track, and handing values to listener lists and plain functions. The branches
 * share nothing but the three fields. Several of them read or write static state on other classes,
 * using locks where the code takes them.
 */
package pl.obsalix.news

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.AudioTrack
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.Surface
import android.view.View
import android.widget.EditText

import com.google.android.exoplayer2.c0_2
import com.google.android.exoplayer2.d0_2
import com.google.android.exoplayer2.p0
import com.google.android.gms.internal.ads.gd_2
import com.google.android.gms.internal.ads.k7_2
import com.google.common.util.concurrent.i0_2
import com.google.firebase.abt.AbtException

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import java.util.Timer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import lc.s_2

import pl.obsalix.news.backend.AppPreferences
import pl.obsalix.news.list.ListPagerFragment

import t6.y_2

import u4.v_2

import w7.l0_2
import w7.x_2

class DispatchTask : Runnable {

    /**
     * Selects the branch in run(). Codes 0 to 27 each have their own branch, and any other value
     * falls to the last one.
     */
    @JvmField
    val type: Int
    /**
     * Both objects are untyped, and each branch casts them to its own classes, so a target or
     * payload that does not match the type code throws ClassCastException when run() executes.
     */
    @JvmField
    val target: Any?
    @JvmField
    val payload: Any?

    constructor(type: Int, target: Any?, payload: Any?) {
        this.type = type
        this.target = target
        this.payload = payload
    }

    override fun run() {
        when (type) {
            1 -> {
                val target = this.target as ListPagerFragment

                val payload = payload as String
                // Nothing happens until the fragment has an adapter.
                if (target.pagerAdapter != null) {
                    val viewPager = target.binding.viewPager
                    val adapter = target.pagerAdapter!!
                    // The page is the index of the first item whose sourceId matches, plus one. A
                    // match at index 2 gives page 3, and no match gives -1 + 1 = 0. The jump is
                    // not animated.
                    viewPager.setCurrentItem(
                        adapter.items.indexOfFirst { it.sourceId == payload } + 1,
                        false
                    )
                }
            }
            10 -> {
                val target = target as u4.b_2
                val payload = payload as v_2
                // The work runs only while t5.a_2.b returns false for the class. Any Throwable
                // goes to t5.a_2.a instead of leaving run(), the same pattern that types 13, 15,
                // 16 and 17 and addAppEvent follow.
                if (!t5.a_2.b(u4.h_2::class.java)) {
                    try {
                        u4.i_2.j(target, payload)
                    } catch (th2: Throwable) {
                        t5.a_2.a(u4.h_2::class.java, th2)
                    }
                }
            }
            11 -> {
                val target = target as Context

                val payload = payload as u4.k
                val bundle = Bundle()
                var i = 0
                // The class names and the bundle keys are paired by index, so both arrays must
                // keep the same order and length. The loop walks indices 0 to 10.
                val arrayOf = arrayOf<String?>(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val arrayOf2 = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )
                // Each class that loads sets its key to 1 and sets bit i2 of the mask. With only
                // the first two classes present the mask is 1 or 2 = 3. Missing classes are
                // skipped silently.
                for (i2 in 0..10) {
                    try {
                        Class.forName(arrayOf[i2])
                        bundle.putInt(arrayOf2[i2], 1)
                        i = i or (1 shl i2)
                    } catch (unused: ClassNotFoundException) {
                    }
                }
                // Mode 0 opens the preferences file as private to the app.
                val sharedPreferences =
                    target.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                // The event is sent only when the mask differs from the stored one, so it goes out
                // once per change in the detected classes. When no class is found and nothing is
                // stored, nothing is sent, because the default is also 0.
                if (sharedPreferences.getInt("kitsBitmask", 0) != i) {
                    sharedPreferences.edit().putInt("kitsBitmask", i).apply()
                    payload.g(bundle, "fb_sdk_initialize")
                }
            }
            12 -> {
                ((target as k7_2).c as a2.c_2).E(payload as androidx.work.impl.j_2, 3)
            }
            13 -> {
                val target = target as View
                val payload = payload as v4.d_2
                if (!t5.a_2.b(v4.d_2::class.java)) {
                    try {
                        if (target is EditText) {
                            payload.b(target)
                        }
                    } catch (th2: Throwable) {
                        t5.a_2.a(v4.d_2::class.java, th2)
                    }
                }
            }
            14 -> {
                val target = target as vc.a_2

                val payload = payload as s_2

                try {
                    i0_2.w("Updating active experiment: $payload")
                    val abTesting = target.a
                    // Only AbtException is caught and logged. Any other exception from these calls
                    // leaves run().
                    val experimentInfo = ub.a_2(payload.w(), payload.B(), payload.z(), Date(payload.x()), payload.A(), payload.y())
                    abTesting.d()
                    ub.a_2.d(experimentInfo.c())

                    val list = ArrayList<ub.a_2>()
                    val map = experimentInfo.c()
                    // The triggerEvent key is removed from the map before the list entry passed to
                    // abTesting.a is built.
                    map.remove("triggerEvent")
                    list.add(ub.a_2.a(map))
                    abTesting.a(list)
                } catch (e: AbtException) {
                    Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n" + e.message)
                }
            }
            15 -> {
                val target = target as String
                val payload = payload as Bundle

                if (!t5.a_2.b(w4.c_2::class.java)) {
                    try {
                        val context = t4.k.a()
                        u4.k(context, null).d(target, payload)
                    } catch (th2: Throwable) {
                        t5.a_2.a(w4.c_2::class.java, th2)
                    }
                }
            }
            16 -> {
                val target = target as w4.j_2
                val payload = payload as fi.b_2
                if (!t5.a_2.b(w4.j_2::class.java)) {
                    try {
                        try {
                            // The previous timer is cancelled before a new one replaces it in
                            // target.c. The new Timer has its own thread and runs payload at once,
                            // then every 1000 ms.
                            target.c?.cancel()
                            target.d = null
                            Timer().apply {
                                this.scheduleAtFixedRate(payload, 0, 1000L)
                            }.also { target.c = it }
                        } catch (e: Exception) {
                            Log.e(w4.j_2.e, "Error scheduling indexing job", e)
                        }
                    } catch (th2: Throwable) {
                        t5.a_2.a(w4.j_2::class.java, th2)
                    }
                }
            }
            17 -> {
                val target = target as String
                val payload = payload as w4.j_2

                if (!t5.a_2.b(w4.j_2::class.java)) {
                    try {
                        val bytes = target.toByteArray(Charsets.UTF_8)
                        // a missing MD5 algorithm leaves the hash null
                        val md5 = try {
                            MessageDigest.getInstance("MD5")
                        } catch (e: NoSuchAlgorithmException) {
                            null
                        }

                        // Each byte becomes two lowercase hex digits, high half first. Byte 0xAB
                        // is -85 as an Int; (-85 shr 4) and 15 gives 10 ('a'), and -85 and 15
                        // gives 11 ('b'). A 16-byte digest yields 32 characters.
                        val md5Hash: String? = md5?.let {
                            md5.update(bytes)
                            val digest = md5.digest()
                            val sb2 = StringBuilder()
                            for (b in digest) {
                                sb2.append(Integer.toHexString(b.toInt() shr 4 and 15))
                                sb2.append(Integer.toHexString(b.toInt() and 15))
                            }
                            sb2.toString()
                        }
                        val accessToken = a.a_2.g()
                        // payload.b runs when the hash is null or differs from payload.d, so an
                        // unchanged string with a working digest is not sent again. Without MD5 it
                        // runs every time.
                        if (md5Hash == null || md5Hash != payload.d) {
                            payload.b(u4.g_2.a(target, accessToken, t4.k.b()), md5Hash)
                        }
                    } catch (th2: Throwable) {
                        t5.a_2.a(w4.j_2::class.java, th2)
                    }
                }
            }
            2 -> {
                val target = target as q8.q_2
                val payload = payload as q8.r
                val player = target.b.c
                // The payload is stored on the player and is also wrapped in c0_2 and passed with
                // code 25 to player.B.f.
                player.x0 = payload
                player.B.f(25, c0_2(payload))
            }
            0 -> {
                val target = target as on.g_2
                val payload = payload as MainActivity

                val location = target.b
                val applicationContext = payload.applicationContext
                AppPreferences.saveLocation(location, applicationContext)
            }
            3 -> {
                val target = target as q8.q_2

                val payload = payload as v6.d_2
                // The empty synchronized block only waits until no other thread holds payload's
                // monitor, then carries on.
                synchronized(payload) {}
                target.b.c.H.let {
                    (it.s.e as x_2).let { q ->
                        val eventTime = it.Q(q)
                        // This sends event code 1020. Type 7 takes the same path but sends code
                        // 1013 with a different third argument.
                        it.T(eventTime, 1020, qi.d_2(eventTime, payload, 7))
                    }
                }
            }
            4 -> {
                val target = target as r8.k
                val payload = payload as SurfaceTexture

                val surfaceTexture = target.v
                val surface = target.w
                // The new texture and surface are stored, and every listener receives the new
                // surface, before the old pair is released. On the first call both old values are
                // null and nothing is released.
                val newSurface = Surface(payload)
                target.v = payload
                target.w = newSurface
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added during the
                // loop are not called this time.
                for (listener in target.c as CopyOnWriteArrayList<d0_2>) {
                    listener.c.r0(newSurface)
                }
                surfaceTexture?.release()
                surface?.release()
            }
            5 -> {
                val target = target as sd.f_2

                val payload = payload as sd.b_2
                target.d(payload.a, payload.b)
            }
            6 -> {
                val target = target as ArrayList<Pair<t4.m_2, t4.r>>

                val payload = payload as t4.q_2
                // All pairs run first, in list order, and only then does every entry of payload.s
                // have its a run.
                target.iterator().forEach {
                    it.first.a(it.second)
                }
                payload.s.iterator().forEach { it.a.run() }
            }
            7 -> {
                val target = target as q8.q_2

                val payload = payload as v6.d_2
                synchronized(payload) {}
                target.b.c.H.let {
                    (it.s.e as x_2).let { q ->
                        val eventTime = it.Q(q)
                        it.T(eventTime, 1013, retrofit2.b_2(19))
                    }
                }
            }
            8 -> {
                val target = target as AudioTrack

                val payload = payload as gd_2
                target.apply {
                    try {
                        // The finally block runs even when flush or release throws, so payload.b()
                        // and the counter decrement still happen.
                        flush()
                        release()
                    } finally {
                        payload.b()
                        synchronized(y_2.g0) {
                            // The counter is lowered under the lock on y_2.g0. When it reaches 0,
                            // h0 is shut down and set to null.
                            y_2.i0--
                            if (y_2.i0 == 0) {
                                y_2.h0.shutdown()
                                y_2.h0 = null
                            }
                        }
                    }
                }
            }
            9 -> {
                addAppEvent()
            }
            18 -> {
                val target = target as w6.c_2
                val payload = payload as p0

                val drmManager = target.s
                // The work runs only when drmManager.p is non-zero and target.r is false. In that
                // case drmManager.t must be set, or the !! throws NullPointerException.
                if (drmManager.p != 0 && !target.r) {
                    val looper = drmManager.t!!
                    target.e = drmManager.f(looper, target.c, payload, false)
                    drmManager.n.add(target)
                }
            }
            19 -> {
                val target = target as l0_2
                val payload = payload as y6.q_2

                // N takes the payload only while G is null. Otherwise it gets an a7.b_2 built from
                // the constant -9223372036854775807.
                target.N = if (target.G == null) payload else a7.b_2(-9223372036854775807L)
                target.O = payload.h()
                // P is true only when U is false and payload.h() equals that same constant. Q is
                // then 7, and 1 otherwise.
                val lengthUnknown = !target.U && payload.h() == -9223372036854775807L
                target.P = lengthUnknown
                target.Q = if (lengthUnknown) 7 else 1
                target.v.t(target.O, payload.d(), target.P)
                // y() runs only while K is false.
                if (!target.K) {
                    target.y()
                }
            }
            20 -> {
                val target = target as List<androidx.work.impl.constraints.controllers.a_2>
                val payload = payload as x2.e_2

                for (controller in target) {
                    controller.a(payload.e)
                }
            }
            21 -> {
                val target = target as x7.g_2
                val payload = payload as x7.b_2

                // Nothing changes once target.b is true.
                if (!target.b) {
                    val holder = target.c
                    val current = holder.v
                    // For the first payload, w gets payload.e slots, all filled with one shared
                    // empty array. Later payloads only pass p8.a_2.k whether their e matches the
                    // current one, and w is kept as it is.
                    if (current == null) {
                        holder.w = arrayOfNulls<Array<x7.e_2>>(payload.e)
                        Arrays.fill(holder.w, arrayOf<x7.e_2>())
                    } else {
                        p8.a_2.k(payload.e == current.e)
                    }
                    // v is replaced before x() and y() run, so both see the new payload.
                    holder.v = payload
                    holder.x()
                    holder.y()
                }
            }
            22 -> {
                val target = target as xe.h_2

                val webView = target.a
                // listeners have no playback quality handling
                for (listener in webView.getListeners()) {
                    webView.getInstance()
                }
            }
            23 -> {
                val target = target as xe.h_2

                val webView = target.a
                // listeners have no playback rate handling
                for (listener in webView.getListeners()) {
                    webView.getInstance()
                }
            }
            24 -> {
                val target = target as xe.h_2
                val payload = payload as String

                val webView = target.a
                for (listener in webView.getListeners()) {
                    // Each listener gets the same instance and the string, in list order. Types 25
                    // and 26 do the same through b and d.
                    listener.e(webView.getInstance(), payload)
                }
            }
            25 -> {
                val target = target as xe.h_2
                val payload = payload as xe.c_2

                val webView = target.a
                for (listener in webView.getListeners()) {
                    listener.b(webView.getInstance(), payload)
                }
            }
            26 -> {
                val target = target as xe.h_2
                val payload = payload as xe.d_2

                val webView = target.a
                for (listener in webView.getListeners()) {
                    listener.d(webView.getInstance(), payload)
                }
            }
            // Type 27 passes the exception itself. Every code without its own branch, including
            // negative ones, instead casts payload to Ref.ObjectRef and passes its element.
            27 -> {
                (target as Function1<Exception, Any?>).invoke(payload as Exception)
            }
            else -> {
                (target as Function1<Any?, Any?>).invoke((payload as Ref.ObjectRef<*>).element)
            }
        }
    }

    /**
     * Handles type 9. The event is added under the lock on the event collection, and the add is
     * skipped when d() returns null for the id.
     */
    private fun addAppEvent() {
        val accessTokenAppId = target as u4.b_2
        val appEvent = payload as u4.e_2
        if (t5.a_2.b(u4.h_2::class.java)) {
            return
        }
        try {
            val eventCollection = u4.h_2.a_3
            synchronized(eventCollection) { eventCollection.d(accessTokenAppId)?.a(appEvent) }
            // Unless the flush setting is EXPLICIT_ONLY, a count above 100 (so 101 or more) calls
            // u4.h_2.d with EVENT_THRESHOLD at once, and no delayed job is scheduled.
            if (pe.c_2.q() != u4.j_2.EXPLICIT_ONLY && u4.h_2.a_3.c() > 100) {
                u4.h_2.d(u4.n_2.EVENT_THRESHOLD)
                return
            }
            // Otherwise a job is scheduled 15 seconds ahead only when u4.h_2.c is null, so a new
            // event does not schedule a second job while one is held there.
            if (u4.h_2.c == null) {
                u4.h_2.c = u4.h_2.b.schedule(u4.h_2.d, 15, TimeUnit.SECONDS)
            }
        } catch (th2: Throwable) {
            t5.a_2.a(u4.h_2::class.java, th2)
        }
    }


}
