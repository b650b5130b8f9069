// Stand-ins for Google Mobile Ads' shrunk insides that app.delegate.MultiDelegate implements or
// calls (no ads are served here): library code only.
package com.google.android.gms.internal.ads

import android.widget.ImageView

class zzasx

interface zzass {
    fun zza(value: zzasx?)
}

open class zzcfb {
    open fun zzd(value: zzasx?) {
    }
}

interface zzbkx {
    fun zza(scaleType: ImageView.ScaleType?)
}
