// Stand-in for the Google IMA SDK (not served here; ads are served by no one): an ad error with
// its message.
package com.google.ads.interactivemedia.v3.api;

public class AdError extends Exception {
    public AdError(String message) {
        super(message);
    }
}
