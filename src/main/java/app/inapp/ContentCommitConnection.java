/*
 * Intercepts commitContent on a wrapped InputConnection and turns the platform InputContentInfo
 * into a ContentInfoHolder before asking the listener; every other call goes straight to the
 * target.
 */
package app.inapp;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.support.TaggedCallback;

import content.ContentInfoHolder;

/**
 * Offers committed content to the listener first and falls back to the
 * wrapped connection when the listener does not consume it.
 */
public final class ContentCommitConnection extends InputConnectionWrapper {

    public final TaggedCallback listener;

    public ContentCommitConnection(InputConnection target, TaggedCallback listener) {
        // The false flag makes the wrapper immutable, so setTarget cannot later swap the target.
        super(target, false);
        this.listener = listener;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        // The listener gets null when no content is given, or on API levels below 25, where
        // InputContentInfo does not exist.
        ContentInfoHolder contentInfo = inputContentInfo != null && Build.VERSION.SDK_INT >= 25 ? new ContentInfoHolder(new InputContentInfoWrapper(inputContentInfo)) : null;
        if (this.listener.commitContent(contentInfo, flags, bundle)) {
            return true;
        }
        // The fallback passes on the original platform object, not the holder.
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
