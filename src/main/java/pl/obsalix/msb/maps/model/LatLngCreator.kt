/*
 * Unparcels a LatLng by delegating to the GMS or HMS LatLng CREATOR, chosen from
 * PushTokens.currentImplementation each time it is called, so the parcel must hold that library's
 * layout.
 */
package pl.obsalix.msb.maps.model

import android.os.Parcel
import android.os.Parcelable
import app.support.MobileServices
import app.support.PushTokens

class LatLngCreator : Parcelable.Creator<LatLng> {

    @Suppress("RemoveRedundantQualifierName")
    override fun createFromParcel(parcel: Parcel) = when (PushTokens.currentImplementation) {
        MobileServices.GMS -> com.google.android.gms.maps.model.LatLng.CREATOR.createFromParcel(parcel).let { LatLng(it, 0) }
        MobileServices.HMS -> com.huawei.hms.maps.model.LatLng.CREATOR.createFromParcel(parcel).let { LatLng(it, 0) }
    }

    override fun newArray(size: Int) = arrayOfNulls<LatLng?>(size)
}
