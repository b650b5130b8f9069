package app.inappupdate

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import app.log.Logger

/** Follows a flexible update's download: once it is downloaded, the helper offers to install it. */
class UpdateStateListener(@JvmField val helper: InAppUpdateHelper) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        Logger.info("Update install status %s", state.installStatus())
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            helper.showUpdateSnackBar()
        }
    }
}
