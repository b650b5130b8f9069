// Stand-in for the Google IMA SDK (not served here; ads are served by no one): the error reported
// when an ad fails to load or play.
package com.google.ads.interactivemedia.v3.api;

public interface AdErrorEvent {
    AdError getError();

    interface AdErrorListener {
        void onAdError(AdErrorEvent event);
    }
}
