package app.push

import android.content.Context

/** The mobile services' ads: the device's advertising id and the ads SDK's start. */
interface AdIdProvider {
    fun getAdvertisingId(ctx: Context): String?

    fun initializeAds(ctx: Context)
}
