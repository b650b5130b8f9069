/*
 * Deserializes PolylineOptions: the selected library's CREATOR consumes the parcel, and the result
 * is wrapped in this package's PolylineOptions.
 */
package pl.obsalix.msb.maps.model

import android.os.Parcel
import android.os.Parcelable
import app.support.MobileServices
import app.support.PushTokens

class PolylineOptionsCreator : Parcelable.Creator<PolylineOptions> {

    @Suppress("RemoveRedundantQualifierName")
    override fun createFromParcel(parcel: Parcel) = when (PushTokens.currentImplementation) {
        MobileServices.GMS -> com.google.android.gms.maps.model.PolylineOptions.CREATOR.createFromParcel(parcel).let { PolylineOptions(it, 0) }
        MobileServices.HMS -> com.huawei.hms.maps.model.PolylineOptions.CREATOR.createFromParcel(parcel).let { PolylineOptions(it, 0) }
    }

    /**
     * Provides the nullable typed array that Parcelable.Creator requires for array reads.
     */
    override fun newArray(size: Int) = arrayOfNulls<PolylineOptions?>(size)
}
