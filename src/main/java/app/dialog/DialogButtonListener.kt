package app.dialog

import android.content.DialogInterface
import app.sync.TaskDispatcher

/** An error dialog's button: kind 0 closes the dialog, kind 1 retries the news service's install. */
class DialogButtonListener(@JvmField val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (kind == 1) {
            TaskDispatcher.installService()
        }
    }
}
