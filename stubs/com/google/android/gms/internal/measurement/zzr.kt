// Stand-in for Google Analytics for Firebase's shrunk log callback (library insides).
package com.google.android.gms.internal.measurement

interface zzr {
    fun zza(level: Int, format: String?, args: List<Any?>, isService: Boolean, isMonitored: Boolean)
}
