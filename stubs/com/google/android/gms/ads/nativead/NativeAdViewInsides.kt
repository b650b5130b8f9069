// Stand-in for the native ad view's shrunk delegate (Google Mobile Ads is not served here, so no
// native ad view has one).
package com.google.android.gms.ads.nativead

import com.google.android.gms.dynamic.IObjectWrapper

val NativeAdView.e: AdViewDelegate?
    get() = null

interface AdViewDelegate {
    fun zzdC(scaleType: IObjectWrapper)
}
