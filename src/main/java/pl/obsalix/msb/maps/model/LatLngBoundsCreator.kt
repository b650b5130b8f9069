/*
 * Turns a Parcel back into a LatLngBounds wrapper: the maps library picked by
 * PushTokens.currentImplementation reads the data, and the resulting object is wrapped with a
 * second argument of 0.
 */
package pl.obsalix.msb.maps.model

import android.os.Parcel
import android.os.Parcelable
import app.support.MobileServices
import app.support.PushTokens

class LatLngBoundsCreator : Parcelable.Creator<LatLngBounds> {

    @Suppress("RemoveRedundantQualifierName")
    override fun createFromParcel(parcel: Parcel) = when (PushTokens.currentImplementation) {
        MobileServices.GMS -> {
            com.google.android.gms.maps.model.LatLngBounds.CREATOR.createFromParcel(parcel).let { LatLngBounds(it, 0) }
        }
        MobileServices.HMS -> {
            com.huawei.hms.maps.model.LatLngBounds.CREATOR.createFromParcel(parcel).let { LatLngBounds(it, 0) }
        }
    }

    /**
     * Fills Parcel typed arrays; every slot starts out null.
     */
    override fun newArray(size: Int) = arrayOfNulls<LatLngBounds?>(size)
}
