// Stand-in for a Google Mobile Ads inside renamed by the shrinker (ads are served by no one here); the tagging library's JavaScript bridge, which gives no signals here.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class TaggingLibraryJsInterface {
    public String getViewSignals() { return ""; }
}
