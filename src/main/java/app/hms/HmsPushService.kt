package app.hms

import android.content.Context
import app.push.AdIdProvider
import com.huawei.hms.ads.HwAds
import com.huawei.hms.ads.identifier.AdvertisingIdClient

/** The ads on devices with Huawei services: HMS's advertising id and ads SDK. */
object HmsPushService : AdIdProvider {
    override fun getAdvertisingId(ctx: Context): String? = AdvertisingIdClient.getAdvertisingIdInfo(ctx).id

    override fun initializeAds(ctx: Context) = HwAds.init(ctx)
}
