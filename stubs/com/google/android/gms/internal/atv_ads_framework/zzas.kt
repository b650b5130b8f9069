// Stand-in for a Google Play services supplier interface under a shrunk name (library insides):
// audio.control.AudioPlaybackController implements it (zza gives a flag value by kind).
package com.google.android.gms.internal.atv_ads_framework

interface zzas {
    fun zza(): Any?
}
