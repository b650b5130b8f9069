/*
 * Implements AdIdProvider with Google Play services: it returns the device advertising ID, which
 * is a blocking call not allowed on the main thread, and initializes MobileAds.
 */
package app.ads

import android.content.Context
import app.push.AdIdProvider
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.identifier.AdvertisingIdClient

object AdsHelper : AdIdProvider {
    override fun getAdvertisingId(ctx: Context) =
        AdvertisingIdClient.getAdvertisingIdInfo(ctx).id
    override fun initializeAds(ctx: Context) {
        MobileAds.initialize(ctx)
    }
}
