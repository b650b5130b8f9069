// Stand-in for Firebase In-App Messaging's display callbacks under a shrunk name (not served by the
// registry): app.news.embed2.CallbackAdapter kind 4 builds one (no app code creates that kind) and
// app.delegate.MultiDelegate reports a dismissal to it (f); no message is ever shown here.
package com.google.android.gms.internal.ads

import clients.CampaignCache
import clients.ImpressionStore
import clients.MetricsLogger
import clients.RateLimiter
import model.RateLimit
import settings.DataCollectionSettings
import time.AppClock

class lh(
    val impressionStore: ImpressionStore, val clock: AppClock, val rateLimiter: RateLimiter,
    val campaignCache: CampaignCache, val rateLimit: RateLimit, val metricsLogger: MetricsLogger,
    val dataCollectionSettings: DataCollectionSettings, val message: Any?, val triggeringEvent: String?,
) {
    /** The message was dismissed (how: type). */
    fun f(type: lc.v_2) {}
}
