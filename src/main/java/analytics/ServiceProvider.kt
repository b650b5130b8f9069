/*
 * Builds a ServiceProvider whose analytics tracker is picked from
 * PushTokens.currentImplementation. The companion holds a z3_2 whose c is set to
 * ServiceFactory.instance.
 */
package analytics

import android.content.Context

import com.google.android.gms.internal.measurement.z3_2

import app.support.MobileServices
import app.support.PushTokens

import app.tagged.TaggedWrapper

import melrira.HiAnalyticsTracker

class ServiceProvider(context: Context) {

    /**
     * Chosen once, at construction: TaggedWrapper for GMS and HiAnalyticsTracker for HMS. A later
     * change to currentImplementation leaves an existing provider's tracker as it was.
     */
    val implementation: AnalyticsTracker = when (PushTokens.currentImplementation) {
        MobileServices.GMS -> TaggedWrapper(context)
        MobileServices.HMS -> HiAnalyticsTracker(context)
    }

    companion object {

        @JvmField
        val factory = z3_2<Context, ServiceProvider>().apply {
            this.c = ServiceFactory.instance
        }
    }
}
