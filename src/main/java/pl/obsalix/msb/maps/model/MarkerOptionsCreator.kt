/*
 * Restores MarkerOptions from a Parcel through the GMS or HMS MarkerOptions CREATOR, then wraps
 * the platform object.
 */
package pl.obsalix.msb.maps.model

import android.os.Parcel
import android.os.Parcelable
import app.support.MobileServices
import app.support.PushTokens

class MarkerOptionsCreator : Parcelable.Creator<MarkerOptions> {

    @Suppress("RemoveRedundantQualifierName")
    override fun createFromParcel(parcel: Parcel) = when (PushTokens.currentImplementation) {
        MobileServices.GMS -> com.google.android.gms.maps.model.MarkerOptions.CREATOR.createFromParcel(parcel).let { MarkerOptions(it, 0) }
        MobileServices.HMS -> com.huawei.hms.maps.model.MarkerOptions.CREATOR.createFromParcel(parcel).let { MarkerOptions(it, 0) }
    }

    /**
     * newArray only allocates; entries stay null until the parcel reader fills them.
     */
    override fun newArray(size: Int) = arrayOfNulls<MarkerOptions?>(size)
}
