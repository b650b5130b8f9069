// Stand-in for a Google Mobile Ads inside renamed by the shrinker (ads are served by no one here); an executor of the SDK.
package com.google.android.gms.internal.ads;

public class zzfzn {
}
