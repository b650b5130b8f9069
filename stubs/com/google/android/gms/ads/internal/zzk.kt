// Stand-in for a Google Mobile Ads inside (a timing reporter holder; ads are not served here);
// reached only from app.dispatch3.CallbackHolder's zza/zzb, which no app code runs.
package com.google.android.gms.ads.internal

interface TimingReporter {
    fun zzb(code: Int, elapsed: Long)

    fun zzf(code: Int, elapsed: Long, message: String?)
}

class zzk(@JvmField val w: TimingReporter)
