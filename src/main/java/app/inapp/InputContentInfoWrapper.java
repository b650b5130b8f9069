/*
 * Adapts the platform InputContentInfo to ContentInfo and forwards each getter and the permission
 * request to the wrapped object. One constructor builds a new InputContentInfo from URIs and a
 * description; the other adopts an existing one.
 */
package app.inapp;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements ContentInfo {

    public final InputContentInfo contentInfo;

    public InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentInfo = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public final Uri getContentUri() {
        return this.contentInfo.getContentUri();
    }

    @Override
    public final void requestPermission() {
        this.contentInfo.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return this.contentInfo.getLinkUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return this.contentInfo.getDescription();
    }

    @Override
    public final Object getUnderlyingInfo() {
        // Hands back the wrapped platform object itself, so callers can reach the original.
        return this.contentInfo;
    }

    /**
     * Selected when wrapping an existing object; anything other than an InputContentInfo throws
     * ClassCastException here.
     */
    public InputContentInfoWrapper(Object contentInfo) {
        this.contentInfo = (InputContentInfo) contentInfo;
    }
}
