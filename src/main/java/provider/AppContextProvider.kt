package provider

import ads.tracking.Analytics
import app.ads.AdsHelper
import app.hms.HmsPushService
import app.log.Logger
import app.support.MobileServices
import app.support.PushTokens

/**
 * Starts what waits for the user's consent (the consent board's answer): the ads SDK of the
 * device's mobile services, once, with the ads partners' consent kept for the ad requests.
 */
object AppContextProvider {
    @JvmStatic
    var adsPartnersConsent = false
        private set

    private var started = false

    @JvmStatic
    fun start(adsPartnersConsent: Boolean) {
        this.adsPartnersConsent = adsPartnersConsent
        if (started) return
        started = true
        Logger.i("start, ads partners consent = $adsPartnersConsent")
        val ads = if (PushTokens.currentImplementation == MobileServices.HMS) HmsPushService else AdsHelper
        ads.initializeAds(Analytics.appCtx)
    }

    /** The consent board answered: the start runs now if it had waited for it. */
    @JvmStatic
    fun updateConsent(adsPartnersConsent: Boolean) = start(adsPartnersConsent)
}
