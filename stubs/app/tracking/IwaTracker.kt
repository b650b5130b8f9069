// Stand-in for the IWA traffic tracker: the traffic collector it reports to can't be had here, so
// it keeps the current page and logs each page view and event that the app reports.
package app.tracking

import android.location.Location
import app.log.Logger

object IwaTracker {
    @JvmField
    val appState = SessionTimer()

    var currentPage: String? = null
        private set
    var lastLocation: Location? = null
        private set

    fun pageView(pageName: String, title: String?, isContinue: Boolean) {
        currentPage = pageName
        Logger.debug("iwa page view: %s %s %s", pageName, title, isContinue)
    }

    fun continuePageView() {
        currentPage?.let { pageView(it, null, true) }
    }

    fun endPageView(deltaX: Float, deltaY: Float, deltaZ: Float) {
        Logger.debug("iwa end page view: %s %s %s %s", currentPage, deltaX, deltaY, deltaZ)
    }

    fun event(category: String, action: String, vararg values: String?) {
        Logger.debug("iwa event: %s %s %s", category, action, values.joinToString(","))
    }

    fun sendEvent(values: List<*>, category: String, action: String, label: String?) =
        event(category, action, label, values.joinToString(","))

    fun updateLocation(location: Location) {
        lastLocation = location
    }
}
