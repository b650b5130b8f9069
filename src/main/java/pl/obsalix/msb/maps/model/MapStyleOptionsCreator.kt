/*
 * Rebuilds a MapStyleOptions wrapper from a Parcel. Reading uses whichever library
 * PushTokens.currentImplementation reports when createFromParcel runs, so the parcel must have
 * been written in that library's format.
 */
package pl.obsalix.msb.maps.model

import android.os.Parcel
import android.os.Parcelable
import app.support.MobileServices
import app.support.PushTokens

class MapStyleOptionsCreator : Parcelable.Creator<MapStyleOptions> {

    @Suppress("RemoveRedundantQualifierName")
    override fun createFromParcel(parcel: Parcel) = when (PushTokens.currentImplementation) {
        MobileServices.GMS -> com.google.android.gms.maps.model.MapStyleOptions.CREATOR.createFromParcel(parcel).let { MapStyleOptions(it, 0) }
        MobileServices.HMS -> com.huawei.hms.maps.model.MapStyleOptions.CREATOR.createFromParcel(parcel).let { MapStyleOptions(it, 0) }
    }

    override fun newArray(size: Int) = arrayOfNulls<MapStyleOptions?>(size)
}
