// Stand-ins for Google Analytics for Firebase's shrunk measurement insides (the log levels, the
// service holder, a network callback) that app.delegate.MultiDelegate calls: log lines go to
// logcat.
package com.google.android.gms.measurement.internal

import android.util.Log

class zzgs(private val priority: Int) {
    fun zza(format: String?) {
        Log.println(priority, "FA", format.toString())
    }

    fun zzb(format: String?, a: Any?) = zza("$format $a")

    fun zzc(format: String?, a: Any?, b: Any?) = zza("$format $a $b")

    fun zzd(format: String?, a: Any?, b: Any?, c: Any?) = zza("$format $a $b $c")
}

class zzht : app.config.i0_2() {
    @JvmField
    var l: Any? = null
}

open class zzpg {
    open fun w(name: String?, code: Int, error: Throwable?, data: ByteArray?, headers: Map<*, *>?) {
    }
}
