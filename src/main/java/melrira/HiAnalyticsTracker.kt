/*
 * Forwards tracking to a HiAnalyticsInstance. logScreen stores the page name and starts that page,
 * setUserId ends a page and then clears the name, flush turns collection on, and logEvent replaces
 * spaces in event names with underscores and sends Bundle.EMPTY in place of a null bundle.
 */
package melrira

import android.app.Activity
import android.content.Context
import android.os.Bundle
import analytics.AnalyticsTracker
import com.huawei.hms.analytics.HiAnalytics
import com.huawei.hms.analytics.HiAnalyticsInstance

class HiAnalyticsTracker(context: Context) : AnalyticsTracker {
    var pageName: String? = null
    val analytics: HiAnalyticsInstance =
        HiAnalytics.getInstance(context)

    override fun logScreen(activity: Activity, name: String) {
        pageName = name
        analytics.pageStart(name, activity.javaClass.simpleName)
    }

    override fun setUserId(id: String) {
        // An empty id ends the page logScreen last started, or passes null if none was started.
        if(id.isEmpty()){
            analytics.pageEnd(pageName)
        }else{
            analytics.pageEnd(id)
        }
        pageName = null
    }

    override fun flush() {
        analytics.setAnalyticsEnabled(true);
    }

    override fun logEvent(name: String, bundle: Bundle?) {
        analytics.onEvent(name.replace(" ", "_"), bundle ?: Bundle.EMPTY)
    }
}
