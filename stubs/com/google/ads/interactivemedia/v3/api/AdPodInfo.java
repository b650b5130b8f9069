// Stand-in for the Google IMA SDK (not served here; ads are served by no one): an ad's place in
// its pod, counted from 1.
package com.google.ads.interactivemedia.v3.api;

public interface AdPodInfo {
    int getAdPosition();
}
