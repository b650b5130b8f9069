// Stand-in for a Google Mobile Ads inside (a timing callback; ads are not served here);
// implemented by app.dispatch3.CallbackHolder, whose app roles do not use it.
package com.google.android.gms.internal.ads

interface zzfxf {
    fun zza(code: Int, startMillis: Long)

    fun zzb(code: Int, startMillis: Long, message: String?)
}
