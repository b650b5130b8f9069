package app.tagged

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** The analytics tracker on devices with Google services: hands each call to Firebase Analytics. */
class TaggedWrapper(context: Context) : AnalyticsTracker {
    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun logScreen(activity: Activity, name: String) {
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, name)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.javaClass.simpleName)
        })
    }

    override fun logEvent(name: String, bundle: Bundle?) = analytics.logEvent(name, bundle)

    override fun flush() = analytics.setAnalyticsCollectionEnabled(true)

    /** Firebase ends a screen by itself when the next one is logged. */
    override fun setUserId(userId: String) {}
}
