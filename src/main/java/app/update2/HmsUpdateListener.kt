/*
 * Implements the update listener lifecycle for Huawei Mobile Services, where only the update check
 * does any work. Each config change asks the HMS app update client to check for an update, passing
 * a NoOpUpdateCallback. Start, resume and stop only log that their operation is unsupported.
 */
package app.update2

import app.update.AppConfig
import app.update.UpdateListener
import com.huawei.hms.jos.JosApps
import app.log.Logger
import pl.obsalix.news.MainActivity

class HmsUpdateListener(
        private val activity: MainActivity
) : UpdateListener {

    override fun onStart() {
        Logger.debug("registerListener(): not supported in hms")
    }

    override fun onConfigChanged(applicationConfig: AppConfig) {
        Logger.info("checkHMSUpdate")
        JosApps.getAppUpdateClient(activity).checkAppUpdate(activity.applicationContext, NoOpUpdateCallback())
    }

    override fun onResume() {
        Logger.debug("unregisterListener(): not supported in hms")
    }

    override fun onStop() {
        Logger.debug("registerInstallListener(): not supported in hms")
    }
}
