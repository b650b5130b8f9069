/*
 * Returns the resolution of the held HMS ResolvableApiException; hmsException must be assigned
 * first, or getResolution2 throws UninitializedPropertyAccessException.
 */
package pl.obsalix.msb.location.hms

import android.app.PendingIntent
import pl.obsalix.msb.location.ResolvableApiException

class HMSResolvableApiException protected constructor() :
    ResolvableApiException(null) {

    private lateinit var hmsException: com.huawei.hms.common.ResolvableApiException

    override fun getResolution2(): PendingIntent {
        return hmsException.resolution
    }
}
