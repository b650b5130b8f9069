/*
 * Creates VisibleRegion wrappers from parcels by dispatching on PushTokens.currentImplementation
 * to the GMS or HMS VisibleRegion CREATOR.
 */
package pl.obsalix.msb.maps.model

import android.os.Parcel
import android.os.Parcelable
import app.support.MobileServices
import app.support.PushTokens

class VisibleRegionCreator : Parcelable.Creator<VisibleRegion> {

    @Suppress("RemoveRedundantQualifierName")
    override fun createFromParcel(parcel: Parcel) = when (PushTokens.currentImplementation) {
        MobileServices.GMS -> com.google.android.gms.maps.model.VisibleRegion.CREATOR.createFromParcel(parcel).let { VisibleRegion(it, 0) }
        MobileServices.HMS -> com.huawei.hms.maps.model.VisibleRegion.CREATOR.createFromParcel(parcel).let { VisibleRegion(it, 0) }
    }

    override fun newArray(size: Int) = arrayOfNulls<VisibleRegion?>(size)
}
