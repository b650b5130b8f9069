// Stand-in for Google Mobile Ads: no ad server is reachable here, so no ad is ever loaded; every
// load reports "no fill" to its listener.
package com.google.android.gms.ads;

public final class LoadAdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }

    public String getDomain() { return "com.google.android.gms.ads"; }

    public LoadAdError getCause() { return null; }

    public Object getResponseInfo() { return null; }

    @Override
    public String toString() { return code + ": " + message; }
}
