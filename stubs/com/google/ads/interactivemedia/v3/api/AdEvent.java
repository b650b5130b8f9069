// Stand-in for the Google IMA SDK (not served here; ads are served by no one): an ad event with
// its type and ad. No ad is ever loaded, so nothing raises one.
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {
    AdEventType getType();

    Ad getAd();

    interface AdEventListener {
        void onAdEvent(AdEvent event);
    }

    enum AdEventType {
        LOADED,
        STARTED,
        RESUMED,
        PAUSED,
        FIRST_QUARTILE,
        MIDPOINT,
        THIRD_QUARTILE,
        COMPLETED,
        ALL_ADS_COMPLETED,
        TAPPED
    }
}
