/*
 * Serves several factory and callback interfaces from one class, with c choosing what a(),
 * apply(), componentsFrom() and b() produce. a() creates an empty container, apply() turns a crash
 * report or session event into its sent form, componentsFrom() picks a registrar factory, and b()
 * rebuilds rating, state or track objects from a Bundle. setEnabled() and onFailure() ignore c.
 * The secondary constructor ignores its argument and fixes c at 16, which makes a() return an
 * ArrayDeque and apply() take the session-event path.
 */
package com.google.android.exoplayer2

import android.media.AudioFocusRequest
import android.os.Bundle
import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.textfield.z_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.google.firebase.sessions.l
import com.google.firebase.sessions.r0_2
import com.google.firebase.sessions.s0_2
import com.google.gson.internal.m_2
import com.google.gson.internal.n_2
import components.DependencyContainer
import components.InstanceFactory
import features.FeatureCallback
import format.Messages
import crash.guard.WeakCrashTracker
import media.TrackGroupArray
import playback.PeriodExtras
import app.text.Charsets
import tracking.TraceConfig
import transport.PayloadTransformer
import util.Check
import java.util.ArrayDeque
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

// c selects which of the bundled factories, creators and callbacks each method serves.
class r1_2(@JvmField val c: Int) : f_2, z_2, OnFailureListener, PayloadTransformer, InstanceFactory, n_2, FeatureCallback {

    constructor(owner: l?) : this(16)

    /**
     * c 20 yields m_2(true) and 21 to 27 choose a map, list or set implementation. Any other c
     * falls through to an ArrayDeque.
     */
    override fun a(): Any = when (c) {
        20 -> m_2(true)
        21 -> LinkedHashMap<Any, Any>()
        22 -> TreeMap<Any, Any>()
        23 -> ConcurrentHashMap<Any, Any>()
        24 -> ConcurrentSkipListMap<Any, Any>()
        25 -> ArrayList<Any>()
        26 -> LinkedHashSet<Any>()
        27 -> TreeSet<Any>()
        else -> ArrayDeque<Any>()
    }

    /**
     * Every c except 15 expects an r0_2, logs its type name, and returns the s0_2.b.k encoding as
     * bytes in Charsets.DEFAULT.
     */
    override fun apply(lambdaValue: Any?): Any = when (c) {
        15 -> DataTransportCrashlyticsReportSender.a(lambdaValue as CrashlyticsReport?)
        else -> {
            val event = lambdaValue as r0_2
            val encoded = s0_2.b.k(event)
            Log.d("FirebaseSessions", "Session Event Type: " + event.a.name)
            encoded.toByteArray(Charsets.DEFAULT)
        }
    }

    /**
     * c 18 uses FirebaseSessionsRegistrar.b and every other c uses .a.
     */
    override fun componentsFrom(container: DependencyContainer): Any = when (c) {
        18 -> FirebaseSessionsRegistrar.b(container)
        else -> FirebaseSessionsRegistrar.a(container)
    }

    override fun setEnabled(enabled: Boolean) {
        // Once the tracker has recorded a crash for TraceConfig, the flag is left alone. Any
        // throwable from the set is handed to the tracker instead of propagating.
        if (!WeakCrashTracker.isCrashing(TraceConfig::class.java)) {
            try {
                TraceConfig.enabled.set(enabled)
            } catch (e: Throwable) {
                WeakCrashTracker.onCrash(TraceConfig::class.java, e)
            }
        }
    }

    override fun onFailure(exception: Exception) {
        FirebaseCrashlytics.a(exception)
    }

