// Stand-in for Google Mobile Ads: no ad server is reachable here, so no ad is ever loaded; every
// load reports "no fill" to its listener.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdImpression() {}

    public void onAdLoaded() {}

    public void onAdOpened() {}
}
