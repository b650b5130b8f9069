/*
 * Routes app analytics to three sinks: the ServiceProvider implementation for events and screens,
 * IwaTracker for events and page views, and Gemius for audience events. Most track methods build
 * one name and send it both to IwaTracker and to logEvent. trackScreen stores the normalized
 * screen id as pending. A later flush hands that id to setUserId once and then ends the IwaTracker
 * page view.
 */
package ads.tracking

import analytics.ServiceProvider
import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.support.MobileServices
import app.support.PushTokens
import app.tracking.IwaTracker
import com.gemius.sdk.audience.AudienceEvent
import com.gemius.sdk.audience.d_2
import app.log.Logger
import pl.obsalix.news.webview.WebViewType
import pl.obsalix.rodo.RodoConnector
import strings.toSlug

object Analytics {
    /**
     * Must be assigned before flush or logEvent runs, since both read it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var appCtx: Context

    var pendingScreenId: String? = null
    /**
     * Computed once when the object is first initialized, so a later change of
     * PushTokens.currentImplementation is not reflected in Gemius events.
     */
    val mobileServices: String = if (PushTokens.currentImplementation == MobileServices.HMS) "HMS" else "GMS"

    fun flush(deltaX: Float = 0f, deltaY: Float = 0f, deltaZ: Float = 0f) {
        pendingScreenId
            ?.let { screenId ->
                TextUtils.toEventName(screenId).also { ServiceProvider.factory.getInstance(appCtx).implementation.setUserId(it) }
                // Cleared so the same id is handed to setUserId only once per trackScreen.
                pendingScreenId = null
            }

        IwaTracker.endPageView(deltaX, deltaY, deltaZ)
    }

    fun logEvent(name: String, params: Bundle? = null) {
        // Consent gate: when this is false, nothing reaches the ServiceProvider implementation,
        // although callers may already have sent to IwaTracker.
        if (!RodoConnector.isAnalyticsEnabled()) return

        fun truncateEventName(eventName: String): String {
            return eventName.take(40)
        }

        // Normalizes before truncating to 40 characters, e.g. "Ala ma.kota" becomes "Ala_ma_kota".
        truncateEventName(TextUtils.toEventName(name))
            .let { ServiceProvider.factory.getInstance(appCtx).implementation.logEvent(it, params) }
    }

    fun sendAudienceEvent(context: Context, screenId: String) {
        val audienceEvent = AudienceEvent(context)
        audienceEvent.setEventType(d_2.PARTIAL_PAGEVIEW)
        audienceEvent.setScriptIdentifier(screenId)
        audienceEvent.addExtraParameter("mobile_services", mobileServices)
        audienceEvent.sendEvent()
    }

    fun trackEvent(event: AnalyticsEvent, params: String? = null, value: String? = null) {
        // Normalized params replace the event's default label; value is passed normalized, or
        // null.
        val label = params?.let(TextUtils::toEventName) ?: event.label
        val param = value?.let(TextUtils::toEventName)

        IwaTracker.event(event.category, event.action, label, param)

        // The name is built from the raw params and value, not from the normalized label above.
        logEvent(event.buildEventName(params, value))
    }

    fun trackScreenView(screenEvent: ScreenEvent, params: String?) {
        // Params "x" on screen "abc" give "abc_x"; null or empty params leave only the screen
        // name.
        val value = StringBuilder(screenEvent.firebaseScreen)
            .apply { if (!params.isNullOrEmpty()) append("_").append(params) }
            .toString()
        IwaTracker.event(value, "view")

        logEvent(value)
    }

    fun trackChannel(channelName: String, isList: Boolean) {
        val value = "${ScreenEvent.CHANNEL.firebaseScreen}_${channelName.toSlug()}${if (isList) "___lista" else ""}"
        IwaTracker.event(value, "view")

        logEvent(value)
    }

    fun trackNotification(event: AnalyticsEvent, values: NotificationEventValues) {
        // IwaTracker receives the full url, while the Bundle below keeps only its first 100
        // characters.
        IwaTracker.event(event.category, event.action, values.type, TextUtils.stripDiacritics(values.title), values.url)

        logEvent(event.buildEventName(null, null), Bundle().apply {
            putString("type", values.type)
            putString("title", TextUtils.stripDiacritics(values.title))
            putString("url", values.url.take(100))
        })
    }

    fun trackWebView(webViewType: WebViewType) {
        val event = when (webViewType) {
            WebViewType.WIDGET -> {
                // Widget web views also record the WIDGET screen view before the event itself.
                ScreenEvent.WIDGET.apply { trackScreenView(this, null) }
                AnalyticsEvent.WEBVIEW_WIDGET
            }
            else -> AnalyticsEvent.WEBVIEW_NEWS
        }
        Analytics.trackEvent(event)
    }

    fun trackScreen(activity: Activity, firebaseScreenId: String, gemiusScreenId: String?) {
        // Only the pending id, the screen log and the Gemius event are consent-gated; the
        // IwaTracker page view below is sent either way.
        if (RodoConnector.isAnalyticsEnabled()) {
            pendingScreenId = TextUtils.toEventName(firebaseScreenId)
            ServiceProvider.factory.getInstance(activity.applicationContext).implementation
                .logScreen(activity, TextUtils.toEventName(firebaseScreenId))
            if (gemiusScreenId != null) {
                sendAudienceEvent(activity.applicationContext, gemiusScreenId)
            }
        }

        val pageName = TextUtils.toEventName(firebaseScreenId)
        Logger.debug("onPageView(pageName: %s)", pageName)
        IwaTracker.pageView(pageName, null, false)
    }

    fun trackScreenInfo(activity: Activity, screen: Screen) =
        trackScreen(activity, screen.firebaseScreen, screen.gemiusScreen)
}