    /**
     * Branches 0, 2 and 3 first pass a check that the f2_2.c type tag matches their own type.
     * Branch 1 reads the tag and dispatches instead: for example, tag 2 goes to i2_2.v.b(bundle),
     * and an unknown tag throws IllegalArgumentException.
     */
    override fun b(bundle: Bundle): g_2 = when (c) {
        0 -> {
            Check.argument(bundle.getInt(f2_2.c, -1) == 1)
            val rating = bundle.getFloat(s1_2.s, -1f)
            // -1 is both the missing-key default and the unset marker, so either case selects the
            // no-argument constructor.
            if (rating == -1f) s1_2() else s1_2(rating)
        }

        1 -> {
            val type = bundle.getInt(f2_2.c, -1)
            when (type) {
                0 -> q0_2.v.b(bundle) as f2_2
                1 -> s1_2.t.b(bundle) as f2_2
                2 -> i2_2.v.b(bundle) as f2_2
                3 -> k2_2.v.b(bundle) as f2_2
                else -> throw IllegalArgumentException(Messages.withValue(type, "Unknown RatingType: "))
            }
        }

        2 -> {
            Check.argument(bundle.getInt(f2_2.c, -1) == 2)
            // Without the key, the star count defaults to 5.
            val maxStars = bundle.getInt(i2_2.t, 5)
            val rating = bundle.getFloat(i2_2.u, -1f)
            if (rating == -1f) i2_2(maxStars) else i2_2(maxStars, rating)
        }

        3 -> {
            Check.argument(bundle.getInt(f2_2.c, -1) == 3)
            // The second boolean is read only when the first key is true; otherwise the
            // no-argument constructor is used.
            if (bundle.getBoolean(k2_2.t, false)) k2_2(bundle.getBoolean(k2_2.u, false)) else k2_2()
        }

        4 -> {
            val state = bundle.getInt(m2_2.w, 0)
            // A missing position defaults to -9223372036854775807, while a missing buffered
            // position defaults to 0.
            val positionMs = bundle.getLong(m2_2.x, -9223372036854775807L)
            val bufferedPositionMs = bundle.getLong(m2_2.y, 0L)
            val isLive = bundle.getBoolean(m2_2.z, false)
            // An absent nested bundle falls back to PeriodExtras.DEFAULT instead of failing.
            val textTracks = bundle.getBundle(m2_2.A)?.let { PeriodExtras.FROM_BUNDLE.b(it) as PeriodExtras } ?: PeriodExtras.DEFAULT
            m2_2().apply {
                g(null, null, state, positionMs, bufferedPositionMs, textTracks, isLive)
            }
        }

        5 -> {
            val metadata = bundle.getBundle(n2_2.J)?.let { c1_2.C.b(it) as c1_2 } ?: c1_2.v
            n2_2().apply {
                // The optional P bundle becomes null when absent. Missing K, L, M and S longs
                // default to -9223372036854775807, and missing R and V longs default to 0.
                b(n2_2.H, metadata, null, bundle.getLong(n2_2.K, -9223372036854775807L), bundle.getLong(n2_2.L, -9223372036854775807L), bundle.getLong(n2_2.M, -9223372036854775807L), bundle.getBoolean(n2_2.N, false), bundle.getBoolean(n2_2.O, false), bundle.getBundle(n2_2.P)?.let { x0_2.A.b(it) as x0_2 }, bundle.getLong(n2_2.R, 0L), bundle.getLong(n2_2.S, -9223372036854775807L), bundle.getInt(n2_2.T, 0), bundle.getInt(n2_2.U, 0), bundle.getLong(n2_2.V, 0L))
                A = bundle.getBoolean(n2_2.Q, false)
            }
        }

        else -> {
            // The u bundle is required, and !! throws if it is absent. Missing arrays are filled
            // to the group count; for example, 3 groups give IntArray(3) of zeros and
            // BooleanArray(3) of false.
            val trackGroups = TrackGroupArray.FROM_BUNDLE.b(bundle.getBundle(p2_2.u)!!) as TrackGroupArray
            p2_2(trackGroups, bundle.getBoolean(p2_2.x, false), bundle.getIntArray(p2_2.v) ?: IntArray(trackGroups.length), bundle.getBooleanArray(p2_2.w) ?: BooleanArray(trackGroups.length))
        }
    }

    companion object {
        @JvmStatic
        fun d(value: Any?): AudioFocusRequest? = value as AudioFocusRequest?
    }
}
