// Stand-in for a Google Mobile Ads inside renamed by the shrinker (ads are served by no one here); the SDK's utilities: its executor and a URI request (nothing is fetched).
package com.google.android.gms.ads.internal.util;

import android.net.Uri;

public final class zzs {
    public static final com.google.android.gms.internal.ads.zzfzn zza = new com.google.android.gms.internal.ads.zzfzn();

    public static Object zzT(Uri uri) { return null; }
}
