// Stand-in for Google Mobile Ads: no ad server is reachable here, so no ad is ever loaded; every
// load reports "no fill" to its listener.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

public final class AdManagerAdView extends FrameLayout {
    private AdSize[] adSizes = new AdSize[0];
    private String adUnitId;
    private AdListener adListener;
    private AppEventListener appEventListener;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... sizes) { adSizes = sizes; }

    public AdSize[] getAdSizes() { return adSizes; }

    public void setAdUnitId(String id) { adUnitId = id; }

    public String getAdUnitId() { return adUnitId; }

    public void setAdListener(AdListener listener) { adListener = listener; }

    public AdListener getAdListener() { return adListener; }

    public void setAppEventListener(AppEventListener listener) { appEventListener = listener; }

    public AppEventListener getAppEventListener() { return appEventListener; }

    /** No ad is served here: the listener hears "no fill" on the main thread. */
    public void loadAd(AdManagerAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill."));
            }
        });
    }

    public void pause() {}

    public void resume() {}

    public void destroy() {}
}
