/*
 * Dismisses the dialog it is attached to. If Play services returns a resolution PendingIntent for
 * the value in requestCode, it launches that intent through resultLauncher as an
 * IntentSenderRequest. The call passes requestCode as the status code and 0 as the request code.
 */
package app.resolution

import android.app.Activity
import android.content.DialogInterface
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.GoogleApiAvailability
import androidx.activity.result.ActivityResultLauncher

class ErrorResolutionListener(@JvmField val gms: GoogleApiAvailability, @JvmField val activity: Activity, @JvmField val requestCode: Int, @JvmField val resultLauncher: ActivityResultLauncher<IntentSenderRequest>) : DialogInterface.OnClickListener {
    override fun onClick(dialogi: DialogInterface, id: Int) {
        dialogi.dismiss()

        // Launch the resolution that Play services offers for the error, if there is one.
        val intent = gms.getErrorResolutionPendingIntent(activity, requestCode, 0)
        // With no resolution available, the click only dismisses the dialog.
        if (intent == null) {
            return
        }

        resultLauncher.launch(IntentSenderRequest.Builder(intent.intentSender).build())
    }
}
