// Stand-in for a Google Mobile Ads inside renamed by the shrinker (ads are served by no one here); the SDK's service registry.
package com.google.android.gms.ads.internal;

public final class zzt {
    public static zzt zzc() { return new zzt(); }
}
