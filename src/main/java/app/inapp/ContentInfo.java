/*
 * Exposes a committed content item's URIs, description, permission request and underlying platform
 * object.
 */
package app.inapp;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfo {
    Uri getContentUri();
    void requestPermission();
    Uri getLinkUri();
    ClipDescription getDescription();
    Object getUnderlyingInfo();
}
