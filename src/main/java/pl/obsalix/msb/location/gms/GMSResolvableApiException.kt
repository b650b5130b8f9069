/*
 * Wraps a Play services ResolvableApiException, also passed to the base class, and returns its
 * resolution from getResolution2.
 */
package pl.obsalix.msb.location.gms

import android.app.PendingIntent
import pl.obsalix.msb.location.ResolvableApiException

class GMSResolvableApiException(private val gmsException: com.google.android.gms.common.api.ResolvableApiException) :
    ResolvableApiException(gmsException) {


    override fun getResolution2(): PendingIntent {
        return gmsException.resolution
    }
}
