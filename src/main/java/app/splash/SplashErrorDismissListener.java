/*
 * Writes one fixed log line through the shared Logger when the dialog it is attached to is
 * dismissed, and does nothing else.
 */
package app.splash;

import android.content.DialogInterface;

import app.log.Logger;

public final class SplashErrorDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Logger.INSTANCE.log("Splash error dialog dismiss");
    }
}
