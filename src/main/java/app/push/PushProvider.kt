/*
 * Chooses the push service once, when the companion initializes, from
 * PushTokens.currentImplementation: AdsHelper under GMS and HmsPushService under HMS.
 */
package app.push

import app.ads.AdsHelper
import app.hms.HmsPushService
import app.support.MobileServices
import app.support.PushTokens

abstract class PushProvider {
    companion object {
        val service = when (PushTokens.currentImplementation) {
            MobileServices.GMS -> AdsHelper
            MobileServices.HMS -> HmsPushService
        }
    }
}
