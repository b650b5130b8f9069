package app.analytics

import ads.tracking.Analytics
import app.tracking.IwaTracker

/**
 * Logs an event given by category, action and label, as Analytics.trackEvent does for the named
 * events: to the IWA tracker, and joined with "_" to the analytics service.
 */
class AnalyticsLogger {
    fun logEvent(category: String, action: String, label: String) {
        IwaTracker.event(category, action, label)
        Analytics.logEvent(listOf(category, action, label).filter { it.isNotEmpty() }.joinToString("_"))
    }
}
