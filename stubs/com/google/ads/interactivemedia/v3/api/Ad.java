// Stand-in for the Google IMA SDK (not served here; ads are served by no one): one ad of a pod.
package com.google.ads.interactivemedia.v3.api;

public interface Ad {
    String getAdId();

    AdPodInfo getAdPodInfo();
}
