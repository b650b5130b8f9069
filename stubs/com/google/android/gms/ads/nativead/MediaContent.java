// Stand-in for Google Mobile Ads: no ad server is reachable here, so no native ad is ever bound.
package com.google.android.gms.ads.nativead;

public interface MediaContent {
}
