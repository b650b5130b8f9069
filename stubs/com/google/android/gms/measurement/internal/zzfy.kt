// Stand-in for Google Analytics for Firebase's flag list under a shrunk name (library insides,
// reached only from audio.control.AudioPlaybackController kinds 22-29).
package com.google.android.gms.measurement.internal

object zzfy {
    @JvmField val a: List<Any?> = emptyList()
}
