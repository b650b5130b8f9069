// Stand-ins for shrunk members of library classes that app.dispatch.DispatchRunnable reads: the
// player's playback-info bookkeeping (kind 12, library code only, kept nowhere) and
// FirebaseMessaging's blocking token read (kind 21, handed on to its public token task).
package app.dispatch

import com.google.android.exoplayer2.g0_2
import com.google.android.exoplayer2.m2_2
import com.google.android.exoplayer2.o2_2
import com.google.android.exoplayer2.t1_2
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging

var g0_2.X: Int
    get() = 0
    set(value) {}

var g0_2.Y: Int
    get() = 0
    set(value) {}

var g0_2.Z: Boolean
    get() = false
    set(value) {}

var g0_2.a0: Int
    get() = 0
    set(value) {}

var g0_2.A0: Int
    @JvmName("getMaskingWindowIndex") get() = -1
    @JvmName("setMaskingWindowIndex") set(value) {}

var g0_2.B0: Long
    get() = 0L
    set(value) {}

val g0_2.z0: t1_2
    get() = t1_2(o2_2(), app.media.MediaPeriodId(null, -1), 0L, 0L)

val g0_2.D: m2_2
    get() = m2_2()

val g0_2.E: List<Any?>
    get() = emptyList()

@Suppress("UNUSED_PARAMETER")
fun g0_2.v0(info: t1_2, timelineChangeReason: Int, ignored: Int, positionDiscontinuity: Boolean, discontinuityReason: Int, discontinuityWindowStartPositionUs: Long, ignoredMediaItemTransitionReason: Int, repeatCurrentMediaItem: Boolean) {
}

fun FirebaseMessaging.a(): String = Tasks.await(token)
